/*
 * An ARouter navigation callback whose arrival handler runs no action of its own.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

class PayPartnerNavigationCallback : NavCallback() {
    override fun onArrival(postcard: Postcard?) {
    }
}
