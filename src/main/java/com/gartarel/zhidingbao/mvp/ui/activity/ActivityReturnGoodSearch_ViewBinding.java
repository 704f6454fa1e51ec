/*
 * Binds the escape, delete and search views of the return-goods search screen to the activity's
 * onClickViews. The constructor resolves each view under a root and sets a debouncing listener on
 * it. unbind reverses this, removing every listener and reference once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityReturnGoodSearch_ViewBinding implements Unbinder {
  private ActivityReturnGoodSearch target;

  private View imgEscView;

  private View ivDelView;

  private View tvSearchView;

  public ActivityReturnGoodSearch_ViewBinding(ActivityReturnGoodSearch target) {
    // Lookups start at the decor view here, so the content view must be set first or a required
    // view will not be found.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityReturnGoodSearch_ViewBinding(final ActivityReturnGoodSearch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The delete view's id is resolved through the fully qualified R class rather than the
    // imported R.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_del, "method 'onClickViews'");
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickViews'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Search, delete and escape all reach one handler, which distinguishes them by the View
        // argument.
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A call after bindings were cleared fails with IllegalStateException because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgEscView.setOnClickListener(null);
    imgEscView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
