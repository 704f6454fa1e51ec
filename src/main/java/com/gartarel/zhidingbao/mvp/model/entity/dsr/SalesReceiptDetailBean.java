/*
 * Maps per-order receipt rows, each with a receipt date, amount_ar, receipt_amount and a
 * settlement number. They are returned in SalesReceiptDetailResponse.data_list for a RequestParam
 * carrying a tab, a customer and a date range.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SalesReceiptDetailBean {

    /**
     * customer_num : 9100033
     * order_num : 19020516103191061185
     * receipt_date : 20190205
     * amount_ar : 172
     * receipt_amount : 128
     * settlement_num : 19033018
     */

    public String customer_num;
    public String order_num;
    public String receipt_date;
    public String amount_ar;
    /**
     * Both amounts are strings, and nothing here checks one against the other; in the sample,
     * receipt_amount is below amount_ar.
     */
    public String receipt_amount;
    public String customer_name;
    public String settlement_num;

    public static class RequestParam {
        public String from_tab;
        public String customer_num;
        public String date_start;
        public String date_end;
    }

    public static class SalesReceiptDetailResponse extends BaseResponse {
        public List<SalesReceiptDetailBean> data_list;
    }
}
