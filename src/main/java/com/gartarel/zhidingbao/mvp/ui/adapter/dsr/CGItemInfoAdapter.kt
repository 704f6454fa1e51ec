/*
 * Lists purchase line items, each with a one-based index, prices, quantity and a check box bound
 * to the item's is_select flag. Helpers work over mData: they collect the selected items, total
 * their xh_quantity, select or clear every row, and compare a quantity with what is still
 * unshipped. Every item needs a non-null is_select, since convert and the helpers read it with !!.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

import java.math.BigDecimal

class CGItemInfoAdapter : BaseQuickAdapter<XDDetailBean, BaseViewHolder>(R.layout.adapter_cg_item_info) {
    private var editTextListener : ((String, Int)->Unit)? = null
    private var selectAllListener : ((Boolean)-> Unit)? = null
    override fun convert(helper: BaseViewHolder?, item: XDDetailBean?) {
        val index = helper?.layoutPosition?.plus(1)
        helper?.run {
            setText(R.id.iv_index, index.toString())
            setText(R.id.tv_piece_bar_code, item?.piece_bar_code)
            setText(R.id.tv_item_num, item?.item_num)
            setText(R.id.tv_item_name, item?.item_name)
            setText(R.id.tv_net_price_ti, "${item?.piece_price_ti}/${item?.piece_uom}")
            setText(R.id.tv_ta_ti, "¥${item?.ta_ti}")
            setText(R.id.tv_quantity, "${item?.quantity}${item?.uom}")
            setChecked(R.id.cb_checked, item?.is_select!!)
        }
    }

    fun setSelectAllListener(selectAllListener: (Boolean) -> Unit) {
        this.selectAllListener = selectAllListener
    }

    fun setEditTextListener(editTextListener: (String, Int) -> Unit) {
        this.editTextListener = editTextListener
    }

    /**
     * Keeps list order and returns the same item objects that are in mData.
     */
    fun getSelectData(): MutableList<XDDetailBean> {
        val data: MutableList<XDDetailBean> = mutableListOf()
        mData.forEach {
            if (it.is_select!!) {
                data.add(it)
            }
        }

        return data
    }

    /**
     * Starts from "0" and adds the xh_quantity of each selected row through CalculateUtils.add1.
     * The result is true only when the total is above zero. With no rows selected it is false.
     */
    fun isSubmitQuantity(): Boolean {
        var quantity = "0"
        mData?.forEach {
            if (it.is_select!!) {
                quantity = CalculateUtils.add1(quantity, it.xh_quantity, 0)
            }
        }
        return if (BigDecimal(quantity).compareTo(BigDecimal.ZERO) == 1) true else false
    }

    fun setSelectAll() {
        mData.forEach {
            it.is_select = true
        }
        notifyDataSetChanged()
    }

    fun cancelSelectAll() {
        mData.forEach {
            it.is_select = false
        }
        notifyDataSetChanged()
    }

    /**
     * Returns false for an empty list, because at least one row must be selected.
     */
    fun isSelectAll(): Boolean {
        var num = 0
        mData.forEach {
            if (it.is_select!!) {
                num++
            }
        }
        return num > 0 && num == mData.size
    }

    /**
     * The quantity still open is piece_quantity minus piece_quantity_shipped, and the result is
     * true when xh_quantity plus one would go past it. Example: 10 ordered, 4 shipped and
     * xh_quantity 5 gives 6 ≤ 6, so false. With a different uom, the incremented count is first
     * multiplied by case_conversion_rate, so a rate of 12 and xh_quantity 0 gives 12 > 6, so true.
     */
    fun isMoreThanOrderQuality(item : XDDetailBean) : Boolean {
        var isMore = true
        val validQuality = BigDecimal(item.piece_quantity).subtract(BigDecimal(item.piece_quantity_shipped))
        if (item.uom == item.piece_uom) {
            isMore = if (BigDecimal(item.xh_quantity).add(BigDecimal("1")).compareTo(validQuality) <= 0) false
            else true
        } else {
            isMore = if (BigDecimal(item.xh_quantity).add(BigDecimal("1")).multiply(BigDecimal(item.case_conversion_rate)).compareTo(validQuality) <= 0) false
            else true
        }
        return isMore
    }

    /**
     * True only when both piece_uom and case_uom are non-null and non-empty.
     */
    fun hasMoreUom(item : XDDetailBean) : Boolean {
        if (!item.piece_uom.isNullOrEmpty() && !item.case_uom.isNullOrEmpty())
            return true

        return false
    }
}
