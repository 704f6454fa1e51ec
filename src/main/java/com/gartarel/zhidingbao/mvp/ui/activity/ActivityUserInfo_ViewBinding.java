/*
 * Routes clicks on two rows of an ActivityUserInfo, ll_modify_pwd and ll_address, to its
 * onClickViews method, with ButterKnife's debounce. Both listeners are removed on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityUserInfo_ViewBinding implements Unbinder {
  private ActivityUserInfo target;

  private View llModifyPwd;

  private View llAddress;

  public ActivityUserInfo_ViewBinding(ActivityUserInfo target) {
    // Form used with an activity: searches the window's decor view for both IDs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUserInfo_ViewBinding(final ActivityUserInfo target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException naming onClickViews when the layout lacks this row.
    view = Utils.findRequiredView(source, R.id.ll_modify_pwd, "method 'onClickViews'");
    llModifyPwd = view;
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
  }

  @Override
  public void unbind() {
    // Only the first unbind succeeds; it clears target before the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llModifyPwd.setOnClickListener(null);
    llModifyPwd = null;
    llAddress.setOnClickListener(null);
    llAddress = null;
  }
}
