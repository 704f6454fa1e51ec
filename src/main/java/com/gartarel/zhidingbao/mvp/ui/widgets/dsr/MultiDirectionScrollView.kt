/*
 * Keeps a header horizontal scroller and the horizontal scrollers inside each row of a vertical
 * customer list at the same x offset. Construction inflates the layout, builds a
 * StockCustomerAdapter for contentRecyclerView and registers this view as the adapter's
 * OnTabScrollViewListener. A header scroll moves every holder in the adapter's recyclerViewHolder
 * list to the header's left offset. A vertical list scroll moves every holder to the adapter's
 * offestX. Clicks on a row's layout_row child open the customer-analysis route through ARouter.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import butterknife.ButterKnife

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.StockCustomerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.mutil_direction_scroll_view.view.*

class MultiDirectionScrollView : FrameLayout,
    StockCustomerAdapter.OnTabScrollViewListener {

    private lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        this.mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.mutil_direction_scroll_view, this)
        ButterKnife.bind(this, view)
        // Must run after the inflate above, because contentRecyclerView and headScrollView are
        // looked up among the inflated children.
        initAdapter()
    }

    private var cAdapter: StockCustomerAdapter? = null

    private var content_list: MutableList<CustomerBean.CustomerEntry>? = null

    private fun initAdapter() {
        contentRecyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            // The apply block stores the new adapter in cAdapter, so the listener code below
            // reaches the same instance the list renders with.
            adapter = StockCustomerAdapter().apply {
                this@MultiDirectionScrollView.cAdapter = this
            }
        }

        // The adapter's scrollTo calls land in the override at the bottom of this class, which
        // moves the header to match a row.
        cAdapter?.setOnTabScrollViewListener(this)
        initListener()

        cAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                com.gartarel.liduoquan.R.id.layout_row -> ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ANALYSE")
                    .navigation(mContext)
                else -> {
                }
            }
        }
    }

    private fun initListener() {
        headScrollView?.setViewListener(object : CustomizeScrollView.OnScrollViewListener {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                // Holders are read at scroll time, so rows bound after setup are also moved.
                val girdList: List<BaseViewHolder?>? = cAdapter?.recyclerViewHolder
                if (girdList != null) {
                    for (re in girdList) {
                        // Only x follows the header; y is forced to 0. Each holder is found by the
                        // stockScrollView id.
                        re?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)
                            ?.scrollTo(l, 0)
                    }
                }

            }

        })
        contentRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val girdList: List<BaseViewHolder?>? = cAdapter?.recyclerViewHolder
                if (girdList != null) {
                    for (re in girdList) {
                        // When offestX is null, no holder is moved.
                        cAdapter?.offestX?.let {
                            re?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)
                                ?.scrollTo(it, 0)
                        }
                    }
                }
            }
        })
    }

    /**
     * 其他ItemRecyclerView监听
     */

    override fun scrollTo(l: Int, t: Int) {
        // This override replaces FrameLayout.scrollTo without calling super, so this view never
        // scrolls itself. Every scrollTo call, from the adapter or from elsewhere, moves only the
        // header.
        headScrollView?.scrollTo(l, 0)
    }

}
