/*
 * Fills the holder's list and pager from the item view with required lookups, which throw when the
 * layout lacks either id, and nulls both on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class HomeExplosionViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private HomeExplosionViewHolder target;

  public HomeExplosionViewHolder_ViewBinding(final HomeExplosionViewHolder target, View source) {
    this.target = target;

    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeExplosionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.mViewPager = null;
  }
}
