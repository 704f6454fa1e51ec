/*
 * Copies the launch extras of ActivityCustomerFilter into its injected fields: inject casts the
 * target, then reads the serializable request parameter and the two date strings under the same
 * keys as the field names.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesCustomerBean

class `ActivityCustomerFilter$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not an ActivityCustomerFilter makes this cast throw a ClassCastException.
    val substitute = target as ActivityCustomerFilter
    substitute.requestParam = substitute.intent.getSerializableExtra("requestParam") as SalesCustomerBean.RequestParam?
    substitute.date_start = substitute.intent.getStringExtra("date_start")
    substitute.date_end = substitute.intent.getStringExtra("date_end")
  }
}
