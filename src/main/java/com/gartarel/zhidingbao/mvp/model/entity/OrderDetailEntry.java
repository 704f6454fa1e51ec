package com.gartarel.zhidingbao.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

/**
 * Extends BaseResponse, so the order header fields are read directly off the response object.
 */
public class OrderDetailEntry extends BaseResponse {
    // 订单头信息
    public String order_id;
    public String order_num;
    public String order_date;
    public String delivery_date;
    public String order_expire_date;
    public String trans_id;
    public String trans_date;
    public String trans_time;
    public String creation_date;
    public String last_update_date;
    /**
     * All amounts are Strings. Parse before summing, and expect null when the key is absent.
     */
    public String amount; // 订单金额
    public String pay_amount; //应付金额
    public String cash_discount_amount;
    public String discount_amount; //促销总优惠额度
    public String discount_amount1;
    public String discount_amount3;
    public String raw_amount; //原金额


    public String ordered_by;
    public String ordered_name;

    public String ship_to_name;
    public String ship_to_phone;
    public String ship_to_location;
    public String ship_to_time_range;

    public String customer_name;
    public String customer_num;
    public String salesrep_num;
    public String salesrep_name;

    public String shipping_method;
    public String shipping_method_name;
    public String payment_method;
    public String payment_method_name;

    /**
     * The status codes are Strings, so compare them with equals, never ==.
     */
    public String status; // 33: 待审核 34: 未通过 20:待发货, 30: 配送中, 37:已签到, 40: 已完成(已提货), 43:拒收卸货, 44:拒收配送中, 49:拒收完成
    public String status_name;
    public String status_as; //  10： 未申请售后   售后状态： 62： 待商家审核 63： 商家审核通过 64： 商家审核驳回    15: 修改售后中 65： 待退货 66： 「售后」待退货 67： 售后抢单中 68： 售后已取货 69： 售后已退货 70：售后取货失败 71：售后中 72：售后完成
    public String status_as_name;
    public String status_pay; // 订单支付状态 10： 待支付 11：线上支付待审核 12： 货到付款 13：账期支付 60：已支付
    public String status_rate;

    public String comments;

    public String dt_print_title;

    public String cashback_amount;
    public String amount_ar;
    public String amount_ids;

    public String  account_refund_amount; // 余额退款金额
    public String paid_amount; // 已支付金额

    public String freight_fee; //运费

    //订单优惠券信息
    public String coupon_flag;
    public String coupon_amount;
    public String coupon_share_amount;
    public String general_coupon_num; //通用优惠码
    public String restrict_coupon_num; //限定优惠码

    public String order_count;

    //订单促销包含信息
    public List<OrderPromotionItem> promotion_list;

    //运单
    public List<OrderShipItem> shipment_list;

    //购买商品列表
    public List<OrderGoodItem> item_list;

    //赠送商品列表
    public List<OrderGiveItem> get_item_list;

    //线上支付冗余信息
    public String order_ids; //ERP 订单号集合
    public String online_pay_flag;
    /**
     * Stays null when the response has no payment object.
     */
    public PaymentItem payment; //线上支付信息


    public static class OrderPromotionItem {

        /**
         * Starts true for every promotion and stays true unless the JSON sets it.
         */
        public boolean isChecked = true;
        public String order_num; //正单单号
        public String prom_header_num ; //促销行号
        public String promotion_desc; //促销描述
        public String promotion_remark; //促销说明
        public String promotion_img; //促销图片
        public String promotion_start_date;
        public String promotion_end_date;

        public String promotion_type; // 促销类型（货品折扣，整单折扣，货品满减，整单满减，货品换购，整单换购）
        public String promotion_type_name;

        public String cashback_amount; // 促销优惠、 货品折扣:折扣金额，货品换购:优惠金额，货品满减:优惠金额，整单折扣：折扣金额,
        // 整单换购:优惠金额，整单满减:优惠金额，满赠送:优惠金额，购买满件折扣:折扣金额,
    }


    public static class OrderShipItem {

        public String order_id;
        public String order_num;

        public String order_title;//订单号
        public String item_title;//商品清单
        public String status;//待处理\待发货\配送中\已签到\已提货
        public String status_name;//待处理 86\待出库 87\待提货 89\待签收 92\已完成 20\待配送 30\配送中 37\已签到 40\已提货(已完成)
        public String status_pay;//支付状态（订单头）：10 待支付 11线上支付待审核 12 货到付款 13账期支付 60已支付
        public String status_pay_name;//支付状态（订单头）：10 待支付 11线上支付待审核 12 货到付款 13账期支付 60已支付
        public String status_as; //售后 0 未申请售后 62：售后申请中 （）出售后包含取货 63-70：取货中</br>
        public String status_as_name;
        /**
         * Reuses the search result goods type rather than OrderGoodItem.
         */
        public List<SearchGoodResponse.SearchGoodItem> item_list;
        public String amount;//运单金额
        public String discount_amount; //优惠券

        public String pay_amount; // 运单实际支付金额

        /**
         * Bound to the JSON key coupon_share_amount, so a coupon_amount key in a shipment is
         * ignored. This is unlike the outer class, which keeps both keys as separate fields.
         */
        @SerializedName("coupon_share_amount")
        public String coupon_amount;
        public String sub_dt_num; //运单单号
        public String warehouse_num;
        public String warehouse_name;
        public String prom_header_num;

    }

    public static class OrderGoodItem {
        public String order_num ;//正单号
        public String sub_dt_num ; //运单号
        public String line_num; //行号
        public String piece_bar_code; //整罐条码
        public String piece_bar_code_suffix5; //最后5位
        public String act_id; //活动id
        public String item_id ; //商品id
        public String item_num ; //商品编码
        public String item_name ; //商品名称
        public String case_uom;
        public String case_conversion_rate;
        public String piece_uom;
        public String conversion_rate;
        public String uom;
        public String unit_price; //含单位单价
        public String amount; // 订单金额
        public String act_price_hash; // 活动价格hash

        /**
         * A row may fill either quantity or order_quantity, so readers should fall back from one
         * to the other.
         */
        public String quantity; //商品数量（订单详情中），兼容商品条目中的 order_quantity
        public String order_quantity; //商品数量（其他商品列表中）
    }

    public static class OrderGiveItem {
        public String line_num; //行号
        public String item_id ; //商品id
        public String item_num ; //商品编码
        public String item_name ; //商品名称
        public String case_uom;
        public String case_conversion_rate;
        public String piece_uom;
        public String conversion_rate;
        public String uom;
        public String piece_bar_code; //整罐条码
        public String piece_bar_code_suffix5; //最后5位
        public String quantity; //商品数量（订单详情中），兼容商品条目中的 order_quantity
        public String sub_dt_num ; //运单号
    }

    public static class PaymentItem {
        public String ids_payment_num; // ui 显示单号
        public String ips_bill_no; // ips 支付系统返回的交易号
        public String req_date; // 请求支付的时间（ui 显示）， 无值则正单没有线上支付记录
        public String ips_bill_time; // IPS 支付成功时间

        //修改支付状态，请求支付参数
        public String ips_bill_time2;  //IPS 账单时间
        public String req_amount; //请求支付的金额
    }
}
