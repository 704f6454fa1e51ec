/*
 * Single-method callback that receives a string payload from a JavaScript call.
 */
package com.gartarel.zhidingbao.external.x5.utils;

public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String data);

}
