/*
 * Models one goods line of an order detail, together with the submit and reply shapes around it.
 * ResponseResult returns the order header, coupons, promotions, get items and trace through
 * SalesOrderBean's nested types, and buy_item_list reuses XDDetailBean itself as the line type.
 * SubmitBean sends order_id, warehouse_id, comments and one SubmitItemBean per line.
 * TransformResult returns only auto_bill_num.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class XDDetailBean {
    /**仓商品*/
    public String item_num;
    public String item_id;
    public String item_name;
    public String piece_uom;
    public String quantity;
    public String uom;
    /**
     * Starts as the text "0" rather than null, so it reads as a zero quantity until it is set.
     */
    public String order_quantity = "0";
    public String piece_bar_code;

    public String case_uom;
    public String piece_price_ti;
    public String case_price_ti;
    public String piece_conversion_rate;
    public String case_conversion_rate;
    public String available_quantity;
    public String piece_quantity_shipped;
    /*商品实销数量*/
    public String xh_quantity;
    public String piece_quantity;

    public String ta_ti;

    /**
     * Boxed flag that starts at false.
     */
    public Boolean is_select = false;

    public String conversion_rate;
    public String amount_ar;

    public String coupon_amount;
    public String coupon_share_amount;
    public String cashback_amount;
    public String cashback_share_amount;
    public int uom_type;

    public String net_price_ti;




    public static class SubmitBean {
        public String order_id;
        public String warehouse_id;
        public String comments;
        public List<SubmitItemBean> item_list;
    }

    public static class SubmitItemBean {
        public String item_id;
        public String quantity;
        public String uom;

        public SubmitItemBean(String item_id, String quantity, String uom) {
            this.item_id = item_id;
            this.quantity = quantity;
            this.uom = uom;
        }

        /**
         * The empty constructor leaves item_id, quantity and uom null.
         */
        public SubmitItemBean() {

        }
    }



    public static class ResponseResult extends BaseResponse {
        public SalesOrderBean order;
        public List<SalesOrderBean.CouponBean> coupon_list;
        public List<SalesOrderBean.PromotionBean> promotion_list;
        public List<XDDetailBean> buy_item_list;
        public List<SalesOrderBean.GetItemBean> get_item_list;
        public List<SalesOrderBean.TraceBean> trace_list;
    }

    public static class TransformResult extends BaseResponse {
        public String auto_bill_num;
    }
}
