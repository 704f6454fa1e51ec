/*
 * Shows one customer's detail screen, with a sales-trend bar chart, a four-page fragment pager
 * kept in step with a floating tab bar, and actions for route navigation, warehouse choice,
 * ordering, location capture and store sign-in. The presenter does the loading, and its results
 * come back through the SaleContract.View callbacks, which fill shared fields such as detailEntry,
 * checkedWarehouseEntry and swicthEntry that later taps read. Location requests go through
 * LocationManager with flag 1 (upload the customer's location) or flag 2 (sign-in), and EventBus
 * location events are routed by that same flag. Sign-in continues with photo capture, compression
 * into the sign dialog, a storage token request, image upload and finally the visit request.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventRemarkNeedRefresh
import com.gartarel.zhidingbao.external.eventbus.events.EventUploadStoreLocation
import com.gartarel.zhidingbao.external.eventbus.events.LocationErrorEvent
import com.gartarel.zhidingbao.external.eventbus.events.LocationSuccessEvent
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean
import com.gartarel.zhidingbao.external.upload.aliyun.OSSUtils
import com.gartarel.zhidingbao.listener.IOnDSRStoreSignListener
import com.gartarel.zhidingbao.listener.IOnWareHouseChangeListener
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.CustomerCreditResponse
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ChartBigModel
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerGMMessage
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerInfoV1
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerSales
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerTask
import com.gartarel.zhidingbao.mvp.ui.utils.ChartHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseNavDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.CustomerAccountInfoView
import com.gartarel.zhidingbao.mvp.ui.widgets.CustomerAccountInfoViewV2
import com.gartarel.zhidingbao.mvp.ui.widgets.CustomerInfoFloatView
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.DSRChooseWarehouseDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.DSRStoreSignDialog
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.donkingliang.consecutivescroller.ConsecutiveViewPager
import com.github.mikephil.charting.charts.BarChart
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.utils.TextUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.MediaStoreCompat

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ActivityCustomInfoV2 : BaseActivity<SalePresenter>(), SaleContract.View {

    /**
     * Filled by the ARouter inject call in initData from the "customItem" intent extra. While it
     * is null, startLoadData requests nothing and the sales pages get a null customer number.
     */
    @JvmField var customItem: SaleRouteEntry.CustomItem? = null

    /**
     * Page fragments are cached here by the pager adapter on first use. onCustomDetailResp can
     * only push data into the info page once it has been created.
     */
    private var frgCustomerInfo: FragmentCustomerInfoV1? = null
    private var fragment1: FragmentCustomerSales? = null
    private var fragment2: FragmentCustomerSales? = null
    private var fragment3: FragmentCustomerSales? = null
    private var fragmentTask: FragmentCustomerTask? = null
    private var fragmentMessage: FragmentCustomerGMMessage? = null
    /**
     * Current page index, written both by pager swipes and by float-view tab taps so the two stay
     * in sync.
     */
    private var position: Int = 0
    private var newsAdapter : NewsAdapter? = null
    private var chooseNavDialog : ChooseNavDialog? = null
    private var dsrChooseWarehouseDialog: DSRChooseWarehouseDialog? = null
    /**
     * Warehouse that is carried into the order flow. It defaults to the first list entry, is
     * replaced by the picker dialog, and while it is null the order button only shows an error.
     */
    private var checkedWarehouseEntry : WarehouseEntry? = null
    private var warehouseEntryList: List<WarehouseEntry>? = null

    private var mMediaStoreCompat: MediaStoreCompat? = null
    /**
     * Cap on sign-in photos. It starts at 6 and is replaced by customer.photo_max on the detail
     * response, with 1 used when that value is null.
     */
    private var maxPicNum = 6

    private var dsrStoreSignDialog: DSRStoreSignDialog? = null
    /**
     * Result of requestDtSwitch. Its daily image count decides whether toHomePage goes through the
     * ad screen.
     */
    private var swicthEntry: DTSwicthEntry? = null
    /**
     * Kept so a chart tap can open the enlarged chart. It stays null until the analysis response
     * arrives, and until then a tap does nothing.
     */
    private var salesTrend: SaleCustomerBean.SalesTrendBean ?= null

    /**
     * Tab model for the float view. Its size (4) is also the pager's page count, and only the
     * first entry is built with the extra true argument.
     */
    private var menus: MutableList<SaleCustomerBean.MenuBean> = mutableListOf(
            SaleCustomerBean.MenuBean("基本信息", true),
            SaleCustomerBean.MenuBean("销售"),
            SaleCustomerBean.MenuBean("分销"),
            SaleCustomerBean.MenuBean("款项往来"))

    companion object {
        // Matched in onActivityResult; choosePic passes 24 to the capture intent.
        private const val REQUEST_CODE_CHOOSE = 23
        private const val REQUEST_CODE_CAPTURE = 24
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter, which
        // the rest of the class reaches through ?. or !!.
        DaggerSaleComponent
                .builder()
                .appComponent(appComponent)
                 .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_dg_custom_info_v2
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before startLoadData, because it is what fills customItem.
        ARouter.getInstance().inject(this)
        ButterKnife.bind(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)

        val txt_top_title = findViewById<TextView>(R.id.txt_top_title)
        txt_top_title.setText("客户信息")
        val scrollerLayout = findViewById<ConsecutiveScrollerLayout>(R.id.scrollerLayout)
        // The scroller and bottom bar stay hidden until onCustomDetailResp makes them visible, so
        // nothing about the customer shows before detail data arrives.
        scrollerLayout.visibility = View.GONE
        val ll_bottom = findViewById<LinearLayout>(R.id.ll_bottom)
        ll_bottom.visibility = View.GONE
        // An empty no-data text keeps the chart blank instead of showing a placeholder while data
        // loads.
        findViewById<BarChart>(R.id.main_bar_chart).setNoDataText("")
        findViewById<BarChart>(R.id.main_bar_chart).invalidate()

        startLoadData()
        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        initViewPager()
        initFloatView()
    }

    /**
     * Asks for the switch data and for the current month's SALES_TREND analysis for this customer
     * number. With a null customItem, no request is made.
     */
    private fun startLoadData() {
        if (customItem != null) {
            mPresenter?.requestDtSwitch("", customItem!!.customer_num, "N")
            mPresenter?.requestSaleCustomerAnalysis(DatePickerUtil.getCurrentMouthStr(), customItem!!.customer_num, "SALES_TREND")
        }
    }

    /**
     * A null result is ignored, which leaves any earlier chart and salesTrend in place.
     */
    override fun onSaleCustomerAnalysisResponse(entry: SaleCustomerBean.ResponseResult?) {
        entry?.let {
            salesTrend = entry.sales_trend
            ChartHelper.initCustomerBarChartView(
                    mContext,
                    findViewById(R.id.main_bar_chart),
                    entry.sales_trend)
        }
    }

    private fun initViewPager() {
        val viewPager = findViewById<ConsecutiveViewPager>(R.id.view_pager)
        // A limit of 4 with 4 pages keeps every created page alive, so switching tabs does not
        // tear fragments down.
        viewPager.setOffscreenPageLimit(4)
        newsAdapter = NewsAdapter(supportFragmentManager)
        viewPager.setAdapter(newsAdapter)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Mirrors the pager's selection into the float view's tabs. The float view's own
            // listener moves the pager the other way.
            override fun onPageSelected(i: Int) {
                position = i
                val floatView = findViewById<CustomerInfoFloatView>(R.id.hef_float_view)
                floatView?.let {
                    it.setTabChecked(i)
                }
            }
        })

        // post defers the read until after layout, so getHeight returns the measured float-bar
        // height rather than 0 before the pager is adjusted by it.
        val floatView = findViewById<CustomerInfoFloatView>(R.id.hef_float_view)
        floatView.post {
            val viewPager = findViewById<ConsecutiveViewPager>(R.id.view_pager)
            val height: Int = floatView.getHeight()
            if (viewPager != null) {
                viewPager.setAdjustHeight(height)
            }
        }
    }

    private fun initFloatView() {
        val floatView = findViewById<CustomerInfoFloatView>(R.id.hef_float_view)
        floatView.setData(menus)
        // A tab tap animates the pager to that index, and onPageSelected then re-checks the same
        // tab in the float view.
        floatView.menuChangeListener = {
            position = it
            val viewPager = findViewById<ConsecutiveViewPager>(R.id.view_pager)
            viewPager?.let {
                it.setCurrentItem(position, true)
            }
        }
        // Does nothing until detail has a customer number. It passes the current month string as
        // both monthly and monthlyStr, plus the number in a one-element list.
        floatView.to360ClickListener = {
            detailEntry?.customer?.customer_num?.let {
                val customerNums = ArrayList<String>()
                customerNums.add(it)
                ARouter.getInstance()
                        .build("/app/ACTIVITY_CUSTOMER_ANALYSE")
                        .withString("monthly", DatePickerUtil.getCurrentMouthStr())
                        .withString("monthlyStr", DatePickerUtil.getCurrentMouthStr())
                        .withString("customer_num", it)
                        .withStringArrayList("customerNums",customerNums)
                        .navigation(mContext)
            }
        }
    }

    /**
     * Returning POSITION_NONE makes the pager ask getItem again on every data change, and the
     * cached fragment fields hand back the same instances.
     */
    private inner class NewsAdapter (fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount() = menus.size
        override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> {
                    // Each case creates its fragment once and caches it. Pages 1 to 3 pass their
                    // own index as the type together with the customer number, and any index
                    // outside 0 to 3 gets a blank Fragment.
                    frgCustomerInfo?:let { frgCustomerInfo = FragmentCustomerInfoV1() }
                    return frgCustomerInfo!!
                }

                1 -> {
                    fragment1?:let { fragment1 = FragmentCustomerSales.newInstance(1, customItem?.customer_num) }
                    return fragment1!!
                }
                2 -> {
                    fragment2?:let { fragment2 = FragmentCustomerSales.newInstance(2, customItem?.customer_num) }
                    return fragment2!!
                }
                3 -> {
                    fragment3?:let { fragment3 = FragmentCustomerSales.newInstance(3, customItem?.customer_num) }
                    return fragment3!!
                }
                else -> {
                    return Fragment()
                }
            }
        }
    }

    /**
     * Creates the dialog once and reuses it, so later setData calls overwrite the same instance.
     */
    private fun chooseNavDialog() : ChooseNavDialog {
        if (chooseNavDialog == null) {
            chooseNavDialog = ChooseNavDialog(mContext!!)
        }
        return chooseNavDialog!!
    }

    private fun showRouteChoose() {
        val lat: Double? = detailEntry?.customer?.lat
        val lng: Double? = detailEntry?.customer?.lng
        // Null coordinates count as 0.0, and only both being zero blocks navigation. For example,
        // lat 0.0 with lng 116.4 still opens the dialog.
        if((lat ?: 0.0) == 0.0 && (lng ?: 0.0) == 0.0) {
            showErrrMsg("亲，该用户还未采集定位,无法导航")
        } else {
            chooseNavDialog().setData(
                    detailEntry?.customer?.customer_name,
                    lat ?: 0.0,
                    lng ?: 0.0,
                    detailEntry?.customer?.ship_to_location)
            chooseNavDialog().show()
        }
    }

    private fun setData() {}

    @OnClick(R.id.img_esc, R.id.ll_order_for, R.id.txt_input_location,
            R.id.tv_custom_detail, R.id.tv_sign, R.id.layout_location, R.id.tv_choose_warehouse,
            R.id.main_bar_chart, R.id.tv_add_mark)
    fun onClickViews(v: View) {
        when(v.id) {
            R.id.img_esc -> {
                finish()
            }

            R.id.layout_location -> {
                showRouteChoose()
            }

            // With a null or empty list the tap does nothing. Otherwise the first entry is
            // preselected when nothing has been chosen yet, and the picker opens on the current
            // choice.
            R.id.tv_choose_warehouse -> {
                warehouseEntryList?.let {
                    if (it.size > 0) {
                        if (checkedWarehouseEntry == null) {
                            checkedWarehouseEntry = it[0]
                        }
                        dsrChooseWarehouseDialog().setData(it, checkedWarehouseEntry)
                        dsrChooseWarehouseDialog().show()
                    }
                }
            }

            // The credit check runs only once a warehouse is known, and its answer arrives in
            // onCustomerCreditCheck.
            R.id.ll_order_for -> {
                if (checkedWarehouseEntry == null) {
                    showErrrMsg("仓库获取失败，请稍后再试")
                    return
                }
                mPresenter?.requestCustomerCreditCheck()
            }

            R.id.tv_custom_detail -> {
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_CUSTOM_INFO_DETAIL")
                        .navigation(mContext, object : NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                            }
                        })
            }

            // Sign-in requires loaded detail. If the location service is off, a dialog offers
            // system settings. If coarse location is not granted, a dialog leads to a permission
            // request. Otherwise it locates with flag 2, and the result comes back as a flag-2
            // location event.
            R.id.tv_sign -> {
                if (detailEntry != null) {
                    if (!AppUtils.isLocationEnabled(mContext!!)) {
                        DialogHelper.showNomalDialog(mContext,
                                "",
                                mContext.getString(R.string.str_message_4),
                                DialogInterface.OnClickListener { dialog, which ->
                                    val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    // Request code 0 is not matched in onActivityResult, so after
                                    // returning from settings the user has to tap again.
                                    startActivityForResult(i, 0)
                                },
                                null)
                    } else if (ActivityCompat.checkSelfPermission(mContext
                                    ,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                            !=
                            PackageManager.PERMISSION_GRANTED) {
                        DialogHelper.showNomalDialog(mContext, "",
                                mContext.getString(R.string.str_permision_2),
                                "去开启", object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                mPresenter?.checkPermssions(
                                        object : IOnPermisstionGrantListener {
                                            override fun onDeny() {
                                            }

                                            // Only a grant starts locating. A denial leaves the
                                            // screen as it was, with no loading shown.
                                            override fun onGrant() {
                                                showLoading()
                                                LocationManager.getInstance().initLocation(2)
                                            }
                                        }, Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION)
                            }
                        }, null)
                    } else {
                        showLoading()
                        LocationManager.getInstance().initLocation(2)
                    }
                }
            }

            // Runs the same checks as sign-in but needs no loaded detail and uses flag 1, whose
            // success event uploads the customer's location.
            R.id.txt_input_location -> {
                if (!AppUtils.isLocationEnabled(mContext!!)) {
                    DialogHelper.showNomalDialog(mContext,
                            "",
                            mContext.getString(R.string.str_message_4),
                            DialogInterface.OnClickListener { dialog, which ->
                                val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivityForResult(i, 0)
                            },
                            null)
                } else if (ActivityCompat.checkSelfPermission(mContext
                        , Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                    DialogHelper.showNomalDialog(mContext, "",
                        mContext.getString(R.string.str_permision_1),
                        "去开启", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        mPresenter?.checkPermssions(
                                object : IOnPermisstionGrantListener {
                            override fun onDeny() {
                            }

                            override fun onGrant() {
                                showLoading()
                                LocationManager.getInstance().initLocation(1)
                            }
                        }, Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                }, null)
                } else {
                    showLoading()
                    LocationManager.getInstance().initLocation(1)
                }
            }

            // Opens the enlarged chart only once salesTrend has been loaded.
            R.id.main_bar_chart -> {
                toBigChartActivity("销售额趋势", salesTrend)
            }

            R.id.tv_add_mark -> {
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK8")
                        .navigation(mContext)
            }
        }
    }

    /**
     * A null response is treated like success and goes straight to toHomePage. A failure shows the
     * message in a dialog whose button also goes to toHomePage.
     */
    override fun onCustomerCreditCheck(entry: BaseResponse<String>?) {
        entry?.let {
            if (TextUtils.isResponseSuccess(it)) {
                toHomePage()
            } else {
                showErrrMsg2(it.msg)
            }
        }?: toHomePage()
    }

    /**
     * Routes to the ad screen when the switch entry has at least one daily image, and to the main
     * screen otherwise; a null swicthEntry gives a size of 0, which means main. Both routes carry
     * the chosen warehouse and the switch entry, and loading is hidden on arrival.
     */
    fun toHomePage() {
        val size: Int = swicthEntry?.daily_img?.img_list?.size?:0
        if (size > 0) {
            ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_USER_AD")
                    .withSerializable("checkedWarehouseEntry", checkedWarehouseEntry)
                    .withSerializable("swicthEntry", swicthEntry)
                    .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            hideLoading()
                        }
                    })
        } else {
            ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MAIN")
                    .withSerializable("checkedWarehouseEntry", checkedWarehouseEntry)
                    .withSerializable("swicthEntry", swicthEntry)
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            hideLoading()
                        }
                    })
        }
    }

    /**
     * Packs the trend into a type-1 chart model for the enlarged chart screen. A null item opens
     * nothing.
     */
    private fun toBigChartActivity(title: String, item: SaleCustomerBean.SalesTrendBean?) {
        item?.let {
            val chartBigModel = ChartBigModel()
            chartBigModel.chartTitle = title
            chartBigModel.chartType = 1
            chartBigModel.chartTypeOneData = it
            ARouter
                    .getInstance()
                    .build("/app/ACTIVITY_BIG_CHART")
                    .withObject("chartBigModel", chartBigModel)
                    .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    .navigation(this, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                        }
                    })
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Exactly one account entry uses the single-account view, more than one uses the list view,
     * and an empty or null list hides both. The settlement name shown comes from detailEntry.
     */
    override fun onCustomerCreditResp(entry: CustomerCreditResponse?) {
        entry?.let {
            val size = it.data_list?.size?:0
            if (size == 1) {
                findViewById<CustomerAccountInfoView>(R.id.layout_info_01)?.visibility = View.VISIBLE
                findViewById<CustomerAccountInfoViewV2>(R.id.layout_info_02)?.visibility = View.GONE
                findViewById<CustomerAccountInfoView>(R.id.layout_info_01)?.let { view ->
                    val item = it.data_list[0]
                    val s = detailEntry?.customer?.settlement_method_my_name
                    view.setData(item, s)
                }
            } else if ((it.data_list?.size ?: 0) > 1) {
                findViewById<CustomerAccountInfoView>(R.id.layout_info_01)?.visibility = View.GONE
                findViewById<CustomerAccountInfoViewV2>(R.id.layout_info_02)?.visibility = View.VISIBLE
                findViewById<CustomerAccountInfoViewV2>(R.id.layout_info_02)?.let { view ->
                    val items = it.data_list
                    val s = detailEntry?.customer?.settlement_method_my_name
                    view.setData(items, s)
                }
            } else {
                findViewById<CustomerAccountInfoView>(R.id.layout_info_01)?.visibility = View.GONE
                findViewById<CustomerAccountInfoViewV2>(R.id.layout_info_02)?.visibility = View.GONE
            }
        }
    }

    /**
     * Set by onCustomDetailResp and read by route navigation, the 360 button, sign-in, the store
     * sign dialog and the account views.
     */
    private var detailEntry: CustomerDetailEntry? = null
    override fun onCustomDetailResp(enrty: CustomerDetailEntry) {
        detailEntry = enrty
        // Stores the event photo limits for the remark flow, using 0 when a limit is missing.
        val remarkMap = HashMap<String, Int>()
        remarkMap["minPicNum"] = detailEntry?.event_photo_min?:0
        remarkMap["maxPicNum"] = detailEntry?.event_photo_max?:0
        PreferenceManager.getInstance().saveRemarkPhoneCountLimit(remarkMap)
        findViewById<ConsecutiveScrollerLayout>(R.id.scrollerLayout)?.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_bottom)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_customer_name)?.setText(enrty.customer?.customer_name)
        findViewById<TextView>(R.id.tv_address)?.setText(enrty.customer?.ship_to_location)
        val settlementWay = detailEntry?.customer?.settlement_method_my
        // Settlement code "5" overwrites the display name on the shared entry itself, so the
        // account views created later show it as well.
        if (settlementWay == "5") {
            detailEntry?.customer?.settlement_method_my_name = "货到付款"
        }
        if (detailEntry?.customer != null) {
            maxPicNum = detailEntry?.customer?.photo_max?:1
        }
        findViewById<TextView>(R.id.tv_address)?.setText(detailEntry?.customer?.ship_to_location?:"")
        // Only reaches the info page if the adapter has already created it.
        frgCustomerInfo?.let {
            it.setData(detailEntry?.customer)
        }
        val s_m: String = enrty.customer?.settlement_method_my?: ""
        // Settlement code "2" hides both account views and skips the credit request. Any other
        // value, including a missing one, requests the credit list.
        if (s_m != "2") {
            mPresenter?.requestCustomerCreditList()
        } else {
            findViewById<CustomerAccountInfoView>(R.id.layout_info_01)?.visibility = View.GONE
            findViewById<CustomerAccountInfoViewV2>(R.id.layout_info_02)?.visibility = View.GONE
        }
    }

    override fun onDTSwitchSuccess(se: DTSwicthEntry) {
        this.swicthEntry = se
    }
    
    override fun onWareHouseListResp(entry: WarehouseEntry.WarehouseResponse) {
        // Posted to the UI thread before touching views. An existing selection is kept, and only
        // the first non-empty list sets the default and its label.
        runOnUiThread {
            this.warehouseEntryList = entry.warehouse_list
            warehouseEntryList?.let {
                if (checkedWarehouseEntry == null && it.size > 0) {
                    checkedWarehouseEntry = it[0]
                    findViewById<TextView>(R.id.tv_warehourse_name)?.setText(checkedWarehouseEntry!!.warehouse_name)
                }
            }
        }
    }

    /**
     * Created once. The listener stores the picked warehouse and updates the warehouse label.
     */
    private fun dsrChooseWarehouseDialog() : DSRChooseWarehouseDialog {
        if (dsrChooseWarehouseDialog == null) {
            dsrChooseWarehouseDialog = DSRChooseWarehouseDialog(mContext!!)
            dsrChooseWarehouseDialog!!.setiOnWareHouseChangeListener(object : IOnWareHouseChangeListener {
                override fun onHouseChanged(entry: WarehouseEntry?) {
                    checkedWarehouseEntry = entry
                    findViewById<TextView>(R.id.tv_warehourse_name)?.setText(checkedWarehouseEntry!!.warehouse_name)
                }
            })
        }
        return dsrChooseWarehouseDialog!!
    }

    /**
     * Created once. Its photo button leads to checkPermission and its confirm button to
     * preparedSign.
     */
    private fun dsrStoreSignDialog() : DSRStoreSignDialog {
        if (dsrStoreSignDialog == null) {
            dsrStoreSignDialog = DSRStoreSignDialog(mContext!!)
            dsrStoreSignDialog!!.setiOnDSRStoreSignListener(object : IOnDSRStoreSignListener {
                override fun choosePic() {
                    checkPermission()
                }

                override fun onClickConfirmSign(pics: List<LocalMedia>) {
                    preparedSign(pics)
                }
            })
        }
        return dsrStoreSignDialog!!
    }

    /**
     * When all four permissions are already granted, the presenter check runs straight away and
     * leads to choosePic. Otherwise an explanation dialog comes first, then the same request. A
     * denial does nothing.
     */
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.VIBRATE)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                override fun onGrant() {
                    choosePic()
                }

                override fun onDeny() {
                }
            }, Manifest.permission.VIBRATE, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            DialogHelper.showNomalDialog(mContext, "",
                    mContext.getString(R.string.str_permision_9),
                    "去开启", DialogInterface.OnClickListener({ dialog, which ->
                mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                    override fun onGrant() {
                        choosePic()
                    }
                    override fun onDeny() {
                    }
                }, Manifest.permission.VIBRATE, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
            }), null)
        }
    }

    /**
     * Stops when the dialog already holds exactly maxPicNum media. The capture helper is built
     * once and kept, because onActivityResult reads its currentPhotoPath. Its file-provider
     * authority is the process name plus ".fileprovider".
     */
    fun choosePic() {
        if (maxPicNum == dsrStoreSignDialog().getReallyMediaSize()) {
            showNomalMsg("最多上传"+maxPicNum+"张图片")
            return
        }
        if (mMediaStoreCompat == null) {
            mMediaStoreCompat = MediaStoreCompat(getActivity())
            mMediaStoreCompat!!.setCaptureStrategy(
                    CaptureStrategy(true,
                    AppUtils.getAppProcessName(mContext).toString() + ".fileprovider", "pic"))
        }
        mMediaStoreCompat!!.dispatchCaptureIntent(mContext, REQUEST_CODE_CAPTURE)
    }

    /**
     * Code 23 takes the paths picked in Matisse, and code 24 takes the single photo path saved by
     * the capture helper. Cancelled results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val selectedMedias: List<String> = Matisse.obtainPathResult(data)
            dealWithChoosePic(selectedMedias)
        } else if (requestCode == REQUEST_CODE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val currentPhotoPath: String? = mMediaStoreCompat!!.currentPhotoPath
            val paths: MutableList<String> = ArrayList<String>()
            paths.add(currentPhotoPath!!)
            dealWithChoosePic(paths)
        }
    }

    /**
     * An empty or null list does nothing. Luban leaves files under 300 KB uncompressed, and each
     * output file is added to the sign dialog under the same photo cap. Loading shows on start and
     * hides on each success or error.
     */
    private fun dealWithChoosePic(paths: List<String>?) {
        if (paths.isNullOrEmpty().not() && paths!!.size > 0) {
            Luban.with(this)
                    .load(paths)
                    .ignoreBy(300)
                    .setCompressListener(object : OnCompressListener{
                        override fun onSuccess(file: File) {
                            hideLoading()
                            dsrStoreSignDialog().setImageData(file, maxPicNum)
                        }

                        override fun onStart() {
                            showLoading()

                        }

                        override fun onError(e: Throwable) {
                            hideLoading()
                        }
                    })
                    .launch()
        }
    }

    /**
     * Initialises the storage client with the token and uploads the photos, collecting each
     * non-empty URL. On completion with at least one URL it sends the visit request with those
     * URLs; with none it shows an upload error.
     */
    override fun onAliyunTokenResp(entry: OSSInfoBean, medias: List<LocalMedia>) {
        OSSUtils.initOSS(entry)
        showLoading()
        OSSUtils.upImages(medias).subscribe(object : Observer<String> {
            // A fresh list is created per subscription in onSubscribe, so URLs from an earlier
            // upload are not carried over.
            private var urls : MutableList<String>? = null
            override fun onSubscribe(d: Disposable) {
                urls = ArrayList()
            }

            override fun onNext(url: String) {
                if (url.length != 0) {
                    urls?.add(url)
                }
            }

            // A failed upload hides loading and shows an error; no visit request is sent.
            override fun onError(e: Throwable) {
                hideLoading()
                showErrrMsg("上传图片失败,请稍后再试")
            }

            override fun onComplete() {
                if (urls != null && urls!!.size > 0) {
                    mPresenter!!.requestDGVisiteCustom(urls)
                } else {
                    hideLoading()
                    showErrrMsg("上传图片失败,请稍后再试")
                }
            }
        })
    }

    /**
     * Clears the dialog's sign-in state so the next sign-in starts empty.
     */
    override fun onDSRSignSuccess() {
        showNomalMsg("亲，您在本店今天定位签到成功。谢谢！")
        dsrStoreSignDialog().resetSign()
    }

    /**
     * With photos, it first fetches a storage token, and the flow continues in onAliyunTokenResp.
     * Without photos, the visit request is sent with null URLs.
     */
    private fun preparedSign(medias: List<LocalMedia>?) {
        if (medias != null && medias.size > 0) {
            mPresenter!!.requestAliyunOssToken(medias)
        } else {
            mPresenter!!.requestDGVisiteCustom(null)
        }
    }

    /**
     * Tells other screens about the new location through EventUploadStoreLocation and re-requests
     * the detail so the stored coordinates get refreshed.
     */
    override fun onUploadSaleLocationSuccess() {
        DMG.show("定位成功")
        EventBus.getDefault().post(EventUploadStoreLocation())
        mPresenter?.requestCustomerDetail("N")
    }

    /**
     * Flag 1 uploads the customer's location. Flag 2 marks the sign dialog as located and shows
     * it, but only when detail is loaded. Other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationSuccessEvent) {
        when(event.flag) {
            1 -> {
                hideLoading()
                mPresenter!!.requestUploadCutomLocation()
            }
            2->{
                hideLoading()
                dsrStoreSignDialog().setLocationStatu(true)
                if (detailEntry != null) {
                    dsrStoreSignDialog().setDetailEntry(detailEntry)
                    dsrStoreSignDialog().show()
                }
            }
        }
    }

    /**
     * The failure counterpart: flag 1 only hides loading, while flag 2 still opens the sign
     * dialog, marked as not located.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationErrorEvent) {
        when(event.flag) {
            1 -> {
                hideLoading()
            }
            2->{
                hideLoading()
                dsrStoreSignDialog().setLocationStatu(false)
                if (detailEntry != null) {
                    dsrStoreSignDialog().setDetailEntry(detailEntry)
                    dsrStoreSignDialog().show()
                }
            }
        }
    }

    /**
     * A remark refresh only re-requests the switch data, which toHomePage later reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventRemarkNeedRefresh?) {
        mPresenter!!.requestDtSwitch("", customItem?.customer_num, "N")
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Posted to the UI thread so presenter callbacks from other threads can show the dialog.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示",
                    msg, DialogInterface.OnClickListener { dialog, which ->  })
        }
    }

    /**
     * Same error dialog, but its button continues to toHomePage. It is used when the credit check
     * fails.
     */
    fun showErrrMsg2(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示",
                    msg, DialogInterface.OnClickListener { dialog, which ->
                toHomePage()
            })
        }
    }

    /**
     * Single-button information dialog whose button only closes it.
     */
    override fun showNomalMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showSingleNomalDialog(mContext, "提示",
                    msg, DialogInterface.OnClickListener { dialog, which ->  })
        }
    }
}
