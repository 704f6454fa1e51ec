/*
 * Callback for an appeal flow: picking an image, then confirming the appeal text.
 */
package com.norvezo.moduleresource.listener;

public interface IOnAppealListenner {
    void onChooseImage();

    void onConfirm(String appeal);
}
