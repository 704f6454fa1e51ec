/*
 * Groups customers under a pc entry: ResponseResult returns a list of DeliveryPcBean, and each of
 * those holds its own list of CustomerListBean rows. RequestParam carries the query filters and
 * defaults days to 3.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dm;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class DeliveryPcBean {
    /**
     * Starts as false, not null, and sits beside the fetched fields as per-instance state.
     */
    public Boolean isOpen = false;
    public String pc_id;
    public String pc_num;
    public String deliveryman_num;
    public String deliveryman_name;
    public String customer_count;
    public List<CustomerListBean> customer_list;

    public static class RequestParam {
        public String pc_num;
        public String order_num;
        public String customer_q;
        public int days = 3;
    }

    public static class ResponseResult extends BaseResponse {
        public List<DeliveryPcBean> pc_list;
    }

    public static class CustomerListBean {
        public String customer_num;
        public String customer_name;
        public String order_count;
        public String ship_to_location;
        public String bill_comments;
        public String customer_hash;
        /**
         * lat and lng are held as strings and must be parsed before any numeric use.
         */
        public String lat;
        public String lng;
    }
}
