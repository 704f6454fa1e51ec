/*
 * One named, coded row of sales figures, with percentage and rate fields for the base period and
 * the lm1, lm2 and ly variants. Every field is a string and needs parsing before use.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

public class ChartSaleItem {
    public String name;
    public String code;
    public String sales_lm1_pct;
    public String sales_ly_lm2_pct;
    public String sales_ly_lm1_pct;
    public String sales_lm2_pct;
    public String mom_rate;
    public String sales;
    public String lm1_mom_rate;
    public String sales_pct;
    public String sales_ly_pct;
    public String lm1_yoy_rate;
    public String yoy_rate;
    public String sales_lm2;
    public String lm2_mom_rate;
    public String sales_ly_lm2;
    public String sales_lm1;
    public String sales_ly_lm1;
    public String sales_ly;
}
