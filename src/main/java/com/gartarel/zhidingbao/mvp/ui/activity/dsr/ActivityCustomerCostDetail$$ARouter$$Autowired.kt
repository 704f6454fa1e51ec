/*
 * Copies the "ap_header_id" string extra of the launching intent into
 * ActivityCustomerCostDetail.ap_header_id. A missing extra sets the field to null, and the
 * activity passes that on unchanged.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityCustomerCostDetail$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityCustomerCostDetail
        substitute.ap_header_id = substitute.intent.getStringExtra("ap_header_id")
    }
}
