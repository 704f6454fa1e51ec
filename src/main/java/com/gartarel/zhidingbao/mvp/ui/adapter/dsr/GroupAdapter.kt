/*
 * Lists customer groups for editing. An entry whose group_id is "NEW_ADD" renders as an option
 * row, and the others render as group rows with an optional member count. selectAll and cancelAll
 * change the isSelect flag of every group except that entry and then rebind. getConditionStr turns
 * the selected group ids into one comma-separated string.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.view.View
import android.widget.LinearLayout
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.math.BigDecimal

class GroupAdapter : BaseQuickAdapter<CustomerPropBean, BaseViewHolder>(R.layout.item_group_edit) {

    override fun convert(helper: BaseViewHolder?, item: CustomerPropBean?) {

        helper?.let {
            val layoutOption = helper.itemView?.findViewById<LinearLayout>(R.id.layout_option01)
            val layoutGroup = helper.itemView?.findViewById<LinearLayout>(R.id.layout_group01)

            // The "NEW_ADD" entry shows only its option layout; every other entry shows only the
            // group layout.
            if (item?.group_id == "NEW_ADD") {
                layoutOption?.visibility = View.VISIBLE
                layoutGroup?.visibility = View.GONE
                helper.setText(R.id.tv_option_name01, item?.group_name)
            } else {
                layoutOption?.visibility = View.GONE
                layoutGroup?.visibility = View.VISIBLE

                // member_count must be non-null and numeric. A count of 3 shows as "name(3)", and
                // zero shows the bare name.
                if (item?.member_count!!.toBigDecimal() > BigDecimal.ZERO) {
                    helper.setText(R.id.tv_group_name, item.group_name + "(" + item.member_count + ")")
                } else {
                    helper.setText(R.id.tv_group_name, item?.group_name)
                }


            }
        }

        helper?.addOnClickListener(R.id.layout_check)

        helper?.addOnClickListener(R.id.layout_option01)

        helper?.addOnClickListener(R.id.layout_edit)

        helper?.addOnClickListener(R.id.layout_delete)

    }

    fun selectAll() {
        data.forEach {
            if (!it.isSelect && it.group_id != "NEW_ADD") {
                it.isSelect = true
            }
        }
        notifyDataSetChanged()
    }

    fun cancelAll() {
        data.forEach {
            if (it.isSelect && it.group_id != "NEW_ADD") {
                it.isSelect = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Selected ids 3 and 7 give "3,7"; with no selection the result is an empty string.
     */
    fun getConditionStr(): String {
        val tempList = data
        val strs = ArrayList<String>()
        tempList.filter { it.isSelect }.forEach {
            strs.add(it.group_id)
        }

        return if (strs.size > 0) {
            strs.joinToString (",")
        } else {
            ""
        }
    }

}
