/*
 * Binds PreOrderPayAmontInfoView's fields to the views in its inflated layout, and clears them
 * again on unbind. The constructor looks up each view by id in the source view and assigns it with
 * the field's type. Like the view's @BindView annotations, it uses ids from both R classes. unbind
 * nulls the same fields and can run only once for each binding.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public class PreOrderPayAmontInfoView_ViewBinding implements Unbinder {
  private PreOrderPayAmontInfoView target;

  public PreOrderPayAmontInfoView_ViewBinding(PreOrderPayAmontInfoView target) {
    // With one argument, the view is both the object whose fields are set and the root searched
    // for the ids.
    this(target, target);
  }

  public PreOrderPayAmontInfoView_ViewBinding(PreOrderPayAmontInfoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view has another type,
    // so the layout must contain every one of these ids with a matching type.
    target.tv_price_total = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
    target.tv_logist_fee = Utils.findRequiredViewAsType(source, R.id.tv_logist_fee, "field 'tv_logist_fee'", TextView.class);
    target.tv_price_sub = Utils.findRequiredViewAsType(source, R.id.tv_price_sub, "field 'tv_price_sub'", TextView.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.tv_team_pay_notice_1 = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.tv_team_pay_notice_1, "field 'tv_team_pay_notice_1'", TextView.class);

    target.ll_refund_balance = Utils.findRequiredViewAsType(source, R.id.ll_refund_balance, "field 'll_refund_balance'", LinearLayout.class);
    target.tv_refund_balance = Utils.findRequiredViewAsType(source, R.id.tv_refund_balance, "field 'tv_refund_balance'", TextView.class);
    target.sc_use_refund_balance = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.sc_use_refund_balance, "field 'sc_use_refund_balance'", CheckBox.class);
    target.tv_refund_balance_notice = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.tv_refund_balance_notice, "field 'tv_refund_balance_notice'", TextView.class);
  }

  @Override
  public void unbind() {
    PreOrderPayAmontInfoView target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price_total = null;
    target.tv_logist_fee = null;
    target.tv_price_sub = null;
    target.tv_coupon_price = null;
    target.tv_team_pay_notice_1 = null;

    target.ll_refund_balance = null;
    target.tv_refund_balance = null;
    target.sc_use_refund_balance = null;
    target.tv_refund_balance_notice = null;
  }
}
