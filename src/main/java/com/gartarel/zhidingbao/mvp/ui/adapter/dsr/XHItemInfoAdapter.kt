/*
 * Binds a list of order-line beans to rows with this layout, showing each line's unit, price,
 * ordered quantity, remaining quantity and stock, plus an editable quantity field and add and
 * subtract buttons. Each row's unit comes from uom_type, where 1 selects the case fields and
 * anything else selects the piece fields. Typing into the quantity field writes straight back into
 * the bound bean's xh_quantity. The selection and total helpers read that field later from mData.
 * Button clicks are only registered here and reach whatever child-click listener the owning screen
 * sets on the adapter.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import java.math.BigDecimal

class XHItemInfoAdapter :
    BaseQuickAdapter<XDDetailBean, BaseViewHolder>(R.layout.adapter_xd_item_info) {

    private var selectAllListener: ((isSelectAll: Boolean) -> Unit)? = null
    /**
     * Called with the field's text and the row's 0-based adapter position when the keyboard's Go
     * action fires; set through setEditTextListener.
     */
    private var editTextListener: ((xh_quantity: String, position: Int) -> Unit)? = null


    override fun convert(helper: BaseViewHolder?, item: XDDetailBean?) {

        // The displayed index is 1-based, so the first row shows 1.
        val position = helper?.layoutPosition?.plus(1)
        //单位
        val uom = if (item?.uom_type == 1) item.case_uom else item?.piece_uom
        //商品单价
        val netPriceTi = if (item?.uom_type == 1) item.case_price_ti else item?.piece_price_ti!!
        //换算率
        val conversionRate =
            if (item?.uom_type == 1) item.case_conversion_rate else item?.piece_conversion_rate
        //订货量
        val quantity =
            if (item?.conversion_rate == item?.case_conversion_rate) {
                // When conversion_rate matches case_conversion_rate, quantity is counted in cases,
                // so piece mode multiplies by the case rate with scale 2: quantity 2 and rate 12
                // display as 24 in piece units.
                if (item?.uom_type == 1) item.quantity else CalculateUtils.mul(
                    item?.quantity,
                    item?.case_conversion_rate, 2
                )
            } else {
                // Otherwise quantity is counted in pieces, so case mode divides by the case rate
                // with scale 2: 24 pieces at rate 12 display as 2 cases.
                if (item?.uom_type == 1) CalculateUtils.div(
                    item?.quantity,
                    item?.case_conversion_rate, 2
                ) else item?.quantity
            }
        //剩余配货量
        val blanchQuantity =
            if (item?.conversion_rate == item?.case_conversion_rate) {
                // The remaining amount is the CalculateUtils.sub1 result of piece_quantity and
                // piece_quantity_shipped, taken as pieces; integer division splits it into whole
                // cases and leftover pieces.
                if (item?.uom_type == 1) {
                    val subQuantity =
                        CalculateUtils.sub1(item?.piece_quantity, item?.piece_quantity_shipped, 0)
                    // With a result of 30 and case rate 12, this gives 2 cases followed by 6
                    // pieces; a result of 24 gives just 2 cases.
                    if (subQuantity.toInt() % item.case_conversion_rate.toInt() == 0) {
                        //能整除
                        "${subQuantity.toInt() / item.case_conversion_rate.toInt()} ${item.case_uom}"
                    } else {
                        //不能整除
                        "${subQuantity.toInt() / item.case_conversion_rate.toInt()}${item.case_uom}${subQuantity.toInt() % item.case_conversion_rate.toInt()} ${item.piece_uom}"
                    }
                } else {
                    val subQuantity =
                        CalculateUtils.sub1(item?.piece_quantity, item?.piece_quantity_shipped, 0)
                    "$subQuantity ${item.piece_uom}"
                }
            } else {
                if (item?.uom_type == 1) {
                    val subQuantity =
                        CalculateUtils.sub1(item?.piece_quantity, item?.piece_quantity_shipped, 0)
                    // Integer division on toInt values drops any fraction, so this relies on
                    // whole-number quantities and a non-zero case rate.
                    if (subQuantity.toInt() % item.case_conversion_rate.toInt() == 0) {
                        //能整除
                        "${subQuantity.toInt() / item.case_conversion_rate.toInt()} ${item.case_uom}"
                    } else {
                        //不能整除
                        "${subQuantity.toInt() / item.case_conversion_rate.toInt()}${item.case_uom}${subQuantity.toInt() % item.case_conversion_rate.toInt()} ${item.piece_uom}"
                    }

                } else {
                    val subQuantity =
                        CalculateUtils.sub1(item?.piece_quantity, item?.piece_quantity_shipped, 0)

                    "$subQuantity ${item.piece_uom}"
                }

            }
        //库存
        val available_quantity = if (item?.uom_type == 1) {
            "库存: ${item.available_quantity.toInt() / item.case_conversion_rate.toInt()} ${item.case_uom}"
        } else {
            "库存: ${item.available_quantity.toInt() / item.piece_conversion_rate.toInt()} ${item.piece_uom}"
        }

        // The price is passed through CalculateUtils.div by "1" with scale 2 before display, and
        // gets the chosen unit appended after a slash.
        helper?.setText(R.id.iv_index, position.toString())
            ?.setText(R.id.tv_piece_bar_code, item?.piece_bar_code)
            ?.setText(R.id.tv_item_num, item?.item_num)
            ?.setText(R.id.tv_item_name, item?.item_name)
            ?.setText(R.id.tv_net_price_ti, "¥" + CalculateUtils.div(netPriceTi, "1", 2) + "/" + uom)
            ?.setText(R.id.tv_quantity, "$quantity $uom")
            ?.setText(R.id.tv_balance_quantity, "${blanchQuantity}")
            ?.setText(R.id.tv_ta_ti, "¥" + item?.ta_ti)
            ?.setText(R.id.tv_available_quantity, available_quantity)
            ?.addOnClickListener(R.id.btn_change_uom)
            ?.setText(R.id.tv_return_uom, uom)
            ?.setText(R.id.tv_order_quantity, item?.xh_quantity)
            ?.setChecked(R.id.cb_checked, item?.is_select!!)
        // The Go key reports the live text and layoutPosition, which is 0-based, unlike the
        // 1-based index shown in iv_index.
        val tvReturnNum = helper?.itemView?.findViewById<EditText>(R.id.tv_order_quantity)
        tvReturnNum?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    editTextListener?.invoke(tvReturnNum.text.toString(), helper!!.layoutPosition)
                    return true
                }
                return false
            }
        })

        // The subtract icon is red when the field is empty or holds more than 1, and grey at 1 or
        // below: "2" is red and "1" is grey. A non-empty value that is not a number makes
        // BigDecimal throw.
        if (item?.xh_quantity.isNullOrEmpty() || BigDecimal(item?.xh_quantity).compareTo(
                BigDecimal.ONE
            ) == 1
        ) {
            helper?.setImageResource(R.id.btn_subtract, R.mipmap.ic_stract_red)
        } else {
            helper?.setImageResource(R.id.btn_subtract, R.mipmap.ic_stract_rgay)
        }

        // The add icon turns grey once one more unit would exceed the remaining quantity.
        if (isMoreThanOrderQuality(item)) {
            helper?.setImageResource(R.id.btn_add, R.mipmap.ic_add_rgay)
        } else {
            helper?.setImageResource(R.id.btn_add, R.mipmap.ic_add_red)
        }

        // setGone gets true only when both the piece unit and the case unit are non-empty.
        if (hasMoreUom(item)) {
            helper?.setGone(R.id.ic_icon_more, true)
        } else {
            helper?.setGone(R.id.ic_icon_more, false)
        }

        // These ids are only registered for child clicks; what each one does is decided by the
        // adapter's item-child click listener.
        helper?.addOnClickListener(R.id.btn_subtract)
            ?.addOnClickListener(R.id.btn_add)
            ?.addOnClickListener(R.id.layout_check)
            ?.addOnClickListener(R.id.layout_price_info)

        // Rows are recycled, so the watcher from the previous binding is kept in the view's tag
        // and removed before the new one is stored. Otherwise edits could be written into a bean
        // the row no longer shows.
        val etTransQuality: EditText? = helper?.getView<EditText>(R.id.tv_order_quantity)
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Writes happen only while the field is focused, so programmatic setText calls made
            // during binding never overwrite the bean.
            override fun afterTextChanged(s: Editable?) {
                if (etTransQuality!!.hasFocus()) {
                    val tagBean = etTransQuality!!.text.toString()
                    item?.xh_quantity = tagBean
                }
            }
        }

        (etTransQuality!!.tag as? TextWatcher)?.let { etTransQuality.removeTextChangedListener(it) }
        etTransQuality.tag = textWatcher
        // The watcher is attached only while focused, and the focus listener below attaches and
        // detaches it. It is replaced on every bind, so it always targets the current item's
        // watcher.
        if (etTransQuality.hasFocus()) {
            etTransQuality.addTextChangedListener(textWatcher)
        }
        etTransQuality!!.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    etTransQuality?.addTextChangedListener(textWatcher)
                } else {
                    etTransQuality?.removeTextChangedListener(textWatcher)
                }
            }

    }

    fun setSelectAllListener(selectAllListener: (isSelectAll: Boolean) -> Unit) {
        this.selectAllListener = selectAllListener
    }

    fun setEditTextListener(editTextListener: (xh_quantity: String, position: Int) -> Unit) {
        this.editTextListener = editTextListener
    }

    /**
     * Builds a new list of the selected beans in adapter order; it is empty when nothing is
     * selected.
     */
    fun getSelectData(): MutableList<XDDetailBean> {
        val selectData = mutableListOf<XDDetailBean>()
        for (item in this.mData) {
            if (item.is_select) {
                selectData.add(item)
            }
        }

        return selectData
    }

    /**
     * 是否提交退货量
     */
    val isSubmitQuantity @JvmName("isSubmitQuantityProperty") get() = isSubmitQuantity()
    /**
     * Adds up xh_quantity of the selected rows with CalculateUtils.add1, starting from "0".
     * Selected rows holding "0" and "3" total 3, which returns true. With no selection the total
     * stays "0", which returns false.
     */
    fun isSubmitQuantity(): Boolean {
        var q = "0"
        mData?.forEach {
            if (it.is_select) {
                q = CalculateUtils.add1(q, it.xh_quantity, 0)
            }
        }
        return BigDecimal(q).compareTo(BigDecimal.ZERO) == 1
    }

    /**
     * Each bean's flag is changed in place, and a full refresh is needed so every row's checkbox
     * re-binds from it.
     */
    fun setSelectAll() {
        for (item in mData) {
            item.is_select = true
        }
        this.notifyDataSetChanged()
    }

    fun cancelSelectAll() {
        for (item in mData) {
            item.is_select = false
        }
        this.notifyDataSetChanged()
    }

    /**
     * Returns true only when at least one row exists and every row is selected, so an empty list
     * gives false.
     */
    fun isSelectAll(): Boolean {
        var selectNum = 0
        for (item in this.mData) {
            if (item.is_select) {
                selectNum++
            }
        }
        return if (selectNum > 0 && selectNum == this.mData.size) {
            return true
        } else {
            return false
        }
    }

    /**
     * 是否超过最大可加量
     */
    fun isMoreThanOrderQuality(item: XDDetailBean): Boolean {
        // The remaining piece count is piece_quantity minus piece_quantity_shipped, and both must
        // parse as numbers.
        val validQuality =
            BigDecimal(item.piece_quantity).subtract(BigDecimal(item.piece_quantity_shipped))
        // This compares uom, not uom_type, to choose the unit. A non-empty xh_quantity must parse
        // as a number; an empty one counts as zero.
        val xhQuantity =
            if (item.xh_quantity.isNullOrEmpty()) BigDecimal.ZERO else BigDecimal(item.xh_quantity)
        // In piece units, with 30 remaining, xh_quantity 29 gives 30, which does not exceed the
        // limit, while 30 gives 31, which does. In case units the next total is multiplied by the
        // case rate: at rate 12, xh_quantity 1 gives 24 against 30, which is allowed, while 2
        // gives 36, which is over.
        return if (item.uom == item.piece_uom) {
            xhQuantity.add(BigDecimal("1")).compareTo(validQuality) > 0
        } else {
            xhQuantity.add(BigDecimal("1"))
                .multiply(BigDecimal(item.case_conversion_rate)).compareTo(validQuality) > 0
        }
    }

    /**
     * 是否有多单位
     */
    fun hasMoreUom(item: XDDetailBean): Boolean {
        // Only rows that define both units count as having more than one unit.
        return !item.piece_uom.isNullOrEmpty() && !item.case_uom.isNullOrEmpty()
    }

}
