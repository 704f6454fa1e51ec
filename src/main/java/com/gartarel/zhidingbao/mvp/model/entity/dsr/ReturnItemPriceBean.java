/*
 * Holds return price data per item_id: case and piece prices with string _min and _max bounds,
 * units, conversion rates, and ccd_group_num with ccd_price_list_id, plus a response that lists
 * these as price_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class ReturnItemPriceBean {
    public String item_id;
    public String case_price_ti;
    public String case_uom;
    public String piece_price_ti;
    public String piece_price_ti_lp;
    public String piece_uom;
    public String ccd_group_num;
    public String ccd_price_list_id;
    public String case_conversion_rate;
    public String piece_conversion_rate;
    public String piece_price_ti_min;
    public String piece_price_ti_max;
    public String case_price_ti_min;
    public String case_price_ti_max;

    public static class ResponseResult extends BaseResponse {
        public List<ReturnItemPriceBean> price_list;
    }
}
