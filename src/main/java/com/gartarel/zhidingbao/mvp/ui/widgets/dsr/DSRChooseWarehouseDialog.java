/*
 * Shows a dialog with a vertical list of warehouses in which one entry can be marked as chosen,
 * and reports that entry to a listener when the user confirms. Every constructor runs initView,
 * which inflates the layout and wires the list, so the adapter exists before setData is called.
 * Tapping a row only moves the check mark inside the adapter. Nothing leaves the dialog until
 * tv_confirm is pressed; tv_cancel just closes it.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.listener.IOnWareHouseChangeListener;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.ui.adapter.DGWareHouseListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.utils.AppUtils;

import java.util.List;

public class DSRChooseWarehouseDialog extends Dialog {
    private Context mContext;
    private DGWareHouseListAdapter adapter;
    /**
     * Optional; when it is null, confirming only dismisses the dialog.
     */
    private IOnWareHouseChangeListener iOnWareHouseChangeListener;

    @BindView(R.id.rl_recycler) RecyclerView rl_recycler;

    public DSRChooseWarehouseDialog(Context context) {
        super(context, com.gartarel.zhidingbao.R.style.STYLE_DefaultDialog);
        mContext = context;
        initView();
    }

    public DSRChooseWarehouseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected DSRChooseWarehouseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating against a throwaway LinearLayout with attach set to false resolves the root's
        // layout params without adding the root to any parent.
        View rootView = LayoutInflater.from(mContext).inflate(com.gartarel.zhidingbao.R.layout.dialog_dsr_choose_warehouse, new LinearLayout(mContext), false);
        setContentView(rootView);
        // Binding must follow setContentView so that rl_recycler is assigned before it is used
        // below.
        ButterKnife.bind(this, rootView);
        setCanceledOnTouchOutside(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(layoutManager);
        rl_recycler.setAdapter(adapter = new DGWareHouseListAdapter());
        // Adds a 15dp inset on the left and right of every row; top and bottom keep the default
        // offsets.
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = AppUtils.dp2px(mContext, 15);
                outRect.right = AppUtils.dp2px(mContext, 15);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Marks the tapped warehouse as checked in the adapter, which holds the choice
                // until confirm reads it back.
                adapter.setCheckedItem(adapter.getItem(position));
            }
        });
    }

    /**
     * Replaces the listed warehouses and then marks defaultChecked. If the user confirms without
     * tapping a row, the listener gets whatever the adapter reports as checked after this call.
     */
    public void setData(List<WarehouseEntry> datas, WarehouseEntry defaultChecked) {
        adapter.setNewData(datas);
        adapter.setCheckedItem(defaultChecked);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.gartarel.zhidingbao.R.id.tv_cancel) {
            dismiss();
        } else if (id == com.gartarel.zhidingbao.R.id.tv_confirm) {
            // The dialog closes before the listener is told. The listener receives
            // adapter.getCheckedItem(), which reflects the last row tap or, if there was none,
            // setData.
            dismiss();
            if (null != iOnWareHouseChangeListener) {
                iOnWareHouseChangeListener.onHouseChanged(adapter.getCheckedItem());
            }
        }
    }

    public void setiOnWareHouseChangeListener(IOnWareHouseChangeListener iOnWareHouseChangeListener) {
        this.iOnWareHouseChangeListener = iOnWareHouseChangeListener;
    }
}
