/*
 * Attaches debounced click listeners to iv_image, iv_close and bt_confirm in
 * ChooseSpecificationDialog's layout, and removes them on unbind. Each listener forwards the
 * tapped view to the dialog's onClick. No views are stored in the dialog itself; the three fields
 * here are kept only so unbind can reach the views again.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ChooseSpecificationDialog_ViewBinding implements Unbinder {
  private ChooseSpecificationDialog target;

  private View viewIvImage;
  private View viewIvClose;
  private View viewBtConfirm;

  public ChooseSpecificationDialog_ViewBinding(final ChooseSpecificationDialog target, View source) {
    this.target = target;

    View view;
    // A missing id stops binding with IllegalStateException, so all three views must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'onClick'");
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSpecificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvImage.setOnClickListener(null);
    viewIvImage = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
