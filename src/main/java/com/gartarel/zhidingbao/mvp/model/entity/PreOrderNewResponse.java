/*
 * Gson target for the pre-order settlement reply: totals and options as Strings, several item
 * lists reusing SearchGoodResponse.SearchGoodItem, coupon lists, and the allowed payment, shipping
 * and delivery choices. The nested types only hold data, so any arithmetic on the amounts happens
 * in callers after parsing the strings. Keys missing from the JSON leave fields null, or 0 for
 * order_item_count.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class PreOrderNewResponse extends BaseResponse
{

    /**
     * A separate type from PreOrderResponse.Freight despite identical fields, so values cannot be
     * assigned across the two without copying.
     */
    public static class Freight
    {
        public String fee;
        public String order_enabled_flag;
        public String order_amount;
    }
    /**
     * freight : {"fee":"xx.xx","order_enabled_flag":"BEYOND_MIN","order_amount":"xx.xx"}
     * ship_to_time_range : HH:MM~MM:HH
     * delivery_date : YYYY-MM-DD
     * payment_method : OFFLINE-COD
     * shipping_method : SCHEDULED
     * buy_item_list : [{"item_num":"300092","iid":"125","img":"img...","item_name":"百威啤酒","net_price":"3.54","quantity":"4","uom":"CASE","oos_flag":"N","amount":"12.23","item_id":"34"}]
     * ooq_list : [{"item_num":"300092","iid":"125","img":"img...","item_name":"百威啤酒","uom":"CASE","oos_flag":"N","amount":"12.23","item_id":"34"}]
     * oos_list : [{"item_num":"300092","iid":"125","img":"img...","item_name":"百威啤酒","uom":"CASE","oos_flag":"Y","amount":"12.23","item_id":"34"}]
     * freight_fee : XD订单运费
     * coupon_amount : xxx
     * amount_ar : xxx
     * item_amount_new : xxx
     * item_amount : xxx
     * order_amount : xxx
     */
    public String cart_need_reload_flag;
    public String ship_to_time_range;
    public String delivery_date;
    public String payment_method;
    public String shipping_method;
    public String freight_fee;
    public String general_coupon_num;
    public String restrict_coupon_num;
    public String coupon_amount;
    public String amount_ar;
    public String item_amount_new;
    public String item_amount;
    public String order_amount;
    public String pay_amount_local;
    public String discount_amount;
    public List<ReceiveAddreEntry> addr_list;
    public Freight freight;
    /**
     * Five lists share SearchGoodItem, so each element has the whole search-item field set even
     * when the reply fills only a few keys.
     */
    public List<SearchGoodResponse.SearchGoodItem> item_list;
    public List<SearchGoodResponse.SearchGoodItem> buy_item_list;
    public List<SearchGoodResponse.SearchGoodItem> ooq_list;
    public List<SearchGoodResponse.SearchGoodItem> ui_buy_item_list;
    public List<SearchGoodResponse.SearchGoodItem> oos_list;
    public String account_refund_balance;
    public String online_pay_flag;
    public float order_item_count;
    /**
     * The JSON key is get_item_list; Gson binds it here, so option_list never appears in the
     * reply.
     */
    @SerializedName("get_item_list")
    public List<PreOrderOptionItem> option_list;

    /**
     * One goods entry inside a PreOrderOptionItem; it repeats sub_dt_num and match_result from its
     * parent, and its quantities and prices stay unparsed strings.
     */
    public static class PreOrderOptionGoodItem
    {
        public String act_id;
        public String sub_dt_num;
        public String item_num;
        public String piece_bar_code_suffix5;
        public String get_item_type;//LEVEL,UOM
        public String get_item_key;
        public String get_item_ttl;
        public String match_result;


        public String item_img;
        public String item_name;
        public String uom;
        public String quantity;
        public String act_price_hash;
        public String unit_price;
        public String net_price;
        public String case_conversion_rate;
        public String case_uom;
        public String piece_conversion_rate;
        public String piece_uom;
        public String conversion_rate;
        public String min_order_quantity;
        public String piece_bar_code;

    }


    /**
     * All five fields also exist on PreOrderOptionGoodItem under the same names, so both types
     * read those keys alike.
     */
    public static class PreOrderOptionSubstituteItem
    {
        public String item_num;
        public String piece_bar_code;
        public String item_name;
        public String item_img;
        public String get_item_key;
    }
    /**
     * Groups goods entries under one promotion header through item_list; its discount_amount
     * string is not related to the top-level one by any code here.
     */
    public static class PreOrderOptionItem
    {
        public String discount_amount;
        public String prom_header_num;
        public String promotion_remark;
        public String promotion_type;//PROMOTION,ACTIVITY,EXCLUSIVE
        public String get_item_level;
        public String get_item_sets;
        public String sub_dt_num;
        public String match_result;

        public List<PreOrderOptionGoodItem> item_list;
    }


    /**
     * PaymentItem, ShipItem and DeleveryItem share code and text fields; only DeleveryItem adds
     * isChecked, which starts false.
     */
    public static class PaymentItem
    {
        public String code;
        public String text;
    }

    public static class ShipItem
    {
        public String code;
        public String text;
    }

    /**
     * Ties a share_amount string to an item through item_num and sub_dt_num.
     */
    public static class DiscountShareItem
    {
        public String item_num;
        public String sub_dt_num;
        public String share_amount;
    }
    public static class DeleveryItem
    {
        public String code;
        public String text;
        public boolean isChecked;
    }
    public List<CartPromResponse.CartPromDiscountItem> discount_list;
    /**
     * The four coupon lists split general from restricted and matched from unmatched;
     * general_coupon_num and restrict_coupon_num arrive as separate strings and nothing here ties
     * them to these list sizes.
     */
    public List<CouponEntry> unmatched_general_coupon_list;//不匹配的普通优惠券列表
    public List<CouponEntry> unmatched_restrict_coupon_list;//不匹配的特殊优惠券列表
    public List<CouponEntry> general_coupon_list;//普通优惠券列表
    public List<CouponEntry> restrict_coupon_list;//特殊优惠券列表
    public List<DiscountShareItem> discount_share_list;
    public List<PaymentItem> payment_method_list;//支持的支付方式列表
    public List<ShipItem> shipping_method_list;//支持的配送方式列表
    public List<DeleveryItem> xd_scheduled_delivery_list;//交货时间
    public String settlement_method_name;
    public String order_expire_hours;
    public String order_offline_pay_hours;


}
