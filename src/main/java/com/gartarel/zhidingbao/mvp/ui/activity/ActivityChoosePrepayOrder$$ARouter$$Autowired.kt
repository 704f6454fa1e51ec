/*
 * Fills an ActivityChoosePrepayOrder's public fields from the launch Intent's extras, reading
 * three strings and one serializable QRAccounts by their extra keys.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry

class `ActivityChoosePrepayOrder$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is anything other than an ActivityChoosePrepayOrder, null
        // included.
        var substitute = target as ActivityChoosePrepayOrder
        substitute.trans_id = substitute.intent.getStringExtra("trans_id")
        substitute.online_pay_flag = substitute.intent.getStringExtra("online_pay_flag")
        substitute.settlement_method_my = substitute.intent.getStringExtra("settlement_method_my")
        // A missing extra leaves the field null, which the nullable cast allows.
        substitute.qr_accounts = substitute.intent.getSerializableExtra("qr_accounts") as SaleOrderEntry.QRAccounts?
    }
}
