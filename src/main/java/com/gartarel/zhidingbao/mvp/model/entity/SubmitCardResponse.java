/*
 * Holds the reply to a cart submission: transaction and payment fields, QR accounts, a refund
 * amount and shipment bills. It also carries lists that describe problem lines: goods in oos_list,
 * exceeded credit, unmatched promotions and promotion items.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry;
import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SubmitCardResponse extends BaseResponse {

    /**
     * Counts and amounts are typed as String, so they must be parsed before any arithmetic.
     */
    public String cart_items_count;

    public String trans_id;
    public String settlement_method_my;
    public String online_pay_flag;

    public List<SaleOrderEntry.QRAccount> qr_accounts;
    public String account_refund_amount;
    public List<ShipmentItem> shipment_list;

    public List<SearchGoodResponse.SearchGoodItem> oos_list;
    public List<CreditOverItem> credit_over_list;
    public List<OOPItem> oop_list;
    public List<String> promotion_get_items_oos_list;

    public String trans_msgs;


    public static class ShipmentItem {

        public String amount;
        public String status;
        public String bill_id;
        public String bill_num;
    }


    /**
     * Each entry carries a ready error text plus the name that went over.
     */
    public static class CreditOverItem {

        public String error_msg;
        public String over_name;
    }

    /**
     * Ties an unmatched_error_msg to the promotion header it came from.
     */
    public static class OOPItem {

        public String prom_header_num;
        public String promotion_remark;
        public String unmatched_error_msg;
    }
}
