/*
 * Callback for a two-button dialog, with one method per button.
 */
package com.norvezo.moduleresource.listener;

public interface IOnDialogClickListener {
    void onClickLeftBtn();
    void onClickRightBtn();
}
