/*
 * Fills ActivityDebtSaleList's intent-fed fields from its launching intent, reading each extra
 * under the same key as the field's name. It casts target directly, so it works only for that
 * activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by name and copies the intent extras into the activity's fields.
class `ActivityDebtSaleList$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityDebtSaleList
        substitute.run {
            // If the extra is missing, the boolean keeps the field's current value. The string
            // reads below give null instead, replacing the "" defaults.
            isDay = getIntent().getBooleanExtra("isDay", isDay)
            date_start = getIntent().getStringExtra("date_start")
            date_end = getIntent().getStringExtra("date_end")
            monthly = getIntent().getStringExtra("monthly")
            monthlyStr = getIntent().getStringExtra("monthlyStr")
            from_tab = getIntent().getStringExtra("from_tab")
        }

    }

    private var serializationService: SerializationService? = null
}
