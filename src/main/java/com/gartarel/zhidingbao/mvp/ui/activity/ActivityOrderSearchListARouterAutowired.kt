/*
 * Copies nine string extras from the activity's launching intent into the matching
 * ActivityOrderSearchList fields, leaving a field null when its extra is missing. ARouter calls
 * inject with the activity as target. It also looks up the SerializationService, though every
 * field here is read as a plain string.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityOrderSearchList$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other type.
        val substitute = target as ActivityOrderSearchList
        substitute.bought_days = substitute.intent.getStringExtra("bought_days")
        substitute.order_date_begin = substitute.intent.getStringExtra("order_date_begin")
        substitute.order_date_end = substitute.intent.getStringExtra("order_date_end")
        substitute.item_key = substitute.intent.getStringExtra("item_key")
        substitute.status = substitute.intent.getStringExtra("status")
        substitute.status_pay = substitute.intent.getStringExtra("status_pay")
        substitute.customer_name = substitute.intent.getStringExtra("customer_name")
        substitute.status_as = substitute.intent.getStringExtra("status_as")
        substitute.order_num = substitute.intent.getStringExtra("order_num")
    }
}
