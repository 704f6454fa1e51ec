/*
 * Wires PreOrderPayCouponInfoView to its layout. The constructor looks up the two label TextViews
 * and the two clickable rows inside the source view, then routes clicks on both rows to
 * onClickViews; unbind undoes this. The one-argument constructor uses the view itself as the
 * lookup root, which matches ButterKnife.bind(view) in the view's constructor.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.zhidingbao.R;

public class PreOrderPayCouponInfoView_ViewBinding implements Unbinder {
  private PreOrderPayCouponInfoView target;

  private View commonCouponView;
  private View limitCouponView;

  public PreOrderPayCouponInfoView_ViewBinding(PreOrderPayCouponInfoView target) {
    this(target, target);
  }

  public PreOrderPayCouponInfoView_ViewBinding(final PreOrderPayCouponInfoView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or has
    // another type.
    target.tv_coupon_nomal = Utils.findRequiredViewAsType(source, R.id.tv_coupon_nomal, "field 'tv_coupon_nomal'", TextView.class);
    target.tv_coupon_limit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit, "field 'tv_coupon_limit'", TextView.class);
    commonCouponView = Utils.findRequiredView(source, R.id.ll_coupon_common, "method 'onClickViews'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap opens one dialog.
    commonCouponView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    limitCouponView = Utils.findRequiredView(source, R.id.ll_coupon_limit, "method 'onClickViews'");
    limitCouponView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreOrderPayCouponInfoView target = this.target;
    // A second unbind throws. The fields and listeners are cleared so the rows no longer call into
    // the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coupon_nomal = null;
    target.tv_coupon_limit = null;

    commonCouponView.setOnClickListener(null);
    commonCouponView = null;
    limitCouponView.setOnClickListener(null);
    limitCouponView = null;
  }
}
