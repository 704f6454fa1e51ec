/*
 * Gson target for payment parameters, every one kept as a String exactly as sent.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class PayResultModel
{
    public String appid;

    public String partnerid;

    public String prepayid;

    /**
     * Java reserves package as a keyword, so the JSON key package is bound to packageStr instead.
     */
    @SerializedName("package")
    public String packageStr;

    public String noncestr;

    public String timestamp;

    public String sign;

    public String result;
}
