/*
 * Binds five login-screen views to the activity's shared onClickViews handler: the login button,
 * two register entries, the reset-password entry and the agreement row. The constructor resolves
 * each id under the root, keeps the view, and attaches a debouncing listener. unbind reverses all
 * of this in one pass and may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityLogin_ViewBinding implements Unbinder {
  private ActivityLogin target;

  private View btLogin;

  private View tvRegister;

  private View tvResetPassword;

  private View tvRegister2;

  private View llAggremement;

  /**
   * With the decor view as the root, every id below must be present somewhere in the activity's
   * inflated window.
   */
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClickViews'");
    btLogin = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread re-enables
    // clicking after the previous one. A fast double tap on the login button therefore reaches
    // onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickViews'");
    tvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "method 'onClickViews'");
    tvResetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register2, "method 'onClickViews'");
    tvRegister2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Lookups run in order, so a missing ll_aggremement id throws only after the first four
    // listeners have already been attached.
    view = Utils.findRequiredView(source, R.id.ll_aggremement, "method 'onClickViews'");
    llAggremement = view;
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

    // Each view loses its listener before its field is nulled. Reversing these two steps would
    // dereference null.
    btLogin.setOnClickListener(null);
    btLogin = null;
    tvRegister.setOnClickListener(null);
    tvRegister = null;
    tvResetPassword.setOnClickListener(null);
    tvResetPassword = null;
    tvRegister2.setOnClickListener(null);
    tvRegister2 = null;
    llAggremement.setOnClickListener(null);
    llAggremement = null;
  }
}
