/*
 * Connects a bundled-product row's views to its holder. Six required views are found, cast, and
 * given click listeners that all forward to the holder's onClickViews. Six optional views are only
 * looked up and may be null. The clickable views are also kept in this binding's viewNN fields, so
 * unbind can detach the listeners after nulling the holder's twelve fields. Unbind runs only once,
 * and compared with the regular product binding, this one binds no spec, promotion, unit layout,
 * icon or date views.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

/** @Description: 套装商品 */
public final class SetItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a second unbind finds null and throws.
   */
  private SetItemViewHolder target;

  /**
   * Each of the six viewNN fields holds one clickable view, so unbind can remove its listener
   * after the holder's fields are cleared.
   */
  private View view85;

  private View view83;

  private View view87;

  private View view86;

  private View view84;

  private View view88;

  /**
   * Required lookups throw when an id is missing, so the set-item layout must contain all six
   * clickable ids, while the six optional views may be absent.
   */
  public SetItemViewHolder_ViewBinding(final SetItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The found view is cast to LinearLayout for the holder field, and the same object then
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.layout_checked, "method 'onClickViews'");
    target.layout_checked = Utils.castView(view, R.id.layout_checked, "field 'layout_checked'", LinearLayout.class);
    view85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.ll_content, "method 'onClickViews'");
    target.ll_content = Utils.castView(view, com.gartarel.liduoquan.R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // cb_checked is only looked up and gets no listener here; it is null if the layout lacks it.
    target.cb_checked =
        Utils.findOptionalViewAsType(source, com.gartarel.liduoquan.R.id.cb_checked, "field 'cb_checked'", CheckBox.class);
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.iv_image, "method 'onClickViews'");
    target.iv_image = Utils.castView(view, com.gartarel.liduoquan.R.id.iv_image, "field 'iv_image'", ImageView.class);
    view87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.tv_good_name =
        Utils.findOptionalViewAsType(source, com.gartarel.liduoquan.R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_good_number =
        Utils.findOptionalViewAsType(source, com.gartarel.liduoquan.R.id.tv_good_number, "field 'tv_good_number'", TextView.class);
    target.tv_aq =
        Utils.findOptionalViewAsType(source, R.id.tv_aq, "field 'tv_aq'", TextView.class);
    target.tv_price =
        Utils.findOptionalViewAsType(source, com.gartarel.liduoquan.R.id.tv_price, "field 'tv_price'", TextView.class);
    // bt_sub is kept in view84, and tv_good_quantity and bt_add in view86 and view88. Unbind
    // detaches listeners through these fields, so each must hold the view that got the listener.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_sub, "method 'onClickViews'");
    target.bt_sub = Utils.castView(view, com.gartarel.liduoquan.R.id.bt_sub, "field 'bt_sub'", Button.class);
    view84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_good_quantity, "method 'onClickViews'");
    target.tv_good_quantity = Utils.castView(view, com.gartarel.liduoquan.R.id.tv_good_quantity, "field 'tv_good_quantity'", TextView.class);
    view86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_add, "method 'onClickViews'");
    target.bt_add = Utils.castView(view, com.gartarel.liduoquan.R.id.bt_add, "field 'bt_add'", Button.class);
    view88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.tv_good_unit =
        Utils.findOptionalViewAsType(source, com.gartarel.liduoquan.R.id.tv_good_unit, "field 'tv_good_unit'", TextView.class);
  }

  /**
   * Nulls the target before anything else, so a repeat call throws; the twelve holder fields are
   * then cleared.
   */
  @Override
  public void unbind() {
    SetItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_checked = null;
    target.ll_content = null;
    target.cb_checked = null;
    target.iv_image = null;
    target.tv_good_name = null;
    target.tv_good_number = null;
    target.tv_aq = null;
    target.tv_price = null;
    target.bt_sub = null;
    target.tv_good_quantity = null;
    target.bt_add = null;
    target.tv_good_unit = null;

    // Removing each listener drops its captured reference to the holder, so the row's views no
    // longer keep the holder reachable.
    view85.setOnClickListener(null);
    view85 = null;
    view83.setOnClickListener(null);
    view83 = null;
    view87.setOnClickListener(null);
    view87 = null;
    view84.setOnClickListener(null);
    view84 = null;
    view86.setOnClickListener(null);
    view86 = null;
    view88.setOnClickListener(null);
    view88 = null;
  }
}
