/*
 * Fills a home-page header card: a banner carousel, a paged grid of category entries and a row of
 * page-indicator dots. The constructor binds the views and sets up the grid, snap helper, adapter
 * and click routing once. setData then loads the banner, picks a one-row or two-row grid with a
 * matching height, puts a promotion entry first and rebuilds the dots. The layout manager reports
 * page changes through onPageSelect, which restyles the dots kept in ivPoints. Banner, category
 * and search-bar clicks all navigate through ARouter paths.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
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
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridLayoutManager
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridSnapHelper
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.adapter.HomeMallCateAdapter
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeBannerIndicator
import com.stx.xhb.xbanner.XBanner

/**
 * Implements PageListener so the pager layout manager can report the selected page back to this
 * holder.
 */
class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PagerGridLayoutManager.PageListener{

    @BindView(R.id.xbanner)
    lateinit var xbanner : XBanner
    @BindView(R.id.hbi_points)
    lateinit var hbi_points : HomeBannerIndicator
    @BindView(R.id.rl_recycler)
    lateinit var rl_recycler : RecyclerView
    @BindView(R.id.rl_banner)
    lateinit var rl_banner : RelativeLayout
    @BindView(R.id.ll_points)
    lateinit var ll_points : LinearLayout

    /**
     * setData replaces this manager on every call, so the page listener must be registered again
     * each time.
     */
    private lateinit var layoutManager : PagerGridLayoutManager


    private lateinit var adapter : HomeMallCateAdapter
    /**
     * Number of category items counted per indicator page when setCateData works out how many dots
     * to show.
     */
    private var mPageSize = 10
    /**
     * setCateData rebuilds this array, and its index matches the pageIndex passed to onPageSelect.
     */
    private var ivPoints : Array<ImageView>? = null // 小圆点数组
    private var currentPosition = 0
    private val mContext : Context

    init {
        // Binding must happen before initViews, which reads the lateinit view fields and would
        // throw if they were still unset.
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        initViews()
    }

    private fun initViews() {
        // 设置布局管理器
        layoutManager = PagerGridLayoutManager(1,5, 1)
        rl_recycler.layoutManager = layoutManager
        // This registration is what moves the dots as the user pages the grid.
        layoutManager.setPageListener(this)
        val pageSnapHelper = PagerGridSnapHelper()
        pageSnapHelper.attachToRecyclerView(rl_recycler)

        adapter = HomeMallCateAdapter()
        rl_recycler.adapter = adapter


        // Each banner model is cast to PromImageItem, so any other model type throws
        // ClassCastException. Images are centre-cropped with 10dp rounded corners and use a
        // default mipmap until they load.
        xbanner.loadImage { _, model, view, position ->
            var bmg = model as HomePageEntryV1.PromImageItem

            var iv = view as ImageView
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            AppImageLoader.getInstance().displayRoundImageAll(
                bmg.promotion_img,
                iv,
                getDp(10),
                R.mipmap.ic_default_a)
        }
        xbanner.setOnItemClickListener { _, model, view, position ->
            var item = model as HomePageEntryV1.PromImageItem

            var banner_type = item.banner_type
            // A null or empty banner_type is handled like "CX" and opens the promotion detail
            // screen with the same three extras.
            if (TextUtils.isEmpty(banner_type)){
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                    .withString("prom_header_num", item.prom_header_num)
                    .withString("imageUrl", item.promotion_img)
                    .withString("sub_dt_num", item.sub_dt_num)
                    .navigation(mContext)
            } else {
                // Matching ignores case. A non-empty type other than CX or ZC matches no branch,
                // so the click does nothing.
                when{
                    "CX".equals(banner_type, true) -> {
                        ARouter.getInstance()
                            .build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                            .withString("prom_header_num", item.prom_header_num)
                            .withString("imageUrl", item.promotion_img)
                            .withString("sub_dt_num", item.sub_dt_num)
                            .navigation(mContext)
                    }
                    "ZC".equals(banner_type, true) -> {
                        // For ZC banners, prom_header_num is sent under the act_id key.
                        ARouter.getInstance()
                            .build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                            .withString("act_id", item.prom_header_num)
                            .withString("act_remark", item.promotion_remark)
                            .withString("act_uid", item.act_uid)
                            .withString("headImageUrl", item.promotion_img)
                            .navigation(mContext)
                    }
                }
            }
        }

        // Position 0 is always the promotion entry that setData puts first, so it opens the
        // promotion list. Any other position forwards its category_num, and item!! throws if the
        // adapter has no item there.
        adapter.setOnItemClickListener { _, _, position ->
            var item = adapter.getItem(position)
            if (position == 0){
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MALL_PROMOTIION_LIST_V1")
                    .navigation(mContext)
            } else {
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                    .withString("category_num", item!!.category_num)
                    .navigation(mContext)
            }
        }
    }

