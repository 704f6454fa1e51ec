/*
 * Dialog click listener whose onClick ignores both the dialog and the pressed button.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.content.DialogInterface

class ErrorDialogClickListener internal constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
