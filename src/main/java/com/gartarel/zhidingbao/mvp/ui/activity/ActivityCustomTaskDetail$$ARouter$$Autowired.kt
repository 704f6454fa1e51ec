/*
 * Copies launch-intent extras into an ActivityCustomTaskDetail when ARouter injection runs. The
 * two picture counts are read directly as ints. remarkTaskItem is rebuilt from a string extra
 * through ARouter's SerializationService; when no such service is registered, an error is logged
 * and the field is left untouched.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry

class `ActivityCustomTaskDetail$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityCustomTaskDetail
    // Passing the current field value as the default keeps the class defaults of 1 and 6 when an
    // extra is absent.
    substitute.minPicNum = substitute.intent.getIntExtra("minPicNum", substitute.minPicNum)
    substitute.maxPicNum = substitute.intent.getIntExtra("maxPicNum", substitute.maxPicNum)

    val service = serializationService
    if (service != null) {
      // The anonymous TypeWrapper subclass carries the full generic type of the item to
      // parseObject.
      substitute.remarkTaskItem = service.parseObject<CustomerDetailEntry.StoreRemarkTaskItem>(substitute.intent.getStringExtra("remarkTaskItem"), object : TypeWrapper<CustomerDetailEntry.StoreRemarkTaskItem>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'remarkTaskItem' in class 'ActivityCustomTaskDetail' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
