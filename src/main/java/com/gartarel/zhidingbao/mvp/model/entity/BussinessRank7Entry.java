package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

/**
 * Holds one category's profit and profit_pct. The response adds a single profit_ttl double next to
 * the data_list rows, and only the response extends BaseResponse.
 */
public class BussinessRank7Entry {
    public String category_num;
    public double profit;
    public String category_name;
    public double profit_pct;

    public static class BussinessRank7EntryResponse extends BaseResponse {
        public double profit_ttl;
        public List<BussinessRank7Entry> data_list;
    }
}
