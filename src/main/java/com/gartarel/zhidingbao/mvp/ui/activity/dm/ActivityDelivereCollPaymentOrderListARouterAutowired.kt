/*
 * Fills the two @Autowired fields of ActivityDelivereCollPaymentOrderList from its launching
 * Intent. requestParam is parsed from a JSON string extra through ARouter's SerializationService.
 * saleRequestParam is read directly as a Serializable extra.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry

class `ActivityDelivereCollPaymentOrderList$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The service is looked up on every inject. Without one, requestParam is left unset and
        // only an error is logged.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be this activity; any other type throws ClassCastException.
        val substitute = target as ActivityDelivereCollPaymentOrderList
        if (null != serializationService) {
            substitute.requestParam = serializationService!!.parseObject(substitute.getIntent().getStringExtra("requestParam"), object : TypeWrapper<DeliveredBean.RequestParam>() {

            }.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'requestParam' in class 'ActivityDelivereCollPaymentOrderList' , then you should implement 'SerializationService' to support object auto inject!")
        }
        // A missing extra yields null, which initRequestParams later replaces with a default
        // request.
        substitute.saleRequestParam = substitute.getIntent().getSerializableExtra("saleRequestParam") as SaleOrderEntry.RequestParam?
    }
}
