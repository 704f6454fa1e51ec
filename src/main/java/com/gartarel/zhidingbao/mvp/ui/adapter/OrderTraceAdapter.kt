/*
 * Shows an order's tracking timeline: each OrderTraceEntry becomes a row with a title, a producer
 * icon and a nested RecyclerView that lists its trace_list through OrderTraceItemAdapter. The row
 * at position 0 is styled apart, with dark title text, no divider and its own icon variant. Later
 * rows use grey text and the other icon. The host sets iOnOrderCallListener, which each nested
 * adapter receives when its row is bound.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IOnOrderCallListener
import com.gartarel.zhidingbao.mvp.model.entity.OrderTraceEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 订单追踪-列表适配器
 */
class OrderTraceAdapter : BaseQuickAdapter<OrderTraceEntry, BaseViewHolder>(R.layout.item_order_trace) {

    /**
     * This is read at bind time, so it must be assigned before rows are bound; rows already on
     * screen keep the old value until they are rebound.
     */
    public var iOnOrderCallListener: IOnOrderCallListener? = null

    override fun convert(helper: BaseViewHolder, item: OrderTraceEntry) {
        //大标题
        helper!!.setText(R.id.tv_text, item.title)

        //子列表
        val rl_recycler = helper!!.getView<RecyclerView>(R.id.rl_recycler)
        // A fresh layout manager and nested adapter are created on every bind, replacing whatever
        // the recycled view held.
        val linearLayoutManager = LinearLayoutManager(mContext)
        rl_recycler.layoutManager = linearLayoutManager
        val mAdapter = OrderTraceItemAdapter()
        rl_recycler.adapter = mAdapter
        mAdapter!!.setNewData(item.trace_list)
        mAdapter.iOnOrderCallListener = iOnOrderCallListener
        val position = helper.layoutPosition
        if (position == 0) {
            helper.setVisible(R.id.v_divider, false)
            //  设置字体颜色
            helper.setTextColor(R.id.tv_text, Color.parseColor("#333333"))
        } else {
            helper.setVisible(R.id.v_divider, true)
            //  设置字体颜色
            helper.setTextColor(R.id.tv_text, Color.parseColor("#999999"))
        }
        // producer is matched ignoring case against dm, tms, wms and order; each has one icon for
        // position 0 and another for later rows.
        if ("dm".equals(item.producer, true)) {//管家
            if (position == 0) {
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_trace_statu3);
            } else {
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_trace_statu4);
            }
        }
        if ("tms".equals(item.producer, true)) {//物流
            if (position == 0) {
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_trace_statu8);
            } else {
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_trace_statu7);
            }
        }
        if ("wms".equals(item.producer, true)) {//仓储
            if (position == 0) {
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_trace_statu2);
            } else {
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_trace_statu1);
            }
        }
        if ("order".equals(item.producer, true)) {//订单
            if (position == 0) {
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_trace_statu6);
            } else {
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_trace_statu5);
            }
        }
    }
}
