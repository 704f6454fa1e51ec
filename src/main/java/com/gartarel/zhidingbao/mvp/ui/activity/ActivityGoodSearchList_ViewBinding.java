/*
 * Attaches debounced click listeners to nine views, all forwarding to the activity's onClickViews.
 * Among them, img_esc, iv_switch_menu and iv_cart each have a _1 counterpart. unbind removes every
 * listener and drops every reference. The layout under source must contain all nine ids, because
 * the constructor stops with IllegalStateException at the first missing one.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityGoodSearchList_ViewBinding implements Unbinder {
  /**
   * Null after unbind. Both the guard in unbind and the once-only rule rest on this field.
   */
  private ActivityGoodSearchList target;

  private View ivSwitchMenuView;

  private View imgEscView;

  private View ivCartView;

  private View ivScrollTopView;

  private View ivImageYxView;

  private View imgEsc1View;

  private View ivSwitchMenu1View;

  private View ivCart1View;

  private View btnShareView;

  /**
   * Looks the views up from the window's decor view, so it must run after the content view is set.
   */
  public ActivityGoodSearchList_ViewBinding(ActivityGoodSearchList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoodSearchList_ViewBinding(final ActivityGoodSearchList target, View source) {
    this.target = target;

    View view;
    // Each listener passes the tapped view as it is. Because img_esc and img_esc_1, for example,
    // reach the same onClickViews, the activity has to branch on the view's id.
    view = Utils.findRequiredView(source, R.id.iv_switch_menu, "method 'onClickViews'");
    ivSwitchMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
    imgEscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onClickViews'");
    ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scroll_top, "method 'onClickViews'");
    ivScrollTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_yx, "method 'onClickViews'");
    ivImageYxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // img_esc_1 is the only id taken from com.gartarel.zhidingbao.R. The rest use the imported
    // liduoquan R.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.img_esc_1, "method 'onClickViews'");
    imgEsc1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // If a lookup from here on finds no matching id in the layout, the six views bound above keep
    // their listeners, and no Unbinder is returned to remove them.
    view = Utils.findRequiredView(source, R.id.iv_switch_menu_1, "method 'onClickViews'");
    ivSwitchMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart_1, "method 'onClickViews'");
    ivCart1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickViews'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityGoodSearchList target = this.target;
    // The first unbind nulls target, so a second call throws here before reaching the view fields
    // it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of the pairs carries no meaning. Within each pair, though, the listener must be
    // cleared before the field is nulled, or the clearing line would dereference null.
    ivSwitchMenuView.setOnClickListener(null);
    ivSwitchMenuView = null;
    imgEscView.setOnClickListener(null);
    imgEscView = null;
    ivCartView.setOnClickListener(null);
    ivCartView = null;
    ivScrollTopView.setOnClickListener(null);
    ivScrollTopView = null;
    ivImageYxView.setOnClickListener(null);
    ivImageYxView = null;
    imgEsc1View.setOnClickListener(null);
    imgEsc1View = null;
    ivSwitchMenu1View.setOnClickListener(null);
    ivSwitchMenu1View = null;
    ivCart1View.setOnClickListener(null);
    ivCart1View = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
