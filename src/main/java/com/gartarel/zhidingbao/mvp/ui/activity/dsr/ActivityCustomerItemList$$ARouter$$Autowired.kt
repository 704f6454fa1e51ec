/*
 * Copies launch-intent extras into an ActivityCustomerItemList: title and uomType are read as
 * plain strings, while requestParam is parsed from its string extra into a
 * SalesVolumeBean.RequestParam through ARouter's SerializationService. If no such service is
 * registered, requestParam is left untouched and an error is logged instead.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean

class `ActivityCustomerItemList$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // The service is looked up again on every inject call, and a null result selects the
        // logging branch below.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityCustomerItemList
        substitute.title = substitute.getIntent().getStringExtra("title")

        if (null != serializationService) {
            substitute.requestParam = serializationService!!.parseObject(substitute.getIntent().getStringExtra("requestParam"),
                    object : TypeWrapper<SalesVolumeBean.RequestParam>() {}.type) as SalesVolumeBean.RequestParam?
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'requestParam' in class 'ActivityCustomerItemList' , then you should implement 'SerializationService' to support object auto inject!")
        }

        substitute.uomType = substitute.getIntent().getStringExtra("uomType")
    }
}
