/*
 * Shows a monthly customer dashboard: a four-column grid of summary tiles that open detail
 * screens, and a horizontally scrollable customer table held by one child fragment inside a view
 * pager. Nothing loads until the fragment is first shown. Then two presenter requests run for the
 * selected month: one fills the tile grid, the other fills the table and feeds the child fragment.
 * The shared requestParam carries the month, search text and filter fields. It is reset at setup,
 * replaced by filters stored in DsrManager when an EventBus event arrives, and reused by every
 * reload. Sorting happens locally on itemList, and a shared horizontal offset keeps the header row
 * and the child table scrolled together.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventFrgCustomerUpdate
import com.gartarel.zhidingbao.mvp.base.FragmentBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerIndexAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.AnimationHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DsrManager
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomerHandlersDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.jess.arms.di.component.AppComponent

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.frg_dsr_customer.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the DSR view contract, so the injected presenter can call back the response, loading
 * and error methods below.
 */
class FragmentDSRCustomer : FragmentBase<DSRPresenter>(), DSRContract.View{

    override fun getLayoutId(): Int {
        return R.layout.frg_dsr_customer
    }

    /**
     * Builds the Dagger component from the app graph and this view, then injects this fragment,
     * which supplies mPresenter. The load methods call mPresenter with ?., so a missing presenter
     * skips a request without error.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun setData(data: Any?) {

    }

    private var dsrOptionsDialog: CustomerHandlersDialog? = null
    private var childView: View? = null
    private var currentPosition = 0
    /**
     * Single request object shared by all loads. Search, month picking and events change or
     * replace it, so a reload always carries the latest month, search text and filter together.
     */
    private var requestParam = CustomerOverallBBean.RequestParam()
    /**
     * Rows of the customer table from the last list response. The sort buttons reorder this same
     * list in place and hand it to the child again.
     */
    private var itemList: MutableList<CustomerOverallBBean> = mutableListOf()
    /**
     * True until the fragment is first shown. It defers the first load to onHiddenChanged and
     * keeps onResume from checking filters before then.
     */
    private var isInit = true

    private var iAdapter: CustomerIndexAdapter? = null

    private val handler = Handler()

    /**
     * One direction flag per sort column. All start false, so the first tap on a column sorts
     * descending and each later tap flips the direction.
     */
    private var isEsc01 = false
    private var isEsc02 = false
    private var isEsc03 = false
    private var isEsc04 = false
    private var isEsc05 = false
    private var isEsc06 = false

    /**
     * Horizontal scroll offset shared by the header row and the child table. It is re-applied to
     * the child after each list response and each sort.
     */
    private var offestX = 0

    private var contentList: List<CustomerOverallBean>? = null

    private var monthly: String? = null
    private var monthlyStr: String? = null
    private var currentDate: Date? = null
    /**
     * Store-type options handed to the filter screen. They are cached only from unfiltered
     * responses, so narrowing the list does not shrink the choices.
     */
    private var storeTypeList: List<CustomerOverallBBean.StoreTypeItem>? = null
    private var storeTypes = mutableListOf<CustomerPropBean>()
    private var pickerList = mutableListOf<String>()
    private val addParam = CustomerPropBean.RequestParam()

