/*
 * Extends BaseResponse with one Credit summary and a credit_list of CustomItem rows. The rows
 * repeat most Credit fields and add organisation and sales rep numbers and names. All limits,
 * balances and flags are Strings.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustomDetailEntry extends BaseResponse {
    public Credit credit;
    public List<CustomItem> credit_list;

    /**
     * Credit has allow_over_payment_term_flag and payment_days, which CustomItem lacks.
     */
    public static class Credit {
        public String allow_over_payment_term_flag;
        public String payment_term_name;
        public String credit_limit;
        public String credit_avail;
        public String allow_over_credit_flag;
        public String payment_days;
        public String ar;
        public String ar_over_due;
    }

    public static class CustomItem {
        public String orgn_num;
        public String orgn_name;
        public String salesrep_num;
        public String salesrep_name;
        public String payment_term_name;
        public String allow_over_credit_flag;
        public String credit_limit;
        public String credit_avail;
        public String ar;
        public String ar_over_due;
    }
}
