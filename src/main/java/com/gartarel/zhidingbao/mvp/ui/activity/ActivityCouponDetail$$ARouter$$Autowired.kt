/*
 * Fills ActivityCouponDetail.entry from its launching Intent. inject looks up ARouter's
 * SerializationService, reads the "entry" string extra and parses it into a CouponEntry. If no
 * service is registered, it only logs an error and leaves entry as it was.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry

// ARouter looks this class up by name
class `ActivityCouponDetail$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityCouponDetail
        // Copied to a local val so that the null check smart-casts, which a mutable property does
        // not allow.
        val service = serializationService
        if (service != null) {
            substitute.entry = service.parseObject<CouponEntry>(substitute.intent.getStringExtra("entry"), object : TypeWrapper<CouponEntry>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'entry' in class 'ActivityCouponDetail' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }

}
