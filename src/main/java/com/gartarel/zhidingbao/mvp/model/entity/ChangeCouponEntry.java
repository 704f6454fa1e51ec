/*
 * Extends BaseResponse with two String amounts: amount_ar and coupon_amount.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

public class ChangeCouponEntry extends BaseResponse {
    public String amount_ar;
    public String coupon_amount;

}
