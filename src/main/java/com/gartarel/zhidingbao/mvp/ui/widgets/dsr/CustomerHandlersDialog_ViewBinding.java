/*
 * Connects five buttons in CustomerHandlersDialog's layout to the dialog's onClick method and
 * detaches them on unbind: btn_to_top, btn_to_up, btn_to_down, btn_to_bottom and btn_to_group. The
 * constructor looks up each button under source in turn, stores it, and installs a debounced
 * listener that forwards the tapped view. Unbind clears the target, then each listener and stored
 * view in the same order.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class CustomerHandlersDialog_ViewBinding implements Unbinder {
  private CustomerHandlersDialog target;

  private View viewBtnToTop;
  private View viewBtnToUp;
  private View viewBtnToDown;
  private View viewBtnToBottom;
  private View viewBtnToGroup;

  public CustomerHandlersDialog_ViewBinding(final CustomerHandlersDialog target, View source) {
    this.target = target;

    View view;
    // If any id is missing, findRequiredView throws IllegalStateException, and the buttons bound
    // before it keep their listeners.
    view = Utils.findRequiredView(source, R.id.btn_to_top, "method 'onClick'");
    viewBtnToTop = view;
    // ButterKnife's debouncing listeners share one enabled flag. A tap on any of these buttons
    // before the main thread has re-enabled clicks after the previous tap is dropped.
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
    view = Utils.findRequiredView(source, R.id.btn_to_group, "method 'onClick'");
    viewBtnToGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerHandlersDialog target = this.target;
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

    viewBtnToGroup.setOnClickListener(null);
    viewBtnToGroup = null;
  }
}
