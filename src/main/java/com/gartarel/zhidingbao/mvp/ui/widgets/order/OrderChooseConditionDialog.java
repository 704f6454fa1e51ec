/*
 * Offers order search conditions as a single choice. A tap on a row, or on a child view inside it,
 * passes that entry to the adapter's setCheckedItem, closes the dialog and hands the entry to the
 * listener. show() loads allDatas into the adapter when it is a different list from the adapter's
 * current one. setAllDatas and setData use the adapter, so they must run after initViews has
 * created it.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.listener.IOnOrderChooseConditionListener;
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry;
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderChooseConditionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.view.BaseDialog;

import java.util.List;

/**
 * Single choice of one search condition: tapping a row checks it, reports it and closes.
 */
public class OrderChooseConditionDialog extends BaseDialog {
    private RecyclerView rl_recycler;

    // Callers also assign this directly; show() puts it in the list.
    public List<OrderSearchConditionEntry> allDatas;

    private OrderChooseConditionAdapter adapter;
    private IOnOrderChooseConditionListener iOnOrderChooseConditionListener;

    public OrderChooseConditionDialog(Context context) {
        super(context);
    }

    @Override
    public int getView() {
        return R.layout.dialog_order_choose_condition;
    }

    @Override
    public void initViews() {
        rl_recycler = findViewById(R.id.rl_recycler);
        // The shared layout's confirm button is hidden, since a row tap already completes the
        // choice.
        findViewById(R.id.bt_confirm).setVisibility(View.GONE);
        rl_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rl_recycler.setAdapter(adapter = new OrderChooseConditionAdapter());
        BaseQuickAdapter.OnItemClickListener click = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                OrderSearchConditionEntry entry = adapter.getItem(position);
                adapter.setCheckedItem(entry);
                dismiss();
                // The listener is optional; without one, a tap only checks the row and closes the
                // dialog.
                if (iOnOrderChooseConditionListener != null) {
                    iOnOrderChooseConditionListener.onConditionChange(entry);
                }
            }
        };
        adapter.setOnItemClickListener(click);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap on a child view inside a row is handled exactly like a tap on the row.
                click.onItemClick(baseQuickAdapter, view, position);
            }
        });
    }

    public OrderChooseConditionDialog setAllDatas(List<OrderSearchConditionEntry> datas) {
        allDatas = datas;
        // Throws NullPointerException if called before initViews, because the adapter is created
        // there.
        adapter.setNewData(datas);
        return this;
    }

    /** Checks the row with the same key as the entry last chosen. */
    public void setData(OrderSearchConditionEntry entry) {
        // A null entry leaves the current check state unchanged.
        if (entry != null) {
            adapter.setCheckedItem(entry);
        }
    }

    public void setiOnOrderChooseConditionListener(IOnOrderChooseConditionListener listener) {
        this.iOnOrderChooseConditionListener = listener;
    }

    @Override
    public void show() {
        // Compares by reference: if setAllDatas already gave the adapter this list, nothing is
        // reloaded, while a list assigned to allDatas afterwards replaces it before the dialog
        // shows.
        if (allDatas != adapter.getData()) {
            adapter.setNewData(allDatas);
        }
        super.show();
    }
}
