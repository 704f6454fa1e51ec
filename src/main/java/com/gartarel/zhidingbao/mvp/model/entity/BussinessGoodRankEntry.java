/*
 * Holds one ranked category row: the doubles amount, amount_prev and amount_prev2, each with a
 * _pct partner, plus String identifiers. BussinessGoodRankEntryResponse returns the rows in
 * data_list, and both classes extend BaseResponse.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class BussinessGoodRankEntry extends BaseResponse {
    public String category_num;
    public String piece_bar_code_suffix5;
    public double amount;
    public String category_name;
    public double amount_pct;
    public double amount_prev;
    public double amount_prev2;
    public double amount_prev2_pct;
    public double amount_prev_pct;

    public static class BussinessGoodRankEntryResponse extends BaseResponse {
        public List<BussinessGoodRankEntry> data_list;
    }
}
