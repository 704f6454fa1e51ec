/*
 * ARouter injector that fills ActivityGoodsFilter's fields from its launching intent: requestParam
 * is read as a Serializable extra, and filterData is parsed from the "filterData" string extra by
 * the registered SerializationService. Without such a service, filterData stays unset and an error
 * is logged.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemOverallBean

class `ActivityGoodsFilter$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityGoodsFilter
        substitute.requestParam = substitute.intent.getSerializableExtra("requestParam") as ItemOverallBean.RequestParam?
        serializationService?.let {
            // The anonymous TypeWrapper keeps the generic target type for parsing.
            substitute.filterData = it.parseObject<ItemOverallBean.ResponseResult>(substitute.intent.getStringExtra("filterData"), object : TypeWrapper<ItemOverallBean.ResponseResult>() {}.type)
        } ?: Log.e("ARouter::", "You want automatic inject the field 'filterData' in class 'ActivityGoodsFilter' , then you should implement 'SerializationService' to support object auto inject!")
    }
}
