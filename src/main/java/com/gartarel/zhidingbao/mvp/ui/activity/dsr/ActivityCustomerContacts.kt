/*
 * Shows a customer's receivable bills in one flat list. initData sets up the list and sends the
 * routed requestParam to the presenter. onReceivableListResp flattens the monthly groups into rows
 * for the adapter, and showErrrMsg reports failures in a dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReceivableBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.ContactsAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

//客户往来明细
class ActivityCustomerContacts : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Passed to the presenter unchanged, so if the extra could not be decoded, null is sent.
     */
    @JvmField
    var requestParam: ReceivableBean.RequestParam? = null

    private val adapter = ContactsAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_customer_contacts

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        findViewById<TopView>(R.id.tv_top_bar).run {
            setTitle("往来明细")
            setTitleBarBg(R.color.dsc_main_bg_color)
        }
        findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@ActivityCustomerContacts.adapter
        }
        mPresenter?.requestReceivableList(requestParam)
    }

    /**
     * The bills come grouped by month; the first bill of each group carries the month as its
     * group_name, which the adapter shows as a header.
     */
    override fun onReceivableListResp(entry: ReceivableBean.ResponseResult?) {
        // Rebuilt on every response, so earlier rows never carry over.
        val items = ArrayList<ReceivableBean.ReceivableDetailItem>()
        // Groups are walked in order and bills in order within each group. For example, two groups
        // holding 2 and 1 bills give 3 rows, with group_name set on rows 0 and 2.
        entry?.receivable_detail?.data_list?.forEach { group ->
            group.bill_list?.forEachIndexed { i, item ->
                item.group_name = if (i == 0) group.bill_date else null
                // The rows are the response's own objects, whose group_name was just changed in
                // place.
                items.add(item)
            }
        }
        // The whole list is replaced, so an empty or missing response shows an empty list.
        adapter.setNewData(items)
    }

    override fun getActivity(): Activity = this

    override fun showErrrMsg(msg: String?) {
        // runOnUiThread allows this to be called from a background thread.
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }
}
