/*
 * Dialog button listener with an empty handler, so clicking triggers no extra action.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface

class ShowNomalMsgListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Do nothing
    }
}
