/*
 * Handles the permission result for the picture chooser. On grant it opens the chooser with the
 * adapter's picture type and maximum selection count, and on denial it does nothing.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerAddChoosePicAdapter
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener

class PicPermissionListener(
    private val outer: PicItemClickListener,
    private val mAdapter: CustomerAddChoosePicAdapter?
) : IOnPermisstionGrantListener {

    override fun onDeny() {
    }

    override fun onGrant() {
        // Nothing opens when the adapter's maximum is zero or less.
        if (mAdapter?.maxSelectedNum!! > 0) {
            outer.customerAdd.choosePic(mAdapter?.picType!!, mAdapter?.maxSelectedNum!!)
        }
    }
}
