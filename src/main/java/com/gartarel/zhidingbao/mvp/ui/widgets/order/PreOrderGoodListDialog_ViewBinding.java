/*
 * Fills three fields of the goods list dialog (rl_recycler, tv_name, tv_good_number) with typed
 * views from source. Taps on the close icon go to the dialog's onClick(View) through a debounced
 * listener. Ids come from the imported R, except the close icon, which is read from
 * com.gartarel.zhidingbao.R. unbind, permitted once, nulls the three dialog fields and removes the
 * close listener.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class PreOrderGoodListDialog_ViewBinding implements Unbinder {
  private PreOrderGoodListDialog target;

  private View viewIvClose;

  public PreOrderGoodListDialog_ViewBinding(final PreOrderGoodListDialog target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws at bind time if the id is missing or the view is not of the
    // requested class.
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_good_number = Utils.findRequiredViewAsType(source, R.id.tv_good_number, "field 'tv_good_number'", TextView.class);
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.iv_close, "method 'onClick'");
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
    PreOrderGoodListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.tv_name = null;
    target.tv_good_number = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
