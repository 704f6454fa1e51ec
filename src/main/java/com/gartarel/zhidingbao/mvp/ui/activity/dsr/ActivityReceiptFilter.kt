/*
 * Edits a due-days filter and a single route, starting from the route_id, due_days_remaining and
 * title extras. initData fills the text box and asks the presenter for routes. onSaleRouteListResp
 * marks the route whose id equals route_id and shows the list. Clear empties both inputs. Confirm
 * returns the trimmed text and the first checked route's id.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import butterknife.OnClick
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRRouteEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleRouteListAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

/**
 * 待收款客户筛选: days to the due date and one route; confirm answers result 1001 with both.
 */
class ActivityReceiptFilter : ActivityBase<DSRPresenter>(), DSRContract.View {

    @JvmField
    var route_id: String? = null

    @JvmField
    var due_days_remaining: String? = null

    @JvmField
    var title: String? = null

    private val adapter = SaleRouteListAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_receipt_filter

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        findViewById<TopView>(R.id.tv_top_bar).run {
            setTitle(title ?: "筛选")
            setTitleBarBg(R.color.dsc_main_bg_color)
        }
        findViewById<EditText>(R.id.et_due_days).setText(due_days_remaining ?: "")
        findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = this@ActivityReceiptFilter.adapter
        }
        // Each tap goes to setCheckedItem; keeping the choice to one route is left to the adapter.
        adapter.setOnItemChildClickListener { _, _, position -> adapter.setCheckedItem(position) }
        mPresenter?.requestSaleRouteList()
    }

    override fun onSaleRouteListResp(entry: DSRRouteEntry.DSRRouteResponse?) {
        // Every row's isCheck is overwritten, so only rows whose route_id equals the one passed in
        // start checked.
        entry?.route_list?.forEach { it.isCheck = it.route_id == route_id }
        adapter.setNewData(entry?.route_list)
    }

    @OnClick(R.id.btn_clear, R.id.btn_confirm)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_clear -> {
                findViewById<EditText>(R.id.et_due_days).setText("")
                adapter.setAllUnChecked()
            }
            R.id.btn_confirm -> {
                val intent = Intent()
                    .putExtra("due_days_remaining", findViewById<EditText>(R.id.et_due_days).text.toString().trim())
                    .putExtra("route_id", adapter.data.firstOrNull { it.isCheck }?.route_id ?: "")
                setResult(1001, intent)
                finish()
            }
        }
    }

    override fun getActivity(): Activity = this

    override fun showErrrMsg(msg: String?) {
        // runOnUiThread puts the dialog on the main thread whichever thread calls this. The dialog
        // gets an empty title and a button that does nothing beyond closing it.
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }
}
