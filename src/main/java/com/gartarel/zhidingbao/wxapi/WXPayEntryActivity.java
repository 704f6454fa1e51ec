/*
 * Receives WeChat SDK callbacks, turns a pay result into an EventAction on the default EventBus
 * tagged as success or error, and closes. onCreate and onNewIntent both pass the incoming intent
 * to the IWXAPI, which calls back onResp. Responses of other types post nothing but still finish
 * the activity.
 */
package com.gartarel.zhidingbao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gartarel.zhidingbao.AppConfig;
import com.norvezo.moduleresource.eventbus.events.EventAction;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：把支付结果以 EventAction 发给支付页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.WECHAT_PAY_APPID);
        // The SDK could not handle this intent, so no callback will come and the activity closes
        // at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 成功；-1 错误；-2 用户取消
            String tag = resp.errCode == BaseResp.ErrCode.ERR_OK ? "KEY_WECHAT_PAY_SUCCESS" : "KEY_WECHAT_PAY_ERROR";
            EventBus.getDefault().post(new EventAction(null, tag));
        }
        finish();
    }
}
