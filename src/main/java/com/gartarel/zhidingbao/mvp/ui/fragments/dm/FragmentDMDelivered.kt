/*
 * A search form for delivered orders that gathers a date range, order status, payment status,
 * customer text, dispatch number and order number, then navigates to the
 * "/app/ACTIVITY_DELIVERED_ORDER_LIST" route with them. Each of the three status pickers is a
 * single-choice dialog that only writes the chosen label into a TextView. On search, each label is
 * turned back into a request code by its position in a paired label/code list, and everything is
 * copied into one request object handed to the router. The scan button asks the presenter for
 * camera and storage permissions, starts a scan activity, and the returned text fills the dispatch
 * or order number field depending on its prefix.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderScan
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.utils.DMG

class FragmentDMDelivered : BaseFragment<DMPresenter>(), DMContract.View {
    /**
     * Each dialog is built on its first tap and kept, so its options and listener are attached
     * only once and later taps just show it again.
     */
    private var daysDialog: SelectorSingleDialog? = null
    private var orderStatusDialog: SelectorSingleDialog? = null
    private var payStatusDialog: SelectorSingleDialog? = null

    /**
     * daysList and daysCode are parallel: the label at index i maps to the code at index i. For
     * example, "7天内" at index 3 gives 7. Both lists must keep the same length and order.
     */
    private val daysList = arrayListOf("全部", "当天内", "3天内", "7天内", "15天内", "1个月内", "3个月内", "6个月内")
    private val daysCode = arrayListOf(0, 1, 3, 7, 15, 31, 90, 180)

    /**
     * The last label, "全部", maps to an empty code, which is also what an unselected field sends.
     */
    private val orderStatusList = arrayListOf("审批完成", "已记账", "全部")
    private val orderStatusCode = arrayListOf("APPROVED", "CHECK", "")

    /**
     * Payment labels map by position to "Y", "N", "P" and, for the last label, an empty code.
     */
    private val payStatusList = arrayListOf("已支付", "未支付", "部分支付", "全部")
    private val payStatusCode = arrayListOf("Y", "N", "P","")
    /**
     * A single request object is reused across searches. The six fields set in the search branch
     * are overwritten on every search before navigation.
     */
    private var requestParam = DeliveredBean.RequestParam()

    /**
     * Dagger injection supplies mPresenter, which the scan branch uses to check permissions.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDMComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun setData(data: Any?) { }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun getLayoutId() = R.layout.frg_dm_delivered

    @OnClick(
        R.id.btn_search,
        R.id.iv_scan,
        R.id.ll_fache_date,
        R.id.ll_order_status,
        R.id.ll_pay_status
    )
    /**
     * Reads views through requireView(), so it must only run while the fragment's view exists.
     */
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_search -> {
                var tv_fache_date = requireView().findViewById<TextView>(R.id.tv_fache_date)
                var fache_date = tv_fache_date.text.toString().trim()
                // When no date has been chosen, days defaults to 1, the same code the second label
                // would give.
                if (fache_date.isEmpty()) {
                    requestParam.days = 1
                } else {
                    // The lookup is by the label's text. For example, "3天内" is found at index 2,
                    // so days becomes 3.
                    requestParam.days = daysCode[daysList.indexOf(fache_date)]
                }
                var tv_order_status = requireView().findViewById<TextView>(R.id.tv_order_status)
                var order_status = tv_order_status.text.toString().trim()
                if (order_status.isEmpty()) {
                    requestParam.order_status = ""
                } else {
                    requestParam.order_status = orderStatusCode[orderStatusList.indexOf(order_status)]
                }

                var tv_pay_status = requireView().findViewById<TextView>(R.id.tv_pay_status)
                var pay_status = tv_pay_status.text.toString().trim()
                if (pay_status.isEmpty()) {
                    requestParam.status_pay = ""
                } else {
                    requestParam.status_pay= payStatusCode[payStatusList.indexOf(pay_status)]
                }

                var et_custom_num = requireView().findViewById<EditText>(R.id.et_custom_num)
                var custom_num = et_custom_num.text.toString().trim()
                requestParam.customer_name = custom_num

                var et_send_car_num = requireView().findViewById<EditText>(R.id.et_send_car_num)
                var send_car_num = et_send_car_num.text.toString().trim()
                requestParam.pc_num = send_car_num

                var et_order_num = requireView().findViewById<EditText>(R.id.et_order_num)
                var order_num = et_order_num.text.toString().trim()
                requestParam.order_num = order_num

                // The filled request object is passed to the route under the key "requestParam".
                ARouter.getInstance().build("/app/ACTIVITY_DELIVERED_ORDER_LIST")
                    .withObject("requestParam", requestParam)
                    .navigation(mContext)
            }
            R.id.iv_scan -> {
                // The listed permissions are requested together. onGrant opens the scanner with
                // REQUEST_CODE_SCAN_RESULT, and the scanned text comes back in onActivityResult.
                mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                    override fun onGrant() {
                        val intent = Intent(mContext, ActivityOrderScan::class.java)
                        startActivityForResult(intent, REQUEST_CODE_SCAN_RESULT)
                    }

                    override fun onDeny() {
                        DMG.show(getString(R.string.message_permission_error))
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            R.id.ll_fache_date -> {
                if (null == daysDialog) {
                    daysDialog = SelectorSingleDialog(mContext)
                    // The choose listener only copies the chosen label into tv_fache_date. The
                    // code is not resolved until search is pressed.
                    daysDialog!!.setTitle("请选择订单日期")
                        .setOptionItems(daysList)
                        .setOnChooseListener(object : SelectorSingleDialog.OnChooseListener {
                            override fun onChoose(s: String, position: Int) {
                                var tv_fache_date = requireView().findViewById<TextView>(R.id.tv_fache_date)
                                tv_fache_date.setText(s)
                            }

                        })
                }
                daysDialog?.show()
            }

            R.id.ll_order_status -> {
                if (null == orderStatusDialog) {
                    orderStatusDialog = SelectorSingleDialog(mContext)
                    orderStatusDialog!!.setTitle("请选择订单状态")
                        .setOptionItems(orderStatusList)
                        .setOnChooseListener(object : SelectorSingleDialog.OnChooseListener {
                            // As with the date picker, only the label is stored here, and it is
                            // mapped through orderStatusCode at search time.
                            override fun onChoose(s: String, position: Int) {
                                var tv_order_status = requireView().findViewById<TextView>(R.id.tv_order_status)
                                tv_order_status.setText(s)
                            }
                        })
                }
                orderStatusDialog?.show()
            }

            R.id.ll_pay_status -> {
                if (null == payStatusDialog) {
                    payStatusDialog = SelectorSingleDialog(mContext)
                    payStatusDialog!!.setTitle("请选择支付状态")
                        .setOptionItems(payStatusList)
                        .setOnChooseListener(object : SelectorSingleDialog.OnChooseListener {
                            // Stores the payment label for the later lookup in payStatusCode.
                            override fun onChoose(s: String, position: Int) {
                                var tv_pay_status = requireView().findViewById<TextView>(R.id.tv_pay_status)
                                tv_pay_status.setText(s)
                            }

                        })
                }
                payStatusDialog?.show()
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carrying this fragment's scan request code is handled. Any
        // other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN_RESULT) {
            val stringExtra = data!!.getStringExtra("result_string")
            // An empty or missing scan string is dropped without a message.
            if (!TextUtils.isEmpty(stringExtra)) {
                 // The prefix decides the target field: "PC" text goes to the dispatch number
                 // field, "XH" text goes to the order number field, and any other text opens an
                 // error dialog.
                 if (stringExtra.startsWith("PC")) {
                    requireView().findViewById<EditText>(R.id.et_send_car_num).setText(stringExtra)
                } else if (stringExtra.startsWith("XH")) {
                    requireView().findViewById<EditText>(R.id.et_order_num).setText(stringExtra)
                } else {
                    showErrrMsg("亲，请扫描正确的单号")
                }
            }
        }
    }

    override fun showErrrMsg(msg: String?) {
        // Shows the message in an error dialog with an empty title. Its button callback does
        // nothing beyond the dialog's own handling.
        DialogHelper.showErrorDialog(mContext, "",msg){ dialog,which ->

        }
    }

    /**
     * Delegates to the base class unchanged.
     */
    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * 显示加载进度条框
     */
    override fun showLoading() {
        // Delegates to the base class to show the loading indicator.
        super.showLoading()
    }

    /**
     * 隐藏加载进度条框
     */
    override fun hideLoading() {
        // Delegates to the base class to hide the loading indicator.
        super.hideLoading()
    }

    companion object {
        /**
         * Passed to startActivityForResult and compared in onActivityResult, so both sides must
         * use this same value.
         */
        const val REQUEST_CODE_SCAN_RESULT = 3
    }
}
