/*
 * Copies the launch extras from the activity's Intent into fields of ActivityCustomerAnalyse when
 * ARouter injects it, so those fields hold their extras only after inject has run.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter loads this injector by its class name, so the name must stay as it is.
class `ActivityCustomerAnalyse$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        val substitute = target as ActivityCustomerAnalyse;
        substitute.monthly = substitute.getIntent().getStringExtra("monthly");
        substitute.customer_num = substitute.getIntent().getStringExtra("customer_num");
        (substitute.getIntent().getSerializableExtra("customerNums") as? java.util.ArrayList<String>)?.let { substitute.customerNums = it }
        substitute.monthlyStr = substitute.getIntent().getStringExtra("monthlyStr");
        // Passing the current value as the default keeps the field's initial value when the extra
        // is absent.
        substitute.hideProxyOrder = substitute.getIntent().getBooleanExtra("hideProxyOrder", substitute.hideProxyOrder);
    }
}
