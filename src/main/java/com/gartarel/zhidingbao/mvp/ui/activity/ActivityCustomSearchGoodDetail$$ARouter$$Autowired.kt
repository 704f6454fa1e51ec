/*
 * Fills ActivityCustomSearchGoodDetail.goodItem from the launching Intent. ARouter's
 * SerializationService parses the "goodItem" string extra into a CustomSearchGoodItem. If no
 * service is registered, it only writes a log line.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.CustomSearchResponse

// ARouter looks this class up by name
class `ActivityCustomSearchGoodDetail$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The as cast throws ClassCastException if inject is given any other object.
        val substitute = target as ActivityCustomSearchGoodDetail
        val service = serializationService
        if (service != null) {
            // getStringExtra returns null when the sender put no "goodItem" extra. The anonymous
            // TypeWrapper subclass passes the full nested generic type to parseObject.
            substitute.goodItem = service.parseObject<CustomSearchResponse.CustomSearchGoodItem>(substitute.intent.getStringExtra("goodItem"), object : TypeWrapper<CustomSearchResponse.CustomSearchGoodItem>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'goodItem' in class 'ActivityCustomSearchGoodDetail' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }

}
