/*
 * Wires the close icon and the confirm button of a ChooseConflictListDialog to its single onClick
 * handler with debounced listeners, and clears them on unbind. Each view is found in the dialog
 * window's decor view unless a root is passed in. The bind fails if either id is missing from that
 * view tree.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class ChooseConflictListDialog_ViewBinding implements Unbinder {
  private ChooseConflictListDialog target;

  private View viewIvClose;

  private View viewBtConfirm;

  public ChooseConflictListDialog_ViewBinding(ChooseConflictListDialog target) {
    // Binding this way needs the dialog's window, and so its decor view, to exist already.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseConflictListDialog_ViewBinding(final ChooseConflictListDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_confirm, "method 'onClick'");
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
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
