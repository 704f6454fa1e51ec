/*
 * Links four sort buttons of an ItemSalesListScrollView to its onClickViews method, handing over
 * the clicked button. Construction finds each button under the scroll view, keeps it in a field
 * and sets a debounced listener on it. unbind reverses this for all four buttons and is valid
 * once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ItemSalesListScrollView_ViewBinding implements Unbinder {
    private ItemSalesListScrollView target;
    private View viewSort01;
    private View viewSort02;
    private View viewSort03;
    private View viewSort04;

    public ItemSalesListScrollView_ViewBinding(ItemSalesListScrollView target) {
        // Searches the scroll view's own children, so its layout must already be inflated; if any
        // of the four ids is missing, binding throws.
        this(target, target);
    }

    public ItemSalesListScrollView_ViewBinding(final ItemSalesListScrollView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_sort_01, "method 'onClickViews'");
        viewSort01 = view;
        // A rapid second tap on any debounced view, this one or another, is dropped if it comes
        // before the main thread re-enables clicks, so onClickViews sees only one call.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener drops the reference to target that the button held through it.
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
