/*
 * Wires the two settlement-method layouts, the ap-flag layout, the remark button and the submit
 * button of the cost-confirm screen to the activity's onClickViews, and unbind unwires them. The
 * constructor attaches a debouncing listener to each view it finds under a root view and keeps a
 * reference for unbind. unbind may run only once. Every id uses the imported R class except
 * btn_submit, which is fully qualified.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityCustomerCostConfirm_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its null state is how a repeated unbind is detected.
     */
    private ActivityCustomerCostConfirm target;
    private View layoutSettlementMethod;
    private View layoutSettlementMethod2;
    private View layoutApFlag;
    private View btnRemark;
    private View btnSubmit;

    /**
     * The window decor view is the search root, so each of the five ids must be present in the
     * activity's view tree.
     */
    public ActivityCustomerCostConfirm_ViewBinding(ActivityCustomerCostConfirm target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityCustomerCostConfirm_ViewBinding(final ActivityCustomerCostConfirm target, View source) {
        this.target = target;
        View view;
        // If this id or any later one is missing, findRequiredView throws IllegalStateException
        // during construction and the views after it are never wired.
        view = Utils.findRequiredView(source, R.id.layout_settlement_method, "method 'onClickViews'");
        layoutSettlementMethod = view;
        // The debounced listener lets one tap through until the main thread re-enables clicks, so
        // rapid repeat taps on a settlement layout call onClickViews once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_settlement_method2, "method 'onClickViews'");
        layoutSettlementMethod2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_ap_flag, "method 'onClickViews'");
        layoutApFlag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_remark, "method 'onClickViews'");
        btnRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
        // The submit button is taken from the fully qualified R class, so its id must match a view
        // in the layout that the activity inflates.
        view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_submit, "method 'onClickViews'");
        btnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Throwing on a second call prevents calling setOnClickListener on view fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener is what cuts the link from the view back to the activity, because
        // the listener holds the constructor's target parameter, not the field.
        layoutSettlementMethod.setOnClickListener(null);
        layoutSettlementMethod = null;
        layoutSettlementMethod2.setOnClickListener(null);
        layoutSettlementMethod2 = null;
        layoutApFlag.setOnClickListener(null);
        layoutApFlag = null;
        btnRemark.setOnClickListener(null);
        btnRemark = null;
        btnSubmit.setOnClickListener(null);
        btnSubmit = null;
    }
}
