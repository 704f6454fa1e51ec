/*
 * Groups the types for a return. ReturnItemBean describes one returnable item with its bar code,
 * conversion rates and units, while ItemResult, WarehouseResult and ReasonResult return lists of
 * items, warehouses and reasons. SubmitData with its ItemData lines is the serializable
 * submission, and SubmitResult and ResponseReturn each return ta_ti and refund_num.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ReturnItemBean implements Serializable {
    public String item_num;
    public String piece_bar_code;
    public String item_name;
    public String item_id;
    public String case_conversion_rate;
    public String piece_conversion_rate;
    public String case_uom;
    public String piece_uom;

    public static class ItemResult extends BaseResponse {
        public List<ReturnItemBean> item_list;
    }

    public static class WarehouseResult extends BaseResponse {
        public List<WarehouseBean> data_list;
    }

    public static class WarehouseBean {
        public String warehouse_id;
        public String warehouse_num;
        public String warehouse_name;
    }

    public static class ReasonResult extends BaseResponse {
        public List<ReasonBean> data_list;
    }

    public static class ReasonBean {
        public String code;
        public String text;
    }

    /**
     * Has the same two fields as ResponseReturn below, but the two are separate types, so neither
     * can be assigned to the other.
     */
    public static class SubmitResult extends BaseResponse {
        public String ta_ti;
        public String refund_num;
    }

    public static class ResponseReturn extends BaseResponse {
        public String ta_ti;
        public String refund_num;
    }

    /**
     * Every field is either a string or a list of ItemData, which is also Serializable, so the
     * whole submission serializes as long as the list does.
     */
    public static class SubmitData implements Serializable{
        public String source_bill_num;         // 参考单号
        public String return_reason_num;       // 退货单原因代码
        public String warehouse_num;
        public String comments;                // 单据备注
        public List<ItemData> item_list;        // 退货商品明细
        public String xd_balance_flag;
    }

    public static class ItemData implements Serializable{
        public String item_num;                // 商品编码
        public String net_price_ti;            // 商品含税金额
        public String quantity;                // 商品数量
        public String uom;
        public String conversion_rate;         // 转换率
    }
}
