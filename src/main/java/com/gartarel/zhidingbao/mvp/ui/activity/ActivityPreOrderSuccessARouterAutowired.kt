/*
 * Copies intent extras into an ActivityPreOrderSuccess: submitCardResponse is parsed from a string
 * extra through ARouter's SerializationService, and payType is read straight from its string
 * extra.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.SubmitCardResponse

/**
 * Injects the intent extras into [ActivityPreOrderSuccess]; ARouter finds this class by its name.
 */
class `ActivityPreOrderSuccess$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    // Looked up again on each inject call, overwriting the stored field.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityPreOrderSuccess
    val serializationService = this.serializationService
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass carries the SubmitCardResponse type to the parser;
      // without a service this branch is skipped and the field keeps its value, null by default.
      substitute.submitCardResponse = serializationService.parseObject(substitute.intent.getStringExtra("submitCardResponse"), object : TypeWrapper<SubmitCardResponse>(){}.getType())
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'submitCardResponse' in class 'ActivityPreOrderSuccess' , then you should implement 'SerializationService' to support object auto inject!")
    }
    // Read whether or not the service was found.
    substitute.payType = substitute.intent.getStringExtra("payType")
    
  }
}
