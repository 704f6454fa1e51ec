/*
 * Gson target for goods search: SearchResult holds the item list with brand and manufacturer lists
 * beside it, and SearchGoodItem is the goods record that PreOrderResponse and PreOrderNewResponse
 * also reuse for their lines. Most values stay Strings as sent; @SerializedName renames a few
 * keys, and camelCase flags with initializers such as isPreOrderChecked hold client-side state
 * next to server fields. Nested types describe per-unit pricing, variant choices, promotions, set
 * purchases and expiry scope.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SearchGoodResponse extends BaseResponse
{
    public SearchResult result;
    public static class SearchResult
    {
        public String last_rownum;
        public List<SearchBrandItem> brand_list;
        public List<SearchManufacturerItem> manufacturer_list;
        public List<SearchGoodItem> item_list;
    }

   /**
    * Wraps only a promotion list, reusing PromotionItem from inside SearchGoodItem rather than a
    * type of its own.
    */
   public static class PromotionResponse extends BaseResponse
   {
       public List<SearchGoodItem.PromotionItem> promotion_list;
   }

    public static class SearchBrandItem
    {
        public String brand_num;
        public String brand_name;
    }

    public static class SearchManufacturerItem
    {
        public String manufacturer_num;
        public String manufacturer_name;
    }

    /**
     * Extends BaseResponse, so one item can also be parsed as a whole reply; unset String fields
     * stay null while item_select, flag_update, promotion_count and the double fields default to
     * 0.
     */
    public static class SearchGoodItem extends BaseResponse
    {
        /**
         * item_select, sub_dt_num, keyword and uom match PromSetItem's fields of the same names
         * and types.
         */
        public int item_select;
        public String sub_dt_num;
        public int flag_update;
        public String keyword;
        public String iid;
        public String act_id;
        public String uom;
        public String piece_bar_code;
        public String conversion_rate;
        public String act_price_hash;

        public String rownum;
        public String item_num;
        public String item_id;
        public String item_name;
        public String manufacturer_num;
        public String brand_num;
        public String product_num;
        public String category_num;
        public String quantity;

        public String net_price;
        public String retail_price;
        public String item_img;
        public List<String> item_imgs;
        public String golden_item_flag;
        public String focus_flag;
        public int promotion_count;

        public String order_flag;
        public String oos_flag;
        public String item_contents;
        public String prom_moq;
        public String quota_ttl;
        public String dt_num;
        public String dt_name;
        public String dt_service_call;
        public String dt_address;

        public String shelf_life_days;
        public String shelf_life_unit;
        public String sale_quantity;
        public String last_update_date;

        public String min_order_quantity;
        public String case_conversion_rate;
        public String case_uom;
        public String piece_conversion_rate;
        public String piece_bar_code_suffix5;
        public String piece_uom;
        public List<PromotionItem> promotion_list;
        public List<SpeciGoodItem> product_items;

        //属性字段
        public String prom_unit_price;
        /**
         * Promotion prices come in three numbered groups: prom_moq, prom_unit_price and prom_price
         * unsuffixed for the first, then suffix 2 and 3, whereas UomPriceItem numbers its six
         * groups from 1.
         */
        public String prom_price;
        public String prom_header_num;
        public String prom_header_nums;
        public String prom_moq2;
        public String prom_unit_price2;
        public String prom_price2;
        public String prom_moq3;
        public String prom_unit_price3;
        public String prom_price3;
        public String prom_uom;
        public String order_quantity;

        public String piece_quantity;
        public String sort_index;
        public String flow_price_flag;

        public String spec_price_flag;
        public String quota_flag;
        public String def_sale_uom;

        public String prom_price_flag;
        public String coupon_num;

        public String prom_price_header_num;
        public String aq_info;
        /**
         * The JSON key aq is bound to aq_num; aq_info keeps its own name.
         */
        @SerializedName("aq")
        public String aq_num;
        public String brand_name;
        public String unit_price;
        /**
         * These are doubles read from keys item_profit, item_profit_rate and suggested_price,
         * while UomPriceItem holds matching values as strings under keys profit, profit_rate and
         * suggested.
         */
        public double item_profit;
        public double item_profit_rate;

        public double suggested_price;
        public boolean showLackLable;
        public String dsr_flow_price_flag;

        public String dt_web_site;
        public String dt_qq;
        public String dt_ncase_bar_codeum;
        public String flow_up;
        /**
         * series_num, volume_num and flavor_num start as empty strings, not null, so equals calls
         * on them cannot throw before a variant is chosen.
         */
        public String series_num = "";
        public String volume_num = "";
        public boolean isLoadImg = false;
        public List<VolumeItem> volume_list;
        public List<SeriesItem> series_list;
        public List<BuyDetailItem> detail_list;
        public boolean isChecked;
        /**
         * Starts true on each new instance, unlike isChecked, which starts false.
         */
        public boolean isPreOrderChecked = true;
        /**
         * Per-unit prices: each UomPriceItem pairs a uom and conversion_rate with its own moq and
         * price bounds.
         */
        public List<UomPriceItem>uom_price_list;
        public List<FlavorItem> flavor_list;
        public String flavor_num = "";
        public ExpireInfoBean exp_info_map;
        public String amount;
        public String afterReduceUnitPrice;
        public String raw_amount;
        public String flow_down;
        public String item_property;
        public String net_price_min;
        public String net_price_max;
        public String prom_conversion_rate;
        public static class UomPriceItem
        {
            public String uom;
            public String conversion_rate;
            public String moq;
            public String allow_below_min;
            public String price;
            public String price_min;
            public String price_max;
            @SerializedName("suggested")
            public String suggested_price;
            public String retail;
            @SerializedName("profit")
            public String item_profit;
            @SerializedName("profit_rate")
            public String item_profit_rate;
            public String prom_price_desc;
            public String prom_moq1;
            public String prom_moq2;
            public String prom_moq3;
            public String prom_moq4;
            public String prom_moq5;
            public String prom_moq6;
            public String prom_price1;
            public String prom_price2;
            public String prom_price3;
            public String prom_price4;
            public String prom_price5;
            public String prom_price6;
            public String prom_price_min;
        }

        /**
         * FlavorItem, VolumeItem and SeriesItem share one shape: a num and name that start empty,
         * isChecked false and canChecked true, so each option begins selectable but unselected.
         */
        public  static class FlavorItem
        {
            public String flavor_num = "";
            public String flavor_name = "";
            public boolean isChecked;
            public boolean canChecked = true;
        }
        public static class VolumeItem
        {
            public String volume_num = "";
            public String volume_name = "";
            public boolean isChecked;
            public boolean canChecked = true;
        }
        public static class SeriesItem
        {
            public String series_num = "";
            public String series_name  = "";;
            public boolean isChecked;
            public boolean canChecked = true;
        }

        /**
         * Each promotion may list gift levels whose prom_level and prom_level_desc names match
         * PromotionEntry.PromotionGetItem.
         */
        public static class PromotionItem
        {
            public String promotion_activity_num;
            public String prom_header_num;
            public String sub_dt_num;
            public String promotion_type_name;//1.视频活动 2.复合活动 3.促销 4.硬性买赠 5.赠品选品 6.返利 7.折扣 8.组合套餐 9.组合购 10.单品买赠 11.满额买赠
            public String promotion_remark;
            public String promotion_desc;
            public String promotion_type;//1.视频活动 2.复合活动 3.促销 4.硬性买赠 5.赠品选品 6.返利 7.折扣 8.组合套餐 9.组合购 10.单品买赠 11.满额买赠
            public String promotion_end_date;
            public String exclusives;
            public String promotion_group_name;
            public boolean isChecked;
            public String promotion_group;
            public String join_flag;
            public List<GiftLevelItem> gift_level_list;
        }
        public static class GiftLevelItem
        {
            public String prom_level_desc;
            public String prom_level;
        }
        /**
         * One variant: series_num, taste_num and volume_num line up with SearchGoodItem's
         * series_num, flavor_num and volume_num, so a variant can be matched by comparing all
         * three.
         */
        public static class SpeciGoodItem
        {
            public String product_num;
            public String item_num;
            public String item_img;
            public String item_name;
            public String net_price;
            public String series_name;
            public String series_num;
            /**
             * Keys flavor_name and flavor_num are read into taste_name and taste_num.
             */
            @SerializedName("flavor_name")
            public String taste_name;

            @SerializedName("flavor_num")
            public String taste_num;
            public String volume_name;
            public String volume_num;
            public String sub_dt_num;
            public String piece_bar_code;
            public boolean isChecked;
        }
        /**
         * set_num and set_name share names with PromSetItem's fields, and quantity, net_price and
         * conversion_rate stay strings.
         */
        public static class BuyDetailItem
        {
            public String quantity;
            public String set_num;
            public String set_name;
            public String uom;
            public String net_price;
            public String sub_dt_num;
            public String conversion_rate;
        }

        /**
         * scope_range and prod_date_range are lists of preformatted strings; nothing here parses
         * them into dates.
         */
        public static class ExpireInfoBean {
            /**
             * scope : dt/item/reg/store
             * scope_name : 配送商：/单品：/区域：/门店：
             * prod_date_range : ["xxx","xxx"]
             * scope_range : ["4/1~7/1"]
             */
            public String scope;
            public String scope_name;
            public List<String> prod_date_range;
            public List<String> scope_range;
        }
    }
}
