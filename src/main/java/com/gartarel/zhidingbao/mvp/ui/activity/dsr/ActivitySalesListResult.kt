/*
 * Shows sales-volume query results as a four-cell summary grid above a pager of list fragments,
 * with a floating tab menu kept in step with the pager. initData builds the summary adapter and
 * the fragments, then asks the presenter for the category tab. Only when that reply arrives are
 * the pager, menu and pull-to-refresh wired up, and autoRefresh starts the first load. Each load
 * sends a group request for the summary and a list request whose options code matches the current
 * tab, and the list reply goes to the fragment at the current position. The position field, the
 * options list and the menu and fragment lists all share one index order.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SalesTargetV1Adapter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentSaleByCategory
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentSaleByCustomerV1
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentSaleByItemV1
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentSaleByOrderV1
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import kotlinx.android.synthetic.main.activity_sales_list_result.*

class ActivitySalesListResult : ActivityBase<DSRPresenter>(),DSRContract.View {

    // Query filters received at launch; the options code is rewritten on each tab load, and the
    // dates, customer and bill types are copied into the drill-down requests.
    @JvmField
    var requestParam: SalesVolumeBean.RequestParam? = null
    // Index of the selected tab, shared by the pager, the floating menu, the options list and the
    // reply dispatch.
    @JvmField
    var position = 0
    private var mAdapter: SalesTargetV1Adapter? = null
    // Read by initTargetAdapter and initFragment, so it must be set before initData runs; the
    // value "max" makes the summary show case quantity instead of piece quantity.
    @JvmField
    var uomType: String? = null


    // Request option code per tab index; a fourth code is appended from the category reply, so its
    // size matches the menu count of 3 or 4.
    private var options:MutableList<String>  = mutableListOf("CUST","BILL","ITEM")

    private val orderCursorIds:MutableList<String> = mutableListOf("","")

    // Set only when the category reply has a non-empty tab_name; whether it is set decides if a
    // fourth menu entry and page exist.
    private var cateResponse: SalesVolumeBean.CategoryResponse? = null

    // Builds the menu labels in tab order with the first one pre-checked, adding a category entry
    // built from tab_name when cateResponse is set.
    private fun getMenus():List<SaleCustomerBean.MenuBean>{
        val menus:MutableList<SaleCustomerBean.MenuBean> = mutableListOf()
        menus.add(SaleCustomerBean.MenuBean("按客户", true))
        menus.add(SaleCustomerBean.MenuBean("按订单"))
        menus.add(SaleCustomerBean.MenuBean("按商品"))
        cateResponse?.let {
            if(it.tab_name.isNotEmpty()){
                menus.add(SaleCustomerBean.MenuBean("按${it.tab_name}"))
            }
        }
        return menus
    }

    private var fragmentSaleByCustomer:FragmentSaleByCustomerV1? = null
    private var fragmentSaleByOrder:FragmentSaleByOrderV1? = null
    private var fragmentSaleByItem:FragmentSaleByItemV1? = null
    private var fragmentSaleByCategory:FragmentSaleByCategory? = null

    // Returns fragments in the same order as getMenus under the same tab_name condition, so page
    // index and menu index line up.
    private fun getFragments():List<Fragment?>{
        val fragments:MutableList<Fragment?> = mutableListOf()
        fragments.add(fragmentSaleByCustomer)
        fragments.add(fragmentSaleByOrder)
        fragments.add(fragmentSaleByItem)
        cateResponse?.let {
            if(it.tab_name.isNotEmpty()){
                fragments.add(fragmentSaleByCategory)
            }
        }
        return fragments
    }

    // Always returns four flags, one per possible tab; a fragment that was never created counts as
    // not loaded.
    private fun isLoadFlags():MutableList<Boolean>{
        val result:MutableList<Boolean> = mutableListOf()
        result.add(fragmentSaleByCustomer?.isLoadData() ?: false)
        result.add(fragmentSaleByOrder?.isLoadData() ?: false)
        result.add(fragmentSaleByItem?.isLoadData() ?: false)
        result.add(fragmentSaleByCategory?.isLoadData() ?: false)
        return result
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sales_list_result
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity? {
        return this
    }

    // The adapter and fragments must exist before the category request goes out, because its reply
    // builds the pager from them.
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this,
                ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),false)

        tv_top_bar.setTitle("销量查询结果")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.setMoreTextSize(12)

        initTargetAdapter()
        initFragment()


        mPresenter?.requestCustomerSalesCategory2()
    }

    private fun resetFragmentData(){
        fragmentSaleByCustomer?.let{
            it.clearData()
        }
        fragmentSaleByItem?.let {
            it.clearData()
        }
        fragmentSaleByOrder?.let {
            it.clearData()
        }
        fragmentSaleByCategory?.let {
            it.clearData()
        }
    }

    private fun initTargetAdapter(){
        // Four columns put the four summary cells built in onCustomerSalesVolumeGroupResp on one
        // row.
        rl_target.layoutManager = GridLayoutManager(mContext, 4)
        mAdapter = SalesTargetV1Adapter()
        rl_target.adapter = mAdapter
        mAdapter?.uomType = uomType
    }

    private fun initFragment(){

        fragmentSaleByCustomer = FragmentSaleByCustomerV1.getInstance(uomType ?: "")
        // Tapping a customer opens its item breakdown with the current filters, options ITEM and
        // that customer's number.
        fragmentSaleByCustomer?.onCustomerClickListener = {
            it?.let {
                var title = it.customer_name
                // A null name falls back to a fixed default label.
                title?:let {
                    title = "客户"
                }
                // A 12-character name becomes its first 10 characters plus "...", while a
                // 4-character name just gets a trailing "-".
                if(title?.length!! > 10){
                    title = title?.substring(0,10) + "..."
                }else{
                    title += "-"
                }
                val param = SalesVolumeBean.RequestParam()
                param.date_start = requestParam?.date_start
                param.date_end = requestParam?.date_end
                param.options = "ITEM"
                param.customer = requestParam?.customer
                param.bill_type = requestParam?.bill_type
                param.sub_bill_type = requestParam?.sub_bill_type
                param.customer_num = it.customer_num
                ARouter.getInstance()
                        .build("/app/ACTIVITY_CUSTOMER_ITEM_LIST")
                        .withObject("requestParam",param)
                        .withString("title",title)
                        .withString("uomType",uomType)
                        .navigation(mContext)
            }
        }

        fragmentSaleByOrder = FragmentSaleByOrderV1();

        fragmentSaleByItem = FragmentSaleByItemV1.getInstance(uomType)
        // Tapping an item opens its per-customer breakdown with options CUST; the item key is sent
        // both in the request and as its own extra, and the title follows the same 10-character
        // rule as the customer listener.
        fragmentSaleByItem?.onCustomerClickListener = { item_key, item_name ->
            var title = if(item_name == null) "商品" else item_name
            if(title?.length!! > 10){
                title = title?.substring(0,10) + "..."
            }else{
                title += "-"
            }

            var param = SalesVolumeBean.RequestParam()
            param.date_start = requestParam?.date_start
            param.date_end = requestParam?.date_end
            param.options = "CUST"
            param.customer = requestParam?.customer
            param.bill_type = requestParam?.bill_type
            param.sub_bill_type = requestParam?.sub_bill_type
            param.item_num = item_key

            ARouter.getInstance()
                    .build("/app/ACTIVITY_ITEM_CUSTOMER_LIST")
                    .withObject("requestParam",param)
                    .withString("uomType",uomType)
                    .withString("title",title)
                    .withString("item_key",item_key)
                    .navigation(mContext)
        }

        // Always created, but placed in the pager only when the category tab exists.
        fragmentSaleByCategory = FragmentSaleByCategory.getInstance(uomType)

    }



    private fun initFloatView(){
        hef_float_view.setData(getMenus())
        hef_float_view.setTabChecked(position)
        // Setting currentItem to a different page fires onPageSelected, which loads that tab's
        // data.
        hef_float_view.setMenuChangeListener {position ->
            this@ActivitySalesListResult.position = position
            view_pager.currentItem = position
        }

        // Search reaches only the customer and item tabs; a search on any other tab does nothing.
        hef_float_view.setSearchListener {key ->
            when (position) {
                0 ->
                    fragmentSaleByCustomer?.run {
                        doSearch(key)
                    }
                2 ->
                    fragmentSaleByItem?.run {
                        doSearch(key)
                    }
                else -> {}
            }
        }
    }

    // The refresh listener passes false, so no explicit loading indicator is shown there; both the
    // summary request and the tab list request are still sent.
    private fun startLoadData(isLoad: Boolean = false){

        if(isLoad){
            showLoading()
        }

        mPresenter?.requestCustomerSalesVolumeGroup(requestParam)

        initFragmentData()


    }

    internal  fun initFragmentData(){
        // options always follows the selected tab, so the response carries that tab's list.
        // The loading indicator is shown only for a tab that has not loaded yet.
        requestParam?.options = options[position]
        // Tab 0 is the only unloaded tab that skips showLoading. When the tab has already loaded,
        // none of these branches runs and the request below still goes out with the options set
        // just above.
        if (position == 0 && !isLoadFlags()[0]) {
            requestParam?.options = options[0]
        } else if (position == 1 && !isLoadFlags()[1]) {
            showLoading()
            requestParam?.options = options[1]
        } else if (position == 2 && !isLoadFlags()[2]) {
            showLoading()
            requestParam?.options = options[2]
        } else if (position == 3 && !isLoadFlags()[3]) {
            showLoading()
            requestParam?.options = options[3]
        }

        mPresenter?.requestCustomerSalesVolumeList(requestParam)
    }

    override fun onCustomerSalesVolumeGroupResp(entry: SalesVolumeBean.GroupResponse?) {

        // A null reply and an empty data_list both give size 0 and hide the summary grid.
        val size = entry?.data_list?.size ?: 0

        if(size == 0){
            rl_target.visibility = View.GONE
        }else{
            // Only the first group entry feeds the four cells: amount, quantity chosen by uomType,
            // item count and bill count.
            val bean = entry!!.data_list[0]
            val list:List<SalesTargetV1Adapter.ItemBean> = listOf(
                    SalesTargetV1Adapter.ItemBean("合计销售" , bean.order_amount)
                    ,SalesTargetV1Adapter.ItemBean("合计销量" , if(uomType == "max") bean.case_quantity else bean.piece_quantity)
                    ,SalesTargetV1Adapter.ItemBean("分销数" , bean.item_count)
                    ,SalesTargetV1Adapter.ItemBean("订单数" , bean.bill_count)
                )
            mAdapter?.setNewData(list)
            rl_target.visibility = View.VISIBLE
        }

    }

    override fun onCustomerSalesVolumeListResp(entry: SalesVolumeBean.ResponseResult?) {

        // The refresh spinner stops on every reply, even a null one.
        refreshLayout?.finishRefresh()

        entry?.run {
            // Dispatch uses position at reply time, so the list goes to whichever tab is selected
            // when it arrives; each tab reads its own list field from the reply.
            when (position) {
                0 ->
                    fragmentSaleByCustomer?.run {
                        setData(cust_list)
                    }
                1 ->
                    fragmentSaleByOrder?.run {
                        setData(bill_list)
                    }
                2 ->
                    fragmentSaleByItem?.run {
                        setData(item_list)
                    }
                3 ->
                    fragmentSaleByCategory?.run {
                        setData(cate_list)
                    }
                else -> {
                }
            }
        }

    }

    // Aligns the options code with the launch position before the first load.
    private fun initRequestParam(){
        requestParam?.options = options[position]
    }

    private fun initViewPager(){
        // Keeps all 3 or 4 pages alive, so the fragments keep their data across tab switches.
        view_pager.offscreenPageLimit = getMenus().size
        view_pager.adapter = BasePagerAdapter(supportFragmentManager,getFragments().filterNotNull())
        view_pager.currentItem = position

        view_pager.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(index: Int) {
                // Position is updated first, so initFragmentData picks the new tab's options and
                // the reply reaches the new fragment.
                position = index
                hef_float_view?.setTabChecked(index)
                // Posting waits until the menu has been laid out, so its measured height is
                // available.
                hef_float_view.post {
                    view_pager.setAdjustHeight(hef_float_view.height)
                }
                initFragmentData()
            }

        })


        hef_float_view.post {
            view_pager.setAdjustHeight(hef_float_view.height)
        }

    }

    // A null reply or an empty tab_name leaves three tabs. Only after this reply are the pager,
    // menu and refresh listener set up, and autoRefresh fires the listener for the first load.
    override fun onSaleCustomerCategoryResp(entry: SalesVolumeBean.CategoryResponse?) {
        entry?.run {
            if(entry.tab_name.isNotEmpty()){
                cateResponse = entry
                options.add(entry.option)
            }
        }
        initRequestParam()
        initViewPager()
        initFloatView()
        refreshLayout?.setOnRefreshListener {
            resetFragmentData()
            startLoadData(false)
        }
        refreshLayout?.autoRefresh()
    }

    // Ends refreshing and shows the message in a dialog, posted to the UI thread so it works from
    // any calling thread.
    override fun showErrrMsg(msg: String?) {
        refreshLayout?.finishRefresh()
        runOnUiThread(Runnable {
            DialogHelper.showErrorDialog(mContext, "", msg) { dlg, which -> }
        })
    }
}
