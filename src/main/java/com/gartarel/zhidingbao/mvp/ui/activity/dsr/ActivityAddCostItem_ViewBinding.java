/*
 * Ties four views of ActivityAddCostItem to the activity's single onClickViews method: the add
 * button and the fund, vendor and brand layouts. The constructor finds each view by id under the
 * source view, keeps it in a field and attaches a debouncing listener that forwards the clicked
 * view. unbind detaches those listeners and drops every reference. Because all four share one
 * handler, onClickViews has to tell them apart by the view it is given.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityAddCostItem_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and null afterwards. That null state is the only marker
   * that the binding has been cleared.
   */
  private ActivityAddCostItem target;

  private View btAddView;

  private View layoutFundView;

  private View layoutVendorView;

  private View layoutBrandView;

  public ActivityAddCostItem_ViewBinding(ActivityAddCostItem target) {
    // Passes the window's decor view as the root, so the ids are searched across the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAddCostItem_ViewBinding(final ActivityAddCostItem target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source. The quoted text only
    // labels that error message.
    view = Utils.findRequiredView(source, R.id.bt_add, "method 'onClickViews'");
    btAddView = view;
    // The debouncing listener ignores clicks that follow an accepted one in quick succession, so a
    // fast double tap reaches onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The other three ids come from a different resource class than the add button, so both
    // resource sets must contain matching ids in the inflated layout.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_fund, "method 'onClickViews'");
    layoutFundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_vendor, "method 'onClickViews'");
    layoutVendorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_brand, "method 'onClickViews'");
    layoutBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAddCostItem target = this.target;
    // A second unbind fails here with a clear message rather than with a NullPointerException on
    // the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener cuts the view's link back to the activity through the listener.
    // Nulling the field then releases the view from this binding.
    btAddView.setOnClickListener(null);
    btAddView = null;
    layoutFundView.setOnClickListener(null);
    layoutFundView = null;
    layoutVendorView.setOnClickListener(null);
    layoutVendorView = null;
    layoutBrandView.setOnClickListener(null);
    layoutBrandView = null;
  }
}
