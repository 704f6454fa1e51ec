/*
 * Describes a cart's promotion state in one response: totals and freight, the promotion options,
 * conflicts, discounts, sets and the cart items. Item lists reuse
 * SearchGoodResponse.SearchGoodItem, and discount_share_list reuses
 * PreOrderNewResponse.DiscountShareItem, so those types shape this one. Client-side selection is
 * kept in the isChecked flags and in the Boolean pair is_join and is_cancel.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CartPromResponse extends BaseResponse {
    public int cart_items_count;
    /**
     * The amounts are Strings, so adding or comparing them needs parsing first.
     */
    public String discount_amount;
    public String item_amount;
    public String item_amount_new;
    /**
     * A reference field, so it stays null unless it is set; read fee and order_amount only after a
     * null check.
     */
    public Freight freight;
    public List<CartPromItem> option_list;
    public List<CartPromConflictItem> conflict_list;
    public List<SearchGoodResponse.SearchGoodItem> item_list;
    public List<CartPromDiscountItem> discount_list;
    public List<PromSetItem> set_list;
    public String exclusive_flag;
    public List<PromALLOptionsItem> all_options_list;
    public List<PreOrderNewResponse.DiscountShareItem> discount_share_list;


    public static class Freight {
        public String fee;
        public String order_enabled_flag;
        public String order_amount;
    }

    /**
     * One promotion option. item_list and get_item_list are separate SearchGoodItem lists, and
     * isChecked starts false on every new instance whatever match_result holds.
     */
    public static class CartPromItem {
        public String prom_header_num;
        public String promotion_type;
        public String promotion_explain;
        /**
         * 是否选中 默认不选中
         */
        public boolean isChecked = false;
        public List<SearchGoodResponse.SearchGoodItem> item_list;
        public String get_item_sets;
        public String get_item_level;
        public String promotion_desc;
        /**
         * HD活动备注字
         */
        public String promotion_remark;
        public List<SearchGoodResponse.SearchGoodItem> get_item_list;
        /**
         * 业务单号
         */
        public String sub_dt_num;
        public String discount_amount;

        public String exclusives;
        /**
         * 是否匹配成功
         */
        public String match_result;
    }

    /**
     * Shares the key fields prom_header_num, sub_dt_num and promotion_type with the option and
     * conflict classes.
     */
    public static class CartPromDiscountItem {
        public String discount_amount;
        public String discount_text;
        public String set_quantity;
        public String set_price;
        public String prom_header_num;
        public String promotion_group;
        public String get_item_level;
        public String get_item_sets;
        public String promotion_type;
        public String sub_dt_num;
        public String promotion_group_name;
        /**
         * HD活动备注字
         */
        public String promotion_remark;
        public String item_nums;
    }

    /**
     * 互斥满足标志
     */
    public static class CartPromConflictItem {
        /**
         * Both primitive flags start false; conflict_select further down is a separate String
         * flag.
         */
        public boolean isConflicted;
        public boolean isChecked;
        public String prom_header_num;
        public String promotion_group;
        public String promotion_remark;
        public String sub_dt_num;
        /**
         * 选中标志
         */
        public String conflict_select;
        /**
         * Holds more entries of the same type, and each of those may have its own exclusive_list,
         * so code that walks it must stop at null or empty lists.
         */
        public List<CartPromConflictItem> exclusive_list;
        public String promotion_group_name;
        public String exclusives;
        public String discount_amount;
        public String discount_text;
    }

    public static class PromALLOptionsItem {
        public String prom_header_num;
        public String promotion_group_name;
        public String promotion_remark;
        /**
         * Boxed Booleans set to false, so unboxing them is null-safe until something assigns null.
         */
        public Boolean is_join = false;
        public Boolean is_cancel = false;
    }

    /**
     * A plain holder for a header row's selection state and promotion texts.
     */
    public static class CartHeaderItem {
        //是否选中
        public boolean isChecked;
        public String match_result;
        //促销头编号
        public String prom_header_num;
        //促销描述
        public String promotion_title;
        //促销描述
        public String promotion_explain;
        //业务单号
        public String sub_dt_num;
    }
}
