/*
 * Copies intent extras named after each route field into an ActivityDriverOrderList when ARouter
 * injects it. Each string field becomes null if its extra is missing, while onlySearchOrderNum
 * keeps its current value.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter loads this class by the name "<target class>$$ARouter$$Autowired"
class `ActivityDriverOrderList$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast fails with an exception if ARouter passes any other type.
    val substitute = target as ActivityDriverOrderList
    substitute.days = substitute.getIntent().getStringExtra("days")
    substitute.delivery_flag = substitute.getIntent().getStringExtra("delivery_flag")
    substitute.customer_name = substitute.getIntent().getStringExtra("customer_name")
    substitute.order_num = substitute.getIntent().getStringExtra("order_num")
    substitute.pc_num = substitute.getIntent().getStringExtra("pc_num")
    // The field's current value is the default, so it stays false when the extra is absent.
    substitute.onlySearchOrderNum = substitute.getIntent().getBooleanExtra("onlySearchOrderNum", substitute.onlySearchOrderNum)
  }
}
