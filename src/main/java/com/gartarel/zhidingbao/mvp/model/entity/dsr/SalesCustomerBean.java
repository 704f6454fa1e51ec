/*
 * Maps per-customer order and visit summaries. SalesCustomerResponse returns a data_list of these
 * summaries, and the Serializable RequestParam carries name, number, date and flag filters.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SalesCustomerBean {

    /**
     * order_amount : 2515
     * last_order_days : 0
     * last_visit_days : 0
     * last_order_date : 20190220
     * last_visit_date : 20190220
     * customer_num : 9100043
     * order_count : 6
     */

    public double order_amount;      //ORDER_AMOUNT
    public int order_count;          //ORDER_COUNT
    public String last_order_days;  //LAST_ORDER_DAYS
    public String last_visit_days;  //LAST_VISIT_DAYS
    public String ship_to_location;  //SHIP_TO_LOCATION
    public String last_order_date;  //LAST_ORDER_DATE
    public String last_visit_date;   //LAST_VISIT_DATE
    public String customer_num;      //CUSTOMER_NUM
    public String customer_name;     //CUSTOMER_NAME

    public static class SalesCustomerResponse extends BaseResponse {
        public List<SalesCustomerBean> data_list;
    }

    /**
     * Every filter is a string that stays null until set, so a default Gson serializer leaves
     * unset filters out of the JSON.
     */
    public static class RequestParam implements Serializable {
        public String customer_num;
        public String customer_name;
        public String date_start;
        public String date_end;
        public String date_range;
        public String visit_flag;
        public String active_flag;
        public String active_filters;
        public String customer_active_flag;
        public String order_flag;
        public String from_tab;
    }
}
