package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReceivableBean

class `ActivityCustomerContactsBalance$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityCustomerContactsBalance
    serializationService?.let {
      substitute.requestParam = it.parseObject(
          substitute.intent.getStringExtra("requestParam"),
          object : TypeWrapper<@JvmSuppressWildcards ReceivableBean.RequestParam>() {}.getType()
      )
    } ?: Log.e("ARouter::", "You want automatic inject the field 'requestParam' in class 'ActivityCustomerContactsBalance' , then you should implement 'SerializationService' to support object auto inject!")
  }
}
