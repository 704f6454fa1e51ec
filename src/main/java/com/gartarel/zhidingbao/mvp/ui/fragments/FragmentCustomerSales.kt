/*
 * Shows one of three customer sales views, picked by type, in a single RecyclerView whose adapter
 * is shared by all three. Loading waits until initData has finished setting up and the fragment is
 * visible. The presenter's callbacks then build a fresh row list for that type and hand it to the
 * adapter. When the user picks a date inside a row, the adapter listener asks for new data again.
 * The reply replaces just that one row in the matching list instead of reloading the whole page.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.CustomerSalesItem
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOrderItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerSynthesizeBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.CustomerInfoTargetAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

class FragmentCustomerSales : BaseFragment<SalePresenter>(), SaleContract.View {

    /**
     * Rows for type 1 and for type 2 date reloads: a sales-collect summary, then stock detail.
     * Either row may be missing, so the list holds 0 to 2 rows; null means no response has arrived
     * yet.
     */
    private var salesData:MutableList<CustomerSalesItem>? = null

    private var drpSalesData:MutableList<CustomerSalesItem>? = null

    private var amountSalesData:MutableList<CustomerSalesItem>? = null

    private var mAdapter:CustomerInfoTargetAdapter? = null

    /**
     * Only 1, 2 and 3 load anything; any other value leaves the list empty.
     */
    private var type:Int = 0

    private var customer_num:String? = null

    companion object {
        fun newInstance(type:Int,customer_num:String?):FragmentCustomerSales{
            var f = FragmentCustomerSales().apply {
                this.type = type
                this.customer_num = customer_num
            }
            return f
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSaleComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this)
    }

    /**
     * Stays false until initData has built the adapter, so visibility changes that come earlier do
     * not start a load.
     */
    private var isRequest = false
    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview).run {
            mAdapter = CustomerInfoTargetAdapter(mContext)
            adapter = mAdapter
        }
        // The adapter reports the chosen item and its row type. Type 2 asks again for stock detail
        // and type 3 for receivable detail; any other type, or a missing customer number, sends
        // nothing.
        mAdapter?.onItemDateListener = { item ,type->
            when(type){
                2,       //进销存
                -> {
                    customer_num?.let {
                        mPresenter?.requestCustomerOrderItemList(item,it)

                    }

                }
                3,    //应收明细 查询
                -> {
                    customer_num?.let {
                        mPresenter?.requestSaleCustomerAnalysis(item,it,"RECEIVABLE_DETAIL")

                    }
                }

            }
        }
        // Set last. If the tab is already visible, the first load starts here.
        isRequest= true
        // Covers the case where the fragment was already visible before its view was ready, since
        // the setUserVisibleHint call that came earlier was ignored.
        if (userVisibleHint){
            startLoadData()
        }
    }

    override fun onCustomerOrderItemListResp(entry: CustomerOrderItemBean.ResponseResult?) {
        entry?.also {
            // A null list, or one with 0 or more than 2 rows, drops the response. With 2 rows, row
            // 1 is replaced in place.
            if (salesData!=null&&salesData?.size==2){
                salesData!![1] = CustomerSalesItem(CustomerSalesItem.STOCK_DETAIL,CustomerSalesItem.TargetType.STOCK_DETAIL,it)
                mAdapter?.notifyItemChanged(1)
            }else if (salesData!=null&&salesData?.size==1){
                if (salesData?.get(0)!!.itemType==CustomerSalesItem.STOCK_DETAIL){
                    salesData!![0] = CustomerSalesItem(CustomerSalesItem.STOCK_DETAIL,CustomerSalesItem.TargetType.STOCK_DETAIL,it)
                    mAdapter?.notifyItemChanged(0)
                }else{
                    // Example: the list is [SALE_TARGET], so the stock row is appended as row 1,
                    // making two rows, and the whole list is refreshed.
                    salesData?.add(CustomerSalesItem(CustomerSalesItem.STOCK_DETAIL,CustomerSalesItem.TargetType.STOCK_DETAIL,it))
                    mAdapter?.notifyDataSetChanged()
                }
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_sales
    }

    override fun setData(data: Any?) {

    }

    /**
     * Each time the fragment becomes visible after setup, it tries a load; startLoadData skips
     * types whose list is already filled.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isRequest&&isVisibleToUser){
            startLoadData()
        }
    }

    private fun startLoadData(){
        // Every request uses the current month string. A list stays null until its response
        // arrives, so the fragment becoming visible again before then sends the request again.
        when(type){
            1->{
                customer_num?.let {
                    if (salesData==null){
                        mPresenter?.requestCustomerSalesData(DatePickerUtil.getCurrentMouthStr(),it)
                    }
                }

            }
            2->{
                customer_num?.let {
                    if (drpSalesData==null){
                        mPresenter?.requestCustomerSynthesize(DatePickerUtil.getCurrentMouthStr(),it,"ITEMS_COLLECT")

                    }
                }

            }
            3->{
                customer_num?.let {
                    if (amountSalesData==null){
                        mPresenter?.requestCustomerAmount(DatePickerUtil.getCurrentMouthStr(),it)

                    }
                }

            }
            else->{

            }
        }
    }

    /**
     * Builds salesData from scratch. If a map key is missing, that row is skipped; a value of the
     * wrong type makes the cast throw. Example: only order_item_list is present, so the list is
     * [STOCK_DETAIL], which later stock reloads replace at index 0.
     */
    override fun onCustomerOrderOrSynthesizeResp(entry: Map<String,Any>?){
        entry?.let {
            salesData = mutableListOf()
            val mSynthesize = it["sales_collect"] as CustomerSynthesizeBean?
            val mOrderList = it["order_item_list"] as CustomerOrderItemBean.ResponseResult?
            mSynthesize?.let {
                salesData?.add(CustomerSalesItem(CustomerSalesItem.SALE_TARGET,CustomerSalesItem.TargetType.SALE_TARGET,mSynthesize))
            }
            mOrderList?.let {
                salesData?.add(CustomerSalesItem(CustomerSalesItem.STOCK_DETAIL,CustomerSalesItem.TargetType.STOCK_DETAIL,mOrderList))
            }
            mAdapter?.setNewData(salesData)



        }

    }

    /**
     * The bean is tagged "items_collect" before it is wrapped, and the adapter gets a one-row
     * list; options is not read.
     */
    override fun onCustomerSynthesizeResp(entry: CustomerSynthesizeBean?,options:String?) {
        entry?.let {
            drpSalesData = mutableListOf()
            it.type="items_collect"
            drpSalesData?.add(CustomerSalesItem(CustomerSalesItem.SALE_TARGET,CustomerSalesItem.TargetType.SALE_TARGET,it))

            mAdapter?.setNewData(drpSalesData)
        }
    }

    /**
     * Rows are the amount summary first, then receivable detail, with missing keys skipped. This
     * order fixes the indexes that onSaleCustomerAnalysisResponse replaces.
     */
    override fun onCustomerAmountReceivableResp(entry:Map<String,Any>?){
        entry?.let {
            amountSalesData = mutableListOf()

            val mAmountCollect = it["amount_collect"] as CustomerSynthesizeBean?
            val mAmountDetail = it["receivable_detail"] as SaleCustomerBean.ReceivableDetailBean?
            mAmountCollect?.let {
                amountSalesData?.add(CustomerSalesItem(CustomerSalesItem.SALE_TARGET,CustomerSalesItem.TargetType.SALE_TARGET,mAmountCollect))

            }
            mAmountDetail?.let {
                amountSalesData?.add(CustomerSalesItem(CustomerSalesItem.DEALINGS_DETAIL,CustomerSalesItem.TargetType.DEALINGS_DETAIL,mAmountDetail))

            }
            mAdapter?.setNewData(amountSalesData)


        }
    }

    /**
     * Follows the same size rules as the stock reload, but works on amountSalesData and uses the
     * response's receivable_detail. A null or empty list drops the result.
     */
    override fun onSaleCustomerAnalysisResponse(entry: SaleCustomerBean.ResponseResult?) {
            entry?.also {
                if ((amountSalesData?.size?:0)==2){
                    amountSalesData?.set(1, CustomerSalesItem(CustomerSalesItem.DEALINGS_DETAIL, CustomerSalesItem.TargetType.DEALINGS_DETAIL, it.receivable_detail))

                    mAdapter?.notifyItemChanged(1)


                }else if ((amountSalesData?.size?:0)==1){
                    // A single DEALINGS_DETAIL row is replaced; a single summary row gets the
                    // detail appended as row 1.
                    if (amountSalesData?.get(0)!!.itemType==CustomerSalesItem.DEALINGS_DETAIL){
                        amountSalesData?.set(0, CustomerSalesItem(CustomerSalesItem.DEALINGS_DETAIL, CustomerSalesItem.TargetType.DEALINGS_DETAIL,  it.receivable_detail))
                        mAdapter?.notifyItemChanged(0)
                    }else {
                        amountSalesData?.add(CustomerSalesItem(CustomerSalesItem.DEALINGS_DETAIL, CustomerSalesItem.TargetType.DEALINGS_DETAIL, it.receivable_detail))

                        mAdapter?.notifyDataSetChanged()
                    }
                }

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
     * Shows the message in an error dialog on the UI thread. Nothing appears if the fragment is
     * detached from its activity.
     */
    override fun showErrrMsg(msg:String?){
        activity?.runOnUiThread({
            DialogHelper.showErrorDialog(activity, "提示",msg,{
                dialog, which ->
            })

        })
    }
}
