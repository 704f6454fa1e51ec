/*
 * Forwards clicks on the view's layout_to_360 child to its onClickViews, and removes that listener
 * on unbind. The child is looked up under source, and the constructor throws if it is missing.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class CustomerInfoFloatView_ViewBinding implements Unbinder {
  private CustomerInfoFloatView target;

  private View viewLayoutTo360;

  public CustomerInfoFloatView_ViewBinding(final CustomerInfoFloatView target, View source) {
    this.target = target;

    View view;
    // The quoted "method 'onClickViews'" only labels the error thrown when layout_to_360 is not
    // found.
    view = Utils.findRequiredView(source, R.id.layout_to_360, "method 'onClickViews'");
    viewLayoutTo360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerInfoFloatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the captured target, so the child no longer holds the view.
    viewLayoutTo360.setOnClickListener(null);
    viewLayoutTo360 = null;
  }
}
