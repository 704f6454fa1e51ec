/*
 * Starts WeChat payment steps from server-supplied parameters: callWXPay and callDSRWXPay send a
 * PayReq, callCMBPay and callDSRCMBPay open the release build of a mini program at a given path,
 * and callWXBaseInfo sends a snsapi_base auth request. Each method first rejects a null parameter
 * object with a toast, writes the appId into the global AppConfig.WECHAT_PAY_APPID, and rebuilds
 * the api field for that appId. The four payment methods send only when the installed WeChat
 * reports a support level of at least PAY_SUPPORTED_SDK_INT; otherwise they show a toast instead.
 */
package com.gartarel.zhidingbao.external.pay;

import android.content.Context;
import android.text.TextUtils;

import com.gartarel.zhidingbao.AppConfig;
import com.gartarel.zhidingbao.external.eventbus.events.EventPayLog;
import com.gartarel.zhidingbao.mvp.model.entity.WXPayParamEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.WxPayBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvezo.moduleresource.utils.DMG;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付逻辑
 */
public class PayLogic {

    /**
     * Replaced at the start of each call, so it holds the client for the most recent appId; all
     * calls on one instance share it.
     */
    private IWXAPI api;

    public void callWXPay(Context context, WXPayParamEntry WXPayParam) {
        if (WXPayParam == null) {
            DMG.show("获取服务器签名失败");
            return;
        }
        // Global write: other code reading AppConfig.WECHAT_PAY_APPID sees the appId of the latest
        // request, whichever method made it.
        AppConfig.WECHAT_PAY_APPID = WXPayParam.appId;
        api = WXAPIFactory.createWXAPI(context, WXPayParam.appId);
        api.registerApp(WXPayParam.appId);

        if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            PayReq req = new PayReq();
            req.appId = WXPayParam.appId;
            req.partnerId = WXPayParam.partnerId;
            req.prepayId = WXPayParam.prepayId;
            req.nonceStr = WXPayParam.nonceStr;
            req.timeStamp = WXPayParam.timeStamp;
            req.packageValue = WXPayParam.packageValue;
            req.sign = WXPayParam.sign;
            // signType is optional: null or empty leaves the PayReq default in place.
            if (!TextUtils.isEmpty(WXPayParam.signType)) {
                req.signType = WXPayParam.signType;
            }
            api.sendReq(req);
        } else {
            DMG.show("您未安装微信或微信版本过低，请安装微信后支付");
        }
    }

    /**
     * Same steps as callWXPay, reading the fields from WxPayBean.WxPayReq instead of
     * WXPayParamEntry.
     */
    public void callDSRWXPay(Context context, WxPayBean.WxPayReq WXPayParam) {
        if (WXPayParam == null) {
            DMG.show("获取服务器签名失败");
            return;
        }
        AppConfig.WECHAT_PAY_APPID = WXPayParam.appId;
        api = WXAPIFactory.createWXAPI(context, WXPayParam.appId);
        api.registerApp(WXPayParam.appId);

        if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            PayReq req = new PayReq();
            req.appId = WXPayParam.appId;
            req.partnerId = WXPayParam.partnerId;
            req.prepayId = WXPayParam.prepayId;
            req.nonceStr = WXPayParam.nonceStr;
            req.timeStamp = WXPayParam.timeStamp;
            req.packageValue = WXPayParam.packageValue;
            req.sign = WXPayParam.sign;
            if (!TextUtils.isEmpty(WXPayParam.signType)) {
                req.signType = WXPayParam.signType;
            }
            api.sendReq(req);
        } else {
            DMG.show("您未安装微信或微信版本过低，请安装微信后支付");
        }
    }

    /**
     * 招行直连支付
     */
    public void callCMBPay(Context context, WXPayParamEntry WXPayParam) {
        if (WXPayParam == null) {
            DMG.show("获取服务器签名失败");
            return;
        }
        AppConfig.WECHAT_PAY_APPID = WXPayParam.appId;
        api = WXAPIFactory.createWXAPI(context, WXPayParam.appId);
        if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            // Posts an init event before launching and a sent event after, so EventPayLog
            // subscribers can follow the attempt; the boolean from sendReq becomes success or
            // error.
            EventBus.getDefault().post(new EventPayLog("", "init"));
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = WXPayParam.cmbMiniAppId; // 填小程序原始id
            req.path = WXPayParam.path; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 正式版
            boolean isSuccess = api.sendReq(req);
            EventBus.getDefault().post(new EventPayLog(isSuccess ? "success" : "error", "sent"));
        } else {
            DMG.show("您未安装微信或微信版本过低，请安装微信后支付");
        }
    }

    /**
     * 招行直连支付
     */
    public void callDSRCMBPay(Context context, WxPayBean.WxPayReq WXPayParam) {
        // Same mini-program launch as callCMBPay for WxPayBean.WxPayReq input, but posts no
        // EventPayLog events and ignores the result of sendReq.
        if (WXPayParam == null) {
            DMG.show("获取服务器签名失败");
            return;
        }
        AppConfig.WECHAT_PAY_APPID = WXPayParam.appId;
        api = WXAPIFactory.createWXAPI(context, WXPayParam.appId);
        if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = WXPayParam.cmbMiniAppId; // 填小程序原始id
            req.path = WXPayParam.path; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 正式版
            api.sendReq(req);
        } else {
            DMG.show("您未安装微信或微信版本过低，请安装微信后支付");
        }
    }


    /**
     * Requests WeChat authorization with the snsapi_base scope; unlike the payment methods it
     * sends without checking the WeChat support level.
     */
    public void callWXBaseInfo(Context context, WXPayParamEntry WXPayParam) {
        if (WXPayParam == null) {
            DMG.show("获取服务器签名失败");
            return;
        }
        AppConfig.WECHAT_PAY_APPID = WXPayParam.appId;
        api = WXAPIFactory.createWXAPI(context, WXPayParam.appId);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_base";
        // state is a fixed string; WeChat returns it in the auth response so the reply can be
        // matched.
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

}
