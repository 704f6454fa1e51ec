/*
 * Binds the rows of a home-screen list whose row layout is chosen by each HomeRowItem's type. Cell
 * sizes are computed once from the screen width when the adapter is built. Row content comes from
 * one HomePageEntry set through setHomePageEntry, which triggers a full rebind; until it is set,
 * the search and special-session rows are left unfilled. The search row fills a banner and a
 * category pager and routes banner taps by banner_type. The special-session row feeds an inner
 * list with groups that convertSpecialData builds from the entry's acts.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridLayoutManager
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry
import com.gartarel.zhidingbao.mvp.model.entity.HomeRowItem
import com.gartarel.zhidingbao.mvp.model.entity.SpecialSessionEntry
import com.gartarel.zhidingbao.mvp.ui.widgets.RoundRectLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.stx.xhb.xbanner.XBanner
import com.norvezo.moduleresource.utils.PreferenceHelper

class SesonAdapterV1(data: List<HomeRowItem>) : BaseMultiItemQuickAdapter<HomeRowItem, BaseViewHolder>(data) {

    /**
     * Read by every row in convert and also changed there: the category list and the act list both
     * grow. Later binds therefore see what earlier binds did to the same entry.
     */
    private var homePageEntry: HomePageEntry? = null
    private var width: Int = 0
    private var height: Int = 0
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Kotlin runs property initializers and init blocks in source order. The fields above are
     * reset to 0 first and then filled by init(). If they were declared below this block, their
     * initializers would overwrite the computed sizes.
     */
    init {
        init()
        // Each type constant maps to one layout resource. The item's type picks the layout, while
        // convert below picks what to bind from rowTypeItem.
        addItemType(HomeRowItem.HOME_ROW_SEARCH, R.layout.item_home_row_type_1)
        addItemType(HomeRowItem.HOME_HOT_RECOMMAND, R.layout.item_home_row_type_3)
        addItemType(HomeRowItem.HOME_ROW_SPECIALSESSION, R.layout.item_home_row_type_4)
        addItemType(HomeRowItem.HOME_ROW_CHANNEL, R.layout.item_home_row_type_5)
        addItemType(HomeRowItem.HOME_ROW_BRAND, R.layout.item_home_row_type_6)
        addItemType(HomeRowItem.HOME_ROW_EXPLOSION, R.layout.item_home_row_type_7)
    }

    private fun init() {
        val screenWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance())
        // Two columns with a small gap between them. For example, with a 1080 px screen, and
        // getDp(4) and getDp(20) giving 12 and 60, width = (1080 - 12) / 2 = 534 and imageWidth =
        // 474.
        width = (screenWidth - getDp(4)) / 2
        imageWidth = width - getDp(20)
        // Multiplying before dividing keeps integer precision, and the division truncates. With
        // width 534, height = 512640 / 519 = 987; with imageWidth 474, imageHeight = 259278 / 458
        // = 566.
        height = width * 960 / 519
        imageHeight = imageWidth * 547 / 458
        // A missing preference reads as 1.0f, which keeps the default ratio.
        val fontSize = PreferenceHelper.getInstance().getFloatShareData("KEY_APP_FONT_SIZE", 1.0f)
        // A scaled font needs a taller cell
        if (fontSize != 1.0f) {
            // Same width, larger ratio: with width 534 this gives 528660 / 519 = 1018 instead of
            // 987.
            height = width * 990 / 519
        }
    }

    override fun convert(helper: BaseViewHolder?, item: HomeRowItem?) {
        // A null item, or any row type other than the three listed, falls through to the empty
        // else branch. Of the three, only the search and special-session branches set up any
        // views.
        when (item?.rowTypeItem) {
            HomeRowItem.RowTypeItem.ROW_SEARCH -> {
                // Nothing is bound when setHomePageEntry has not been called yet. The later call
                // rebinds every row through notifyDataSetChanged.
                if (homePageEntry != null) {
                    val rl_recycler = helper?.getView<RecyclerView>(com.gartarel.liduoquan.R.id.rl_recycler)
                    val rrl_content = helper?.getView<RoundRectLayout>(R.id.rrl_content)
                    val xbanner = helper?.getView<XBanner>(com.gartarel.liduoquan.R.id.xbanner)

                    // A new layout manager and a new category adapter are attached on every bind
                    // of this row, replacing whatever the RecyclerView held before.
                    var pagerGridLayoutManager = PagerGridLayoutManager(2, 5, 1)
                    rl_recycler?.layoutManager = pagerGridLayoutManager
                    val homeMallCateAdapter = HomeMallCateAdapter()
                    rl_recycler?.adapter = homeMallCateAdapter

                    rrl_content?.cornerRadius = getDp(10)

                    // 广告图片
                    xbanner?.loadImage(XBanner.XBannerAdapter { _, model, view, _ ->
                        val entry = model as HomePageEntry.PromImageItem
                        (view as ImageView).scaleType = ImageView.ScaleType.CENTER_CROP
                        // Every model given to the banner comes from the PromImageItem lists
                        // passed to setBannerData below, and the cast depends on that. Center-crop
                        // is set on each slide view before its image loads.
                        AppImageLoader.getInstance().displayImageNoTransform(entry.promotion_img, view)
                    })
                    // Routing by banner_type: an empty value and "CX" (in any case) both open the
                    // promotion detail with prom_header_num and sub_dt_num. "ZC" opens the goods
                    // search list and passes prom_header_num as act_id. Any other value does
                    // nothing on tap.
                    xbanner?.setOnItemClickListener { _, model, _, _ ->
                        val item = model as HomePageEntry.PromImageItem
                        val banner_type = item.banner_type
                        if (TextUtils.isEmpty(banner_type)) {
                            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                                    .withString("prom_header_num", item.prom_header_num)
                                    .withString("sub_dt_num", item?.sub_dt_num)
                                    .navigation(mContext)
                        } else if ("CX".equals(banner_type, ignoreCase = true)) {
                            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                                    .withString("prom_header_num", item.prom_header_num)
                                    .withString("sub_dt_num", item?.sub_dt_num)
                                    .navigation(mContext)
                        } else if ("ZC".equals(banner_type, ignoreCase = true)) {
                            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                                    .withString("act_id", item.prom_header_num)
                                    .withString("act_remark", item.promotion_remark)
                                    .withString("headImageUrl", item.promotion_img)
                                    .navigation(mContext)
                        }
                    }
                    homeMallCateAdapter.setOnItemClickListener { adapter, view, position ->

                    }

                    // home_banner_list wins when it has entries. Otherwise the banner gets
                    // hot_sale_prom_img_list followed by prom_img_list. For example, with 0 home
                    // banners, 2 hot-sale images and 3 promotion images, the banner gets 5 slides,
                    // hot-sale ones first. With none at all it gets an empty list.
                    if (homePageEntry!!.home_banner_list != null && homePageEntry!!.home_banner_list.size > 0) {
                        xbanner?.setBannerData(homePageEntry!!.home_banner_list)
                    } else {
                        val bannerDatas = ArrayList<HomePageEntry.PromImageItem>()
                        if (homePageEntry!!.hot_sale_prom_img_list != null && homePageEntry!!.hot_sale_prom_img_list.size > 0) {
                            bannerDatas.addAll(homePageEntry!!.hot_sale_prom_img_list)
                        }
                        if (homePageEntry!!.prom_img_list != null && homePageEntry!!.prom_img_list.size > 0) {
                            bannerDatas.addAll(homePageEntry!!.prom_img_list)
                        }
                        xbanner?.setBannerData(bannerDatas)
                    }

                    // Only index 0 is checked. A list whose first category already has this name
                    // is left alone, so repeated binds insert the entry once.
                    if (homePageEntry!!.home_category_list != null && homePageEntry!!.home_category_list.size > 0
                            && homePageEntry!!.home_category_list[0].category_name != "促销活动") {
                        var categoryItem = HomePageEntry.CategoryItem();
                        // This inserts into homePageEntry's own list, adding a "促销活动" category
                        // at index 0 unless one is already there.
                        homePageEntry!!.home_category_list.add(0, categoryItem)
                        // The name is set after the add. The list holds this same object, so index
                        // 0 carries the name, and the check above matches it on the next bind.
                        categoryItem.category_name = "促销活动"
                    }
                }
            }

            HomeRowItem.RowTypeItem.ROW_SPECIALSESSION -> {
                if (homePageEntry != null) {
                    // Like the search row, this branch builds a fresh LinearLayoutManager and
                    // SpecialSessionAdapter on every bind, so no grouping state survives between
                    // binds.
                    var rl_recycler = helper?.getView<RecyclerView>(com.gartarel.liduoquan.R.id.rl_recycler)
                    var adapter: SpecialSessionAdapter? = null
                    var linearLayoutManager = LinearLayoutManager(mContext)
                    rl_recycler?.layoutManager = linearLayoutManager
                    // With nested scrolling disabled, drag gestures go to the outer list, so the
                    // inner list does not scroll on its own inside it.
                    rl_recycler?.isNestedScrollingEnabled = false
                    rl_recycler?.let {
                        adapter = SpecialSessionAdapter(null)
                        it.adapter = adapter

                    }

                    adapter!!.setiOnSpecialSeasonListener(object : SpecialSessionAdapter.IOnSpecialSeasonListener {
                        override fun onClickAct(actItem: HomePageEntry.ActItem?) {
                            // Same destination as a "ZC" banner tap, with the act's id, name and
                            // icon in place of the banner's number, remark and image.
                            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                                    .withString("act_id", actItem?.act_id)
                                    .withString("act_remark", actItem?.act_name)
                                    .withString("headImageUrl", actItem?.act_icon)
                                    .navigation(mContext)
                        }
                    })
                    // Each bind of this row runs convertSpecialData on the shared entry. The
                    // groups are rebuilt from item_act_list as it stands at that moment.
                    val itemSpecialSessionList = convertSpecialData(homePageEntry!!)
                    // A null or empty result leaves the new adapter with the null data it was
                    // created with.
                    if (itemSpecialSessionList != null && itemSpecialSessionList.size > 0) {
                        adapter!!.setNewData(itemSpecialSessionList)
                    }
                }
            }

            HomeRowItem.RowTypeItem.ROW_HOT_RECOMMAND -> {
                if (homePageEntry != null) {
                }
            }

            else -> {
            }
        }
    }

    /**
     * The entry is stored by reference, not copied. notifyDataSetChanged rebinds all rows so that
     * the search and special-session rows pick it up.
     */
    fun setHomePageEntry(homePageEntry: HomePageEntry?) {
        this.homePageEntry = homePageEntry
        notifyDataSetChanged()
    }

    /**
     * Regroups item_act_list into display rows by segment3. It appends five fixed acts (B, A, C,
     * C, A) to the entry's own list, so each call grows that list by five. Acts whose isAdd is
     * already true are skipped. This method clears isAdd on every act before grouping, so acts
     * grouped by an earlier call are grouped again. Example with an empty list: B then A gives [B] type 2, A
     * gives type 1, C C then A gives [C, C] type 4, and the last A gives type 1, so the result has
     * 4 entries.
     */
    fun convertSpecialData(homePageEntry: HomePageEntry): List<SpecialSessionEntry>? {
        // This is the entry's own list object, so the appends below change the entry itself.
        var item_act_list = homePageEntry.item_act_list
        item_act_list.add(HomePageEntry.ActItem().apply {
            segment3 = "B"
            act_icon = "http://oss-cn-hangzhou.aliyuncs.com/zdtx/8d/32f7/fc561cc6589fa81098956acc98.jpg"
        })
        item_act_list.add(HomePageEntry.ActItem().apply {
            segment3 = "A"
            act_icon = "http://oss-cn-hangzhou.aliyuncs.com/zdtx/8d/32f7/fc561cc6589fa81098956acc98.jpg"
        })
        item_act_list.add(HomePageEntry.ActItem().apply {
            segment3 = "C"
            act_icon = "http://oss-cn-hangzhou.aliyuncs.com/zdtx/8d/32f7/fc561cc6589fa81098956acc98.jpg"
        })
        item_act_list.add(HomePageEntry.ActItem().apply {
            segment3 = "C"
            act_icon = "http://oss-cn-hangzhou.aliyuncs.com/zdtx/8d/32f7/fc561cc6589fa81098956acc98.jpg"
        })
        item_act_list.add(HomePageEntry.ActItem().apply {
            segment3 = "A"
            act_icon = "http://oss-cn-hangzhou.aliyuncs.com/zdtx/8d/32f7/fc561cc6589fa81098956acc98.jpg"
        })
        if (item_act_list != null && item_act_list.size > 0) {
            var specialSessionEntryList = ArrayList<SpecialSessionEntry>()
            // isAdd marks an act already placed into a group by a look-ahead. Clearing it first
            // makes the loop start with every act unplaced.
            item_act_list.forEach { it.isAdd = false }
            var size = item_act_list.size
            // Size is read once. The loop does not add or remove acts, only flags them, so indexes
            // stay valid.
            for (i in 0 until size) {
                val act = item_act_list.get(i)
                // Acts pulled forward into an earlier group are skipped when the loop reaches
                // their own index.
                if (!act.isAdd) {
                    // The entry is added before its type is set. An act whose segment3 is none of
                    // A, B or C, compared ignoring case, still yields an entry with no acts and
                    // SpecialSessionEntry's initial itemType.
                    var specialSessionEntry = SpecialSessionEntry()
                    specialSessionEntryList.add(specialSessionEntry)
                    // An A act always forms a single-act group of type 1 and never pulls
                    // neighbours in.
                    if ("A".equals(act.segment3, ignoreCase = true)) {
                        specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType1
                        specialSessionEntry.actItems.add(act)
                        act.isAdd = true
                    } else if ("B".equals(act.segment3, ignoreCase = true)) {
                        // A B act starts a group. If it is last, or the next act is A, the group
                        // is type 2 with just this act; the A gets its own group on the next pass.
                        specialSessionEntry.actItems.add(act)
                        act.isAdd = true
                        if (i == item_act_list.size - 1) {
                            specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType2
                        } else {
                            var actNextOne = item_act_list.get(i + 1)
                            if ("A".equals(actNextOne.segment3, ignoreCase = true)) {
                                specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType2
                            } else if ("B".equals(actNextOne.segment3, ignoreCase = true)) {
                                // B followed by B: both go into one type 2 group.
                                actNextOne.isAdd = true
                                specialSessionEntry.actItems.add(actNextOne)
                                specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType2
                            } else if ("C".equals(actNextOne.segment3, ignoreCase = true)) {
                                // B followed by C becomes type 3, and a second C right after joins
                                // it. For example, B, C, C gives one type 3 group of three acts.
                                actNextOne.isAdd = true
                                specialSessionEntry.actItems.add(actNextOne)
                                specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType3
                                if (i + 2 <= item_act_list.size - 1) {
                                    var actNextTwo = item_act_list.get(i + 2)
                                    if ("C".equals(actNextTwo.segment3, ignoreCase = true)) {
                                        actNextTwo.isAdd = true
                                        specialSessionEntry.actItems.add(actNextTwo)
                                        specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType3
                                    }
                                }
                            }
                        }
                    } else if ("C".equals(act.segment3, ignoreCase = true)) {
                        // A C act that is last, or followed by A, stays alone as type 6.
                        specialSessionEntry.actItems.add(act)
                        act.isAdd = true
                        if (i == item_act_list.size - 1) {
                            specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType6
                        } else {
                            var actNextOne = item_act_list.get(i + 1)
                            if ("A".equals(actNextOne.segment3, ignoreCase = true)) {
                                specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType6
                            } else if ("B".equals(actNextOne.segment3, ignoreCase = true)) {
                                // C followed by B: the two form a type 4 group.
                                actNextOne.isAdd = true
                                specialSessionEntry.actItems.add(actNextOne)
                                specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType4
                            } else if ("C".equals(actNextOne.segment3, ignoreCase = true)) {
                                actNextOne.isAdd = true
                                // For two Cs, the third act decides the group. A B joins and the
                                // group is type 4 with three acts. A third C gives type 5.
                                // Anything else, or the end of the list, leaves type 4 with two
                                // acts.
                                specialSessionEntry.actItems.add(actNextOne)
                                //下一个是活动C
                                if (i + 2 <= item_act_list.size - 1) {
                                    var actNextTwo = item_act_list.get(i + 2)
                                    if ("B".equals(actNextTwo.segment3, ignoreCase = true)) {
                                        actNextTwo.isAdd = true
                                        specialSessionEntry.actItems.add(actNextTwo)
                                        specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType4
                                    } else if ("C".equals(actNextTwo.segment3, ignoreCase = true)) {
                                        //下一个是活动C
                                        actNextTwo.isAdd = true
                                        specialSessionEntry.actItems.add(actNextTwo)
                                        specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType5
                                        // A fourth consecutive C also joins the type 5 group. For
                                        // example, C, C, C, C gives one group of four, while a
                                        // fifth C starts a new group.
                                        if (i + 3 <= item_act_list.size - 1) {
                                            var actNextThree = item_act_list.get(i + 3)
                                            if ("C".equals(actNextThree.segment3, ignoreCase = true)) {
                                                actNextThree.isAdd = true
                                                specialSessionEntry.actItems.add(actNextThree)
                                            }
                                        }
                                    } else {
                                        specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType4
                                    }
                                } else {
                                    specialSessionEntry.itemType = SpecialSessionEntry.specialSessionType4
                                }
                            }
                        }
                    }
                }
            }
            // Groups are in the order of their first act in item_act_list.
            return specialSessionEntryList
        }
        return null;
    }
}
