/*
 * Connects the switch row and the copy label of a FragmentCostOrderInfo layout to onClickViews.
 * unbind later detaches both listeners and nulls the stored views and the target.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentCostOrderInfo_ViewBinding implements Unbinder {
  private FragmentCostOrderInfo target;

  private View viewSwitch;

  private View viewCopy;

  public FragmentCostOrderInfo_ViewBinding(final FragmentCostOrderInfo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_switch, "method 'onClickViews'");
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Lookups run in order, so if layout_switch is missing, the exception stops binding before
    // tv_copy is searched.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickViews'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a double release; the target check comes before any clearing, so nothing is
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
