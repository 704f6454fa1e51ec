/*
 * Shows the mall home page: a title bar that cross-fades with scrolling, a header built from
 * home-page data, and a two-column grid of items with pull-to-refresh and load-more. A refresh
 * asks the presenter for the home data of the warehouse taken from the host activity;
 * onHomeEntryResp fills the header and then requests the first page, onSeasonEntryResp fills the
 * grid and then checks coupons, and load-more appends later pages. pageNum is the shared paging
 * cursor: it is reset on refresh and advanced by every page response. Each onResume reads and
 * clears the clipboard, and an item number parsed from it is fetched and shown in a dialog. Coupon
 * and clipboard dialogs are created lazily and reused.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.listener.IOnMainMallListener
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.gartarel.zhidingbao.mvp.model.entity.DailyImageEntry
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.model.entity.SeasonEntry
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderScan
import com.gartarel.zhidingbao.mvp.ui.adapter.SesonAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeClipboardGoodDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeCouponDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.home.MallHomeHeaderView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.CircleImageView

import timber.log.Timber

/**
 * View side of MallContract; mPresenter is supplied by the Dagger component built in
 * setupFragmentComponent, and every data callback below is driven by that presenter.
 */
class FragmentHome : BaseFragment<MallPresenter>(), MallContract.View {
    /**
     * Created in initData; all list updates and the lazily added header go through this one
     * adapter.
     */
    private var adapter: SesonAdapter? = null
    /**
     * Built on the first home response and reused afterwards, so repeated refreshes update one
     * header instead of stacking new ones.
     */
    private var headerView: MallHomeHeaderView? = null

    /**
     * Next page to request. Refresh sets it to 1, the first page response makes it 2, load-more
     * then asks for page 2 and its response makes it 3.
     */
    private var pageNum = 1
    /**
     * Also the "maybe more" threshold: a page of exactly 30 items keeps load-more on, while a
     * shorter page marks the end.
     */
    private val pageSize = 30

    /**
     * Read once from the host activity in initData; if the activity is not an IOnMainMallListener
     * it stays null and refresh requests nothing.
     */
    private var checkedWarehouseEntry: WarehouseEntry? = null
    private var iOnMainMallListener: IOnMainMallListener? = null

