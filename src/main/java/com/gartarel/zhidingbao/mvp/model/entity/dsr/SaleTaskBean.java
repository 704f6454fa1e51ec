/*
 * Groups tasks by day. Each SaleTaskBean is one daily entry with its task list, and ResponseResult
 * returns those days together with a count and photo minimum and maximum limits. CustomerBean
 * pairs a customer name with a task list. RequestParam filters by task type and, optionally, by
 * task state.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry;
import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SaleTaskBean {

    /**
     * event_photo_min : 0
     * task_photo_min : 0
     * daily_list : [{"daily":"20190214","task_list":[{"task_id":"350137195062079552","task_type_name":"erro类型","task_name":"aa需求表01","target_count":0,"complete_count":0}]}]
     * event_photo_max : 0
     * task_photo_max : 0
     * daily : 20190214
     * task_list : [{"task_id":"350137195062079552","task_type_name":"erro类型","task_name":"aa需求表01","target_count":0,"complete_count":0}]
     */

    public String daily;
    /**
     * Task rows reuse CustomerDetailEntry.StoreRemarkTaskItem, so any change to that type also
     * changes how these lists are parsed.
     */
    public List<CustomerDetailEntry.StoreRemarkTaskItem> task_list;

    public static class CustomerBean {
        public List<CustomerDetailEntry.StoreRemarkTaskItem> task_list;
        public String customer_name;

    }

    public static class ResponseResult extends BaseResponse {
        /**
         * data_count is a string, while the four photo limits are ints that stay 0 when their keys
         * are absent.
         */
        public String data_count;
        public List<SaleTaskBean> daily_list;
        public int event_photo_min;
        public int task_photo_min;
        public int event_photo_max;
        public int task_photo_max;
    }

    public static class RequestParam {

        public String task_type;
        public String task_state;

        /**
         * Filters not passed to a constructor stay null.
         */
        public RequestParam() {
        }

        public RequestParam(String task_type) {
            this.task_type = task_type;
        }

        public RequestParam(String task_type, String task_state) {
            this.task_type = task_type;
            this.task_state = task_state;
        }
    }
}
