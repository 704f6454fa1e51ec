/*
 * Deserialized home page payload: lists of banners, categories, goods, activities and key brands,
 * each typed by a class nested here. The three image lists share PromImageItem, which gives the
 * banner library its promotion_img. Counts and prices are Strings. The client-side fields on
 * CategoryItem and ActItem are plain fields that start at Java defaults or their declared initial
 * value.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HomePageEntry extends BaseResponse {

    /**
     * Held as a String, unlike the int count in GoodCartResponse, so it must be parsed before any
     * arithmetic.
     */
    public String cart_items_count;
    public CurrentDT current_dt;
    public List<PromImageItem> home_banner_list;
    public List<CategoryItem> home_category_list;
    public List<GoodItem> hot_sale_list;
    public List<PromImageItem> hot_sale_prom_img_list;
    public List<ActItem> item_act_list;
    public List<KeyBrandItem> key_brand_list;
    public List<PromImageItem> prom_img_list;
    public List<GoodItem> todays_item_list;

    public static class KeyBrandItem {
        public String brand_img;
        public String brand_name;
        public String brand_num;
    }

    /**
     * Category node where subItems lets one item hold a nested level. category_level and
     * sort_index stay Strings, so ordering on sort_index must parse it, since as text "10" sorts
     * before "9".
     */
    public static class CategoryItem {
        public String category_icon;
        public String category_level;
        public String category_name;
        public String category_num;
        public String parent_num;
        public String sort_index;

        public List<CategoryItem> subItems;
        /**
         * Starts at 0 and is not one of the payload's category fields; nothing in this class
         * changes it.
         */
        public int cateType = 0;

        public boolean isChecked;
    }

    /**
     * getXBannerUrl narrows the return type to String and hands the banner library promotion_img.
     * An item with a null image therefore gives the banner a null source.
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
     * Activity entry whose counts numA and numB are Strings; the local isAdd flag starts false.
     */
    public static class ActItem {

        public String act_desc;
        public String act_icon;
        public String act_id;
        public String act_name;
        public String act_uid;
        public String numA;
        public String numB;
        public String segment1;
        public String segment3;

        //判断是否加入
        public boolean isAdd;
    }

    /**
     * The only Serializable class in this file, so the current dt record can be serialized on its
     * own.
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
    }

    /**
     * Goods row whose prices, rates, flags and quantities are all Strings. Values such as
     * case_conversion_rate need parsing before use in arithmetic.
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
    }
}
