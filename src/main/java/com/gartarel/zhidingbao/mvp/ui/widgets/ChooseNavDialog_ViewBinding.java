/*
 * Binds the dialog's three ll_navi_* rows to its onClick, which tells them apart by the clicked
 * view. Each row is looked up under source and kept in a field, so unbind can remove its listener
 * later. A missing row id makes the constructor throw.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ChooseNavDialog_ViewBinding implements Unbinder {
  private ChooseNavDialog target;

  /**
   * One field for each bound row; they are only read by unbind.
   */
  private View viewLlNaviBaidu;
  private View viewLlNaviGaode;
  private View viewLlNaviTencent;

  public ChooseNavDialog_ViewBinding(final ChooseNavDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ll_navi_baidu is absent, and names onClick in the message to
    // point at the binding that needed it.
    view = Utils.findRequiredView(source, R.id.ll_navi_baidu, "method 'onClick'");
    viewLlNaviBaidu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navi_gaode, "method 'onClick'");
    viewLlNaviGaode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navi_tencent, "method 'onClick'");
    viewLlNaviTencent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseNavDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here a repeated unbind throws, and the listeners below holding the dialog are dropped.
    this.target = null;

    // Removing each listener before nulling its field leaves no row with a reference to the
    // dialog.
    viewLlNaviBaidu.setOnClickListener(null);
    viewLlNaviBaidu = null;

    viewLlNaviGaode.setOnClickListener(null);
    viewLlNaviGaode = null;

    viewLlNaviTencent.setOnClickListener(null);
    viewLlNaviTencent = null;
  }
}
