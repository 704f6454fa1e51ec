/*
 * Copies intent extras into the matching fields of an ActivityPromotionSuitDetail. The four string
 * extras are read directly, while promSetItem arrives as a string that is parsed into a
 * PromSetItem through the SerializationService ARouter resolves on every inject call; when no such
 * service is found, that field keeps its current value and an error is logged.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem

class `ActivityPromotionSuitDetail$$ARouter$$Autowired` : ISyringe { 
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is called with any other target, so this
    // injector serves only this activity.
    val substitute = target as ActivityPromotionSuitDetail
    substitute.prom_header_num = substitute.intent.getStringExtra("prom_header_num")
    substitute.q = substitute.intent.getStringExtra("q")
    substitute.imageUrl = substitute.intent.getStringExtra("imageUrl")
    val serializationService = this.serializationService
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass keeps the generic PromSetItem type available at runtime
      // for parseObject.
      substitute.promSetItem = 
              serializationService.parseObject(substitute.intent.getStringExtra("promSetItem"), object : TypeWrapper<PromSetItem>(){}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'promSetItem' in class 'ActivityPromotionSuitDetail' , then you should implement 'SerializationService' to support object auto inject!")
    }
    substitute.set_num = substitute.intent.getStringExtra("set_num")
  }
}
