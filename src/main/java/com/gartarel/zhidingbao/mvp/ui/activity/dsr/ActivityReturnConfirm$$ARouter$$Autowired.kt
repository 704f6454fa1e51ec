/*
 * Fills an ActivityReturnConfirm's fields from its launching intent: the org number as a string,
 * and three order or refund payloads plus the original-order return payload read as Serializable
 * extras and cast to their bean types. A missing extra leaves its field null. An extra of the
 * wrong type makes the cast throw.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean

// Copies the intent extras into the activity's fields; ARouter finds this class by its name.
class `ActivityReturnConfirm$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The service is looked up on every inject call and kept in this instance's field.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityReturnConfirm
    // getStringExtra gives null when the extra is absent, which replaces the field's empty-string
    // default.
    substitute.orgn_num = substitute.intent.getStringExtra("orgn_num")
    substitute.submitData = substitute.intent.getSerializableExtra("submitData") as ReturnItemBean.SubmitData?
    substitute.orderInfo = substitute.intent.getSerializableExtra("orderInfo") as SalesOrderBean?
    substitute.submitParam = substitute.intent.getSerializableExtra("submitParam") as RefundItemBean.SubmitParam?
    substitute.otherSubmitParam = substitute.intent.getSerializableExtra("otherSubmitParam") as RefundItemBean.OtherSubmitParam?
  }
}
