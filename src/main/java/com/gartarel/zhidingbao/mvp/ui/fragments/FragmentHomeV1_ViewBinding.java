/*
 * Looks up six required child views inside the fragment's root view and sends each one's clicks to
 * the fragment's single onClickViews handler, keeping the views so they can be released later. The
 * constructor does all lookups and listener wiring in one pass. unbind is its counterpart: it
 * detaches every listener and drops every reference. The two must run in that order, and unbind
 * works only once per instance, because it uses the nulled target as its "already cleared" marker.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentHomeV1_ViewBinding implements Unbinder {
    /**
     * Kept only as unbind's run-once flag; the click listeners capture the final constructor
     * parameter, not this field, so clearing it does not by itself stop callbacks.
     */
    private FragmentHomeV1 target;

    private View txtScan;

    private View txtGys;

    private View llTitleSearch;

    private View ivScrollTop;

    private View ivCouponPop;

    private View ivBackDsr;

    public FragmentHomeV1_ViewBinding(final FragmentHomeV1 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, so a layout missing any of
        // the six views fails here at bind time rather than on a later click; the string is used
        // in that error's message.
        view = Utils.findRequiredView(source, R.id.txt_scan, "method 'onClickViews'");
        txtScan = view;
        // A debouncing listener drops a second click that arrives before the main thread's next
        // pass, so a rapid double tap reaches onClickViews once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six views call the same handler with themselves as p0, so onClickViews has
                // to tell the sources apart from the view it receives.
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.txt_gys, "method 'onClickViews'");
        txtGys = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.ll_title_search, "method 'onClickViews'");
        llTitleSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.iv_scroll_top, "method 'onClickViews'");
        ivScrollTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.iv_coupon_pop, "method 'onClickViews'");
        ivCouponPop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.iv_back_dsr, "method 'onClickViews'");
        ivBackDsr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here before touching any view field, which would otherwise
        // already be null and throw a less clear NullPointerException.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its reference is dropped, so a view that outlives the
        // fragment can no longer call back into it.
        txtScan.setOnClickListener(null);
        txtScan = null;
        txtGys.setOnClickListener(null);
        txtGys = null;
        llTitleSearch.setOnClickListener(null);
        llTitleSearch = null;
        ivScrollTop.setOnClickListener(null);
        ivScrollTop = null;
        ivCouponPop.setOnClickListener(null);
        ivCouponPop = null;
        ivBackDsr.setOnClickListener(null);
        ivBackDsr = null;
    }
}
