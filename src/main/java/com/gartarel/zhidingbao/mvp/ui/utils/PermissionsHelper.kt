/*
 * Requests storage read and write access when write access is not yet granted. Only the write
 * permission is checked, but both are requested together. The user's answer reaches the activity's
 * onRequestPermissionsResult with request code 1.
 */
package com.gartarel.zhidingbao.mvp.ui.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat

object PermissionsHelper {

    private val PERMISSIONS_STORAGE = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private var REQUEST_EXTERNAL_STORAGE = 1

    fun verifyStoragePermissions(activity: Activity?) {
        // Any exception is caught and printed, including the one a null activity causes, so the
        // caller never learns of a failure.
        try {
            val permission = ActivityCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
