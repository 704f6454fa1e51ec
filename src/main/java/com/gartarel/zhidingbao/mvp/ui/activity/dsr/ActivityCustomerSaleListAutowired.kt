/*
 * Copies the intent extras of an ActivityCustomerSaleList into its autowired fields when ARouter
 * injection runs on that activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityCustomerSaleList$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * isDay keeps its current value when its extra is absent, but getStringExtra overwrites each
   * string field, so a missing extra turns the "" default into null. The target must be an
   * ActivityCustomerSaleList, otherwise the cast throws.
   */
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityCustomerSaleList
    substitute.isDay = substitute.getIntent().getBooleanExtra("isDay", substitute.isDay)
    substitute.date_start = substitute.getIntent().getStringExtra("date_start")
    substitute.date_end = substitute.getIntent().getStringExtra("date_end")
    substitute.monthlyStr = substitute.getIntent().getStringExtra("monthlyStr")
    substitute.dayStr = substitute.getIntent().getStringExtra("dayStr")
    substitute.ordered_by = substitute.getIntent().getStringExtra("ordered_by")
    substitute.from_tab = substitute.getIntent().getStringExtra("from_tab")
    substitute.menu_type = substitute.getIntent().getStringExtra("menu_type")
    substitute.status = substitute.getIntent().getStringExtra("status")
  }
}
