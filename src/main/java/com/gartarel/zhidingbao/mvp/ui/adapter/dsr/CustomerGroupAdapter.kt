/*
 * Lists customer group entries, each with a checkbox. Entries whose data_id is "NEW_ADD" show as
 * an option row instead. Each item's isSelect holds the selection: selectAll and cancelAll change
 * it in bulk and refresh, and getConditionStr joins the selected data_ids with commas. Taps on
 * layout_check and layout_option go to the host's child-click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.view.View
import android.widget.LinearLayout

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropLoadBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

class CustomerGroupAdapter :
    BaseQuickAdapter<CustomerPropLoadBean, BaseViewHolder>(R.layout.item_customer_group) {

    override fun convert(helper: BaseViewHolder?, item: CustomerPropLoadBean?) {
        helper?.apply {
            val layoutOption = itemView?.findViewById<LinearLayout>(R.id.layout_option)
            val layoutGroup = itemView?.findViewById<LinearLayout>(R.id.layout_group)
            if (item?.data_id == "NEW_ADD") {
                layoutOption?.visibility = View.VISIBLE
                layoutGroup?.visibility = View.GONE
                setText(R.id.tv_option_name, item?.data_name)
            } else {
                layoutOption?.visibility = View.GONE
                layoutGroup?.visibility = View.VISIBLE
                setText(R.id.tv_customer_name, item?.data_name)
                setText(R.id.tv_customer_num, item?.data_id)
                // Requires a non-null item with a non-null isSelect; the !! throws otherwise.
                setChecked(R.id.cb_select, item?.isSelect!!)
            }
        }
        helper?.addOnClickListener(R.id.layout_check)
        helper?.addOnClickListener(R.id.layout_option)
    }

    /**
     * 全选
     */
    fun selectAll() {
        // NEW_ADD entries are skipped, so select-all never selects them; entries that are already
        // selected are left unchanged.
        val items = getData()
        for (item in items) {
            if (!item.isSelect && item.data_id != "NEW_ADD") {
                item.isSelect = true
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 取消全选
     */
    fun cancelAll() {
        val items = getData()
        for (item in items) {
            if (item.isSelect && item.data_id != "NEW_ADD") {
                item.isSelect = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 获取条件
     */
    val conditionStr @JvmName("conditionStr") get() = getConditionStr()
    fun getConditionStr(): String {
        val strs = ArrayList<String>()
        // Takes the selected items in list order. For example, ids "7" and "9" give "7,9", and no
        // selection gives "". A NEW_ADD entry is included only if something else has set its
        // isSelect.
        getData().filter { it.isSelect }.forEach {
            strs.add(it.data_id)
        }
        return if (strs.isNotEmpty()) strs.joinToString(",") else ""
    }
}
