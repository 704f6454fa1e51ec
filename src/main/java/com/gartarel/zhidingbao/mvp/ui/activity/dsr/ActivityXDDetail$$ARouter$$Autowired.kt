/*
 * Copies four string extras from the launching intent into the matching fields of an
 * ActivityXDDetail when ARouter calls inject. The target must be an ActivityXDDetail, or the cast
 * throws ClassCastException.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name
class `ActivityXDDetail$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        ARouter.getInstance().navigation(
            SerializationService::class.java).let { serializationService = it }
        with(target as ActivityXDDetail) {
            // getStringExtra returns null for a missing extra, so each field left without an extra
            // stays null.
            order_num = intent.getStringExtra("order_num")
            source_warehouse_id = intent.getStringExtra("source_warehouse_id")
            choosed_warehouse_id = intent.getStringExtra("choosed_warehouse_id")
            orgn_num = intent.getStringExtra("orgn_num")
        }
    }

    private var serializationService: SerializationService? = null
}
