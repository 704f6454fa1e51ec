/*
 * Groups the row, response and request shapes of a sales-volume query as nested static classes, so
 * callers name them as SalesVolumeBean.ItemBean, SalesVolumeBean.RequestParam and so on. A
 * RequestParam carries a date range, a bill_type and filter options. The reply comes back either
 * as ResponseResult, with separate lists for goods, categories, customers and bills, or as
 * GroupResponse, with totals. Every quantity, amount and count is a String, so a caller must parse
 * it before doing arithmetic and must handle null or non-numeric text itself.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SalesVolumeBean {

    /**
     * One goods or category row. Its quantities are split into piece_quantity and a tail given as
     * odd_case_quantity plus odd_piece_quantity, and each count is paired with its unit text in
     * piece_uom or case_uom.
     */
    public static class ItemBean {
        /**
         *  分类ID
         */
        public String category_num;
        /**
         *  分类
         */
        public String category_name;
        /**
         *  商品ID
         */
        public String item_id;
        /**
         *  商品编码
         */
        public String item_num;
        /**
         *  商品名称
         */
        public String item_name;
        /**
         *  销量
         */
        public String piece_quantity;
        /**
         *  件单位
         */
        public String piece_uom;
        /**
         *  尾数箱数
         */
        public String odd_case_quantity;
        /**
         *  尾数件数
         */
        public String odd_piece_quantity;
        /**
         *  箱单位
         */
        public String case_uom;
        /**
         *  进销存uom ta / ti
         */
        public String ta_ti;
        /**
         *  条形码
         */
        public String piece_bar_code;
        /**
         *  客户数
         */
        public String customer_count;
    }

    /**
     * One customer row of the report, holding that customer's order count, case and piece totals
     * and order amount, all as text.
     */
    public static class CustItemBean {
        /**
         * 客户ID
         */
        public String customer_num;
        /**
         * 客户名称
         */
        public String customer_name;
        /**
         * 销售地点
         */
        public String ship_to_location;
        /**
         * 销售单数
         */
        public String order_count;
        /**
         * 销售箱数
         */
        public String case_quantity;
        /**
         * 销售件数
         */
        public String piece_quantity;
        /**
         * 订单金额
         */
        public String order_amount;
    }

    /**
     * One bill row. status_code carries the code, while status and status_as carry descriptive
     * text. The three flag fields are plain strings, and this class enforces no set of allowed
     * values for them.
     */
    public static class BillItemBean {
        /**
         * 建议单号
         */
        public String auto_bill_num;
        /**
         * 订单编号
         */
        public String order_id;
        /**
         * 订货日期
         */
        public String order_date;
        /**
         * 客户编码
         */
        public String customer_num;
        /**
         * 客户名称
         */
        public String customer_name;
        /**
         * 状态代码
         */
        public String status_code;
        /**
         * 状态描述
         */
        public String status;
        /**
         * as状态
         */
        public String status_as;
        /**
         * 订货金额
         */
        public String order_amount;
        /**
         * 支付标识
         */
        public String pay_flag;
        /**
         * AR标记
         */
        public String ar_flag;
        /**
         * 打印标识
         */
        public String print_flag;
    }

    public static class GroupItemBean {
        /**
         * 单据数
         */
        public String bill_count;
        /**
         * 品项数
         */
        public String item_count;
        /**
         * 订单金额
         */
        public String order_amount;
        /**
         * 销售箱数
         */
        public String case_quantity;
        /**
         * 销售件数
         */
        public String piece_quantity;
    }

    /**
     * Totals reply: data_list holds GroupItemBean rows with bill, item, amount, case and piece
     * totals.
     */
    public static class GroupResponse extends BaseResponse {
        public List<GroupItemBean> data_list;
    }

    public static class CategoryResponse extends BaseResponse{
        public String tab_name;
        public String option;
    }

    /**
     * item_list and cate_list both use ItemBean, so category rows share the goods row shape and
     * one parser or adapter can read either list.
     */
    public static class ResponseResult extends BaseResponse {
        /**
         * 商品
         */
        public List<ItemBean> item_list;
        /**
         * 品类
         */
        public List<ItemBean> cate_list;
        /**
         * 客户
         */
        public List<CustItemBean> cust_list;
        /**
         * 单据
         */
        public List<BillItemBean> bill_list;
    }

    /**
     * Query filter. Every field starts null and is sent exactly as the caller sets it; date_start
     * and date_end are plain strings with no format checked here.
     */
    public static class RequestParam {
        public String sub_bill_type;
        public String date_start;
        public String date_end;
        /**
         * order / cust / goods
         */
        public String bill_type;
        public String customer;
        /**
         * age/cate id/city/accept_type/op_type/terminal_level_num/
         * store_type_num/channel/customer_type/customer_category
         */
        public String options;
        public String customer_num;
        public String item_num;
    }
}
