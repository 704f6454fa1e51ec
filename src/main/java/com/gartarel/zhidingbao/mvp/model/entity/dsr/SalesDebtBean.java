/*
 * Maps per-customer debt summaries, returned in SalesDebtResponse.data_list, together with the
 * RequestParam filter that is sent to ask for them.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SalesDebtBean {

    /**
     * amount_ar : 174
     * customer_num : 9020003
     * debt_count : 2
     * debt_amount : 84
     */

    public String amount_ar;
    public String customer_num;
    /**
     * Only debt_count is numeric, so it can be compared without parsing, while amount_ar and
     * debt_amount are strings.
     */
    public int debt_count;
    public String customer_name;
    public String ship_to_location;
    public String debt_amount;

    public static class SalesDebtResponse extends BaseResponse {
        public List<SalesDebtBean> data_list;
    }

    public static class RequestParam {
        public String from_tab;
        public String status;
        public String pay_flag;
        public String customer_num;
        public String customer_name;
        /**
         * route_id starts as an empty string rather than null, so a default Gson serializer sends
         * it even when the caller never sets it, unlike the other filters.
         */
        public String route_id = "";
        public String source_header_num;
        public String order_type;
        public String due_days_remaining;
        public String filter_zero;
        public String overdue_flag;
        public String check_date_start;
        public String check_date_end;
        public String customer_q;
    }
}
