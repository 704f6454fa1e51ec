/*
 * Builds the header row of a mall home list: an image carousel with its own indicator, a search
 * entry, and a swipeable grid of category entries with a row of page dots. setData picks the
 * carousel images, hides the carousel when it has none, sizes the category pager and puts a
 * promotion entry before the categories. setCateData then splits that list into pages of mPageSize
 * entries and rebuilds both the dots and the page views. The pager's page-change listener keeps
 * the dots in step with the visible page through setImageBackground. setPageSize only takes effect
 * on the next setData call.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeBannerIndicator
import com.gartarel.zhidingbao.mvp.ui.widgets.home.MallCateRecycleView
import com.jess.arms.utils.ArmsUtils
import com.stx.xhb.xbanner.XBanner
import kotlin.math.ceil

/**
 * Owns the dot views and the page list; both are rebuilt on every setData, so the same holder can
 * be bound again with new data.
 */
class SearchViewHolderV1(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Number of category entries per pager page, read only by setCateData when it splits the list.
     */
    private var mPageSize = 10

    @BindView(R.id.rl_banner)
    @JvmField
    var rl_banner: RelativeLayout? = null//全局布局

    @BindView(R.id.xbanner)
    @JvmField
    var xbanner: XBanner? = null//广告轮播图

    @BindView(R.id.ll_points)
    @JvmField
    var ll_points: LinearLayout? = null

    @BindView(R.id.hbi_points)
    @JvmField
    var hbi_points: HomeBannerIndicator? = null

    @BindView(R.id.view_pager_1)
    @JvmField
    var view_pager: ViewPager? = null

    private var pagerAdapter: VPAdapter? = null
    /**
     * One dot per category page. It stays null until the first setCateData, so page events before
     * that change nothing.
     */
    private var ivPoints: Array<ImageView?>? = null
    private var currentPosition = 0

    /**
     * Backing list for VPAdapter. It is cleared and refilled in place, so the adapter keeps
     * reading the same list object.
     */
    var views: ArrayList<MallCateRecycleView>? = null
    private val mContext: Context

    init {
        // Binding has to run before initViews, which dereferences the bound fields with !!.
        ButterKnife.bind(this, itemView)
        this.mContext = itemView.context
        initViews()
    }

    private fun initViews() {
        // Each carousel model is cast to PromImageItem, so banner data must contain only that
        // type.
        xbanner!!.loadImage(XBanner.XBannerAdapter { banner, model, view, position ->
            val bannerBean = model as HomePageEntryV1.PromImageItem
            val imageView = view as ImageView
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            AppImageLoader.getInstance().displayRoundImageAll(bannerBean.promotion_img,
                    imageView,
                    getDp(10),
                    R.mipmap.ic_default_a)

        })
        xbanner!!.setOnItemClickListener(XBanner.OnItemClickListener { banner, model, view, position ->
            val bannerBean = model as HomePageEntryV1.PromImageItem
            val banner_type = bannerBean.banner_type

            // Matching ignores case. An empty type or "CX" opens the promotion detail page, "ZC"
            // opens the search list with the activity fields, and any other type does nothing on
            // click.
            when {
                TextUtils.isEmpty(banner_type) -> {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                            .withString("prom_header_num", bannerBean.prom_header_num)
                            .withString("imageUrl", bannerBean.promotion_img)
                            .withString("sub_dt_num", bannerBean?.sub_dt_num)
                            .navigation(mContext)
                }

                "CX".equals(banner_type, true) -> {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                            .withString("prom_header_num", bannerBean.prom_header_num)
                            .withString("imageUrl", bannerBean.promotion_img)
                            .withString("sub_dt_num", bannerBean?.sub_dt_num)
                            .navigation(mContext)
                }

                "ZC".equals(banner_type, true) -> {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                            .withString("act_id", bannerBean.prom_header_num)
                            .withString("act_uid", bannerBean.act_uid)
                            .withString("act_remark", bannerBean.promotion_remark)
                            .withString("headImageUrl", bannerBean.promotion_img)
                            .navigation(mContext)
                }
            }


        })

        views = arrayListOf()
        pagerAdapter = VPAdapter()
        view_pager!!.adapter = pagerAdapter
        view_pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Moves the highlighted dot to the category page the user has just selected.
            override fun onPageSelected(p0: Int) {
                setImageBackground(p0)
            }

        })

        //动态设置轮播图的高度
        val rl_banner_param = rl_banner!!.layoutParams as LinearLayout.LayoutParams
        // The banner height is half the width, using integer division. For example, if getDp(20)
        // gives 60 on a 1080-wide screen, the width is 1020 and the height is 510.
        var bannerWidth = ArmsUtils.getScreenWidth(mContext) - getDp(20)
        val bannerHeight = bannerWidth / 2

        rl_banner_param.height = bannerHeight
        rl_banner?.layoutParams = rl_banner_param
    }

    fun setPageSize(pageSize: Int) {
        this.mPageSize = pageSize
    }

    /**
     * Gives the selected dot 15 by 3 in yellow and every other dot 8 by 3 in gray. It returns
     * early when there are no dots yet.
     */
    private fun setImageBackground(selectItems: Int) {
        val dots = ivPoints ?: return
        if (dots.size == 0) {
            return
        }
        for (i in dots.indices) {
            // Every slot is filled by setCateData before this can run, so the !! holds.
            val iv = dots[i]!!
            val params = iv.layoutParams as LinearLayout.LayoutParams
            if (i == selectItems) {
                params.width = getDp(15)
                params.height = getDp(3)
                iv.setBackgroundResource(R.drawable.page_dot_yellow2)
            } else {
                params.width = getDp(8)
                params.height = getDp(3)
                iv.setBackgroundResource(R.drawable.page_dot_gray3)
            }
            iv.layoutParams = params
        }
    }

    fun setData(homePageEntry: HomePageEntryV1?) {
        if (homePageEntry == null) {
            return
        }
        // home_banner_list wins when it is non-empty. Otherwise the hot-sale images come first,
        // followed by the regular promotion images.
        val bannerSize = homePageEntry?.home_banner_list?.size ?: 0
        if (bannerSize > 0) {
            xbanner!!.setBannerData(homePageEntry!!.home_banner_list)

            hbi_points!!.bindBanner(xbanner)

        } else {
            val bannerDatas = mutableListOf<HomePageEntryV1.PromImageItem>()
            if (homePageEntry!!.hot_sale_prom_img_list != null && homePageEntry.hot_sale_prom_img_list?.size!! > 0) {
                bannerDatas.addAll(homePageEntry.hot_sale_prom_img_list!!)
            }
            if (homePageEntry.prom_img_list != null && homePageEntry.prom_img_list?.size!! > 0) {
                bannerDatas.addAll(homePageEntry.prom_img_list!!)
            }

            xbanner!!.setBannerData(bannerDatas)

            hbi_points!!.bindBanner(xbanner)

        }


        // realCount is the carousel's item count. When it is zero, the whole banner area is
        // removed from layout and the pager gets the white background instead of the transparent
        // one.
        if (xbanner!!.realCount == 0) {
            rl_banner!!.visibility = View.GONE
            view_pager!!.setBackgroundResource(R.drawable.shape_background_white5)
        } else {
            rl_banner!!.visibility = View.VISIBLE
            view_pager!!.setBackgroundResource(R.drawable.shape_background_translation)
        }

        if (homePageEntry.home_category_list != null && homePageEntry.home_category_list?.size!! > 0) {
            val recycleParams = view_pager!!.layoutParams as LinearLayout.LayoutParams
            // More than five categories gets the taller pager. For example, 6 categories gives
            // getDp(160) and 5 categories gives getDp(80).
            if (homePageEntry.home_category_list?.size!! > 5) {
                recycleParams.height = getDp(160)
            } else {
                recycleParams.height = getDp(80)
            }
            view_pager!!.layoutParams = recycleParams

            val items = mutableListOf<HomePageEntryV1.CategoryItem?>()

            //显示促销按钮时，在分类前加入促销活动入口
            if (homePageEntry.current_dt.show_prom_btn_flag != "N") {
                val item = HomePageEntryV1.CategoryItem()
                if (!homePageEntry.prom_btn_icon_map?.get("prom_btn_icon").isNullOrEmpty()) {
                    item.category_icon = homePageEntry.prom_btn_icon_map["prom_btn_icon"]
                }
                item.category_name = "促销活动"
                items.add(item)
            }
            items.addAll(homePageEntry.home_category_list!!)
            setCateData(items)

        } else {
            // With no categories, the pager still shows one short page holding only the promotion
            // entry, whatever the flag says.
            val recycleParams = view_pager!!.layoutParams as LinearLayout.LayoutParams
            recycleParams.height = getDp(80)
            view_pager!!.layoutParams = recycleParams
            val items = mutableListOf<HomePageEntryV1.CategoryItem?>()
            val item = HomePageEntryV1.CategoryItem()
            item.category_name = "促销活动"
            items.add(item)
            homePageEntry.home_category_list?.let { items.addAll(it) }
            setCateData(items)
        }
    }

    private fun setCateData(cateItems: List<HomePageEntryV1.CategoryItem?>) {

        // Rounds up. For example, 11 entries at a page size of 10 gives 1.1, which becomes 2
        // pages.
        val totalPage = ceil(cateItems.size * 1.0 / mPageSize).toInt()

        ivPoints = arrayOfNulls(totalPage)
        // Old dots are removed first, otherwise they would pile up each time the row is bound
        // again.
        ll_points!!.removeAllViews()
        for (i in ivPoints!!.indices) {
            val iv = ImageView(mContext)
            if (i == 0) {
                iv.layoutParams = ViewGroup.LayoutParams(getDp(15), getDp(3))
                iv.setBackgroundResource(R.drawable.page_dot_yellow2)
            } else {
                iv.layoutParams = ViewGroup.LayoutParams(getDp(8), getDp(3))
                iv.setBackgroundResource(R.drawable.page_dot_gray3)
            }
            ivPoints!![i] = iv

            // Copies the dot's width and height into LinearLayout params so a 2dp margin can be
            // added on each side.
            val layoutParams = LinearLayout.LayoutParams(iv.layoutParams)
            layoutParams.leftMargin = getDp(2)
            layoutParams.rightMargin = getDp(2)
            ll_points!!.addView(iv, layoutParams)
        }

        views!!.clear()
        // 每页最多 mPageSize 个分类
        for (i in 0..totalPage) {
            val list = arrayListOf<HomePageEntryV1.CategoryItem>()
            for (j in 0 until mPageSize) {
                // Page i reads entries starting at i times the page size. For example, page 1 at
                // size 10 reads indices 10 to 19 and stops at the end of the list.
                if (i * mPageSize + j >= cateItems.size) {
                    break
                } else {
                    // Null entries are dropped but still take a slot, so such a page holds fewer
                    // than the page size.
                    if (cateItems[i * mPageSize + j] != null) {
                        list.add(cateItems[i * mPageSize + j]!!)
                    }
                }
            }

            // Only pages that end up with at least one entry become pager views.
            if (list.isNotEmpty()) {
                val cateRecycle = MallCateRecycleView(mContext)
                views!!.add(cateRecycle)
                cateRecycle.setData(list)
            }
        }

        // Returns to the first page without animation and resets the dots to match before the
        // adapter is told the pages changed.
        view_pager?.setCurrentItem(0, false)
        setImageBackground(0)
        pagerAdapter?.notifyDataSetChanged()
    }

    @OnClick(R.id.ll_search_good)
    fun onClickViews(v: View) {
        when (v.id) {

            // The search bar opens the product search screen.
            R.id.ll_search_good -> {

                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH")
                        .navigation(mContext)


            }


        }
    }


    /**
     * Serves the MallCateRecycleView instances in views directly. Each view is added to the
     * container and also used as its own page key, which is why isViewFromObject compares by
     * identity.
     */
    private inner class VPAdapter : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): View {

            container.addView(views!![position])
            return views!![position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = `object` as View
            container.removeView(view)
        }

        override fun getCount(): Int {
            return if (views != null) views!!.size else 0
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged drop and recreate every page, which is needed
         * because setCateData replaces all page views.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }
}
