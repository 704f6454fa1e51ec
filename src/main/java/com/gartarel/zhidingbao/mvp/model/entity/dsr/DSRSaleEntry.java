/*
 * Holds one customer's sales summary row, a response that lists such rows, and a serializable set
 * of string filters for requesting them.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class DSRSaleEntry {

    public String customer_name;
    public String ship_to_location;
    public String order_amount;
    public int order_count;
    public String customer_num;
    public DSRSaleEntry() {
    }
    /**
     * Sets four of the five row fields, so customer_num stays null; order_amount is a string while
     * order_count is an int that defaults to 0 under the empty constructor.
     */
    public DSRSaleEntry(String customer_name, String ship_to_location, String order_amount, int order_count) {
        this.customer_name = customer_name;
        this.ship_to_location = ship_to_location;
        this.order_amount = order_amount;
        this.order_count = order_count;
    }
    /**
     * Implements Serializable, and every field is a string, so the whole filter set serializes
     * with it; any filter left unset stays null.
     */
    public static class RequestParam implements Serializable {
        public String status_as;
        public String ordered_by;
        public String date_end;
        public String date_start;
        public String customer_name;
        public String customer_num;
        public String pay_flag;
        public String from_tab;
        public String status;
        public String customer_active_flag;
        public String print_flag;
    }

    public static class DSRSaleEntryResponse extends BaseResponse {
        public List<DSRSaleEntry> data_list;
    }
}
