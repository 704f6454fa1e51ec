/*
 * Copies the extras of the Intent that started an ActivityReceiptAgenda into the matching fields
 * of that activity when inject is called with it. String and serializable extras are read as they
 * are, so a missing key leaves the field null. Missing boolean and int extras keep the field's
 * current value.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry

class `ActivityReceiptAgenda$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as ActivityReceiptAgenda
    substitute.from_tab = substitute.intent.getStringExtra("from_tab")
    substitute.monthlyStr = substitute.intent.getStringExtra("monthlyStr")
    substitute.title = substitute.intent.getStringExtra("title")
    substitute.isFilter = substitute.intent.getBooleanExtra("isFilter", substitute.isFilter)
    substitute.fromWhere = substitute.intent.getIntExtra("fromWhere", substitute.fromWhere)
    substitute.dmRequestParam = substitute.intent.getSerializableExtra("dmRequestParam") as SaleOrderEntry.RequestParam?
  }
}
