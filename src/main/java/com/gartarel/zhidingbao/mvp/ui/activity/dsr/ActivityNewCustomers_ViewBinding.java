/*
 * Links the add button of an ActivityNewCustomers to its onClickViews handler with a debouncing
 * listener, so rapid repeat taps call it once, and removes the link on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityNewCustomers_ViewBinding implements Unbinder {
  private ActivityNewCustomers target;

  private View view2131558892;

  public ActivityNewCustomers_ViewBinding(ActivityNewCustomers target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityNewCustomers_ViewBinding(final ActivityNewCustomers target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout with no btn_add throws IllegalStateException naming onClickViews.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener removes the button's reference to it, and with it the button's hold
    // on the activity that the listener captures.
    view2131558892.setOnClickListener(null);
    view2131558892 = null;
  }
}
