/*
 * Full detail of one bill, nested in three parts under data_list, which holds a single DetailBean
 * rather than a list. mainMap holds the header and its fund lines, statusMap holds a workflow list
 * and a status log, and handleMap holds handling records. Several header fields come as a value
 * paired with a _code field, such as status and status_code, so code that compares or maps them
 * must pick the right field of the pair.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustapDetailBean {

    public static class ResponseResult extends BaseResponse {
        public DetailBean data_list;
    }

    public static class DetailBean {
        public MainBean mainMap;
        public StatusBean statusMap;
        public HandleBean handleMap;
    }

    public static class MainBean {
        public String auto_bill_num;
        public String bill_date;
        public String customer_num;
        public String customer_name;
        public String ap_type;
        public String bc_ctrl_flag;
        public String bc_name;
        public String bc_id;
        public String bc_num;
        public String orgn_id;
        public String customer_id;
        public String salesrep_id;
        /**
         * bc_ctrl_flag, settlement_method, settlement_method2, ap_type and status each have a
         * _code twin here, while CustApSubmitBean carries only the plain names.
         */
        public String bc_ctrl_flag_code;
        public String salesrep_num;
        public String salesrep_name;
        public String settlement_method;
        public String settlement_method_code;
        public String settlement_method2;
        public String settlement_method2_code;
        public String ap_type_code;
        public String status;
        public String status_code;
        public String ap_flag;
        public String comments;
        public String custom_bill_num;
        public String ap_header_id;
        public String orgn_name;
        public String orgn_num;
        /**
         * Fund lines use FundItemBean, which lacks the bc, ap_flag, is_select and balance_amount
         * fields of CustApSubmitBean.ItemListBean, so this bean has no values for those fields.
         */
        public List<FundItemBean> item_list;
    }

    public static class FundItemBean {
        public String prom_fund_id;
        public String prom_fund_name;
        public String prom_fund_num;
        public String vendor_id;
        public String vendor_name;
        public String vendor_num;
        public String brand_id;
        public String brand_name;
        public String brand_num;
        public String amount;
        public String comments;
    }

    public static class StatusBean {
        public String auto_bill_num;
        public String bill_date;

        /**
         * work_flow_list and item_list are separate histories: WorkItemBean records signing steps
         * with comments, and StatusItemBean records creation entries with a message.
         */
        public List<WorkItemBean> work_flow_list;

        public List<StatusItemBean> item_list;

        public String status;
    }

    public static class HandleBean {
        public List<HandleItemBean> item_list;
    }

    public static class WorkItemBean {
        public String signed_time;
        public String signed_by_name;
        public String status;
        public String comments;
    }

    public static class StatusItemBean {
        public String creation_date;
        public String created_name;
        public String msg;
        public String status;
    }

    public static class HandleItemBean {
        public String handle_msg;
        public String handle_time;
        public String handle_name;
    }
}
