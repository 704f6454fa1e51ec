/*
 * Request and response shapes for looking up an item's order-price records for a customer; each
 * ItemLspBean row carries an order number and date plus unit, piece and case prices with their
 * conversion rates and units.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class ItemLspBean {
    public String order_num;
    public String order_date;
    public String unit_price;
    public String conversion_rate;
    public String piece_price;
    public String piece_conversion_rate;
    public String piece_uom;
    public String case_price;
    public String case_conversion_rate;
    public String case_uom;
    public String uom;

    public static class RequestParam {
        public String customer_num;
        public String item_num;
        public String sub_dt_num;

        /**
         * Leaves every field null, for callers that fill the public fields one by one.
         */
        public RequestParam() {

        }
        /**
         * Leaves sub_dt_num null; the three-argument form also sets it.
         */
        public RequestParam(String customer_num, String item_num) {
            this.customer_num = customer_num;
            this.item_num = item_num;
        }

        public RequestParam(String customer_num, String item_num, String sub_dt_num) {
            this.customer_num = customer_num;
            this.item_num = item_num;
            this.sub_dt_num = sub_dt_num;
        }
    }

    public static class ResultResponse extends BaseResponse {
        public List<ItemLspBean> data_list;
    }
}
