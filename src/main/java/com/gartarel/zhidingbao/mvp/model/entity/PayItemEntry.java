package com.gartarel.zhidingbao.mvp.model.entity;

import java.util.List;

/**
 * One payment request on an order, with every value carried as a String.
 */
public class PayItemEntry {

    public String req_id; //请求支付id
    public String ips_bill_no; // IPS支付系统返回的交易号
    public String ips_bill_time; //IPS支付成功时间
    public String ips_bill_time2; //IPS账单时间
    public String req_date; // 请求支付的时间（ui 显示），无值则正单没有线上支付记录
    public String req_amount; //	 NUMBER	请求支付的金额
    /**
     * State codes are Strings, so compare with equals.
     */
    public String req_state; // 请求支付状态 （10-待提交，11-已提交待审核，60-已支付，61-支付失败，62-已取消）
    public String pay_type; //  PAY_TYPE_CASH:现金; PAY_TYPE_QR 12:线上支付(以前); PAY_TYPE_ONLINE 13:线上支付现在
    public String amount_ar; //账期支付
    public String coupon_amount; //优惠券支付
    public String coupon_flag;  // 优惠券标识： Y/N

    public String order_id;
    public String order_num;
    public String coupon_num;

    public String sub_dt_num;

    /**
     * Unlike the other responses, this does not extend BaseResponse and carries only pay_list.
     */
    public static class PayItemEntryResponse {
        public List<PayItemEntry> pay_list;
    }

}
