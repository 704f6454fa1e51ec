/*
 * Wires a cart header holder's fields to views under the given root and routes clicks on the
 * checked-all and promo views to the holder's onClickViews. Those two views are also kept here so
 * unbind can detach their listeners after clearing the holder's fields. Unbind must run once, and
 * a second call throws.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class CartHeaderViewHolder_ViewBinding implements Unbinder {
  private CartHeaderViewHolder target;

  /**
   * Kept only so unbind can remove its click listener. It is the same view stored in
   * layout_checked_all.
   */
  private View checkedAllView;

  /**
   * The promo click target is not stored on the holder, so this is the only reference used to
   * detach its listener.
   */
  private View promoView;

  public CartHeaderViewHolder_ViewBinding(final CartHeaderViewHolder target, View source) {
    this.target = target;

    target.layout_row = Utils.findOptionalViewAsType(source, R.id.layout_row, "field 'layout_row'", LinearLayout.class);
    View view;
    // This lookup is required: a missing view fails here, unlike the optional lookups, which leave
    // their fields null.
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_checked_all, "method 'onClickViews'");
    target.layout_checked_all = Utils.castView(view, com.gartarel.zhidingbao.R.id.layout_checked_all, "field 'layout_checked_all'", LinearLayout.class);
    checkedAllView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so a quick double tap reaches onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.cb_checked = Utils.findOptionalViewAsType(source, R.id.cb_checked, "field 'cb_checked'", CheckBox.class);
    target.tv_prompt_title = Utils.findOptionalViewAsType(source, com.gartarel.zhidingbao.R.id.tv_prompt_title, "field 'tv_prompt_title'", TextView.class);
    target.tv_prompt_title_1 = Utils.findOptionalViewAsType(source, com.gartarel.zhidingbao.R.id.tv_prompt_title_1, "field 'tv_prompt_title_1'", TextView.class);
    target.layout_promo_msg = Utils.findOptionalViewAsType(source, com.gartarel.zhidingbao.R.id.layout_promo_msg, "field 'layout_promo_msg'", LinearLayout.class);
    target.tv_promotion_explain = Utils.findOptionalViewAsType(source, com.gartarel.zhidingbao.R.id.tv_promotion_explain, "field 'tv_promotion_explain'", TextView.class);
    target.tv_coudan = Utils.findOptionalViewAsType(source, com.gartarel.zhidingbao.R.id.tv_coudan, "field 'tv_coudan'", TextView.class);
    view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.layout_promo, "method 'onClickViews'");
    promoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_row = null;
    target.layout_checked_all = null;
    target.cb_checked = null;
    target.tv_prompt_title = null;
    target.tv_prompt_title_1 = null;
    target.layout_promo_msg = null;
    target.tv_promotion_explain = null;
    target.tv_coudan = null;

    // Detaching the listeners releases the anonymous classes, which hold the target captured in
    // the constructor.
    checkedAllView.setOnClickListener(null);
    checkedAllView = null;
    promoView.setOnClickListener(null);
    promoView = null;
  }
}
