/*
 * Copies launch extras into an ActivityDOrderDetail when ARouter injects it, reading order_num,
 * titleType and isHideOptions from its intent by key.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityDOrderDetail$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is any other class.
        val substitute = target as ActivityDOrderDetail
        // Each read passes the field's current value as the fallback, so a missing extra leaves
        // the declared default in place.
        substitute.order_num = substitute.intent.getStringExtra("order_num") ?: substitute.order_num

        substitute.titleType = substitute.intent.getIntExtra("titleType", substitute.titleType)

        substitute.isHideOptions = substitute.intent.getBooleanExtra("isHideOptions", substitute.isHideOptions)
    }
}
