/*
 * Binds and releases the recycler and dot container of the hot-recommendation view. The
 * constructor looks both up in the source view, and unbind() clears them; unbind can only be
 * called once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public class HomeNewHotRecommandView_ViewBinding implements Unbinder {
  private HomeNewHotRecommandView target;

  public HomeNewHotRecommandView_ViewBinding(HomeNewHotRecommandView target) {
    // The view is its own source, so both ids are searched among its inflated children.
    this(target, target);
  }

  public HomeNewHotRecommandView_ViewBinding(HomeNewHotRecommandView target, View source) {
    this.target = target;

    // Both lookups are required and throw if an id is absent, so the view's constructor fails
    // before initViews could touch a null field.
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeNewHotRecommandView target = this.target;
    // The target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.ll_points = null;
  }
}
