/*
 * Handles a tap on a material media cell. The add cell asks for camera and storage permissions
 * and, once they are granted, opens the picture chooser. Any other cell opens its image in a
 * single-image view.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.Manifest
import android.app.Activity
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener

internal class MaterialItemClick(val customerAdd: ActivityCustomerAdd) : (Int, Int, Int, LocalMedia) -> Unit {
    override fun invoke(picType: Int, maxPic: Int, position: Int, item: LocalMedia) {
        if (item.isAdd) {
            customerAdd.mPresenter?.checkPermssions(object : IOnPermisstionGrantListener{
                override fun onGrant() {
                    // A limit of zero or less opens no chooser, and the tapped position is not
                    // recorded.
                    if (maxPic > 0) {
                        // Records which material row was tapped before the chooser opens.
                        customerAdd.materialEditPos = position
                        customerAdd.choosePic(picType, maxPic)
                    }
                }

                override fun onDeny() {
                }
            }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            // The local file wins over the remote path, and a cell with neither path does nothing.
            if (!item.localPath.isNullOrEmpty()) {
                RouterUtils.routeToSingleImage(customerAdd.mContext as Activity, item.localPath)
            } else if (!item.remotePath.isNullOrEmpty()) {
                RouterUtils.routeToSingleImage(customerAdd.mContext as Activity, item.remotePath)
            }
        }
    }
}
