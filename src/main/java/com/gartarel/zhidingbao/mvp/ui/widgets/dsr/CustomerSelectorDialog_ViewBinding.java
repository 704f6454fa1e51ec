/*
 * Hooks the iv_close view of a CustomerSelectorDialog to the dialog's onClickViews method and
 * removes the hook on unbind. By default the lookup starts from the dialog window's decor view.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class CustomerSelectorDialog_ViewBinding implements Unbinder {
  private CustomerSelectorDialog target;

  private View ivCloseView;

  public CustomerSelectorDialog_ViewBinding(CustomerSelectorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerSelectorDialog_ViewBinding(final CustomerSelectorDialog target, View source) {
    this.target = target;

    View view;
    // If iv_close is missing from the layout, this fails with an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickViews'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: once it is nulled, any further unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
