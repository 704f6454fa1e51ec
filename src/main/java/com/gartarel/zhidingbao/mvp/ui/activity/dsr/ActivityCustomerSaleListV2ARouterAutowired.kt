/*
 * Fills ActivityCustomerSaleListV2's launch fields from its intent, so the values apply only if
 * this runs before the activity's initData reads them.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies intent extras into the activity's fields, and each key equals the field name. A missing
 * "isDay", date or label extra keeps the field's current value.
 */
class `ActivityCustomerSaleListV2$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast fails unless the target is that activity.
    val substitute = target as ActivityCustomerSaleListV2
    // Field
    substitute.isDay = substitute.intent.getBooleanExtra("isDay", substitute.isDay)
    substitute.date_start = substitute.intent.getStringExtra("date_start") ?: substitute.date_start
    substitute.date_end = substitute.intent.getStringExtra("date_end") ?: substitute.date_end
    substitute.monthlyStr = substitute.intent.getStringExtra("monthlyStr") ?: substitute.monthlyStr
    substitute.dayStr = substitute.intent.getStringExtra("dayStr") ?: substitute.dayStr
    // These four are assigned directly, so a missing extra sets the field to null rather than
    // keeping its value.
    substitute.ordered_by = substitute.intent.getStringExtra("ordered_by")
    substitute.from_tab = substitute.intent.getStringExtra("from_tab")
    substitute.menu_type = substitute.intent.getStringExtra("menu_type")
    substitute.status = substitute.intent.getStringExtra("status")
  }
}
