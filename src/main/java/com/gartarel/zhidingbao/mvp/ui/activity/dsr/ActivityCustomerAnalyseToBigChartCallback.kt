/*
 * An ARouter navigation callback that takes no action on arrival, leaving NavCallback's other
 * hooks unchanged.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

class ActivityCustomerAnalyseToBigChartCallback internal constructor() : NavCallback() {

    override fun onArrival(postcard: Postcard) {
    }

}
