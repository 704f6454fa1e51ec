/*
 * A dialog click listener whose onClick does nothing. The private constructor makes the static
 * INSTANCE the only object.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.content.DialogInterface

class ActivityCustomerAnalyseShowErrrMsgListener private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

    companion object {
        @JvmField
        val INSTANCE = ActivityCustomerAnalyseShowErrrMsgListener()
    }
}
