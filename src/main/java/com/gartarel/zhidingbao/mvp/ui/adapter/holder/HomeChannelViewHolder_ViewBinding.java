/*
 * Copies the optional RecyclerView under id rl_recycler from a channel holder's root view into the
 * holder's rl_recycler field, or null if the layout lacks it. Unbind clears that field, and
 * because it nulls the target first, a second call throws.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

/** @Description: 频道 */
public final class HomeChannelViewHolder_ViewBinding implements Unbinder {
  private HomeChannelViewHolder target;

  public HomeChannelViewHolder_ViewBinding(HomeChannelViewHolder target, View source) {
    this.target = target;

    target.rl_recycler =
        Utils.findOptionalViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
  }
}
