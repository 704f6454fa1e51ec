/*
 * Searches the goods a customer bought and lets one be picked for return. One RequestParam holds
 * the customer, the date range and the search text: setDateRange and search each write their part
 * into it, and then the presenter is asked for the list, which comes back through
 * onSaleItemListResponse into the adapter. A tapped row travels on to the next screen as a
 * Serializable extra.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.RefundSearchAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.DateRangeSelectorDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import java.util.Calendar

/**
 * 退货商品查询: the goods the customer bought in a date range (the last three months at first);
 * a row opens the return quantity for that sale.
 */
class ActivityRefundSearch : ActivityBase<DSRPresenter>(), DSRContract.View {

    @JvmField
    var customer_num: String? = null

    private val adapter = RefundSearchAdapter()
    /**
     * Reused for every request, so the customer and dates set once stay in place while only the
     * search text is refreshed.
     */
    private val requestParam = RefundItemBean.RequestParam()
    /**
     * Built on the first tap of the date button and then kept, so its confirm callback is attached
     * only once.
     */
    private var dateRangeDialog: DateRangeSelectorDialog? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_refund_search

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        findViewById<TopView>(R.id.tv_top_bar).run {
            setTitle("选择退货商品")
            setTitleBarBg(R.color.dsc_main_bg_color)
        }
        findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@ActivityRefundSearch.adapter
        }
        // The row's RefundItemBean goes under "itemData", the key the ActivityRefundItemConfirm
        // injector reads back.
        adapter.setOnItemChildClickListener { _, _, position ->
            ARouter.getInstance().build("/app/ACTIVITY_RETURN_ITEM_CONFIRM").withSerializable("itemData", adapter.data[position]).navigation(mContext)
        }
        val calendar = Calendar.getInstance()
        // Calendar clamps the day when the month three back is shorter, so a start taken on the
        // 31st lands on that month's last day.
        calendar.add(Calendar.MONTH, -3)
        setDateRange(DatePickerUtil.formatDayStr(calendar.time), DatePickerUtil.getCurrentDateStr())
        requestParam.customer_num = customer_num
        search()
    }

    private fun setDateRange(start: String?, end: String?) {
        requestParam.date_start = start
        requestParam.date_end = end
        findViewById<TextView>(R.id.btn_selector).text = "$start ~ $end"
    }

    private fun search() {
        // The text box is read again at every search, so a new date range also applies whatever
        // text is typed; blank input becomes an empty string.
        requestParam.item_q = findViewById<EditText>(R.id.et_search).text.toString().trim()
        mPresenter?.requestSaleItemList(requestParam)
    }

    @OnClick(R.id.btn_search, R.id.btn_selector)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_search -> search()
            R.id.btn_selector -> {
                if (dateRangeDialog == null) {
                    dateRangeDialog = DateRangeSelectorDialog(mContext)
                    dateRangeDialog?.confirmCallBack = { start, end ->
                        setDateRange(start, end)
                        search()
                    }
                }
                dateRangeDialog?.show()
            }
        }
    }

    override fun onSaleItemListResponse(entry: RefundItemBean.ResponseResult?) {
        // BaseQuickAdapter replaces a null list with an empty one, so a response without data_list
        // clears the rows.
        adapter.setNewData(entry?.data_list)
    }

    override fun getActivity(): Activity = this

    override fun showErrrMsg(msg: String?) {
        // Posting to the UI thread lets the presenter report errors from any thread.
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }
}
