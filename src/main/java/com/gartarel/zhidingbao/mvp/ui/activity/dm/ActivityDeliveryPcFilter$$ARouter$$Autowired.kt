/*
 * Fills the filter screen's requestParam from the Intent that started it. inject looks up the
 * router's SerializationService and parses the "requestParam" string extra into a
 * DeliveryPcBean.RequestParam. If no such service is registered, it only logs an error and leaves
 * the field as it was.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcBean

class `ActivityDeliveryPcFilter$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // The service is looked up again on every inject call and cached in the field. The
        // TypeWrapper subclass keeps the generic RequestParam type so the parser knows what to
        // build.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws a ClassCastException if the target is not an ActivityDeliveryPcFilter.
        val substitute = target as ActivityDeliveryPcFilter
        val service = serializationService
        if (service != null) {
            substitute.requestParam =
                service.parseObject<DeliveryPcBean.RequestParam>(
                    substitute.intent.getStringExtra("requestParam"),
                    object : TypeWrapper<DeliveryPcBean.RequestParam>() {}.type
                )
        } else {
            Log.e(
                "ARouter::", "You want automatic inject the field 'requestParam' in class" +
                        " 'ActivityDeliveryPcFilter' , then you should implement 'SerializationService' to support object auto " +
                        "inject!"
            )
        }
    }
}
