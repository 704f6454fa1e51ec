/*
 * Offers the same condition layout as a multiple choice. A tap on a row, or on a child view in it,
 * passes that entry to the adapter's setCheckedItem and leaves the dialog open. The confirm button
 * closes the dialog and reports every checked entry through the listener. The list lives only in
 * the adapter, so setAllDatas has to be called after initViews has created it.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.listener.IOnOrderChooseMultipleConditionListener;
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderChooseConditionMultipleAdapter;
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.view.BaseDialog;

import java.util.List;

/**
 * Multiple choice of search conditions; the confirm button reports every checked row.
 */
public class OrderChooseConditionMultipleDialog extends BaseDialog {
    private RecyclerView rl_recycler;

    private OrderChooseConditionMultipleAdapter adapter;
    private IOnOrderChooseMultipleConditionListener iOnOrderChooseConditionListener;

    public OrderChooseConditionMultipleDialog(Context context) {
        super(context);
    }

    @Override
    public int getView() {
        return R.layout.dialog_order_choose_condition;
    }

    @Override
    public void initViews() {
        rl_recycler = findViewById(R.id.rl_recycler);
        rl_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rl_recycler.setAdapter(adapter = new OrderChooseConditionMultipleAdapter());
        BaseQuickAdapter.OnItemClickListener click = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the check state changes here; nothing is reported and the dialog stays
                // open.
                adapter.setCheckedItem(adapter.getItem(position));
            }
        };
        adapter.setOnItemClickListener(click);
        // The confirm button stays visible, as it is the only way to report the choice.
        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Child views inside a row act like the row itself.
                click.onItemClick(baseQuickAdapter, view, position);
            }
        });
    }

    public OrderChooseConditionMultipleDialog setAllDatas(List<OrderSearchConditionEntry> datas) {
        // Needs the adapter from initViews; called earlier, it throws NullPointerException.
        adapter.setNewData(datas);
        return this;
    }

    public void setiOnOrderChooseConditionListener(IOnOrderChooseMultipleConditionListener listener) {
        this.iOnOrderChooseConditionListener = listener;
    }

    private void onConfirm() {
        // Dismisses first, then asks the adapter for every checked entry and passes them to the
        // listener if one is set; with no listener, confirm only closes the dialog.
        dismiss();
        if (iOnOrderChooseConditionListener != null) {
            iOnOrderChooseConditionListener.onConditionChange(adapter.getAllCheckedItem());
        }
    }
}
