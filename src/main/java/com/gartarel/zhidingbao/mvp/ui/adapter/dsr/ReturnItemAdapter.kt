/*
 * Binds each returnable order line to a row: it picks case or piece pricing from `uom_type`,
 * converts the ordered quantity into that unit, and shows the return count with add and subtract
 * icons that reflect whether more can be returned or removed. Button taps are passed through
 * `addOnClickListener` to the owner's child-click handler. An IME "Go" action hands the typed text
 * and row position to `editTextListener`. Selection lives in each bean's `is_select`, so the bulk
 * helpers change the beans and then refresh the whole list.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

import java.math.BigDecimal

class ReturnItemAdapter : BaseQuickAdapter<SalesOrderBean.BuyItemBean, BaseViewHolder>(R.layout.adapter_return_item) {

    private var selectAllListener: ((Boolean) -> Unit)? = null
    /**
     * Receives the raw text from the return field and the row's `layoutPosition`, which is null
     * only if the holder is null.
     */
    private var editTextListener: ((String, Int?) -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: SalesOrderBean.BuyItemBean?) {
        // The row number is 1-based, so position 0 is shown as "1".
        val index = helper?.layoutPosition?.plus(1)
        helper?.run {
            var priceUnit: String? = ""
            var totalUnit = item?.uom
            var showPice = item?.net_price_ti
            var showConversion = item?.conversion_rate
            var showQuantity = item?.quantity

            // A `uom_type` of 1 selects the case price, unit and conversion rate, and any other
            // value falls to the piece fields, so `totalUnit` always follows the chosen unit.
            if (item?.uom_type == 1) {
                priceUnit = item.case_uom
                showPice = item.case_price
                totalUnit = priceUnit
                showConversion = item.case_conversion_rate
            } else {
                priceUnit = item?.piece_uom
                showPice = item?.piece_price!!
                totalUnit = priceUnit
                showConversion = item?.piece_conversion_rate
            }
            // Express the ordered quantity in the unit currently shown
            if(item?.conversion_rate ==  item?.case_conversion_rate){
                // When the order's `conversion_rate` matches the case rate, `quantity` counts
                // cases, so showing pieces multiplies it: 2 with a case rate of 12 gives 24. In
                // the other branch `quantity` counts pieces, so showing cases divides it: 24 / 12
                // gives 2.
                if(item?.uom_type == 1){
                    showQuantity = item?.quantity
                }else{
                    showQuantity = CalculateUtils.mul(item?.quantity, item?.case_conversion_rate,2)
                }
            }else{
                if(item?.uom_type == 1){
                    showQuantity = CalculateUtils.div(item?.quantity, item?.case_conversion_rate,2)
                }else{
                    showQuantity = item?.quantity
                }
            }

            setText(R.id.iv_index,index.toString())
            setText(R.id.tv_piece_bar_code,item?.piece_bar_code)
            setText(R.id.tv_item_num,item?.item_num)
            setText(R.id.tv_item_name,item?.item_name)
            setText(R.id.tv_net_price_ti,"${showPice}/${totalUnit}")
            setText(R.id.tv_quantity,"${showQuantity}${totalUnit}")
            setText(R.id.tv_ta_ti,"\u00A5${item?.ta_ti}")
            // The unit-switch button is only wired up when the order's conversion differs from the
            // piece rate. Otherwise its "more" icon is hidden.
            if(item?.conversion_rate ==  item?.piece_conversion_rate){
                setGone(R.id.ic_icon_more,false)
            }else{
                setGone(R.id.ic_icon_more,true)
                addOnClickListener(R.id.btn_change_uom)
            }
            setText(R.id.tv_return_uom,totalUnit)
            // A null, empty or zero return quantity is shown as "0".
            if(item?.return_quantity.isNullOrEmpty() || item?.return_quantity?.toBigDecimal()?.compareTo(BigDecimal.ZERO) == 0){
                setText(R.id.tv_return_num,"0")
            }else{
                setText(R.id.tv_return_num,item?.return_quantity)
            }

            setChecked(R.id.cb_checked,item?.is_select!!)

            var tvReturnNum = itemView.findViewById<EditText>(R.id.tv_return_num)

            // This is set again on each bind, so a recycled row reports its current position. It
            // consumes only the Go action.
            tvReturnNum.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    editTextListener?.invoke(tvReturnNum.text.toString(), helper?.layoutPosition)
                    true
                } else {
                    false
                }
            }

            // Subtract turns grey only when a return quantity is present and is zero or less. An
            // empty value leaves it red.
            if(!item?.return_quantity.isNullOrEmpty() && item?.return_quantity?.toBigDecimal()?.compareTo(BigDecimal.ZERO) != 1){
                setImageResource(R.id.btn_subtract,R.mipmap.ic_stract_rgay)
            }else{
                setImageResource(R.id.btn_subtract,R.mipmap.ic_stract_red)
            }

            // Both sides are converted to base units. For example, returning 1 case at rate 12
            // gives 12, which is less than 2 ordered cases at rate 12 (24), so add stays red. An
            // empty return quantity makes it grey.
            if(!item?.return_quantity.isNullOrEmpty() &&
                BigDecimal(CalculateUtils.mul1(item?.return_quantity,showConversion,2)) < BigDecimal(CalculateUtils.mul1(item?.quantity,item?.conversion_rate,2))){
                setImageResource(R.id.btn_add,R.mipmap.ic_add_red)
            }else{
                setImageResource(R.id.btn_add,R.mipmap.ic_add_rgay)
            }

            // These taps reach the `OnItemChildClickListener` that the owner registers. The
            // adapter itself does not change the bean.
            addOnClickListener(R.id.btn_subtract)
            addOnClickListener(R.id.btn_add)
            addOnClickListener(R.id.layout_check)
            addOnClickListener(R.id.layout_price_info)
        }
    }


    fun setSelectAllListener(selectAllListener: ((Boolean) -> Unit)) {
        this.selectAllListener = selectAllListener
    }

    fun setEditTextListener(editTextListener: ((String, Int?) -> Unit)) {
        this.editTextListener = editTextListener
    }

    /**
     * Builds a new list of the selected beans in display order.
     */
    fun getSelectData(): MutableList<SalesOrderBean.BuyItemBean> {
        val data = mutableListOf<SalesOrderBean.BuyItemBean>()
        this.data.forEach {
            if (it.is_select){
                data.add(it)
            }
        }
        return data
    }

    /**
     * Marks every bean as selected, then redraws all rows so the checkboxes match.
     */
    fun setSelectAll() {
        this.data.forEach {
            it.is_select = true
        }
        notifyDataSetChanged()
    }

    fun cancelSelectAll() {
        this.data.forEach {
            it.is_select = false
        }
        notifyDataSetChanged()
    }

    /**
     * An empty list returns false, because at least one row must exist and all rows must be
     * selected.
     */
    fun isSelectAll():Boolean{
        var count = 0
        this.data.forEach {
            if (it.is_select) count++
        }
        return (count != 0 && count == this.data.size)
    }


}
