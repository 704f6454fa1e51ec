/*
 * Looks up two optional views, the rl_recycler list and the ll_points row, in a holder's root view
 * and stores them in the holder's fields. Either field stays null when the layout lacks its id.
 * Unbind nulls both fields and throws if it is called again.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class HotRecommandViewHolder_ViewBinding implements Unbinder {
  private HotRecommandViewHolder target;

  public HotRecommandViewHolder_ViewBinding(HotRecommandViewHolder target, View source) {
    this.target = target;

    target.rl_recycler =
        Utils.findOptionalViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.ll_points =
        Utils.findOptionalViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotRecommandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.ll_points = null;
  }
}
