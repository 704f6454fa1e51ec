/*
 * Hooks four sort buttons inside an ItemSalesDailyScrollView to its onClickViews handler, which
 * receives the pressed button. The scroll view itself is the lookup root, and every button is
 * required and stored in a field. unbind must be called at most once; afterwards the binding holds
 * no views and the buttons have no listeners.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ItemSalesDailyScrollView_ViewBinding implements Unbinder {
    private ItemSalesDailyScrollView target;
    private View viewSort01;
    private View viewSort02;
    private View viewSort03;
    private View viewSort04;

    public ItemSalesDailyScrollView_ViewBinding(ItemSalesDailyScrollView target) {
        this(target, target);
    }

    public ItemSalesDailyScrollView_ViewBinding(final ItemSalesDailyScrollView target, View source) {
        this.target = target;

        View view;
        // Lookups run in order from 01 to 04; if a later one throws, the earlier buttons keep
        // their listeners and no binding object is returned to unbind them.
        view = Utils.findRequiredView(source, R.id.btn_sort_01, "method 'onClickViews'");
        viewSort01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sort_02, "method 'onClickViews'");
        viewSort02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sort_03, "method 'onClickViews'");
        viewSort03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_sort_04, "method 'onClickViews'");
        viewSort04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target marks the binding as spent, so calling unbind again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewSort01.setOnClickListener(null);
        viewSort01 = null;
        viewSort02.setOnClickListener(null);
        viewSort02 = null;
        viewSort03.setOnClickListener(null);
        viewSort03 = null;
        viewSort04.setOnClickListener(null);
        viewSort04 = null;
    }
}
