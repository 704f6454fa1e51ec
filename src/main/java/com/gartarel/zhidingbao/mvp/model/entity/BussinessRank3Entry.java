/*
 * Holds one ranked row keyed by category and brand, with amount, amount_pct and order_times. Only
 * BussinessRank3EntryResponse, which wraps the rows in data_list, extends BaseResponse.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class BussinessRank3Entry {
    public String category_num;
    public double amount_pct;
    public double amount;
    public String category_name;
    public String brand_name;
    public String brand_num;
    public String order_times;
    public String piece_bar_code_suffix5;

    public static class BussinessRank3EntryResponse extends BaseResponse {
        public List<BussinessRank3Entry> data_list;
    }
}
