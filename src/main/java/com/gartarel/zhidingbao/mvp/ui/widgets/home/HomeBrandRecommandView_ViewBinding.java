/*
 * Finds the grid, the dots container, the header image and the divider of HomeBrandRecommandView
 * in the source view and assigns them to its fields. unbind nulls all four.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public class HomeBrandRecommandView_ViewBinding implements Unbinder {
  private HomeBrandRecommandView target;

  public HomeBrandRecommandView_ViewBinding(HomeBrandRecommandView target) {
    this(target, target);
  }

  public HomeBrandRecommandView_ViewBinding(HomeBrandRecommandView target, View source) {
    this.target = target;

    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
    // iv_dptj is looked up with an id from a different R class than the other three. Each lookup
    // throws if its view is missing or has the wrong type.
    target.iv_dptj = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.iv_dptj, "field 'iv_dptj'", ImageView.class);
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
  }

  @Override
  public void unbind() {
    HomeBrandRecommandView target = this.target;
    // A second unbind throws because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.ll_points = null;
    target.iv_dptj = null;
    target.v_divider = null;
  }
}
