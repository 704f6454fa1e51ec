/*
 * Copies route extras from the launching intent into ActivityReceiptCollectOrderList's injectable
 * fields. Each field keeps its current value when its extra is missing.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityReceiptCollectOrderList$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not that activity.
        val substitute = target as ActivityReceiptCollectOrderList
        // The fallback is the field's current value, so a missing extra leaves isShowFooter at
        // true.
        substitute.isShowFooter = target.getIntent().getBooleanExtra("isShowFooter", substitute.isShowFooter) as Boolean
        // A missing string extra keeps the field's "" default too.
        substitute.date_start = target.getIntent().getStringExtra("date_start") ?: substitute.date_start
        substitute.date_end = target.getIntent().getStringExtra("date_end") ?: substitute.date_end
        substitute.customer_num = target.getIntent().getStringExtra("customer_num") ?: substitute.customer_num
        substitute.title = target.getIntent().getStringExtra("title") ?: substitute.title
        substitute.from_tab = target.getIntent().getStringExtra("from_tab") ?: substitute.from_tab
        substitute.monthly = target.getIntent().getStringExtra("monthly") ?: substitute.monthly
        substitute.due_days_remaining = target.getIntent().getStringExtra("due_days_remaining") ?: substitute.due_days_remaining

    }
}
