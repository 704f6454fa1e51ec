package com.gartarel.zhidingbao.mvp.model.entity;

import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry;
import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

/**
 * Unlike OrderDetailEntry, amounts here are doubles, so a missing key yields 0.0 rather than null.
 */
public class OrderItem {

    public String order_id;
    public String settlement_method_my; //MY: 账期支付,现在其它类型为空（前端不显示）
    public String sub_dt_num;
    public String order_num;
    public String refund_num;
    public String order_date;
    public String refund_date;
    public String refund_date_ui;
    public String trans_date;// 当前UI的时间（例如：昨天）
    public String trans_datetime_ui;// 创建时间（今天 xx:xx:xx）

    public String trans_id; //公司 ID
    public String trans_time; //配送时间

    public String ordered_by;
    public String salesrep_num;
    public String salesrep_name;
    public String customer_name;
    public String customer_num;
    public String ship_to_location;
    public double amount;
    public double amount_ar;
    public double pay_amount;
    public double freight_fee;//运费
    /**
     * isChecked and isChoose start false and hold local selection state.
     */
    public boolean isChecked;
    public boolean isChoose;
    public String payment_method_name;
    /**
     * status, status_pay and the Y/N flags are Strings and need equals for comparison.
     */
    public String status; // 10：待支付  60： 已支付
    public String status_name;

    public String  status_pay; //支付状态： 10： 待支付   11： 待审核  60： 已支付
    public String  status_printable; //Y: 订单可打印,N: 订单不可打印
    public String  status_cancelable; //Y: 订单可取消 ,N：订单不可取消
    public String  status_rate; // RATABLE : 可评价列表,RATED : 不可评价列表
    public String  status_ratable; //评价状态,是否已经评价

    public String comments; // 订单备注

    public String coupon_flag; // 优惠券标识： Y/N
    public String coupon_amount; // NUMBER	优惠抵扣金额
    public String general_coupon_num; //VARCHAR2(30)  通用优惠券编号
    public String restrict_coupon_num; // VARCHAR2(30)  区域限定优惠券编号

    public String order_count; // 其他相关订单数量
    public double cashback_amount; //	 NUMBER	余额返现金额
    public String status_as; //  10： 未申请售后   售后状态： 62： 待商家审核 63： 商家审核通过 64： 商家审核驳回    15: 修改售后中 65： 待退货 66： 「售后」待退货 67： 售后抢单中 68： 售后已取货 69： 售后已退货 70：售后取货失败 71：售后中 72：售后完成
    public String status_as_name; //  10： 未申请售后   售后状态： 62： 待商家审核 63： 商家审核通过 64： 商家审核驳回    15: 修改售后中 65： 待退货 66： 「售后」待退货 67： 售后抢单中 68： 售后已取货 69： 售后已退货 70：售后取货失败 71：售后中 72：售后完成
    public String paid_amount; // 已支付金额

    public String online_pay_flag;
    public String online_pay_version;


    // UI单独标识
    public String ord_index;

    /**
     * Flat list with a single cursor_id used for paging.
     */
    public static class OrderItemResponse extends BaseResponse {
        public String amount;
        public String cursor_id;
        public List<OrderItem> order_list;
    }

    /**
     * Groups orders by bill_date, each group carrying its own list. It also carries qr_accounts
     * alongside.
     */
    public static class OrderItemV1Response extends BaseResponse {
        public String cursor_id;
        public List<OrderGroupItem> order_list;
        public List<SaleOrderEntry.QRAccount> qr_accounts;
    }

    public static class OrderGroupItem {
        public String bill_date; //U NOT NUll	订单分组 日期
        public String amount; //U NOT NUll	订单分组 金额
        public String customer_count; //	U NOT NUll 	订单分组 门店订单总数
        public String bill_count; //	U NOT NUll 	订单分组 正单订单总数
        public List<OrderItem> data_list; //订单列表
    }
}