    /**
     * Created on demand by homeCouponDialog(); use that accessor, not this field.
     */
    private var homeCouponDialog: HomeCouponDialog? = null
    /**
     * Created on demand by homeClipboardGoodDialog(); use that accessor, not this field.
     */
    private var homeClipboardGoodDialog: HomeClipboardGoodDialog? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMallComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_main_home
    }

    /**
     * Listeners and the adapter are set up before autoRefresh at the end, so the refresh it starts
     * finds them ready.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val rl_title_bar = requireView().findViewById<LinearLayout>(R.id.rl_title_bar)
        StatusBarUtil.addMarginTopEqualStatusBarHeight(rl_title_bar)

        if (activity is IOnMainMallListener) {
            iOnMainMallListener = activity as IOnMainMallListener?
            checkedWarehouseEntry = iOnMainMallListener!!.wareHouse
        }

        (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setEnableAutoLoadMore(false)
        (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setOnRefreshListener(object : OnRefreshListener {
            // A pull restarts the whole chain from the home data, not only the item list.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                startLoadData()
            }
        })
        (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNum was already advanced by the previous page response, so this asks for the
                // following page.
                mPresenter.requestSeasonListMore(pageNum, pageSize)
            }
        })
        // Two columns; the header is added later through addHeaderView.
        val sgm = GridLayoutManager(mContext, 2)

        (requireView().findViewById<RecyclerView>(R.id.rl_recycler)).layoutManager = sgm
        adapter = SesonAdapter()
        (requireView().findViewById<RecyclerView>(R.id.rl_recycler)).adapter = adapter
        adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(popularityPresonsnBaseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val orderItem = adapter!!.getItem(position)!!
                // Opens item detail with both the item id and item number.
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                    .withString("id", orderItem.item_id)
                    .withString("item_num",orderItem.item_num)
                    .navigation(mContext)
            }
        })
        (requireView().findViewById<RecyclerView>(R.id.rl_recycler)).addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // Scroll distance over which the title bar cross-fades from the normal title to the search
        // bar.
        searchHeight = getDp(50)

        (requireView().findViewById<RecyclerView>(R.id.rl_recycler)).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is negative when scrolling back, so scrollYY falls again as the list returns
                // to the top.
                scrollYY += dy
                transTitle()
            }
        })

        val userRole = UserManager.getInstance().userType
        // The txt_gys entry is shown only to KH users; its click handler checks the role again.
        if (userRole == UserInfo.UserType.KH) {
            (requireView().findViewById<TextView>(R.id.txt_gys)).visibility = View.VISIBLE
        } else {
            (requireView().findViewById<TextView>(R.id.txt_gys)).visibility = View.GONE
        }
        // Cleared so the first home response for this view builds and attaches a fresh header;
        // autoRefresh then fires onRefresh, which calls startLoadData.
        headerView = null
        (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).autoRefresh()
    }

    override fun setData(data: Any?) {

    }

    /**
     * Only the home request is made here; the item list is requested from onHomeEntryResp. pageNum
     * is reset so that request starts at page 1.
     */
    private fun startLoadData() {
        if (checkedWarehouseEntry != null) {
            mPresenter.requestDTHome(checkedWarehouseEntry!!.warehouse_num)
        }
        pageNum = 1
    }

    override fun onDailyImageResp(entry: DailyImageEntry) {

    }

    override fun onHomeEntryResp(entry: HomePageEntry) {
        Timber.d("onHomeEntryResp->context:$mContext")
        // Adds the header only once; later responses only call setData.
        if (headerView == null) {
            headerView = MallHomeHeaderView(mContext)
            adapter!!.addHeaderView(headerView)
        }
        headerView!!.setData(entry)
        // Chains the first page request using pageNum as reset by startLoadData.
        mPresenter.requestSeasonList(pageNum, pageSize)

        // Title and avatar change only when current_dt is present; otherwise the previous ones
        // stay.
        if (entry.current_dt != null) {
            (requireView().findViewById<TextView>(R.id.txt_top_title)).text = entry.current_dt!!.dt_short_name + "利多圈B2B平台"
            AppImageLoader.getInstance().displayImage(entry.current_dt!!.dt_img, requireView().findViewById<CircleImageView>(R.id.img_header))
        }
    }

    /**
     * First-page result replaces the grid. With 30 items load-more is enabled and reset; with 12
     * it is marked as no more data; with none the grid is cleared and load-more disabled. The
     * coupon check follows in every case.
     */
    override fun onSeasonEntryResp(entry: SeasonEntry) {
        (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).finishRefresh()
        pageNum++
        if (entry.item_list != null && entry.item_list.size > 0) {
            adapter!!.setNewData(entry.item_list)
            if (entry.item_list.size == pageSize) {
                (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setEnableLoadMore(true)
                (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setNoMoreData(false)
            } else {
                (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setNoMoreData(true)
            }
        } else {
            adapter!!.setNewData(null)
            (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).setEnableLoadMore(false)
        }
        checkCouponInfo()
    }

    override fun onSeasonEntryMoreResp(entry: SeasonEntry) {
        // Advanced before checking the result, so an empty page still moves the cursor.
        pageNum++
        if (entry.item_list != null && entry.item_list.size > 0) {
            adapter!!.addData(entry.item_list)
            // A short page ends paging; a full page of 30 leaves load-more available.
            if (entry.item_list.size < pageSize) {
                (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).finishLoadMoreWithNoMoreData()
            } else {
                (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).finishLoadMore()
            }
        } else {
            (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)).finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Running total of vertical scroll reported to the grid's scroll listener since initData.
     */
    private var scrollYY: Int = 0
    private var searchHeight: Int = 0

    /**
     * One ButterKnife handler for five views, branched on the clicked id.
     */
    @OnClick(R.id.txt_gys, R.id.txt_scan, R.id.ll_title_search, R.id.iv_scroll_top, R.id.iv_coupon_pop)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.iv_coupon_pop
            -> {
                // Same request as checkCouponInfo except the last argument, false here and true
                // there.
                mPresenter.requestCouponList("Y", "N", "3", false)
            }
            R.id.iv_scroll_top
            -> {
                (requireView().findViewById<RecyclerView>(R.id.rl_recycler))?.smoothScrollToPosition(0)
            }

            R.id.ll_title_search
            -> {
                // The search bar only reacts once it is mostly faded in; alpha is scrollYY divided
                // by searchHeight, so this needs at least 80 percent of that distance scrolled.
                if ((requireView().findViewById<LinearLayout>(R.id.ll_title_search)).alpha >= 0.8) {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH").navigation(mContext)
                }
            }
            R.id.txt_gys -> {
                val userRole = UserManager.getInstance().userType
                if (userRole == UserInfo.UserType.KH) {
                    // Opens the switch screen; every navigation callback is empty, so no result
                    // comes back here.
                    ARouter.getInstance().build("/app/ACTIVITY_SWITCH_DT")
                        .navigation(mContext, object : NavigationCallback {
                            override fun onFound(postcard: Postcard?) {
                            }

                            override fun onLost(postcard: Postcard?) {
                            }

                            override fun onArrival(postcard: Postcard?) {
                            }

                            override fun onInterrupt(postcard: Postcard?) {
                            }
                        })
                }
            }
            R.id.txt_scan -> {
                // Asks for camera and storage permissions; on grant the scanner opens for a
                // result, on deny a message is shown.
                mPresenter.checkPermssions(object : IOnPermisstionGrantListener {
                    override fun onGrant() {
                        val intent = Intent(mContext, ActivityOrderScan::class.java)
                        startActivityForResult(intent, REQUEST_CODE_SCAN_RESULT)
                    }

                    override fun onDeny() {
                        DMG.show(getString(R.string.message_permission_error))
                    }

                }, // 相机扫描
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan with this fragment's request code is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN_RESULT) {
            val kw = data!!.getStringExtra("result_string")
            // An empty or missing scan string is ignored; otherwise a search list is opened for
            // that barcode.
            if (!TextUtils.isEmpty(kw)) {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST").withString("piece_bar_code", kw).navigation(mContext)
            }
        }
    }

    public override fun onCounListResp(entry: CouponEntry.CouponEntryResponse) {
        // Non-empty list: the dialog is filled and shown and the coupon icon is revealed. Empty
        // list: the message appears only if the icon was visible before, and then the icon is
        // hidden.
        if (entry.coupon_list != null && entry.coupon_list.size > 0) {
            homeCouponDialog().setData(entry.coupon_list)
            homeCouponDialog().show()
            (requireView().findViewById<ImageView>(R.id.iv_coupon_pop)).visibility = View.VISIBLE
        } else {
            if ((requireView().findViewById<ImageView>(R.id.iv_coupon_pop)).visibility == View.VISIBLE) {
                DMG.show("亲，暂无可以领取的优惠券!")
            }
            (requireView().findViewById<ImageView>(R.id.iv_coupon_pop)).visibility = View.GONE
        }

    }

    override fun onGetCouponSuccess(entry: CouponEntry) {
        // Lets the open dialog mark the claimed coupon.
        homeCouponDialog().setCouponUsed(entry)
    }

    /**
     * Lazy accessor; the listener sends claim clicks to the presenter, whose success comes back
     * through onGetCouponSuccess, and opens the coupon page for "more".
     */
    private fun homeCouponDialog(): HomeCouponDialog {
        if (homeCouponDialog == null) {
            homeCouponDialog = HomeCouponDialog(mContext)
            homeCouponDialog!!.setiOnHomeCouponListener(object : HomeCouponDialog.IOnHomeCouponListener {
                override fun onClickGetCoupon(couponEntry: CouponEntry) {
                    mPresenter.requestGetCoupon(couponEntry)
                }

                override fun onClickMoreCoupon() {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_SALE_CUSTOM_GET_COUPON").navigation(mContext)
                }
            })
        }
        return homeCouponDialog!!
    }

    /**
     * Lazy accessor; the dialog's detail click opens the same detail route as a grid item.
     */
    private fun homeClipboardGoodDialog(): HomeClipboardGoodDialog {
        if (homeClipboardGoodDialog == null) {
            homeClipboardGoodDialog = HomeClipboardGoodDialog(mContext)
            homeClipboardGoodDialog!!.setiOnHomeGoodListener(object : HomeClipboardGoodDialog.IOnHomeGoodListener {
                override fun onClickDetail(item: SearchGoodResponse.SearchGoodItem) {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                        .withString("id", item.item_id)
                        .withString("item_num",item.item_num)
                        .navigation(mContext)
                }
            })
        }
        return homeClipboardGoodDialog!!
    }

    private fun checkClipboardCopy() {
        val copyStr = com.norvezo.moduleresource.utils.TextUtils.getClipboardCopy(mContext)
        // Clearing right after reading means the same copied text starts at most one request.
        com.norvezo.moduleresource.utils.TextUtils.clearClipboard(mContext)
        if (!TextUtils.isEmpty(copyStr)) {
            val item_num = TextParseUtils.getOrderIdFromCopyClip(copyStr)
            // Nothing is requested when the clipboard is empty or no item number can be parsed
            // from it.
            if (!TextUtils.isEmpty(item_num)) {
                mPresenter.requestGoodItem("", item_num, true,"","","")
            }
        }
    }

    /**
     * Reply to the clipboard request in checkClipboardCopy; the reused dialog gets the new item
     * before it is shown.
     */
    public override fun onGoodItemResp(entry: SearchGoodResponse.SearchGoodItem) {
        homeClipboardGoodDialog().setData(entry)
        homeClipboardGoodDialog().show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including return from other screens.
        checkClipboardCopy()
    }

    private fun checkCouponInfo() {
        val userRole = UserManager.getInstance().userType
        // Only KH users get the automatic coupon check after each first-page load.
        if (userRole == UserInfo.UserType.KH) {
            mPresenter.requestCouponList("Y", "N", "3", true)
        }
    }

    /**
     * Three bands of scrollYY: up to 3 shows only the normal title; up to searchHeight
     * cross-fades; beyond that shows only the search bar and the scroll-to-top button.
     */
    private fun transTitle() {
        if (scrollYY <= 3) {
            (requireView().findViewById<LinearLayout>(R.id.ll_title_nomal)).alpha = 1f
            (requireView().findViewById<LinearLayout>(R.id.ll_title_search)).alpha = 0f

            (requireView().findViewById<ImageView>(R.id.iv_scroll_top)).alpha = 0f
            (requireView().findViewById<ImageView>(R.id.iv_scroll_top)).visibility = View.GONE
        } else if (scrollYY > 3 && scrollYY <= searchHeight) {
            // Float division is needed; integer division would give 0 across the whole band. If
            // searchHeight is 150 and scrollYY is 60, alpha is 0.4: title 0.6, search 0.4, button
            // shown at 0.4.
            val alpha = scrollYY.toFloat() / searchHeight
            Timber.d("alpha:$alpha")
            (requireView().findViewById<LinearLayout>(R.id.ll_title_nomal)).alpha = 1 - alpha
            (requireView().findViewById<LinearLayout>(R.id.ll_title_search)).alpha = alpha
            // Near the start of the band the button stays hidden; with searchHeight 150, scrollYY
            // 10 gives about 0.07, which is below 0.1.
            if (alpha < 0.1) {
                (requireView().findViewById<ImageView>(R.id.iv_scroll_top)).alpha = 0f
                (requireView().findViewById<ImageView>(R.id.iv_scroll_top)).visibility = View.GONE
            } else {
                (requireView().findViewById<ImageView>(R.id.iv_scroll_top)).alpha = alpha
                (requireView().findViewById<ImageView>(R.id.iv_scroll_top)).visibility = View.VISIBLE
            }
        } else {
            (requireView().findViewById<LinearLayout>(R.id.ll_title_nomal)).alpha = 0f
            (requireView().findViewById<LinearLayout>(R.id.ll_title_search)).alpha = 1f
            (requireView().findViewById<ImageView>(R.id.iv_scroll_top)).alpha = 1f
            (requireView().findViewById<ImageView>(R.id.iv_scroll_top)).visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The accessors create either dialog here if it was never shown, then dismiss it.
        homeCouponDialog().dismiss()
        homeClipboardGoodDialog().dismiss()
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

    companion object {
        /**
         * Matched in onActivityResult to recognise the scanner's result.
         */
        const val REQUEST_CODE_SCAN_RESULT = 1
    }
}
