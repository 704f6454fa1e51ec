/*
 * Shows one customer's details for a field sales visit and runs the actions taken there. initData
 * wires three expandable lists, a five-page pager and a floating tab menu, then asks the presenter
 * for switch data. Presenter callbacks such as onCustomDetailResp, onWareHouseListResp and
 * onDTSwitchSuccess fill the shared fields detailEntry, checkedWarehouseEntry and swicthEntry,
 * which the click handlers read later. Location requests go out through LocationManager with a
 * flag and come back as EventBus events: flag 1 uploads the customer location and flag 2 opens the
 * sign-in dialog. Signing then runs photo capture, Luban compression, OSS upload and a visit
 * request, in that order.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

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
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.StoreOrderRecordAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.StoreRemarkAdapter
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerCredit
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerInfoV1
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerSales
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.CustomerInfoFloatView
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.DSRChooseWarehouseDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.DSRStoreSignDialog
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.donkingliang.consecutivescroller.ConsecutiveViewPager
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.DMG
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.MediaStoreCompat

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Implements SaleContract.View, so the injected SalePresenter reports its results through the
 * on...Resp and on...Success overrides further down, and this class reacts by filling fields and
 * updating views.
 */
class ActivityCustomInfo : BaseActivity<SalePresenter>(), SaleContract.View {
    @JvmField
    var customItem: SaleRouteEntry.CustomItem? = null
    /**
     * Stays null until onCustomDetailResp. The sign-in and add-remark handlers check it first,
     * while the remark and task item clicks use !! on it, and the expand/collapse handlers slice
     * its lists.
     */
    private var detailEntry: CustomerDetailEntry? = null
    private var storeRemarkAdapter: StoreRemarkAdapter? = null
    private var storeOrderRecordAdapter: StoreOrderRecordAdapter? = null
    /**
     * Uses the same adapter class as the remark list but holds detailEntry.task_list, and its item
     * clicks open the task screen instead of the remark screen.
     */
    private var storeCompanyTaskAdapter: StoreRemarkAdapter? = null
    /**
     * Filled only by onWareHouseListResp. An empty or null list makes the warehouse chooser do
     * nothing.
     */
    private var warehouseEntryList: List<WarehouseEntry>? = null
    private var dsrChooseWarehouseDialog: DSRChooseWarehouseDialog? = null
    private var dsrStoreSignDialog: DSRStoreSignDialog? = null
    /**
     * The warehouse the order is placed against. It defaults to the first list entry and is
     * replaced when the user picks one in DSRChooseWarehouseDialog. While it is null, the order
     * button shows an error instead of navigating.
     */
    private var checkedWarehouseEntry: WarehouseEntry? = null
    /**
     * Set by onDTSwitchSuccess. The size of its daily_img.img_list decides which screen the order
     * button opens.
     */
    private var swicthEntry: DTSwicthEntry? = null
    /**
     * The five pager fragments are kept in these fields so that NewsAdapter.getItem hands back the
     * same instance each time, and so that onCustomDetailResp can push customer data into page 0.
     */
    private var frgCustomerInfo: FragmentCustomerInfoV1? = null
    private var fragment1: FragmentCustomerSales? = null
    private var fragment2: FragmentCustomerSales? = null
    private var fragment3: FragmentCustomerSales? = null
    private var fragmentCustomerCredit: FragmentCustomerCredit? = null
    private var newsAdapter: NewsAdapter? = null
    /**
     * Upper bound on photos in the sign dialog. It starts at 6 and is replaced by
     * customer.photo_max once details arrive, or by 1 when that value is null.
     */
    private var maxPicNum = 6
    /**
     * Created lazily in choosePic and read back with !! in onActivityResult to get the captured
     * file path, so a capture result depends on choosePic having run first.
     */
    private var mMediaStoreCompat: MediaStoreCompat? = null
    companion object {
        /**
         * Request codes checked in onActivityResult. A CHOOSE result is read as a Matisse
         * selection, and CAPTURE is the code choosePic passes to dispatchCaptureIntent.
         */
        private const val REQUEST_CODE_CHOOSE = 23
        private const val REQUEST_CODE_CAPTURE = 24
    }
    /**
     * Builds the Dagger sale component with this activity as its view and injects mPresenter.
     * Later code dereferences mPresenter with !!, which relies on this injection having happened.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSaleComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * Returns the layout resource id instead of building views. Every findViewById in this class
     * looks up views from this layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_dg_custom_info
    }

    /**
     * Sets up the screen in its loading state. The scroll area and bottom bar stay hidden until
     * onCustomDetailResp makes them visible, so no action is reachable before customer data
     * exists.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this,
            ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)

        val topTitle = findViewById<TextView>(R.id.txt_top_title)
        topTitle!!.text = "客户信息"

        findViewById<ConsecutiveScrollerLayout>(R.id.scrollerLayout)!!.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottom)!!.visibility = View.GONE

        // The order list is looked up by id several times; each lookup returns the same
        // RecyclerView, and also stores the adapter in storeOrderRecordAdapter for the callbacks.
        findViewById<RecyclerView>(R.id.rl_recycler_order)?.layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rl_recycler_order)?.adapter =
            StoreOrderRecordAdapter().also { storeOrderRecordAdapter = it }

        // A tap on an order opens its detail screen, passing the order's trans_id.
        storeOrderRecordAdapter?.setOnItemClickListener { _, _, position ->
            val bean = storeOrderRecordAdapter!!.getItem(position)

            ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_DETAIL_V1")
                .withString("trans_id", bean!!.trans_id)
                .navigation(mContext)
        }

        // Toggles between a collapsed view of the first three orders and the full list. For
        // example, with 5 orders, the first tap sets isExpand and shows all 5, and the next tap
        // shows subList(0,3) again.
        storeOrderRecordAdapter?.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.ll_more) {
                if (storeOrderRecordAdapter!!.isExpand) {
                    storeOrderRecordAdapter!!.isExpand = false
                    storeOrderRecordAdapter!!.setNewData(detailEntry?.recent_order_list?.subList(0,3))
                } else {
                    storeOrderRecordAdapter!!.isExpand = true
                    storeOrderRecordAdapter!!.setNewData(detailEntry?.recent_order_list)
                }
            }
        }

        // A LayoutManager can be attached to only one RecyclerView, which is why the variable is
        // given a fresh instance before the task list uses it.
        var linearLayoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rl_recycler_todo_work)?.layoutManager = linearLayoutManager

        findViewById<RecyclerView>(R.id.rl_recycler_todo_work)?.adapter =
            StoreRemarkAdapter().also { storeRemarkAdapter = it }
        findViewById<RecyclerView>(R.id.rl_recycler_todo_work)?.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // Opens the remark screen in edit mode for the tapped remark, bounding its photo count by
        // event_photo_min and event_photo_max from the details.
        storeRemarkAdapter?.setOnItemClickListener { _, _, position ->
            val remarkTaskItem = storeRemarkAdapter!!.getItem(position)
            ARouter.getInstance().build("/app/ACTIVITY_URL_SALE_STORE_REMARK")
                .withInt("minPicNum", detailEntry!!.event_photo_min)
                .withInt("maxPicNum", detailEntry!!.event_photo_max)
                .withObject("remarkTaskItem", remarkTaskItem)
                .withBoolean("isEdit", true)
                .navigation(mContext)
        }

        // Same collapse-to-three and expand-to-all toggle as the order list, applied to
        // detailEntry.event_list.
        storeRemarkAdapter?.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.ll_more) {
                if (storeRemarkAdapter!!.isExpand) {
                    storeRemarkAdapter!!.isExpand = false
                    storeRemarkAdapter!!.setNewData(detailEntry?.event_list?.subList(0, 3))
                } else {
                    storeRemarkAdapter!!.isExpand = true
                    storeRemarkAdapter!!.setNewData(detailEntry?.event_list)
                }
            }
        }
        linearLayoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rl_recycler_task)?.layoutManager = linearLayoutManager

        findViewById<RecyclerView>(R.id.rl_recycler_task)?.adapter =
            StoreRemarkAdapter().also { storeCompanyTaskAdapter = it }
        findViewById<RecyclerView>(R.id.rl_recycler_task)?.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // Opens the task screen for the tapped task with the task photo bounds. Unlike remarks, it
        // passes no isEdit flag.
        storeCompanyTaskAdapter?.setOnItemClickListener { _, _, position ->
            val remarkTaskItem = storeCompanyTaskAdapter!!.getItem(position)
            ARouter.getInstance().build("/app/ACTIVITY_URL_SALE_STORE_TASK")
                .withInt("minPicNum", detailEntry!!.task_photo_min)
                .withInt("maxPicNum", detailEntry!!.task_photo_max)
                .withObject("remarkTaskItem", remarkTaskItem)
                .navigation(mContext)
        }

        // Same collapse and expand toggle, applied to detailEntry.task_list.
        storeCompanyTaskAdapter?.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.ll_more) {
                if (storeCompanyTaskAdapter!!.isExpand) {
                    storeCompanyTaskAdapter!!.isExpand = false
                    storeCompanyTaskAdapter!!.setNewData(detailEntry?.task_list?.subList(0, 3))
                } else {
                    storeCompanyTaskAdapter!!.isExpand = true
                    storeCompanyTaskAdapter!!.setNewData(detailEntry?.task_list)
                }
            }
        }

        // Asks for switch data for this customer. The answer is stored by onDTSwitchSuccess, and
        // the same call is repeated whenever EventRemarkNeedRefresh arrives.
        mPresenter?.requestDtSwitch("", customItem!!.customer_num, "N")

        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)

        // initViewPager queues its tab sync with post, so that sync runs after initData returns
        // and therefore after initFloatView has given the float view its menu entries.
        initViewPager()
        initFloatView()

    }


    /**
     * Connects the five-page pager to the float view in both directions. Page swipes check the
     * matching menu tab, and menu taps (set in initFloatView) move the pager. Both directions also
     * write the shared position field.
     */
    private fun initViewPager() {
        val mActivityViewPager = findViewById<ConsecutiveViewPager>(R.id.view_pager)
        // A limit of 5 on each side of the current page is more than the 4 other pages, so once
        // created, every page stays attached while the user swipes.
        mActivityViewPager.offscreenPageLimit = 5
        mActivityViewPager.adapter = NewsAdapter(supportFragmentManager).also { newsAdapter = it }
        mActivityViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Records the new page in position and highlights the matching float view tab, so the
            // menu follows swipes as well as taps.
            override fun onPageSelected(position: Int) {
                this@ActivityCustomInfo.position = position
                val floatView = findViewById<CustomerInfoFloatView>(R.id.hef_float_view)
                floatView?.setTabChecked(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        val floatView = findViewById<CustomerInfoFloatView>(R.id.hef_float_view)
        // sync the menu tab with the current page once the view is laid out
        floatView.post {
            floatView.setTabChecked(position)
        }
    }
    /**
     * Maps pager indices 0 to 4 onto fragments cached in the activity's fields. Creating each one
     * only on first request means a later getItem for the same index returns the same object. For
     * example, index 3 creates fragment2 with newInstance(3, customer_num).
     */
    private inner class NewsAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment? {
            return when (position) {
                0 -> {
                    if (frgCustomerInfo == null) {
                        frgCustomerInfo = FragmentCustomerInfoV1()
                    }
                    frgCustomerInfo!!
                }
                1 -> {
                    if (fragmentCustomerCredit == null) {
                        // The credit page and the three sales pages receive their own pager index
                        // along with the customer number. The three FragmentCustomerSales
                        // instances differ only by that index.
                        fragmentCustomerCredit = FragmentCustomerCredit.newInstance(position, customItem?.customer_num)
                    }
                    fragmentCustomerCredit!!
                }
                2 -> {
                    if (fragment1 == null) {
                        fragment1 = FragmentCustomerSales.newInstance(position, customItem?.customer_num)
                    }
                    fragment1!!
                }
                3 -> {
                    if (fragment2 == null) {
                        fragment2 = FragmentCustomerSales.newInstance(position, customItem?.customer_num)
                    }
                    fragment2!!
                }
                4 -> {
                    if (fragment3 == null) {
                        fragment3 = FragmentCustomerSales.newInstance(position, customItem?.customer_num)
                    }
                    fragment3!!
                }

                else -> {
                    // Reached only for indices at or above getCount, which the pager does not
                    // request.
                    Fragment()
                }
            }
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
         * rebuild it. Because getItem returns the cached instances, the same fragment objects are
         * attached again.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getCount(): Int {
            return 5
        }
    }
    /**
     * Index of the current page, shared by the pager listener, the float view menu listener and
     * the posted tab sync in initViewPager.
     */
    private var position = 0
    /**
     * The five menu entries must stay in the same order as the pager indices in NewsAdapter, since
     * a menu index is used directly as a pager item. Only the first entry starts checked.
     */
    private fun initFloatView() {
        val floatView = findViewById<CustomerInfoFloatView>(R.id.hef_float_view)
        floatView.setData(listOf(
            SaleCustomerBean.MenuBean("基本信息", true),
            SaleCustomerBean.MenuBean("信用"),
            SaleCustomerBean.MenuBean("销售"),
            SaleCustomerBean.MenuBean("分销"),
            SaleCustomerBean.MenuBean("款项往来")))
        // Smooth-scrolls the pager to the tapped index. The pager's onPageSelected then calls
        // setTabChecked with the same index, which keeps both views in agreement.
        floatView.menuChangeListener = { index ->
            this@ActivityCustomInfo.position = index
            val mViewPager = findViewById<ConsecutiveViewPager>(R.id.view_pager)
            mViewPager?.setCurrentItem(index, true)
        }
        // Works only after details have loaded with a customer number, otherwise the tap is
        // ignored. It passes the current month string as both monthly and monthlyStr, and the
        // customer code both alone and as a one-element list.
        floatView.to360ClickListener = {
            val customerCode = detailEntry?.customer?.customer_num
            if (customerCode != null) {
                val list = ArrayList<String>()
                list.add(customerCode)
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ANALYSE").withString("monthly", DatePickerUtil.getCurrentMouthStr())
                    .withString("monthlyStr", DatePickerUtil.getCurrentMouthStr())
                    .withString("customer_num", customerCode)
                    .withStringArrayList("customerNums", list)
                    .navigation(mContext)
            }
        }
    }

    private fun setData() {

    }

    @OnClick(
        R.id.img_esc,
        R.id.txt_input_location,
        R.id.tv_add_mark,
        R.id.tv_sign,
        R.id.tv_choose_warehouse,
        R.id.ll_order_for,
        R.id.tv_custom_detail,
        R.id.iv_condition_01,
        R.id.iv_condition_02
    )
    fun onClickViews(v: View) {
        when (v.id) {
            // The remark tab and the task tab are mutually exclusive. This branch checks box 01,
            // gives its header the rounded white background and shows the remark list, and it also
            // unchecks box 02, clears its background and hides the task list. The next branch does
            // the reverse.
            R.id.iv_condition_01, R.id.layout_condition_01 -> {
                val ivCondition01 = findViewById<CheckBox>(R.id.iv_condition_01)
                if (!ivCondition01.isChecked) {
                    findViewById<CheckBox>(R.id.iv_condition_01).isChecked = true
                    findViewById<LinearLayout>(R.id.layout_condition_01)
                        .background = getDrawable(R.drawable.corner_tlr_20_white)
                    findViewById<RecyclerView>(R.id.rl_recycler_todo_work).visibility = View.VISIBLE

                    findViewById<CheckBox>(R.id.iv_condition_02).isChecked = false
                    findViewById<RecyclerView>(R.id.rl_recycler_task).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.layout_condition_02)
                        .background = null
                }
            }

            R.id.iv_condition_02, R.id.layout_condition_02 -> {
                val ivCondition02 = findViewById<CheckBox>(R.id.iv_condition_02)
                if (!ivCondition02.isChecked) {
                    findViewById<LinearLayout>(R.id.layout_condition_01)
                        .background = null
                    findViewById<CheckBox>(R.id.iv_condition_01).isChecked = false
                    findViewById<RecyclerView>(R.id.rl_recycler_todo_work).visibility = View.GONE

                    findViewById<CheckBox>(R.id.iv_condition_02).isChecked = true
                    findViewById<RecyclerView>(R.id.rl_recycler_task).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.layout_condition_02)
                        .background = getDrawable(R.drawable.corner_tlr_20_white)
                }
            }

            R.id.img_esc -> finish()
            // Opens the custom detail screen. The empty onArrival adds no behaviour after
            // navigation.
            R.id.tv_custom_detail -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_CUSTOM_INFO_DETAIL")
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                        }
                    })
            }
            // Sign-in flow: location services must be on and coarse location granted, or a dialog
            // opens the matching settings page. Otherwise a location request with flag 2 starts, and
            // the result arrives in the LocationSuccessEvent or LocationErrorEvent handler.
            R.id.tv_sign -> {
                // Without loaded details the tap does nothing. Location services are checked
                // before the permission, so the user is sent to the location source settings first
                // when both are missing.
                if (detailEntry != null) {
                    if (!AppUtils.isLocationEnabled(mContext)) {
                        DialogHelper.showNomalDialog(mContext, "",
                            mContext.getString(R.string.str_message_4),
                            DialogInterface.OnClickListener { _, _ ->
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                // Request code 0 matches neither code tested in onActivityResult,
                                // so returning from settings triggers nothing and the user has to
                                // tap again.
                                startActivityForResult(intent, 0)
                            }, null)
                        return
                    }
                    if (ActivityCompat.checkSelfPermission(mContext,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        DialogHelper.showNomalDialog(mContext, "",
                            mContext.getString(R.string.str_permision_2),
                            "去开启",
                            DialogInterface.OnClickListener { _, _ ->
                                val packageURI = Uri.parse("package:" + mContext.packageName)
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                                startActivity(intent)
                            }, null)
                        return
                    }
                    showLoading()
                    // The loading indicator shown just before this is hidden by either location
                    // event handler for flag 2, so success and failure both end the wait.
                    LocationManager.getInstance().initLocation(2)
                }

            }
            // Same location and permission gate as sign-in, with a different permission message
            // and no need for loaded details. Flag 1 routes the result to
            // requestUploadCutomLocation, and on failure the flag-1 error case only hides the
            // loading indicator.
            R.id.txt_input_location -> {
                if (!AppUtils.isLocationEnabled(mContext)) {
                    DialogHelper.showNomalDialog(mContext, "",
                        mContext.getString(R.string.str_message_4),
                        DialogInterface.OnClickListener { _, _ ->
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivityForResult(intent, 0)
                        }, null)
                    return
                }
                if (ActivityCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    DialogHelper.showNomalDialog(mContext, "",
                        mContext.getString(R.string.str_permision_1),
                        "去开启",
                        DialogInterface.OnClickListener { _, _ ->
                            val packageURI = Uri.parse("package:" + mContext.packageName)
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                            startActivity(intent)
                        }, null)
                    return
                }
                showLoading()
                LocationManager.getInstance().initLocation(1)
            }
            // Pre-selects the first warehouse when none is chosen yet, so the dialog always opens
            // with a current choice. The dialog is created on first use by
            // dsrChooseWarehouseDialog().
            R.id.tv_choose_warehouse -> {
                if (warehouseEntryList != null && warehouseEntryList!!.size > 0) {
                    if (checkedWarehouseEntry == null) {
                        checkedWarehouseEntry = warehouseEntryList!![0]
                    }
                    dsrChooseWarehouseDialog().setData(warehouseEntryList, checkedWarehouseEntry)
                    dsrChooseWarehouseDialog().show()
                }
            }

            //添加备忘事宜
            R.id.tv_add_mark -> {
                // Opens the remark screen with no remarkTaskItem and no isEdit flag, unlike the
                // list item click, using the event photo bounds from the loaded details.
                if (detailEntry != null) {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_SALE_STORE_REMARK")
                        .withInt("minPicNum", detailEntry!!.event_photo_min)
                        .withInt("maxPicNum", detailEntry!!.event_photo_max)
                        .navigation(mContext)
                }
            }

            //下单
            R.id.ll_order_for -> {
                // An order needs a warehouse, which means onWareHouseListResp must have delivered
                // a non-empty list. Otherwise an error dialog is shown and nothing else happens.
                if (checkedWarehouseEntry == null) {
                    showErrrMsg("仓库获取失败，请稍后再试")
                    return
                }
                //获取广告数量
                val totalAD = swicthEntry?.daily_img?.img_list?.size ?: 0
                // With at least one daily image, the ad screen opens first; otherwise the main
                // screen opens directly. For example, if swicthEntry is still null, totalAD is 0
                // and the main route is taken. Both routes carry the chosen warehouse and the
                // switch data.
                if (totalAD > 0) {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_USER_AD")
                        .withSerializable("checkedWarehouseEntry", checkedWarehouseEntry)
                        .withSerializable("swicthEntry", swicthEntry)
                        .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        .navigation(mContext, object : NavCallback() {
                            override fun onArrival(postcard: Postcard) {
                                hideLoading()
                            }
                        })
                } else {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_MAIN")
                        .withSerializable("checkedWarehouseEntry", checkedWarehouseEntry)
                        .withSerializable("swicthEntry", swicthEntry)
                        .navigation(mContext, object : NavCallback() {
                            override fun onArrival(postcard: Postcard) {
                                hideLoading()
                            }
                        })
                }

            }
        }


    }

    /**
     * Lets the presenter and choosePic obtain this activity as an Activity through the View
     * contract.
     */
    override fun getActivity(): Activity {
        return this
    }

    /**
     * Applies loaded customer details. It stores them for the click handlers, reveals the hidden
     * content, and fills the three lists. Each list shows at most three items and sets hasMore
     * when there are more. For example, 5 events give hasMore true and the first 3, while 2 events
     * give hasMore false and both.
     */
    override fun onCustomDetailResp(enrty: CustomerDetailEntry) {
        detailEntry = enrty
        findViewById<ConsecutiveScrollerLayout>(R.id.scrollerLayout)!!.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_bottom)!!.visibility = View.VISIBLE

        findViewById<TextView>(R.id.tv_customer_name).text = enrty.customer.customer_name
        findViewById<TextView>(R.id.tv_address).text = enrty.customer.ship_to_location
        //订货记录
        if ((enrty.recent_order_list?.size ?: 0) > 3) {
            storeOrderRecordAdapter?.hasMore = true
            storeOrderRecordAdapter?.setNewData(enrty.recent_order_list.subList(0,3))
        } else {
            storeOrderRecordAdapter?.hasMore = false
            storeOrderRecordAdapter?.setNewData(enrty.recent_order_list)
        }

        //备忘事宜
        if ((enrty.event_list?.size ?: 0) > 3) {
            storeRemarkAdapter?.hasMore = true
            storeRemarkAdapter?.setNewData(enrty.event_list.subList(0,3))
        } else {
            storeRemarkAdapter?.hasMore = false
            storeRemarkAdapter?.setNewData(enrty.event_list)
        }
        //公司任务
        if ((enrty.task_list?.size ?: 0) > 3) {
            storeCompanyTaskAdapter?.hasMore = true
            storeCompanyTaskAdapter?.setNewData(enrty.task_list.subList(0,3))
        } else {
            storeCompanyTaskAdapter?.hasMore = false
            storeCompanyTaskAdapter?.setNewData(enrty.task_list)
        }

        // Elvis binds tighter than ==, so this reads as (size ?: 0) == 0, which means a null list
        // and an empty list both get the empty placeholder view.
        if (enrty.recent_order_list?.size ?: 0 == 0) {
            storeOrderRecordAdapter?.setEmptyView(ViewUtils.getEmptyViewWithStoreRecord(mContext, "暂无订货记录"))
        }

        if (enrty.event_list?.size ?: 0 == 0) {
            storeRemarkAdapter?.setEmptyView(ViewUtils.getEmptyViewWithStoreRecord(mContext, "暂无备忘事宜"))
        }

        if (enrty.task_list?.size ?: 0 == 0) {
            storeCompanyTaskAdapter?.setEmptyView(ViewUtils.getEmptyViewWithStoreRecord(mContext, "暂无公司任务"))
        }

        // photo_max sets the cap that choosePic and setImageData use for the sign dialog; a
        // missing value falls back to 1 photo.
        if (detailEntry?.customer != null) {
            maxPicNum = detailEntry?.customer?.photo_max ?: 1
        }


        findViewById<TextView>(R.id.tv_address).text = detailEntry?.customer?.ship_to_location ?: ""
        // frgCustomerInfo is null until the pager first asks for page 0. If details arrive before
        // that, the safe call skips this, and page 0 does not receive this customer.
        frgCustomerInfo?.setData(detailEntry?.customer)
    }

    override fun onDTSwitchSuccess(se: DTSwicthEntry) {
        swicthEntry = se
    }

    /**
     * Switches to the UI thread before touching views. Only the first response that finds no
     * warehouse chosen selects entry 0 and shows its name, so a later response never overrides a
     * choice the user has made.
     */
    override fun onWareHouseListResp(entry: WarehouseEntry.WarehouseResponse) {
        runOnUiThread {
            warehouseEntryList = entry.warehouse_list
            if (checkedWarehouseEntry == null && warehouseEntryList != null && warehouseEntryList!!.size > 0) {
                checkedWarehouseEntry = warehouseEntryList!![0]
                findViewById<TextView>(R.id.tv_warehourse_name)!!.text = checkedWarehouseEntry!!.warehouse_name
            }
        }
    }


    /**
     * Creates the warehouse dialog once and reuses it. Its change listener updates
     * checkedWarehouseEntry and the warehouse name shown on screen, which the order button then
     * uses.
     */
    private fun dsrChooseWarehouseDialog(): DSRChooseWarehouseDialog {
        if (dsrChooseWarehouseDialog == null) {
            dsrChooseWarehouseDialog = DSRChooseWarehouseDialog(mContext)
            dsrChooseWarehouseDialog!!.setiOnWareHouseChangeListener(object : IOnWareHouseChangeListener {
                override fun onHouseChanged(entry: WarehouseEntry) {
                    checkedWarehouseEntry = entry
                    findViewById<TextView>(R.id.tv_warehourse_name)!!.text = checkedWarehouseEntry!!.warehouse_name
                }
            })
        }
        return dsrChooseWarehouseDialog!!
    }

    /**
     * Creates the sign dialog once and reuses it, so photos and location status stay on the same
     * instance across calls. Choosing a photo goes through checkPermission, and confirming goes to
     * preparedSign with the dialog's media list.
     */
    private fun dsrStoreSignDialog(): DSRStoreSignDialog {
        if (dsrStoreSignDialog == null) {
            dsrStoreSignDialog = DSRStoreSignDialog(mContext)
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
     * When any of the four permissions is missing, only a dialog pointing to app settings is
     * shown, and no request is made. When all are held, the presenter's permission check still
     * runs, and choosePic is called only from onGrant; onDeny does nothing.
     */
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            DialogHelper.showNomalDialog(mContext, "",
                mContext.getString(R.string.str_permision_9),
                "去开启",
                DialogInterface.OnClickListener { _, _ ->
                    val packageURI = Uri.parse("package:" + mContext.packageName)
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                    startActivity(intent)
                }, null)
            return
        } else {
            mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                override fun onGrant() {
                    choosePic()
                }

                override fun onDeny() {

                }
            }, Manifest.permission.VIBRATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    fun choosePic() {
        // Equality with the cap blocks a new capture. For example, with maxPicNum 6 and 6 photos
        // in the dialog, a message is shown and the camera is not opened.
        if (maxPicNum == dsrStoreSignDialog().getReallyMediaSize()) {
            showNomalMsg("最多上传" + maxPicNum + "张图片")
            return
        }

        if (mMediaStoreCompat == null) {
            mMediaStoreCompat = MediaStoreCompat(getActivity())
            // The authority is the process name plus ".fileprovider" and photos go into a "pic"
            // directory. A FileProvider with that exact authority must be declared, or the capture
            // cannot produce a shareable file URI.
            mMediaStoreCompat!!.setCaptureStrategy(
                CaptureStrategy(true, AppUtils.getAppProcessName(mContext).toString() + ".fileprovider", "pic"))
        }
        mMediaStoreCompat!!.dispatchCaptureIntent(mContext, REQUEST_CODE_CAPTURE)

    }

    /**
     * Both successful branches hand a list of file paths to dealWithChoosePic. A cancelled result,
     * or any other request code, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val list = Matisse.obtainPathResult(data)
            dealWithChoosePic(list)
        } else if (requestCode == REQUEST_CODE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The captured file path comes from the same MediaStoreCompat that dispatched the
            // capture, which is why that instance is kept in a field.
            val takePhotoPath = mMediaStoreCompat!!.getCurrentPhotoPath()
            val newList: MutableList<String> = ArrayList()
            newList.add(takePhotoPath)
            dealWithChoosePic(newList)
        }
    }

    /**
     * Compresses the chosen images with Luban, skipping files smaller than about 300 KB. onSuccess
     * runs once per output file, so each photo is added to the sign dialog separately, checked
     * against maxPicNum. On a compression error the photo is dropped without any message.
     */
    private fun dealWithChoosePic(list: List<String>?) {
        if (list != null && list.isNotEmpty()) {
            Luban.with(this)
                .load(list)
                .ignoreBy(300)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(file: File) {
                        hideLoading()
                        dsrStoreSignDialog().setImageData(file, maxPicNum)
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                    }
                }).launch() //启动压缩
        }
    }

    /**
     * Runs after requestAliyunOssToken succeeds. It configures OSS with the token, uploads the
     * media, and collects each non-empty URL emitted. Only when the upload completes with at least
     * one URL does it send the visit request. On the success path the loading indicator stays up
     * while that request runs, and an upload error or zero URLs both end in the same error dialog.
     */
    override fun onAliyunTokenResp(entry: OSSInfoBean, medias: List<LocalMedia>) {
        OSSUtils.initOSS(entry)
        showLoading()
        OSSUtils.upImages(medias)
            .subscribe(object : Observer<String> {
                private var urls: MutableList<String>? = null
                override fun onSubscribe(d: Disposable) {
                    urls = ArrayList()
                }

                override fun onNext(url: String) {
                    if (!TextUtils.isEmpty(url)) urls!!.add(url)
                }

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
     * Final step of sign-in. resetSign clears the reused dialog so the next sign-in starts fresh.
     */
    override fun onDSRSignSuccess() {
        showNomalMsg("亲，您在本店今天定位签到成功。谢谢！")
        dsrStoreSignDialog().resetSign()
    }


    /**
     * Photos go through the OSS token and upload path first, while an empty or null list skips the
     * upload and sends the visit request with null URLs.
     */
    private fun preparedSign(localMediaList: List<LocalMedia>?) {
        if (localMediaList != null && localMediaList.isNotEmpty()) {
            mPresenter!!.requestAliyunOssToken(localMediaList)
        } else {
            mPresenter!!.requestDGVisiteCustom(null)
        }
    }

    /**
     * 上传顾客位置返回
     * */
    override fun onUploadSaleLocationSuccess() {
        // Other screens that listen for EventUploadStoreLocation are told about the new location,
        // and details are fetched again so this screen shows the updated address.
        DMG.show("定位成功")
        EventBus.getDefault().post(EventUploadStoreLocation())
        mPresenter?.requestCustomerDetail("N")
    }


    //定位成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationSuccessEvent) {
        // The flag given to initLocation decides the follow-up. Flag 1 uploads the customer
        // location. Flag 2 marks the location as found in the sign dialog and opens it when
        // details are loaded. Other flags are ignored.
        when (event.flag) {
            1 -> {
                mPresenter!!.requestUploadCutomLocation()
            }
            2 -> {
                hideLoading()
                dsrStoreSignDialog().setLocationStatu(true)
                if (detailEntry != null) {
                    dsrStoreSignDialog().setDetailEntry(detailEntry)
                    dsrStoreSignDialog().show()
                }
            }
        }

    }

    //定位失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationErrorEvent) {
        // A location failure with flag 2 still opens the sign dialog, with its location status set
        // to false, so the dialog shows the failed state. With flag 1, it only hides the loading
        // indicator.
        when (event.flag) {
            1 -> hideLoading()
            2 -> {
                hideLoading()
                dsrStoreSignDialog().setLocationStatu(false)
                if (detailEntry != null) {
                    dsrStoreSignDialog().setDetailEntry(detailEntry)
                    dsrStoreSignDialog().show()
                }
            }
        }

    }

    //备忘事宜或者任务更新后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventRemarkNeedRefresh?) {
        // Fired after a remark or task is saved elsewhere, and repeats the same switch request as
        // initData.
        mPresenter!!.requestDtSwitch("", customItem!!.customer_num, "N")
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showErrrMsg(msg: String?) {
        // Wrapped in runOnUiThread so the presenter can report errors from a background thread.
        // The empty listener adds no action to the button beyond what DialogHelper does itself.
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }

    override fun showNomalMsg(msg: String?) {
        // Same UI-thread wrapping as showErrrMsg, used for the single-button informational dialog,
        // for example the photo limit message.
        runOnUiThread { DialogHelper.showSingleNomalDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }
}
