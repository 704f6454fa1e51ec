package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDOrderDetail
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_dsr_xd_main_info.*

class FragmentXDMainInfo : BaseFragment<DSRPresenter>(), DSRContract.View {
    private lateinit var activity: ActivityDOrderDetail
    private var bean: SalesOrderBean? = null
    private var buyItemList: List<SalesOrderBean.BuyItemBean>? = null
    private var frgFinishListener: (() -> Unit)? = null
    private var callSalesrepListener: ((String) -> Unit)? = null
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int = R.layout.frg_dsr_xd_main_info

    override fun initData(savedInstanceState: Bundle?) {
        layout_center.setShowPriceInfo {
            // bean may still be null here if setData has not run yet.
            DialogHelper.showPriceInfoDialog(mContext, bean)
        }
        // Opens the customer detail page only when the order has a customer number
        layout_top.setCustomerClickListener {
            bean?.takeIf { !it.customer_num.isNullOrEmpty() }?.let {
                ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_DETAIL")
                        .withString("customer_num", it.customer_num)
                        .navigation(mContext)
            }
        }
        // Passes the string from the top layout to the listener. It does nothing until
        // setCallSalesrepListener is called.
        layout_top.setCallSalesrepListener {
            callSalesrepListener?.invoke(it)
        }
    }

    fun setActivity(activity: ActivityDOrderDetail) {
        this.activity = activity
    }

    fun setFrgFinishListener(frgFinishListener: () -> Unit) {
        this.frgFinishListener = frgFinishListener
    }

    // Null is ignored and the last order stays shown. Any other type throws ClassCastException.
    // The stored bean feeds the price dialog and the customer click.
    override fun setData(data: Any?) {
        if (data != null) {
            data as SalesOrderBean
            bean = data
            layout_top.setData(data)
            layout_center.setData(data)
            layout_bottom.setData(data)
        }

    }

    // Only buy_item_list is kept from the response. Null input leaves the previous list untouched.
    fun setReturnData(data: Any?) {
        if (data != null) {
            data as SalesOrderBean.ResponseResult
            buyItemList = data.buy_item_list
        }

    }

    fun setCallSalesrepListener(callSalesrepListener: (String) -> Unit) {
        this.callSalesrepListener = callSalesrepListener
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
        DialogHelper.showErrorDialog(mContext, "", msg) { _, _ -> }

    }

    // Confirming a normal message runs the finish listener, while the error dialog's callback does
    // nothing.
    override fun showNomalMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(mContext, "", msg) { _, _ ->
            frgFinishListener?.invoke()
        }
    }

}
