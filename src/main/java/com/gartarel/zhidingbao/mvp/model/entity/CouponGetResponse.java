/*
 * Extends BaseResponse with the single String coupon_num.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

public class CouponGetResponse extends BaseResponse {
    public String coupon_num;

}
