/*
 * Connects seven views of the activity's layout to its onClickViews through debounced listeners,
 * and disconnects them in unbind. The constructor finds each id under source and stores the view
 * so unbind can clear its listener. It fails with IllegalStateException at the first id the layout
 * lacks. unbind must be called at most once.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityGoodDetail_ViewBinding implements Unbinder {
  private ActivityGoodDetail target;

  private View tvSubView;

  private View tvAddView;

  private View llGoodDetailView;

  private View btLeftView;

  private View btRightView;

  private View tvGoodGjView;

  private View tvGoodPromoGjView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public ActivityGoodDetail_ViewBinding(ActivityGoodDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each anonymous listener captures target, so the activity stays reachable from its views until
   * unbind removes the listeners.
   */
  public ActivityGoodDetail_ViewBinding(final ActivityGoodDetail target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClickViews'");
    tvSubView = view;
    // ButterKnife's debounce flag is shared by all its listeners. A tap on tv_add right after one
    // on tv_sub is dropped if it lands before the main thread re-enables clicks.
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
    // bt_left, tv_good_gj and tv_good_promo_gj use com.gartarel.liduoquan.R and the others use
    // the imported R. Each must match an id in the inflated layout.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_left, "method 'onClickViews'");
    btLeftView = view;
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
  }

  @Override
  public void unbind() {
    ActivityGoodDetail target = this.target;
    // The first unbind clears target, so a repeat call throws here rather than failing on an
    // already-nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is nulled. Reversing the pair would throw
    // NullPointerException.
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llGoodDetailView.setOnClickListener(null);
    llGoodDetailView = null;
    btLeftView.setOnClickListener(null);
    btLeftView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    tvGoodGjView.setOnClickListener(null);
    tvGoodGjView = null;
    tvGoodPromoGjView.setOnClickListener(null);
    tvGoodPromoGjView = null;
  }
}
