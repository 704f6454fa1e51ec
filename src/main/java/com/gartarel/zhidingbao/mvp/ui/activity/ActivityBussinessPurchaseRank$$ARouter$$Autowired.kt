/*
 * Fills ActivityBussinessPurchaseRank's randType, year and month from the intent extras that
 * launched it. Each field keeps its current value when its extra is missing.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route extras into the activity's fields; ARouter finds this class by its name.
public class `ActivityBussinessPurchaseRank$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be that activity. Any other object makes the cast throw.
        val substitute = target as com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessPurchaseRank
        // Each field's own initialiser is the fallback: randType 1, year 0, month 0.
        substitute.randType =
            substitute.intent.getIntExtra("randType", substitute.randType)
        substitute.year =
            substitute.intent.getIntExtra("year", substitute.year)
        substitute.month =
            substitute.intent.getIntExtra("month", substitute.month)
    }
}
