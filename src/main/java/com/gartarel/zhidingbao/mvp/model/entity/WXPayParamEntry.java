/*
 * Holds WeChat Pay request parameters, returned in WXPayParamEntryResponse.wxPayReq, plus
 * mweb_url, cmbMiniAppId and path fields.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.norvezo.moduleresource.model.BaseResponse;

public class WXPayParamEntry {

    public String mweb_url;
    public String req_id;
    public String trade_type;
    public String prepayId;

    public String appId;
    public String partnerId;
    /**
     * The JSON key is package, which is a Java keyword, so the field needs another name and this
     * mapping. packageValue is a separate key.
     */
    @SerializedName("package")
    public String packageStr;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String signType;
    public String paySign;

    public String cmbMiniAppId;
    public String path;

    public static class WXPayParamEntryResponse extends BaseResponse {

        public WXPayParamEntry wxPayReq;
    }
}
