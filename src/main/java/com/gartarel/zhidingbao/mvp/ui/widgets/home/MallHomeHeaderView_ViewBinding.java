/*
 * Fills MallHomeHeaderView's three child-view fields by id from a view tree and nulls them again
 * on unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public class MallHomeHeaderView_ViewBinding implements Unbinder {
  private MallHomeHeaderView target;

  public MallHomeHeaderView_ViewBinding(MallHomeHeaderView target) {
    this(target, target);
  }

  public MallHomeHeaderView_ViewBinding(MallHomeHeaderView target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type and throws if the id is absent from source.
    // All three fields are therefore set once construction returns.
    target.hsv_search = Utils.findRequiredViewAsType(source, R.id.hsv_search, "field 'hsv_search'", HomeSearchView.class);
    target.hsv_special_session_view = Utils.findRequiredViewAsType(source, R.id.hsv_special_session_view, "field 'hsv_special_session_view'", HomeSpecialSessionView.class);
    target.hbr_brand_view = Utils.findRequiredViewAsType(source, R.id.hbr_brand_view, "field 'hbr_brand_view'", HomeBrandRecommandView.class);
  }

  @Override
  public void unbind() {
    MallHomeHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind throw instead of running
    // twice.
    this.target = null;

    target.hsv_search = null;
    target.hsv_special_session_view = null;
    target.hbr_brand_view = null;
  }
}
