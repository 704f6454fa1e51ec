/*
 * Binds six clickable views of the suit detail screen to the activity's onClickViews. The
 * constructor repeats one pattern per view: a required lookup under source, storing the view in a
 * field, then a debouncing listener that forwards the clicked view. The fields exist only so
 * unbind can reach the same view instances and detach their listeners. Because every view shares
 * one handler, adding a clickable view means one block here, a matching pair in unbind, and a case
 * in onClickViews.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityPromotionSuitDetail_ViewBinding implements Unbinder {
  private ActivityPromotionSuitDetail target;

  private View imgEsc;

  /**
   * Fields are kept only so unbind can reach these views; nothing else reads them.
   */
  private View layoutSwitch;

  private View imgMore;

  private View btnJoin;

  private View llContactService;

  private View llShopCart;

  public ActivityPromotionSuitDetail_ViewBinding(ActivityPromotionSuitDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPromotionSuitDetail_ViewBinding(final ActivityPromotionSuitDetail target,
      View source) {
    this.target = target;

    View view;
    // This lookup throws when the layout lacks the id. So a layout without any one of these six
    // views cannot be bound at all, not even partly.
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEsc = view;
    // All six listeners forward to the same method and differ only in which view they sit on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_switch, "method 'onClickViews'");
    layoutSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClickViews'");
    imgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // btn_join is resolved through com.gartarel.zhidingbao.R, not the imported R. The inflated
    // layout must hold a view with that class's id value.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.btn_join, "method 'onClickViews'");
    btnJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'onClickViews'");
    llContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_cart, "method 'onClickViews'");
    llShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind must run at most once; the target field serves as the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the view's reference to the activity that the anonymous
    // listener captured.
    imgEsc.setOnClickListener(null);
    imgEsc = null;
    layoutSwitch.setOnClickListener(null);
    layoutSwitch = null;
    imgMore.setOnClickListener(null);
    imgMore = null;
    btnJoin.setOnClickListener(null);
    btnJoin = null;
    llContactService.setOnClickListener(null);
    llContactService = null;
    llShopCart.setOnClickListener(null);
    llShopCart = null;
  }
}
