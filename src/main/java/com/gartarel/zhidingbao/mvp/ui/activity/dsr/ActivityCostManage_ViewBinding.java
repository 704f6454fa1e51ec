/*
 * Routes clicks on the four ActivityCostManage entries to the activity's one onClickViews method:
 * customer apply, customer search, personal apply and personal search. Each entry is found by id
 * under the source view, kept in its own field and given a debouncing listener. unbind removes all
 * four listeners, clears the fields and throws if run again.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityCostManage_ViewBinding implements Unbinder {
  private ActivityCostManage target;

  /**
   * Each of the four view fields exists only so unbind can detach the matching listener.
   */
  private View tvCustomerApplyView;

  private View tvCustomerSearchView;

  private View tvPersonalApplyView;

  private View tvPersonalSearchView;

  public ActivityCostManage_ViewBinding(ActivityCostManage target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCostManage_ViewBinding(final ActivityCostManage target, View source) {
    this.target = target;

    View view;
    // Unlike the add-cost-item binding, all four ids come from the same resource class. If any of
    // them is missing from the layout, construction throws.
    view = Utils.findRequiredView(source, R.id.tv_customer_apply, "method 'onClickViews'");
    tvCustomerApplyView = view;
    // Quick repeated taps are suppressed by the debouncing listener, so one tap on an apply entry
    // reaches onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_search, "method 'onClickViews'");
    tvCustomerSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_apply, "method 'onClickViews'");
    tvPersonalApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Registered last, but the order does not matter to callers. All four are in place once the
    // constructor returns.
    view = Utils.findRequiredView(source, R.id.tv_personal_search, "method 'onClickViews'");
    tvPersonalSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCostManage target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException rather than a
    // NullPointerException on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before their fields are nulled, so each view stops forwarding clicks
    // to the activity.
    tvCustomerApplyView.setOnClickListener(null);
    tvCustomerApplyView = null;
    tvCustomerSearchView.setOnClickListener(null);
    tvCustomerSearchView = null;
    tvPersonalApplyView.setOnClickListener(null);
    tvPersonalApplyView = null;
    tvPersonalSearchView.setOnClickListener(null);
    tvPersonalSearchView = null;
  }
}
