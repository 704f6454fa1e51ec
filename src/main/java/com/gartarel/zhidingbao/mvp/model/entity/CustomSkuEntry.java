/*
 * Extends BaseResponse with a Target holding three golden-sales Strings and two rank lists.
 * store_type_rank and store_rank both hold StoreTypeRank elements.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustomSkuEntry extends BaseResponse {
    public Target target;
    public List<StoreTypeRank> store_type_rank;
    public List<StoreTypeRank> store_rank;

    public static class Target {
        public String golden_sales_comp_rate;
        public String golden_sales_targ;
        public String golden_sales_comp;
    }

    /**
     * rank and quantity are Strings, so sort numerically only after parsing.
     */
    public static class StoreTypeRank {
        public String piece_bar_code;
        public String piece_bar_code_suffix5;
        public String item_name;
        public String item_num;
        public String quantity;
        public String sold_flag;
        public String rank;
    }

    public static class StoreRank {

    }
}
