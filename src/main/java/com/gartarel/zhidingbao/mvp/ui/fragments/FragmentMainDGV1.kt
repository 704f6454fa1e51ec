/*
 * Shows the sales routes for `dt_num` as swipeable tabs. It uses a ViewPager of store-list pages,
 * a MagicIndicator tab strip and a pop-up route picker. The presenter's route-list response
 * rebuilds two parallel lists, `mDataList` for tab titles and `routes` for page data, always
 * starting with a "定位" location tab. It then requests the visit plan list, whose response inserts
 * or removes a "自定义" custom tab at index 1. Each rebuild ends in `initPageIndicate`, which
 * recreates the adapter, the indicator and the page listener, while EventBus events for location
 * success, store-location upload and plan joins trigger fresh requests.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventJoinPlanSuccess
import com.gartarel.zhidingbao.external.eventbus.events.EventUploadStoreLocation
import com.gartarel.zhidingbao.external.eventbus.events.LocationSuccessEvent
import com.gartarel.zhidingbao.external.indicator.ScaleTransitionPagerTitleView
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.gartarel.zhidingbao.mvp.model.entity.VisitPlanBean
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDSRMain
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.sale.DSRChooseStoreLinePopView
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentMainDGV1 : BaseFragment<SalePresenter>(), SaleContract.View {

    /**
     *  当前页面是否为外勤工作台跳转
     */
    var showBackWorkBench: Boolean = false

    /**
     * Passed unchanged as the second argument of every `requestDGRouteList` call in this fragment,
     * together with an empty first argument.
     */
    var dt_num: String? = null


    /**
     * Tab titles, kept index-aligned with `routes`: the title at index i labels the page built
     * from `routes[i]`, so every insert or removal is done on both lists at the same index.
     */
    internal var mDataList: MutableList<String>? = null
    private var newsAdapter: NewsAdapter? = null

    /**
     * Set only by a non-empty visit plan response; `NewsAdapter` hands it to the custom page at
     * position 1.
     */
    private var customRouteCustomers: List<VisitPlanBean>? = null
    private var customRouteItem: SaleRouteEntry.RouteItem? = null

    /**
     * Page data for each tab, in tab order; it also feeds the route picker and is where
     * `setCheckedItem` moves the `isChecked` flag.
     */
    private var routes: MutableList<SaleRouteEntry.RouteItem>? = null


    /**
     * Created on first use by `dsrChooseStoreLinePopView()` and reused afterwards, so its listener
     * is wired only once.
     */
    private var dsrChooseStoreLinePopView: DSRChooseStoreLinePopView? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_main_dg_v1
    }

    /**
     * Builds `DaggerSaleComponent` with this fragment as the view and injects it, which supplies
     * the `SalePresenter` used as `mPresenter`.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSaleComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    companion object {
        /**
         * Stores both values straight on the new instance's fields rather than in arguments;
         * `initData` reads them later.
         */
        fun newInstance(dt_num: String?,showBackWork: Boolean): FragmentMainDGV1 {
            val fragment = FragmentMainDGV1()
            fragment.dt_num = dt_num
            fragment.showBackWorkBench = showBackWork
            return fragment
        }
    }

    /**
     * Starts the route-list request right away, then checks the location permission; a later
     * location success with flag 2 requests the route list again.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.requestDGRouteList("", dt_num)

        if (showBackWorkBench){
            // Uses `view!!`, so this needs the fragment view to exist already; the button is only
            // ever made visible here, never hidden.
            view!!.findViewById<TextView>(R.id.tv_back_work_bench)?.let {
                it.visibility = View.VISIBLE
            }
        }

        checkLocation()
    }

    override fun setData(data: Any?) {
    }


    /**
     * Example: titles ["定位","R01","R02"] plus a non-empty plan list become
     * ["定位","自定义","R01","R02"], with the custom route item inserted into `routes` at the same
     * index.
     */
    override fun onVisitPlanListResp(entry: VisitPlanBean.ResponseResult?) {
        val size = entry?.visit_plan_list?.size ?: 0
        if (size > 0) {
            customRouteItem = SaleRouteEntry.RouteItem().apply {
                this.route_name = "自定义"
                this.route_num = "custom"
            }
            this.customRouteCustomers = entry?.visit_plan_list
            // With no tabs yet, the custom item and customers are still stored but no tab is
            // inserted; the pager is rebuilt anyway.
            if ((mDataList?.size ?: 0) > 0) {
                if ((mDataList?.size ?: 0) == 1) {
                    mDataList?.add(1, "自定义")
                    routes?.add(1, customRouteItem!!)
                } else {
                    // Keeps a repeated non-empty response from inserting a second custom tab.
                    if (mDataList?.get(1) != "自定义") {
                        mDataList?.add(1, "自定义")
                        routes?.add(1, customRouteItem!!)
                    }
                }
            }
            initPageIndicate()
        } else {
            // An empty or missing plan list removes the custom tab only when it currently sits at
            // index 1, and only then rebuilds the pager.
            if ((mDataList?.size ?: 0) >= 2) {
                if (mDataList?.get(1) == "自定义") {
                    mDataList?.removeAt(1)
                    routes?.removeAt(1)
                    initPageIndicate()
                }
            }
        }
    }

    override fun showMessage(message: String) {
    }

    private fun doSearch(text: String) {
    }

    /**
     * One click handler bound to five views; the choices are told apart by view id.
     */
    @OnClick(R.id.img_esc, R.id.iv_arrow, R.id.img_more, R.id.tv_back_work_bench,R.id.txt_more)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.txt_more -> {
                // 查看更多-DSR实时业绩看板
                ARouter.getInstance().build("/app/ACTIVITY_URL_DSR_REAL_TIME_PERFORMANCE").navigation(
                    mContext
                )
            }
            R.id.img_more -> {
                // 门店搜索
                ARouter.getInstance().build("/app/ACTIVITY_URL_SALE_STORE_LINE_SEARCH").navigation(
                    mContext
                )
            }
            R.id.img_esc -> {
                activity?.finish()
            }
            R.id.iv_arrow -> {
                // 线路选择
                if (routes != null && routes!!.size > 0) {
                    dsrChooseStoreLinePopView().setData(routes)
                    // Anchors the picker to `ll_container_line`, then swaps the tab strip for the
                    // choose-line label and flips the arrow.
                    dsrChooseStoreLinePopView().show(view!!.findViewById<LinearLayout>(R.id.ll_container_line))
                    showLineChoosePop(true)
                }
            }
            R.id.tv_back_work_bench -> {
                // 返回外勤工作台
                com.jess.arms.integration.AppManager.getAppManager().killAll(ActivityDSRMain::class.java)
            }
        }
    }

    /**
     * Lazily builds the picker. Dismissal restores the tab strip, and picking a route marks it
     * checked and turns the pager to the index that `setCheckedItem` returns.
     */
    private fun dsrChooseStoreLinePopView(): DSRChooseStoreLinePopView {
        if (dsrChooseStoreLinePopView == null) {
            dsrChooseStoreLinePopView = DSRChooseStoreLinePopView(mContext)
            dsrChooseStoreLinePopView!!.setiOnChooseStoreLinePopListener(object : DSRChooseStoreLinePopView.IOnChooseStoreLinePopListener {
                override fun onDismiss() {
                    showLineChoosePop(false)
                }

                override fun onClickRouteLine(item: SaleRouteEntry.RouteItem) {
                    val viewPager = view!!.findViewById<View>(R.id.view_pager) as ViewPager
                    viewPager.currentItem = setCheckedItem(item)
                }
            })
        }
        return dsrChooseStoreLinePopView!!
    }

    /**
     * `true` hides the tab strip, shows `tv_choose_line` and rotates the arrow by 180 degrees;
     * `false` undoes all three.
     */
    fun showLineChoosePop(isShow: Boolean) {
        if (isShow) {
            view!!.findViewById<MagicIndicator>(R.id.magic_indicator)!!.let {
                it.visibility = View.GONE
            }
            view!!.findViewById<TextView>(R.id.tv_choose_line)!!.let {
                it.visibility = View.VISIBLE
            }
            view!!.findViewById<ImageView>(R.id.iv_arrow)!!.let {
                it.rotation = 180f
            }
        } else {
            view!!.findViewById<MagicIndicator>(R.id.magic_indicator)!!.let {
                it.visibility = View.VISIBLE
            }
            view!!.findViewById<TextView>(R.id.tv_choose_line)!!.let {
                it.visibility = View.GONE
            }
            view!!.findViewById<ImageView>(R.id.iv_arrow)!!.let {
                it.rotation = 0f
            }
        }
    }

    /**
     * 初始化线路页面及指示器
     */
    private fun initPageIndicate() {
        // A fresh adapter over the child fragment manager is made on every call, so the pages are
        // rebuilt from the current `mDataList` and `routes`.
        val viewPager = view!!.findViewById<View>(R.id.view_pager) as ViewPager
        newsAdapter = NewsAdapter(childFragmentManager)
        viewPager.adapter = newsAdapter
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.isAdjustMode = false //自适应大小
        //page_indicate
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList?.size ?: 0
            }

            // Normal and selected colours are both white, so colour does not differ between
            // selected and unselected titles.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.minScale = 0.1f
                simplePagerTitleView.normalColor = Color.parseColor("#ffffff")

                simplePagerTitleView.selectedColor = Color.parseColor("#ffffff")
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                simplePagerTitleView.text = mDataList!![index]
                simplePagerTitleView.setPadding(getDp(10),0,getDp(10),0)
                // Only the first tab, when titled "定位" (matched case-insensitively), gets a 16dp
                // location icon to the left of its text with 3dp padding.
                if (index == 0){
                    if ("定位".equals(mDataList!![index],true)){
                        val drawable = resources.getDrawable(R.mipmap.ic_line_loc_white)
                        drawable.setBounds(0,0,getDp(16),getDp(16))
                        simplePagerTitleView.setCompoundDrawables(drawable,null,null,null)
                        simplePagerTitleView.compoundDrawablePadding = getDp(3)
                    }
                }
                // Tapping a title turns the pager to that tab's index.
                simplePagerTitleView.setOnClickListener {
                    val viewPager = view!!.findViewById<View>(R.id.view_pager) as ViewPager
                    viewPager.currentItem = index
                }
                return simplePagerTitleView
            }


            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = getDp(2f)
                indicator.setColors(Color.parseColor("#FFFFFF"))
                indicator.yOffset = UIUtil.dip2px(context, 2.5).toFloat()
                indicator.roundRadius = 2.5f
                return indicator
            }
        }
        val viewPager1 = view!!.findViewById<View>(R.id.view_pager) as ViewPager
        // Old listeners are cleared before this listener is added and before
        // `ViewPagerHelper.bind` adds the indicator's own. Without the clear, each rebuild would
        // stack another listener; clearing after `bind` would detach the indicator.
        viewPager1.clearOnPageChangeListeners()
        viewPager1.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            // Keeps the checked flag in `routes` matched to the visible page, using the same index
            // as the tab.
            override fun onPageSelected(i: Int) {
                if (routes != null && routes!!.size > 0) {
                    val routeItem = routes!![i]
                    setCheckedItem(routeItem)
                }
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
        val magicIndicator = view!!.findViewById<View>(R.id.magic_indicator) as MagicIndicator
        magicIndicator.navigator = commonNavigator
        // Links the indicator to the pager so that scrolling and selection are mirrored in the tab
        // strip.
        ViewPagerHelper.bind(view!!.findViewById<View>(R.id.magic_indicator) as MagicIndicator, view!!.findViewById<View>(R.id.view_pager) as ViewPager)
    }

    /**
     * Pages come from routes by position. Position 1 becomes the custom store list whenever
     * customRouteItem has been set and the custom tab sits at index 1.
     */
    private inner class NewsAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // The title check guards against position 1 being an ordinary route while a stale
            // custom item is still stored.
            return if (position == 1 && customRouteItem != null && mDataList?.get(1) == "自定义") {
                FragmentCustomStoreLineItem.newInstance(customRouteCustomers)
            } else {
                // Requires `routes` to be set and to have an entry at every position below
                // `mDataList.size`.
                FragmentStoreLineItem.newInstance(routes!![position])
            }
        }

        override fun getCount(): Int {
            return mDataList?.size ?: 0
        }

        /**
         * Returning `POSITION_NONE` makes the pager treat every existing page as gone when the
         * data set changes, so pages are recreated.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

    }


    /**
     * A non-empty `route_list` gives one location tab followed by one tab per route. An empty one
     * gives a location tab only when either customer list has entries; if both are empty, the
     * existing tabs are left as they are.
     */
    override fun onSalesRepListResp(entry: SaleRouteEntry) {
        if (entry.route_list != null && entry.route_list.size > 0) {
            if (mDataList == null)
                mDataList = ArrayList()
            else mDataList!!.clear()

            if (routes == null)
                routes = ArrayList()
            else routes!!.clear()

            // The location tab takes `location_customer_list` when it has entries, otherwise
            // `customer_list`; its `route_num` is "-9999" and it starts checked.
            if (entry.location_customer_list != null && entry.location_customer_list.size > 0) {
                mDataList!!.add("定位")
                val locRouteItem = SaleRouteEntry.RouteItem().apply {
                    this.isLocationSelf = true
                    this.isChecked = true
                    this.route_num = "-9999"
                    this.customer_list = entry.location_customer_list
                }
                routes!!.add(locRouteItem)
            } else {


                mDataList!!.add("定位")
                val locRouteItem = SaleRouteEntry.RouteItem().apply {
                    this.isLocationSelf = true
                    this.isChecked = true
                    this.route_num = "-9999"
                    this.customer_list = entry.customer_list
                }
                routes!!.add(locRouteItem)
            }

            val route_list = entry.route_list
            val size = route_list.size
            for (i in 0 until size) {
                // The route's `route_num`, not its name, becomes the tab title.
                mDataList!!.add(entry.route_list[i].route_num)
                routes!!.add(entry.route_list[i])
            }


            if (entry.location_customer_list == null || entry.location_customer_list.size == 0) {
                routes!![0].isChecked = true
            }

            initPageIndicate()
        } else {


            // A location-only layout: a single "定位" tab built from `location_customer_list`.
            if (entry.location_customer_list != null && entry.location_customer_list.size > 0) {
                if (mDataList == null)
                    mDataList = ArrayList()
                else mDataList!!.clear()

                if (routes == null)
                    routes = ArrayList()
                else routes!!.clear()

                mDataList!!.add("定位")
                val locRouteItem = SaleRouteEntry.RouteItem().apply {
                    this.isLocationSelf = true
                    this.isChecked = true
                    this.route_num = "-9999"
                    this.customer_list = entry.location_customer_list
                }
                routes!!.add(locRouteItem)

                initPageIndicate()
            } else if (entry.customer_list != null && entry.customer_list.size > 0) {
                if (mDataList == null)
                    mDataList = ArrayList()
                else mDataList!!.clear()

                if (routes == null)
                    routes = ArrayList()
                else routes!!.clear()

                mDataList!!.add("定位")
                val locRouteItem = SaleRouteEntry.RouteItem().apply {
                    this.isLocationSelf = true
                    this.isChecked = true
                    this.route_num = "-9999"
                    this.customer_list = entry.customer_list
                }
                routes!!.add(locRouteItem)

                initPageIndicate()
            }
        }

        //是否有走访计划
        mPresenter?.requestVisitPlanList()


    }

    /**
     * Compares `route_num` case-insensitively and clears the flag on every non-match. Example:
     * with `routes` ["-9999","custom","R01"] and an item "r01", index 2 is checked and returned;
     * with no match, all flags are cleared and 0 is returned.
     */
    private fun setCheckedItem(routeItem: SaleRouteEntry.RouteItem): Int {
        var checkedIndex = 0
        if (routes != null && routes!!.size > 0) {
            val size = routes!!.size
            for (i in 0 until size) {
                if (routeItem.route_num.equals(routes!![i].route_num, true)) {
                    routes!![i].isChecked = true
                    checkedIndex = i
                } else {
                    routes!![i].isChecked = false
                }
            }
        }
        return checkedIndex
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventUploadStoreLocation?) {
        // A store-location upload reloads the whole route list, which in turn refreshes the visit
        // plan tab.
        mPresenter.requestDGRouteList("", dt_num)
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

    override fun showErrrMsg(msg: String?) {

        // Posts the dialog to the UI thread, so callers on other threads can use it; the button's
        // click listener does nothing.
        activity?.runOnUiThread {
            DialogHelper.showErrorDialog(activity, "提示", msg, DialogInterface.OnClickListener { dialog, which ->
            })
        }
    }

    /**
     * Acts only when coarse location is not granted. Confirming the dialog asks the presenter for
     * both coarse and fine location; a grant shows loading and starts location with flag 2.
     */
    private fun checkLocation() {
        if (ActivityCompat.checkSelfPermission(mContext, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            DialogHelper.showNomalDialog(mContext, "", mContext.getString(R.string.str_permision_11), "去开启", DialogInterface.OnClickListener { dialog1, which ->
                mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                    override fun onGrant() {
                        showLoading()
                        LocationManager.getInstance().initLocation(2)
                    }

                    override fun onDeny() {

                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            }, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationSuccessEvent) {
        // Only flag 2, the flag passed to `initLocation` in `checkLocation`, is handled here;
        // other location successes are ignored.
        if (event.flag == 2) {
            hideLoading()
            mPresenter.requestDGRouteList("", dt_num)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventJoinPlanSuccess) {
        // Joining a plan reloads only the visit plan list, which adds or removes the custom tab
        // without rebuilding the route tabs first.
        mPresenter?.requestVisitPlanList()
    }
}
