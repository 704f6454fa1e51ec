/*
 * Hooks the add button of an ActivityNewCustomerList to its onClickViews method through a
 * debouncing listener, and unhooks it on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityNewCustomerList_ViewBinding implements Unbinder {
  private ActivityNewCustomerList target;

  private View view2131558892;

  public ActivityNewCustomerList_ViewBinding(ActivityNewCustomerList target) {
    // Binds from the window's decor view, so the layout must be inflated first; otherwise btn_add
    // is not found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityNewCustomerList_ViewBinding(final ActivityNewCustomerList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickViews'");
    view2131558892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131558892.setOnClickListener(null);
    view2131558892 = null;
  }
}
