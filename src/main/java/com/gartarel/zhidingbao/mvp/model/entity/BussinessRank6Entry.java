package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

/**
 * Holds one category's amount alongside amount_ip_y, amount_ip_n, amount_spec and amount_prom,
 * each with a _pct double. BussinessRank6EntryResponse returns the rows in data_list, and only
 * that wrapper extends BaseResponse.
 */
public class BussinessRank6Entry {
    public double amount_ip_n_pct;
    public String category_num;
    public double amount_pct;
    public String category_name;
    public double amount_ip_n;
    public double amount_spec_pct;
    public double amount;
    public double amount_ip_y;
    public double amount_ip_y_pct;
    public double amount_spec;
    public double amount_prom_pct;
    public double amount_prom;

    public static class BussinessRank6EntryResponse extends BaseResponse {
        public List<BussinessRank6Entry> data_list;
    }
}
