/*
 * Single callback that receives a confirmed string value.
 */
package com.norvezo.moduleresource.listener;

public interface IOnExchangeListenner {
    void onConfirm(String str);
}
