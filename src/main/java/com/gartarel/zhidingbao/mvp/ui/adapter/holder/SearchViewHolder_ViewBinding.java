/*
 * Binds a search header holder that has a banner. Five optional views are stored in the holder and
 * may stay null: the rl_recycler list, the ll_points row, an XBanner, a HomeBannerIndicator and a
 * RelativeLayout. The required ll_search_good view forwards its clicks to the holder's
 * onClickViews. Unbind nulls the five fields, detaches that listener, and throws if it is
 * repeated.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeBannerIndicator;
import com.stx.xhb.xbanner.XBanner;

/** @Description: 搜索 */
public final class SearchViewHolder_ViewBinding implements Unbinder {
  private SearchViewHolder target;

  private View view85;

  public SearchViewHolder_ViewBinding(final SearchViewHolder target, View source) {
    this.target = target;

    // Where the V1 binding stores a ViewPager, this one stores the RecyclerView under rl_recycler;
    // the other four optional fields match.
    target.rl_recycler =
        Utils.findOptionalViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.ll_points =
        Utils.findOptionalViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
    target.xbanner =
        Utils.findOptionalViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.hbi_points =
        Utils.findOptionalViewAsType(source, com.gartarel.zhidingbao.R.id.hbi_points, "field 'hbi_points'", HomeBannerIndicator.class);
    target.rl_banner =
        Utils.findOptionalViewAsType(source, com.gartarel.zhidingbao.R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    View view;
    // A missing ll_search_good makes the constructor throw, unlike the optional lookups above; the
    // view is kept in view85 so unbind can clear its listener.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_search_good, "method 'onClickViews'");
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
    SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.ll_points = null;
    target.xbanner = null;
    target.hbi_points = null;
    target.rl_banner = null;

    view85.setOnClickListener(null);
    view85 = null;
  }
}
