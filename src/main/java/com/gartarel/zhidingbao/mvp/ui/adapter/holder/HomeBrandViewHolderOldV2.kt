/*
 * Shows the home page's hot brands as swipeable pages of up to ten brands each, with a row of dots
 * below marking the current page. The constructor binds the views and attaches BrandVPAdapter,
 * which serves pages straight from the views list. It also adds a page listener that recolours the
 * dots. setData rebuilds that list, refreshes the adapter, returns to the first page, recreates
 * the dots and sizes the pager to one or two rows of items.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridLayoutManager
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.widgets.home.BrandRecycleView
import com.jess.arms.utils.ArmsUtils
import com.norvezo.moduleresource.utils.AppUtils

/**
 *品牌项
 */
class HomeBrandViewHolderOldV2(itemView: View) : RecyclerView.ViewHolder(itemView), PagerGridLayoutManager.PageListener {

    private val mContext:Context

    @JvmField
    @BindView(R.id.ll_points)
    var ll_points: LinearLayout? = null

    private var currentPosition: Int = 0//当前
    private var ivPoints:Array<ImageView?>? = null

    init {
        // ButterKnife.bind runs before initViews, which dereferences view_pager with !! and would
        // throw on an unbound field.
        ButterKnife.bind(this,itemView)
        mContext = itemView.context
        initViews()
    }


    @JvmField
    @BindView(com.gartarel.zhidingbao.R.id.view_pager_2)
    var view_pager: ViewPager? = null

    /**
     * Brands per page, used by setData to count pages; the inner loop and index math in setData
     * use the literal 10, so both must change together.
     */
    private val mPageSize=10
    private var pagerAdapter: BrandVPAdapter? = null
    /**
     * Page views in pager order; BrandVPAdapter takes its count and pages from this list, so the
     * list must be refilled before notifyDataSetChanged.
     */
    var views:ArrayList<BrandRecycleView>? = null



    private fun initViews(){
        views = ArrayList()
        pagerAdapter = BrandVPAdapter()
        view_pager!!.adapter = pagerAdapter
        view_pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the dot row in step with swipes by highlighting the dot at the selected
                // page index.
                setImageBackground(position)
            }
        })
    }

    fun setData(homePageEntry: HomePageEntryV1?){
        // A null entry or a null or empty brand list gives zero, and then setData leaves the
        // pager, dots and height as they were.
        val  homePageBrandSize =  homePageEntry?.hot_brand_list?.size ?: 0

        if(homePageBrandSize > 0){
            homePageEntry?.let {
                val total = it.hot_brand_list.size * 1.0
                // Dividing as a Double lets ceil round up: 23 brands give 23.0 / 10 = 2.3, so
                // totalPage is 3.
                val totalPage = Math.ceil( total/ mPageSize ).toInt()

                views!!.clear()

                // The range is inclusive, so it makes totalPage + 1 passes; with 23 brands passes
                // 0 to 2 take indices 0-9, 10-19 and 20-22, and pass 3 collects nothing and adds
                // no page. Null brand entries are dropped, so a page can hold fewer than ten.
                for(pageIndex in 0..totalPage){
                    val items = ArrayList<HomePageEntryV1.KeyBrandItem>()
                    for(  i in 0..9){
                        if( (pageIndex * 10 + i) < it.hot_brand_list!!.size){
                            it!!.hot_brand_list!![pageIndex * 10 + i]?.let { brand -> items.add(brand) }
                        }
                    }

                    if(items.isNotEmpty()) {
                        val brandRecycleView = BrandRecycleView(mContext)
                        views!!.add(brandRecycleView)
                        brandRecycleView.setData(items)
                    }
                }
                // Runs after views is refilled; because getItemPosition returns POSITION_NONE, the
                // pager drops its old pages and asks the adapter for them again.
                pagerAdapter?.notifyDataSetChanged()
                view_pager?.setCurrentItem(0, false)
                setImageBackground(0)

                //添加容器
                ivPoints = arrayOfNulls<ImageView>(totalPage)
                // Old dots are removed first so repeated setData calls do not stack rows; the dot
                // count equals totalPage, and the first dot starts highlighted.
                ll_points!!.removeAllViews()
                for (i in ivPoints!!.indices) {
                    val imageView = ImageView(mContext)
                    // Each dot is 4dp square with 4dp margins on both sides, all converted to
                    // pixels by AppUtils.dp2px.
                    imageView.layoutParams = ViewGroup.LayoutParams(AppUtils.dp2px(mContext, 4), AppUtils.dp2px(mContext, 4))
                    if (i == 0) {
                        imageView.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_yellow1)
                    } else {
                        imageView.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_gray1)
                    }
                    ivPoints!![i] = imageView

                    val layoutParams = LinearLayout.LayoutParams(imageView.layoutParams)
                    layoutParams.leftMargin = AppUtils.dp2px(mContext, 4)
                    layoutParams.rightMargin = AppUtils.dp2px(mContext, 4)
                    ll_points!!.addView(imageView, layoutParams)
                }

                // The cast assumes the pager's parent is a LinearLayout; any other parent type
                // throws ClassCastException here.
                val params = view_pager!!.layoutParams as LinearLayout.LayoutParams

                // Five items share a row after 80dp of spacing, and each item keeps a 109:145
                // width-to-height ratio plus 37dp. With integer division, if screen width minus
                // getDp(80) is 545, itemWidth is 109 and itemHeight is 145 + getDp(37).
                val itemWidth = (ArmsUtils.getScreenWidth(mContext) - getDp(80)) / 5
                val itemHeight = itemWidth * 145/109  + getDp(37)

                // Up to five brands fit in one row, so six or more get two rows of height, which a
                // full page of ten fills.
                if(it.hot_brand_list.size > 5) {
                    params.height = itemHeight * 2
                }else{
                    params.height = itemHeight
                }

                view_pager!!.layoutParams = params
            }
        }
    }


    override fun onPageSelect(pageIndex: Int) {

    }


    override fun onPageSizeChanged(pageSize: Int) {

    }

    /**
     * 为选中的topic 设置背景
     */
    private fun setImageBackground(selectItems: Int) {
        // Returns without work before any dots exist, as on the first setData call, which calls
        // this before creating ivPoints.
        if(ivPoints == null){
            return
        }

        if(ivPoints!!.size == 0){
            return
        }

        // Only the dot at selectItems gets the yellow drawable; an index outside the array leaves
        // all dots gray.
        for (i in ivPoints!!.indices) {
            if (i == selectItems) {
                ivPoints!![i]!!.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_yellow1)
            } else {
                ivPoints!![i]!!.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_gray1)
            }
        }
    }


    /**
     * Serves the prebuilt BrandRecycleView pages and creates none itself, so the pager shows
     * exactly what the views list holds.
     */
    private inner class BrandVPAdapter : PagerAdapter() {

        override fun instantiateItem( container: ViewGroup,  position: Int): View {
            // The same view instance is added to the container and returned as the key, which
            // isViewFromObject then matches by identity.
            container.addView(views!![position])
            return views!!.get(position)
        }

        override fun destroyItem( container: ViewGroup,  position: Int,  obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return views?.size ?: 0
        }

        override fun isViewFromObject( view: View,  obj: Any): Boolean {
            return view === obj
        }

        override fun getItemPosition( obj: Any): Int {
            // 解决主动调动notifyDataSetChanged() 无法刷新的问题
            return POSITION_NONE
        }
    }
}
