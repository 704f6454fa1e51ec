/*
 * Callback that is notified with a new float value when it changes.
 */
package com.norvezo.moduleresource.listener;

public interface OnValueChangeListener {
    void onValueChanged(float value);
}
