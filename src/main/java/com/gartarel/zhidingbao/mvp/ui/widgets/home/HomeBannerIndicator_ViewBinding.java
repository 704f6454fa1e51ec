/*
 * Looks up the required ll_indicator_points container in the source view and stores it on
 * HomeBannerIndicator; unbind clears it.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public class HomeBannerIndicator_ViewBinding implements Unbinder {
  private HomeBannerIndicator target;

  public HomeBannerIndicator_ViewBinding(HomeBannerIndicator target) {
    this(target, target);
  }

  public HomeBannerIndicator_ViewBinding(HomeBannerIndicator target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a LinearLayout.
    target.ll_indicator_points = Utils.findRequiredViewAsType(source, R.id.ll_indicator_points, "field 'll_indicator_points'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeBannerIndicator target = this.target;
    // Copies target to a local so the field can be nulled before the view field is cleared; a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_indicator_points = null;
  }
}
