/*
 * Copies the launching intent's "order_id", "qr_accounts", "req_amount" and "trans_id" extras into
 * the same-named fields of ActivityDSROrderQSPay when ARouter injects it; an extra that is absent
 * leaves its field null.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry

class `ActivityDSROrderQSPay$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed any other kind of object.
    val substitute = target as ActivityDSROrderQSPay
    substitute.order_id = substitute.intent.getStringExtra("order_id")
    // The extra is cast to the nullable type, so a missing extra yields null, but any other
    // Serializable makes this throw.
    substitute.qr_accounts = substitute.intent.getSerializableExtra("qr_accounts") as SaleOrderEntry.QRAccounts?
    substitute.req_amount = substitute.intent.getStringExtra("req_amount")
    substitute.trans_id = substitute.intent.getStringExtra("trans_id")
  }
}
