/*
 * ARouter calls inject on an ActivityDOrderSearchList to copy the Serializable extra requestParam
 * into its field. A missing extra leaves the field null. An extra of another type fails the cast
 * with ClassCastException.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry

/**
 * Injects the ARouter extras of ActivityDOrderSearchList; ARouter finds this class by its name.
 */
class `ActivityDOrderSearchList$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityDOrderSearchList
    substitute.requestParam = substitute.intent.getSerializableExtra("requestParam") as SaleOrderEntry.RequestParam?
  }
}
