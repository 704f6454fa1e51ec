/*
 * Paged list of bill rows: the response returns an order_cursor_id that a caller can send back in
 * RequestParam, along with the date range, on the following request.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustApResponse extends BaseResponse {
    public String order_cursor_id;
    public List<DataListBean> data_list;

    public static class DataListBean {
        public String auto_bill_num;
        public String status;
        public String bill_date;
        public String customer_name;
        public String customer_num;
        public String amount;
        public String ap_header_id;
        public String new_msg;
    }

    public static class RequestParam {
        public String date_start;
        public String date_end;
        public String order_cursor_id;
    }
}
