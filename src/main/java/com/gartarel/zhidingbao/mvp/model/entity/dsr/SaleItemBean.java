/*
 * Maps one sold line item, with its item, organisation, warehouse, quantity, unit and price
 * fields, from a Gson response. ResponseResult wraps a data_list of these items, and RequestParam
 * sends a customer number, a date range and an item filter.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SaleItemBean {

    public String orgn_id;
    public String customer_id;
    public String uom;
    public String item_name;
    public String item_num;
    public String orgn_name;
    public String conversion_rate;
    public String piece_uom;
    public String ta_ti;
    public String orgn_num;
    public String quantity;
    public String piece_conversion_rate;
    public String net_price_ti;
    public String customer_num;
    public String customer_name;
    public String auto_bill_num;
    public String sale_date;
    public String warehouse_num;
    public String warehouse_name;
    public String warehouse_id;
    public String case_conversion_rate;
    public String case_uom; //箱
    public String piece_bar_code;

    /**
     * A boxed Boolean set to false by the implicit constructor. A JSON value would overwrite it,
     * and an explicit JSON null would leave it null.
     */
    public Boolean is_select = false;

    public static class RequestParam {
        public String customer_num;
        public String date_end;
        public String date_start;
        public String item_q;
    }

    public static class ResponseResult extends BaseResponse {
        public List<SaleItemBean> data_list;
    }
}
