/*
 * Routes clicks on two views of an ActivityChooseCity to its onClickViews method and releases them
 * on demand. Binding finds each view by id under the root, stores it and attaches a debouncing
 * listener. unbind reverses this once, dropping the listeners and references.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityChooseCity_ViewBinding implements Unbinder {
  private ActivityChooseCity target;

  private View btNextView;

  private View llLocationCityView;

  public ActivityChooseCity_ViewBinding(ActivityChooseCity target) {
    // Uses the decor view as root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChooseCity_ViewBinding(final ActivityChooseCity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is not found under source. The quoted text only labels the
    // failing binding.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickViews'");
    btNextView = view;
    // Debouncing is shared across listeners, so a second click on any bound view before the next
    // frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_location_city, "method 'onClickViews'");
    llLocationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityChooseCity target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
    llLocationCityView.setOnClickListener(null);
    llLocationCityView = null;
  }
}
