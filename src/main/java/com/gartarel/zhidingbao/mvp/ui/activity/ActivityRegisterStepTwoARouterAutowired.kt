/*
 * Copies the five string extras of the ActivityRegisterStepTwo launch intent into its public
 * fields, leaving a field null when its extra is absent.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
class `ActivityRegisterStepTwo$$ARouter$$Autowired`() : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looked up on every inject call; the cast below throws ClassCastException for any other
        // target.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityRegisterStepTwo
        substitute.phone = substitute.intent.getStringExtra("phone")
        substitute.verifyCode = substitute.intent.getStringExtra("verifyCode")
        substitute.invitation_code = substitute.intent.getStringExtra("invitation_code")
        substitute.customer_num = substitute.intent.getStringExtra("customer_num")
        substitute.from_user_num = substitute.intent.getStringExtra("from_user_num")
    }
}
