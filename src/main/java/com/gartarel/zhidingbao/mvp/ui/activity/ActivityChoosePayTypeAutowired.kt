/*
 * Fills ActivityChoosePayType's submitCardResponse from the launch intent by looking up ARouter's
 * SerializationService and parsing the string extra.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.SubmitCardResponse

/**
 * Injects the serialized "submitCardResponse" extra into [ActivityChoosePayType]. */
class `ActivityChoosePayType$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The service is fetched again on every inject call, replacing any earlier cached value.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityChoosePayType
    val service = serializationService
    // Without a registered service the field keeps its current value and only an error is logged.
    if (service != null) {
      // The anonymous TypeWrapper subclass keeps the full generic type for the parser.
      substitute.submitCardResponse = service.parseObject(substitute.intent.getStringExtra("submitCardResponse"), object : TypeWrapper<SubmitCardResponse>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'submitCardResponse' in class 'ActivityChoosePayType' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
