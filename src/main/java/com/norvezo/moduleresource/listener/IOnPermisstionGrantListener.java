/*
 * Callback that reports whether a permission request was granted or denied.
 */
package com.norvezo.moduleresource.listener;

public interface IOnPermisstionGrantListener {
    void onGrant();

    void onDeny();
}
