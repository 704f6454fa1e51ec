/*
 * Routes clicks on the dialog's iv_refresh view to the dialog's onClick, and removes that route on
 * unbind. The constructor fails at once if iv_refresh is missing under source, and unbind may run
 * only once.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class BlueToothDeviceDialog_ViewBinding implements Unbinder {
  private BlueToothDeviceDialog target;

  private View viewIvRefresh;

  public BlueToothDeviceDialog_ViewBinding(final BlueToothDeviceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    viewIvRefresh = view;
    // The debouncing listener drops further clicks until its posted reset runs, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlueToothDeviceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the anonymous class that captured target, so the view no longer
    // holds the dialog.
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
  }
}
