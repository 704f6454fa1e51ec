/*
 * Lists day-range choices and shows a check icon on the row whose day count equals the selected
 * one.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UsusllyChooseTimeAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_usualy_order_choose_time) {
    /**
     * Holds a day value taken from data, not a list position; -1 means nothing is selected yet.
     */
    private var checkedIndex = -1

    /**
     * Items are held as Any and narrowed to Int here, so a 7 in data renders "最近7天".
     */
    public override fun convert(holder: BaseViewHolder, item: Any) {
        convert(holder, (item as Number).toInt())
    }

    protected fun convert(helper: BaseViewHolder, item: Int) {
        helper.setText(R.id.tv_title, "最近" + item + "天")
        if (checkedIndex == item) {
            helper.setVisible(R.id.iv_image, true)
        } else {
            helper.setVisible(R.id.iv_image, false)
        }
    }

    /**
     * Only a value present in data becomes selected; otherwise the previous selection stays, yet
     * every row is still redrawn.
     */
    fun setCheckedData(ci: Int) {
        for (i in 0 until data.size) {
            val day = data[i] as Int?
            if (day != null && ci == day) {
                checkedIndex = ci
                break
            }
        }
        notifyDataSetChanged()
    }
}
