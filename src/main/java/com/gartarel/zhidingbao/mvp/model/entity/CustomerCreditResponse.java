/*
 * Extends BaseResponse with data_list. Each CustomerCreditItem carries orgn_ and salesrep_ numbers
 * and names along with payment terms, limits, balances and bill counts, all as Strings.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

/**
 * Describe : 客户授信
 */
public class CustomerCreditResponse extends BaseResponse {
    public List<CustomerCreditItem> data_list;

    public static class CustomerCreditItem {
        public String orgn_num;
        public String orgn_name;
        public String salesrep_num;
        public String salesrep_name;
        public String payment_term_num;
        /**
         * credit_enabled_flag and payment_term_enabled_flag are Strings rather than booleans, so
         * their values have to be compared as text.
         */
        public String credit_enabled_flag;
        public String credit_limit;
        public String bill_count;
        public String overdue_amount;
        public String advance_balance;
        public String debt_amount;
        public String payment_term_name;
        public String ta_ti_balance;
        public String credit_balance;
        public String payment_term_enabled_flag;
        public String credit_bill_count;
    }
}