    /**
     * Only setCateData reads this, so call it before setData. A change made later has no effect on
     * the dots until data is set again.
     */
    fun setPageSize(pageSize : Int){
        this.mPageSize = pageSize
    }

    /**
     * The selected dot becomes 15dp wide and yellow, every other dot 8dp wide and gray, and all
     * are 3dp tall. An index outside the array leaves every dot gray.
     */
    private fun setImageBackground(selectItems: Int) {
        ivPoints?.let {
            if (it.size == 0) return
            for (i in 0 until it.size) {
                // The cast holds because setCateData adds each dot to ll_points with
                // LinearLayout.LayoutParams. Assigning the params back afterwards makes the view
                // apply the new size.
                val layoutParams = it[i].layoutParams as LinearLayout.LayoutParams
                if (i == selectItems) {
                    layoutParams.width = getDp(15)
                    layoutParams.height = getDp(3)
                    it[i].setBackgroundResource(R.drawable.page_dot_yellow2)
                } else {
                    layoutParams.width = getDp(8)
                    layoutParams.height = getDp(3)
                    it[i].setBackgroundResource(R.drawable.page_dot_gray3)
                }
                it[i].layoutParams = layoutParams
            }
        }

    }


    /**
     * The banner uses home_banner_list when it is non-empty. Otherwise it uses
     * hot_sale_prom_img_list followed by prom_img_list.
     */
    fun setData(homePageEntry: HomePageEntryV1?){
        //xbanner 设置
        if ((homePageEntry?.home_banner_list?.size ?: 0) > 0) {
            xbanner.setBannerData(homePageEntry!!.home_banner_list)
            hbi_points.bindBanner(xbanner)
        } else {
            // Throws when homePageEntry is null. It also smart-casts the entry to non-null for the
            // rest of the method.
            homePageEntry!!
            mutableListOf<HomePageEntryV1.PromImageItem>().run {
                if (homePageEntry.hot_sale_prom_img_list != null && homePageEntry.hot_sale_prom_img_list.size > 0) {
                    addAll(homePageEntry.hot_sale_prom_img_list)
                }
                if (homePageEntry.prom_img_list != null && homePageEntry.prom_img_list.size > 0) {
                    addAll(homePageEntry.prom_img_list)
                }

                xbanner.setBannerData(this)
                hbi_points.bindBanner(xbanner)
            }
        }
        // With no banner images, the banner area is hidden and the grid's background switches to a
        // different drawable.
        if (xbanner.realCount == 0){
            rl_banner.visibility = View.GONE
            rl_recycler.setBackgroundResource(R.drawable.shape_background_white5)
        } else {
            rl_banner.visibility = View.VISIBLE
            rl_recycler.setBackgroundResource(R.drawable.shape_background_translation)
        }


        // 分类设置
        if ((homePageEntry.home_category_list?.size ?: 0) > 0) {
            var params = rl_recycler.layoutParams as LinearLayout.LayoutParams
            // The threshold counts categories before the promotion entry is added. For example, 4
            // categories give 5 items in a one-row, 80dp grid, while 5 categories give 6 items in
            // a two-row, 160dp grid.
            if (homePageEntry.home_category_list.size > 4){
                layoutManager = PagerGridLayoutManager(2,5, 1)
                rl_recycler.layoutManager = layoutManager
                layoutManager.setPageListener(this)
                params.height = getDp(160)
            } else {
                layoutManager = PagerGridLayoutManager(1,5, 1)
                rl_recycler.layoutManager = layoutManager
                layoutManager.setPageListener(this)
                params.height = getDp(80)
            }
            rl_recycler.layoutParams = params

            // The promotion entry goes at index 0, where the category click listener expects it.
            val promData = HomePageEntryV1.CategoryItem()
            promData.category_name = "促销活动"
            mutableListOf<HomePageEntryV1.CategoryItem>()
                .run {
                    add(promData)
                    addAll(homePageEntry.home_category_list)
                    setCateData(this)
                }
        } else {
            // The category list is null or empty here, so only the promotion entry is shown, in a
            // one-row grid.
            var params = rl_recycler.layoutParams as LinearLayout.LayoutParams
            layoutManager = PagerGridLayoutManager(1,5, 1)
            rl_recycler.layoutManager = layoutManager
            layoutManager.setPageListener(this)
            params.height = getDp(80)
            rl_recycler.layoutParams = params
            val promData = HomePageEntryV1.CategoryItem()
            promData.category_name = "促销活动"
            mutableListOf<HomePageEntryV1.CategoryItem>()
                .run {
                    add(promData)
                    homePageEntry.home_category_list?.let { addAll(it) }
                    setCateData(this)
                }
        }
    }


