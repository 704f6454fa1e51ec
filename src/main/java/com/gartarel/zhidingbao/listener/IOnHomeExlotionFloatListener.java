/*
 * Callback that reports a tab change by its integer position.
 */
package com.gartarel.zhidingbao.listener;

public interface IOnHomeExlotionFloatListener {

    void onExlotionTabChange(int pos);

}
