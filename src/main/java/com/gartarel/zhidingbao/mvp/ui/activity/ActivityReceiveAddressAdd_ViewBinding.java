/*
 * Wires four views of the add-address screen to onClickViews with debounced listeners. The
 * constructor binds them in a fixed order, and unbind releases them in the same order once the
 * target has been cleared. Each lookup is required, so the inflated layout must contain all four
 * ids or construction throws. The views resolve from two R classes, so both sets of ids must match
 * the layout that was inflated.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityReceiveAddressAdd_ViewBinding implements Unbinder {
  private ActivityReceiveAddressAdd target;

  private View ivDeliveryArea;

  private View ivLocation;

  private View ivDeliveryStreet;

  private View ivDeliveryTowns;

  public ActivityReceiveAddressAdd_ViewBinding(ActivityReceiveAddressAdd target) {
    // The one-argument form uses the decor view, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityReceiveAddressAdd_ViewBinding(final ActivityReceiveAddressAdd target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_delivery_area, "method 'onClickViews'");
    ivDeliveryArea = view;
    // The listener holds the constructor's target directly. While this view keeps the listener,
    // the activity stays reachable from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // iv_location comes from com.gartarel.zhidingbao.R while the other three use the imported R;
    // each id must match the inflated layout.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_location, "method 'onClickViews'");
    ivLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delivery_street, "method 'onClickViews'");
    ivDeliveryStreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delivery_towns, "method 'onClickViews'");
    ivDeliveryTowns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind sets target to null; any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view's listener is set to null before its field is dropped. Dropping only the field
    // would leave the listener, and with it the activity, attached to the view.
    ivDeliveryArea.setOnClickListener(null);
    ivDeliveryArea = null;
    ivLocation.setOnClickListener(null);
    ivLocation = null;
    ivDeliveryStreet.setOnClickListener(null);
    ivDeliveryStreet = null;
    ivDeliveryTowns.setOnClickListener(null);
    ivDeliveryTowns = null;
  }
}
