/*
 * Holds one item's sales overview row with brand, category and price-rank codes and names.
 * ResponseResult returns those rows together with brand and category lists, RequestParam is a
 * serializable set of string filters, and SubmitItem pairs an item_num with an int weight.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ItemOverallBean {

    public String brand_name;
    public String category_name;
    public String category_num;
    public String item_key;
    public String item_name;
    public String mom_rate;
    public String sales;
    public String ta_ti;
    public String brand_num;
    public String price_rank_num;
    public String price_rank_name;

    public static class ResponseResult extends BaseResponse {
        public List<ItemOverallBean> data_list;
        public List<BrandBean> brand_list;
        public List<CategoryBean> category_list;
    }

    public static class CategoryBean {
        public String category_name;
        public String category_num;
    }

    public static class BrandBean {
        public String brand_name;
        public String brand_num;
    }

    public static class RequestParam implements Serializable {
        public String brand_num;
        public String category_num;
        public String item_group_id;
        public String monthly;
        public String active_flag;
        public String item_q;
        /**
         * The no-argument form leaves every filter null; the one below sets only monthly.
         */
        public RequestParam() {
        }

        public RequestParam(String monthly) {
            this.monthly = monthly;
        }
    }

    /**
     * The only constructor requires both values, and weights, being an int, can never be null.
     */
    public static  class SubmitItem {
        public String item_num;
        public int weights;

        public SubmitItem(String item_num, int weights) {
            this.item_num = item_num;
            this.weights = weights;
        }
    }

}
