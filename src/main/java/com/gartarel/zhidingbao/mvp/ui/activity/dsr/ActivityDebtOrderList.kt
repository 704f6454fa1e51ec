/*
 * Shows a paged list of overdue debt orders for one customer and lets the user tick orders and pay
 * them together. initData sets up the top bar, the adapter and the refresh layout, and then
 * autoRefresh starts the first request through the presenter. onSalesDebtDetailResponse replaces
 * the list, while onSalesDebtDetailMoreResponse appends a page. Paging follows order_cursor_id: a
 * refresh clears it, each response stores the next cursor, and an empty cursor ends paging. Paying
 * goes through requestPreOrderPayEntry, whose answer opens the pay screen, and a pay-success event
 * clears and reloads the list.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderPaySuccess
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleDebtOrderAdapter
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_debt_order_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityDebtOrderList : ActivityBase<DSRPresenter>(), DSRContract.View {

    // Filled from the intent by ActivityDebtOrderList$$ARouter$$Autowired
    @JvmField
    var date_start: String? = ""
    @JvmField
    var date_end: String? = ""
    /**
     * Used both in the debt request and when opening the customer analysis screen.
     */
    @JvmField
    var customer_num : String? = ""
    @JvmField
    var customer_name : String? = ""
    @JvmField
    var from_tab : String? = ""
    /**
     * Sent to the customer analysis screen twice, under "monthly" and "monthlyStr".
     */
    @JvmField
    var monthly : String? = ""

    private var adapter : SaleDebtOrderAdapter? = null
    private var itemList : List<SalesDebtDetailBean>?= null

    /**
     * One object serves every page request; after initRequestParam only order_cursor_id changes,
     * so each page keeps the same customer, tab and overdue filter.
     */
    private var requestParam : SalesDebtDetailBean.RequestParam = SalesDebtDetailBean.RequestParam()
    private var isShowFooter : Boolean = true

    /**
     * Holds qr_accounts from the latest full response and is passed as a serializable extra to the
     * pay screen.
     */
    private var qsCounts : SaleOrderEntry.QRAccounts = SaleOrderEntry.QRAccounts()


    /**
     * 全选标示
     */
    private var isSelectAll: Boolean = true

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_debt_order_list
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this,ContextCompat.getColor(mContext,R.color.dsc_main_bg_color),false)


        tv_top_bar.setTitle("超期欠款订单列表")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.replaceMoreIcon(R.mipmap.ic_customer_360)   //替换更多选项图标
        tv_top_bar.setMoreIconPadding(6)  //设置右侧图标内边距
        tv_top_bar.showMoreImg(object : TopView.OnMoreClickListener{
            override fun clickMore(view: View) {
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ANALYSE")
                    .withString("monthly",monthly)
                    .withString("monthlyStr",monthly)
                    .withString("customer_num",customer_num)
                    .navigation(mContext)
            }
        })
        recyclerview_list.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        adapter = SaleDebtOrderAdapter()
        recyclerview_list.adapter = adapter

        // Tapping the check area flips that row's isSelect in place and redraws the whole list;
        // any other child view opens the order detail for that row's order_num.
        adapter?.setOnItemChildClickListener {
                _, view, position ->

            when(view.id){
                R.id.layout_checked->{
                    adapter?.data?.get(position)?.isSelect  = !adapter?.data?.get(position)?.isSelect!!
                    adapter?.notifyDataSetChanged()
                }
                else->{
                    ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL")
                        .withString("order_num", adapter?.data?.get(position)?.order_num)
                        .navigation(mContext)
                }
            }

        }

        // Keeps the footer in step with the selection: the select-all box mirrors
        // adapter.isSelectAll and the total shows totalAmount after "¥". With 3 rows selected the
        // button reads "批量支付(3笔)", and with 0 it shows the plain label.
        adapter?.let {
            it.setOnCheckListener {
                cb_checked_03.isChecked = adapter?.isSelectAll!!
                total_amount.text = "¥" + adapter?.totalAmount

                val count = adapter?.selectCount!!
                if(count > 0)
                    btn_pay.text = "批量支付($count" + "笔)"
                else
                    btn_pay.text = "批量支付"
            }
        }


        // isShowFooter starts as true, so the footer is shown.
        if(isShowFooter){
            layout_footer.visibility = View.VISIBLE
        }else{
            layout_footer.visibility = View.GONE
        }

        //初始化参数
        initRequestParam()

        refreshLayout.setEnableAutoLoadMore(true)//开启自动加载功能
        // Both the activity's cursor and the request's cursor are cleared, so a refresh fetches
        // from the first page.
        refreshLayout.setOnRefreshListener {order_cursor_id = ""; requestParam.order_cursor_id = ""; startLoadData() }
        refreshLayout.setOnLoadMoreListener {
            // With no cursor, no request is sent and the layout is only marked as having no more
            // data. Otherwise the cursor is copied into the request, which is sent with loading
            // shown and flagged as load-more.
            if(order_cursor_id == null || order_cursor_id!!.isEmpty()){
                refreshLayout?.setNoMoreData(true)
            }else{
                requestParam.order_cursor_id = order_cursor_id
                startLoadData(true,true)
            }

        }
        refreshLayout.autoRefresh()
    }

    /**
     * Must run before autoRefresh, because it copies the autowired customer_num and from_tab into
     * the request and fixes overdue_flag to "Y".
     */
    private fun initRequestParam(){
        requestParam.customer_num = customer_num
        requestParam.overdue_flag = "Y"
        requestParam.from_tab = from_tab
        requestParam.order_cursor_id = order_cursor_id

    }

    /**
     * isLoad only controls the loading indicator, and isLoadMore is passed through to the
     * presenter; a refresh sends neither.
     */
    private fun startLoadData(isLoad: Boolean = false, isLoadMore: Boolean = false){

        if (isLoad)
            showLoading()

        mPresenter?.requestSalesDebtDetail(requestParam,isLoadMore)
    }

    /**
     * Stores the next cursor and appends any rows. An empty page, or a page without a cursor, ends
     * paging with no-more-data; otherwise finishLoadMore lets another page be requested.
     */
    override fun onSalesDebtDetailMoreResponse(entry: SalesDebtDetailBean.SalesDebtDetailResponse?) {
        order_cursor_id   = entry?.order_cursor_id

        var itemCounts = entry?.data_list?.size?:0
        if(itemCounts>0){
            adapter?.addData(entry!!.data_list)

            if(TextUtils.isEmpty(order_cursor_id)){
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }else{
                refreshLayout?.finishLoadMore()
            }

        }else{
            refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }


    /**
     * A null or empty value means there is no further page.
     */
    private var order_cursor_id:String? = ""
    /**
     * 返回数据
     */
    override fun onSalesDebtDetailResponse(entry: SalesDebtDetailBean.SalesDebtDetailResponse?) {
        // The refresh is finished and no-more is reset before the null check, so the spinner stops
        // even when entry is null.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        refreshLayout?.setNoMoreData(false)

        if (entry == null){
            return;
        }

        // qr_accounts and enable_part_pay are taken only from full responses, never from load-more
        // pages.
        qsCounts?.qr_accounts = entry!!.qr_accounts
        order_cursor_id  = entry?.order_cursor_id
        enable_part_pay = entry!!.enable_part_pay

        if(order_cursor_id == null || order_cursor_id!!.isEmpty()){
            refreshLayout?.setNoMoreData(true)
        }else{
            refreshLayout?.setNoMoreData(false)
        }
        // The empty message shows when data_list is null or has zero rows.
        if (entry?.data_list == null || entry?.data_list!!.size == 0){
            no_data_msg.visibility =View.VISIBLE
        }else{
            no_data_msg.visibility =View.GONE
        }

        itemList  =  entry?.data_list //item对象
        // setNewData replaces every row, dropping any pages that were appended before.
        adapter?.setNewData(entry?.data_list)


    }


    private var enable_part_pay:String?  = "N"

    /**
     * 交互响应部分
     */
    @OnClick(R.id.btn_pay, R.id.btn_checked)
    fun onClickViews(v: View) {

        when (v.id) {

            //支付
            R.id.btn_pay ->{

                // Pay only proceeds when the adapter's total parses to a positive amount; for
                // example "0.00" shows the error message instead.
                if(BigDecimal(adapter?.totalAmount).compareTo(BigDecimal.ZERO) > 0){

                    if(adapter?.selectCount!! > 1 || enable_part_pay == null){
                    }

                    // Sends the selected orders' ids and numbers; the result arrives in
                    // onOrderPrePayEntryResp.
                    mPresenter?.requestPreOrderPayEntry(
                        adapter?.orderIds, adapter?.orderNums
                    )

                }else{
                    showErrrMsg("亲，批量支付的合计金额必须大于零")
                }

            }
            // Selects every row if the box is unchecked, otherwise clears them all, and then flips
            // the box.
            R.id.btn_checked ->{

                if(!cb_checked_03.isChecked){
                    adapter?.selectAll()
                }else{
                    adapter?.cancelAll()
                }

                cb_checked_03.isChecked = !cb_checked_03.isChecked
            }
        }
    }

    override fun onOrderPrePayEntryResp(entry: OrderPayEntry?) {

        // A null entry does nothing. The pay screen gets the selected ids, the online pay flag and
        // the customer name from the adapter, the amount and part-pay flag from the entry, the
        // entry itself, and the saved qr accounts.
        if(entry == null) return
        //批量支付
        ARouter.getInstance().build("/app/ACTIVITY_DSR_ORDER_PAY").
            withString("order_id",adapter?.orderIds)
            .withString("online_pay_flag",adapter?.getOnlinePayFlag())
            .withString("req_amount",entry!!.req_amount)
            .withSerializable("qr_accounts",qsCounts)
            .withString("enable_part_pay",entry?.enable_part_pay)
            .withObject("prePayEntry",entry)
            .withString("customer_name",adapter?.checkedCustomerName)
            .navigation(mContext)


    }

    /**
     * 订阅支付成功后更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderPaySuccess) {

        // The list is emptied first so orders that are now paid disappear, and then it is reloaded
        // with the loading indicator shown.
        adapter?.setNewData(null)
        adapter?.notifyDataSetChanged()

        //全选标示
        isSelectAll = false

        startLoadData(true)
    }

}
