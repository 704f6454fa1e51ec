/*
 * Callback that reports the newly chosen login account string to its implementer.
 */
package com.gartarel.zhidingbao.listener;

public interface IOnClickLoginAccountListener {

    void onLoginAccountChanged(String account);

}
