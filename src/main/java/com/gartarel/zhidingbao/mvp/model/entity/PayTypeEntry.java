/*
 * One payment option with a display name, a PayType, an int image reference and a checked flag,
 * built through its four-argument constructor and declared Serializable.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import java.io.Serializable;

public class PayTypeEntry implements Serializable
{
    public String payName;
    public PayType payType;
    public int payImageResource;
    public boolean isChecked;
    /**
     * Four channels; each entry holds exactly one of them in payType.
     */
    public enum PayType
    {
        WECHATPAY,ALIPAY,UNIONPAY,QSPAY
    }

    public PayTypeEntry(String payName, PayType payType, int payImageResource, boolean isChecked)
    {
        this.payName = payName;
        this.payType = payType;
        this.payImageResource = payImageResource;
        this.isChecked = isChecked;
    }
}
