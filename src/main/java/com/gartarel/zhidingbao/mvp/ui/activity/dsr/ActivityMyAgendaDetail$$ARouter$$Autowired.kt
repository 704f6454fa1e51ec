/*
 * ARouter calls inject on an ActivityMyAgendaDetail to fill its fields from the intent. The
 * boolean and int extras fall back to the field's current value, so a missing one keeps the
 * default. title becomes null when its extra is missing. remarkTaskItem arrives as a string and is
 * parsed by the SerializationService. When no such service exists, the field is left unchanged and
 * an error is logged.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry

class `ActivityMyAgendaDetail$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityMyAgendaDetail
    substitute.isEdit = substitute.intent.getBooleanExtra("isEdit", substitute.isEdit)
    substitute.task_state = substitute.intent.getIntExtra("task_state", substitute.task_state)
    substitute.maxPicNum = substitute.intent.getIntExtra("maxPicNum", substitute.maxPicNum)
    val serializationService = this.serializationService
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass carries the full StoreRemarkTaskItem type, which
      // parseObject needs to build the right object.
      substitute.remarkTaskItem = serializationService.parseObject(substitute.intent.getStringExtra("remarkTaskItem"), object : TypeWrapper<CustomerDetailEntry.StoreRemarkTaskItem>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'remarkTaskItem' in class 'ActivityMyAgendaDetail' , then you should implement 'SerializationService' to support object auto inject!")
    }
    substitute.minPicNum = substitute.intent.getIntExtra("minPicNum", substitute.minPicNum)
    substitute.title = substitute.intent.getStringExtra("title")
  }
}
