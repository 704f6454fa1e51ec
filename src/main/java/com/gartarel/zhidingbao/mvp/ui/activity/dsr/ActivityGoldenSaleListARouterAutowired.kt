/*
 * Fills ActivityGoldenSaleList's routed fields from its intent extras under the same key names. A
 * missing string extra, or a missing isDay, leaves the field's current default in place, so the
 * activity never sees null.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name
class `ActivityGoldenSaleList$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(`object`: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ActivityGoldenSaleList
		substitute.isDay = substitute.intent.getBooleanExtra("isDay", substitute.isDay)
		substitute.date_start = substitute.intent.getStringExtra("date_start") ?: substitute.date_start
		substitute.date_end = substitute.intent.getStringExtra("date_end") ?: substitute.date_end
		substitute.monthlyStr = substitute.intent.getStringExtra("monthlyStr") ?: substitute.monthlyStr
	}
}
