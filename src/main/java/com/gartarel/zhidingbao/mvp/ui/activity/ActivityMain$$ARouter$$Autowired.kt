/*
 * Copies extras from the launching Intent of an ActivityMain into its three public fields when
 * ARouter calls inject with that activity. The two Serializable extras are read and cast directly.
 * customItem arrives as a string and is parsed through whatever SerializationService ARouter
 * resolves; if none resolves, the field keeps its current value and an error is logged.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry

// ARouter finds this injector by the class name of ActivityMain
class `ActivityMain$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target that is not an ActivityMain.
        target as ActivityMain
        target.checkedWarehouseEntry = target.getIntent().getSerializableExtra("checkedWarehouseEntry") as WarehouseEntry?
        target.swicthEntry = target.getIntent().getSerializableExtra("swicthEntry") as DTSwicthEntry?
        if (serializationService != null) {
            // The TypeWrapper subclass carries the generic target type so the service can build a
            // SaleRouteEntry.CustomItem from the string.
            target.customItem = serializationService!!.parseObject(
                    target.getIntent().getStringExtra("customItem"),
                    object : TypeWrapper<SaleRouteEntry.CustomItem?>() {}.getType()) as SaleRouteEntry.CustomItem?
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'customItem' in class 'ActivityMain' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
