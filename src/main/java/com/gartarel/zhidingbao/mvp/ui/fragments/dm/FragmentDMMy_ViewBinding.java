/*
 * Binds nine views of FragmentDMMy's layout to the fragment's onClickViews and tears the binding
 * down in unbind. The constructor resolves each id in source in a fixed order, keeps the view in a
 * field and sets a debouncing listener that forwards the tapped view. unbind nulls target first,
 * then clears every listener and field, so it works once per instance. After that, the views no
 * longer call into the fragment.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentDMMy_ViewBinding implements Unbinder {
  /**
   * Used only as unbind's cleared marker; the anonymous listeners capture the constructor
   * parameter, which shadows this field inside the constructor.
   */
  private FragmentDMMy target;

  private View llModifyPwdView;

  private View llHeaderView;

  private View llNickNameView;

  private View llSetAppFontView;

  private View llPhoneView;

  private View btnLoginOutView;

  private View llFeedbackView;

  private View llAboutView;

  private View llSecuretView;

  /**
   * Every id must exist in com.gartarel.zhidingbao.R and in source's layout; a missing one
   * throws at bind time, naming onClickViews.
   */
  public FragmentDMMy_ViewBinding(final FragmentDMMy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_modify_pwd, "method 'onClickViews'");
    llModifyPwdView = view;
    // Every listener forwards its own view, so onClickViews sees p0 == llModifyPwdView for
    // ll_modify_pwd and p0 == btnLoginOutView for btn_login_out, and that argument is all it gets
    // to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header, "method 'onClickViews'");
    llHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'onClickViews'");
    llNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_app_font, "method 'onClickViews'");
    llSetAppFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClickViews'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onClickViews'");
    btnLoginOutView = view;
    // The debounce gate is shared by all DebouncingOnClickListener instances, so a tap on another
    // bound view right after this one is ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClickViews'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClickViews'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Last lookup: a missing ll_securet throws after the eight earlier views already hold
    // listeners, and no binder is returned to remove them.
    view = Utils.findRequiredView(source, R.id.ll_securet, "method 'onClickViews'");
    llSecuretView = view;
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
    // Clearing target before the listeners keeps a repeated call failing at the check above rather
    // than dereferencing fields already set to null.
    target = null;

    llModifyPwdView.setOnClickListener(null);
    llModifyPwdView = null;
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    llSetAppFontView.setOnClickListener(null);
    llSetAppFontView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llSecuretView.setOnClickListener(null);
    llSecuretView = null;
  }
}
