/*
 * Copies intent extras into the activity's public fields by name, using each field's name as its
 * key.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ActivityGoodsSaleList$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityGoodsSaleList

        // Only isDay keeps its current value when the extra is missing. The string fields become
        // null in that case, replacing their "" defaults, which initData's null-or-empty check on
        // title handles.
        substitute.isDay = substitute.intent.getBooleanExtra("isDay", substitute.isDay)
        substitute.date_start = substitute.intent.getStringExtra("date_start")
        substitute.date_end = substitute.intent.getStringExtra("date_end")
        substitute.monthlyStr = substitute.intent.getStringExtra("monthlyStr")
        substitute.from_tab = substitute.intent.getStringExtra("from_tab")
        substitute.title = substitute.intent.getStringExtra("title")
        substitute.status = substitute.intent.getStringExtra("status")

    }
}
