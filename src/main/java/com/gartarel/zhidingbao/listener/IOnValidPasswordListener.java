/*
 * Callback that delivers the entered password string through onConfirm.
 */
package com.gartarel.zhidingbao.listener;

public interface IOnValidPasswordListener {

    void onConfirm(String password);
}
