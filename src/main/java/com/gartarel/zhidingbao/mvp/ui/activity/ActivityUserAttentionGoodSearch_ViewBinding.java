/*
 * Wires three clickable views of an ActivityUserAttentionGoodSearch to its single onClickViews
 * handler. That handler receives the clicked View and must tell the three apart itself. The fields
 * exist only so unbind can find the same views again to drop their listeners.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityUserAttentionGoodSearch_ViewBinding implements Unbinder {
  private ActivityUserAttentionGoodSearch target;

  private View tvSearch;

  private View imgEsc;

  private View ivDel;

  public ActivityUserAttentionGoodSearch_ViewBinding(ActivityUserAttentionGoodSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUserAttentionGoodSearch_ViewBinding(final ActivityUserAttentionGoodSearch target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming onClickViews when this ID is absent from the layout,
    // leaving later views unbound.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickViews'");
    tvSearch = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with an earlier debounced click, so rapid double taps reach onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_del,
        "method 'onClickViews'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above, even though the view fields are
    // cleared afterwards.
    target = null;

    tvSearch.setOnClickListener(null);
    tvSearch = null;
    imgEsc.setOnClickListener(null);
    imgEsc = null;
    ivDel.setOnClickListener(null);
    ivDel = null;
  }
}
