package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerAddChoosePicAdapter
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import kotlin.jvm.internal.Ref

class PicPermissionListener(
    private val outer: PicItemClickListener,
    private val mAdapter: Ref.ObjectRef<CustomerAddChoosePicAdapter?>
) : IOnPermisstionGrantListener {

    override fun onDeny() {
    }

    override fun onGrant() {
        // mAdapter must hold an adapter when permission is granted. A maxSelectedNum of zero or
        // less skips the picker.
        if (mAdapter.element?.maxSelectedNum!! > 0) {
            outer.customerAdd.choosePic(mAdapter.element?.picType!!, mAdapter.element?.maxSelectedNum!!)
        }
    }
}
