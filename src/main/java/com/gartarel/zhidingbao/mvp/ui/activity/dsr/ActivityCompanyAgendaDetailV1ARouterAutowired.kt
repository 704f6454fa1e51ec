/*
 * Copies launch arguments from the activity's intent into its fields. minPicNum, maxPicNum and
 * task_state keep their current values when an extra is absent, while remarkTaskItem is parsed
 * from a string extra through ARouter's SerializationService.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry

class `ActivityCompanyAgendaDetailV1$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  /**
   * The values only take effect if this runs before initData, where isSubmit reads task_state.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityCompanyAgendaDetailV1
    substitute.minPicNum = substitute.intent.getIntExtra("minPicNum", substitute.minPicNum)
    substitute.maxPicNum = substitute.intent.getIntExtra("maxPicNum", substitute.maxPicNum)
    val serializationService = this.serializationService
    // Only with a registered SerializationService is remarkTaskItem parsed; otherwise it stays
    // unchanged and an error is logged.
    if (serializationService != null) {
      substitute.remarkTaskItem = serializationService.parseObject(substitute.intent.getStringExtra("remarkTaskItem"), object : TypeWrapper<CustomerDetailEntry.StoreRemarkTaskItem>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'remarkTaskItem' in class 'ActivityCompanyAgendaDetailV1' , then you should implement 'SerializationService' to support object auto inject!")
    }
    substitute.task_state = substitute.intent.getIntExtra("task_state", substitute.task_state)
  }
}
