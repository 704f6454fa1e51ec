/*
 * Dialog confirm listener whose onClick takes no action on either argument.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.content.DialogInterface

class NormalMsgConfirmListener internal constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
