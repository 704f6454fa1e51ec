/*
 * Binds a brand holder's title text and two lists to optional views under the root, and nulls all
 * three on unbind, which may run only once.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class HomeBrandViewHolder_ViewBinding implements Unbinder {
  private HomeBrandViewHolder target;

  public HomeBrandViewHolder_ViewBinding(HomeBrandViewHolder target, View source) {
    this.target = target;

    // None of these lookups throws. Each absent id leaves its field null, so a layout may supply
    // only some of these views.
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_recycler = Utils.findOptionalViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.rl_recycler_two_colum = Utils.findOptionalViewAsType(source, com.gartarel.zhidingbao.R.id.rl_recycler_two_colum, "field 'rl_recycler_two_colum'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeBrandViewHolder target = this.target;
    // A null target means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_recycler = null;
    target.rl_recycler_two_colum = null;
  }
}