    override fun initData(savedInstanceState: Bundle?) {
        // Starts at now and is used by tile clicks to build the month range. initRequestParam sets
        // it again below, and the month picker replaces it.
        currentDate = Calendar.getInstance().time

        val gridManager = GridLayoutManager(mContext,4)
        this.rl_info.layoutManager = gridManager
        iAdapter = CustomerIndexAdapter()
        this.rl_info.adapter = iAdapter
        // Routes each tile by its name field to a detail screen, passing the first and last day of
        // the month in currentDate. For a date in mid-month, these are that month's first and last
        // dates. Names not listed here do nothing.
        iAdapter?.setOnItemChildClickListener { _, _, position ->
            val startDate =  DatePickerUtil.getFirstDayDateOfMonthStr(currentDate)
            val endDate = DatePickerUtil.getLastDayOfMonthStr(currentDate)
            val details = iAdapter?.data?.get(position)
            when(details?.name){
                "sales" ->{
                    ARouter.getInstance().build("/app/ACTIVITY_GOODS_SALE_LIST")
                            .withString("date_start",startDate)
                            .withString("date_end",endDate)
                            .withString("status","CHECK")
                            .withString("monthlyStr",monthlyStr)
                            .withString("title","分销")
                            .withString("from_tab","CUST")
                            .withBoolean("isDay",false)
                            .navigation(mContext)
                }
                "ta_ti" ->{
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST")
                            .withString("date_start",startDate)
                            .withString("date_end",endDate)
                            .withString("from_tab","CUST")
                            .withString("status","CHECK")
                            .withString("monthlyStr",monthlyStr)
                            .withBoolean("isDay",false)
                            .navigation(mContext)
                }
                "store_count" ->{
                    // Opens the customer list screen with filtering on and a menu type, where the
                    // active and inactive tiles below use an order flag instead.
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST_V")
                            .withBoolean("isFilter",true)
                            .withString("monthlyStr",monthlyStr)
                            .withString("date_start",startDate)
                            .withString("menu_type","fgkf")
                            .withString("date_end",endDate)
                            .withString("title","覆盖客户列表")
                            .withString("from_tab","CUST")
                            .navigation(mContext)
                }
                "receipt_amount" ->{
                    ARouter.getInstance().build("/app/ACTIVITY_RETURNED_SALE_LIST")
                            .withString("date_start",startDate)
                            .withString("monthlyStr",monthlyStr)
                            .withString("from_tab","CUST")
                            .withString("date_end",endDate)
                            .withBoolean("isDay",false)
                            .navigation(mContext)
                }
                "amount_ar" ->{
                    // The receivables tile passes no date range, only the month label and a title.
                    ARouter.getInstance().build("/app/ACTIVITY_RECEIPT_AGENDA")
                            .withString("title","应收客户列表")
                            .withString("monthlyStr",monthlyStr)
                            .withInt("fromWhere",2)
                            .withString("from_tab","CUST")
                            .navigation(mContext)
                }
                "active_store_count" ->{
                    // The active and inactive tiles open the same screen and differ only by
                    // order_flag Y or N and the title.
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST_V")
                            .withString("date_start",startDate)
                            .withString("monthlyStr",monthlyStr)
                            .withString("date_end",endDate)
                            .withString("order_flag","Y")
                            .withBoolean("isFilter",false)
                            .withString("title","本月活跃客户列表")
                            .withString("from_tab","CUST")
                            .navigation(mContext)
                }
                "inactive_store_count" ->{
                    ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SALE_LIST_V")
                            .withString("date_start",startDate)
                            .withString("monthlyStr",monthlyStr)
                            .withString("date_end",endDate)
                            .withString("order_flag","N")
                            .withBoolean("isFilter",false)
                            .withString("title","本月不活跃客户列表")
                            .withString("from_tab","CUST")
                            .navigation(mContext)
                }
            }
        }

        // The keyboard search action runs a search with the typed text and consumes the event.
        // Other actions return false, so default handling continues.
        et_search!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                doSearch(et_search!!.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }

        // Clearing the field searches with an empty string, which resets customer_q and reloads
        // the table without a name query.
        et_search?.setOnClearListener(object : EditTextField.OnClearListener{
            override fun onClear() {
                doSearch("")
            }
        })

        // initRequestParam must run before any load, so requestParam holds the current month.
        // initListener needs the inflated view because it calls view!!.
        initRequestParam()
        initListener()

        // When the child table scrolls horizontally, the offset is stored and mirrored onto the
        // header. A divider appears once the offset passes 5: an offset of 3 keeps it hidden and 6
        // shows it.
        fragmentDSRCustomerChild.setParentScrollTo {
            offestX = it
            if (it > 5){
                show_line.visibility = View.VISIBLE
            }else{
                show_line.visibility = View.GONE
            }
            headScrollView?.scrollTo(it,0)
        }

        // Only pull-to-refresh is enabled. It reloads both tiles and table without the loading
        // dialog, and the list response finishes the refresh.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { startLoadData() }
    }

    /**
     * Runs on every list response, so each response installs a fresh BasePagerAdapter over the
     * same single child fragment.
     */
    private fun initViewPager(){
        view_pager!!.offscreenPageLimit = 1
        view_pager.adapter = BasePagerAdapter(childFragmentManager,fragments)
        // The height is read inside post, so it is taken after layout, once the float view has
        // been measured.
        hef_float_view.post {
            view_pager!!.adjustHeight = hef_float_view!!.height
        }
        // Passes the current isSave, so the child reflects the filter state set in
        // checkFilterCondition.
        fragmentDSRCustomerChild?.isSave(isSave)
    }

