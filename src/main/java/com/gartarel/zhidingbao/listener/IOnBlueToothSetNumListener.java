/*
 * Callback that delivers the confirmed integer printNum value through onConfirm.
 */
package com.gartarel.zhidingbao.listener;

public interface IOnBlueToothSetNumListener {

    void onConfirm(int printNum);
}
