/*
 * Binds each cost line item to a row of the cost_item_adapter layout and answers questions about
 * the whole list. Selection is kept on each item as is_select, where "1" means selected;
 * getDeleteItems and isSelectAll read it, and setIsEdit shows or hides the checkbox area and
 * redraws every row. The balance block needs three things to show: bc_ctrl_flag is "Y",
 * DSRCostHistory's hideBalance is not "Y", and the item has a balance. Clicks on the checkbox
 * area, the add-mark view and the amount view go to the adapter's child-click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean
import com.gartarel.zhidingbao.mvp.ui.utils.DSRCostHistory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class CostItemAdapter: BaseQuickAdapter<CustApSubmitBean.ItemListBean, BaseViewHolder>(R.layout.cost_item_adapter) {
    private var isEdit = false// 是否是编辑状态
    var bc_ctrl_flag: String? = null

    override fun convert(helper: BaseViewHolder?, item: CustApSubmitBean.ItemListBean?) {
        helper ?: return
        // setGone(id, true) makes the view VISIBLE and false makes it GONE, so the checkbox area
        // is shown only in edit state.
        helper.setGone(com.gartarel.liduoquan.R.id.btn_checked, isEdit)
        helper.setText(R.id.iv_index, "${helper.layoutPosition + 1}")
        helper.setText(R.id.tv_prom_fund, "${item?.prom_fund_num ?: ""} ${item?.prom_fund_name ?: ""}")
        // A null amount is passed as "0", so the amount column is never fed null.
        helper.setText(com.gartarel.liduoquan.R.id.tv_amount, CalculateUtils.div2(item?.amount ?: "0", "1", 2))
        helper.setText(R.id.tv_vendor_name, item?.vendor_name)
        helper.setText(com.gartarel.liduoquan.R.id.tv_brand_name, item?.brand_name)
        helper.setText(com.gartarel.liduoquan.R.id.tv_bc, "${item?.bc_num ?: ""}  ${item?.bc_name ?: ""}")
        if (bc_ctrl_flag != "Y") {// 是否存在费用池 未存在费用池
            helper.setGone(R.id.layout_balance_amount, false)
        } else if (DSRCostHistory.getInstance.hideBalance == "Y") {
            helper.setGone(R.id.layout_balance_amount, false)
        } else {
            // Shown only when balance_amount is non-empty; the text below is still set, with null
            // treated as "0".
            helper.setGone(R.id.layout_balance_amount, !item?.balance_amount.isNullOrEmpty())
            helper.setText(R.id.tv_balance_amount, CalculateUtils.div2(item?.balance_amount ?: "0", "1", 2))

        }
        // The header shows the fund name's first character, or "费" when the name is null or empty.
        helper.setText(R.id.tv_fund_header, "${item?.prom_fund_name?.takeIf { it.isNotEmpty() }?.substring(0, 1) ?: "费"}")
        helper.setText(R.id.tv_comment, item?.comments)
        helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, item?.is_select == "1")

        helper.addOnClickListener(com.gartarel.liduoquan.R.id.btn_checked)// 选中的区域
        helper.addOnClickListener(R.id.tv_add_mark)
        helper.addOnClickListener(com.gartarel.liduoquan.R.id.tv_amount)
    }

    // 设置是否是编辑状态
    fun setIsEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    // 拿到选中的可删除的实体集合
    val deleteItems @JvmName("deleteItems") get() = getDeleteItems()
    fun getDeleteItems(): MutableList<CustApSubmitBean.ItemListBean> {
        val selectItems: MutableList<CustApSubmitBean.ItemListBean> = mutableListOf()
        // A null list or no selected items gives an empty list, never null.
        mData?.filter { it.is_select == "1" }?.forEach {
            selectItems.add(it)
        }
        return selectItems
    }

    // 获取总的从费用池领用的费用
    val totalAmount @JvmName("totalAmount") get() = getTotalAmount()
    fun getTotalAmount(): String {
        // The running sum is kept at 4 decimal places and cut to 2 only once, at the end. An empty
        // or null list gives div2("0.00", "1", 2).
        var totalAmount = "${"0.00"}"// 累计的从费用池领用的金额
        mData?.forEach {
            totalAmount = CalculateUtils.add1(totalAmount, it.amount, 4)
        }
        return CalculateUtils.div2(totalAmount, "1", 2)
    }

    // 判断是否是全选中的状态
    val isSelectAll @JvmName("isSelectAllProperty") get() = isSelectAll()
    /**
     * Kotlin's all() is true on an empty list, so an empty adapter counts as all selected, while a
     * null list gives false.
     */
    fun isSelectAll(): Boolean { return mData?.all { it.is_select == "1" } ?: false }
}
