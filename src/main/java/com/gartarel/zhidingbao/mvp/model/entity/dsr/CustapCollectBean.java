/*
 * Query and result shapes for a bill summary. RequestParam filters by dates, customer, bc, status,
 * bill numbers, fund and orgn. ResponseResult returns bill detail rows, per-customer group totals
 * and per-customer detail rows.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustapCollectBean {

    public static class RequestParam {
        public String date_start;
        public String date_end;
        public String customer;
        public String bc;
        public String status;
        public String base_type;
        public String auto_bill_num;
        public String custom_bill_num;
        public String prom_fund;
        public String orgn;
        public String customer_id;
    }

    public static class ResponseResult extends BaseResponse {
        /**
         * bill_detail_list and cust_detail_list share the BillItem row type, while cust_group_list
         * uses GroupItem, whose customer_id field has the same name as the RequestParam filter.
         */
        public List<BillItem> bill_detail_list;
        public List<GroupItem> cust_group_list;
        public List<BillItem> cust_detail_list;
    }

    public static class GroupItem {
        public String customer_num;
        public String customer_name;
        public String amount;
        public String bill_count;
        public String customer_id;
    }

    public static class BillItem {
        public String auto_bill_num;
        public String bill_date;
        public String customer_num;
        public String customer_name;
        public String amount;
        public String status;
        public String ap_header_id;
    }
}
