/*
 * Copies the launch extras of an ActivityReturnedOrderList into its public fields when ARouter
 * calls inject with that activity as target.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityReturnedOrderList$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target or one of another type makes this cast throw.
        val substitute = target as ActivityReturnedOrderList
        // Only this boolean falls back to the field's current value; each string read below has no
        // default, so a missing extra sets its field to null.
        substitute.isShowFooter = substitute.intent.getBooleanExtra("isShowFooter", substitute.isShowFooter)
        substitute.date_start = substitute.intent.getStringExtra("date_start")
        substitute.date_end = substitute.intent.getStringExtra("date_end")
        substitute.customer_num = substitute.intent.getStringExtra("customer_num")
        substitute.monthly = substitute.intent.getStringExtra("monthly")
        substitute.from_tab = substitute.intent.getStringExtra("from_tab")
    }
}
