/*
 * Gson-mapped detail of one sales order, where the class itself is the response. It holds lists
 * for the order header, bought items, status trace, get items, promotions and coupons. Every value
 * is a string, so amounts, quantities and dates must be parsed before doing arithmetic or
 * comparisons. OrderGetItem can hold child rows of its own type through itemList.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SaleOrderBean extends BaseResponse {

    /**
     * order maps a JSON array, so the header fields arrive as list elements, and the field stays
     * null when the key is absent.
     */
    public List<OrderInfo> order;
    public List<OrderBuyItem> buy_item_list;
    public List<OrderTrace> trace_list;
    public List<OrderGetItem> get_item_list;
    public List<OrderPromotion> promotion_list;
    public List<OrderCoupon> coupon_list;

    public static class OrderInfo {
        public String amount;
        public String amount_ar;
        public String case_quantity;
        public String cashback_amount;
        public String comments;
        public String coupon_amount;
        public String creation_date;
        public String credit_balance;
        public String credit_limit;
        public String custom_bill_num;
        public String customer_name;
        public String customer_num;
        public String due_days;
        public String hold_reason;
        public String order_num;
        public String order_source;
        public String order_source_name;
        public String overdue_days;
        public String paid_amount;
        public String pay_flag;
        public String paymnt_method;
        public String piece_quantity;
        public String print_flag;
        public String salesrep_name;
        public String salesrep_num;
        public String ship_to_location;
        public String shipping_method;
        public String status;
        public String status_as;
        public String status_as_name;
        public String status_name;
        public String warehouse_name;
        public String warehouse_num;
    }

    public static class OrderGetItem {

        public String conversion_rate;
        /**
         * This field is recursive because the children use the same type. Code that walks it must
         * stop at rows whose itemList is null or empty.
         */
        public List<OrderGetItem> itemList;
        public String item_name;
        public String item_num;
        public String piece_bar_code;
        public String prom_header_num;
        public String promotion_activity_num;
        public String promotion_remark;
        public String promotion_type;
        public String quantity;
        public String uom;
        public String warehouse_name;
        public String warehouse_num;
    }

    /**
     * Price, quantity and shared cashback or coupon amounts are all kept as the strings that were
     * sent.
     */
    public static class OrderBuyItem {

        public String cashback_share_amount;
        public String conversion_rate;
        public String coupon_share_amount;  //优惠券分摊
        public String item_id;
        public String item_name;
        public String item_num;
        public String net_price_ti;
        public String order_quantity;
        public String piece_bar_code;
        public String quantity;
        public String ta_ti;
        public String uom;
    }

    /**
     * One status-trace entry, holding retcode and retmsg as returned, who created it and when, and
     * statement_name next to statement_name_zh.
     */
    public static class OrderTrace {

        public String created_name;
        public String creation_date;
        public String retcode;
        public String retmsg;
        public String statement_name;
        public String statement_name_zh;
    }

    /**
     * Promotion applied to the order, with its cashback amount and type code and the type name for
     * display.
     */
    public static class OrderPromotion {

        public String cashback_amount;
        public String prom_header_num;
        public String promotion_activity_num;
        public String promotion_remark;
        public String promotion_scene;
        public String promotion_type;
        public String promotion_type_name;
    }

    /**
     * Coupon used on the order, with its face amount in coupon_amount and the part allotted here
     * in share_amount.
     */
    public static class OrderCoupon {
        public String coupon_amount;
        public String coupon_header_name;
        public String coupon_num;
        public String item_scope;
        public String item_scope_name;
        public String share_amount;
    }
}
