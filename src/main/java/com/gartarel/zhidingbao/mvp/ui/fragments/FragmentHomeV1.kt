/*
 * Drives a shopping home screen: pull-to-refresh asks the presenter for the home entry of the
 * warehouse obtained from the host activity, and onHomeEntryV1Resp turns that response into a
 * header, the recycler rows, a bottom column pager and a chain of popups. The popups run in
 * sequence: an announcement on the first response, then the coupon check, which the announcement's
 * close listener also triggers; the upgrade callbacks funnel back into the same chain. Vertical
 * scroll of the outer layout drives transTitle, which fades between the normal title and the
 * search bar. Click handlers route to search, switching, coupons and the scan screen, whose result
 * comes back through onActivityResult.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.external.upgrade.UpdateManger
import com.gartarel.zhidingbao.external.upgrade.VersionBean
import com.gartarel.zhidingbao.listener.IOnHomeExlotionFloatListener
import com.gartarel.zhidingbao.listener.IOnMainMallListener
import com.gartarel.zhidingbao.listener.IOnUpgradeListener
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.model.entity.HomeRowItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderScan
import com.gartarel.zhidingbao.mvp.ui.adapter.HomeSesonAdapterV1
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeAnnouncementDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeClipboardGoodDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeCouponDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.home.LoopViewPager
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

import kotlinx.android.synthetic.main.layout_main_home_v1.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import timber.log.Timber

/**
 * Implements MallContract.View so the injected MallPresenter can call back the on...Resp methods,
 * and IOnHomeExlotionFloatListener so outside code can switch the bottom pager tab.
 */
class FragmentHomeV1 : BaseFragment<MallPresenter>(), MallContract.View, IOnHomeExlotionFloatListener {

    /**
     * Latest home response; stored even when null. dealwithDialogs and renderBottomPager read it
     * rather than taking a parameter.
     */
    private var pageEntryV1: HomePageEntryV1? = null
    private var homeAdapter: HomeSesonAdapterV1? = null

    /**
     * Pixel distance over which the title cross-fades. It is set in initData, and transTitle
     * divides by it.
     */
    private var searchHeight = 0
    /**
     * Page index passed to requestSeasonListMore. startLoadData resets it to 1; load-more is
     * disabled at setup, so that listener does not fire while that setting holds.
     */
    private var pageNum = 1
    private val pageSize = 30

    /**
     * Sent with every home request. It starts as "N" and becomes "Y" after the first non-null
     * response, so only the first request in a fragment instance carries "N".
     */
    private var force_load = "N"

    private var homeCouponDialog: HomeCouponDialog? = null
    private var homeClipboardGoodDialog: HomeClipboardGoodDialog? = null
    private var homeAnnouncementDialog: HomeAnnouncementDialog? = null

    /**
     * Set once the announcement has been shown, which limits it to one showing per fragment
     * instance.
     */
    private var isFirstShowAnnounAD = false
    private var isFirst = false

    private var recyclerViewLayoutManager: LinearLayoutManager? = null

    private var iOnMainMallListener: IOnMainMallListener? = null
    /**
     * Warehouse taken from the host activity. When it is null, startLoadData sends no home
     * request.
     */
    private var checkedWarehouseEntry: WarehouseEntry? = null

