/*
 * Shows the hot brand list as a paged grid with a row of page dots below it. initViews wires up
 * the paging layout manager, the snap helper, the adapter and click routing to the goods search
 * list. setData loads the brands, builds one dot per page of ten, and sizes the RecyclerView
 * height from the screen width. The layout manager reports page changes through onPageSelect,
 * which recolours the dots. ivPoints is the state shared between setData and that callback, so
 * dots exist only after setData gets a non-empty list.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.dp
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridLayoutManager
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridSnapHelper
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.adapter.HomeBrandAdapterV2
import com.jess.arms.utils.ArmsUtils
import com.norvezo.moduleresource.utils.AppUtils

class HomeBrandViewHolderOld(itemView: View) : RecyclerView.ViewHolder(itemView),
    PagerGridLayoutManager.PageListener {

    private var currentPosition: Int = 0                            //当前位置
    private var ivPoints: Array<ImageView?>? = null                 //圆点图片
    private var adapter: HomeBrandAdapterV2? = null                    //品牌精选适配器
    private var layoutManager: PagerGridLayoutManager? = null       //页管理布局
    /**
     * Used to count pages for the dots; it lines up with the 2 and 5 passed to the layout manager
     * and with the two-row height in setData.
     */
    private val mPageSize = 10                                      // 每页显示的最大的数量

    @JvmField
    @BindView(R.id.rl_recycler)
    var rl_recycler: RecyclerView? = null            //品牌精选列表

    @JvmField
    @BindView(R.id.ll_points)
    var ll_points: LinearLayout? = null

    private val mContext: Context

    init {
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        initViews()
    }

    private fun initViews() {

        layoutManager = PagerGridLayoutManager(2, 5, 1)
        rl_recycler!!.layoutManager = layoutManager
        // Registers this holder so that page changes reach onPageSelect and update the dots.
        layoutManager!!.setPageListener(this)
        layoutManager!!.setAllowContinuousScroll(false)

        //方便手指滑动一页一页的滑动
        val pageSnapHelper = PagerGridSnapHelper()
        // Snaps finger flings to whole pages.
        pageSnapHelper.attachToRecyclerView(rl_recycler)

        adapter = HomeBrandAdapterV2()
        rl_recycler!!.adapter = adapter

        // The clicked position indexes the adapter's data, and its brand_num is passed to the
        // search list route.
        adapter!!.setOnItemClickListener { baseQuickAdapter, view, position ->
            val brandInfo = adapter!!.getItem(position)
            ARouter.getInstance()
                .build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                .withString("brand_num", brandInfo!!.brand_num)
                .navigation(mContext)
        }

    }


    fun setData(homePageEntry: HomePageEntryV1?) {
        // A null entry or a null list counts as size 0, so nothing is updated and any earlier
        // brands and dots stay.
        val size = if (homePageEntry?.hot_brand_list == null) 0 else homePageEntry.hot_brand_list.size
        if (size > 0) {
            adapter!!.setNewData(homePageEntry!!.hot_brand_list)

            // For example, 12 brands give ceil(1.2) = 2 pages and 2 dots; exactly 10 give 1 page.
            val totalPage = Math.ceil(homePageEntry.hot_brand_list.size * 1.0 / mPageSize)
                .toInt()
            ivPoints = arrayOfNulls(totalPage)
            // Clears the previous dots so that repeated setData calls don't stack them.
            ll_points!!.removeAllViews()
            for (i in ivPoints!!.indices) {
                val iv = ImageView(mContext)
                iv.layoutParams = ViewGroup.LayoutParams(
                    AppUtils.dp2px(mContext, 4),
                    AppUtils.dp2px(mContext, 4)
                )
                // The first dot starts highlighted; later pages are marked only when onPageSelect
                // fires.
                if (i == 0) {
                    iv.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_yellow1)
                } else {
                    iv.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_gray1)
                }
                ivPoints!![i] = iv
                // Copies the 4dp size into LinearLayout params so that horizontal margins can be
                // added.
                val laParams = LinearLayout.LayoutParams(iv.layoutParams)
                laParams.leftMargin = AppUtils.dp2px(mContext, 4)
                laParams.rightMargin = AppUtils.dp2px(mContext, 4)
                ll_points!!.addView(iv, laParams)
            }

            // 父控件的宽高
            val layoutParams = rl_recycler!!.layoutParams as LinearLayout.LayoutParams

            // 可见区域的宽高 减去左右各40 为品牌精选留距离
            val visibleWidth = ArmsUtils.getScreenWidth(mContext) - 80.dp
            // 品牌宽高比
            val width = visibleWidth / 5
            // Integer maths: if visibleWidth is 545px, width is 109 and height is 145 plus 37.dp.
            val height = width * 145 / 109 + 37.dp

            // 超过5个品牌时分两行
            if (homePageEntry.hot_brand_list.size > 5) {
                // 总共两行，就是x2
                layoutParams.height = height * 2
            } else {
                // Five brands or fewer fit in one row, so the height of a single row is enough.
                layoutParams.height = height
            }
            // Reassigning the params re-lays out the list with the new height; the cast above
            // needs the RecyclerView's parent to be a LinearLayout, or it throws
            // ClassCastException.
            rl_recycler!!.layoutParams = layoutParams

        }
    }


    /**
     * The page index from the layout manager picks which dot is highlighted.
     */
    override fun onPageSelect(pageIndex: Int) {
        setImageBackground(pageIndex)
    }

    override fun onPageSizeChanged(pageSize: Int) {

    }

    /**
     * 设置选中的tip的背景
     *
     * @param selectItemsIndex 选中页的下标
     */
    private fun setImageBackground(selectItemsIndex: Int) {
        // Returns early when setData has not yet built any dots.
        if (ivPoints == null) return
        if (ivPoints!!.size == 0) return
        // An index outside the dot range leaves every dot gray.
        for (i in ivPoints!!.indices) {
            if (i == selectItemsIndex) {
                ivPoints!![i]!!.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_yellow1)
            } else {
                ivPoints!![i]!!.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_gray1)
            }
        }
    }

}
