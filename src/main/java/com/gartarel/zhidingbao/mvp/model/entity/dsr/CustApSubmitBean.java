/*
 * Form model for one bill: header fields plus an item_list of per-fund lines. Both the outer class
 * and ItemListBean implement Serializable, but the concrete List assigned to item_list must also
 * be serializable for the whole object to serialize.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import java.io.Serializable;
import java.util.List;

public class CustApSubmitBean implements Serializable{
    public String custom_bill_num;
    public String orgn_id;
    public String orgn_num;
    public String orgn_name;
    public String customer_id;
    public String customer_num;
    public String customer_name;
    public String bc_id;
    public String bc_num;
    public String bc_name;
    public String salesrep_id;
    public String salesrep_num;
    public String salesrep_name;
    public String settlement_method;
    public String settlement_method2;
    public String bc_ctrl_flag;
    public String amount;
    public String ap_type;
    public String ap_flag;
    public String comments;
    public String action;
    public String ap_header_id;
    public List<ItemListBean> item_list;

    public static class ItemListBean implements Serializable {

        public String prom_fund_id;
        public String prom_fund_num;
        public String prom_fund_name;
        public String vendor_id;
        public String brand_id;
        public String vendor_num;
        public String vendor_name;
        public String brand_name;
        public String brand_num;
        public String amount;
        public String bc_id;
        public String bc_num;
        public String bc_name;
        public String ap_flag;
        public String comments;
        /**
         * is_select is a String here, not a Boolean as in the other beans, so checks must compare
         * text.
         */
        public String is_select;
        public String balance_amount;
    }
}
