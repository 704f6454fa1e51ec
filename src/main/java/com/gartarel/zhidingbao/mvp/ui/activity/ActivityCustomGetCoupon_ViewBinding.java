/*
 * Hooks two views of an ActivityCustomGetCoupon to its onClickViews method and unhooks them. Each
 * view is looked up by id under a root view, kept in a field and given a debouncing listener.
 * unbind works once, clearing both listeners and references.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityCustomGetCoupon_ViewBinding implements Unbinder {
  private ActivityCustomGetCoupon target;

  private View txtMoreView;

  private View imgEscView;

  public ActivityCustomGetCoupon_ViewBinding(ActivityCustomGetCoupon target) {
    // Lookup starts at the decor view, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCustomGetCoupon_ViewBinding(final ActivityCustomGetCoupon target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source. The string only labels the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.txt_more, "method 'onClickViews'");
    txtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEscView = view;
    // The debounce guard is shared, so taps on either view within one frame of an accepted tap are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCustomGetCoupon target = this.target;
    // Throws if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    txtMoreView.setOnClickListener(null);
    txtMoreView = null;
    imgEscView.setOnClickListener(null);
    imgEscView = null;
  }
}
