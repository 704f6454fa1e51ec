/*
 * Wires four buttons of DSROptionsDialog, btn_to_top, btn_to_up, btn_to_down and btn_to_bottom, to
 * its onClick method, and removes those listeners on unbind. Each listener passes along the tapped
 * view. None of the buttons is stored in the dialog; this class keeps them only so it can remove
 * the listeners.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class DSROptionsDialog_ViewBinding implements Unbinder {
  private DSROptionsDialog target;

  private View viewBtnToTop;
  private View viewBtnToUp;
  private View viewBtnToDown;
  private View viewBtnToBottom;

  public DSROptionsDialog_ViewBinding(final DSROptionsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_to_top, "method 'onClick'");
    viewBtnToTop = view;
    // A tap that arrives before the main thread has re-enabled clicks after the previous one is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_up, "method 'onClick'");
    viewBtnToUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_down, "method 'onClick'");
    viewBtnToDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_bottom, "method 'onClick'");
    viewBtnToBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DSROptionsDialog target = this.target;
    // target is read and cleared before the listeners are touched, so a repeated unbind throws
    // IllegalStateException instead of reaching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnToTop.setOnClickListener(null);
    viewBtnToTop = null;

    viewBtnToUp.setOnClickListener(null);
    viewBtnToUp = null;

    viewBtnToDown.setOnClickListener(null);
    viewBtnToDown = null;

    viewBtnToBottom.setOnClickListener(null);
    viewBtnToBottom = null;
  }
}
