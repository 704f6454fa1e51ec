/*
 * Callback that passes a phone number string through onCallPhone.
 */
package com.gartarel.zhidingbao.listener;

public interface IOnOrderCallListener {

    void onCallPhone(String number);

}
