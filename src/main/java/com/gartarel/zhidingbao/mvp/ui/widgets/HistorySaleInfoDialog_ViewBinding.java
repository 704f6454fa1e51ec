/*
 * Connects two views in HistorySaleInfoDialog's layout, iv_close and tv_none_close, to the
 * dialog's onClickViews handler, and takes them off again on unbind. The constructor looks up each
 * view under the given root and gives it a debounced click listener. The two stored view
 * references are kept only so unbind can remove those listeners and release the target.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class HistorySaleInfoDialog_ViewBinding implements Unbinder {
  private HistorySaleInfoDialog target;

  private View viewIvClose;
  private View viewTvNoneClose;

  public HistorySaleInfoDialog_ViewBinding(final HistorySaleInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming onClickViews if the id is not under
    // source, so a layout without it fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickViews'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_none_close, "method 'onClickViews'");
    viewTvNoneClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistorySaleInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    viewTvNoneClose.setOnClickListener(null);
    viewTvNoneClose = null;
  }
}
