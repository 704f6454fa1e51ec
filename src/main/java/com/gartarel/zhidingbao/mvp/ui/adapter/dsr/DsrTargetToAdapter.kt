/*
 * Binds target entries as editable rows whose text field holds each target value. It keeps every
 * holder it binds so that getNewData can later read the typed text back into the entries. Values
 * reach the entries only when getNewData is called, not as the user types. setCanEdit enables or
 * disables every field by rebinding all rows.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.text.InputType
import android.view.View
import android.widget.EditText
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DsrTargetEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DsrTargetToAdapter :
        BaseQuickAdapter<DsrTargetEntry, BaseViewHolder>(R.layout.item_dsr_target_two) {
    // 存放base对应的ViewHolder，保存起来ViewHolder，方便后面获取对应的ViewHolder
    private val recyclerViewHolder: MutableList<BaseViewHolder> = ArrayList()

    /**
     * Read in convert; change it through setCanEdit so that the rows rebind.
     */
    private var canEdit = true

    override fun convert(helper: BaseViewHolder, item: DsrTargetEntry) {

        // Holders are reused, so each is stored once and the list grows only to the number of
        // holders created.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper)
        }

        helper.setText(R.id.iv_target_label, item.title)
        helper.setText(R.id.iv_target_value, item.targ)

        if (itemCount == helper.layoutPosition + 1)
            helper.setGone(R.id.v_divide, false)
        else
            helper.setGone(R.id.v_divide, true)

        val view = helper.itemView

        // 当销量和应收款时（可以输入小数）
        if (item.name == "sales_value_targ" || item.name == "receipt_targ")
            view.findViewById<EditText>(R.id.iv_target_value).inputType =
                    InputType.TYPE_NUMBER_FLAG_DECIMAL

        view.findViewById<EditText>(R.id.iv_target_value).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                // 失去焦点时，如果为空，填充0
                if (!hasFocus) {
                    if (view.findViewById<EditText>(R.id.iv_target_value).text.length == 0) {
                        helper.setText(R.id.iv_target_value,"0")
                    }
                }
            }


        val iv_target_value = helper.getView<EditText>(R.id.iv_target_value)
        iv_target_value.isEnabled = canEdit
        // Runs after the name check above, so the title decides the final input type: these two
        // titles accept decimals, and all others accept whole numbers only.
        if (item.title == "本月销量" || item.title == "回款"){
            iv_target_value.inputType = InputType.TYPE_CLASS_NUMBER  or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }else{
            iv_target_value.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * Writes each stored holder's text into mData at its current position, with an empty field becoming
     * "0". Returns the adapter's own list, not a copy.
     */
    fun getNewData(): MutableList<DsrTargetEntry> {

        // We write the values entered in the ViewHolders back into the data.
        recyclerViewHolder.forEach { holder ->
            val position = holder.layoutPosition - headerLayoutCount
            // A holder that is not laid out reports -1, and header rows shift positions. With one
            // header, layoutPosition 3 maps to mData[2], and any position out of range is skipped.
            if (position < 0 || position >= mData.size) return@forEach
            val item = mData[position]
            item.targ = holder?.itemView?.findViewById<EditText>(R.id.iv_target_value)?.text.toString().takeIf {
                it.length != 0
            } ?: "0"
        }

        return mData
    }

    fun setCanEdit(ce: Boolean) {
        canEdit = ce
        notifyDataSetChanged()
    }
}
