/*
 * Gson target for one promotion's detail: header strings, buyItemList of items to buy and
 * getItemList of levels, each level with its own item list. PromotionEntryItem nests itself for
 * substitutes and carries numbered six-member price, moq and discount-text series. Only type and
 * isExpand have initializers; all else stays as parsed.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class PromotionEntry extends BaseResponse
{
    public static class PromotionEntryItem
    {
        public String item_id;
        public String item_num;
        /**
         * Starts at 0 on each new instance; no code here assigns the other values.
         */
        public int type = 0;//0 main 1get 2convert
        public boolean isExpand = false;
        public String item_name;
        public String uom;
        public String quantity;
        /**
         * price through price6 and min_order_quantity through min_order_quantity6 are parallel
         * numbered series, like MoneyDiscount's discount_desc1 to 6; nothing here checks that a
         * reply fills them in step.
         */
        public String price;
        public String price2;
        public String price3;
        public String price4;
        public String price5;
        public String price6;
        public String line_num;
        public String item_img;
        public String substitute_items;
        public String get_item_desc;
        public String sub_dt_num;
        public String must_buy;
        /**
         * MoneyDiscount is used here per item and again as money_discount for the whole promotion.
         */
        public MoneyDiscount price_discount;
        /**
         * Nests further PromotionEntryItem objects, so a substitute can carry substitutes of its
         * own; substitute_items is a separate string field.
         */
        public List<PromotionEntryItem> substitute_item_list;

        public String min_order_quantity;
        public String min_order_quantity2;
        public String min_order_quantity3;
        public String min_order_quantity4;
        public String min_order_quantity5;
        public String min_order_quantity6;
        public String conversion_rate;
        public String piece_conversion_rate;
        public String piece_bar_code_suffix5;
        public String piece_bar_code;
        public String case_conversion_rate;
        public String case_uom;
        public String piece_uom;
        public String unit_price;
        public String net_price;
        public String act_id;
        public String act_price_hash;
    }

    public static class PromotionGetItem
    {
        public List<PromotionEntryItem> item_list;
        public String multiple;
        public String amount;
        public String prom_level;
        public String prom_level_desc;

    }

    public static class MoneyDiscount
    {
        public String discount_desc1;
        public String discount_desc2;
        public String discount_desc3;
        public String discount_desc4;
        public String discount_desc5;
        public String discount_desc6;
    }

    /**
     * buyItemList and getItemList are camelCase, so their JSON keys must match exactly, unlike the
     * snake_case fields around them.
     */
    public List<PromotionEntryItem> buyItemList;
    public List<PromotionGetItem> getItemList;
    public String promotion_remark;
    public String promotion_scene;
    public String promotion_type;
    public String promotion_start_date;
    public String promotion_end_date;
    public String prom_header_num;
    public String sub_dt_num;
    public String promotion_activity_num;
    public String promotion_contents;
    public String promotion_img;
    public String exclusives;
    public String promotion_desc;
    public String all_to_cart;
    public MoneyDiscount money_discount;

}
