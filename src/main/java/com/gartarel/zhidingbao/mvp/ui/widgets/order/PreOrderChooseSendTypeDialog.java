/*
 * Shows the available shipping methods as a list in a dialog. Tapping a row closes the dialog and
 * passes that row's ShipItem to IPreOrderChooseSendTypeListener. The adapter exists only once
 * initViews has run, so setData must come after it. Each setData call replaces the full list, and
 * the user's choice is taken from the tap itself, not from a checked state.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderShipAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.view.BaseDialog;

import java.util.List;

public class PreOrderChooseSendTypeDialog extends BaseDialog {
    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;

    /**
     * Holds the shipping rows; null before initViews.
     */
    private OrderShipAdapter adapter;
    private int sendType = 1;

    public PreOrderChooseSendTypeDialog(Context context) {
        super(context);
    }

    public PreOrderChooseSendTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PreOrderChooseSendTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getView() {
        return com.gartarel.zhidingbao.R.layout.dialog_choose_send_type;
    }

    @Override
    public void initViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(layoutManager);
        rl_recycler.setAdapter(adapter = new OrderShipAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Dismissing first means the listener is called with the dialog already closed;
                // when no listener is set, the tap only closes it.
                dismiss();
                if (iPreOrderChooseSendTypeListener != null) {
                    // The item is read from the adapter at the tapped position, so it matches the
                    // row the user saw.
                    iPreOrderChooseSendTypeListener.onChooseSendType(adapter.getItem(position));
                }
            }
        });

    }

    @OnClick({})
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Swaps in items as the complete new list of rows.
     */
    public void setData(List<PreOrderNewResponse.ShipItem> items) {
        adapter.setNewData(items);
    }


    /**
     * Null until set; a tap made before it is set closes the dialog without reporting.
     */
    private IPreOrderChooseSendTypeListener iPreOrderChooseSendTypeListener;

    public void setiPreOrderChooseSendTypeListener(IPreOrderChooseSendTypeListener iPreOrderChooseSendTypeListener) {
        this.iPreOrderChooseSendTypeListener = iPreOrderChooseSendTypeListener;
    }

    public interface IPreOrderChooseSendTypeListener {
        void onChooseSendType(PreOrderNewResponse.ShipItem item);
    }
}
