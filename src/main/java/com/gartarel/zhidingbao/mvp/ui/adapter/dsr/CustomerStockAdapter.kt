/*
 * Lists stock rows whose detail columns sit in a horizontal CustomizeScrollView, keeps every bound
 * holder so those columns can scroll together, and tracks a per-item isSelect flag. When the user
 * scrolls one row, its listener records that holder as currentHelper and passes the offset to
 * onTabScrollViewListener. setChildScrollTo then moves every other stored row to that offset and
 * saves it in offsetX, and convert reapplies the offset on each bind. setCheckAll, cancelCheckAll
 * and isAll work on the isSelect flags.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOrderItemBean
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class CustomerStockAdapter : BaseQuickAdapter<CustomerOrderItemBean, BaseViewHolder>(R.layout.customer_stock_adapter) {

    /**
     * Holders are added on first bind and never removed, so the list grows with the number of
     * distinct holders the RecyclerView creates, not with the number of rows.
     */
    private var recyclerViewHolder = mutableListOf<BaseViewHolder?>()
    /**
     * Last offset applied by setChildScrollTo, reapplied on each bind so reused holders line up
     * with the rest.
     */
    var offsetX = 0
    /**
     * Holder the user last scrolled; setChildScrollTo skips it unless the list has a single row.
     */
    private var currentHelper: BaseViewHolder? = null
    var onTabScrollViewListener: ((l: Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: CustomerOrderItemBean?) {

        // The same holder is rebound to different positions, so the check keeps each holder in the
        // list only once.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper)
        }

        helper?.setText(R.id.tv_item_name, item?.item_name)
        helper?.setText(R.id.tv_item_num, item?.piece_bar_code)
        val this_piece_quantity = item?.this_piece_quantity ?: "0"
        helper?.setText(R.id.tv_this_piece_quantity, CalculateUtils.numberRender(this_piece_quantity))
        val last_piece_quantity = item?.last_piece_quantity ?: "0"
        helper?.setText(R.id.tv_last_piece_quantity, CalculateUtils.numberRender(last_piece_quantity))
        helper?.setText(R.id.tv_piece_bar_code, item?.item_num)
        helper?.setText(R.id.bill_date, item?.bill_date)
        helper?.setText(R.id.bill_count, item?.bill_count)

        val booleanValue = item?.isSelect ?: false
        helper?.setChecked(R.id.cb_checked_item, booleanValue)
        helper?.addOnClickListener(R.id.layout_checked)

        // Runs on every bind and scrolls every stored holder, not only the one just bound.
        setChildScrollTo(offsetX)

        helper?.itemView?.findViewById<CustomizeScrollView>(R.id.headScrollView_01)?.let {
            it.setViewListener(object : CustomizeScrollView.OnScrollViewListener{
                override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                    currentHelper = helper
                    // The callback fires once per other stored holder, so with five stored holders
                    // a single scroll event reports the same l four times.
                    for (holder in recyclerViewHolder) {
                        if (helper != holder) {
                            onTabScrollViewListener?.invoke(l)
                        } else {
                            // The show_line2 divider becomes visible only once the row is scrolled
                            // more than 5 pixels.
                            if (l > 5) {
                                helper?.itemView?.findViewById<View>(R.id.show_line2)?.visibility = View.VISIBLE
                            } else {
                                helper?.itemView?.findViewById<View>(R.id.show_line2)?.visibility = View.INVISIBLE
                            }
                            // With a single item there is no other holder to trigger the callback,
                            // so it is fired from this branch instead.
                            if (mData?.size == 1) {
                                onTabScrollViewListener?.invoke(l)
                            }
                        }
                    }
                }
            })
        }
    }

    fun setChildScrollTo(scrollX: Int) {
        offsetX = scrollX
        for (holder in recyclerViewHolder) {
            if (holder != currentHelper) {
                holder?.itemView?.findViewById<CustomizeScrollView>(R.id.headScrollView_01)?.scrollTo(scrollX, 0)
            } else {
                // With a single item, the only holder is also the current one, so it is scrolled
                // too.
                if (mData?.size == 1) {
                    holder?.itemView?.findViewById<CustomizeScrollView>(R.id.headScrollView_01)?.scrollTo(scrollX, 0)
                }
            }
            val show_line2 = holder?.itemView?.findViewById<View>(R.id.show_line2)
            // Uses the same 5-pixel threshold as onScroll, so dividers stay consistent across
            // rows.
            if (scrollX > 5) {
                show_line2?.visibility = View.VISIBLE
            } else {
                show_line2?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * An empty list gives false, so "all selected" is never reported when there are no rows.
     */
    val isAll: Boolean
        get() = if (data.size > 0)
            data.size == data.count { it.isSelect }
        else false

    /**
     * 全部选择
     */
    fun setCheckAll() {
        // On an empty list the method returns without redrawing.
        if (data.size == 0) {
            return
        }
        for (checkedCallBack in data) {
            checkedCallBack.isSelect = true
        }
        notifyDataSetChanged()
    }


    /**
     * 取消全部选择
     */
    fun cancelCheckAll() {
        if (data.size == 0) {
            return
        }
        for (checkedCallBack in data) {
            checkedCallBack.isSelect = false
        }
        notifyDataSetChanged()
    }

}
