/*
 * Models one row of a sales order list and the requests around it. SaleOrderEntryResponse returns
 * a batch of entries with an order_cursor_id and QR payment accounts. RequestParam holds the list
 * filters and also carries order_cursor_id, so a received cursor can be sent back with a later
 * query. SubmitParam wraps a list of string maps for submission. The entry, RequestParam,
 * QRAccounts and QRAccount implement Serializable, and their fields are strings, booleans or lists
 * of QRAccount.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SaleOrderEntry implements Serializable {

    /**
     * coupon_amount : 0
     * order_num : 19050301180820064162
     * order_id : 390338758663699456
     * paid_amount : 27.2
     * cashback : 0
     * creation_date : 20190301180820
     * amount : 27.2
     * status_name : 已发货
     * auto_bill_num : 19030118082000269000
     * pay_flag : 0
     * order_amount : 37.2
     * customer_num : 9020001
     * order_date : 20190301180820
     * amount_ar : 27.2
     * status : 04
     * print_flag : N
     * status_as : 03
     * status_as_name : 新建
     */
    public String amount;
    public String amount_ar;
    public String auto_bill_num;
    public String cashback;
    public String coupon_amount;
    public String creation_date;
    public String customer_name;
    public String customer_num;
    public String order_amount; //订单金额
    public String pay_flag;
    public String pay_flag_name;   //支付状态
    public String online_pay_flag; //是否在线支付
    public String order_date;
    public String order_id;
    public String order_num;
    public String print_flag;
    public String status; //订单状态
    public String status_name;
    public String status_as_name;
    public String status_as; //订单审核状态
    public String orgn_num;
    public String debt_amount;
    /**
     * Not among the sample keys. The implicit constructor sets it to false, and it is serialized
     * along with the other fields.
     */
    public boolean isSelect = false;

    public static class SaleOrderEntryResponse extends BaseResponse {
        public List<SaleOrderEntry> data_list;
        public String order_cursor_id;
        public List<QRAccount> qr_accounts;
    }

    /**
     * Every constructor leaves the filters it does not take as null. A default Gson serializer
     * omits null fields, so only the filters that were set would appear in the JSON.
     */
    public static class RequestParam implements Serializable {
        public String check_date_end;
        public String check_date_start;
        public String customer_active_flag;
        public String customer_name;
        public String customer_num;
        public String customer_q;
        public String date_range;
        public String filter_zero;
        public String item_key;
        public String order_cursor_id;
        public String order_num;
        public String ordered_by;
        public String pay_flag;
        public String print_flag;
        public String source_header_num;
        public String status_as;
        public String status;
        public String order_type;
        public String from_tab;
        public String date_start;
        public String date_end;
        public String own_order_flag;

        public RequestParam() {
        }

        public RequestParam(String status) {
            this.status = status;
        }

        public RequestParam(String status, String date_start, String date_end, String order_type) {
            this.status = status;
            this.date_start = date_start;
            this.date_end = date_end;
            this.order_type = order_type;
        }

        public RequestParam(String status, String order_type, String from_tab) {
            this.status = status;
            this.order_type = order_type;
            this.from_tab = from_tab;
        }

        /**
         * The final boolean is never read. Its only effect is to make this signature differ from
         * the four-String constructor above, which would otherwise clash with it.
         */
        public RequestParam(String status, String order_type, String from_tab, String own_order_flag, boolean OWN_ORDER_FLAG) {
            this.status = status;
            this.order_type = order_type;
            this.from_tab = from_tab;
            this.own_order_flag = own_order_flag;
        }



    }

    /**
     * A filter choice pairing a display label with the code to send. A new Condition starts
     * unchecked and enabled.
     */
    public static class Condition {
        public String label;
        public String code;
        public boolean isCheck = false;
        public boolean isEnable = true;

        public Condition(String label, String code) {
            this.label = label;
            this.code = code;
        }
    }

    /**
     * Wraps just the account list, for use where no order entries come with it.
     */
    public static class QRAccounts implements Serializable {
        public List<QRAccount> qr_accounts;
    }

    /**
     * Every account value is a string, including req_amount, which must be parsed before any
     * arithmetic.
     */
    public static class QRAccount implements Serializable {

        public String account_id;
        public String account_name;
        public String account_num;
        public String qrcode_url;
        public String req_amount;
        public String req_id;
    }

    /**
     * Each map holds one order's key/value pairs. The constructor stores the caller's list without
     * copying it, so later changes to that list show up in what gets sent.
     */
    public static class SubmitParam {
        public List<Map<String, String>> order_list;

        public SubmitParam(List<Map<String, String>> param) {
            this.order_list = param;
        }
    }
}
