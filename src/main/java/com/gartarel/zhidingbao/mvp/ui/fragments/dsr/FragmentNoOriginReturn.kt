/*
 * Shows the items queued for a return without an original order, and edits the shared refund
 * parameter that DsrManager holds. On resume, loadData copies that parameter's customer fields and
 * item list into the adapter. changePageData then redraws the total and the submit count, and an
 * optional callback from setInitEditStatus runs last. Any selection change, whether from an
 * adapter row or the select-all checkbox, writes the adapter's list back to DsrManager. Delete
 * edits the shared list and reloads the screen. Submit sends selected items with a positive
 * quantity to a confirm screen.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityReturnApply
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SaleItemAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DsrManager
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

import java.io.Serializable
import java.math.BigDecimal
import java.util.function.Predicate

class FragmentNoOriginReturn : BaseFragment<DSRPresenter>(), DSRContract.View {

    private var activity: ActivityReturnApply? = null
    private var adapter: SaleItemAdapter? = null
    /**
     * Owned by this fragment and used only as the payload for the confirm screen. It is separate
     * from DsrManager's shared parameter, and only its item_list is filled here.
     */
    private val submitParam: RefundItemBean.SubmitParam = RefundItemBean.SubmitParam()
    /**
     * Runs at the end of every onResume, after the data is reloaded, so the host can reapply its
     * edit mode to the refreshed views.
     */
    private var initEditStatus: (() -> Unit)? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
            .view(this)
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    /**
     * The stored activity receives the submit navigation's result, under request code 100. If this
     * is never called, that navigation is given null.
     */
    fun setActivity(activity: ActivityReturnApply) {
        this.activity = activity
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_not_origin_return
    }

    /**
     * The adapter's selection callback keeps three things in step on each tap: the select-all
     * checkbox mirrors isAll(), the totals are redrawn, and the shared parameter takes the
     * adapter's current list.
     */
    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(
            LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false
            )
        )
        this.adapter = SaleItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
        if (adapter != null) {
            adapter!!.setSelectOption {
                requireView().findViewById<CheckBox>(R.id.cb_checked_02).setChecked(adapter?.isAll()!!)
                changePageData()
                updateRefundSubmitParam()
            }
        }
    }

    /**
     * Edit mode hides the total and submit and shows delete; leaving it does the reverse. Because
     * it uses requireView, it must only be called once the view exists.
     */
    fun setEditHandler(isEdit: Boolean) {
        if (isEdit) {
            requireView().findViewById<LinearLayout>(R.id.layout_total).setVisibility(View.GONE)
            requireView().findViewById<Button>(R.id.btn_submit).setVisibility(View.GONE)
            requireView().findViewById<Button>(R.id.btn_delete).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_total).setVisibility(View.VISIBLE)
            requireView().findViewById<Button>(R.id.btn_submit).setVisibility(View.VISIBLE)
            requireView().findViewById<Button>(R.id.btn_delete).setVisibility(View.GONE)
        }
    }

    /**
     * Does nothing when DsrManager holds no parameter. Otherwise it replaces that parameter's
     * item_list with the adapter's data and passes it back through updateRefundSubmitParam.
     */
    private fun updateRefundSubmitParam() {
        val submitParam: RefundItemBean.SubmitParam =
            DsrManager.instance?.refundSubmitParam ?: return
        submitParam.item_list = adapter?.data
        DsrManager.instance?.updateRefundSubmitParam(submitParam)
    }

    override fun setData(data: Any?) {
    }

    @OnClick(
        R.id.btn_confirm,
        R.id.btn_delete,
        R.id.btn_submit,
        R.id.cb_checked_02
    )
    fun onClickViews(v: View) {
        when (v.id) {
            // Sends the customer number as it is shown, trimmed, to the search screen. It is an
            // empty string when loadData found no customer.
            R.id.btn_confirm -> ARouter.getInstance().build(
                "/app/ACTIVITY_RETURN_SEARCH"
            )
                .withString(
                    "customer_num", requireView().findViewById<TextView>(R.id.tv_customer_num).text
                        .toString().trim()
                )
                .navigation(mContext)
            // Nothing happens if there is no shared parameter or its list is empty. With
            // select-all checked, the whole shared parameter is set to null, so loadData also
            // hides the customer row. Otherwise only items with is_select are removed, in place.
            // In both cases loadData redraws from the shared state.
            R.id.btn_delete -> {
                val param: RefundItemBean.SubmitParam =
                    DsrManager.instance?.refundSubmitParam ?: return
                if (param.item_list == null || param.item_list.size == 0) {
                    return
                }
                if (requireView().findViewById<CheckBox>(R.id.cb_checked_02).isChecked) {
                    DsrManager.instance?.updateRefundSubmitParam(null)
                } else {
                    for (i in param.item_list.indices) {
                    }
                    param.item_list.removeIf(Predicate { obj: RefundItemBean.SubmitItemBean -> obj.is_select })
                    DsrManager.instance?.updateRefundSubmitParam(param)
                }
                loadData()
            }
            // An item is sent only if it is selected and its quantity parses to more than zero;
            // for example, a checked item with quantity "0" is skipped. quantity must be a numeric
            // string for BigDecimal. Each distinct orgn_num is kept once, in first-seen order, and
            // joined with commas, e.g. "A,B". If no item qualifies, no navigation happens.
            R.id.btn_submit -> {
                val submitLists = ArrayList<RefundItemBean.SubmitItemBean>()
                val orgn_nums = ArrayList<String>()
                for (bean in adapter?.data!!) {
                    if (bean.is_select && BigDecimal(bean.quantity).compareTo(BigDecimal.ZERO) > 0) {
                        submitLists.add(bean)
                        if (!orgn_nums.contains(bean.orgn_num)) {
                            orgn_nums.add(bean.orgn_num)
                        }
                    }
                }
                if (submitLists.size > 0) {
                    submitParam.item_list = submitLists
                    ARouter.getInstance().build(
                        "/app/ACTIVITY_RETURN_CONFIRM"
                    )
                        .withSerializable("submitParam", submitParam as Serializable)
                        .withString("orgn_num", orgn_nums.joinToString(","))
                        .navigation(activity, 100)
                }
            }
            // The checkbox's new checked state decides whether every adapter row is selected or
            // cleared. The shared parameter is updated before the totals are redrawn.
            R.id.cb_checked_02 -> {
                if (requireView().findViewById<CheckBox>(R.id.cb_checked_02).isChecked) {
                    adapter?.selectAll()
                } else {
                    adapter?.cancelAll()
                }
                updateRefundSubmitParam()
                changePageData()
            }
        }
    }

    /**
     * When the adapter's total is above zero, it is shown as "¥-" plus the total, e.g. "¥-12.50".
     * Zero or a negative total shows "¥0.00". The submit label adds the selected count, e.g. three
     * selected rows give "提交(3)".
     */
    private fun changePageData() {
        val mount = adapter?.getTotalPrice()
        val selectSize = adapter?.checkData?.size
        if (BigDecimal(mount).compareTo(BigDecimal.ZERO) > 0) {
            requireView().findViewById<TextView>(R.id.total_amount).text = "¥-$mount"
        } else {
            requireView().findViewById<TextView>(R.id.total_amount).text = "¥0.00"
        }
        if (selectSize!! > 0) {
            requireView().findViewById<Button>(R.id.btn_submit).text = "提交($selectSize)"
        } else {
            requireView().findViewById<Button>(R.id.btn_submit).text = "提交"
        }
    }

    fun setInitEditStatus(initEditStatus: () -> Unit) {
        this.initEditStatus = initEditStatus
    }

    /**
     * Order matters here. loadData refills the adapter first so that changePageData counts the new
     * rows, and the edit-status callback runs last on the refreshed views.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        changePageData()
        if (initEditStatus != null) {
            initEditStatus!!.invoke()
        }
    }

    /**
     * With no shared parameter, the screen is reset: customer row hidden, texts cleared, list
     * emptied, select-all unchecked, totals redrawn. It then hides the loading indicator and
     * returns early. showLoading is paired with hideLoading on both paths.
     */
    private fun loadData() {
        showLoading()
        val submitParam: RefundItemBean.SubmitParam =
            DsrManager.instance?.refundSubmitParam ?: run {
                //没有选择商品
                requireView().findViewById<LinearLayout>(R.id.layout_customer).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tv_customer_num).text = ""
                requireView().findViewById<TextView>(R.id.tv_customer_name).text = ""
                adapter?.setNewData(null)
                requireView().findViewById<CheckBox>(R.id.cb_checked_02).isChecked = false
                changePageData()
                hideLoading()
                return
            }
        val data: List<RefundItemBean.SubmitItemBean>? = submitParam.item_list
        // The customer row is shown only when customer_num is non-empty. Its name text comes from
        // customer_name as is.
        if (submitParam.customer_num.isNullOrEmpty()) {
            //没有选择客户
            requireView().findViewById<LinearLayout>(R.id.layout_customer).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_customer_num).text = ""
            requireView().findViewById<TextView>(R.id.tv_customer_name).text = ""
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_customer).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_customer_num).text =
                submitParam.customer_num
            requireView().findViewById<TextView>(R.id.tv_customer_name).text =
                submitParam.customer_name
        }
        // When item_list is null, the adapter keeps its previous rows and the select-all state is
        // left unchanged.
        if (data != null) {
            adapter?.setNewData(data)
            requireView().findViewById<CheckBox>(R.id.cb_checked_02).isChecked = adapter?.isAll()!!
        }
        hideLoading()
    }

    /**
     * These overrides only delegate to BaseFragment.
     */
    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }
}
