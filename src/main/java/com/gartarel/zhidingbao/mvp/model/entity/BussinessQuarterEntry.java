/*
 * Extends BaseResponse with amount, profit and sku_count, each with _prev, _prev2 and _pct values.
 * The sku counts are Strings, while sku_count_pct and all the other fields are doubles.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

public class BussinessQuarterEntry extends BaseResponse {
    public double amount_prev;
    public double profit;
    public double profit_prev2;
    public double profit_pct;
    public String sku_count_prev2;
    public String sku_count_prev;
    public double amount_prev2;
    public String sku_count;
    public double amount_pct;
    public double sku_count_pct;
    public double amount;
    public double profit_prev;
}
