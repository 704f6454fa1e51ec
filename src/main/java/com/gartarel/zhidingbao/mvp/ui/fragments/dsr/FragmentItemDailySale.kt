/*
 * Shows a vertical list of per-day item sales whose rows scroll sideways together, keeping one
 * shared horizontal offset in offestX. The adapter reports row scrolls through scrollTo, which
 * stores the offset and forwards it to the listener set by setScrollChangeListener; the host
 * pushes an offset back in through setChildScrollTo. Data arrives through setData or
 * setAdapterNewData, and setAdapterSort reorders the adapter's list by one of four columns. After
 * a non-empty data load with a non-zero offset, and after every sort, the stored offset is
 * reapplied 200 ms later. cAdapter stays null until initData runs, so adapter calls made earlier
 * are skipped, though the offset is still stored.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemAnalysisBean
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.StockItemSaleVAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.AnimationHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomViewPager
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.frg_item_daily_sale.*

/**
 * 商品日销售列表
 */
class FragmentItemDailySale : BaseFragment<EmptyPresenter> , StockItemSaleVAdapter.OnTabScrollViewListener {

    // Created in initData; every use goes through ?. so calls before then do nothing.
    private var cAdapter: StockItemSaleVAdapter? = null
    private var dataList : List<ItemAnalysisBean.ItemBean>? = null
    private var viewPager : CustomViewPager ? = null //滑动paper

    //横向滚动偏移
    private var offestX : Int = 0
    // 各列的排序方向
    private var isEsc01 : Boolean = false
    // Like isEsc01, each flag starts false, so the first sort on a column is descending and later
    // calls alternate.
    private var isEsc02 : Boolean = false
    private var isEsc03 : Boolean = false
    private var isEsc04 : Boolean = false
    // Receives every horizontal offset the adapter reports, so the host can keep other lists in
    // step.
    private var scrollChangeListener : (( Int) -> Unit) ? = null

    private var callBack :(() -> Unit)? = null

    fun setCallBack(callBack: () -> Unit){
        this.callBack = callBack;
    }

    // Fragments built this way register their root view with the pager in initData; the
    // no-argument constructor skips that.
    constructor(viewPager: CustomViewPager) : super(){
        this.viewPager = viewPager
    }

    constructor() : super()

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Gives the pager this fragment's root view as its page at position 2.
        if (viewPager != null) viewPager!!.setViewForPosition(mRootView, 2)

        daily_recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        cAdapter = StockItemSaleVAdapter()
        daily_recyclerView.adapter = cAdapter
        cAdapter?.setOnTabScrollViewListener(this)

        // Applies an offset stored before the view existed, for example by an earlier
        // setChildScrollTo.
        cAdapter?.childScrollTo(offestX)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_item_daily_sale
    }

    // Non-null data must be an ItemAnalysisBean.DetailBean, or the cast throws ClassCastException.
    override fun setData(data: Any?) {
        if (data == null) {
            cAdapter?.setNewData(null)
            mContext?.let {
                cAdapter?.emptyView = ViewUtils.getEmptyViewWithVisit(mContext)
            }
        }

        if (data != null){
            val dataGson = data as ItemAnalysisBean.DetailBean
            // A null or empty list clears the rows and shows the empty view instead.
            if (dataGson.data_list == null || dataGson.data_list.size == 0 ){
                cAdapter?.setNewData(null)
                mContext?.let {
                    cAdapter?.emptyView = ViewUtils.getEmptyViewWithVisit(mContext)
                }
                return
            }else{
                cAdapter?.setNewData(dataGson.data_list)

                // With offset 0 the new rows already start at the left, so no resync is posted.
                if (offestX != 0) {
                    //延迟后再同步横向滚动位置
                    Handler().postDelayed({
                        cAdapter?.childScrollTo(offestX)
                    }, 200)
                }
            }
        }
    }

    // Stores the offset even while cAdapter is null, so initData can apply it later.
    fun setChildScrollTo(l:Int){
        this.offestX = l
        cAdapter?.childScrollTo(offestX)
    }

    // The vertical value t is ignored; only the horizontal offset is kept and passed on.
    override fun scrollTo(l: Int, t: Int) {
        this.offestX = l
        scrollChangeListener?.invoke(l)
    }
    fun setScrollChangeListener(scrollChangeListener:(( Int) -> Unit)){
        this.scrollChangeListener = scrollChangeListener
    }

    fun setAdapterNewData(data_list: List<ItemAnalysisBean.ItemBean>?) {
        // The empty view comes from getEmptyViewWithVisit1, not the getEmptyViewWithVisit used in
        // setData.
        if (data_list == null || data_list.size == 0) {
            mContext?.let {
                cAdapter?.setNewData(null)
                cAdapter?.emptyView = ViewUtils.getEmptyViewWithVisit1(it)
            }
        } else {
            cAdapter?.setNewData(data_list)
            if (offestX != 0) {
                //延迟后再同步横向滚动位置
                Handler().postDelayed({
                    cAdapter?.childScrollTo(offestX)
                }, 200)
            }
        }

    }

    // i picks the column from 0 to 3 and v is the header view that gets the rotate animation; any
    // other i sorts nothing but still posts the resync.
    fun setAdapterSort(i: Int, v: View) {
        when (i) {
            0 -> {
                if (isEsc01) {
                    // Dashes are removed and the rest parsed as a number, so "12-34" sorts as
                    // 1234.0; a value that is not numeric after that throws NumberFormatException.
                    cAdapter?.data?.sortBy { it.sale_date.replace("-", "").toDouble() }
                    AnimationHelper.setRotateAnimation(v, mContext)
                } else {
                    cAdapter?.data?.sortByDescending { it.sale_date.replace("-", "").toDouble() }
                    AnimationHelper.setRotateAnimation1(v, mContext)
                }
                isEsc01 = !isEsc01
                cAdapter?.notifyDataSetChanged()
            }
            1 -> {
                if (isEsc02) {
                    // Parsing to Double gives numeric order, so "10" sorts after "9", not before
                    // it as text would.
                    cAdapter?.data?.sortBy { it.ta_ti.toDouble() }
                    AnimationHelper.setRotateAnimation(v, mContext)
                } else {
                    cAdapter?.data?.sortByDescending { it.ta_ti.toDouble() }
                    AnimationHelper.setRotateAnimation1(v, mContext)
                }
                isEsc02 = !isEsc02
                cAdapter?.notifyDataSetChanged()
            }
            2 -> {
                if (isEsc03) {
                    cAdapter?.data?.sortBy { it.piece_quantity.toDouble() }
                    AnimationHelper.setRotateAnimation(v, mContext)
                } else {
                    cAdapter?.data?.sortByDescending { it.piece_quantity.toDouble() }
                    AnimationHelper.setRotateAnimation1(v, mContext)
                }
                isEsc03 = !isEsc03
                cAdapter?.notifyDataSetChanged()
            }
            3 -> {
                if (isEsc04) {
                    cAdapter?.data?.sortBy { it.sale_count.toDouble() }
                    AnimationHelper.setRotateAnimation(v, mContext)
                } else {
                    cAdapter?.data?.sortByDescending { it.sale_count.toDouble() }
                    AnimationHelper.setRotateAnimation1(v, mContext)
                }
                isEsc04 = !isEsc04
                cAdapter?.notifyDataSetChanged()
            }
        }
        //延迟后再同步横向滚动位置
        Handler().postDelayed({
            cAdapter?.childScrollTo(offestX)
        }, 200)
    }
}
