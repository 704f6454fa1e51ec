/*
 * Shows filter conditions as checkable items, plus an entry with code "ADD" that shows as a
 * button. Each condition's isCheck flag holds the selection. Multi-select goes through
 * setCheckedItem(position) and single-select through setRadioItem, both reached via chooseOptions.
 * setCheckedItem(code) restores the selection from a comma-joined code string, and getConditionStr
 * writes the checked codes back in that same form. The entry with an empty code acts as the
 * whole-set choice.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

class CustomerFilterAdapter :
    BaseQuickAdapter<SaleOrderEntry.Condition, BaseViewHolder>(R.layout.item_customer_filter) {

    override fun convert(helper: BaseViewHolder?, item: SaleOrderEntry.Condition?) {
        // The ADD entry shows only btn_add. Every other entry shows iv_condition with its label,
        // and its checked state when the item is non-null.
        if (item?.code == "ADD") {
            helper?.setGone(R.id.btn_add, true)
            helper?.setGone(R.id.iv_condition, false)
        } else {
            helper?.setGone(R.id.btn_add, false)
            helper?.setGone(R.id.iv_condition, true)
            helper?.setText(R.id.iv_condition, item?.label)
            item?.isCheck?.let {
                helper?.setChecked(R.id.iv_condition, it)
            }
        }

        helper?.addOnClickListener(R.id.iv_condition)
        helper?.addOnClickListener(R.id.btn_add)
    }

    /**
     * Choosing the empty-code entry clears all other checks and checks only that entry. Any other
     * entry simply toggles and leaves the empty-code entry as it was. position must be inside the
     * data list.
     */
    fun setCheckedItem(position: Int) {
        // 设置全部状态
        if (getData()[position].code == "") {
            getData().forEach {
                it.isCheck = false
            }
            getData()[position].isCheck = true
        } else {
            getData()[position].isCheck = !getData()[position].isCheck
        }
        notifyDataSetChanged()
    }

    private fun setRadioItem(position: Int) {
        getData().forEach {
            it.isCheck = false
        }
        getData()[position].isCheck = true
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the checks from a code string. Null or empty checks the empty-code entry. "A,B"
     * checks every entry whose code is A or B, and codes not found in the list are ignored.
     */
    fun setCheckedItem(code: String?) {
        getData().forEach {
            it.isCheck = false
        }
        // 默认选中全部
        if (code.isNullOrEmpty()) {
            getData().forEach {
                if (it.code == "") {
                    it.isCheck = true
                }
            }
        } else {
            val codes = code.split(",")
            getData().forEach {
                if (codes.contains(it.code)) {
                    it.isCheck = true
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Property forms of getConditionStr and setCheckedItem(code). The explicit JVM names keep the
     * generated accessors from clashing with those functions.
     */
    var checkedItem: String?
        @JvmName("checkedItemValue") get() = getConditionStr()
        @JvmName("checkedItemSet") set(code) = setCheckedItem(code)
    val conditionStr @JvmName("conditionStrValue") get() = getConditionStr()

    fun getConditionStr(): String {
        val str = ArrayList<String>()
        getData().forEach {
            if (it.isCheck) {
                str.add(it.code)
            }
        }
        // Codes are joined in list order. For example, checked entries "A" then "B" give "A,B",
        // and nothing checked gives "".
        return if (str.isNotEmpty()) str.joinToString(",") else ""
    }

    fun chooseOptions(v: Int, type: Type) {
        when (type) {
            Type.CHECK -> setCheckedItem(v)
            Type.RADIO -> setRadioItem(v)
        }
    }

    enum class Type() {
        RADIO,
        CHECK
    }
}
