/*
 * Binds a search header holder that has a banner. Five optional views are stored in the holder and
 * may stay null: a ViewPager, the ll_points row, an XBanner, a HomeBannerIndicator and a
 * RelativeLayout. The required ll_search_good view forwards its clicks to the holder's
 * onClickViews. Unbind nulls the five fields, detaches that listener, and throws if it is
 * repeated.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeBannerIndicator;
import com.stx.xhb.xbanner.XBanner;

/** @Description: 搜索 */
public final class SearchViewHolderV1_ViewBinding implements Unbinder {
  private SearchViewHolderV1 target;

  private View view85;

  public SearchViewHolderV1_ViewBinding(final SearchViewHolderV1 target, View source) {
    this.target = target;

    // The holder's view_pager field is filled from the layout id view_pager_1, not from an id
    // named view_pager.
    target.view_pager =
        Utils.findOptionalViewAsType(source, R.id.view_pager_1, "field 'view_pager'", ViewPager.class);
    target.ll_points =
        Utils.findOptionalViewAsType(source, com.gartarel.liduoquan.R.id.ll_points, "field 'll_points'", LinearLayout.class);
    target.xbanner =
        Utils.findOptionalViewAsType(source, com.gartarel.liduoquan.R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.hbi_points =
        Utils.findOptionalViewAsType(source, R.id.hbi_points, "field 'hbi_points'", HomeBannerIndicator.class);
    target.rl_banner =
        Utils.findOptionalViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    View view;
    // Unlike the five optional lookups above, this one throws when the layout has no
    // ll_search_good; the found view is kept in view85 for unbind.
    view = Utils.findRequiredView(source, R.id.ll_search_good, "method 'onClickViews'");
    view85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchViewHolderV1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.ll_points = null;
    target.xbanner = null;
    target.hbi_points = null;
    target.rl_banner = null;

    view85.setOnClickListener(null);
    view85 = null;
  }
}
