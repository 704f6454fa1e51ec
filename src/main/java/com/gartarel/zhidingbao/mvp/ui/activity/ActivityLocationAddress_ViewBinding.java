/*
 * Connects the location-address screen's two clickable views to the activity's onClickViews
 * method, and undoes that on unbind. Each view found under the root is kept in a field so unbind
 * can remove its listener. The listeners pass the clicked view on unchanged, so onClickViews gets
 * the view itself as its only sign of which one was pressed.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ActivityLocationAddress_ViewBinding implements Unbinder {
  private ActivityLocationAddress target;

  private View llLocSelf;

  private View tvSearchCancel;

  public ActivityLocationAddress_ViewBinding(ActivityLocationAddress target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLocationAddress_ViewBinding(final ActivityLocationAddress target, View source) {
    this.target = target;

    View view;
    // If the layout lacks either id, construction fails here with an IllegalStateException that
    // names the target method.
    view = Utils.findRequiredView(source, R.id.ll_loc_self, "method 'onClickViews'");
    llLocSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onClickViews'");
    tvSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Once target is null, any later unbind throws. Removing the listeners means the views stop
    // referring to the activity through the anonymous classes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llLocSelf.setOnClickListener(null);
    llLocSelf = null;
    tvSearchCancel.setOnClickListener(null);
    tvSearchCancel = null;
  }
}
