/*
 * Keeps the horizontally scrolling headers of all bound rows in step. When one row's
 * CustomizeScrollView scrolls, its offset is stored in offsetX, applied to the other rows through
 * setChildScrollTo, and then reported to onTabScrollViewListener. offsetX and the
 * recyclerViewHolder list are the shared state. Rows bound later are scrolled to offsetX after
 * layout, so they line up with the rest.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomerCostV1Adapter :
    BaseQuickAdapter<SaleCustomerBean.DataListXXBean, BaseViewHolder>(R.layout.item_cost_info_v1) {

    /**
     * Holds every distinct holder passed to convert. Holders are only ever added, so the list
     * grows to the number of holders the RecyclerView creates.
     */
    private var recyclerViewHolder =
        mutableListOf<BaseViewHolder?>()

    /**
     * Last horizontal offset reported by any row. It is applied to each row as the row is bound.
     */
    var offsetX = 0

    /**
     * Receives (l, t) from the scrolling row, after the other rows have been moved.
     */
    var onTabScrollViewListener: ((Int, Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: SaleCustomerBean.DataListXXBean?) {
        // Recycled holders come back through convert; the contains check keeps each holder in the
        // list once.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper)
        }

        helper?.itemView?.findViewById<CustomizeScrollView>(R.id.headScrollView_01)
            ?.setViewListener(object : CustomizeScrollView.OnScrollViewListener {
                override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                    offsetX = l
                    // On the row being scrolled, only show_line2's visibility changes here. For
                    // every other listed holder, setChildScrollTo(l) is called, which scrolls all
                    // listed rows and updates their show_line2.
                    recyclerViewHolder.forEach {
                        when (it) {
                            helper -> if (l > 5) {
                                helper?.itemView?.findViewById<View>(R.id.show_line2)?.visibility =
                                    View.VISIBLE
                            } else {
                                helper?.itemView?.findViewById<View>(R.id.show_line2)?.visibility =
                                    View.INVISIBLE
                            }
                            else -> {
                                setChildScrollTo(l)
                            }
                        }
                    }
                    if (onTabScrollViewListener != null) {
                        onTabScrollViewListener?.invoke(l, t)
                    }
                }

            })
        // setGone with true makes the view VISIBLE and with false makes it GONE. So a freshly
        // bound row shows show_line2 only while the shared offset is above 5.
        helper?.setGone(R.id.show_line2, offsetX > 5)
        // The rebound header is moved to the shared offset once it has been laid out.
        helper?.itemView?.findViewById<CustomizeScrollView>(R.id.headScrollView_01)
            ?.let { scrollView -> scrollView.post { scrollView.scrollTo(offsetX, 0) } }
    }

    /**
     * Stores l in offsetX and scrolls every listed header to it. For example, l = 3 leaves
     * show_line2 INVISIBLE, while l = 6 makes it VISIBLE. The host can call this to drive all rows
     * itself.
     */
    fun setChildScrollTo(l: Int) {
        offsetX = l
        recyclerViewHolder.forEach {
            it?.itemView?.findViewById<CustomizeScrollView>(R.id.headScrollView_01)
                ?.scrollTo(l, 0)
            val showLine2 = it?.itemView?.findViewById<View>(R.id.show_line2)
            if (l > 5) {
                showLine2?.visibility = View.VISIBLE
            } else {
                showLine2?.visibility = View.INVISIBLE
            }
        }
    }

}
