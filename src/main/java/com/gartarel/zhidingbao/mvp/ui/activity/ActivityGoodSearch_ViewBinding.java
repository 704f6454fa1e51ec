/*
 * Wires three views on the search screen to the activity's shared onClickViews handler, then
 * detaches them later. The constructor finds each view under a root view, stores it in a field,
 * and attaches a debouncing listener that passes the clicked view on. unbind must run once, after
 * construction, to drop those listeners and references.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityGoodSearch_ViewBinding implements Unbinder {
  private ActivityGoodSearch target;

  private View imgEsc;

  private View txtSearch;

  private View ivDel;

  /**
   * Searches from the window's decor view, so the layout holding these ids must already be set, or
   * the lookups fail.
   */
  public ActivityGoodSearch_ViewBinding(ActivityGoodSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoodSearch_ViewBinding(final ActivityGoodSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and puts the description
    // string into the message.
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.txt_search, "method 'onClickViews'");
    txtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_del, "method 'onClickViews'");
    ivDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of dereferencing fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgEsc.setOnClickListener(null);
    imgEsc = null;
    txtSearch.setOnClickListener(null);
    txtSearch = null;
    ivDel.setOnClickListener(null);
    ivDel = null;
  }
}
