/*
 * Connects the send-date dialog to its layout. It looks up the two RecyclerViews and the close and
 * confirm buttons and routes both buttons to the dialog's onClick; unbind undoes all of it. The
 * one-argument constructor searches the dialog window's decor view, so the content must already be
 * set on the window, or a missing required view throws.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public class PreOrderChoosSendDateDialog_ViewBinding implements Unbinder {
  private PreOrderChoosSendDateDialog target;

  /**
   * The buttons are kept so unbind can remove their listeners.
   */
  private View ivCloseView;
  private View btConfirmView;

  public PreOrderChoosSendDateDialog_ViewBinding(PreOrderChoosSendDateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreOrderChoosSendDateDialog_ViewBinding(final PreOrderChoosSendDateDialog target, View source) {
    this.target = target;

    View view;
    target.rl_recycler_date = Utils.findRequiredViewAsType(source, R.id.rl_recycler_date, "field 'rl_recycler_date'", RecyclerView.class);
    target.rl_recycler_time = Utils.findRequiredViewAsType(source, R.id.rl_recycler_time, "field 'rl_recycler_time'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap on confirm does not report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_confirm, "method 'onClick'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PreOrderChoosSendDateDialog target = this.target;
    // A second unbind throws instead of passing silently; target is cleared first so this check
    // holds afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler_date = null;
    target.rl_recycler_time = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
