/*
 * Shows each gift promotion of a sales order as a titled block with a nested vertical list of its
 * gift goods.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderGiftInfoAdapter : BaseQuickAdapter<SalesOrderBean.GetItemBean,
        BaseViewHolder>(R.layout.item_salesrep_order_gift_info) {

    var adapter: OrderGiftItemAdapter? = null

    override fun convert(helper: BaseViewHolder?, item: SalesOrderBean.GetItemBean?) {

        val position: Int? = helper?.layoutPosition?.plus(1)

        val remark = item?.promotion_remark
        // The title falls back to prom_header_num when promotion_remark is null or empty, so the
        // second row reads 活动2： followed by that value.
        if (remark.isNullOrEmpty()) {
            helper?.setText(R.id.iv_active_title, "活动$position：${item?.prom_header_num}")
        } else {
            helper?.setText(R.id.iv_active_title, "活动$position：${item?.promotion_remark}")
        }

        val itemView = helper?.itemView

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL


        itemView!!.findViewById<RecyclerView>(R.id.rl_recycler_goods).layoutManager = linearLayoutManager

        // A new layout manager and inner adapter are attached on every bind, so this field refers
        // only to the inner adapter of the row bound most recently.
        adapter = OrderGiftItemAdapter()
        itemView.findViewById<RecyclerView>(R.id.rl_recycler_goods).adapter = adapter

        adapter?.setNewData(item?.item_list)


    }
}
