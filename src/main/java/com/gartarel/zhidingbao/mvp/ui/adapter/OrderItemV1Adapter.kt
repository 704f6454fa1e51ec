/*
 * Binds a group of orders that share a bill date. Each row hosts its own vertical list of
 * sub-orders, driven by a fresh OrderSubItemAdapter, and shows the date, order count, customer
 * count and total. Tapping a sub-order opens its detail screen. Taps on a sub-order's child views
 * are forwarded through onItemChildClick.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.utils.CalculateUtils

class OrderItemV1Adapter : BaseQuickAdapter<OrderItem.OrderGroupItem, BaseViewHolder>(R.layout.item_order_v1) {

    /**
     * Receives the inner adapter, the view and the position within that group's sub-list, not the
     * outer row position.
     */
    var onItemChildClick: ((OrderSubItemAdapter, View, Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: OrderItem.OrderGroupItem?) {

        val recyclerview_order = helper.getView<RecyclerView>(R.id.recyclerview_order)
        recyclerview_order.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        // A new inner adapter and layout manager are created on every bind, so the listeners set
        // below belong to this binding only.
        val mAdapter = OrderSubItemAdapter()
        recyclerview_order.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, view, position ->
            mAdapter.getItem(position)?.let {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_DETAIL_V1")
                        .withString("trans_id", it.trans_id)
                        .navigation(mContext)
            }
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            this.onItemChildClick?.invoke(mAdapter, view, position)
        }

        mAdapter.setNewData(item?.data_list)

        helper.setText(R.id.bill_date, item?.bill_date)
        helper.setText(R.id.tv_order_count, item?.bill_count)

        // KH users hide the customer block and XSDB users show it; other user types leave its
        // visibility untouched.
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.KH -> helper.setGone(R.id.layout_customer, false)
            UserInfo.UserType.XSDB -> helper.setGone(R.id.layout_customer, true)
            else -> {
            }
        }
        helper.setText(R.id.tv_customer_count, item?.customer_count ?: null)
        // A null amount falls back to "0" before formatting with divisor "1".
        helper.setText(R.id.tv_total_amount, "¥" + CalculateUtils.div2(item?.amount ?: "0", "1", 2))
    }

}
