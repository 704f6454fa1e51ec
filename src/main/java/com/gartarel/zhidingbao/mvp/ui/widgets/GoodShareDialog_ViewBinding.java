/*
 * Binds the dialog's tv_cancel and its two ll_ rows to onClick, which has to tell them apart by
 * the clicked view. The constructor looks each view up under source, throws if one is missing, and
 * keeps them for unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class GoodShareDialog_ViewBinding implements Unbinder {
  private GoodShareDialog target;

  private View viewTvCancel;
  private View viewLlWechat;
  private View viewLlWefrined;

  public GoodShareDialog_ViewBinding(final GoodShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails fast with a message naming onClick if tv_cancel is not under source.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row gets its own debounced listener, and all of them forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wefrined, "method 'onClick'");
    viewLlWefrined = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent, so a second unbind throws.
    this.target = null;

    // Removing the listeners releases the captured dialog from all three views.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;

    viewLlWefrined.setOnClickListener(null);
    viewLlWefrined = null;
  }
}
