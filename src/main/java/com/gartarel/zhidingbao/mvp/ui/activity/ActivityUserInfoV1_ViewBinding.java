/*
 * Binds nine rows of an ActivityUserInfoV1 to its onClickViews method and unbinds them again. For
 * each row, the constructor finds the view by ID or fails, keeps it in a field, and attaches a
 * debounced listener that forwards the clicked View. unbind clears target, then each listener and
 * field in binding order. A new row needs a field, a block here and a line pair in unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityUserInfoV1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the binding as spent.
   */
  private ActivityUserInfoV1 target;

  private View llModifyPwd;

  private View llAddress;

  private View llHeader;

  private View llNickName;

  private View llSetAppFont;

  private View llPhone;

  private View llFeedback;

  private View llAbout;

  private View llSecuret;

  public ActivityUserInfoV1_ViewBinding(ActivityUserInfoV1 target) {
    // Uses the decor view as the search root, so all nine IDs must be present in the activity's
    // content once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUserInfoV1_ViewBinding(final ActivityUserInfoV1 target, View source) {
    this.target = target;

    View view;
    // If any of the nine IDs is missing, this call throws IllegalStateException, and the rows
    // after it are left without listeners.
    view = Utils.findRequiredView(source, R.id.ll_modify_pwd, "method 'onClickViews'");
    llModifyPwd = view;
    // Each anonymous listener captures the final target parameter, not the field, so nulling the
    // field in unbind does not stop forwarding; only removing the listener below does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClickViews'");
    llAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Guard against double unbind: the second call sees target already null and throws before
    // touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the view's reference, through the captured target, back to the
    // activity.
    llModifyPwd.setOnClickListener(null);
    llModifyPwd = null;
    llAddress.setOnClickListener(null);
    llAddress = null;
    llHeader.setOnClickListener(null);
    llHeader = null;
    llNickName.setOnClickListener(null);
    llNickName = null;
    llSetAppFont.setOnClickListener(null);
    llSetAppFont = null;
    llPhone.setOnClickListener(null);
    llPhone = null;
    llFeedback.setOnClickListener(null);
    llFeedback = null;
    llAbout.setOnClickListener(null);
    llAbout = null;
    llSecuret.setOnClickListener(null);
    llSecuret = null;
  }
}
