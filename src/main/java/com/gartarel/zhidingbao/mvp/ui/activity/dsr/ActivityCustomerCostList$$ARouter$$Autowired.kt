/*
 * Fills the route parameter of ActivityCustomerCostList when it is opened through ARouter. It
 * looks up a SerializationService through ARouter and uses it to turn the "requestParam" intent
 * string extra into a CustapCollectBean.RequestParam on the activity. If no such service is
 * registered, it only logs an error and the field keeps its current value.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapCollectBean

public class `ActivityCustomerCostList$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is called with any other object type.
    val substitute = target as ActivityCustomerCostList
    // The elvis branch runs only when the service lookup gave null, because the let block itself
    // returns Unit.
    serializationService?.let {
      substitute.requestParam = it.parseObject(
          substitute.intent.getStringExtra("requestParam"),
                    object : TypeWrapper<@JvmSuppressWildcards CustapCollectBean.RequestParam>() {}.getType()
      )
    } ?: Log.e("ARouter::", "You want automatic inject the field 'requestParam' in class 'ActivityCustomerCostList' , then you should implement 'SerializationService' to support object auto inject!")
  }
}
