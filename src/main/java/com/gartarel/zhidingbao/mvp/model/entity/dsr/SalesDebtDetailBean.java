/*
 * Maps per-order debt rows for a customer. RequestParam filters them by tab, customer, overdue
 * state, due days, POD status, zero filter, check dates and cursor. The response adds a cursor,
 * the part-pay setting and QR payment accounts.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SalesDebtDetailBean {

    /**
     * amount_ar : 174
     * check_date : 20181207174226
     * order_date : 20181206173729
     * customer_num : 9020003
     * order_id : 369043663545332736
     * debt_amount : 90
     * order_num : 18120617372983311497
     * ta_ti : 174
     */

    public String amount_ar;
    public String check_date;
    public String order_date;
    public String customer_name;
    public String customer_num;
    public String ship_to_location;
    public String order_id;
    public String debt_amount;
    public String order_num;
    public String ta_ti;
    public String status_pod;
    public String status_pod_name;
    public String pay_flag_name;
    public String online_pay_flag;  //是否在线支付
    /**
     * Not among the sample keys; the implicit constructor sets it to false.
     */
    public boolean isSelect = false;


    public static class RequestParam {

        public String from_tab;
        public String customer_num;
        public String overdue_flag;
        public String due_days_remaining;
        public String status_pod;
        public String filter_zero;
        public String check_date_start;
        public String check_date_end;
        /**
         * Has the same name as SalesDebtDetailResponse.order_cursor_id, so a cursor that was
         * received can be passed into the next request.
         */
        public String order_cursor_id;

    }

   /**
    * Declared without static, which makes it an inner class whose instances are tied to an
    * enclosing SalesDebtDetailBean instance.
    */
   public class SalesDebtDetailResponse extends BaseResponse {
        public String order_cursor_id;
        public String enable_part_pay; //是否支持部分付款
        public List<SalesDebtDetailBean> data_list;
        /**
         * Reuses SaleOrderEntry.QRAccount, so the payment accounts have the same shape as those on
         * the order list.
         */
        public List<SaleOrderEntry.QRAccount> qr_accounts;
    }


}
