/*
 * Maps per-customer receipt summaries, returned in SalesReceiptResponse.data_list, with a
 * RequestParam that filters by tab, customer and date range.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SalesReceiptBean {

    /**
     * customer_num : 9100033
     * receipt_count : 1
     * receipt_amount : 128
     */

    public String customer_name;
    public String customer_num;
    /**
     * receipt_count is an int, so a missing key gives 0, while receipt_amount stays a string.
     */
    public int receipt_count;
    public String ship_to_location;
    public String receipt_amount;

    public static class SalesReceiptResponse extends BaseResponse {
        public List<SalesReceiptBean> data_list;
    }

    public static class RequestParam {
        public String from_tab;
        public String customer_num;
        public String customer_name;
        public String date_start;
        public String date_end;
    }
}
