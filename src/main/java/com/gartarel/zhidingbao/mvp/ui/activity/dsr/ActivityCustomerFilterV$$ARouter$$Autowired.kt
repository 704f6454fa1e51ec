/*
 * Fills the two @Autowired fields of ActivityCustomerFilterV from its launching Intent.
 * requestParam is read as a Serializable extra. filterData arrives as a string extra and is parsed
 * through ARouter's SerializationService when one is provided.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean

/**
 * Injects the ARouter extras of ActivityCustomerFilterV; ARouter finds this class by its name.
 */
class `ActivityCustomerFilterV$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // Looked up on every inject call. If no SerializationService is provided, the else branch only
    // logs and filterData stays as it was.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityCustomerFilterV
    // A missing extra gives null, which the nullable cast accepts.
    substitute.requestParam = substitute.intent.getSerializableExtra("requestParam") as CustomerOverallBBean.RequestParam?
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type, so the parser can build a
      // ResponseResult.
      substitute.filterData = serializationService!!.parseObject(substitute.intent.getStringExtra("filterData"), object : TypeWrapper<CustomerOverallBBean.ResponseResult>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'filterData' in class 'ActivityCustomerFilterV' , then you should implement 'SerializationService' to support object auto inject!")
    }
    
  }
}
