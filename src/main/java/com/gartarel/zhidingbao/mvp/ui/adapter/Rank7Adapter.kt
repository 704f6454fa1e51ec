/*
 * Binds profit ranking entries and turns the last row of the data list into a total row whose
 * figure comes from a separately stored response object, not from the item. setEntryResponse has
 * to run before that row binds, or the total cell stays blank. Exact zeros print as "0" rather
 * than "0.00" in every cell.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.BussinessRank7Entry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.TextUtils

class Rank7Adapter : BaseQuickAdapter<BussinessRank7Entry, BaseViewHolder>(R.layout.item_bussiness_rank7) {
    /**
     * Holds the totals source; it stays null until setEntryResponse is called.
     */
    private var entryResponse: BussinessRank7Entry.BussinessRank7EntryResponse? = null
    override fun convert(helper: BaseViewHolder, item: BussinessRank7Entry) {
        val position = helper.layoutPosition
        // 最后一行显示总计
        if (position == data.size - 1) {
            helper.setText(R.id.tv_text1, "总计")
            // This cell is cleared first, so it is left blank when entryResponse is null instead
            // of keeping a recycled value.
            helper.setText(R.id.tv_text2, "")
            entryResponse?.run {
                // An exact zero prints "0"; any other value is grouped, so 1500.5 shows as
                // 1,500.50.
                if (profit_ttl == 0.0) {
                    helper.setText(R.id.tv_text2, "0")
                } else {
                    helper.setText(R.id.tv_text2, TextUtils.format(",##0.00").format(profit_ttl))
                }
            }
            // The total row leaves the share column empty.
            helper.setText(R.id.tv_text3, "")
        } else {
            helper.setText(R.id.tv_text1, item.category_name)
            if (item.profit == 0.0) {
                helper.setText(R.id.tv_text2, "0")
            } else {
                helper.setText(R.id.tv_text2, TextUtils.format(",##0.00").format(item.profit))
            }
            if (item.profit_pct == 0.0) {
                helper.setText(R.id.tv_text3, "0")
            } else {
                helper.setText(R.id.tv_text3, TextUtils.format(",##0.00").format(item.profit_pct))
            }
        }
    }

    /**
     * Only the reference is stored and no refresh is triggered, so rows already on screen keep
     * their old total until they are rebound.
     */
    fun setEntryResponse(entryResponse: BussinessRank7Entry.BussinessRank7EntryResponse?) {
        this.entryResponse = entryResponse
    }
}
