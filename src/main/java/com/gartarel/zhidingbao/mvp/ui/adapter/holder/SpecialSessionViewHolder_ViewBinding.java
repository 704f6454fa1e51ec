/*
 * Copies the optional RecyclerView under rl_recycler from a special-sale holder's root view into
 * its rl_recycler field, or null if absent. Unbind nulls the target first and then the field, so a
 * second call throws.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

/** @Description: 专场特卖 */
public final class SpecialSessionViewHolder_ViewBinding implements Unbinder {
  private SpecialSessionViewHolder target;

  public SpecialSessionViewHolder_ViewBinding(SpecialSessionViewHolder target, View source) {
    this.target = target;

    target.rl_recycler =
        Utils.findOptionalViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialSessionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
  }
}
