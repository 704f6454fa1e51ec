/*
 * Lists sales orders with one checkbox each and stores the selection on the entries themselves
 * through their isSelect flag. convert draws the checkbox from that flag, and the helper methods
 * scan the whole data list to count, total, test or collect the selected entries. In this class
 * only selectAll and cancelAll write isSelect, and both redraw all rows afterwards. Clicks on the
 * checkbox and on the two row areas are only reported as child clicks.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class SaleOrderCheckAdapter : BaseQuickAdapter<SaleOrderEntry, BaseViewHolder>(
    R.layout.item_salesrep_order_check
) {

    override fun convert(helper: BaseViewHolder, item: SaleOrderEntry?) {
        // The index is one-based: the row at layoutPosition 0 shows 1.
        helper.setText(R.id.iv_index, (helper.layoutPosition + 1).toString())
        helper.addOnClickListener(R.id.layout_row_item01)
        helper.addOnClickListener(R.id.layout_row_item02)
        helper.addOnClickListener(R.id.cb_checked)
        helper.setText(R.id.iv_bill_num, item?.auto_bill_num)
            ?.setText(R.id.iv_customer_name, item?.customer_name)
            ?.setText(R.id.iv_order_date, item?.order_date)
            ?.setText(R.id.iv_amount_ar, item?.amount_ar)
            ?.setText(R.id.iv_status, item?.status_name)
            ?.setChecked(R.id.cb_checked, item!!.isSelect)
            ?.setText(R.id.iv_print_flag, item.status_as_name)
        //XT：退货；SA：调货
        if (item!!.auto_bill_num!!.startsWith("XT")) {
            helper.setImageResource(R.id.iv_order_type, R.mipmap.tui_j3x)
            helper.setGone(R.id.iv_order_type, true)

        } else if (item!!.auto_bill_num!!.startsWith("SA")) {
            helper.setImageResource(R.id.iv_order_type, R.mipmap.diao_j3x)
            helper.setGone(R.id.iv_order_type, true)
        } else {
            helper.setGone(R.id.iv_order_type, false)
        }
    }

    /**
     * 获取选中的总金额
     */
    fun getTotalPrice(): String {
        // The total starts from the string "0.00" and folds in each selected entry's amount_ar
        // through CalculateUtils.add, with 2 as the last argument. With nothing selected, "0.00"
        // is returned unchanged.
        var total = "0.00"
        for (item in data) {
            if (item.isSelect) {
                total =
                    CalculateUtils.add(total,item.amount_ar,2)
            }
        }
        return total
    }


    /**
     * 判断是否全部选择
     */
    fun isAll(): Boolean {
        var selectNum = 0
        for (item in data) {
            if (item.isSelect) {
                selectNum++
            }
        }
        // The selectNum > 0 test makes an empty list report false: 3 of 3 selected gives true, and
        // 0 of 0 gives false.
        return selectNum > 0 && (selectNum == data.size)
    }

    /**
     * 获取选中数量
     */
    fun selectCount(): Int {
        var selectNum = 0
        for (item in data) {
            if (item.isSelect) {
                selectNum++
            }
        }
        return selectNum
    }

    /**
     * 取消全选
     */
    fun cancelAll() {
        for (item in data) {
            item.isSelect = false
        }
        // Only the flags on the entries change, so this full redraw is what updates the visible
        // checkboxes.
        notifyDataSetChanged()
    }

    /**
     * 全选
     */
    fun selectAll() {
        for (item in data) {
            item.isSelect = true
        }
        notifyDataSetChanged()
    }

    /**
     * 获取选中的数据
     */
    fun getSelectData(): List<SaleOrderEntry> {
        // The new list holds the same SaleOrderEntry objects in data order, not copies, so
        // changing one of them also changes the adapter's row.
        val selectData: MutableList<SaleOrderEntry> = ArrayList()
        for (item in data) {
            if (item.isSelect) {
                selectData.add(item)
            }
        }
        return selectData
    }

}
