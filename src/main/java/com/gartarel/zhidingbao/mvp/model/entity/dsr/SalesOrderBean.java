/*
 * Maps a full sales order detail. SalesOrderBean is the order header, and ResponseResult returns
 * it under order together with the trace, get item, promotion, bought item and coupon lists. Most
 * header values, amounts, quantities and dates included, are strings that callers parse when
 * needed, and the header also carries QR payment accounts typed as SaleOrderEntry.QRAccount.
 * Several nested types add fields that are not in their sample JSON: an is_select flag and a
 * uom_type on bought items, isExpandSet on promotions, and a convenience constructor on traces.
 * This lets the parsed objects also hold list-row state.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable. Its only non-string field is qr_accounts, whose QRAccount elements are
 * Serializable, and the ArrayList that Gson builds for a List field is serializable too.
 */
public class SalesOrderBean implements Serializable{

    public String order_id;
    public String amount;
    public String arrival_date;
    public String piece_quantity;
    public String case_quantity;
    public String cashback_amount;
    public String comments;
    public String coupon_amount;
    public String credit_ar;
    public String credit_balance;
    public String credit_limit;
    public String custom_bill_num;
    public String customer_name;
    public String due_days;
    public String hold_reason;
    public String order_num;
    public String order_source;
    public String order_source_name;
    public String overdue_days;
    public String paid_amount;
    public String pay_flag;
    public String pay_type;
    public String payment_method;
    public String print_flag;
    public String settlement_method_my_name;      //结算方式
    public String salesrep_name;
    public String salesrep_num;
    public String salesrep_phone;
    public String ship_to_location;
    public String shipping_method;
    public String status;
    public String status_as;
    public String status_as_name;
    public String status_name;
    public String warehouse_name;
    public String warehouse_num;
    public String creation_date;
    public String amount_ar;
    public String created_by;
    public String enable_part_pay;
    public String goods_factory_num;  //货主类型编码
    public String goods_factory_desc; //货主类型名
    public String source_order_num; //源订单号
    public String status_enable_list; //可跳转状态
    public String customer_num;
    public String orgn_id;
    public String orgn_num;
    public String orgn_name;
    public String xd_balance_flag;
    public String xd_header_num;
    public String pay_type_name;
    public String online_pay_flag;  //是否在线支付
    /**
     * Null when the JSON has no qr_accounts key; a caller must check before iterating.
     */
    public List<SaleOrderEntry.QRAccount> qr_accounts;
    public String trans_id;
    public String order_cancel_by;
    public String warehouse_id;
    public String vendor_name;
    public String vendor_num;
    public String zdb_ordered_by;
    public String zdb_ordered_by_name;

    /**
     * Not among the sample keys. It stays null unless a caller sets it or the JSON carries the
     * key.
     */
    public String choosed_warehouse_id;

    /**
     * Here order is a single object, whereas SaleOrderBean.order is a list, so the two types
     * expect different JSON shapes under the same key.
     */
    public static class ResponseResult extends BaseResponse {

        public List<TraceBean> trace_list;
        public List<GetItemBean> get_item_list;
        public List<PromotionBean> promotion_list;
        public SalesOrderBean order;
        public List<BuyItemBean> buy_item_list;
        public List<CouponBean> coupon_list;

    }

    /**
     * Coupon used on the order, with its full amount in coupon_amount and the part allotted to
     * this order in share_amount, both as strings.
     */
    public static class CouponBean {
        /**
         * coupon_amount : 0
         * coupon_num : 1812291632375165000
         * coupon_header_name : 12 线上下单优惠券
         * share_amount : 0
         * item_scope : 0
         * item_scope_name : 全品类通用
         */
        public String coupon_amount;
        public String coupon_header_name;
        public String coupon_num;
        public String item_scope;
        public String item_scope_name;
        public String share_amount;
    }

    /**
     * One step in the order's status history.
     */
    public static class TraceBean {

        /**
         * order_num : 19050301180820064162
         * statement_name : 866
         * creation_date : 20190301180820
         * created_name : 销售员
         */

        public String order_num;
        public String statement_name;
        public String creation_date;
        public String created_name;
        public String statement_name_zh;

        /**
         * Fills only the three display fields and leaves order_num and statement_name null.
         */
        public TraceBean(String creation_date, String created_name, String statement_name_zh) {
            this.creation_date = creation_date;
            this.created_name = created_name;
            this.statement_name_zh = statement_name_zh;
        }

        /**
         * Gson can build instances through this no-argument constructor, which leaves every field
         * null before the JSON is read.
         */
        public TraceBean() {
        }

    }

