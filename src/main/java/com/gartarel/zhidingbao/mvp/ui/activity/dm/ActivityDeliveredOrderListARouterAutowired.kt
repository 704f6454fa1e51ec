/*
 * Fills ActivityDeliveredOrderList.requestParam from the launching intent. inject looks up
 * ARouter's SerializationService and parses the 'requestParam' string extra into a
 * DeliveredBean.RequestParam; without that service the field stays unset and an error is logged.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean

class `ActivityDeliveredOrderList$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be this activity; any other type throws ClassCastException.
        val substitute = target as ActivityDeliveredOrderList
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass carries the full type to the parser.
            substitute.requestParam = serializationService!!.parseObject(substitute.intent.getStringExtra("requestParam"), object : TypeWrapper<DeliveredBean.RequestParam>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'requestParam' in class 'ActivityDeliveredOrderList' , then you should implement 'SerializationService' to support object auto inject!")
        }

    }
}
