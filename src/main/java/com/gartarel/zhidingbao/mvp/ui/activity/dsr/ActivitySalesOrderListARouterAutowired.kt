/*
 * Fills ActivitySalesOrderList.requestParam from its intent. inject looks up ARouter's
 * SerializationService and, when one exists, parses the "requestParam" string extra into a
 * SalesVolumeBean.RequestParam. A TypeWrapper carries the full type for parsing. Without the
 * service it only logs an error and leaves the field unchanged.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean

// ARouter finds this class by name, so it keeps the generated-style name
class `ActivitySalesOrderList$$ARouter$$Autowired` : ISyringe {
    private var  serializationService:SerializationService?=null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
            // The cast throws ClassCastException if inject receives any other kind of target.
            var substitute = target as ActivitySalesOrderList
        if (null != serializationService) {
            substitute.requestParam= serializationService?.parseObject<SalesVolumeBean.RequestParam>(substitute.getIntent().getStringExtra("requestParam"), object : TypeWrapper<SalesVolumeBean.RequestParam>() {

            }.type)
        }else{
            Log.e("ARouter::", "You want automatic inject the field 'requestParam' in class 'ActivitySalesOrderList' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
