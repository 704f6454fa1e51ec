/*
 * Binds a brand holder's optional list and point container to views under the root, and nulls both
 * on a single unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class HomeBrandViewHolderOld_ViewBinding implements Unbinder {
  private HomeBrandViewHolderOld target;

  public HomeBrandViewHolderOld_ViewBinding(HomeBrandViewHolderOld target, View source) {
    this.target = target;

    // Both lookups are optional, so the fields stay null when the layout lacks these ids.
    target.rl_recycler = Utils.findOptionalViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.ll_points = Utils.findOptionalViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeBrandViewHolderOld target = this.target;
    // Guards against running unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.ll_points = null;
  }
}
