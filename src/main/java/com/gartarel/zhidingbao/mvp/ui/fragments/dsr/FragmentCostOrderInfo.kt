/*
 * Fills the header fields of a cost bill from a CustapDetailBean.MainBean handed in through
 * setData. It keeps that bean so that tv_copy can later put its auto_bill_num on the clipboard.
 * layout_switch shows or hides layout_more. There is no presenter work and initData does nothing,
 * so all content comes from setData.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.OnClick
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapDetailBean
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.AppUtils

/**
 * The header of a cost bill: number, date and status always, the rest behind layout_switch;
 * tv_copy copies the bill number.
 */
class FragmentCostOrderInfo : BaseFragment<EmptyPresenter>() {

    private var bean: CustapDetailBean.MainBean? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {}

    override fun getLayoutId(): Int = R.layout.frg_cost_order_info

    override fun initData(savedInstanceState: Bundle?) {}

    /** A null value or another type leaves the fields as they are. */
    override fun setData(data: Any?) {
        // The safe cast returns early on null or a wrong type, so bean keeps its earlier value.
        val main = data as? CustapDetailBean.MainBean ?: return
        bean = main
        fun text(id: Int, value: String?) {
            // A null value is shown as an empty string. requireView throws if the view does not
            // exist yet, so this must run after the view is created.
            requireView().findViewById<TextView>(id).text = value ?: ""
        }
        text(R.id.tv_auto_bill_num, main.auto_bill_num)
        text(R.id.tv_bill_date, main.bill_date)
        text(R.id.tv_status, main.status)
        // Number and name are joined by two spaces, and a missing part becomes empty. For example,
        // number "C01" with a null name shows "C01  ".
        text(R.id.tv_customer, "${main.customer_num ?: ""}  ${main.customer_name ?: ""}")
        text(R.id.tv_orgn, "${main.orgn_num ?: ""}  ${main.orgn_name ?: ""}")
        text(R.id.tv_bc, "${main.bc_num ?: ""}  ${main.bc_name ?: ""}")
        text(R.id.tv_ap_type, main.ap_type)
        text(R.id.tv_settlement_method, main.settlement_method)
        text(R.id.tv_settlement_method2, main.settlement_method2)
        text(R.id.tv_ap_flag, main.ap_flag)
        text(R.id.tv_comments, main.comments)
    }

    @OnClick(R.id.layout_switch, R.id.tv_copy)
    fun onClickViews(v: View) {
        when (v.id) {
            // Only VISIBLE counts as shown, so GONE or INVISIBLE both switch to VISIBLE.
            R.id.layout_switch -> requireView().findViewById<View>(R.id.layout_more).run {
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            // Before setData, or when the bill number is null, the click copies nothing.
            R.id.tv_copy -> bean?.auto_bill_num?.let { AppUtils.clipboardString(mContext, it) }
        }
    }
}
