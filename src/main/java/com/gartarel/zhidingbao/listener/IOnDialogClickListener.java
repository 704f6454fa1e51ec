/*
 * Two-button dialog callback, with one method for each button, left and right.
 */
package com.gartarel.zhidingbao.listener;

public interface IOnDialogClickListener {

    void onClickLeftBtn();

    void onClickRightBtn();
}
