/*
 * Connects a regular product row's views to its holder. Nine required views are found, cast where
 * the holder needs a type, and given debouncing click listeners that all forward to the holder's
 * onClickViews. Nine optional views are only looked up and may stay null. Unbind nulls all
 * eighteen holder fields, detaches the nine listeners through views kept in this binding, and may
 * run only once.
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

/** @Description: 常规商品 */
public final class NormalItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; finding null here is how a repeated
   * unbind is detected and rejected.
   */
  private NormalItemViewHolder target;

  /**
   * Each viewNN field keeps one clickable view, so unbind can detach its listener even after the
   * holder's own view fields have been nulled.
   */
  private View view85;

  private View view83;

  private View view87;

  private View view86;

  private View view88;

  private View view90;

  private View view89;

  private View view91;

  private View view92;

  /**
   * Needs the inflated item root as source. Required lookups throw IllegalStateException when an
   * id is missing, while optional ones return null, so a layout without any one of the nine
   * clickable ids fails here rather than later.
   */
  public NormalItemViewHolder_ViewBinding(final NormalItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The one found view serves two purposes. castView stores it in the holder as a LinearLayout
    // and throws if its type differs, and the same reference then receives the listener.
    view = Utils.findRequiredView(source, R.id.layout_checked, "method 'onClickViews'");
    target.layout_checked = Utils.castView(view, R.id.layout_checked, "field 'layout_checked'", LinearLayout.class);
    view85 = view;
    // All nine listeners pass the tapped view itself to onClickViews, so that single method must
    // tell the controls apart by the view it receives.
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
    // cb_checked is optional and gets no listener here; it is null when the layout has no view
    // with this id.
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
    // tv_choose_sprec is stored as a LinearLayout, while tv_choose_sprec_1 below is a TextView.
    // Any view under this id that is not a LinearLayout makes castView throw.
    view = Utils.findRequiredView(source, R.id.tv_choose_sprec, "method 'onClickViews'");
    target.tv_choose_sprec = Utils.castView(view, R.id.tv_choose_sprec, "field 'tv_choose_sprec'", LinearLayout.class);
    view86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.tv_choose_sprec_1 =
        Utils.findOptionalViewAsType(source, R.id.tv_choose_sprec_1, "field 'tv_choose_sprec_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_prom, "method 'onClickViews'");
    target.tv_choose_prom = Utils.castView(view, R.id.tv_choose_prom, "field 'tv_choose_prom'", TextView.class);
    view88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.tv_aq =
        Utils.findOptionalViewAsType(source, R.id.tv_aq, "field 'tv_aq'", TextView.class);
    target.tv_price =
        Utils.findOptionalViewAsType(source, com.gartarel.liduoquan.R.id.tv_price, "field 'tv_price'", TextView.class);
    // bt_sub, tv_good_quantity and bt_add are each required and clickable, and they report to the
    // same onClickViews as the other controls.
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_sub, "method 'onClickViews'");
    target.bt_sub = Utils.castView(view, com.gartarel.liduoquan.R.id.bt_sub, "field 'bt_sub'", Button.class);
    view90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.tv_good_quantity, "method 'onClickViews'");
    target.tv_good_quantity = Utils.castView(view, com.gartarel.liduoquan.R.id.tv_good_quantity, "field 'tv_good_quantity'", TextView.class);
    view89 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gartarel.liduoquan.R.id.bt_add, "method 'onClickViews'");
    target.bt_add = Utils.castView(view, com.gartarel.liduoquan.R.id.bt_add, "field 'bt_add'", Button.class);
    view91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_good_unit, "method 'onClickViews'");
    target.layout_good_unit = Utils.castView(view, R.id.layout_good_unit, "field 'layout_good_unit'", LinearLayout.class);
    view92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The last three lookups are optional, so a row whose layout omits tv_good_unit, iv_uom_icon
    // or tv_prod_date still binds, with those fields null.
    target.tv_good_unit =
        Utils.findOptionalViewAsType(source, com.gartarel.liduoquan.R.id.tv_good_unit, "field 'tv_good_unit'", TextView.class);
    target.iv_uom_icon =
        Utils.findOptionalViewAsType(source, R.id.iv_uom_icon, "field 'iv_uom_icon'", ImageView.class);
    target.tv_prod_date =
        Utils.findOptionalViewAsType(source, com.gartarel.liduoquan.R.id.tv_prod_date, "field 'tv_prod_date'", TextView.class);
  }

  /**
   * Nulls the target before touching anything, so a second call throws instead of repeating the
   * work. The holder's eighteen view fields are then released.
   */
  @Override
  public void unbind() {
    NormalItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_checked = null;
    target.ll_content = null;
    target.cb_checked = null;
    target.iv_image = null;
    target.tv_good_name = null;
    target.tv_good_number = null;
    target.tv_choose_sprec = null;
    target.tv_choose_sprec_1 = null;
    target.tv_choose_prom = null;
    target.tv_aq = null;
    target.tv_price = null;
    target.bt_sub = null;
    target.tv_good_quantity = null;
    target.bt_add = null;
    target.layout_good_unit = null;
    target.tv_good_unit = null;
    target.iv_uom_icon = null;
    target.tv_prod_date = null;

    // Listeners are removed through this binding's own references, not through the holder fields
    // cleared above. This also drops each listener's captured reference to the holder.
    view85.setOnClickListener(null);
    view85 = null;
    view83.setOnClickListener(null);
    view83 = null;
    view87.setOnClickListener(null);
    view87 = null;
    view86.setOnClickListener(null);
    view86 = null;
    view88.setOnClickListener(null);
    view88 = null;
    view90.setOnClickListener(null);
    view90 = null;
    view89.setOnClickListener(null);
    view89 = null;
    view91.setOnClickListener(null);
    view91 = null;
    view92.setOnClickListener(null);
    view92 = null;
  }
}
