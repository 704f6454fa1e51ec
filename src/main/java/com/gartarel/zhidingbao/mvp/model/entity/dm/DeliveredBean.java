/*
 * Holds one delivered order as a flat record of public string fields plus two selection flags, and
 * nests the request and response shapes used to fetch such orders. ResultResponse returns a list
 * of DeliveredBean rows together with an order_cursor_id and an order_count. RequestParam has an
 * order_cursor_id field of its own, so a caller can send back the cursor from one response in the
 * next request. None of the types holds logic, and callers read and write every value directly.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dm;

import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry;
import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class DeliveredBean {
    /**
     * These boxed Booleans start as false rather than null, so a fresh instance reads as
     * unselected unless something later assigns null.
     */
    public Boolean is_select = false;
    public Boolean pay_select = false;
    public String pc_id;
    public String pc_num;
    public String order_id;
    public String order_num;
    public String delivery_jit_flag;
    public String sales_region_num;
    public String status;
    public String status_name;
    public String online_pay_flag;
    public String customer_name;
    public String customer_num;
    public String orgn_num;
    public String ship_to_location;
    public String order_datetime;
    public String delivery_name;
    public String delivery_date;
    public String amount;
    public String delivery_flag;
    public String order_date;
    public String status_pay;
    public String time_limit;
    public String time_remain;
    public String time_start;
    public String time_end;
    public String comments;
    public String settlement_method_my;
    public String settlement_method_my_name;
    public String amount_ar;
    public String freight_fee;
    public String cashback_amount;
    public String coupon_amount;
    public String avail_pay_amount;
    public String pay_amount;
    public String wms_status;
    public String wms_status_name;
    public String status_pay_name;
    public String expected_delivery_date;//预计到货时间
    public String sub_bill_type;//账单主类型：Sale:销售,Returned:退货

    public static class RequestParam {
        public String pc_num;
        public String order_ids;
        public String order_nums;
        public String order_status;
        public String order_cursor_id;
        public String status_pay;
        public String customer_num;
        public String customer_name;
        public String order_num;
        /**
         * days is a primitive int, so it reads 0 when unset, whereas every String field here reads
         * null.
         */
        public int days;
        public boolean is_auto_selected = false;
    }

    public static class ResultResponse extends BaseResponse {
        public String order_cursor_id;
        public String order_count;
        //订单集合
        public List<DeliveredBean> order_list;
        /**
         * The QR account rows reuse the nested type from SaleOrderEntry, so a change to that class
         * also changes this response's shape.
         */
        public List<SaleOrderEntry.QRAccount> qr_accounts;
        public String enable_part_pay;
    }
}
