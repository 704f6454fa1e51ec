/*
 * Shows a dialog listing refund submission results in a vertical list, with one confirm button.
 * The back key and outside touches cannot close it, so that button is the only way to dismiss it.
 * The caller's items go straight into a MessageAdapter, and the optional listener is called only
 * after the dialog has been dismissed.
 */
package com.gartarel.zhidingbao.mvp.ui.utils

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.MessageAdapter

object MyDialogHelper {

    fun showReturnSuccessDialog(
        context: Context?,
        title: String?,
        result: List<RefundItemBean.SubmitItemResponse>?,
        confirmListener: DialogInterface.OnClickListener?
    ) {
        // A null context throws here, before any view is inflated.
        var dialog = AlertDialog.Builder(context!!, R.style.STYLE_DefaultDialog)
            .setCancelable(false)
            .create()
        val view = View.inflate(context, R.layout.dialog_custom_return_success_to, null)
        dialog.setView(view)
        // The ids come from com.gartarel.liduoquan.R while the layout comes from
        // com.gartarel.zhidingbao.R, so both must resolve to the ids inside that inflated layout.
        val recyclerview = view.findViewById<RecyclerView>(com.gartarel.liduoquan.R.id.recyclerview)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerview.setLayoutManager(layoutManager)
        val adapter = MessageAdapter()
        recyclerview.setAdapter(adapter)
        adapter.setNewData(result)
        val bt_confirm = view.findViewById<Button>(com.gartarel.liduoquan.R.id.bt_confirm)

        bt_confirm.setOnClickListener {
            dialog.dismiss()
            // The listener receives the dismissed dialog and 0 as the button index.
            confirmListener?.onClick(dialog, 0)

        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
