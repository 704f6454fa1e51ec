/*
 * Callback pair that hands a Bitmap to one of two share targets.
 */
package com.gartarel.zhidingbao.listener;

import android.graphics.Bitmap;

public interface IOnGoodShareListener {

    void onShareToWeFriend(Bitmap bitmap);

    void onShareToWechat(Bitmap bitmap);

}
