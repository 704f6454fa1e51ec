/*
 * A cursor-paged list of receipt orders with status_pod "N", where the user can tick orders and
 * apply for them in one request. newInstance stores the filter values, and initData copies them
 * into requestParam and starts the first load with autoRefresh. DSRPresenter answers first pages
 * through onSalesDebtDetailResponse and later pages through onSalesDebtDetailMoreResponse. Each
 * response saves order_cursor_id for the next page. checkBottomStatu keeps the select-all box, the
 * total and the button label in step with the adapter's selection after every change. A successful
 * apply shows a dialog and reloads from the first page.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOrderPodResponse
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleCollectOrderAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 待领取: the receipt orders whose delivery proof is still to be collected; the selected ones are
 * applied for in one request.
 */
class FragmentReceiptOrderCollectList : BaseFragment<DSRPresenter>(), DSRContract.View {

    private val adapter = SaleCollectOrderAdapter()
    private val requestParam = SalesDebtDetailBean.RequestParam()
    /**
     * Cursor from the latest response; the load-more listener sends it, and null or empty means
     * there is no further page.
     */
    private var order_cursor_id: String? = ""

    /**
     * These four values are read only in initData, so changes made after that do not reach the
     * request.
     */
    var customer_num: String? = ""
    var title: String? = ""
    var from_tab: String? = ""
    var due_days_remaining: String? = ""

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.dsr_receipt_order_pay_list

    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerview_list).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@FragmentReceiptOrderCollectList.adapter
        }
        // A null title is passed to the adapter as an empty string.
        adapter.setType(title ?: "")
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.cb_checked) {
                // Toggles the order's selection in place and redraws only that row.
                adapter.data[position].isSelect = !adapter.data[position].isSelect
                adapter.notifyItemChanged(position)
                // Recomputes the select-all box, total and count after each toggle.
                checkBottomStatu()
            }
        }
        // Tapping elsewhere on the row opens the sale order detail for its order_num.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/app/AC_SALE_ORDER_DETAIL").withString("order_num", adapter.data[position].order_num).navigation(mContext)
        }
        requireView().findViewById<Button>(R.id.btn_pay).text = "申请领取"
        requestParam.customer_num = customer_num
        requestParam.from_tab = from_tab
        requestParam.due_days_remaining = due_days_remaining
        // The status filter is fixed here; only the customer, tab and due-days values come from
        // the caller.
        requestParam.status_pod = "N"
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            setOnRefreshListener {
                // A refresh resets the cursor to "" so the first page is requested and the list
                // replaced.
                requestParam.order_cursor_id = ""
                mPresenter?.requestSalesDebtDetail(requestParam, false)
            }
            setOnLoadMoreListener {
                // Load-more sends the saved cursor and asks the presenter to treat the answer as
                // an appended page.
                requestParam.order_cursor_id = order_cursor_id
                mPresenter?.requestSalesDebtDetail(requestParam, true)
            }
            // The first load runs through the refresh listener above, not as a direct call.
            autoRefresh()
        }
    }

    @OnClick(R.id.cb_checked_01, R.id.btn_pay)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_pay -> {
                val ids = adapter.getOrderIds()
                // With nothing selected it shows a message and sends no request.
                if (ids.isEmpty()) showErrrMsg("亲，请选择要领取的订单") else mPresenter?.requestCustomerOrderPod(ids)
            }
            R.id.cb_checked_01 -> {
                // isChecked is read after the click has changed it, so checking selects every row
                // and unchecking clears them all.
                if (requireView().findViewById<CheckBox>(R.id.cb_checked_01).isChecked) adapter.selectAll() else adapter.cancelAll()
                checkBottomStatu()
            }
        }
    }

    override fun onCustomerOrderPodResp(entry: CustomerOrderPodResponse?) {
        // The dialog's button only closes the dialog. The reload that follows replaces the rows,
        // so the earlier selection is dropped.
        DialogHelper.showSingleNomalDialog(mContext, "", "申请成功", DialogInterface.OnClickListener { _, _ -> })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun onSalesDebtDetailResponse(entry: SalesDebtDetailBean.SalesDebtDetailResponse?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            finishRefresh()
            // An empty or missing cursor marks the list as complete; a non-empty one re-enables
            // load-more.
            setNoMoreData(entry?.order_cursor_id.isNullOrEmpty())
        }
        order_cursor_id = entry?.order_cursor_id
        // The empty-data message shows when the first page is null or empty.
        requireView().findViewById<TextView>(R.id.no_data_msg).visibility =
            if (entry?.data_list.isNullOrEmpty()) View.VISIBLE else View.GONE
        adapter.setNewData(entry?.data_list)
        // Called after the new rows are set, because the replaced rows reset the selection and
        // total.
        checkBottomStatu()
    }

    override fun onSalesDebtDetailMoreResponse(entry: SalesDebtDetailBean.SalesDebtDetailResponse?) {
        order_cursor_id = entry?.order_cursor_id
        // Appended rows are not passed through checkBottomStatu, so the select-all box keeps its
        // earlier state until the next change.
        entry?.data_list?.let { adapter.addData(it) }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            if (order_cursor_id.isNullOrEmpty()) finishLoadMoreWithNoMoreData() else finishLoadMore()
        }
    }

    private fun checkBottomStatu() {
        // An empty list always leaves the select-all box unchecked, even when isSelectAll would
        // report true.
        requireView().findViewById<CheckBox>(R.id.cb_checked_01).isChecked = adapter.data.isNotEmpty() && adapter.isSelectAll()
        requireView().findViewById<TextView>(R.id.total_amount).text = "¥" + adapter.getTotalAmount()
        val selectCount = adapter.getSelectCount()
        // For example, 3 selected orders give "申请领取(3笔)", and none gives the plain label.
        requireView().findViewById<Button>(R.id.btn_pay).text = if (selectCount > 0) "申请领取($selectCount" + "笔)" else "申请领取"
    }

    override fun showErrrMsg(msg: String?) {
        // Uses the nullable view so it is safe to call after the view is gone; stopping both
        // spinners keeps a failed request from leaving them running.
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.run {
            finishRefresh()
            finishLoadMore()
        }
        // The dialog is posted to the UI thread, and nothing is shown when the fragment has no
        // activity.
        activity?.runOnUiThread { DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }) }
    }

    override fun setData(data: Any?) {}

    companion object {
        /**
         * Keeps customer_num, title, from_tab and due_days_remaining on the new fragment for
         * initData to read.
         */
        fun newInstance(isShowFooter: Boolean?, date_start: String?, date_end: String?, customer_num: String?, title: String?,
                        from_tab: String?, monthly: String?, due_days_remaining: String?): FragmentReceiptOrderCollectList {
            val fragment = FragmentReceiptOrderCollectList()
            fragment.customer_num = customer_num
            fragment.title = title
            fragment.from_tab = from_tab
            fragment.due_days_remaining = due_days_remaining
            return fragment
        }
    }
}
