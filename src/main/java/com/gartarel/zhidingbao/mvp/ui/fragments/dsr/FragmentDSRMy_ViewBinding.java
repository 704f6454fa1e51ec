/*
 * Binds nine rows and buttons of a FragmentDSRMy layout, including password change, header, font,
 * feedback and logout, to the fragment's onClickViews, and tears the bindings down in unbind. The
 * constructor stores each found view and installs a forwarding debouncing listener. Every stored
 * view is read again only by unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentDSRMy_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it first so that a second call is detected and rejected.
   */
  private FragmentDSRMy target;

  private View llModifyPwd;

  private View llHeader;

  private View llNickName;

  private View llSetAppFont;

  private View llPhone;

  private View btnLoginOut;

  private View llFeedback;

  private View llAbout;

  private View llSecuret;

  public FragmentDSRMy_ViewBinding(final FragmentDSRMy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ll_modify_pwd is absent, and since the views are bound in
    // sequence, a missing later id leaves the earlier ones already wired.
    view = Utils.findRequiredView(source, R.id.ll_modify_pwd, "method 'onClickViews'");
    llModifyPwd = view;
    // The listener holds the constructor's target directly, and its debouncing drops taps that
    // follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded, so a tap on btn_login_out gives onClickViews that button
        // and the fragment can pick its action from the id.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header, "method 'onClickViews'");
    llHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'onClickViews'");
    llNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_app_font, "method 'onClickViews'");
    llSetAppFont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClickViews'");
    llPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onClickViews'");
    btnLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClickViews'");
    llFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClickViews'");
    llAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_securet, "method 'onClickViews'");
    llSecuret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws IllegalStateException on a repeat call, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener first matters because each listener references the fragment directly,
    // and dropping only the field would keep that link.
    llModifyPwd.setOnClickListener(null);
    llModifyPwd = null;
    llHeader.setOnClickListener(null);
    llHeader = null;
    llNickName.setOnClickListener(null);
    llNickName = null;
    llSetAppFont.setOnClickListener(null);
    llSetAppFont = null;
    llPhone.setOnClickListener(null);
    llPhone = null;
    btnLoginOut.setOnClickListener(null);
    btnLoginOut = null;
    llFeedback.setOnClickListener(null);
    llFeedback = null;
    llAbout.setOnClickListener(null);
    llAbout = null;
    llSecuret.setOnClickListener(null);
    llSecuret = null;
  }
}
