/*
 * Fills the chartBigModel field of an ActivityBigChart from the intent that started it. The string
 * extra under the key "chartBigModel" is parsed into a ChartBigModel by the SerializationService
 * that ARouter provides. If no such service is registered, only an error is logged and the field
 * keeps its current value.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartBigModel

// ARouter loads this class by its name to inject the @Autowired fields of ActivityBigChart
class `ActivityBigChart$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // The service is looked up anew on each inject call, and the result replaces whatever an
        // earlier call stored.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityBigChart
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass carries the full ChartBigModel type to
            // parseObject.
            substitute.chartBigModel = serializationService!!.parseObject<ChartBigModel>(substitute.intent.getStringExtra("chartBigModel"), object : TypeWrapper<ChartBigModel>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'chartBigModel' in class 'ActivityBigChart' , then you should implement 'SerializationService' to support object auto inject!")
        }

    }
}
