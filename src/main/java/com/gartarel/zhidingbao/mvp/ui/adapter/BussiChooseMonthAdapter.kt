/*
 * Shows a month picker list whose first row is a header and whose other rows read as "N月", with a
 * radio button checked on rows matching checkedMonth. Radio clicks go through the child-click
 * listener, and setCheckedMonth stores the selection and rebinds every row.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BussiChooseMonthAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_bussiness_choose_year) {

    private var checkedMonth = 0

    override fun convert(helper: BaseViewHolder, item: Int) {

        // Matches by value, not by position, so any row whose value equals checkedMonth shows as
        // checked.
        if (item == checkedMonth) {
            helper.setChecked(com.gartarel.liduoquan.R.id.rb_checked, true)
        } else {
            helper.setChecked(com.gartarel.liduoquan.R.id.rb_checked, false)
        }
        // The first row is the header label
        if (helper.layoutPosition == 0) {
            helper.setText(com.gartarel.liduoquan.R.id.tv_text, "月份")
        } else {
            helper.setText(com.gartarel.liduoquan.R.id.tv_text, item.toString() + "月")
        }

        helper.addOnClickListener(com.gartarel.liduoquan.R.id.rb_checked)
    }


    fun setCheckedMonth(checkedMonth: Int) {
        this.checkedMonth = checkedMonth
        notifyDataSetChanged()
    }

}