    /**
     * True while no filter field is set. checkFilterCondition updates it and forwards it to the
     * child.
     */
    private var isSave = true

    private fun dataHandlesByDsr() {
        dsrOptionsDialog?.clickedView = childView
        dsrOptionsDialog?.show()
    }


    /**
     * Stores the name query in the shared request and reloads only the table. The tile grid stays
     * as it was, because loadSearchData sends only the B request.
     */
    private fun doSearch(customer_name:String){
        requestParam.customer_q = customer_name
        loadSearchData()
    }

    /**
     * After the first load, returning to this fragment re-reads DsrManager's stored filter to
     * update the filter button tint and isSave.
     */
    override fun onResume() {
        super.onResume()
        if (!isInit)
            checkFilterCondition()
    }

    /**
     * The first time the fragment becomes visible, it clears isInit, shows the icon loading and
     * runs both requests. While the fragment stays hidden, nothing is fetched.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isInit){
            isInit = false
            showOrderCommitLoading()
            startLoadData()
        }else if (!hidden){
            // refill the child list when it has nothing to show
            if (fragmentDSRCustomerChild.itemList == null || fragmentDSRCustomerChild.itemList!!.size ==0) {
                fragmentDSRCustomerChild.setData(itemList)
            }
        }
    }

    /**
     * Discards any filter left in DsrManager, so a fresh fragment starts unfiltered. The month is
     * set to now and shown in tv_monthly. The four filter fields are set to empty strings, which
     * the isNullOrEmpty checks later treat as unset. customer_q is not touched here.
     */
    private fun initRequestParam(){
        var params = DsrManager.getInstance().customerFilterParams
        if (params != null)
            DsrManager.getInstance().updateCustomerFilterParams(null)

        currentDate = Calendar.getInstance().time
        monthly = FormatHelper.getMouthFormat().format(currentDate)
        monthlyStr = FormatHelper.getMouthFormatStr().format(currentDate)
        this.tv_monthly.text = monthlyStr
        this.requestParam.apply {
            monthly = this@FragmentDSRCustomer.monthly
            customer_group_id = ""
            store_type_num = ""
            active_flag = ""
            inactive_flag = ""
        }
    }

    /**
     * Fires both requests for the same month: the overall one for the tiles and the B one, with
     * the full request, for the table. isLoad true adds the loading dialog, which the B response
     * hides. Callers that pass false rely on the icon loading or the refresh spinner instead.
     */
    private fun startLoadData(isLoad:Boolean = false){
        if (isLoad) {
            showLoading()
        }
        mPresenter?.requestSalesCustomerOverAll(requestParam.monthly)
        mPresenter?.requestSalesCustomerOverAllB(requestParam)
    }

    override fun onSalesCustomerOverAllResponse(entry: CustomerOverallBean.ResponseResult?) {
        // A null response is ignored and leaves the current tiles. Otherwise the tile list is kept
        // in contentList and replaces the adapter data.
        if (entry == null) return
        val result = entry
        contentList = result.data_list
        iAdapter?.setNewData(result.data_list)
    }

    private fun loadSearchData(){
        // This dialog is hidden again by onSalesCustomerOverAllBResponse or by showErrrMsg.
        showLoading()
        mPresenter?.requestSalesCustomerOverAllB(requestParam)
    }

    private val customerNums = ArrayList<String>()

    override fun onSalesCustomerOverAllBResponse(entry: CustomerOverallBBean.ResponseResult?) {
        // The refresh spinner and icon loading are stopped before the null check, so they end even
        // when no data comes back. The pager is also rebuilt in both cases.
        refreshLayout.finishRefresh()
        hideOrderCommitLoading()
        initViewPager()
        if(entry == null) {
            hideLoading()
            return
        }
        with(entry) {
            itemList = data_list
            // Store types are cached only when all four filter fields are empty. The search text
            // is not part of this check, so a search response can still replace the cache.
            if (requestParam.store_type_num.isNullOrEmpty() && requestParam.inactive_flag.isNullOrEmpty() && requestParam.active_flag.isNullOrEmpty()&&requestParam.customer_group_id.isNullOrEmpty()) {
                storeTypeList = store_type_list
            }

            // The month is handed to the child before the rows.
            fragmentDSRCustomerChild.setMouth(this@FragmentDSRCustomer.requestParam.monthly)
            fragmentDSRCustomerChild.setData(data_list)

            // A non-zero offset is re-applied 100 ms later, after the child has taken the new
            // rows, and the loading dialog is hidden only then. At offset 0 it is hidden at once.
            if (offestX != 0){
                handler.postDelayed({
                    fragmentDSRCustomerChild.childScrollTo(offestX)
                    hideLoading()
                },100)
            }else{
                hideLoading()
            }
        }
    }

