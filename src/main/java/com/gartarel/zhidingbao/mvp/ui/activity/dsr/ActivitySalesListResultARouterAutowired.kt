/*
 * Fills the launch extras of ActivitySalesListResult for ARouter. requestParam arrives as a
 * serialized string and is parsed through the app's SerializationService, while uomType is read as
 * a plain string extra. If no such service is found, requestParam keeps its current value and an
 * error is logged; a null parse result also leaves it unchanged.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean

// ARouter finds this injector by its class name
public class `ActivitySalesListResult$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The service is looked up again on each inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivitySalesListResult

        if (null != serializationService) {
            val parsedParam = serializationService!!.parseObject<SalesVolumeBean.RequestParam>(substitute.getIntent().getStringExtra("requestParam"), object : TypeWrapper<SalesVolumeBean.RequestParam>() {

            }.getType())
            if (parsedParam != null) {
                substitute.requestParam = parsedParam as com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean.RequestParam
            }
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'requestParam' in class 'ActivitySalesListResult' , then you should implement 'SerializationService' to support object auto inject!")
        }
        // Assigned on every call, so uomType becomes null when the extra is absent.
        substitute.uomType = substitute.getIntent().getStringExtra("uomType")
    }
}
