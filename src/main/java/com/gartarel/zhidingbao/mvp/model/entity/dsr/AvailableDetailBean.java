/*
 * Per-customer detail rows for one item_key, requested with RequestParam and returned as a list in
 * ResponseResult. The outer class is both the row type and the holder of the two nested types.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class AvailableDetailBean {
    public static class RequestParam {
        public String item_key;
        //TA.客户TA TI.客户TI TI_LM.上月TI TA_PC.辅导员包四个商品TA
        public String from_tab;
        public String date_start;
        public String date_end;
        //ON.未收货订单 OFF.已收货订单 PAST_DUE.逾期订单
        public String status;
    }

    public static class ResponseResult extends BaseResponse {
        public List<AvailableDetailBean> data_list;
    }

    public String customer_num;
    public String customer_name;
    /**
     * Quantities and prices are strings and need parsing before any arithmetic.
     */
    public String piece_quantity;
    public String piece_uom;
    public String piece_price_ti;
    public String ta_ti;
    public String ship_to_location;
}
