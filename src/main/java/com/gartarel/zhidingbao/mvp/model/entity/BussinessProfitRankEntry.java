/*
 * Holds one ranked category row by profit: the doubles profit, profit_prev and profit_prev2, each
 * with a _pct partner, plus String identifiers. BussinessProfitRankEntryResponse returns the rows
 * in data_list, and both classes extend BaseResponse.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class BussinessProfitRankEntry extends BaseResponse {
    public String category_num;
    public String piece_bar_code_suffix5;
    public double profit;
    public String category_name;
    public double profit_prev;
    public double profit_prev2;
    public double profit_prev2_pct;
    public double profit_prev_pct;
    public double profit_pct;

    public static class BussinessProfitRankEntryResponse extends BaseResponse {
        public List<BussinessProfitRankEntry> data_list;
    }
}
