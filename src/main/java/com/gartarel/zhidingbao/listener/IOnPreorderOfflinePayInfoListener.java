/*
 * Callback pair that either confirms offline pay details as three strings or cancels.
 */
package com.gartarel.zhidingbao.listener;

public interface IOnPreorderOfflinePayInfoListener {

    void onOfflinePayInfoConfirm(String name, String account, String remark);

    void onOfflinePayInfoCancel();
}
