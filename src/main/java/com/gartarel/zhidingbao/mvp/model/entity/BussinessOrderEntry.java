package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

/**
 * Extends BaseResponse with order figures: amount and profit are doubles, while the counts and
 * order_interval_days are Strings.
 */
public class BussinessOrderEntry extends BaseResponse {
    public String order_interval_days;
    public String order_count;
    public double amount;
    public double profit;
    public String sku_count;
}
