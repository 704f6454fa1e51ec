/*
 * Connects the address row of the pre-order address view to the view's onClickViews(View) with a
 * debounced click listener set up at bind time, and throws if the row is missing from source.
 * unbind undoes this once by clearing the listener and both references; a repeated call throws.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class PreOrderAddressView_ViewBinding implements Unbinder {
  private PreOrderAddressView target;

  private View viewLlAddress;

  public PreOrderAddressView_ViewBinding(final PreOrderAddressView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClickViews'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreOrderAddressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
  }
}
