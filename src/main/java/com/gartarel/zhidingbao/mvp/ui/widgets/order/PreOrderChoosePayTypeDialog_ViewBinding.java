/*
 * Binds the payment dialog's rl_recycler field to the view with that id, found in the dialog
 * window's decor view, and fails at bind time if the layout lacks it. unbind clears the field and
 * throws if called a second time.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public class PreOrderChoosePayTypeDialog_ViewBinding implements Unbinder {
  private PreOrderChoosePayTypeDialog target;

  public PreOrderChoosePayTypeDialog_ViewBinding(PreOrderChoosePayTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreOrderChoosePayTypeDialog_ViewBinding(PreOrderChoosePayTypeDialog target, View source) {
    this.target = target;

    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreOrderChoosePayTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
  }
}
