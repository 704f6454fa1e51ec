/*
 * Models one order row of an order list, together with its paged query RequestParam and the
 * ResponseResult that wraps data_list. Status, stock, payment and purchase states are all strings
 * carrying the codes listed in the field docs. is_select is a selection flag that starts false.
 * Gson's SerializedName maps the wire key pay_flag onto pay_status.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.google.gson.annotations.SerializedName;
import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class XDBean {
    /**
     * order_header_id:订单编号
     * auto_bill_num：建议单号
     * order_date：订单日期
     * customer_num：客户编号
     * customer_name：客户名称
     * orgn_num:仓库编号(i.e. HLB)
     * orgn_id:仓库ID
     * status：状态代码
     * status_name：状态名称
     * status_as_name：状态AS名称
     * warehouse_id:订单遴选时选择的仓库
     * choosed_warehouse_id:订单选择哪一个仓库id
     */
    public String order_header_id;
    public String auto_bill_num;
    public String order_date;
    public String orgn_num;
    public String customer_num;
    public String customer_name;
    public String orgn_id;
    public String status;
    public String status_name;
    public String status_as_name;
    public String warehouse_id;
    public String choosed_warehouse_id;

    /**
     * print_count is an int, so it reads as 0 when never set.
     */
    public int print_count;
    /**
     * stock_flag:是否有货N:无货；Y:有货； PS:部分有货
     */
    public String stock_flag;
    /**
     * ta_ti:位移代码，isTiTa值为Ti/Ta
     */
    public String ta_ti;
    /**
     * pay_flag:支付状态（N:支付中；Y:支付完成)
     */
    @SerializedName("pay_flag")
    public String pay_status;
    //采购状态
    public String purchase_status;
    public String purchase_status_name;
    /*配送时间*/
    public String scheduled_delivery_name;

    public Boolean is_select = false;

    public static class ResponseResult extends BaseResponse {
        public List<XDBean> data_list;
    }

    /**
     * Serializable, and it holds only String and int fields, so the whole filter can be written
     * out by Java serialization; page_size and page_no stay 0 until set.
     */
    public static class RequestParam implements Serializable {
        public String order_type;
        public String order_num;
        public String customer_q;
        public String date_start;
        public String date_end;
        public String item_key;
        public String scheduled_delivery;

        public int page_size;
        public int page_no;
    }
}
