/*
 * When the exit dialog is confirmed, finishes the activity hosting the fragment. It does nothing
 * if the fragment is no longer attached.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface

internal class ExitConfirmListener(private val escListener: EscClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        escListener.fragment.activity?.finish()
    }
}
