/*
 * Lists the bills behind a customer's cost summary. The requestParam field is set from the intent
 * by ActivityCustomerCostBillList$$ARouter$$Autowired and passed unchanged to the presenter. The
 * presenter answers through onCustapCollectResponse, which replaces the list. Tapping a child view
 * of a row opens the cost detail screen with that row's ap_header_id.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapCollectBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CostByBillAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

//客户费用单据
class ActivityCustomerCostBillList : ActivityBase<DSRPresenter>(), DSRContract.View {

    @JvmField
    var requestParam: CustapCollectBean.RequestParam? = null

    private val adapter = CostByBillAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_customer_contacts

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        findViewById<TopView>(R.id.tv_top_bar).run {
            setTitle("客户费用单据")
            setTitleBarBg(R.color.dsc_main_bg_color)
        }
        findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@ActivityCustomerCostBillList.adapter
        }
        // Fires only for child views that the adapter registers for clicks; position indexes
        // adapter.data, which is the list last set in onCustapCollectResponse.
        adapter.setOnItemChildClickListener { _, _, position ->
            ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_COST_DETAIL")
                .withString("ap_header_id", adapter.data[position].ap_header_id)
                .navigation(mContext)
        }
        mPresenter?.requestCustapCollect(requestParam)
    }

    override fun onCustapCollectResponse(entry: CustapCollectBean.ResponseResult?) {
        // A null response or a null cust_detail_list is passed straight to setNewData, which
        // replaces whatever was shown.
        adapter.setNewData(entry?.cust_detail_list)
    }

    override fun getActivity(): Activity = this

    override fun showErrrMsg(msg: String?) {
        // runOnUiThread lets this be called from any thread; the dialog's button listener does
        // nothing.
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }
}
