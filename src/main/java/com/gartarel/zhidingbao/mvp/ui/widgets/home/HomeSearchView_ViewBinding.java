/*
 * Wires HomeSearchView's five view fields to views found by id in the source view, and sends taps
 * on the search bar to onClickViews. Each lookup throws if its view is missing or has the wrong
 * type. unbind reverses both steps, clearing the fields and removing the click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.ui.widgets.RoundRectLayout;
import com.stx.xhb.xbanner.XBanner;

public class HomeSearchView_ViewBinding implements Unbinder {
  private HomeSearchView target;

  /**
   * Kept so that unbind can detach the click listener attached here.
   */
  private View view7f0903a4;

  public HomeSearchView_ViewBinding(HomeSearchView target) {
    this(target, target);
  }

  public HomeSearchView_ViewBinding(final HomeSearchView target, View source) {
    this.target = target;

    View view;
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.rrl_content = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.rrl_content, "field 'rrl_content'", RoundRectLayout.class);
    target.hbi_points = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.hbi_points, "field 'hbi_points'", HomeBannerIndicator.class);
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_search_good, "method 'onClickViews'");
    view7f0903a4 = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before calling
    // onClickViews, so a quick double tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchView target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.ll_points = null;
    target.xbanner = null;
    target.rrl_content = null;
    target.hbi_points = null;

    // Removing the listener drops its reference to the target view.
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
  }
}
