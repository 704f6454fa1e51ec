/*
 * Shows a month's item sale rows in a vertical RecyclerView backed by StockItemSaleAdapter, with
 * an empty view whenever there is nothing to show. Rows arrive through setData with a DetailBean
 * or through setAdapterNewData with a plain list. Header taps call setAdapterSort, which toggles
 * ascending or descending order on one of four numeric fields and rotates the tapped view. A
 * horizontal offset is shared with the rows: the adapter reports it through scrollTo, the fragment
 * keeps it in offestX and passes it to scrollChangeListener, and setChildScrollTo pushes an
 * outside offset back into the rows. After a sort or new data, the kept offset is applied again
 * 200 ms later.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemAnalysisBean
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.StockItemSaleAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.AnimationHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomViewPager
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

class FragmentItemMouthSale () : BaseFragment<EmptyPresenter>() , StockItemSaleAdapter.OnTabScrollViewListener {

    /**
     * Only this constructor sets viewPager; with the no-argument one it stays null and initData
     * skips the pager call.
     */
    constructor(viewPager: CustomViewPager) : this() {
        this.viewPager = viewPager
    }

    private var cAdapter: StockItemSaleAdapter? = null
    private var dataList: MutableList<ItemAnalysisBean.ItemBean>? = null
    private var viewPager: CustomViewPager? = null
    /**
     * One order flag per sort column. They start false, so the first tap on a column takes the
     * descending branch; each tap then flips the flag.
     */
    private var isEsc01 = false
    private var isEsc02 = false
    private var isEsc03 = false
    private var isEsc04 = false
    /**
     * Last horizontal offset, either reported by the adapter or set from outside; it is applied
     * again after each sort, after non-empty new data and in initData.
     */
    private var offestX = 0


    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    /**
     * Receives every offset the adapter reports through scrollTo, so callers can follow the rows'
     * horizontal position.
     */
    private var scrollChangeListener: ((Int) -> Unit)? = null

    fun setScrollChangeListener(scrollChangeListener: (Int) -> Unit) {
        this.scrollChangeListener = scrollChangeListener
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Gives the root view to the pager for position 2; skipped when viewPager is null.
        viewPager?.setViewForPosition(mRootView, 2)
        //设置RecyclerView 布局
        view!!.findViewById<RecyclerView>(R.id.month_recyclerView).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        //设置Adapter
        view!!.findViewById<RecyclerView>(R.id.month_recyclerView).adapter = StockItemSaleAdapter().also { cAdapter = it }

        //设置滑动对象
        cAdapter?.setOnTabScrollViewListener(this)
        // Applies an offset stored by setChildScrollTo before the adapter existed, when only
        // offestX could be updated.
        setChildScrollTo(offestX)

    }


    override fun getLayoutId(): Int {
        return R.layout.frg_item_mouth_sale
    }

    /**
     * A null data clears the rows even without a context. An empty list clears them only when
     * mContext is non-null, so with no context the old rows stay.
     */
    override fun setData(data: Any?) {
        if (data == null) {
            cAdapter?.setNewData(null)
            if (mContext != null) {
                cAdapter?.setEmptyView(mContext?.let { ViewUtils.getEmptyViewWithVisit1(it) })
            }
            return
        }

        // Any non-null value that is not a DetailBean makes this cast throw ClassCastException.
        val tmp = (data as ItemAnalysisBean.DetailBean)
        if (tmp.data_list == null || tmp.data_list.size == 0) {
            if (mContext != null) {
                cAdapter?.setNewData(null)
                cAdapter?.setEmptyView(mContext?.let { ViewUtils.getEmptyViewWithVisit1(it) })
            }
            return
        }

        cAdapter?.setNewData(tmp.data_list)
    }


    /**
     * i picks the column: 0 ta_ti, 1 pct, 2 piece_quantity, 3 order_count. The adapter's own data
     * list is sorted in place, then the whole list is redrawn. Any other i sorts nothing but still
     * schedules the offset reapply.
     */
    fun setAdapterSort(i: Int, v: View) {
        when (i) {
            0 -> {
                if (isEsc01) {
                    cAdapter?.data?.also {
                        // Values are parsed on every comparison, so order is numeric: "3" and "10"
                        // become 3.0 then 10.0, not "10" before "3". A non-numeric string throws
                        // NumberFormatException during the sort.
                        it.sortWith(Comparator { first, second ->
                            when {
                                first.ta_ti.toDouble() > second.ta_ti.toDouble() -> 1
                                first.ta_ti.toDouble() == second.ta_ti.toDouble() -> 0
                                else -> -1
                            }
                        })
                    }
                    AnimationHelper.setRotateAnimation(v, mContext)

                } else {
                    cAdapter?.data?.also {
                        it.sortWith(Comparator { first, second ->
                            when {
                                second.ta_ti.toDouble() > first.ta_ti.toDouble() -> 1
                                second.ta_ti.toDouble() == first.ta_ti.toDouble() -> 0
                                else -> -1
                            }
                        })

                    }
                    AnimationHelper.setRotateAnimation1(v, mContext)
                }
                isEsc01 = !isEsc01
                cAdapter?.notifyDataSetChanged()
            }
            1 -> {
                if (isEsc02) {
                    cAdapter?.data?.also {
                        it.sortWith(Comparator { first, second ->
                            when {
                                // The percent sign is stripped before parsing, so "12.5%" compares
                                // as 12.5.
                                first.pct.replace("%", "").toDouble() > second.pct.replace("%", "").toDouble() -> 1
                                first.pct.replace("%", "").toDouble() == second.pct.replace("%", "").toDouble() -> 0
                                else -> -1
                            }
                        })
                    }
                    AnimationHelper.setRotateAnimation(v, mContext)

                } else {
                    cAdapter?.data?.also {
                        it.sortWith(Comparator { first, second ->
                            when {
                                second.pct.replace("%", "").toDouble() > first.pct.replace("%", "").toDouble() -> 1
                                second.pct.replace("%", "").toDouble() == first.pct.replace("%", "").toDouble() -> 0
                                else -> -1
                            }
                        })
                    }
                    AnimationHelper.setRotateAnimation1(v, mContext)
                }
                isEsc02 = !isEsc02
                cAdapter?.notifyDataSetChanged()

            }
            2 -> {
                if (isEsc03) {
                    cAdapter?.data?.also {
                        it.sortWith(Comparator { first, second ->
                            when {
                                first.piece_quantity.toDouble() > second.piece_quantity.toDouble() -> 1
                                first.piece_quantity.toDouble() == second.piece_quantity.toDouble() -> 0
                                else -> -1
                            }
                        })
                    }
                    AnimationHelper.setRotateAnimation(v, mContext)

                } else {
                    cAdapter?.data?.also {
                        it.sortWith(Comparator { first, second ->
                            when {
                                second.piece_quantity.toDouble() > first.piece_quantity.toDouble() -> 1
                                second.piece_quantity.toDouble() == first.piece_quantity.toDouble() -> 0
                                else -> -1
                            }
                        })
                    }
                    AnimationHelper.setRotateAnimation1(v, mContext)

                }
                isEsc03 = !isEsc03
                cAdapter?.notifyDataSetChanged()
            }
            3 -> {
                if (isEsc04) {
                    cAdapter?.data?.also {
                        it.sortWith(Comparator { first, second ->
                            when {
                                // order_count is parsed as Int, so a decimal value such as "2.0"
                                // throws NumberFormatException, unlike the Double columns.
                                first.order_count.toInt() > second.order_count.toInt() -> 1
                                first.order_count.toInt() == second.order_count.toInt() -> 0
                                else -> -1
                            }
                        })
                    }
                    AnimationHelper.setRotateAnimation(v, mContext)

                } else {
                    cAdapter?.data?.also {
                        it.sortWith(Comparator { first, second ->
                            when {
                                second.order_count.toInt() > first.order_count.toInt() -> 1
                                second.order_count.toInt() == first.order_count.toInt() -> 0
                                else -> -1
                            }
                        })
                    }
                    AnimationHelper.setRotateAnimation1(v, mContext)

                }
                isEsc04 = !isEsc04
                cAdapter?.notifyDataSetChanged()
            }
        }
        // notifyDataSetChanged rebinds the rows, so the stored offset is pushed again after 200
        // ms. Handler() binds to the calling thread's looper, so this method must run on a thread
        // that has one, such as the main thread.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                cAdapter?.childScrollTo(offestX)
            }

        }, 200);
    }

    /**
     * Shows the empty view for null or empty input. For non-empty data the offset is reapplied
     * only when it is nonzero, since rows already start at zero.
     */
    fun setAdapterNewData(data_list: List<ItemAnalysisBean.ItemBean>?) {
        if (data_list != null && data_list.size != 0) {
            cAdapter?.setNewData(data_list)
            if (offestX != 0) {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        cAdapter?.childScrollTo(offestX)
                    }

                }, 200)
            }
            return
        }
        // With no context the empty branch does nothing and the previous rows stay visible.
        if (mContext != null) {
            cAdapter?.setNewData(null)
            cAdapter?.setEmptyView(mContext?.let { ViewUtils.getEmptyViewWithVisit1(it) })
        }
    }

    /**
     * Called by the adapter when a row is scrolled horizontally. It only stores and forwards the
     * offset; it does not move the other rows itself.
     */
    override fun scrollTo(scrollX: Int, scrollY: Int) {
        offestX = scrollX

        scrollChangeListener?.invoke(scrollX)
    }

    /**
     * Before initData cAdapter is null, so only offestX is updated; initData then applies it.
     */
    fun setChildScrollTo(scrollX: Int) {
        offestX = scrollX
        cAdapter?.childScrollTo(offestX)
    }
}
