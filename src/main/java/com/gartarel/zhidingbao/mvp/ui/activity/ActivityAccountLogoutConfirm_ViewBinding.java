/*
 * Binds the bt_next and tv_get_verify views of an ActivityAccountLogoutConfirm to its onClickViews
 * method using ButterKnife. Each view gets a debounced listener that forwards the clicked view.
 * unbind removes both listeners and nulls every field, after which the binding cannot be reused.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityAccountLogoutConfirm_ViewBinding implements Unbinder {

    public ActivityAccountLogoutConfirm_ViewBinding(ActivityAccountLogoutConfirm target) {
        // Resolves views from the decor view, which requires the layout to be inflated into the
        // window first.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityAccountLogoutConfirm_ViewBinding(final ActivityAccountLogoutConfirm target, View source) {
        // The target is captured by the listeners below, so the activity stays reachable from
        // these views until unbind clears them.
        this.target = target;

        // A missing bt_next throws IllegalStateException, with the onClickViews description in the
        // message.
        this.btNextView = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickViews'");
        // The debounced listener ignores a repeat tap posted before clicks are re-enabled, so one
        // rapid double press on bt_next produces a single call.
        this.btNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        // This shares onClickViews with bt_next. A tap here passes the tv_get_verify view, and the
        // handler must branch on its id.
        this.tvGetVerifyView = Utils.findRequiredView(source, R.id.tv_get_verify, "method 'onClickViews'");
        this.tvGetVerifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target doubles as the bound flag, so a second unbind throws IllegalStateException.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.btNextView.setOnClickListener(null);
            this.btNextView = null;
            this.tvGetVerifyView.setOnClickListener(null);
            this.tvGetVerifyView = null;
        }
    }

    private ActivityAccountLogoutConfirm target;

    private View btNextView;

    private View tvGetVerifyView;
}
