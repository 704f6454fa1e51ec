/*
 * Response carrying payment request data. qr_code, req_id and order_str appear both at the top
 * level and inside the nested PayReqMap, so a reader must know which copy the calling code fills
 * and which it reads.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

public class AliPayBean extends BaseResponse {
    public AliPayReq PayReqMap;

    public static class AliPayReq {
        public String dt_num;
        public String order_id;
        public String order_num;
        public int order_count;
        public String req_id;
        public String customer_num;
        public String user_num;
        public String user_id;
        public String req_date;
        public String pay_app_id;
        public String pay_mch_id;
        public int req_version;
        public String order_desc;
        public String order_goods;
        public String order_str;
        public String pay_type;
        /**
         * on_pay_amount, order_count, req_version and retcode are ints and read 0 when absent,
         * while the other fields read null.
         */
        public int on_pay_amount;//未使用帮扶本金的支付金额
        public String req_amount;//支付总金额（分）
        public String pay_amount;//支付总金额（元）
        public String amount_ar;//支付总金额（元）
        public int retcode;
        public String retmsg;
        public String qr_code;
        public String next_proc_date;
    }
    public String qr_code;
    public String req_id;
    public String order_str;
}
