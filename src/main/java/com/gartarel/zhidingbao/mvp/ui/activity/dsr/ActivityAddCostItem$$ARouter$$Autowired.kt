/*
 * ARouter injector that copies six string extras from the intent of ActivityAddCostItem into its
 * fields of the same names.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityAddCostItem$$ARouter$$Autowired` : ISyringe {
    /**
     * Looked up on each inject, although every field here is a plain string extra.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if ARouter passes any other target.
        val substitute = target as ActivityAddCostItem
        // A missing extra yields null and overwrites any value the field already had, and the same
        // holds for each line below.
        substitute.bc_num = substitute.intent.getStringExtra("bc_num")
        substitute.ap_type = substitute.intent.getStringExtra("ap_type")
        substitute.bc_name = substitute.intent.getStringExtra("bc_name")
        substitute.bc_id = substitute.intent.getStringExtra("bc_id")
        substitute.bc_ctrl_flag = substitute.intent.getStringExtra("bc_ctrl_flag")
        substitute.isHideBalance = substitute.intent.getStringExtra("isHideBalance")
    }
}
