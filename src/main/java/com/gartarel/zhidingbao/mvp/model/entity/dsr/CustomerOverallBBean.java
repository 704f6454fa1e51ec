/*
 * Customer row with sales, ta_ti and receivable fields plus an isSelect flag. ResponseResult
 * returns the rows with a store type list, and RequestParam filters by monthly, the active and
 * inactive flags, search text, store type and group. CustomerWeights pairs a customer_num with an
 * int weight that defaults to 0.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CustomerOverallBBean {
    public Boolean isSelect = false;
    public String customer_num;
    public String customer_name;
    public String sales;
    public String ta_ti;
    public String ta_ti_lm;
    public String amount_ar;
    public String overdue_ar;
    public String receipt_amount;
    public String mom_rate;

    /**
     * The outer class declares only this two-argument constructor, so it has no no-argument
     * constructor.
     */
    public CustomerOverallBBean(String customer_name, String customer_num) {
        this.customer_name = customer_name;
        this.customer_num = customer_num;
    }

    public static class ResponseResult extends BaseResponse {
        public List<CustomerOverallBBean> data_list;
        //客户分类
        public List<StoreTypeItem> store_type_list;
    }

    public static class StoreTypeItem{
        public String store_type_num;
        public String store_type_name;
    }


    /**
     * Only RequestParam implements Serializable here; the outer bean and ResponseResult do not.
     */
    public static class RequestParam implements Serializable {
        public String monthly;
        public String active_flag;
        public String inactive_flag;
        public String customer_q;
        public String store_type_num;
        //分组名
        public String customer_group_id;

        public RequestParam(String monthly) {
            this.monthly = monthly;
        }

        public RequestParam() {
        }
    }
    public static class CustomerWeights{
        public String customer_num;
        public int weights = 0;
        public CustomerWeights(String customer_num, int weights) {
            this.customer_num = customer_num;
            this.weights = weights;
        }
    }
}
