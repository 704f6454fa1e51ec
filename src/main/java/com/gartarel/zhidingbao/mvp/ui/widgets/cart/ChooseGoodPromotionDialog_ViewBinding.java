/*
 * Binds the product image, title, bar code, price and promotion list of ChooseGoodPromotionDialog
 * into the dialog's fields. It also routes clicks on bt_confirm, iv_close and iv_image to the
 * dialog's onClick method. The listeners pass on the tapped view, so the one handler receives
 * whichever of the three was pressed. Unbind clears the five fields first, then the three
 * listeners.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ChooseGoodPromotionDialog_ViewBinding implements Unbinder {
  private ChooseGoodPromotionDialog target;

  private View viewBtConfirm;
  private View viewIvClose;
  private View viewIvImage;

  public ChooseGoodPromotionDialog_ViewBinding(final ChooseGoodPromotionDialog target, View source) {
    this.target = target;

    View view;
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_bar_code = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tv_bar_code'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    viewBtConfirm = view;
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
    // iv_image is both a bound field and a click target; this lookup finds the same view as
    // target.iv_image.
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'onClick'");
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseGoodPromotionDialog target = this.target;
    // target is read and nulled before anything else, so a repeated call throws
    // IllegalStateException rather than working on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.tv_bar_code = null;
    target.tv_price = null;
    target.rl_recycler = null;

    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
  }
}
