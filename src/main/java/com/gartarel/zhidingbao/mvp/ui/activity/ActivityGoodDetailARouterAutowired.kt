/*
 * Fills ActivityGoodDetail's fields from its launch intent, reading the extras id, item_num,
 * act_id and act_price_hash as strings. Each missing extra leaves its field null.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
open class `ActivityGoodDetail$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The looked-up service is stored but not used by the string fields below.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any target other than ActivityGoodDetail.
        val substitute = target as ActivityGoodDetail
        substitute.id_2 = substitute.intent.getStringExtra("id")
        substitute.item_num = substitute.intent.getStringExtra("item_num")
        substitute.act_id = substitute.intent.getStringExtra("act_id")
        substitute.act_price_hash = substitute.intent.getStringExtra("act_price_hash")
    }
}
