/*
 * Binds a cart item header holder's two clickable views and one optional layout, sending both
 * clicks to the holder's onClickViews. The clickable views are also kept in this object so unbind
 * can detach their listeners after clearing the holder's fields.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public final class CartItemHeaderViewHolder_ViewBinding implements Unbinder {
  private CartItemHeaderViewHolder target;

  private View tvPromManageView;

  private View tvItemLocationView;

  public CartItemHeaderViewHolder_ViewBinding(final CartItemHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Both clickable views are required, so a layout missing either one fails during construction
    // rather than later.
    view = Utils.findRequiredView(source, R.id.tv_prom_manage, "method 'onClickViews'");
    target.tv_prom_manage = Utils.castView(view, R.id.tv_prom_manage, "field 'tv_prom_manage'", TextView.class);
    tvPromManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_location, "method 'onClickViews'");
    // The view under this id must be a LinearLayout, or castView throws.
    target.tv_item_location = Utils.castView(view, R.id.tv_item_location, "field 'tv_item_location'", LinearLayout.class);
    tvItemLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.layout_tool = Utils.findOptionalViewAsType(source, R.id.layout_tool, "field 'layout_tool'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartItemHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_prom_manage = null;
    target.tv_item_location = null;
    target.layout_tool = null;

    // Clearing the listeners releases the anonymous listeners, which hold the holder captured in
    // the constructor.
    tvPromManageView.setOnClickListener(null);
    tvPromManageView = null;
    tvItemLocationView.setOnClickListener(null);
    tvItemLocationView = null;
  }
}
