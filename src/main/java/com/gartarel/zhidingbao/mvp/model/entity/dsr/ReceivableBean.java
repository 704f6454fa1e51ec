/*
 * Models receivables. RequestParam filters by customer, dates and date_type, and ResponseResult
 * returns a per-customer balance list and per-date groups of bill entries. The outer class holds
 * only these nested types.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.google.gson.annotations.SerializedName;
import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class ReceivableBean {
    public static class RequestParam {
        public String options;
        public String customer;
        public String customer_num;
        public String date_start;
        public String date_end;
        public String date_type;
    }

    public static class ResponseResult extends BaseResponse {
        /**
         * Gson reads this field from the JSON key RECEIVABLE_CUST and the next one from
         * RECEIVABLE_DETAIL, so the Java names differ from the keys; changing an annotation value
         * breaks that mapping.
         */
        @SerializedName("RECEIVABLE_CUST")
        public ReceivableCustBean receivable_cust;

        @SerializedName("RECEIVABLE_DETAIL")
        public ReceivableDetailBean receivable_detail;
    }

    public static class ReceivableDetailBean {
        public List<ReceivableDetailGroup> data_list;
    }

    public static class ReceivableDetailGroup {
        public String bill_date;            // 日期
        public List<ReceivableDetailItem> bill_list;
    }

    public static class ReceivableDetailItem {
        public String group_name;
        public String bill_num;         // 单号
        public String bill_type;
        public String ta_ti;            //金额
        public String ta_ti_balance;    //余额
        public String comments;
        /**
         * bill_date appears both here and on the enclosing ReceivableDetailGroup.
         */
        public String bill_date;
    }

    public static class ReceivableCustBean {
        public List<ReceivableCustItem> data_list;
    }

    public static class ReceivableCustItem {
        public String customer_id;
        public String customer_num;
        public String customer_name;
        public String receivable_balance;
    }
}
