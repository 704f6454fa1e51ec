/*
 * Holds a customer's id, name and number, plus a response that pairs a customer list with
 * organisations, each of which lists its salesreps.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class ReturnCustomerBean {
    public String customer_id;
    public String customer_name;
    public String customer_num;

    public static class ResponseResult extends BaseResponse {
        public List<OrgnBean> rel_list;
        public List<ReturnCustomerBean> customer_list;
    }

    public static class OrgnBean {
        public String orgn_id;
        public String orgn_num;
        public String orgn_name;
        /**
         * Salesreps belong to an OrgnBean here, so reaching one means walking rel_list first.
         */
        public List<SalerepBean> salesrep_list;
    }

    public static class SalerepBean {
        public String salesrep_id;
        public String salesrep_num;
        public String salesrep_name;
    }
}
