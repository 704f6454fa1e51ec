/*
 * Hooks the check row and the delete button of a FragmentCustomerGroupEdit layout to onClickViews
 * and releases them in unbind, which may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class FragmentCustomerGroupEdit_ViewBinding implements Unbinder {
  private FragmentCustomerGroupEdit target;

  /**
   * Kept so unbind can reach the view again to strip its listener.
   */
  private View viewCheck;

  private View viewDelete;

  public FragmentCustomerGroupEdit_ViewBinding(final FragmentCustomerGroupEdit target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_check, "method 'onClickViews'");
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The delete id is looked up in the liduoquan R, while layout_check uses the imported R. If
    // the delete view is missing, the lookup throws after the check row is already wired.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.btn_delete, "method 'onClickViews'");
    viewDelete = view;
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

    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
