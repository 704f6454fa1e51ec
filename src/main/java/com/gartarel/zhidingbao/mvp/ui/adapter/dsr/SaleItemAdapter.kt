/*
 * Lists refund submit items, each with a checkbox whose state lives in the bean's is_select field.
 * The row listener writes is_select and runs the callback set by setSelectOption, so the screen
 * can re-read the checked list, the total price and the all-selected state. selectAll and
 * cancelAll change every bean first and then call notifyDataSetChanged, which rebinds the visible
 * rows through convert.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.widget.CheckBox
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class SaleItemAdapter :
    BaseQuickAdapter<RefundItemBean.SubmitItemBean, BaseViewHolder>(R.layout.item_sale_good) {

    private var selectOption: (() -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: RefundItemBean.SubmitItemBean?) {
        helper!!.setText(R.id.iv_index, (helper.layoutPosition + 1).toString())
        helper.setText(com.gartarel.liduoquan.R.id.tv_piece_bar_code, item?.piece_bar_code)
        helper.setText(com.gartarel.liduoquan.R.id.tv_item_num, item?.item_num)
        helper.setText(com.gartarel.liduoquan.R.id.tv_item_name, item?.item_name)
        helper.setText(R.id.tv_net_price_ti, "¥${item?.net_price_ti}")
        helper.setText(com.gartarel.liduoquan.R.id.tv_quantity, item?.quantity)
        helper.setText(R.id.tv_uom, item?.uom)

        // Clearing the recycled listener first stops setChecked from writing into the previously
        // bound bean and firing selectOption.
        helper.itemView.findViewById<CheckBox>(R.id.cb_checked01).setOnCheckedChangeListener(null)
        helper.setChecked(R.id.cb_checked01, item?.is_select!!)
        helper.itemView.findViewById<CheckBox>(R.id.cb_checked01)
            .setOnCheckedChangeListener { _, isChecked ->
                item?.run {
                    is_select = isChecked
                    selectOption?.invoke()
                }
            }
    }

    fun setSelectOption(selectOption: () -> Unit) {
        this.selectOption = selectOption
    }

    val checkData @JvmName("checkData") get() = getCheckData()
    /**
     * Returns a new list, but it holds the same bean objects as the adapter, so edits to them
     * change the adapter's rows.
     */
    fun getCheckData(): MutableList<RefundItemBean.SubmitItemBean> {
        val itemList = mutableListOf<RefundItemBean.SubmitItemBean>()
        for (item in data) {
            if (item.is_select)
                itemList.add(item)
        }
        return itemList
    }

    fun getTotalPrice(): String {

        var totalPrice = "0.00"
        for (item in data) {
            if (item.is_select)
                // Each selected row adds the CalculateUtils.mul1 result of net_price_ti and
                // quantity, at scale 2. A null field is passed as "0".
                totalPrice = CalculateUtils.add(totalPrice, CalculateUtils.mul1(item.net_price_ti?:"0", item.quantity?:"0", 2), 2)
        }
        return totalPrice
    }

    fun isAll(): Boolean {
        var selectNum = 0
        for (item in data) {
            if (item.is_select)
                selectNum++
        }
        // An empty list gives false because selectNum must be above zero. This differs from
        // SaleDebtOrderAdapter.isSelectAll, which returns true when it has no selectable rows.
        return selectNum > 0 && selectNum == data.size
    }

    /**
     * Every row is marked here, unlike SaleDebtOrderAdapter.selectAll, which only marks rows with
     * an online_pay_flag.
     */
    fun selectAll() {
        for (item in data) {
            item.is_select = true
        }
        notifyDataSetChanged()
    }

    fun cancelAll() {
        for (item in data) {
            item.is_select = false
        }
        notifyDataSetChanged()
    }
}
