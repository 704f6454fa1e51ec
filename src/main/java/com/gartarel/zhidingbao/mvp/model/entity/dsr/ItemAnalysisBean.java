/*
 * Gathers the analysis data for one item. ItemAnalysisBean itself holds the basic attributes,
 * DetailBean holds sales figures with per-row ItemBean entries, and ChartBean holds chart data
 * built from an XAxis and named Series. ResponseResult bundles one of each section under
 * upper-case field names, and RequestParam carries the item_key plus string filters for month, day
 * range and customer.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class ItemAnalysisBean {

    public String item_property_name;
    public String case_conversion_rate;
    public String brand_num;
    public String category_num;
    public String manufacturer_num;
    public String item_name;
    public String item_property;
    public String shelf_life_days;
    public String series_num;
    public String series_name;
    public String price_rank_name;
    public String price_rank_num;
    public String manufacturer_name;
    public String brand_name;
    public String category_name;
    public String vendor_num;
    public String vendor_name;
    public String item_key;

    /**
     * A second item_img sits on ResponseResult beside BASIC, so an image can be held in either
     * place.
     */
    public String item_img;
    public String case_bar_code;

    public static class DetailBean {

        public String piece_quantity;
        public String ta_ti;
        public String store_count;
        public String piece_uom;
        public List<ItemBean> data_list;


    }

    public static class ItemBean {

        public String pct;
        public String customer_num;
        public String sale_count;
        public String customer_name;
        public String sale_date;
        public String store_count;
        public String ta_ti;
        public String order_count;
        public String piece_quantity;
    }

    /**
     * Each Series keeps its values as strings, as XAxis does its categories, so drawing or summing
     * them needs parsing first.
     */
    public static class ChartBean {

        public XAxis xAxis;
        public List<Series> series;


    }

    public static class Series {

        public List<String> data;
        public String name;
    }

    public static class XAxis {
        public List<String> categories;
    }

    public static class RequestParam {
        public String item_key;
        public String monthly;
        public String options;
        public String daily_start;
        public String daily_end;
        public String daily;
        public String customer_q;
    }

    public static class ResponseResult extends BaseResponse {
        public ChartBean ORDER_FREQUENCY;
        public ChartBean ORDER_OOS;
        public ItemAnalysisBean BASIC;
        /**
         * SALES_DETAIL and SALES_TTL share the DetailBean shape, so both carry the same totals
         * plus a data_list of ItemBean rows.
         */
        public DetailBean SALES_DETAIL;
        public DetailBean SALES_TTL;
        public ChartBean SALES_RETURN;
        public ChartBean SALES_TREND;
        public String item_img;
    }

}
