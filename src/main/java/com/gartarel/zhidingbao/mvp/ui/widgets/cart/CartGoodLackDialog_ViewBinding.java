/*
 * Fills five view fields of CartGoodLackDialog from the layout: a RecyclerView, three buttons and
 * a count TextView. It also routes clicks on bt_back, bt_contine_kc, bt_contine_yd and iv_close to
 * the dialog's single onClick method. These fields are written straight into the dialog, so they
 * hold views only between this constructor and unbind. Unbind sets the fields back to null before
 * removing the click listeners.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class CartGoodLackDialog_ViewBinding implements Unbinder {
  private CartGoodLackDialog target;

  private View viewBtBack;
  private View viewBtContineKc;
  private View viewBtContineYd;
  private View viewIvClose;

  public CartGoodLackDialog_ViewBinding(final CartGoodLackDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, and throws IllegalStateException if the id is missing or
    // the view is not of the named class.
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    target.bt_back = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'bt_back'", Button.class);
    target.bt_contine_yd = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.bt_contine_yd, "field 'bt_contine_yd'", Button.class);
    target.bt_contine_kc = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.bt_contine_kc, "field 'bt_contine_kc'", Button.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // bt_back is looked up a second time for its click listener. The lookup uses the same id and
    // root, so it finds the view already stored in target.bt_back.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onClick'");
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.bt_contine_kc, "method 'onClick'");
    viewBtContineKc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.bt_contine_yd, "method 'onClick'");
    viewBtContineYd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    CartGoodLackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this step the dialog's view fields are null, so code that touches them after unbind
    // must check for that.
    target.rl_recycler = null;
    target.bt_back = null;
    target.bt_contine_yd = null;
    target.bt_contine_kc = null;
    target.tv_num = null;

    viewBtBack.setOnClickListener(null);
    viewBtBack = null;

    viewBtContineKc.setOnClickListener(null);
    viewBtContineKc = null;

    viewBtContineYd.setOnClickListener(null);
    viewBtContineYd = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
