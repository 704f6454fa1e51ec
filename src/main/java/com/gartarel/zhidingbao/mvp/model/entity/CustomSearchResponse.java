/*
 * Nests the items one level down: the response holds a CustomSearchResult, which holds item_list,
 * so reading items means checking result for null first. Each CustomSearchGoodItem carries product
 * codes, units, prices and flags as Strings, followed by a group of dt_ fields.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustomSearchResponse extends BaseResponse {
    public CustomSearchResult result;

    public static class CustomSearchResult {
        public List<CustomSearchGoodItem> item_list;
    }

    public static class CustomSearchGoodItem {
        /**
         * rownum and sort_index are Strings, so ordering them as text puts "10" before "9"; parse
         * them before sorting.
         */
        public String rownum;
        public String item_img;
        public String iid;
        public String item_name;
        public String category_num;
        public String brand_num;
        public String series_num;
        public String item_num;
        public String flow_up;
        public String flow_down;
        public String volume_num;
        public String manufacturer_num;
        public String product_num;
        public String piece_bar_code;
        public String piece_uom;
        public String piece_bar_code_suffix5;
        public String piece_conversion_rate;
        public String case_bar_code;
        public String case_uom;
        public String case_conversion_rate;
        public String item_property;
        public String min_order_quantity;
        public String sort_index;
        public String prom_price;
        public String prom_price_flag;
        public String spec_price_flag;
        public String retail_price;
        public String net_price;
        public String oos_flag;
        public String order_flag;
        public String item_id;
        public String golden_item_flag;
        public String last_update_date;
        public String prom_price_header_num;
        public String prom_header_nums;

        /**
         * The six dt_ fields are stored on each item rather than once on the result.
         */
        public String dt_num;
        public String dt_name;
        public String dt_address;
        public String dt_service_call;
        public String dt_qq;
        public String dt_web_site;

    }
}