    /**
     * Maps item_list to ItemListBean rows. Unlike SaleOrderBean.OrderGetItem, it does not nest its
     * own type.
     */
    public static class GetItemBean {

        /**
         * prom_header_num : 1812271105551643000
         * promotion_activity_num : 1812251725491898000
         * promotion_remark : 明源组合赠送Ta[1.200000]
         * item_list : [{"item_name":"美的(Midea) U6系列53匹","piece_bar_code":"6921511201416","uom":"台","item_num":"200000010998","conversion_rate":"1","production_date":"1900-01-01 00:00:00","warehouse_num":"57010018","warehouse_name":"湖北仓仓库","quantity":"1"}]
         */

        public String prom_header_num;
        public String promotion_activity_num;
        public String promotion_remark;
        public List<ItemListBean> item_list;

    }

    /**
     * Repeats prom_header_num, promotion_activity_num and promotion_remark from GetItemBean, so a
     * row can be read without its parent group.
     */
    public static class ItemListBean {

        /**
         * item_name : 美的(Midea) U6系列53匹
         * piece_bar_code : 6921511201416
         * uom : 台
         * item_num : 200000010998
         * conversion_rate : 1
         * production_date : 1900-01-01 00:00:00
         * warehouse_num : 57010018
         * warehouse_name : 湖北仓仓库
         * quantity : 1
         */

        public String item_name;
        public String piece_bar_code;
        public String uom;
        public String item_num;
        public String conversion_rate;
        public String production_date;  //包装最早日
        public String prom_header_num;
        public String promotion_activity_num;
        public String promotion_remark;
        public String promotion_type;
        public String warehouse_num;
        public String warehouse_name;
        public String quantity;         //赠品数量
    }

    /**
     * A promotion applied to the order, optionally with the set items it covers.
     */
    public static class PromotionBean {

        /**
         * prom_header_num : 1812271105551643000
         * promotion_activity_num : 1812251736437479000
         * promotion_remark : 明源组合赠送Ta[1.200000]
         * cashback_amount : 0
         * promotion_type : 20
         * set_item_list : []
         */

        public String prom_header_num;
        public String promotion_activity_num;
        public String promotion_remark;
        public String cashback_amount;
        public String promotion_type;       //促销类型
        public String promotion_type_name;
        public String comments;     //满组文字描述
        public String promotion_scene;
        public List<PromSetItem> set_item_list;
        /**
         * Not among the sample keys; it starts false and is never filled from the response shown.
         */
        public boolean isExpandSet; //是否展开明细

    }

    /**
     * Every quantity, rate and number here is a string, including min_order_quantity and
     * conversion_rate.
     */
    public static class PromSetItem {
        public String item_name;
        public String item_num;
        public String piece_bar_code;
        public String substitute_item_num; //商品替换
        public String uom;

        public String conversion_rate;
        public String min_order_quantity; //最小订量
    }

    /**
     * Quantities can be expressed in three units, each paired with its own rate: uom with
     * conversion_rate, piece_uom with piece_conversion_rate, and case_uom with
     * case_conversion_rate. All are strings, and the sample shows case_conversion_rate,
     * piece_price and case_price arriving blank, so parsing has to handle that.
     */
    public static class BuyItemBean {

        /**
         * cashback_share_amount : 0
         * conversion_rate : 2.00000
         * piece_conversion_rate : 1
         * item_name : 海天味极鲜酱油 410ml*24瓶/箱
         * item_id : 145859914495037432
         * item_num : 1507301540155430001
         * net_price_ti : 41.00
         * order_quantity : 41
         * amount_ar : 27.2   品项总额
         * quantity : 0.00
         * uom : 箱
         * piece_uom : 支
         * coupon_share_amount : 0
         * return_quantity : 0
         * ta_ti : 0.00
         * piece_bar_code : 6925303740375
         * case_uom : 塑料
         * case_conversion_rate :
         * piece_price :
         * case_price :
         */

        //额外添加字段
        public String return_quantity = "0"; //可退数量
        /**
         * An int starting at 0 that is not among the sample keys.
         */
        public int uom_type = 0;
        /**
         * Row selection flag that starts false and is not taken from the sample JSON.
         */
        public boolean is_select = false;


        public String cashback_share_amount;
        public String conversion_rate;
        public String piece_conversion_rate;
        public String item_name;
        public String item_id;
        public String item_num;
        public String net_price_ti;       //单价
        public String order_quantity;
        public String amount_ar;
        public String quantity;
        public String uom;
        public String piece_uom;
        public String coupon_share_amount;
        public String piece_bar_code;
        public String case_uom;
        public String case_conversion_rate;
        public String piece_price; //件单价
        public String case_price; //箱单价
        public String ta_ti;

    }
}
