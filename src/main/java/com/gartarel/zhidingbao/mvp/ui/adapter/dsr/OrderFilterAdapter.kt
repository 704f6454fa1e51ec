/*
 * Shows filter conditions as a list of check boxes whose checked and enabled states live in each
 * Condition's isCheck and isEnable flags. Every mutator changes those flags and then calls
 * notifyDataSetChanged, after which convert redraws each box from them. getConditionStr reads the
 * same flags to build the filter string.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.widget.CheckBox
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderFilterAdapter : BaseQuickAdapter<SaleOrderEntry.Condition,
        BaseViewHolder>(R.layout.item_order_filter) {

    /** 单选提现的布尔条件控制 */
    enum class ChooseType {
        RADIO, CHECK

    }

    override fun convert(helper: BaseViewHolder?, item: SaleOrderEntry.Condition?) {
        helper?.setText(R.id.iv_condition, item?.label)

        //初始化
        if (item != null) {
            val checked: Boolean = item.isCheck
            helper?.setChecked(R.id.iv_condition, checked)
        }

        helper?.addOnClickListener(R.id.iv_condition)
        // The enabled state follows isEnable, which setIsEnable writes for every item at once.
        helper?.getView<CheckBox>(R.id.iv_condition)?.isEnabled = item!!.isEnable


    }

    /**
     * Flips only the given item; position must be a valid index into data.
     */
    fun setCheckedItem(position: Int) {
        data[position].isCheck = !data[position].isCheck
        notifyDataSetChanged()
    }

    /**
     *  取消选择
     */
    fun cancelSelect() {
        val size = data.size
        for (i in 0 until size) {
            data[i].isCheck = false
        }
        notifyDataSetChanged()
    }

    /**
     * Leaves exactly one item checked, the one at position.
     */
    fun initChecked(position: Int) {
        val size = data.size
        for (i in 0 until size) {
            data[i].isCheck = false
        }
        data[position].isCheck = true
        notifyDataSetChanged()
    }

    /** 把选择的参数，以 ，号分割返回
     *
     */
    fun getConditionStr(): String {

        val strings = mutableListOf<String>()

        data.forEach {
            if (it.isCheck) {
                strings.add(it.code)
            }
        }

        // Codes come out in list order, so checked items with codes A and C give "A,C".
        return if (strings.isEmpty())
            ""
        else
            strings.joinToString(",")
    }

    /**
     * 筛选选择的option
     */
    fun chooseOptions(v: Int, type: ChooseType) {

        // In CHECK mode, choosing 0 makes it the only checked item, while any other choice
        // unchecks item 0 and toggles v: from {0}, choosing 2 gives {2}, and choosing 2 again
        // gives nothing checked. RADIO always leaves v as the only checked item.
        when (type) {
            ChooseType.CHECK -> {
                if (v != 0) {
                    data[0].isCheck = false
                    setCheckedItem(v)
                } else {
                    initChecked(v)
                }
            }
            ChooseType.RADIO -> {
                initChecked(v)
            }
        }
    }

    /**
     * 条件是否能修改
     */
    fun setIsEnable(isEnable: Boolean) {
        val size = data.size
        for (i in 0 until size) {
            data[i].isEnable = isEnable
        }
        notifyDataSetChanged()
    }

}
