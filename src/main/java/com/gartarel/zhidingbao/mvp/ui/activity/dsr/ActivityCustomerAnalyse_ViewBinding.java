/*
 * Binds eight views of the customer-analysis screen (the bar chart, four option views and three
 * layout buttons) so that a tap on any of them calls the activity's onClickViews with that view.
 * The constructor finds and wires each view in turn under a root view. unbind removes every
 * listener and clears every reference, and it may be called only once. Bare R refers to the
 * imported resource class, while the other ids are fully qualified.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityCustomerAnalyse_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind tests it to catch a repeated call.
     */
    private ActivityCustomerAnalyse target;
    /**
     * Each of these view references exists only so that unbind can detach the same listener it
     * attached.
     */
    private View mainBarChart;
    private View mainOption01;
    private View mainOption02;
    private View mainOption03;
    private View mainOption04;
    private View layoutBtn01;
    private View layoutBtn02;
    private View layoutBtn03;

    /**
     * Searches from the activity window's decor view, so the ids must lie inside that activity's
     * hierarchy.
     */
    public ActivityCustomerAnalyse_ViewBinding(ActivityCustomerAnalyse target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityCustomerAnalyse_ViewBinding(final ActivityCustomerAnalyse target, View source) {
        this.target = target;
        View view;
        // A missing id makes findRequiredView throw IllegalStateException, with a message naming
        // the onClickViews binding, so construction stops partway and the remaining views stay
        // unwired.
        view = Utils.findRequiredView(source, R.id.main_bar_chart, "method 'onClickViews'");
        mainBarChart = view;
        // Debouncing drops taps that arrive before the main thread re-enables clicks, so a quick
        // double tap on the chart produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The listener holds the constructor's target parameter, so clearing the field
                // later has no effect on it while it is still attached to the view.
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.main_option_01, "method 'onClickViews'");
        mainOption01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.main_option_02, "method 'onClickViews'");
        mainOption02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.main_option_03, "method 'onClickViews'");
        mainOption03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.main_option_04, "method 'onClickViews'");
        mainOption04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_btn_01, "method 'onClickViews'");
        layoutBtn01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_02, "method 'onClickViews'");
        layoutBtn02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_03, "method 'onClickViews'");
        layoutBtn03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The check comes before any cleanup, so a second unbind throws before it touches a view
        // field that is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching comes before nulling the field, because the field is the only path this object
        // has to the view.
        mainBarChart.setOnClickListener(null);
        mainBarChart = null;
        mainOption01.setOnClickListener(null);
        mainOption01 = null;
        mainOption02.setOnClickListener(null);
        mainOption02 = null;
        mainOption03.setOnClickListener(null);
        mainOption03 = null;
        mainOption04.setOnClickListener(null);
        mainOption04 = null;
        layoutBtn01.setOnClickListener(null);
        layoutBtn01 = null;
        layoutBtn02.setOnClickListener(null);
        layoutBtn02 = null;
        layoutBtn03.setOnClickListener(null);
        layoutBtn03 = null;
    }
}
