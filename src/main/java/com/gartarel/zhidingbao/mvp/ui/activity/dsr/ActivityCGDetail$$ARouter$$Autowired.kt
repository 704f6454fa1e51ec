/*
 * ARouter injector that fills the order title, order number and source order number of
 * ActivityCGDetail from string extras of its intent.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityCGDetail$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityCGDetail
        substitute.order_title = substitute.intent.getStringExtra("order_title")
        // order_num is the key the detail screen later sends to the presenter, and an absent extra
        // leaves it null.
        substitute.order_num = substitute.intent.getStringExtra("order_num")
        substitute.source_order_num = substitute.intent.getStringExtra("source_order_num")
    }
}
