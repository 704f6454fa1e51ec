/*
 * Static shortcut that shows a message as a toast through ToastUtils.
 */
package com.norvezo.moduleresource.utils;

import com.hjq.toast.ToastUtils;

public class DMG {

    public static void show(String message) {
        ToastUtils.show(message);
    }

}
