/*
 * Binds CartQuotaLackDialog's list, its bt_contine button and its tv_num text into the dialog's
 * fields, and sends clicks on bt_back, bt_contine and iv_close to its onClick method. Only
 * bt_contine is both a field and a click target; bt_back is clickable but never stored in the
 * dialog. Unbind nulls the three fields, then removes the three listeners.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class CartQuotaLackDialog_ViewBinding implements Unbinder {
  private CartQuotaLackDialog target;

  private View viewBtBack;
  private View viewBtContine;
  private View viewIvClose;

  public CartQuotaLackDialog_ViewBinding(final CartQuotaLackDialog target, View source) {
    this.target = target;

    View view;
    target.rl_recycler = Utils.findRequiredViewAsType(source, com.gartarel.liduoquan.R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.bt_contine = Utils.findRequiredViewAsType(source, R.id.bt_contine, "field 'bt_contine'", Button.class);
    target.tv_num = Utils.findRequiredViewAsType(source, com.gartarel.liduoquan.R.id.tv_num, "field 'tv_num'", TextView.class);
    // Each listener captures the final target parameter. For the views to stop referring to the
    // dialog, unbind must clear the listeners as well as this.target.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_back, "method 'onClick'");
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_contine, "method 'onClick'");
    viewBtContine = view;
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
  }

  @Override
  public void unbind() {
    CartQuotaLackDialog target = this.target;
    // A second call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.bt_contine = null;
    target.tv_num = null;

    viewBtBack.setOnClickListener(null);
    viewBtBack = null;

    viewBtContine.setOnClickListener(null);
    viewBtContine = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
