/*
 * Backs a selectable list of return items whose rows report taps on the checkbox, quantity
 * controls, unit and price button as child clicks. The is_select flag stored on each bean is the
 * state that the selection helpers below read and write, and the bulk helpers change it in place
 * and then redraw every row.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class OtherReturnAdapter :
    BaseQuickAdapter<RefundItemBean.OtherItemBean, BaseViewHolder>(R.layout.other_return_adapter) {

    override fun convert(helper: BaseViewHolder?, item: RefundItemBean.OtherItemBean?) {
        helper?.layoutPosition?.let {
            helper.setText(R.id.iv_index, (it + 1).toString())
            helper.setText(R.id.tv_item_name, item?.item_name)
            helper.setText(R.id.tv_item_num, item?.item_num)
            helper.setText(R.id.tv_piece_bar_code, item?.piece_bar_code)
            // A missing conversion rate falls back to the character '1', so the text reads "1*1".
            helper.setText(R.id.tv_conversion_rate, "1*${item?.case_conversion_rate ?: '1'}")
            helper.setText(R.id.tv_price, CalculateUtils.div2(item?.net_price_ti ?: "0", "1", 2))
            // The iv_stract icon is red while quantity is above zero and grey at zero or when
            // quantity is null.
            if (CalculateUtils.numberStringCompare(item?.quantity ?: "0", "0") > 0) {
                helper.setImageResource(R.id.iv_stract, R.mipmap.ic_stract_red)
            } else {
                helper.setImageResource(R.id.iv_stract, R.mipmap.ic_stract_rgay)
            }
            helper.setChecked(R.id.cb_checked, item?.is_select ?: false)
            helper.setText(R.id.tv_quantity, item?.quantity ?: "0")
            helper.setText(R.id.tv_uom, item?.uom)
            // The unit switch is shown only when case_uom is non-empty and differs from piece_uom,
            // with a null piece_uom compared as an empty string.
            helper.setGone(
                R.id.layout_uom,
                !(item?.case_uom.isNullOrEmpty()
                        || item?.case_uom == (item?.piece_uom ?: ""))
            )
            helper.addOnClickListener(R.id.layout_checked)
            helper.addOnClickListener(R.id.iv_stract)
            helper.addOnClickListener(R.id.iv_add)
            helper.addOnClickListener(R.id.tv_quantity)
            helper.addOnClickListener(R.id.layout_uom)
            helper.addOnClickListener(R.id.btn_change_price)
        }
    }

    fun getCheckData(): List<RefundItemBean.OtherItemBean> {
        val listBean: MutableList<RefundItemBean.OtherItemBean> = ArrayList()
        for (bean in this.data) {
            if (bean.is_select) {
                listBean.add(bean)
            }
        }
        return listBean
    }

    fun getTotalPrice(): String {
        var totalPrice = "0.00"
        // Starting from "0.00", each selected bean adds the mul1 result of net_price_ti and
        // quantity (a null quantity counts as "0") at scale 2, so no selection returns "0.00".
        for (bean in this.data) {
            if (bean.is_select) {
                totalPrice =
                    CalculateUtils.add(
                        totalPrice,
                        CalculateUtils.mul1(
                            bean.net_price_ti,
                            bean.quantity ?: "0",
                            2
                        ), 2
                    )
            }
        }
        return totalPrice
    }

    fun hasSelected(): Boolean {
        val selectNum = this.data?.count { it.is_select }
        return selectNum!! > 0
    }

    /**
     * The JvmName keeps this getter's JVM name apart from the isAll() function, whose signature it
     * would otherwise share.
     */
    val isAll @JvmName("isAllProperty") get() = isAll()
    fun isAll(): Boolean {
        val selectNum = this.data.count { it.is_select }
        // An empty list never counts as all selected: selectNum is 0 and the result is false.
        return selectNum > 0 && (selectNum == this.data.size)
    }

    fun selectAll() {
        for (bean in this.data) {
            bean.is_select = true
        }
        notifyDataSetChanged()
    }

    fun cancelAll() {
        for (bean in this.data) {
            bean.is_select = false
        }
        notifyDataSetChanged()
    }
}
