package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

/**
 * 订单退货详情
 */
public class OrderReturnDetailEntry extends BaseResponse {

    /**
     * Header fields mirror OrderDetailEntry, but returned goods use SearchGoodItem instead of
     * OrderGoodItem.
     */
    public String order_id; //正单ID
    public String order_num; //正单编号
    /**
     * Kept as a single String, as sent, with no splitting here.
     */
    public String order_ids;
    public String sub_dt_num;

    public String order_date; //下单时间
    // 待商家审核 -> 待仓库接单/退货取消 -> 待取货 -> 配送中 -> 待卸货 -> 待签收 -> 完成
    public String status;
    public String status_name;
    public String status_as;
    public String status_as_name;
    public String refund_num; //退货单编号

    public String ordered_by;
    public String ordered_name;
    public String customer_name; //商家中文名称
    public String customer_num; //商家编码
    public String creation_date; //创建时间
    public String last_update_date; //更新时间
    public String salesrep_num; // 业务人员编码
    public String salesrep_name; // 业务人员名称


    public String ship_to_name; //送货至
    public String ship_to_location; //送货地址
    public String ship_to_phone; //送货地址电话
    public String refund_date; //退货时间
    public String refund_date_ui; //退货时间
    public String delivery_date; //退货时间
    public String order_expire_date; //失效时间

    public String amount; //原订单合计

    public String coupon_flag;
    public String coupon_amount;
    public String restrict_coupon_num; //限定优惠码
    public String general_coupon_num; //通用优惠码
    public String cashback_amount; // 余额返现金额
    public String amount_ar;

    public String shipping_method; //配送方式
    public String shipping_method_name;
    public String ship_to_time_range;
    public String payment_method;
    public String payment_method_name;
    public String status_pay; // 订单支付状态 10： 待支付 11：线上支付待审核 12： 货到付款 13：账期支付 60：已支付
    public String status_rate;

    public String trans_id; //公司ID
    public String trans_date;
    public String trans_time; //配送人
    public String paid_amount;
    public String online_pay_flag;
    public String order_count;

    // 运费 nullable（如果为 null，不展示该项，展示则为 0.0）
    public String freight_fee;

    /**
     * A String like the other amounts, so parse before arithmetic.
     */
    public String pay_amount; // 应付金额

    public String comments; // 通知备注

    //退货商品信息
    public List<SearchGoodResponse.SearchGoodItem> item_list;


}
