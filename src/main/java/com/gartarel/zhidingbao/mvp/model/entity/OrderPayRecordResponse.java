/*
 * Payment requests made against an order, each with its id, amount, display date, payment type and
 * the bill number and times returned by the IPS payment system.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class OrderPayRecordResponse extends BaseResponse {
    public List<OrderPayRecordItem> pay_list;

    public static class OrderPayRecordItem {
        public String req_id; //请求支付id
        public String req_amount; //请求支付金额
        public String req_date; //请求支付时间（UI 显示）
        public String ips_bill_no; //IPS支付系统返回的交易号
        public String ips_bill_time; //IPS支付成功时间
        public String pay_type; //请求支付类型（方式），如余额、账期、线上

        //修改支付状态，请求支付参数
        public String ips_bill_time2;

    }

}
