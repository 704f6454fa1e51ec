/*
 * Binds HomeSesonView's rl_recycler by id from the source view and throws if that view is missing.
 * unbind clears the field, and a second unbind throws.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public class HomeSesonView_ViewBinding implements Unbinder {
  private HomeSesonView target;

  public HomeSesonView_ViewBinding(HomeSesonView target) {
    this(target, target);
  }

  public HomeSesonView_ViewBinding(HomeSesonView target, View source) {
    this.target = target;

    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSesonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
  }
}
