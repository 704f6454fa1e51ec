/*
 * Fills ActivityCustomSearchDTIInfo.goodItem by parsing the "goodItem" string extra of the
 * launching Intent into a CustomSearchGoodItem with ARouter's SerializationService. If no service
 * is registered, it logs an error and goodItem keeps its previous value, which is null by default.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.CustomSearchResponse

// ARouter looks this class up by name
class `ActivityCustomSearchDTIInfo$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // Looked up again on each inject call and stored in the field, which is then read only
        // through the local copy below.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityCustomSearchDTIInfo
        val service = serializationService
        if (service != null) {
            substitute.goodItem = service.parseObject<CustomSearchResponse.CustomSearchGoodItem>(substitute.intent.getStringExtra("goodItem"), object : TypeWrapper<CustomSearchResponse.CustomSearchGoodItem>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'goodItem' in class 'ActivityCustomSearchDTIInfo' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }

}