    private fun setCateData(list : List<HomePageEntryV1.CategoryItem>){
        // Going back to page 0 keeps the grid in step with the new dots, where dot 0 starts
        // highlighted.
        adapter.setNewData(list)
        layoutManager.scrollToPage(0)

        // Example: 11 items with mPageSize 10 gives ceil(1.1) = 2 dots. A list holding only the
        // promotion entry gives 1 dot.
        var totalPage = Math.ceil(list.size*1.0/mPageSize).toInt()
        ivPoints = Array(totalPage) {
            ImageView(mContext)
        }
        // Clears the old dots first, since each setData call adds a new set.
        ll_points.removeAllViews()
        for ((index, iv) in ivPoints!!.withIndex()) {
            if (index == 0){
                iv.layoutParams =
                    ViewGroup.LayoutParams(getDp(15), getDp(3))
                iv.setBackgroundResource(R.drawable.page_dot_yellow2)
            } else {
                iv.layoutParams =
                    ViewGroup.LayoutParams(getDp(8), getDp(3))
                iv.setBackgroundResource(R.drawable.page_dot_gray3)
            }
            ivPoints!![index] = iv
            // Copies the 15dp or 8dp by 3dp size into LinearLayout params and adds a 2dp margin on
            // each side.
            var pointParams = LinearLayout.LayoutParams(iv.layoutParams)
            pointParams.leftMargin = getDp(2)
            pointParams.rightMargin = getDp(2)
            ll_points.addView(iv,pointParams)
        }
    }

    /**
     * Left empty: the dot count depends only on mPageSize, not on this callback.
     */
    override fun onPageSizeChanged(pageSize: Int) {

    }

    /**
     * The page index reported by the layout manager is used directly as the dot index.
     */
    override fun onPageSelect(pageIndex: Int) {
        setImageBackground(pageIndex)
    }


    /**
     * ButterKnife wires this handler to the search bar during the bind call in init.
     */
    @OnClick(R.id.ll_search_good)
    fun onClickViews(v : View){
        when (v.id){
            R.id.ll_search_good -> {
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH")
                    .navigation(mContext)
            }
        }
    }

}
