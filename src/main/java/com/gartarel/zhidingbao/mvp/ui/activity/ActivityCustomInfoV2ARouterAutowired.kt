/*
 * Fills ActivityCustomInfoV2.customItem from the launching intent. It looks up ARouter's
 * SerializationService and parses the "customItem" string extra into SaleRouteEntry.CustomItem,
 * using a TypeWrapper to carry the type. When no such service is registered, it only logs an error
 * and leaves the field unchanged.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry

// ARouter loads this injector by its class name
class `ActivityCustomInfoV2$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A target of any other type throws at this cast.
    val substitute = target as ActivityCustomInfoV2?
    if (null != serializationService) {
      substitute!!.customItem = serializationService!!.parseObject(substitute.getIntent().getStringExtra("customItem"), object : TypeWrapper<SaleRouteEntry.CustomItem>() {
      }.getType())
    }
 else   {
      Log.e("ARouter::", "You want automatic inject the field 'customItem' in class 'ActivityCustomInfoV2' , then you should implement 'SerializationService' to support object auto inject!")
    }

  }
}
