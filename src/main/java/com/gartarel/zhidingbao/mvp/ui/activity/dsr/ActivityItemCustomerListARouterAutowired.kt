/*
 * Copies ActivityItemCustomerList's Intent extras into its title, requestParam and uomType fields.
 * title and uomType are read directly as strings. requestParam arrives as a string and is parsed
 * by the SerializationService that inject looks up from ARouter on each call. If no such service
 * is found, an error is logged and requestParam keeps its previous value.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean

/**
 * Injects the intent extras of [ActivityItemCustomerList]; ARouter finds this class by its name.
 */
public class `ActivityItemCustomerList$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any other target type.
    val substitute = target as ActivityItemCustomerList
    substitute.title = substitute.intent.getStringExtra("title")
    val serializationService = this.serializationService
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass keeps the generic type of RequestParam so that the
      // service can parse into it.
      substitute.requestParam = serializationService.parseObject(
              substitute.intent.getStringExtra("requestParam"), object : TypeWrapper<SalesVolumeBean.RequestParam>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'requestParam' in class 'ActivityItemCustomerList' , then you should implement 'SerializationService' to support object auto inject!")
    }
    // A missing extra gives null here, which replaces the field's "" default.
    substitute.uomType = substitute.intent.getStringExtra("uomType")
  }
}