    /**
     * The single child fragment, created with this fragment and kept for its whole life. The pager
     * adapter, scroll syncing and sorting all address this instance.
     */
    private val fragmentDSRCustomerChild = FragmentDSRCustomerChild()
    private val fragments = arrayListOf<Fragment>(fragmentDSRCustomerChild)

    /**
     * Fades in the search box and grows it horizontally from zero width over 1000 ms. fillAfter
     * keeps the final frame, and the listener does nothing.
     */
    private fun openAnimation(){
        val animSet = AnimationSet(true)
        val alpha = AlphaAnimation(0.0f, 1.0f)
        val scaleAnim = ScaleAnimation(0.0f, 1.0f,1.0f, 1.0f)
        animSet.addAnimation(alpha)
        animSet.addAnimation(scaleAnim)
        animSet.fillAfter = true
        animSet.duration = 1000
        animSet.repeatCount = 1
        animSet.repeatMode = Animation.REVERSE
        layout_edit_view.startAnimation(animSet)
        animSet.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationStart(p0: Animation?) {
            }
        })
    }

    /**
     * Mirror of openAnimation that shrinks and fades out. Only here does the end callback set the
     * box GONE, and the next btn_search tap checks that to choose between opening and closing.
     */
    private fun closeAnimation(){
        val animSet = AnimationSet(true)
        val alpha = AlphaAnimation(1.0f, 0.0f)
        val scaleAnim = ScaleAnimation(1.0f, 0.0f,1.0f, 1.0f)
        animSet.addAnimation(alpha)
        animSet.addAnimation(scaleAnim)
        animSet.fillAfter = true
        animSet.duration = 1000
        animSet.repeatCount = 1
        animSet.repeatMode = Animation.REVERSE
        layout_edit_view.startAnimation(animSet)
        animSet.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                layout_edit_view.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {
            }
        })
    }

    /**
     * Handles header taps in three passes over the view id: navigation and search toggling, then
     * sorting, then the delayed scroll restore for the sort buttons.
     */
    @OnClick(R.id.btn_search,R.id.btn_filter,R.id.layout_edit, R.id.btn_sort_01, R.id.btn_sort_02, R.id.btn_sort_03, R.id.btn_sort_04, R.id.btn_sort_05, R.id.btn_sort_06, R.id.more_btn)
    fun onClickViews(v: View){
        when(v.id){
            R.id.more_btn ->{
                // The month picker allows dates from six months before today up to today, and
                // starts on the month currently shown.
                val monthlyStart = Calendar.getInstance()
                monthlyStart.add(Calendar.MONTH,-6)
                val monthlyEnd = Calendar.getInstance()
                if (currentDate == null) currentDate = Calendar.getInstance().time
                val calenderEn = Calendar.getInstance()
                calenderEn.time = currentDate
                DatePickerUtil.datePicker(mContext,2,monthlyStart,monthlyEnd,object :DatePickerUtil.Callback{
                    // A picked date updates the month value, label, currentDate and requestParam,
                    // then reloads both requests under the icon loading.
                    override fun confirm(data: Date) {
                        monthly = FormatHelper.getMouthFormat().format(data)
                        monthlyStr = FormatHelper.getMouthFormatStr().format(data)
                        tv_monthly.text = monthlyStr
                        currentDate = data
                        requestParam.monthly = monthly
                        showOrderCommitLoading()
                        startLoadData()
                    }
                },calenderEn)
            }
            R.id.btn_filter ->{
                // The filter screen gets the cached unfiltered store types and the current
                // request. onEvent and checkFilterCondition later read the chosen filter from
                // DsrManager.
                val filterData = CustomerOverallBBean.ResponseResult().apply {
                    store_type_list = storeTypeList
                }
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_FILTER_V")
                        .withObject("filterData", filterData)
                        .withSerializable("requestParam", requestParam)
                        .navigation(mContext)
            }
            R.id.layout_edit ->{
                // Opens the sort settings screen for the selected month.
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_SORT_SETTING")
                        .withSerializable("monthly",requestParam.monthly)
                        .navigation(mContext)
            }
            R.id.btn_search ->{
                // Toggles the search box. If hidden, it is made visible and plays the open
                // animation. If visible, the close animation hides it at the end.
                var isVisible =layout_edit_view.visibility == View.VISIBLE
                if (!isVisible) {
                    layout_edit_view.visibility = View.VISIBLE
                    openAnimation()
                }else{
                    closeAnimation()
                }

            }
        }
        when(v.id){
            R.id.btn_sort_01 ->{
                // Sorting needs rows. An empty list returns before showLoading, so the third pass,
                // which hides loading, is not reached either. A one-row list is not reordered but
                // is still sent to the child again.
                if (itemList == null || itemList.size == 0) { return }
                showLoading()
                // Rows are sorted in place by the column's numeric value. With ta_ti values 3, 10
                // and 7, the first tap gives 10, 7, 3 and the next gives 3, 7, 10. The arrow icon
                // rotates to match the direction.
                if (isEsc01){
                    if (itemList != null && itemList.size>1){
                        itemList.sortBy { it.ta_ti.toDouble() }
                    }
                    AnimationHelper.setRotateAnimation(iv_sort_01,mContext)
                }else{
                    if (itemList != null && itemList.size>1){
                        itemList.sortByDescending { it.ta_ti.toDouble() }
                    }
                    AnimationHelper.setRotateAnimation1(iv_sort_01,mContext)
                }
                isEsc01 = !isEsc01
                fragmentDSRCustomerChild.setData(itemList)
            }
            // Same toggle as btn_sort_01, keyed on mom_rate. The remaining buttons use sales,
            // receipt_amount, amount_ar and overdue_ar in turn.
            R.id.btn_sort_02 ->{
                if (itemList == null || itemList.size == 0) { return }
                showLoading()
                if (isEsc02){
                    if (itemList.size>1){
                        itemList.sortBy { it.mom_rate.toDouble() }
                    }
                    AnimationHelper.setRotateAnimation(iv_sort_02,mContext)
                }else{
                    if (itemList.size>1){
                        itemList.sortByDescending { it.mom_rate.toDouble() }
                    }
                    AnimationHelper.setRotateAnimation1(iv_sort_02,mContext)
                }
                isEsc02 = !isEsc02
                fragmentDSRCustomerChild.setData(itemList)
            }
            R.id.btn_sort_03 ->{
                if (itemList == null || itemList.size == 0) return
                showLoading()
                if (isEsc03){
                    if (itemList.size>1){
                        itemList.sortBy { it.sales.toDouble() }
                    }
                    AnimationHelper.setRotateAnimation(iv_sort_03,mContext)
                }else{
                    if (itemList.size>1){
                        itemList.sortByDescending { it.sales.toDouble() }
                    }
                    AnimationHelper.setRotateAnimation1(iv_sort_03,mContext)
                }
                isEsc03 = !isEsc03
                fragmentDSRCustomerChild.setData(itemList)
            }
            R.id.btn_sort_04 ->{
                if (itemList == null || itemList.size == 0) return
                showLoading()
                if (isEsc04){
                    if (itemList.size>1){
                        itemList.sortBy { it.receipt_amount.toDouble() }
                    }
                    AnimationHelper.setRotateAnimation(iv_sort_04,mContext)
                }else{
                    if (itemList.size>1){
                        itemList.sortByDescending { it.receipt_amount.toDouble() }
                    }
                    AnimationHelper.setRotateAnimation1(iv_sort_04,mContext)
                }
                isEsc04 = !isEsc04
                fragmentDSRCustomerChild.setData(itemList)
            }
            R.id.btn_sort_05 ->{
                if (itemList == null || itemList.size == 0) return
                showLoading()
                if (isEsc05){
                    if (itemList.size>1){
                        itemList.sortBy { it.amount_ar.toDouble() }
                    }
                    AnimationHelper.setRotateAnimation(iv_sort_05,mContext)
                }else{
                    if (itemList.size>1){
                        itemList.sortByDescending { it.amount_ar.toDouble() }
                    }
                    AnimationHelper.setRotateAnimation1(iv_sort_05,mContext)
                }
                isEsc05 = !isEsc05
                fragmentDSRCustomerChild.setData(itemList)
            }
            R.id.btn_sort_06 ->{
                if (itemList == null || itemList.size == 0) return
                showLoading()
                if (isEsc06){
                    if (itemList.size>1){
                        itemList.sortBy { it.overdue_ar.toDouble() }
                    }
                    AnimationHelper.setRotateAnimation(iv_sort_06,mContext)
                }else{
                    if (itemList.size>1){
                        itemList.sortByDescending { it.overdue_ar.toDouble() }
                    }
                    AnimationHelper.setRotateAnimation1(iv_sort_06,mContext)
                }
                isEsc06 = !isEsc06
                fragmentDSRCustomerChild.setData(itemList)
            }
        }
        when(v.id){
            // After any sort, the stored offset is re-applied to the child 100 ms later, once it
            // holds the reordered rows, and the loading dialog shown by the sort is hidden.
            R.id.btn_sort_01,R.id.btn_sort_02,R.id.btn_sort_03,R.id.btn_sort_04,R.id.btn_sort_05,R.id.btn_sort_06 ->{
                handler.postDelayed({
                    fragmentDSRCustomerChild.childScrollTo(offestX)
                    hideLoading()
                },100)
            }
        }
    }

    /**
     * Makes header scrolling drive the child: each scroll stores the offset and scrolls the child
     * table to it, the reverse of the callback set in initData. It requires the fragment view,
     * because view!! throws before the view exists.
     */
    private fun initListener(){
        var headScrollView: CustomizeScrollView? = view!!.findViewById(R.id.headScrollView) as CustomizeScrollView?
        if (headScrollView != null) {
            headScrollView!!.setViewListener(object : CustomizeScrollView.OnScrollViewListener{
                override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                    offestX = l
                    fragmentDSRCustomerChild?.childScrollTo(offestX)
                }
            })
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * All spinners are stopped before the error dialog, so a failed request does not leave
     * loading on screen.
     */
    override fun showErrrMsg(msg: String?) {
        hideLoading()
        hideOrderCommitLoading()
        refreshLayout!!.finishRefresh()
        // The dialog's button listener does nothing, so dismissing it leaves the screen as it was.
        DialogHelper.showErrorDialog(mContext,"提示",msg,
                DialogInterface.OnClickListener { _, _ ->

                })
    }

    /**
     * Reloads on the main thread when an update event arrives. If DsrManager holds a filter, it
     * replaces requestParam entirely, so its own customer_q is the one used, and the reload shows
     * the loading dialog. Otherwise the current request is reloaded as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventFrgCustomerUpdate){
        val requestParam = DsrManager.getInstance().customerFilterParams
        if (requestParam != null){
            this.requestParam = requestParam
            startLoadData(true)
        }else{
            startLoadData()
        }
    }

    /**
     * A filter counts as active when DsrManager holds params with at least one of the four fields
     * non-empty. Active tints the filter button with a fixed color and sets isSave false. Inactive
     * resets the tint and sets isSave true. Either way the child is told, and DsrManager is left
     * unchanged.
     */
    private fun checkFilterCondition() {
        val requestParam = DsrManager.getInstance().customerFilterParams
        if (requestParam == null){
            btn_filter.setColorFilter(-1)
            isSave = true
            fragmentDSRCustomerChild?.isSave(isSave)
            return
        }
        if (requestParam.store_type_num.isNullOrEmpty()&&requestParam.active_flag.isNullOrEmpty()&&requestParam.inactive_flag.isNullOrEmpty()&&requestParam.customer_group_id.isNullOrEmpty()){
            btn_filter.setColorFilter(-1)
            isSave = true
            fragmentDSRCustomerChild?.isSave(isSave)
        }else{
            btn_filter.setColorFilter(Color.parseColor("#FE5252"))
            isSave = false
            fragmentDSRCustomerChild?.isSave(isSave)
        }
    }

    /**
     * Maps the contract's commit loading onto the base class icon loading, which is used for the
     * first load and for month changes.
     */
    override fun showOrderCommitLoading() {
        super.showIconLoading()
    }

    override fun hideOrderCommitLoading() {
        super.hideIconLoading()
    }
}
