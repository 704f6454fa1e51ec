/*
 * Cart response holding an int item count, item rows in the SearchGoodResponse.SearchGoodItem
 * shape, and a freight block.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class GoodCartResponse extends BaseResponse {

    public int cart_items_count;
    public List<SearchGoodResponse.SearchGoodItem> item_list;
    public Freight freight;

    /**
     * The fee, order amount and enabled flag all arrive as Strings.
     */
    public static class Freight {

        public String fee;
        public String order_amount;
        public String order_enabled_flag;
    }
}
