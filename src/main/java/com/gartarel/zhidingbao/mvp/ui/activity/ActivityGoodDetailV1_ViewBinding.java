/*
 * Binds thirteen views of the activity's layout, tv_sub through iv_scroll_top, to one debounced
 * click handler, the activity's onClickViews, and releases them in unbind. The constructor looks
 * up each view once, keeps it in its own field so unbind can reach it, and gives it its own
 * listener instance. A layout missing any of the ids stops construction with
 * IllegalStateException. After unbind the instance holds no references and cannot be used again.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityGoodDetailV1_ViewBinding implements Unbinder {
  /**
   * The activity that receives the clicks. unbind sets it to null, and that null marks the
   * bindings as already cleared.
   */
  private ActivityGoodDetailV1 target;

  /**
   * Each view field is kept only so unbind can remove the listener set on it. Nothing else here
   * reads these fields.
   */
  private View tvSubView;

  private View tvAddView;

  private View llGoodDetailView;

  private View llSearchKcView;

  private View btRightView;

  private View tvGoodGjView;

  private View tvGoodPromoGjView;

  private View imgEscView;

  private View imgMoreView;

  private View llContactServiceView;

  private View llShopCartView;

  private View llFocusView;

  private View ivScrollTopView;

  /**
   * Searches the window's decor view, so every id must be present once setContentView has run.
   * Calling this constructor earlier fails the first lookup.
   */
  public ActivityGoodDetailV1_ViewBinding(ActivityGoodDetailV1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. A subtree works as long as all thirteen ids lie
   * within it.
   */
  public ActivityGoodDetailV1_ViewBinding(final ActivityGoodDetailV1 target, View source) {
    this.target = target;

    View view;
    // tv_sub, tv_add, ll_good_detail and bt_right come from the imported R. The rest come from
    // com.gartarel.liduoquan.R, and each must match an id in this layout.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClickViews'");
    tvSubView = view;
    // Every listener below forwards the clicked view unchanged, so onClickViews must branch on the
    // view or its id. All thirteen share ButterKnife's debounce, which drops a click that arrives
    // before the re-enable post of the previous accepted click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClickViews'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_detail, "method 'onClickViews'");
    llGoodDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // If this lookup throws, no later view gets a listener, while the four views bound above keep
    // theirs, because the constructor never completes and no Unbinder exists to remove them.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.ll_search_kc, "method 'onClickViews'");
    llSearchKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "method 'onClickViews'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_good_gj, "method 'onClickViews'");
    tvGoodGjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_good_promo_gj, "method 'onClickViews'");
    tvGoodPromoGjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.img_esc, "method 'onClickViews'");
    imgEscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.img_more, "method 'onClickViews'");
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.ll_contact_service, "method 'onClickViews'");
    llContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.ll_shop_cart, "method 'onClickViews'");
    llShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.ll_focus, "method 'onClickViews'");
    llFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.iv_scroll_top, "method 'onClickViews'");
    ivScrollTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, since the first call set target to null before touching any
    // view field.
    ActivityGoodDetailV1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is nulled, because afterwards the view can no
    // longer be reached. Removing it also means the view no longer holds the listener that
    // captured target.
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llGoodDetailView.setOnClickListener(null);
    llGoodDetailView = null;
    llSearchKcView.setOnClickListener(null);
    llSearchKcView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    tvGoodGjView.setOnClickListener(null);
    tvGoodGjView = null;
    tvGoodPromoGjView.setOnClickListener(null);
    tvGoodPromoGjView = null;
    imgEscView.setOnClickListener(null);
    imgEscView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    llContactServiceView.setOnClickListener(null);
    llContactServiceView = null;
    llShopCartView.setOnClickListener(null);
    llShopCartView = null;
    llFocusView.setOnClickListener(null);
    llFocusView = null;
    ivScrollTopView.setOnClickListener(null);
    ivScrollTopView = null;
  }
}
