/*
 * Binds category sales breakdown entries into eleven cells: a number, a name, the total amount,
 * then four amount-and-share pairs. The total uses the ",##0.00" grouping pattern. Each pair value
 * is stringified and passed through div with divisor "1" and scale 2.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.BussinessRank6Entry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

class Rank6Adapter : BaseQuickAdapter<BussinessRank6Entry, BaseViewHolder>(R.layout.item_bussiness_rank6) {
    override fun convert(helper: BaseViewHolder, item: BussinessRank6Entry) {
        helper.setText(R.id.tv_text, item.category_num)
        helper.setText(R.id.tv_text1, item.category_name)
        helper.setText(R.id.tv_text2, TextUtils.format(",##0.00").format(item.amount))
        // Every breakdown value goes through toString and then div with scale 2. The matching
        // share cell appends "%" to the same kind of result, so no grouping separators appear in
        // these cells.
        helper.setText(R.id.tv_text3, CalculateUtils.div(item.amount_ip_y.toString(),"1",2))
        helper.setText(R.id.tv_text4, CalculateUtils.div(item.amount_ip_y_pct.toString(),"1",2)+"%")
        helper.setText(R.id.tv_text5, CalculateUtils.div(item.amount_ip_n.toString(),"1",2))
        helper.setText(R.id.tv_text6, CalculateUtils.div(item.amount_ip_n_pct.toString(),"1",2)+"%")
        helper.setText(R.id.tv_text7, CalculateUtils.div(item.amount_prom.toString(),"1",2))
        helper.setText(R.id.tv_text8, CalculateUtils.div(item.amount_prom_pct.toString(),"1",2)+"%")
        helper.setText(R.id.tv_text9, CalculateUtils.div(item.amount_spec.toString(),"1",2))
        helper.setText(R.id.tv_text10, CalculateUtils.div(item.amount_spec_pct.toString(),"1",2)+"%")
    }
}
