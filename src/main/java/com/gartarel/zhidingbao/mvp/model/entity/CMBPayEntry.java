/*
 * A plain class, not a BaseResponse, with its own return and error Strings; wxpayRst nests a
 * CMBPayResult holding errMsg.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

public class CMBPayEntry {
    public String return_code;
    public String error_code;
    public String return_message;
    public CMBPayResult wxpayRst;

    public static class CMBPayResult {
        public String errMsg;
    }
}
