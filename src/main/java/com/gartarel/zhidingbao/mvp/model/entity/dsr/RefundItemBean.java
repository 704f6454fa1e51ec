/*
 * Describes refundable sale lines and the requests built from them. RefundItemBean is one past
 * sale line with item, unit, quantity, warehouse, organisation, customer and price fields, and
 * ResponseResult returns these lines for a RequestParam of item_q, customer_num and date range.
 * There are two submit forms: SubmitParam, whose SubmitItemBean lines cite a source_bill_num, and
 * OtherSubmitParam, whose OtherItemBean lines carry price bounds plus organisation and salesrep
 * ids. SubmitResponse returns refund_list entries of refund_num and ta_ti.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class RefundItemBean implements Serializable {
    public String auto_bill_num;
    public String item_num;
    public String item_name;
    public String uom;
    public String case_uom;
    public String piece_uom;
    public String quantity;
    public String warehouse_num;
    public String warehouse_name;
    public String orgn_num;
    public String orgn_name;
    public String customer_num;
    public String customer_name;
    public String ta_ti;
    public String sub_dt_num;
    public String sale_date;
    public String warehouse_id;
    public String customer_id;
    public String orgn_id;
    public String case_conversion_rate;
    public String conversion_rate;
    public String piece_conversion_rate;
    public String piece_bar_code;
    /**
     * Every field here, quantities and prices included, is a string, so arithmetic needs a null
     * check and parsing first.
     */
    public String net_price_ti;


    public static class RequestParam {
        public String item_q;
        public String customer_num;
        public String date_end;
        public String date_start;
    }

    public static class ResponseResult extends BaseResponse {
        public List<RefundItemBean> data_list;
    }

    /**
     * Implements Serializable, and so do its SubmitItemBean lines, so the whole parameter set can
     * go through Java serialization provided the list implementation supports it.
     */
    public static class SubmitParam implements Serializable {
        public String warehouse_num;
        public String customer_name;
        public String customer_num;
        public String return_reason_num;
        public String comments;
        public List<SubmitItemBean> item_list;
    }

    /**
     * Unlike SubmitParam, this form adds warehouse_id, organisation and salesrep fields and uses
     * OtherItemBean lines, which have no source_bill_num.
     */
    public static class OtherSubmitParam implements Serializable {
        public String warehouse_id;
        public String warehouse_num;
        public String orgn_id;
        public String orgn_name;
        public String orgn_num;
        public String return_reason_num;
        public String comments;
        public List<OtherItemBean> item_list;
        public String customer_id;
        public String customer_num;
        public String customer_name;
        public String salesrep_id;
        public String salesrep_num;
        public String salesrep_name;
    }

    public static class SubmitItemBean implements Serializable {
        public String item_num;
        public String source_bill_num;
        public String uom;
        public String quantity;
        public String orgn_num;
        public String item_name;
        public String piece_bar_code;   // 零头UPC码
        public String net_price_ti;     // 零头售价
        public String  conversion_rate;  // 零头转换率
        public String ccd_group_num;    // 零头组合编号
        public String ccd_price_list_id;  // 零头价格表ID
        public String case_conversion_rate;  // 整箱转换率

        public String piece_price_ti_lp;
        /**
         * Starts true, but as a Boolean it may also be null, and unboxing a null into boolean
         * throws NullPointerException.
         */
        public Boolean is_select = true;
    }

    public static class OtherItemBean implements Serializable {
        public String item_id;
        public String item_num;
        public String piece_price_ti_lp;
        public String case_uom;
        public String uom;
        public String conversion_rate;  // 零头转换率
        public String quantity;
        public String net_price_ti;     // 零头售价
        public String item_name;
        public String piece_conversion_rate;
        public String ccd_group_num;    // 零头组合编号
        public String piece_bar_code;   // 零头UPC码
        public String case_price_ti;
        /**
         * Each price has string _min and _max partners, so comparing them needs parsing first,
         * because string order is not numeric order: "9" sorts after "10".
         */
        public String price_flag;
        public String case_price_ti_min;
        public String case_price_ti_max;
        public String piece_price_ti;
        public String piece_price_ti_min;
        public String piece_price_ti_max;
        public String case_conversion_rate; // 整箱转换率
        public String piece_uom;
        public String ccd_price_list_id;
        public Boolean is_select = true;
    }

    public static class SubmitResponse extends BaseResponse {
        public List<SubmitItemResponse> refund_list;
    }

    public static class SubmitItemResponse {
        public String ta_ti;
        public String refund_num;
    }
}
