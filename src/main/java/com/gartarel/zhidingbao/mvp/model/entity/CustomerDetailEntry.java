/*
 * Extends BaseResponse with customer details: a Customer record, recent orders, and task and event
 * lists that share StoreRemarkTaskItem, plus photo count limits for tasks and events. The int
 * limits default to 0, while the lists and customer stay null unless set, so callers should check
 * them before use.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustomerDetailEntry extends BaseResponse {
    /**
     * Tasks and events each get their own pair of ints, named task_photo_ and event_photo_.
     */
    public int event_photo_max;
    public int event_photo_min;
    public int task_photo_max;
    public int task_photo_min;
    public List<StoreOrderRecordItem> recent_order_list;
    public List<StoreRemarkTaskItem> task_list;
    public List<StoreRemarkTaskItem> event_list;

    public static class StoreOrderRecordItem {
        public String amount;
        public String trans_date;
        public String trans_id;
    }

    /**
     * Used for both task_list and event_list, so any change to it affects both lists.
     */
    public static class StoreRemarkTaskItem {
        public String start_date;
        public String event_comments;
        public String event_title;
        public String state;
        public String creation_date;
        public String event_detail;
        public String event_id;
        public String read_flag;
        /**
         * A list of Strings that may be null or empty when nothing set it.
         */
        public List<String> photo_url;
    }

    /**
     * Holds contact, location, region, channel and settlement fields, with lat and lng as doubles.
     * It also has its own photo_count, photo_max and photo_min ints, separate from the outer task
     * and event limits.
     */
    public static class Customer {
        public String customer_num;
        public String customer_name;
        public String phone_mobile;
        public String contact_name;
        public String photo_sign;
        public String store_type_name;
        public String ship_to_location;
        public double lat;
        public double lng;
        public int photo_count;
        public int photo_max;
        public int photo_min;
        public String store_type_num;
        public String zdb_account_flag;
        public String zdb_account_num;
        public String geo_region_num;
        public String sales_region_num;
        public String sales_region_name;
        public String settlement_method_my;
        public String settlement_method_my_name;
        public String order_type;
        public String price_set_nums;
        public String sales_channel_name;
        public String sales_channel_num;
    }

    /**
     * An ordinary field of the outer class even though it is declared after the nested classes; it
     * stays null unless set.
     */
    public Customer customer;
}
