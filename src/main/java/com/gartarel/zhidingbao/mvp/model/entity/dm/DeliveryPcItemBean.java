/*
 * Describes one order row inside a pc entry, with its amounts, statuses and selection flags.
 * ResponseResult wraps a list of these rows with an order count, and RequestParam narrows the
 * query by pc_num, delivery_flag, customer_hash and customer_num. The row fields largely mirror
 * DeliveredBean, but the two are separate types, so a change to one is not picked up by the other.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dm;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class DeliveryPcItemBean {
    /**
     * Both selection flags start at false rather than null.
     */
    public Boolean is_select = false;
    public Boolean pay_select = false;
    public String pc_id;
    public String pc_num;
    public String order_id;
    public String order_num;
    public String delivery_jit_flag;
    public String status;
    public String status_name;
    public String customer_name;
    public String customer_num;
    public String ship_to_location;
    public String order_datetime;
    public String delivery_name;
    public String delivery_date;
    public String expected_delivery_date;
    /**
     * Amounts are strings, so any sum or comparison has to parse them first and deal with null or
     * non-numeric text.
     */
    public String amount;
    public String delivery_flag;
    public String order_date;
    public String status_pay;
    public String time_limit;
    public String time_remain;
    public String time_start;
    public String time_end;
    public String comments;
    public String amount_ar;//使用帮扶金额
    public String freight_fee;//运费
    public String cashback_amount;//减去返现金额
    public String coupon_amount;//减去优惠券金额
    public String avail_pay_amount;//可支付金额
    public String pay_amount;//应付金额
    public String source_header_type;//订单来源：SHOP_ASSISTANT：店助,BM：业务,ECSHOP：小程序,DSM：客户端
    public String wms_status;//出库状态：FINISH:已出库,其他:未出库
    public String wms_status_name;//出库状态名称
    public String status_pay_name;
    public String settlement_method_my;//结算方式
    public String settlement_method_my_name;//结算方式

    public static class RequestParam {
        public String pc_num;
        public String delivery_flag;
        public String customer_hash;
        public String customer_num;
    }

    public static class ResponseResult extends BaseResponse {
        public String order_count;
        public List<DeliveryPcItemBean> order_list;
    }
}
