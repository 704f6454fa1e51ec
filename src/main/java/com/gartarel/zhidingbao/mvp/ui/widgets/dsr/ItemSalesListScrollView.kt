/*
 * A FrameLayout that inflates a list layout, hosts a RecyclerView backed by StockItemSaleAdapter,
 * and lets four header buttons sort the adapter's rows by different fields, each click flipping
 * that column's direction. Rows scroll sideways together: the adapter reports offsets through
 * scrollTo, which this view stores in offestX and hands back to the adapter shortly after each
 * sort. A vertical scroll listener also pushes the adapter's own offset onto every held row's
 * CustomizeScrollView. setDate supplies rows and toggles the empty-data message.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemAnalysisBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.StockItemSaleAdapter
import kotlinx.android.synthetic.main.item_sales_list_scroll_view.view.*

class ItemSalesListScrollView : FrameLayout, StockItemSaleAdapter.OnTabScrollViewListener {

    private var childView: View? = null
    private var cAdapter: StockItemSaleAdapter? = null
    // Last horizontal offset received through scrollTo; it is replayed to the rows 100 ms after
    // any sort.
    private var offestX: Int = 0
    private lateinit var mContext: Context

    // One direction flag per sort button; false means the next click sorts descending, then the
    // flag flips, so the first click on btn_sort_01 sorts by ta_ti descending and the second
    // ascending.
    private var isEsc01 = false
    private var isEsc02 = false
    private var isEsc03 = false
    private var isEsc04 = false

    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initView()
    }

    // Inflating with this as root attaches the layout, so the synthetic contentRecyclerView used
    // by initAdapter exists only after this call.
    private fun initView() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_sales_list_scroll_view, this)
        ButterKnife.bind(this, view)
        initAdapter()
    }

    @OnClick(R.id.btn_sort_01, R.id.btn_sort_02, R.id.btn_sort_03, R.id.btn_sort_04)
    fun onClickViews(v: View) {
        when(v.id){
            R.id.btn_sort_01 ->{
                if (isEsc01) {
                    cAdapter?.data?.let {
                        // Lists of 0 or 1 items are left alone; larger ones are sorted in place,
                        // which is why notifyDataSetChanged follows.
                        if (it.size > 1)
                            it.sortBy { it.ta_ti.toDouble() }
                    }
                } else {
                    cAdapter?.data?.let {
                        if (it.size > 1)
                            it.sortByDescending { it.ta_ti.toDouble() }
                    }
                }
                isEsc01 = !isEsc01
                cAdapter?.notifyDataSetChanged()
            }
            R.id.btn_sort_02 ->{
                if (isEsc02) {
                    cAdapter?.data?.let {
                        if (it.size > 1)
                            it.sortBy { it.pct.replace("%", "").toDouble() }
                    }
                } else {
                    cAdapter?.data?.let {
                        if (it.size > 1)
                            it.sortByDescending { it.pct.replace("%", "").toDouble() }
                    }
                }
                isEsc02 = !isEsc02
                cAdapter?.notifyDataSetChanged()
            }
            R.id.btn_sort_03 ->{
                if (isEsc03) {
                    cAdapter?.data?.let {
                        if (it.size > 1)
                            it.sortBy { it.piece_quantity.toDouble() }
                    }
                } else {
                    cAdapter?.data?.let {
                        if (it.size > 1)
                            it.sortByDescending { it.piece_quantity.toDouble() }
                    }
                }
                isEsc03 = !isEsc03
                cAdapter?.notifyDataSetChanged()
            }
            R.id.btn_sort_04 ->{
                if (isEsc04) {
                    cAdapter?.data?.let {
                        if (it.size > 1)
                            // Unlike the other columns, order_count is compared as Int.
                            it.sortBy { it.order_count.toInt() }
                    }
                } else {
                    cAdapter?.data?.let {
                        if (it.size > 1)
                            it.sortByDescending { it.order_count.toInt() }
                    }
                }
                isEsc04 = !isEsc04
                cAdapter?.notifyDataSetChanged()
            }
        }

        // restore the shared horizontal offset after the rows are rebound
        Handler().postDelayed(
            {
            cAdapter?.childScrollTo(offestX)
        }, 100)
    }

    // Null input is ignored and the previous rows stay; anything that is not a list fails the
    // cast. An empty list still reaches the adapter but shows no_data_msg.
    fun setDate(data: Any?) {
        data?.let {
            if ((data as List<ItemAnalysisBean.ItemBean>).size == 0) no_data_msg.visibility = View.VISIBLE else no_data_msg.visibility = View.GONE
            cAdapter?.setNewData(data)
        }
    }

    private fun initAdapter() {
        contentRecyclerView.layoutManager = LinearLayoutManager(mContext)
        cAdapter = StockItemSaleAdapter()
        contentRecyclerView.adapter = cAdapter
        cAdapter?.setOnTabScrollViewListener(this)
        initListener()
        cAdapter?.setOnItemChildClickListener { adapter, view, position ->
            view.id
        }
    }

    private fun initListener() {
        contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Uses the adapter's offestX rather than this view's field, so rows keep matching the
            // adapter's position while the list moves vertically.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // keep every visible row's horizontal scroll in sync
                cAdapter?.recyclerViewHolder?.forEach { holder ->
                    cAdapter?.offestX?.let { offestX ->
                        holder?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)?.scrollTo(offestX, 0)
                    }
                }
            }
        })
    }

    // Overrides both View.scrollTo and the listener callback; it only records the offset and never
    // calls super, so this frame itself does not scroll.
    override fun scrollTo(l: Int, t: Int) {
        offestX = l
    }
}
