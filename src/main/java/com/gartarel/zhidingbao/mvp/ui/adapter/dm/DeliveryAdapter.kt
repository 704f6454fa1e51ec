/*
 * Binds one batch row per DeliveryPcBean: a header with the batch number and customer count, a
 * nested list of that batch's customers, and an expand/collapse switch. Each bind gives the row's
 * inner RecyclerView a fresh DeliveryItemAdapter and routes that adapter's child clicks back
 * through the row's own item. A location button tap reaches the callback set by
 * setLocationListener, and a tap on a customer area opens the detail route. The switch click is
 * only registered here, so whoever listens on this adapter has to handle it.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dm

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.math.BigDecimal

class DeliveryAdapter() : BaseQuickAdapter<DeliveryPcBean, BaseViewHolder>(R.layout.adapter_delivery) {

    private var dAdapter: DeliveryItemAdapter? = null

    /**
     * Supplied by the hosting screen; it stays null until setLocationListener is called, and until
     * then location taps do nothing.
     */
    private var locationListener: ((DeliveryPcBean.CustomerListBean) -> Unit)? = null

    fun setLocationListener(locationListener: (DeliveryPcBean.CustomerListBean) -> Unit) {
        this.locationListener = locationListener
    }

    override fun convert(helper: BaseViewHolder?, item: DeliveryPcBean?) {
        helper?.run {
            // The count is compared as a BigDecimal, so a count of "3" shows the batch number
            // followed by "(3)", and "0" shows the batch number alone.
            if (item?.customer_count?.let { BigDecimal(it) }!! > BigDecimal.ZERO) {
                setText(
                    R.id.tv_pc_info,
                    "${item?.pc_num} (${item?.customer_count})"
                )
            } else {
                setText(R.id.tv_pc_info, "${item?.pc_num}")
            }
            itemView.findViewById<RecyclerView>(R.id.delivery_recycler).run {
                layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                // A new layout manager and inner adapter are set on every bind, and the dAdapter
                // field then points at this row's adapter until the next bind replaces it.
                dAdapter = DeliveryItemAdapter()
                adapter = dAdapter
            }

            dAdapter?.run {
                setOnItemChildClickListener { _, view, position ->
                    val bean = item.customer_list[position]
                    when (view.id) {
                        R.id.btn_location -> {
                            bean?.run {
                                locationListener?.invoke(bean)
                            }
                        }
                        R.id.layout_delivery_item1, R.id.layout_delivery_item2, R.id.layout_delivery_item3 -> {
                            bean?.let {
                                // Navigation combines the batch number from the outer row with the
                                // tapped customer's fields, and passes the customer name twice, as
                                // customer_name and as title.
                                ARouter.getInstance()
                                    .build("/app/ACTIVITY_DELIVERY_DETAIL_V2")
                                    .withString("pc_num", item.pc_num)
                                    .withString("customer_num", it.customer_num)
                                    .withString("customer_name", it.customer_name)
                                    .withString("customer_hash", it.customer_hash)
                                    .withString("title", it.customer_name)
                                    .withString("bill_comments", it.bill_comments).navigation(mContext)
                            }
                        }
                    }
                }
            }
            dAdapter?.setNewData(item.customer_list)

            // With BaseViewHolder's setGone, true means visible, so an open row shows
            // layout_delivery_info and a closed row removes it; the label and arrow icon switch
            // along with it.
            if (item.isOpen) {
                setText(R.id.tv_switch_label, "收起")
                setImageResource(R.id.ic_switch, R.mipmap.xiangshang)
                setGone(R.id.layout_delivery_info, true)
            } else {
                setText(R.id.tv_switch_label, "展开")
                setImageResource(R.id.ic_switch, R.mipmap.xiangxia)
                setGone(R.id.layout_delivery_info, false)
            }
            addOnClickListener(R.id.layout_switch)
        }
    }
}
