/*
 * Once location permission is granted, starts location setup through the shared LocationManager
 * instance with argument 0. A denial does nothing.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import com.gartarel.zhidingbao.external.location.LocationManager
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener

class LocationPermissionGrantListener internal constructor() : IOnPermisstionGrantListener {
    override fun onGrant() {
        LocationManager.getInstance().initLocation(0)
    }

    override fun onDeny() {

    }
}
