/*
 * Connects four order layouts of a FragmentOrderMainInfo to its onClickViews handler and later
 * removes those connections. The constructor finds each view under source, stores it and attaches
 * a debouncing listener. unbind may run only once, and it releases the target and each stored
 * view.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentOrderMainInfo_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind nulls it, so a null value means the bindings were
     * already cleared.
     */
    private FragmentOrderMainInfo target;

    private View layoutOrderCancelView;
    private View layoutOrderReturnView;
    private View layoutOrderCheckView;
    private View layoutOrderPayView;

    public FragmentOrderMainInfo_ViewBinding(final FragmentOrderMainInfo target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if source holds no view with this id, so all four layouts must
        // be present. The string only names the binding in that error message.
        view = Utils.findRequiredView(source, R.id.layout_order_cancel, "method 'onClickViews'");
        this.layoutOrderCancelView = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before clicks are
        // re-enabled on the main thread, so a quick double tap reaches onClickViews once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order_return, "method 'onClickViews'");
        this.layoutOrderReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order_check, "method 'onClickViews'");
        this.layoutOrderCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order_pay, "method 'onClickViews'");
        this.layoutOrderPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    public void unbind() {
        // A second call fails here because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
        }

        // Each listener is removed before its field is nulled. Reversing the order would call
        // through a null reference.
        this.layoutOrderCancelView.setOnClickListener(null);
        this.layoutOrderCancelView = null;
        this.layoutOrderReturnView.setOnClickListener(null);
        this.layoutOrderReturnView = null;
        this.layoutOrderCheckView.setOnClickListener(null);
        this.layoutOrderCheckView = null;
        this.layoutOrderPayView.setOnClickListener(null);
        this.layoutOrderPayView = null;
    }
}
