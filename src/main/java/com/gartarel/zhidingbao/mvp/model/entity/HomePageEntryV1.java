/*
 * A fuller home page payload than HomePageEntry: it adds channels, columns, notices, promotion
 * sets and a button icon map to the banner, category, brand and goods lists. Its nested classes
 * mirror HomePageEntry's but carry more fields, so the two are not interchangeable. ActItem is the
 * one row that picks its own adapter layout, with getItemType mapping the server's type string to
 * one of ten view codes. Prices and counts stay Strings.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HomePageEntryV1 extends BaseResponse {

    public String cart_items_count;
    public String cart_load_mask;
    public CurrentDT current_dt;
    public List<PromImageItem> home_banner_list;
    public List<HomeChannelItem> home_channel_list;
    public List<ExlotionItem> home_column_list;
    public List<CategoryItem> home_category_list;
    public List<KeyBrandItem> hot_brand_list;
    public List<GoodItem> hot_sale_list;
    public List<PromImageItem> hot_sale_prom_img_list;
    public List<ActItem> item_act_list;
    /**
     * Maps String keys to String values as sent; looking up a missing key returns null.
     */
    public Map<String, String> prom_btn_icon_map;
    public List<PromImageItem> prom_img_list;
    public List<PromSetItem> set_list;
    public List<HomeNoticeItem> top_notice_list;
    public List<GoodItem> todays_item_list;

    public static class KeyBrandItem {
        public String brand_img;
        public String brand_name;
        public String brand_num;
        public String img_type;
        public String sub_dt_num;
    }

    /**
     * Same fields as HomePageEntry.CategoryItem but without cateType. subItems nests the next
     * category level.
     */
    public static class CategoryItem {
        public String category_icon;
        public String category_level;
        public String category_name;
        public String category_num;
        public String parent_num;
        public String sort_index;

        public List<CategoryItem> subItems;

        public boolean isChecked;
    }

    /**
     * Hands the banner library promotion_img as the item's source, narrowed to a String return.
     */
    public static class PromImageItem extends SimpleBannerInfo {
        public String act_uid;
        public String banner_type;
        public String prom_header_num;
        public String promotion_img;
        public String promotion_remark;
        public String sub_dt_num;

        @Override
        public String getXBannerUrl() {
            return promotion_img;
        }
    }

    /**
     * Activity block for a multi-type adapter. Its layout code comes from the type string, not
     * from a stored int.
     */
    public static class ActItem implements MultiItemEntity {

        /**
         * These are view codes 2 to 10 returned by getItemType. No constant is named for 1, which
         * is the fallback code.
         */
        public static final int specialSessionType2 = 2;
        public static final int specialSessionType3 = 3;
        public static final int specialSessionType4 = 4;
        public static final int specialSessionType5 = 5;
        public static final int specialSessionType6 = 6;
        public static final int specialSessionType7 = 7;
        public static final int specialSessionType8 = 8;//左
        public static final int specialSessionType9 = 9; //中
        public static final int specialSessionType10 = 10; //小

        public List<ActImageItem> img_list;
        public String page_url;
        public String type;
        /**
         * The only numeric field in ActItem; nothing in this class reads it.
         */
        public int sort_weights;

        /**
         * Fallback layout code, returned when type matches none of the known strings.
         */
        private final int itemType = 1;

        /**
         * Compares type case-insensitively against nine fixed strings in turn; they are all
         * distinct, so the order of checks does not change the result. For example, "mix(l1+r1)"
         * matches the last MIX test and returns 6, and "s" returns 10. Null or an unknown value
         * such as "XL" falls through to 1, because equalsIgnoreCase with a null argument returns
         * false.
         */
        @Override
        public int getItemType() {
            if ("X".equalsIgnoreCase(type)) {
                return specialSessionType7;
            } else if ("L".equalsIgnoreCase(type)) {
                return specialSessionType8;
            } else if ("M".equalsIgnoreCase(type)) {
                return specialSessionType9;
            } else if ("S".equalsIgnoreCase(type)) {
                return specialSessionType10;
            } else if ("MIX(L+R)".equalsIgnoreCase(type)) {
                return specialSessionType2;
            } else if ("MIX(L+R1+R2)".equalsIgnoreCase(type)) {
                return specialSessionType3;
            } else if ("MIX(L1+L2+R)".equalsIgnoreCase(type)) {
                return specialSessionType4;
            } else if ("MIX(L1+L2+R1+R2)".equalsIgnoreCase(type)) {
                return specialSessionType5;
            } else if ("MIX(L1+R1)".equalsIgnoreCase(type)) {
                return specialSessionType6;
            } else {
                return itemType;
            }
        }
    }

    public static class ActImageItem {
        public String act_desc;
        public String act_id;
        public String act_img;
        public String act_name;
        public String act_uid;
        public String page_url;
        public String position;
        public String sub_dt_num;
    }

    /**
     * Serializable dt record that adds customer, image, settlement and ordering fields to those of
     * HomePageEntry.CurrentDT.
     */
    public static class CurrentDT implements Serializable {
        public String dt_desc;
        public String dt_img;
        public String dt_name;
        public String dt_num;
        public String dt_service_call;
        public String dt_short_name;
        public String erp_system;
        public String online_pay_flag;
        public String online_pay_types;
        public String customer_num;
        public String customer_name;

        public String dt_img_type;
        public String settlement_method_my;
        public String dt_img_rectangle;
        public String show_prom_btn_flag;

        public String guest_flag;
        public String order_delivery_date_flag;
        public int order_type;

        /**
         * Starts at 3 when the default constructor runs, instead of the int default of 0.
         */
        public int dt_region_level = 3;//1 省 2 城市 3区县
    }

    /**
     * Goods row that adds activity, promotion and per-unit price lists to the
     * HomePageEntry.GoodItem fields; prices stay Strings.
     */
    public static class GoodItem {

        public String brand_num;
        public String case_bar_code;
        public String case_conversion_rate;
        public String case_uom;
        public String category_num;
        public String flow_down;
        public String flow_up;
        public String golden_item_flag;

        public String item_id;
        public String item_img;
        public String item_name;
        public String item_num;

        public String item_property;
        public String last_update_date;
        public String manufacturer_num;
        public String min_order_quantity;
        public String net_price;
        public String oos_flag;
        public String piece_bar_code;
        public String piece_bar_code_suffix5;
        public String piece_conversion_rate;
        public String piece_uom;
        public String prom_header_num;
        public String prom_header_nums;
        public String prom_price;
        public String prom_price_flag;
        public String prom_price_header_num;
        public String promotion_activity_nums;
        public String promotion_group;
        public String promotion_group_name;
        public String promotion_remarks;
        public String retail_price;
        public String sale_price;
        public String series_num;
        public String spec_price_flag;
        public String volume_num;

        public String act_id;
        public String item_activity_img;

        public String sub_dt_num;
        public String promotion_remark;
        /**
         * Holds the promotions attached to this item, one PromItem each. promotion_remark above is
         * a separate single String.
         */
        public List<PromItem> promotion_list;
        public String act_price_hash;

        /**
         * Holds one UomPriceItem per unit, each with its own price, price range, moq and
         * conversion rate.
         */
        public List<UomPriceItem> uom_price_list;
    }

    /**
     * Per-unit price entry in which all seven values are Strings, including price_min and
     * price_max. Range checks must parse them, because as text "10" compares below "9".
     */
    public static class UomPriceItem {
        public String uom;
        public String price;
        public String price_max;
        public String price_min;
        public String moq;
        public String conversion_rate;
        public String retail;
    }

    /**
     * 后台返回的item_list promotion_list
     */
    public static class PromItem {
        /**
         * Fields of one promotion on an item, all Strings as sent.
         */
        public String promotion_activity_num;
        public String promotion_group;
        public String promotion_group_name; //活动组名称
        public String prom_header_num;
        public String sub_dt_num;
        public String promotion_type;

        public String promotion_type_name;
        public String promotion_remark;
    }

    public static class HomeNoticeItem {
        public String content;
        public String title;
    }

    /**
     * 频道
     */
    public static class HomeChannelItem {
        public String channel_id;
        public String channel_img;
        public String channel_title;

        public List<GoodItem> item_list;
    }

    /**
     * Column block that can carry both goods rows and promotion sets, plus a more_items String and
     * a local isChecked flag that starts false.
     */
    public static class ExlotionItem {
        public String column_desc;
        public String column_id;

        public String column_title;

        public String column_type;

        public List<GoodItem> item_list;
        public List<PromSetItem> set_list;

        public String more_items;

        public boolean isChecked;
    }
}
