/*
 * Callback that delivers the confirmed nickname string to its implementer.
 */
package com.gartarel.zhidingbao.listener;

public interface IOnEditNickNameListener {
    void onConfirm(String nickName);
}
