/*
 * Callback pair for choosing coupons: either a single common coupon or a list of limit coupons.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry;

import java.util.List;

public interface IOnOrderChooseCouponListener {

    void onChooseCommonCoupon(CouponEntry entry);

    void onChooseLimitCoupon(List<CouponEntry> items);

}
