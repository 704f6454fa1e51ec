/*
 * Pre-order reply carrying freight, a cart_calc_token string, matched promotions and item lists
 * reused from SearchGoodResponse; its Freight is distinct from PreOrderNewResponse.Freight.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class PreOrderResponse extends BaseResponse
{
    public static class Freight
    {
        public String fee;
        public String order_enabled_flag;
        public String order_amount;
    }

    public String freight_fee;
    public String cart_calc_token;
    public List<MatchedOrderItem> matched;
    public Freight freight;
    public List<SearchGoodResponse.SearchGoodItem> item_list;
    public List<SearchGoodResponse.SearchGoodItem> oos_list;


    /**
     * One matched promotion; itemDiscountList is camelCase, so its JSON key must be spelled the
     * same way for Gson to fill it.
     */
    public static class MatchedOrderItem
    {
        public String exclusives;
        public String prom_header_id;
        public String prom_header_num;
        public String promotion_remark;
        public String promotion_scene;
        public String promotion_type;
        public String promotion_type_name;
        public String promotion_desc;
        public String promotion_img;
        public String promotion_start_date;
        public String promotion_end_date;
        public String promotion_explain;
        public String cashback_amount;
        public List<DiscountItem> itemDiscountList;
        public boolean isExpand;
        /**
         * Starts true on each new instance, so a matched promotion counts as checked until set
         * false, while isExpand starts false.
         */
        public boolean isChecked = true;

        public static class DiscountItem
        {
            public String item_id;
            public String item_num;
            public String price_discount;
        }
    }
}
