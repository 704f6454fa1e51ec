/*
 * Binds a brand holder's pager and point container to optional views under the root, and nulls
 * both on a single unbind.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class HomeBrandViewHolderOldV2_ViewBinding implements Unbinder {
  private HomeBrandViewHolderOldV2 target;

  public HomeBrandViewHolderOldV2_ViewBinding(HomeBrandViewHolderOldV2 target, View source) {
    this.target = target;

    // The pager field reads the view_pager_2 id. A missing view leaves the field null rather than
    // failing.
    target.view_pager = Utils.findOptionalViewAsType(source, R.id.view_pager_2, "field 'view_pager'", ViewPager.class);
    target.ll_points = Utils.findOptionalViewAsType(source, com.gartarel.liduoquan.R.id.ll_points, "field 'll_points'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeBrandViewHolderOldV2 target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.ll_points = null;
  }
}
