/*
 * Dialog button click listener whose onClick does nothing at all.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface

class NomalMsgOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
