/*
 * Shows a vertical list of customer sales rows through StockCustomerAdapter and keeps each row's
 * horizontal CustomizeScrollView at one shared offset. A host pushes the offset with setScrollTo,
 * swaps the list and its column mode with setAdapterType, filters it with doSearch and re-sorts it
 * by a tapped column with setDataSort. After each data swap or sort, the stored offset is applied
 * again 200 ms later. The adapter is only created in initData, so these calls work on rows only
 * after initData has run, and the listener given to setTabScrollViewListener must be set before
 * it.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.StockCustomerAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.AnimationHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.adapter_customer_sale_info.*

class FragmentCustomerSaleInfo : BaseFragment<EmptyPresenter> {

    private var responseResult: SaleCustomerBean.ResponseResult? = null
    private var cAdapter: StockCustomerAdapter? = null
    private var tabScrollViewListener: StockCustomerAdapter.OnTabScrollViewListener? = null
    // Column mode set by setAdapterType: 0 and 1 select different sort columns in setDataSort, and
    // any other value makes setDataSort do nothing.
    private var currentIndex : Int = 0
    private var viewPager: ViewPager? = null
    // Direction flags per column index, shared by both modes. False means the next tap sorts
    // descending, and every tap flips the flag, so a column alternates between descending and
    // ascending.
    private var isEsc01 = false
    private var isEsc02 = false
    private var isEsc03 = false
    private var isEsc04 = false

    // Last horizontal offset received through setScrollTo, applied again to all rows after the
    // data is replaced or sorted; starts at 0.
    private var offsetX = 0

    constructor(viewPager: ViewPager): super(){
        this.viewPager = viewPager
    }

    // The framework re-creates fragments through a no-argument constructor; on that path viewPager
    // stays null.
    constructor() : super()

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun initData(savedInstanceState: Bundle?) {

        //初始化recyclerView,设置布局和分割线
        rl_recycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        // Change divider of RecyclerView
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.custom_divider)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        rl_recycler.addItemDecoration(dividerItemDecoration)

        cAdapter = StockCustomerAdapter()
        rl_recycler.adapter = cAdapter
        // The listener is read only once here, so setTabScrollViewListener must be called before
        // initData to reach the adapter.
        cAdapter?.setOnTabScrollViewListener(tabScrollViewListener)
        rl_recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // On each vertical scroll, every holder the adapter keeps is moved to the
                // adapter's own offestX, so rows that scroll into view line up with the others.
                // This uses the adapter's value, not this fragment's offsetX field.
                cAdapter?.recyclerViewHolder?.forEach { holder: BaseViewHolder? ->
                    val offsetX = cAdapter?.offestX
                    if (offsetX != null) {
                        holder?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)?.scrollTo(offsetX, 0)
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.adapter_customer_sale_info

    override fun setData(data: Any?) {
    }

    fun doSearch(s: String){
        var searchResult = mutableListOf<SaleCustomerBean.DataListBean>()

        // Filters whatever the adapter currently holds, so a second search narrows the previous
        // result rather than the full list. A row matches when item_name contains s anywhere or
        // item_key ends with s; for an empty s, indexOf returns 0 and every row matches. A null
        // item_name throws, and so does a call before initData, because cAdapter is still null.
        cAdapter!!.data.forEach {
            if (it?.item_name!!.indexOf(s)>-1 || it.item_key.endsWith(s)){
                searchResult.add(it)
            }
        }

        // With no match the rows are cleared and the search empty view is shown; a null mContext
        // skips the empty view.
        if (searchResult.size==0){
            cAdapter?.setNewData(null)
            mContext?.run {
                cAdapter?.setEmptyView(ViewUtils.getEmptyViewWithSearch(this))
            }
        }else{
            cAdapter?.setNewData(searchResult)
        }
    }

    fun setDataSort(i: Int, v: View){
        // Each branch sorts the adapter's list in place and then redraws it with
        // notifyDataSetChanged. setRotateAnimation goes with an ascending sort and
        // setRotateAnimation1 with a descending one.
        if(currentIndex == 0){
            when(i){
                0 -> {
                    if(isEsc01){
                        cAdapter?.data?.sortBy { x -> x!!.item_name }
                        AnimationHelper.setRotateAnimation(v, mContext)
                    }else{
                        cAdapter?.data?.sortByDescending { x -> x!!.item_name }
                        AnimationHelper.setRotateAnimation1(v, mContext)
                    }
                    isEsc01 = !isEsc01
                    cAdapter?.notifyDataSetChanged()
                }
                1 -> {
                    if(isEsc02){
                        // ta_ti is parsed as a double, so "9" sorts before "10"; a value that is
                        // not numeric throws NumberFormatException.
                        cAdapter?.data?.sortBy { x-> x!!.ta_ti.toDouble() }
                        AnimationHelper.setRotateAnimation(v, mContext)
                    }else{
                        cAdapter?.data?.sortByDescending { x-> x!!.ta_ti.toDouble() }
                        AnimationHelper.setRotateAnimation1(v, mContext)
                    }
                    isEsc02 = !isEsc02
                    cAdapter?.notifyDataSetChanged()
                }
                2 -> {
                    if(isEsc03){
                        // The percent sign is stripped before parsing, so "12.5%" compares as
                        // 12.5.
                        cAdapter?.data?.sortBy { x-> x!!.pct.replace("%","").toDouble() }
                        AnimationHelper.setRotateAnimation(v, mContext)
                    }else{
                        cAdapter?.data?.sortByDescending { x-> x!!.pct.replace("%","").toDouble() }
                        AnimationHelper.setRotateAnimation1(v, mContext)
                    }
                    isEsc03 = !isEsc03
                    cAdapter?.notifyDataSetChanged()
                }
                3 -> {
                    if(isEsc04){
                        cAdapter?.data?.sortBy { x-> x!!.count.toDouble() }
                        AnimationHelper.setRotateAnimation(v, mContext)
                    }else{
                        cAdapter?.data?.sortByDescending { x-> x!!.count.toDouble() }
                        AnimationHelper.setRotateAnimation1(v, mContext)
                    }
                    isEsc04 = !isEsc04
                    cAdapter?.notifyDataSetChanged()
                }
            }

            // 排序刷新后恢复各行的横向滚动位置
            Handler().postDelayed(Runnable {
                cAdapter?.setChildScrollTo(offsetX)
            }, 200)
        }else if(currentIndex == 1){
            // Mode 1 has only three sortable columns; i = 3 leaves the list and the flags
            // unchanged.
            when(i){
                0 -> {
                    if(isEsc01){
                        cAdapter?.data?.sortBy { x -> x!!.item_name }
                        AnimationHelper.setRotateAnimation(v, mContext)
                    }else{
                        cAdapter?.data?.sortByDescending { x -> x!!.item_name }
                        AnimationHelper.setRotateAnimation1(v, mContext)
                    }
                    isEsc01 = !isEsc01
                    cAdapter?.notifyDataSetChanged()
                }
                1 -> {
                    if(isEsc02){
                        cAdapter?.data?.sortBy { x-> x!!.last_order_num }
                        AnimationHelper.setRotateAnimation(v, mContext)
                    }else{
                        cAdapter?.data?.sortByDescending { x-> x!!.last_order_num }
                        AnimationHelper.setRotateAnimation1(v, mContext)
                    }
                    isEsc02 = !isEsc02
                    cAdapter?.notifyDataSetChanged()
                }
                2 -> {
                    if(isEsc03){
                        // Removing the dashes turns a year-month-day string into one number, whose
                        // numeric order matches calendar order when the parts have a fixed width.
                        cAdapter?.data?.sortBy { x-> x!!.last_order_date.replace("-","").toDouble() }
                        AnimationHelper.setRotateAnimation(v, mContext)
                    }else{
                        cAdapter?.data?.sortByDescending { x-> x!!.last_order_date.replace("-","").toDouble() }
                        AnimationHelper.setRotateAnimation1(v, mContext)
                    }
                    isEsc03 = !isEsc03
                    cAdapter?.notifyDataSetChanged()
                }
            }

            // 排序刷新后恢复各行的横向滚动位置
            Handler().postDelayed(Runnable {
                cAdapter?.setChildScrollTo(offsetX)
            }, 200)
        }
    }

    // Replaces the list and records the mode. A null list and an empty list both clear the rows
    // and show the visit empty view.
    fun setAdapterType(type: Int, _dataList: List<SaleCustomerBean.DataListBean>?){
        this.currentIndex = type
        if (_dataList == null || _dataList.isEmpty()){
            cAdapter?.setNewData(null)
            mContext?.run {
                cAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit1(this))
            }
        }else{
            cAdapter?.setNewData(_dataList)
        }
        // The delay lets the RecyclerView lay out the new rows before their scroll views are
        // moved. Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        Handler().postDelayed(Runnable {
            cAdapter?.setChildScrollTo(offsetX)
        }, 200)
    }

    fun setTabScrollViewListener(tabScrollViewListener: StockCustomerAdapter.OnTabScrollViewListener) {
        this.tabScrollViewListener = tabScrollViewListener
    }

    // Stores x so it can be applied again later, and moves the current rows at once; before
    // initData only the stored value changes.
    fun setScrollTo(x: Int){
        offsetX = x
        cAdapter?.setChildScrollTo(x)
    }
}
