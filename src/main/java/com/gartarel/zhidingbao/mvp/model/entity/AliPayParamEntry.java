/*
 * Extends BaseResponse with two String fields for Alipay payment data: qr_code and order_str.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

public class AliPayParamEntry extends BaseResponse {
    public String qr_code;
    public String order_str;
}
