/*
 * Copies six string extras from the launching intent into ActivityDebtOrderList fields with the
 * same names. ARouter calls inject with the activity as the target. The SerializationService
 * lookup is stored but not used by these string fields, and a missing extra sets its field to
 * null.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityDebtOrderList$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityDebtOrderList
    substitute.date_start = substitute.intent.getStringExtra("date_start")
    substitute.date_end = substitute.intent.getStringExtra("date_end")
    substitute.customer_num = substitute.intent.getStringExtra("customer_num")
    substitute.customer_name = substitute.intent.getStringExtra("customer_name")
    substitute.from_tab = substitute.intent.getStringExtra("from_tab")
    substitute.monthly = substitute.intent.getStringExtra("monthly")
  }
}
