/*
 * The outer class has no fields and only nests two serializable types for a return submission.
 * SubmitParam carries the organisation, customer, salesrep, warehouse, reason and comments with a
 * list of SubmitItemBean lines, and each line holds an item's price, quantity, unit, conversion
 * rates and price-list identifiers.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import java.io.Serializable;
import java.util.List;

public class OtherReturnItemBean {
    public static class SubmitParam implements Serializable {
        public String orgn_id;
        public String orgn_name;
        public String orgn_num;
        public String return_reason_num;
        public String comments;
        public List<SubmitItemBean> item_list;
        public String customer_id;
        public String customer_num;
        public String customer_name;
        public String warehouse_num;
        public String salesrep_id;
        public String salesrep_num;
        public String salesrep_name;
    }

    public static class SubmitItemBean implements Serializable{
        public String item_num;
        public String item_name;        // 商品名称
        public String piece_bar_code;   // 零头UPC
        public String net_price_ti;     // 零头售价
        public String conversion_rate;  // 零头转换率
        public String quantity;         // 零头数量
        public String uom;        // 零头单位
        public String ccd_price_list_id;  // 零头价格表ID
        public String ccd_group_num;    // 零头组合编号
        public String case_conversion_rate; // 整箱转换率
        public String piece_price_ti_lp;
        /**
         * A Boolean wrapper set to true, so it starts selected but can also be set to null, and
         * unboxing a null into boolean throws NullPointerException.
         */
        public Boolean is_select = true;
    }
}
