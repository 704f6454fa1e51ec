/*
 * Links the ll_modify_pwd and ll_logout_user_account rows of an ActivityAccountSecurity to its
 * onClickViews method using ButterKnife. The constructor resolves both views and attaches
 * debounced listeners that forward the tapped view. unbind reverses this, and the class expects
 * exactly one unbind per binding.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityAccountSecurity_ViewBinding implements Unbinder {

    public ActivityAccountSecurity_ViewBinding(ActivityAccountSecurity target) {
        // The lookup root is the window's decor view, so the content view must be in place before
        // construction.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityAccountSecurity_ViewBinding(final ActivityAccountSecurity target, View source) {
        this.target = target;

        // findRequiredView fails with IllegalStateException if ll_modify_pwd is missing, naming
        // onClickViews in the message.
        this.llModifyPwdView = Utils.findRequiredView(source, R.id.ll_modify_pwd, "method 'onClickViews'");
        // Debouncing means a second tap arriving before clicks are re-enabled is dropped.
        this.llModifyPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        // This shares the handler with ll_modify_pwd. For example, a tap here calls onClickViews
        // with the ll_logout_user_account view, whose id selects the branch.
        this.llLogoutUserAccountView = Utils.findRequiredView(source, R.id.ll_logout_user_account, "method 'onClickViews'");
        this.llLogoutUserAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is non-null only between construction and the first unbind, so a second call
        // throws here.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.llModifyPwdView.setOnClickListener(null);
            this.llModifyPwdView = null;
            this.llLogoutUserAccountView.setOnClickListener(null);
            this.llLogoutUserAccountView = null;
        }
    }

    private ActivityAccountSecurity target;

    private View llModifyPwdView;

    private View llLogoutUserAccountView;
}
