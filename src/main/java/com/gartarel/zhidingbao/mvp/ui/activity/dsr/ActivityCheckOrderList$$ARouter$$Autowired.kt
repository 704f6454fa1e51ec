/*
 * ARouter injector that reads the from_tab string extra into ActivityCheckOrderList, which later
 * copies it into its order list request.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityCheckOrderList$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityCheckOrderList
        // An absent extra sets from_tab to null.
        substitute.from_tab = substitute.intent.getStringExtra("from_tab")
    }
}
