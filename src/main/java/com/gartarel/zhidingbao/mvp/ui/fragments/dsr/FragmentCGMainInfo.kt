/*
 * Shows the header fields of one order from a SalesOrderBean in the text views of
 * frg_dsr_cg_main_info, and reports presenter messages in dialogs. DaggerDSRComponent injects a
 * DSRPresenter with this fragment as its view. The host passes the order through setData and the
 * source order number through setSourceOrderNum. Both use view!!, so they must run after the
 * fragment's view exists. A normal message dialog calls frgFinishListener when its button is
 * pressed, so the host can close the screen; clicking the error dialog does nothing more.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDOrderDetail
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

class FragmentCGMainInfo : BaseFragment<DSRPresenter>(), DSRContract.View {

    private var activity: ActivityDOrderDetail? = null
    private var bean: SalesOrderBean? = null
    /**
     * Invoked from the normal message dialog's button in showNomalMsg; while null, pressing the
     * button only dismisses the dialog.
     */
    private var frgFinishListener: (() -> Unit)? = null
    private var buyItemList: List<SalesOrderBean.BuyItemBean>? = null

    /**
     * Builds the DSR component with the app component and this view, then injects the presenter;
     * this must happen before the presenter is used.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_dsr_cg_main_info
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    fun setActivity(activity: ActivityDOrderDetail) {
        this.activity = activity
    }

    fun setFrgFinishListener(frgFinishListener: () -> Unit) {
        this.frgFinishListener = frgFinishListener
    }

    /**
     * A null number is shown as an empty string instead of the text null.
     */
    fun setSourceOrderNum(source_order_num: String?) {
        view!!.findViewById<TextView>(R.id.iv_pre_order_num)?.text = source_order_num ?: ""
    }

    /**
     * Null data is ignored and the old text stays; any other value must be a SalesOrderBean or the
     * cast throws. The order is also kept in bean.
     */
    override fun setData(data: Any?) {
        if (data != null) {
            val bean = data as SalesOrderBean
            this.bean = bean
            view!!.findViewById<TextView>(R.id.tv_auto_bill_num)?.text = bean.order_num//订单编号
            view!!.findViewById<TextView>(R.id.iv_custom_bill_num)?.text = bean.custom_bill_num//销售订单号
            view!!.findViewById<TextView>(R.id.tv_status_name)?.text = bean.status_name//状态
            // Code and name are joined with two spaces, for example a code and a name shown side
            // by side in one field.
            view!!.findViewById<TextView>(R.id.iv_vendor_num_name)?.text = bean.vendor_num + "  " + bean.vendor_name//供应商
            view!!.findViewById<TextView>(R.id.iv_factory_num_name)?.text = bean.goods_factory_num + "  " + bean.goods_factory_desc//采购组织
            view!!.findViewById<TextView>(R.id.iv_warehouse_num_name)?.text = bean.warehouse_num + "  " + bean.warehouse_name//仓库
            view!!.findViewById<TextView>(R.id.iv_arrival_date)?.text = "${bean.arrival_date}"//送达日期
            view!!.findViewById<TextView>(R.id.tv_case_quantity)?.text = "${bean.case_quantity}"//箱数
            view!!.findViewById<TextView>(R.id.tv_piece_quantity)?.text = "${bean.piece_quantity}"//件数
            view!!.findViewById<TextView>(R.id.tv_creation_date)?.text = "${bean.creation_date}"//订单日期
            // The Elvis fallback makes a missing remark show blank; the receiving location below
            // is handled the same way.
            view!!.findViewById<TextView>(R.id.tv_comments)?.text = "${bean.comments ?: ""}"//备注
            view!!.findViewById<TextView>(R.id.tv_ship_to_location)?.text = "${bean.ship_to_location ?: ""}"//收货地点
        }
    }

    /**
     * Expects a SalesOrderBean.ResponseResult and keeps only its buy_item_list; no view is updated
     * here.
     */
    fun setReturnData(data: Any?) {
        if (data != null) {
            val bean = data as SalesOrderBean.ResponseResult
            buyItemList = bean.buy_item_list

        }
    }

    /**
     * Takes a phone number; the host sets it through the setter below.
     */
    private var callSalesrepListener: ((phone: String) -> Unit)? = null

    fun setCallSalesrepListener(callSalesrepListener: (phone: String) -> Unit) {
        this.callSalesrepListener = callSalesrepListener
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * The error dialog has an empty title, and its click handler does nothing beyond closing.
     */
    override fun showErrrMsg(msg: String) {
        DialogHelper.showErrorDialog(mContext, "", msg) { _, _ -> }
    }

    override fun showNomalMsg(msg: String) {
        DialogHelper.showSingleNomalDialog(mContext, "", msg) { dialog, _ ->
            frgFinishListener?.invoke()
        }
    }
}
