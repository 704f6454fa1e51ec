/*
 * Carries a payment reply. wxPayReq holds the values a WeChat Pay client request is built from,
 * and PayReqMap echoes the order, amounts and request metadata together with retcode and retmsg.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

/**
 * Function: 微信支付.
 */
public class WxPayBean extends BaseResponse{

    /**
     * The field has the same name as its type. Where the simple name PayReqMap is ambiguous, Java
     * reads it as this field, so the nested type may need to be written WxPayBean.PayReqMap.
     */
    public PayReqMap PayReqMap;
    public WxPayReq wxPayReq;

    public static class WxPayReq{
        public String appId;
        public String partnerId;
        public String prepayId;
        public String nonceStr;
        public String timeStamp;
        public String packageValue;
        public String signType;
        public String sign;
        public String cmbMiniAppId;
        public String path;

        public String trade_type;
        public String mweb_url;
        public String req_id;  // 自定义标记

        public String return_url;
    }

    public static class PayReqMap{
        public String dt_num;
        public String customer_num;
        public String order_desc;
        public String pay_type;
        public String sub_pay_type;
        public String on_pay_amount;
        public String pay_amount;
        public String amount_ar;
        public String order_num;
        public String pay_app_id;
        public String pay_mch_id;
        public String pay_sub_mch_id;
        public String req_id;
        public String req_date;
        public String req_version;
        public String req_amount;
        public String ips_req;
        public String next_proc_date;
        public String order_id;
        public String user_num;
        public String user_id;
        public String order_goods;
        /**
         * order_count and retcode are ints, so they read as 0 when never set.
         */
        public int order_count;
        public int retcode;
        public String retmsg;
    }
}
