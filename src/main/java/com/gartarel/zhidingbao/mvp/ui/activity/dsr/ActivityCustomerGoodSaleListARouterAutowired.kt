/*
 * Copies the launch extras from the activity's intent into its fields. The boolean fields keep
 * their current value when an extra is missing, while each string field is always overwritten and
 * becomes null when its extra is absent.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityCustomerGoodSaleList$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target, or one of any other type, makes this cast throw.
        val substitute = target as ActivityCustomerGoodSaleList
        substitute.isShowFilter =
                substitute.intent.getBooleanExtra("isShowFilter", substitute.isShowFilter)
        substitute.isShowFooter =
                substitute.intent.getBooleanExtra("isShowFooter", substitute.isShowFooter)
        // getStringExtra returns null for a missing key, which replaces the empty-string initial
        // value.
        substitute.date_start = substitute.intent.getStringExtra("date_start")
        substitute.date_end = substitute.intent.getStringExtra("date_end")
        substitute.item_key = substitute.intent.getStringExtra("item_key")
        substitute.from_tab = substitute.intent.getStringExtra("from_tab")
        substitute.title = substitute.intent.getStringExtra("title")
        substitute.status = substitute.intent.getStringExtra("status")
        substitute.monthly = substitute.intent.getStringExtra("monthly")
    }
}
