/*
 * Pairs a query-parameter type with three response wrappers for sales statistics; the outer fields
 * are four metrics, each as this, last and ratio strings. ResponseResult nests a SalesGroupBean as
 * data_map, while the bill and item results return lists with an order_cursor_id.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.gartarel.zhidingbao.mvp.model.entity.dsr.AvailableItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry;
import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SalesGroupBean {

    public static class RequestParam {
        public String query_type; //查询方式 选项：1 重点货品；2 高活货品；3 新品；4 在销商品
        public String date_start;
        public String date_end;
        public String item_q;
        /**
         * Uses the same order_cursor_id name the bill and item results return, so a caller can
         * pass one page's cursor into the next request.
         */
        public String order_cursor_id;
    }

    public static class ResponseResult extends BaseResponse{
        public SalesGroupBean data_map;
    }
    public static class BillResponseResult extends BaseResponse{
        public List<SaleOrderEntry> data_list;
        public String order_cursor_id;
    }
    public static class ItemResponseResult extends BaseResponse{
        public List<AvailableItemBean> data_list;
        public String order_cursor_id;
    }

    /**
     * Each metric is a this/last/ratio string triple; no code here computes the ratio from the
     * other two.
     */
    public String vailable_sales_this;
    public String vailable_sales_last;
    public String vailable_sales_ratio;

    public String order_count_this;
    public String order_count_last;
    public String order_count_ratio;

    public String order_amount_this;
    public String order_amount_last;
    public String order_amount_ratio;

    public String order_quantity_this;
    public String order_quantity_last;
    public String order_quantity_ratio;
}
