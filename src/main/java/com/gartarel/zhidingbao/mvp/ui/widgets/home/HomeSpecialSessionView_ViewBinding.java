/*
 * Fills HomeSpecialSessionView's rl_recycler field from a view tree and clears it again on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public class HomeSpecialSessionView_ViewBinding implements Unbinder {
  private HomeSpecialSessionView target;

  public HomeSpecialSessionView_ViewBinding(HomeSpecialSessionView target) {
    this(target, target);
  }

  public HomeSpecialSessionView_ViewBinding(HomeSpecialSessionView target, View source) {
    this.target = target;

    // Finds rl_recycler in source and casts it; if the id is absent the lookup throws rather than
    // leaving the field null.
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSpecialSessionView target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
  }
}
