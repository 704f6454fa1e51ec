/*
 * Wires the confirm and close buttons of PreOrderGoodGiftDialog, found in the dialog window's
 * decor view, to that dialog's onClick, and detaches them again in unbind. No fields are bound
 * here, only these two click targets.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class PreOrderGoodGiftDialog_ViewBinding implements Unbinder {
  private PreOrderGoodGiftDialog target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View btConfirmView;
  private View ivCloseView;

  public PreOrderGoodGiftDialog_ViewBinding(PreOrderGoodGiftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreOrderGoodGiftDialog_ViewBinding(final PreOrderGoodGiftDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    btConfirmView = view;
    // Both buttons call the same handler, so the target's onClick has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PreOrderGoodGiftDialog target = this.target;
    // Guards against unbinding twice; the target is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
