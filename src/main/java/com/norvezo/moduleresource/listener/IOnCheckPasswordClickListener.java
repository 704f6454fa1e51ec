/*
 * Callback that receives the entered password text when confirm is clicked.
 */
package com.norvezo.moduleresource.listener;

public interface IOnCheckPasswordClickListener {
    void onClickConfirmWithText(String pwd);
}
