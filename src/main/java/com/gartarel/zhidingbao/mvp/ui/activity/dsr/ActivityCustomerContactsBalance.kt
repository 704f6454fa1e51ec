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
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReceivableBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.ContactsBalanceAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

//客户往来余额
class ActivityCustomerContactsBalance : ActivityBase<DSRPresenter>(), DSRContract.View {

    @JvmField
    var requestParam: ReceivableBean.RequestParam? = null

    private val adapter = ContactsBalanceAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_customer_contacts_balance

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        findViewById<TopView>(R.id.tv_top_bar).run {
            setTitle("客户往来")
            setTitleBarBg(R.color.dsc_main_bg_color)
        }
        findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@ActivityCustomerContactsBalance.adapter
        }
        // The detail screen gets the same dates and date type, narrowed to the tapped customer.
        adapter.setOnItemChildClickListener { _, _, position ->
            val param = ReceivableBean.RequestParam().apply {
                date_start = requestParam?.date_start
                date_end = requestParam?.date_end
                date_type = requestParam?.date_type
                customer_num = adapter.data[position].customer_num
                options = "RECEIVABLE_DETAIL"
            }
            ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_CONTACTS").withObject("requestParam", param).navigation(mContext)
        }
        mPresenter?.requestReceivableList(requestParam)
    }

    override fun onReceivableListResp(entry: ReceivableBean.ResponseResult?) {
        adapter.setNewData(entry?.receivable_cust?.data_list)
    }

    override fun getActivity(): Activity = this

    override fun showErrrMsg(msg: String?) {
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }
}
