/*
 * Shows a vertical list of daily item sales in which each row scrolls sideways, and keeps every
 * row at the same horizontal offset. Construction inflates the layout, binds the four sort buttons
 * and creates the adapter, so setDate can be called at any time afterwards. The adapter reports
 * its horizontal offset through scrollTo, which stores it in offestX. Each sort click reorders the
 * adapter's list in place, refreshes it, and after 100 ms asks the adapter to restore that stored
 * offset. Vertical scrolling separately pushes the adapter's own offset onto every row it holds.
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
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.StockItemSaleVAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper

class ItemSalesDailyScrollView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), StockItemSaleVAdapter.OnTabScrollViewListener {

    private var cAdapter: StockItemSaleVAdapter? = null
    private lateinit var mContext: Context
    private var childView: View? = null
    /**
     * Holds the last horizontal offset passed to scrollTo; it is replayed after every sort.
     */
    private var offestX: Int = 0

    // sort order toggles for the four columns
    private var isEsc01 = false
    private var isEsc02 = false
    private var isEsc03 = false
    private var isEsc04 = false

    init {
        // mContext must be assigned before initView runs, because inflation uses it.
        this.mContext = context
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_sales_daily_scroll_view, this)
        ButterKnife.bind(this, view)
        initAdapter()
    }

    @OnClick(R.id.btn_sort_01, R.id.btn_sort_02, R.id.btn_sort_03, R.id.btn_sort_04)
    fun onClickViews(v: View) {
        when(v.id){
            R.id.btn_sort_01 -> {
                // The flag starts false, so the first click sorts descending and the second
                // ascending; the flag flips after each sort.
                if (isEsc01) {
                    cAdapter?.let {
                        it.data?.apply {
                            // Lists with zero or one element are left alone, since sorting cannot
                            // change them.
                            if (this.size > 1) {
                                // Rows are ordered by the parsed date's epoch milliseconds, so the
                                // order follows the calendar rather than the text.
                                this.sortBy { FormatHelper.dayFormat.parse(it.sale_date).time }
                            }
                        }
                    }
                }else{
                    cAdapter?.let {
                        it.data?.apply {
                            if (this.size > 1) {
                                this.sortByDescending { FormatHelper.dayFormat.parse(it.sale_date).time }
                            }
                        }
                    }
                }
                isEsc01=!isEsc01
                cAdapter?.notifyDataSetChanged()
            }
            R.id.btn_sort_02 -> {
                if (isEsc02) {
                    cAdapter?.let {
                        it.data?.apply {
                            if (this.size > 1) {
                                // Converting to Double makes the order numeric: "9" comes before
                                // "10", where text order would put "10" first.
                                this.sortBy { it.ta_ti.toDouble() }
                            }
                        }
                    }
                }else{
                    cAdapter?.let {
                        it.data?.apply {
                            if (this.size > 1) {
                                this.sortByDescending { it.ta_ti.toDouble() }
                            }
                        }
                    }
                }
                isEsc02=!isEsc02
                cAdapter?.notifyDataSetChanged()
            }
            R.id.btn_sort_03 -> {
                if (isEsc03) {
                    cAdapter?.let {
                        it.data?.apply {
                            if (this.size > 1) {
                                // piece_quantity is also compared as a Double, for the same
                                // numeric ordering.
                                this.sortBy { it.piece_quantity.toDouble() }
                            }
                        }
                    }
                }else{
                    cAdapter?.let {
                        it.data?.apply {
                            if (this.size > 1) {
                                this.sortByDescending { it.piece_quantity.toDouble() }
                            }
                        }
                    }
                }
                isEsc03=!isEsc03
                cAdapter?.notifyDataSetChanged()
            }
            R.id.btn_sort_04 -> {
                if (isEsc04) {
                    cAdapter?.let {
                        it.data?.apply {
                            if (this.size > 1) {
                                // sale_count is compared directly with its own natural ordering.
                                this.sortBy { it.sale_count }
                            }
                        }
                    }
                }else{
                    cAdapter?.let {
                        it.data?.apply {
                            if (this.size > 1) {
                                this.sortByDescending { it.sale_count }
                            }
                        }
                    }
                }
                isEsc04=!isEsc04
                cAdapter?.notifyDataSetChanged()
            }
            else -> {}
        }

        // The offset is restored after a 100 ms delay so that the call runs only after the refresh
        // from notifyDataSetChanged has been posted.
        Handler().postDelayed({
            cAdapter?.childScrollTo(offestX)
        }, 100)
    }

    /**
     * A null argument is ignored and keeps the current rows; any other value is cast unchecked to
     * a list of ItemBean.
     */
    fun setDate(data: Any?) {
        if (data != null) {
            val list = data as List<ItemAnalysisBean.ItemBean>
            cAdapter?.setNewData(list)
        }
    }

    /**
     * The RecyclerView gets its layout manager and adapter before the scroll listener is added.
     * This view registers itself so that the adapter can report horizontal offsets to it.
     */
    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.contentRecyclerView).layoutManager = LinearLayoutManager(mContext)
        cAdapter = StockItemSaleVAdapter()
        findViewById<RecyclerView>(R.id.contentRecyclerView).adapter = cAdapter
        cAdapter?.setOnTabScrollViewListener(this)
        initListener()
        cAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
            }
        }
    }

    private fun initListener() {
        findViewById<RecyclerView>(R.id.contentRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // recyclerViewHolder is the adapter's collection of row holders; null entries are
                // skipped through the safe calls.
                val list = cAdapter?.recyclerViewHolder
                if (list != null) {
                    for (holder in list) {
                        cAdapter?.let {
                            val offset = it.offestX
                            // Every held row's CustomizeScrollView is set to the adapter's
                            // offestX, so rows that scroll into view line up with the rest.
                            holder?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)?.scrollTo(offset, 0)
                        }
                    }
                }
            }
        })
    }

    /**
     * Overrides View.scrollTo to record only the horizontal value l; t is ignored and this frame
     * itself is never moved.
     */
    override fun scrollTo(l: Int, t: Int) {
        offestX = l
    }
}
