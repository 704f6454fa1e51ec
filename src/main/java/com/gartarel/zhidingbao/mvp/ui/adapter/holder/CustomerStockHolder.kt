/*
 * Binds one card that shows a month label and a nested vertical list of order items, fed through a
 * CustomerStockAdapter. The card also has a horizontally scrolling header, four sortable columns,
 * a select-all toggle and a month picker. The init block binds the views with ButterKnife and then
 * wires the list and the two-way scroll sync. setData pushes a ResponseResult into the adapter,
 * and onClickViews handles taps. offsetX is shared state: both scroll listeners write it, and
 * setData copies it into the adapter so that refreshed rows line up with the header. A picked
 * month is shown in tv_date and reported outward through onDateListener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOrderItemBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerStockAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.AnimationHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView

import java.util.Calendar
import java.util.Date

class CustomerStockHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Taken from itemView in the init block and used for the layout manager, the rotate
     * animations, the empty view and the date picker.
     */
    private var mContext: Context? = null

    /**
     * Binding runs first because initViews reads the bound views (rl_list, headScrollView_01,
     * show_line1).
     */
    init {
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        initViews()
    }

    @BindView(com.gartarel.liduoquan.R.id.iv_sort_01)
    @JvmField
    var iv_sort_01: ImageView? = null
    @BindView(com.gartarel.liduoquan.R.id.iv_sort_02)
    @JvmField
    var iv_sort_02: ImageView? = null
    @BindView(com.gartarel.liduoquan.R.id.iv_sort_03)
    @JvmField
    var iv_sort_03: ImageView? = null
    @BindView(com.gartarel.liduoquan.R.id.iv_sort_04)
    @JvmField
    var iv_sort_04: ImageView? = null
    @BindView(com.gartarel.liduoquan.R.id.cb_checked_all)
    @JvmField
    var cb_checked_all: CheckBox? = null
    @BindView(com.gartarel.liduoquan.R.id.rl_list)
    @JvmField
    var rl_list: RecyclerView? = null
    @BindView(com.gartarel.liduoquan.R.id.headScrollView_01)
    @JvmField
    var headScrollView_01: CustomizeScrollView? = null
    @BindView(com.gartarel.liduoquan.R.id.show_line1)
    @JvmField
    var show_line1: View? = null
    @BindView(com.gartarel.liduoquan.R.id.tv_date)
    @JvmField
    var tv_date: TextView? = null
    @BindView(R.id.layout_sort_01)
    @JvmField
    var layout_sort_01: LinearLayout? = null
    @BindView(R.id.layout_sort_02)
    @JvmField
    var layout_sort_02: LinearLayout? = null
    @BindView(R.id.layout_sort_03)
    @JvmField
    var layout_sort_03: LinearLayout? = null
    @BindView(R.id.layout_sort_04)
    @JvmField
    var layout_sort_04: LinearLayout? = null
    @BindView(com.gartarel.liduoquan.R.id.layout_date)
    @JvmField
    var layout_date: LinearLayout? = null
    @BindView(R.id.layout_checked_all)
    @JvmField
    var layout_checked_all: LinearLayout? = null
    @BindView(R.id.layout_join_cart)
    @JvmField
    var layout_join_cart: LinearLayout? = null
    /**
     * One flag per sortable column. While a flag is false, the next tap sorts that column
     * descending; the flag then flips, so repeated taps alternate between descending and
     * ascending.
     */
    private var isEsc01: Boolean = false
    private var isEsc02: Boolean = false
    private var isEsc03: Boolean = false
    private var isEsc04: Boolean = false
    private var mAdapter: CustomerStockAdapter? = null
    /**
     * The last known horizontal scroll position, written by both the row callback and the header
     * listener.
     */
    private var offsetX: Int = 0
    var fromChild: Boolean? = false
    /**
     * Receives the picked month, formatted with FormatHelper.mouthFormat, the same text that is
     * written into tv_date.
     */
    var onDateListener: ((date: String) -> Unit)? =null

    private fun initViews() {
        rl_list?.run {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        }
        rl_list?.run {
            mAdapter = CustomerStockAdapter()
            adapter = mAdapter
        }
        // A row scrolled horizontally, so the header follows it. The divider shows only past 5 px:
        // for example, 6 makes it visible, while 5 or 0 hide it.
        mAdapter?.run {
            // keep the header row scrolled in step with the item rows
            onTabScrollViewListener = { scrollTo ->
                offsetX = scrollTo
                lastTime = System.currentTimeMillis()
                headScrollView_01?.scrollTo(scrollTo, 0)
                if (scrollTo > 5) {
                    show_line1?.visibility = View.VISIBLE
                } else {
                    show_line1?.visibility = View.INVISIBLE
                }
            }
        }
        mAdapter?.run {
            setOnItemChildClickListener { _, _, _ -> }
        }
        headScrollView_01?.run {
            // The reverse direction of the sync: a header scroll pushes its x offset into the
            // adapter through setChildScrollTo so the rows follow. It uses the same 5 px divider
            // rule as the row callback.
            setViewListener(object : CustomizeScrollView.OnScrollViewListener {
                override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                    offsetX = l
                    if (l > 5) {
                        show_line1?.visibility = View.VISIBLE
                    } else {
                        show_line1?.visibility = View.INVISIBLE
                    }
                    mAdapter?.run {
                        setChildScrollTo(l)
                    }
                }
            })
        }
    }

    /**
     * A null item, or any type other than ResponseResult, leaves the card unchanged.
     */
    fun setData(item: Any?) {
        when (item) {
            null -> {
            }
            is CustomerOrderItemBean.ResponseResult -> {
                tv_date?.run {
                    text = item.monthly
                }
                // A null list counts as empty, clears the previous rows and shows the empty view.
                if ((item.order_item_list?.size ?: 0) > 0) {
                    mAdapter?.run {
                        // The offset is copied before setNewData so that newly bound rows start at
                        // the header's current scroll position instead of at zero.
                        this.offsetX = this@CustomerStockHolder.offsetX
                    }
                    cb_checked_all?.run {
                        // The checkbox mirrors the adapter's isAll state; with no adapter it falls
                        // back to unchecked.
                        isChecked = mAdapter?.isAll ?:false
                    }
                    mAdapter?.run {
                        setNewData(item.order_item_list)
                    }
                } else {
                    mAdapter?.run {
                        setNewData(item.order_item_list)
                    }
                    // The empty view is attached only when a context is available.
                    mContext?.let { context ->
                        mAdapter?.run {
                            setEmptyView(ViewUtils.getEmptyViewWithVisit2(context, "暂无进货明细"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles taps on the select-all row, the four sort headers and the date row, dispatching on
     * the view id.
     */
    @OnClick(R.id.layout_checked_all, R.id.layout_sort_01, R.id.layout_sort_02, R.id.layout_sort_03, R.id.layout_sort_04, com.gartarel.liduoquan.R.id.layout_date)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.layout_checked_all -> {
                // The toggle follows the checkbox's current state, not the adapter's: a checked
                // box is cleared and cancelCheckAll runs, otherwise it is checked and setCheckAll
                // runs.
                if (cb_checked_all?.isChecked == true) {
                    cb_checked_all?.run { isChecked = false }
                    mAdapter?.run {
                        cancelCheckAll()
                    }
                } else {
                    cb_checked_all?.run { isChecked = true }
                    mAdapter?.run {
                        setCheckAll()
                    }
                }
            }
            R.id.layout_sort_01 -> {
                // With no rows there is nothing to sort, so the flag is not flipped and no arrow
                // animation plays.
                if ((mAdapter?.data?.size ?: 0) == 0) {
                    return
                }
                // The data list is sorted in place and then redrawn with notifyDataSetChanged.
                // setRotateAnimation goes with the ascending sort and setRotateAnimation1 with the
                // descending one.
                if (isEsc01) {
                    mAdapter?.data?.sortBy {
                        it.this_piece_quantity.toDouble()
                    }
                    AnimationHelper.setRotateAnimation(iv_sort_01!!, mContext)
                } else {
                    mAdapter?.data?.sortByDescending {
                        it.this_piece_quantity.toDouble()
                    }
                    AnimationHelper.setRotateAnimation1(iv_sort_01!!, mContext)
                }
                isEsc01 = !isEsc01
                mAdapter?.notifyDataSetChanged()
            }
            R.id.layout_sort_02 -> {
                if ((mAdapter?.data?.size ?: 0) == 0) {
                    return
                }
                if (isEsc02) {
                    mAdapter?.data?.sortBy {
                        it.last_piece_quantity.toDouble()
                    }
                    AnimationHelper.setRotateAnimation(iv_sort_02!!, mContext)
                } else {
                    mAdapter?.data?.sortByDescending {
                        it.last_piece_quantity.toDouble()
                    }
                    AnimationHelper.setRotateAnimation1(iv_sort_02!!, mContext)
                }
                isEsc02 = !isEsc02
                mAdapter?.notifyDataSetChanged()
            }
            R.id.layout_sort_03 -> {
                if ((mAdapter?.data?.size ?: 0) == 0) {
                    return
                }
                if (isEsc03) {
                    mAdapter?.data?.sortBy {
                        // Removing the dashes turns a dash-separated date into a single number for
                        // comparison. A null bill_date gives a null key, which sortBy places first
                        // and sortByDescending places last.
                        it.bill_date?.replace("-", "")?.toDouble()
                    }
                    AnimationHelper.setRotateAnimation(iv_sort_03!!, mContext)
                } else {
                    mAdapter?.data?.sortByDescending {
                        it.bill_date?.replace("-", "")?.toDouble()
                    }
                    AnimationHelper.setRotateAnimation1(iv_sort_03!!, mContext)
                }
                isEsc03 = !isEsc03
                mAdapter?.notifyDataSetChanged()
            }
            R.id.layout_sort_04 -> {
                if ((mAdapter?.data?.size ?: 0) == 0) {
                    return
                }
                if (isEsc04) {
                    mAdapter?.data?.sortBy {
                        it.bill_count.toDouble()
                    }
                    AnimationHelper.setRotateAnimation(iv_sort_04!!, mContext)
                } else {
                    mAdapter?.data?.sortByDescending {
                        it.bill_count.toDouble()
                    }
                    AnimationHelper.setRotateAnimation1(iv_sort_04!!, mContext)
                }
                isEsc04 = !isEsc04
                mAdapter?.notifyDataSetChanged()
            }
            com.gartarel.liduoquan.R.id.layout_date -> {
                // The picker range runs from six months before today up to the current month.
                val start = Calendar.getInstance().apply {
                    add(Calendar.MONTH, -6)
                }
                val end = Calendar.getInstance()
                val callback = object : DatePickerUtil.Callback {
                    // On confirm, the same formatted month goes both to the label and to
                    // onDateListener, so the two stay consistent.
                    override fun confirm(data: Date) {
                        tv_date?.run {
                            text = FormatHelper.mouthFormat.format(data)
                        }
                        onDateListener?.invoke(FormatHelper.mouthFormat.format(data))
                    }
                }

                DatePickerUtil.datePicker(
                        mContext
                        , Calendar.MONTH
                        , start
                        , end
                        , callback
                        , DatePickerUtil.getDefaultData(tv_date?.text.toString(), FormatHelper.mouthFormat)
                )
            }
        }
    }

    /**
     * Records when a row last drove a scroll; it is set inside the adapter's scroll callback.
     */
    private var lastTime: Long = 0
}
