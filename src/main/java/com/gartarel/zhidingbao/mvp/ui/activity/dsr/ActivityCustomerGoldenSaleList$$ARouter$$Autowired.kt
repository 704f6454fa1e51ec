/*
 * Copies intent extras into the public fields of ActivityCustomerGoldenSaleList when ARouter
 * injects it: two boolean flags and three strings.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ActivityCustomerGoldenSaleList$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityCustomerGoldenSaleList
    // Each flag's current value is the fallback, so a missing extra keeps the field's default of
    // false.
    substitute.isShowFilter = substitute.intent.getBooleanExtra("isShowFilter",
      substitute.isShowFilter)
    substitute.isShowFooter = substitute.intent.getBooleanExtra("isShowFooter",
      substitute.isShowFooter)
    // getStringExtra returns null when the extra is missing, which replaces the field's ""
    // default.
    substitute.date_start = substitute.intent.getStringExtra("date_start")
    substitute.date_end = substitute.intent.getStringExtra("date_end")
    substitute.item_num = substitute.intent.getStringExtra("item_num")
  }
}
