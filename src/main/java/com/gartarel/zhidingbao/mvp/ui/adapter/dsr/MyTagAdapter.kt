/*
 * Shows SaleOrderEntry.Condition entries as tags in a FlowLayout, tracks which positions are
 * selected and turns them into a comma-joined string of codes. getView picks a layout for each
 * tag. The TagAdapter selection callbacks keep selectItems in step with taps. conditionStr reads
 * codes back out of the stored list by those positions, so that list and selectItems must describe
 * the same order.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class MyTagAdapter(
        data: List<SaleOrderEntry.Condition>?,
        private val mContext: Context?
) : TagAdapter<SaleOrderEntry.Condition>(data) {

    /**
     * Holds list positions, not codes; a HashSet keeps no order, so the codes in conditionStr can
     * come out in any order.
     */
    val selectItems: MutableSet<Int> = HashSet()

    private var data = data

    override fun getView(parent: FlowLayout?, position: Int, t: SaleOrderEntry.Condition?): View {

        // A tag whose code is ADD_NEW gets the item_tag_group layout; every other tag, including a
        // null one, uses item_tag_store_v.
        return if (t?.code == "ADD_NEW") {
            val tv = LayoutInflater.from(mContext).inflate(R.layout.item_tag_group, parent, false) as TextView
            tv.text = t?.label
            tv
        } else {
            val tv = LayoutInflater.from(mContext).inflate(R.layout.item_tag_store_v, parent, false) as TextView
            tv.text = t?.label
            tv
        }
    }

    /**
     * Replaces the list that onSelected, unSelected and conditionStr use to look up codes by
     * position; selectItems is kept as it is.
     */
    fun setNewData(data: List<SaleOrderEntry.Condition>?) {
        this.data = data
    }

    override fun onSelected(position: Int, view: View?) {
        super.onSelected(position, view)

        val code = data?.get(position)?.code

        //当选中的数组是空时，清空集合，只存放空字符串
        if (code == "") {
            selectItems.clear()
        }

        if (code != "ADD") {
            //点击之后选中
            selectItems.add(position)
        }
    }

    override fun unSelected(position: Int, view: View?) {
        super.unSelected(position, view)

        val code = data?.get(position)?.code

        // 当取消选择那一项，将tag也取消选择，
        if (code != "ADD") {
            //点击之后取消选中
            selectItems.remove(position)
        }
    }

    /**
     * 得到选择Tag的 code，以 ，号分割
     */
    val conditionStr: String
        get() {
            val tags = mutableListOf<String>()

            return if (selectItems.size > 0) {
                for (item in selectItems) {
                    val code = data?.get(item)?.code
                    // Blank codes and ADD are dropped, so selected positions {1, 3} holding codes
                    // A and ADD yield A.
                    if (code.isNullOrEmpty() || code == "ADD") {
                        continue
                    }
                    tags.add(code!!)
                }

                tags.joinToString(separator = ",")
            } else {
                ""
            }
        }
}
