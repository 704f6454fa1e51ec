/*
 * Payment details of an order on top of BaseResponse fields: several amount strings, a
 * part-payment switch with a minimum request amount, the request id, and the coupons that can be
 * applied.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class OrderPayEntry extends BaseResponse {
    public String status_name;
    public String req_id;
    public String order_id;
    public String order_num;
    public String pay_amount;
    public String on_pay_amount; // 线上支付金额
    public String ar_amount;
    public String paid_amount;
    public String amount_ar;
    public String pay_flag;
    public String req_amount;
    public String enable_part_pay;
    public String req_amount_min;

    // 可用优惠券列表
    public List<CouponEntry> coupon_list;
}
