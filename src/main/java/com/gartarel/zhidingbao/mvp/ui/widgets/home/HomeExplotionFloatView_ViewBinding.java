/*
 * Binds and releases the recycler field of the hot-item tab view. The constructor looks it up in
 * the source view, and unbind() clears it; unbind can only be called once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public class HomeExplotionFloatView_ViewBinding implements Unbinder {
  private HomeExplotionFloatView target;

  public HomeExplotionFloatView_ViewBinding(HomeExplotionFloatView target) {
    // The view serves as its own source, so lookups search its inflated children.
    this(target, target);
  }

  public HomeExplotionFloatView_ViewBinding(HomeExplotionFloatView target, View source) {
    this.target = target;

    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeExplotionFloatView target = this.target;
    // Set to null by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
  }
}
