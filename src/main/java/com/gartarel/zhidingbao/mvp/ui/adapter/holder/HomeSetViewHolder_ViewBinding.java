/*
 * Binds a holder's optional rl_recycler list and makes the required ll_more view pass its clicks,
 * with the clicked view, to the holder's onClickViews. Unbind nulls the list field, removes the
 * listener from the stored ll_more view, and throws if it is run twice.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class HomeSetViewHolder_ViewBinding implements Unbinder {
  private HomeSetViewHolder target;

  private View view85;

  public HomeSetViewHolder_ViewBinding(final HomeSetViewHolder target, View source) {
    this.target = target;

    target.rl_recycler =
        Utils.findOptionalViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_more, "method 'onClickViews'");
    view85 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;

    view85.setOnClickListener(null);
    view85 = null;
  }
}
