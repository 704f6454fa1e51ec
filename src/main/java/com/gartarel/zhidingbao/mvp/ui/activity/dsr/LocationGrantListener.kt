/*
 * Starts location with argument 0 once permission is granted, and does nothing when permission is
 * denied.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import com.gartarel.zhidingbao.external.location.LocationManager
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener

class LocationGrantListener : IOnPermisstionGrantListener {

    override fun onDeny() {
    }

    override fun onGrant() {
        LocationManager.getInstance().initLocation(0)
    }
}