    /**
     * 以下exlotionView 逻辑
     * */
    var mDataList: List<HomePageEntryV1.ExlotionItem>? = null
    /**
     * Created anew by each initViewPager call and kept so renderBottomPager can call
     * notifyDataSetChanged on it.
     */
    private var newsAdapter: NewsAdapter? = null
    /**
     * Kept so the previous listener can be removed before a new one is added on the next refresh.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_main_home_v1
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMallComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * Runs setup in order: listeners, list adapter and scroll tracking first, then autoRefresh.
     * autoRefresh fires onRefresh, which sends the first request through startLoadData.
     */
    override fun initData(savedInstanceState: Bundle?) {

        // 给ToolBar提升一个高度;
        StatusBarUtil.addMarginTopEqualStatusBarHeight(rl_title_bar)

        // Only a host implementing IOnMainMallListener supplies the listener and the warehouse;
        // any other host leaves both null.
        activity.let {
            if (it is IOnMainMallListener) {
                iOnMainMallListener = it
                checkedWarehouseEntry = it.getWareHouse()
            }
        }

        refreshLayout.setEnableLoadMore(false)

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refresh: RefreshLayout) {
                startLoadData()
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refresh: RefreshLayout) {
                mPresenter.requestSeasonListMore(pageNum, pageSize)
            }
        })

        recyclerViewLayoutManager = LinearLayoutManager(mContext)
        rl_recycler.layoutManager = recyclerViewLayoutManager
        homeAdapter = HomeSesonAdapterV1(mContext)
        rl_recycler.adapter = homeAdapter

        // ownScrollY of the consecutive layout is cached in scrollYY so transTitle and the
        // scroll-top click share one value.
        scrollerLayout.setOnVerticalScrollChangeListener(object : ConsecutiveScrollerLayout.OnScrollChangeListener {
            override fun onScrollChange(v: View?, scrollY: Int, oldScrollY: Int, scrollState: Int) {
                scrollYY = scrollerLayout.ownScrollY
                transTitle()
            }
        })

        searchHeight = 44.getDp()

        // txt_gys is shown for user type KH or for a partner per isParterDsr, matching the two
        // cases that navigate in onClickViews.
        if (UserManager.getInstance().getUserType() == UserInfo.UserType.KH) {
            txt_gys.visibility = View.VISIBLE
        } else if (UserManager.getInstance().isParterDsr()) {
            txt_gys.visibility = View.VISIBLE
        } else {
            txt_gys.visibility = View.GONE
        }

        isFirst = true
        refreshLayout.autoRefresh()

        checkBackBtn()

    }

    override fun setData(data: Any?) {}

    /**
     * Sends no request when the warehouse is null. pageNum resets even in that case.
     */
    private fun startLoadData() {
        checkedWarehouseEntry?.let {
            mPresenter.requestDTHomeV1(it.warehouse_num, force_load)
        }
        pageNum = 1
    }

    /**
     * finishRefresh runs before the null check, so the spinner stops even for an empty response. A
     * null result changes nothing else and leaves force_load unchanged.
     */
    override fun onHomeEntryV1Resp(result: HomePageEntryV1?) {
        refreshLayout?.finishRefresh()
        pageEntryV1 = result

        result?.let {
            PreferenceManager.getInstance().saveHomeCurrentDT(it.current_dt)
            // When current_dt or its level is missing, the stored region level falls back to 3.
            UserManager.getInstance().saveRegionLevel(it.current_dt?.dt_region_level ?: 3)

            it.current_dt?.let {
                // dt_img_type "R" shows the rectangle header with dt_img_rectangle. Any other
                // value shows the circular header with dt_short_name and dt_img.
                if ("R" == it.dt_img_type) {
                    ll_header_rectangle?.visibility = View.VISIBLE
                    AppImageLoader.getInstance().displayImage(it.dt_img_rectangle, img_header_rectangle)
                } else {
                    ll_header_circular?.visibility = View.VISIBLE
                    txt_top_title.text = it.dt_short_name
                    AppImageLoader.getInstance().displayImage(it.dt_img, img_header)
                }
            }

            // Row list first, then the adapter receives the full entry, then the bottom pager, and
            // finally the popups.
            setRecylceRow(it)
            homeAdapter!!.setHomePageEntry(it)
            renderBottomPager()

            if (isFirst) {
                isFirst = false
            }

            dealwithDialogs()

            force_load = "Y"
        }
    }

    /**
     * 请求接口得到数据后，有两个弹窗判断逻辑
     * 无公告，则判断是否有个可以领取的优惠券.
     */
    private fun dealwithDialogs() {
        pageEntryV1?.let {
            // The elvis binds tighter than the comparison, so a null notice list counts as size 0
            // and falls through to the coupon check.
            if (it.top_notice_list?.size ?: 0 > 0 && !isFirstShowAnnounAD) {
                isFirstShowAnnounAD = true
                // Only the first notice is shown. The dialog's close listener then runs
                // checkCouponInfo, so coupons follow the announcement.
                homeAnnouncementDialog().setData(it.top_notice_list!![0])
                homeAnnouncementDialog().show()
            } else {
                checkCouponInfo()
            }
        }
    }


    /**
     * Called after requestGetCoupon succeeds for a coupon tapped in the coupon dialog. It updates
     * that same lazily created dialog.
     */
    override fun onGetCouponSuccess(result: CouponEntry) {
        homeCouponDialog().setCouponUsed(result)
    }


    /**
     * 获取可领取的优惠券信息
     */
    private fun checkCouponInfo() {
        // Only user type KH triggers the automatic coupon request. For any other type the popup
        // chain ends here.
        when (UserManager.getInstance().getUserType()) {
            UserInfo.UserType.KH -> {
                mPresenter?.requestCouponList("Y", "N", "", true)
            }
            else -> {}
        }
    }

    /**
     * Last vertical scroll offset of scrollerLayout. The scroll-top click resets it to 0.
     */
    var scrollYY = 0

    /**
     * Maps scrollYY to the alpha of three views. For example, with searchHeight 132 and scrollYY
     * 66, alpha is 0.5: the normal title and search bar are each at 0.5, and the scroll-top button
     * is visible at 0.5. At 15 or below, only the normal title shows. Above searchHeight, the
     * search bar and button are fully opaque.
     */
    fun transTitle() {
        if (scrollYY <= 15) {
            ll_title_nomal.alpha = 1F
            ll_title_search.alpha = 0F
            iv_scroll_top.alpha = 0F
            iv_scroll_top.visibility = View.GONE
        } else if (4 <= scrollYY && scrollYY <= searchHeight) {
            val alpha = scrollYY.toFloat() / searchHeight
            Timber.d("alpha:$alpha")
            ll_title_nomal.alpha = 1 - alpha
            ll_title_search.alpha = alpha
            if (alpha < 0.1) {
                iv_scroll_top.alpha = 0F
                iv_scroll_top.visibility = View.GONE
            } else {
                iv_scroll_top.alpha = alpha
                iv_scroll_top.visibility = View.VISIBLE
            }
        } else {
            ll_title_nomal.alpha = 0F
            ll_title_search.alpha = 1F
            iv_scroll_top.alpha = 1F
            iv_scroll_top.visibility = View.VISIBLE
        }
    }


    /**
     * Butter Knife binds these six view ids to this method; the when below dispatches on the id.
     */
    @OnClick(R.id.txt_scan, R.id.txt_gys,
            R.id.ll_title_search, R.id.iv_coupon_pop, R.id.iv_back_dsr, R.id.iv_scroll_top)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.iv_back_dsr -> {
                activity?.onBackPressed()
            }
            R.id.iv_coupon_pop -> {
                // Same coupon query as checkCouponInfo, but with false as the last argument. The
                // result again arrives in onCounListResp.
                mPresenter.requestCouponList("Y", "N", "", false)
            }
            R.id.iv_scroll_top -> {
                // Scrolls the outer layout to the list, then the list to its top. scrollYY is
                // zeroed and transTitle called so the title resets at once, before any scroll
                // callback arrives.
                scrollerLayout?.scrollToChild(rl_recycler)
                rl_recycler?.smoothScrollToPosition(0)
                scrollYY = 0
                transTitle()
            }
            R.id.ll_title_search -> {
                // The search bar takes clicks only once it is at least 80% faded in. With
                // searchHeight 132, that means scrollYY of about 106 or more.
                if (ll_title_search.alpha >= 0.8) {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH").navigation(mContext)
                }
            }
            R.id.txt_gys -> {
                // Same switch route as the visibility rule in initData: KH always, XSDB only when
                // isParterDsr is true. The NavCallback has empty bodies.
                when (UserManager.getInstance().getUserType()) {
                    UserInfo.UserType.KH -> {
                        ARouter.getInstance().build("/app/ACTIVITY_SWITCH_DT").navigation(mContext, object : NavCallback() {
                            override fun onArrival(postcard: Postcard) {}
                        })
                    }
                    UserInfo.UserType.XSDB -> {
                        if (UserManager.getInstance().isParterDsr()) {
                            ARouter.getInstance().build("/app/ACTIVITY_SWITCH_DT").navigation(mContext, object : NavCallback() {
                                override fun onArrival(postcard: Postcard) {}
                            })
                        }
                    }
                    else -> {}
                }
            }
            R.id.txt_scan -> {
                // The scanner opens only when all four permissions are granted. Otherwise a
                // dialog's positive button asks the presenter for the same four, and the scanner
                // opens only from onGrant.
                val permission_1 = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.VIBRATE)
                val permission_2 = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                val permission_3 = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val permission_4 = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)

                if (permission_1 == PackageManager.PERMISSION_GRANTED
                        && permission_2 == PackageManager.PERMISSION_GRANTED
                        && permission_3 == PackageManager.PERMISSION_GRANTED
                        && permission_4 == PackageManager.PERMISSION_GRANTED) {
                    val it = Intent(mContext, ActivityOrderScan::class.java)
                    // The result returns to onActivityResult under REQUEST_CODE_SCAN_RESULT.
                    startActivityForResult(it, REQUEST_CODE_SCAN_RESULT)
                } else {
                    DialogHelper.showNomalDialog(
                            mContext,
                            "",
                            mContext.getString(R.string.str_permision_4),
                            "去开启",
                            DialogInterface.OnClickListener { dialog, which ->
                                mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                                    override fun onGrant() {
                                        val it = Intent(mContext, ActivityOrderScan::class.java)
                                        startActivityForResult(it, REQUEST_CODE_SCAN_RESULT)
                                    }

                                    override fun onDeny() {}

                                }, Manifest.permission.VIBRATE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                            },
                            null
                    )
                }
            }
        }
    }

    /**
     * Builds the dialog and attaches its listener on the first call only; every later call returns
     * the same instance.
     */
    private fun homeCouponDialog(): HomeCouponDialog {
        if (homeCouponDialog == null) {
            homeCouponDialog = HomeCouponDialog(mContext)
            homeCouponDialog!!.setiOnHomeCouponListener(object : HomeCouponDialog.IOnHomeCouponListener {
                override fun onClickGetCoupon(entry: CouponEntry) {
                    // A coupon already collected opens the search list filtered by coupon_num,
                    // with a description built from both amounts passed through
                    // CalculateUtils.div(x, "1", 2). An uncollected coupon is requested instead,
                    // which leads to onGetCouponSuccess.
                    if (entry.isGeted) {
                        /**跳转到搜索结果界面*/
                        val coupon_desc = "限时促销：以下商品可使用满" +
                                CalculateUtils.div(entry.coupon_min_amount, "1", 2) + "元减" +
                                CalculateUtils.div(entry.coupon_amount, "1", 2) + "元的优惠券"
                        ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                                .withString("coupon_num", entry.coupon_num)
                                .withString("coupon_desc", coupon_desc)
                                .navigation(mContext)
                    } else {
                        mPresenter.requestGetCoupon(entry)
                    }
                }

                override fun onClickMoreCoupon() {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_SALE_CUSTOM_GET_COUPON").navigation(mContext)
                }
            })
        }
        return homeCouponDialog!!
    }

    /**
     * 检查剪贴板里面是否有商品码
     */
    private fun checkClipboardCopy() {
        // Reads the clipboard and clears it before parsing, so each copied text is read once. When
        // a number is parsed, a good-item request follows, whose result arrives in onGoodItemResp.
        val copyStr = TextUtils.getClipboardCopy(mContext)
        TextUtils.clearClipboard(mContext)
        if (!copyStr.isNullOrEmpty()) {
            val item_num = TextParseUtils.getOrderIdFromCopyClip(copyStr)
            if (!item_num.isNullOrEmpty()) {
                mPresenter.requestGoodItem("", item_num, true, "", "", "")
            }
        }
    }

    /**
     * Shows the coupon dialog only when coupons exist and the announcement dialog is not showing;
     * the coupon icon stays visible either way. With no coupons, the message appears only if the
     * icon was visible before, and then the icon is hidden.
     */
    override fun onCounListResp(result: CouponEntry.CouponEntryResponse?) {
        val coupon_size = result?.coupon_list?.size ?: 0
        if (coupon_size > 0) {
            // Calling homeAnnouncementDialog() here creates that dialog, with its close listener,
            // if it does not exist yet.
            if (!homeAnnouncementDialog().isShowing) {
                homeCouponDialog().setData(result!!.coupon_list)
                homeCouponDialog().show()
            }
            iv_coupon_pop.visibility = View.VISIBLE
        } else {
            if (iv_coupon_pop.visibility == View.VISIBLE) {
                showNomalMsg("亲，暂无可以领取的优惠券!")
            }
            iv_coupon_pop.visibility = View.GONE
        }
    }

    /**
     * 检查剪贴板 请求查询商品详情回来，填充到对话框.
     */
    override fun onGoodItemResp(result: SearchGoodResponse.SearchGoodItem) {
        // Fills and shows the lazily created clipboard dialog; its detail click opens the good
        // detail route.
        homeClipboardGoodDialog().setData(result)
        homeClipboardGoodDialog().show()
    }

    /**
     * Inner class, so it reads the fragment's mDataList directly. getCount returns 0 for a null
     * list, so getItem's !! is reached only when the list is set.
     */
    private inner class NewsAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Positions pass through LoopViewPager.toRealPosition with the list size before
            // indexing mDataList.
            val realPosition = LoopViewPager.toRealPosition(position, getCount())
            val entry = mDataList!!.get(realPosition)
            return FragmentExlotionItem.newInstance(entry)
        }

        override fun getCount(): Int {
            return if (mDataList == null) 0 else mDataList!!.size
        }

        /**
         * Returning POSITION_NONE makes FragmentStatePagerAdapter drop and rebuild every page on
         * notifyDataSetChanged, so a refreshed column list is shown.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理扫描结果
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN_RESULT) {
            // On RESULT_OK the scan activity must return a non-null Intent. An empty
            // "result_string" opens nothing.
            val kw = data!!.getStringExtra("result_string")
            if (!kw.isNullOrEmpty()) {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                        .withString("piece_bar_code", kw)
                        .navigation(mContext)
            }
        }
    }

    companion object {
        /**
         * Readable from outside, but the private setter means only the companion can change it.
         */
        var REQUEST_CODE_SCAN_RESULT = 1
            private set
    }

    /**
     * The search row is always first. Hot sale, set, activity, channel and brand rows follow in
     * that order, each only when its list is non-empty. For example, 2 hot items, an empty
     * set_list and 5 brands give search, hot, brand.
     */
    private fun setRecylceRow(result: HomePageEntryV1) {
        val rowList = ArrayList<HomeRowItem>()

        /**recylceView第一个item为搜索*/
        rowList.add(HomeRowItem(HomeRowItem.HOME_ROW_SEARCH, HomeRowItem.RowTypeItem.ROW_SEARCH))

        result.hot_sale_list?.let {
            if (it.size > 0) {
                rowList.add(HomeRowItem(HomeRowItem.HOME_HOT_RECOMMAND, HomeRowItem.RowTypeItem.ROW_HOT_RECOMMAND))
            }
        }

        result.set_list?.let {
            if (it.size > 0) {
                rowList.add(HomeRowItem(HomeRowItem.HOME_ROW_SET, HomeRowItem.RowTypeItem.ROW_SET))
            }
        }

        result.item_act_list?.let {
            if (it.size > 0) {
                for (item in it) {
                    // Replaces each item's img_list with a new ArrayList holding the same elements
                    // in the same order.
                    val act_images = ArrayList<HomePageEntryV1.ActImageItem>()
                    for (actimg in item.img_list) {
                        act_images.add(actimg)
                    }
                    item.img_list = act_images
                }
                rowList.add(HomeRowItem(HomeRowItem.HOME_ROW_SPECIALSESSION, HomeRowItem.RowTypeItem.ROW_SPECIALSESSION))
            }
        }

        result.home_channel_list?.let {
            if (it.size > 0) {
                rowList.add(HomeRowItem(HomeRowItem.HOME_ROW_CHANNEL, HomeRowItem.RowTypeItem.ROW_CHANNEL))
            }
        }

        /**热卖品牌*/
        result.hot_brand_list?.let {
            if (it.size > 0) {
                rowList.add(HomeRowItem(HomeRowItem.HOME_ROW_BRAND, HomeRowItem.RowTypeItem.ROW_BRAND))
            }
        }

        homeAdapter!!.setNewData(rowList)
    }

    private fun renderBottomPager() {
        // A null home_column_list skips the whole block, leaving the pager's visibility as it was.
        pageEntryV1?.let { pagerEntry ->
            pagerEntry.home_column_list?.let {
                if (it.size > 0) {
                    magic_indicator?.visibility = View.VISIBLE
                    view_pager?.visibility = View.VISIBLE
                    // mDataList must be assigned before initViewPager and initMagicIndicator,
                    // which both read it.
                    mDataList = it
                    initViewPager()
                    initMagicIndicator()
                    newsAdapter?.notifyDataSetChanged()
                    // Returns the pager to its first page after the rebuild.
                    view_pager?.currentItem = 0
                } else {
                    magic_indicator?.visibility = View.GONE
                    view_pager?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds a new navigator on each refresh, with one title view per column. Its counts come from
     * mDataList at call time.
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int = mDataList?.size ?: 0

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(mContext)
                titleView.setContentView(R.layout.item_home_exlpotion_title)
                val tvTitle = titleView.findViewById<TextView>(R.id.tv_title)
                val tvSubTitle = titleView.findViewById<TextView>(R.id.tv_sub_title)
                tvTitle.text = mDataList?.get(index)?.column_title
                tvSubTitle.text = mDataList?.get(index)?.column_desc
                // Selection is shown through title and subtitle colors and backgrounds, swapped in
                // onSelected and onDeselected.
                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                    override fun onSelected(index: Int, totalCount: Int) {
                        tvTitle.setTextColor(Color.parseColor("#FF7D00"))
                        tvSubTitle.setTextColor(Color.parseColor("#FFFFFF"))
                        tvSubTitle.setBackgroundResource(R.drawable.shape_background_yellow19)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tvTitle.setTextColor(Color.parseColor("#333333"))
                        tvSubTitle.setTextColor(Color.parseColor("#999999"))
                        tvSubTitle.setBackgroundResource(R.drawable.shape_background_translation)
                    }
                }
                titleView.setOnClickListener {
                    // Tapping a title switches the pager to the tapped index.
                    view_pager.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // Width, height and offset are all 0 dp, so the line indicator adds no drawn line;
                // the title color change marks the selection.
                indicator.lineWidth = 0F.getDp()
                indicator.lineHeight = 0F.getDp()
                indicator.yOffset = 0F.getDp()
                indicator.roundRadius = 0F
                return indicator
            }
        }

        magic_indicator.navigator = commonNavigator
    }

    /**
     * Requires mDataList to be non-null; renderBottomPager calls it only with a non-empty list.
     */
    private fun initViewPager() {
        val realCount = mDataList!!.size
        if (realCount > 1) {
            // Keeps every other page alive; for example, 4 columns give a limit of 3. A single
            // column leaves the limit unchanged.
            view_pager.offscreenPageLimit = realCount - 1
        }
        // The pager's page changes are forwarded to magic_indicator, since the indicator is not
        // bound to the pager directly.
        newsAdapter = NewsAdapter(childFragmentManager)
        view_pager.adapter = newsAdapter
        pageChangeListener?.let { view_pager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                val count = mDataList!!.size
                // The indicator gets the same real position that NewsAdapter.getItem shows.
                magic_indicator.onPageScrolled(LoopViewPager.toRealPosition(i, count), v, i1)
            }

            override fun onPageSelected(i: Int) {
                val count = mDataList!!.size
                magic_indicator.onPageSelected(LoopViewPager.toRealPosition(i, count))
            }

            override fun onPageScrollStateChanged(i: Int) {
                magic_indicator.onPageScrollStateChanged(i)
            }
        }
        view_pager.addOnPageChangeListener(pageChangeListener!!)

        // Runs after layout so magic_indicator has a measured height, which is passed to
        // setAdjustHeight.
        magic_indicator.post {
            view_pager.setAdjustHeight(magic_indicator.height)
        }
    }

    /**
     * Builds the dialog and its listener once. The detail click forwards the item's id, number,
     * sub_dt_num, act_id and act_price_hash to the detail route.
     */
    private fun homeClipboardGoodDialog(): HomeClipboardGoodDialog {
        if (homeClipboardGoodDialog == null) {
            homeClipboardGoodDialog = HomeClipboardGoodDialog(mContext)
            homeClipboardGoodDialog!!.setiOnHomeGoodListener(object : HomeClipboardGoodDialog.IOnHomeGoodListener {
                override fun onClickDetail(item: SearchGoodResponse.SearchGoodItem) {

                    ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1").withString("id", item.item_id)
                            .withString("item_num", item.item_num)
                            .withString("sub_dt_num", item.sub_dt_num)
                            .withString("act_id", item.act_id)
                            .withString("act_price_hash", item.act_price_hash)

                            .navigation(mContext)
                }
            })
        }
        return homeClipboardGoodDialog!!
    }

    /**
     * Built once. Its close listener continues the popup chain with checkCouponInfo.
     */
    private fun homeAnnouncementDialog(): HomeAnnouncementDialog {
        if (homeAnnouncementDialog == null) {
            homeAnnouncementDialog = HomeAnnouncementDialog(mContext)
            homeAnnouncementDialog?.onCloseListener = {
                checkCouponInfo()
            }
        }
        return homeAnnouncementDialog!!
    }


    /**********************else *********************/

    override fun onUpgradeResp(result: VersionBean?) {
        result?.let {
            if (!it.versionName.isNullOrEmpty()) {
                UpdateManger(activity, iOnUpgradeListener).startCheck(false, it)
                return
            }
        }
        dealwithDialogs()
    }

    /**
     * Cancel and download error both resume the popup chain; no other callback is overridden here.
     */
    private val iOnUpgradeListener = object : IOnUpgradeListener {
        override fun onClickCancel() {
            dealwithDialogs()
        }

        override fun onDownloadError() {
            dealwithDialogs()
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * Shows a single-button dialog titled "提示"; the button's click listener has an empty body.
     */
    override fun showNomalMsg(msg: String) {
        DialogHelper.showSingleNomalDialog(
                mContext,
                "提示",
                msg,
                DialogInterface.OnClickListener { dialog, which -> }
        )
    }

    /**
     * Lets other code switch the bottom pager with animation. The safe call does nothing when the
     * view is absent.
     */
    override fun onExlotionTabChange(postion: Int) {
        view_pager?.setCurrentItem(postion, true)
    }

    /**
     * Estimates list scroll as position × first visible row height − that row's top, treating
     * every earlier row as the same height. For example, position 3, height 200 and top −50 give
     * 650. It returns 0 when there is no layout manager or no visible view.
     */
    fun getScollYDistance(): Int {
        recyclerViewLayoutManager?.let {
            val position = it.findFirstVisibleItemPosition()
            val firstVisiableChildView = it.findViewByPosition(position)
            if (firstVisiableChildView != null) {
                val itemHeight = firstVisiableChildView.height
                return position * itemHeight - firstVisiableChildView.top
            }
        }
        return 0
    }

    private fun checkBackBtn() {
        // XSDB shows the back button and KH or SJ hide it. Any other type leaves the layout's
        // visibility unchanged.
        when (UserManager.getInstance().getUserType()) {
            UserInfo.UserType.XSDB -> {
                iv_back_dsr.visibility = View.VISIBLE
            }
            UserInfo.UserType.KH, UserInfo.UserType.SJ -> {
                iv_back_dsr.visibility = View.GONE
            }
        }
    }

}
