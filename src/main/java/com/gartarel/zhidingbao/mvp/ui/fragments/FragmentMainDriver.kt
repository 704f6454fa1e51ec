/*
 * Driver-side search screen that collects order filters and opens the driver order list through
 * ARouter. Two OrderChooseConditionDialog instances are built lazily on first tap; each writes the
 * chosen entry back into a field and into the matching TextView label. preparedConfirm later reads
 * those two fields plus three text inputs and routes them as extras. The scan button starts
 * ActivityOrderScan for a result, and a non-empty scanned code opens the same list route with only
 * the order number. Logout goes through the injected SalePresenter, whose onDriverLogout callback
 * routes to login.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.gartarel.zhidingbao.listener.IOnOrderChooseConditionListener
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLogin
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderScan
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager

class FragmentMainDriver : BaseFragment<SalePresenter>(), SaleContract.View {


    /**
     * Current time-range choice, set first by initDefaultCondition and replaced by the time dialog
     * listener; its value becomes the "days" extra.
     */
    private var timeConditionCheckedEntry: OrderSearchConditionEntry? = null
    /**
     * Current delivery-status choice; its value ("Y", "N" or empty) becomes the "delivery_flag"
     * extra.
     */
    private var orderStatuConditionCheckedEntry: OrderSearchConditionEntry? = null
    /**
     * Created once by orderChooseTimeDialog() and then reused, so its data list and listener are
     * attached only once.
     */
    private var orderChooseTimeDialog: OrderChooseConditionDialog? = null
    private var orderChooseStatuDialog: OrderChooseConditionDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_main_driver
    }

    /**
     * Builds the Dagger component with this fragment as the view, which injects mPresenter used by
     * the logout confirmation.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSaleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * The defaults must exist before any confirm, because preparedConfirm dereferences both
     * condition fields with !!.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initDefaultCondition()
    }

    override fun setData(data: Any?) {

    }

    /******
     * 初始默认搜索条件
     */
    private fun initDefaultCondition() {
        // With these defaults, an untouched confirm sends days="3" and delivery_flag="N".
        timeConditionCheckedEntry = OrderSearchConditionEntry("3天内", "3", true)
        orderStatuConditionCheckedEntry = OrderSearchConditionEntry("未送达", "N", true)
    }


    @OnClick(R.id.bt_confirm, R.id.img_esc, R.id.ll_fache_date, R.id.ll_order_statu, R.id.iv_scan)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.bt_confirm -> {
                preparedConfirm()
            }
            R.id.img_esc -> {
                // The positive button only asks the presenter to log out; navigation happens later
                // in onDriverLogout. Null is passed as the second listener.
                DialogHelper.showNomalDialog(mContext, "提示", "亲，您确认要退出登录吗？", DialogInterface.OnClickListener { dialog, which ->
                    mPresenter!!.requestDriverLogout()
                },null)
            }
            R.id.ll_fache_date -> {
                // setData runs before every show, so the dialog opens on the current selection,
                // including the default chosen before the dialog existed.
                orderChooseTimeDialog().setData(timeConditionCheckedEntry)
                orderChooseTimeDialog().show()
            }
            R.id.ll_order_statu -> {
                orderChooseStatuDialog().setData(orderStatuConditionCheckedEntry)
                orderChooseStatuDialog().show()
            }
            R.id.iv_scan -> {
                val intent = Intent(mContext, ActivityOrderScan::class.java)
                startActivityForResult(intent, REQUEST_CODE_SCAN_RESULT)
            }
        }
    }


    //********************************orderChooseTimeDialog******************************************
    private fun orderChooseTimeDialog(): OrderChooseConditionDialog {
        // Lazy creation: the first tap builds and wires the dialog, and later taps reuse the same
        // instance.
        if (orderChooseTimeDialog == null) {
            orderChooseTimeDialog = OrderChooseConditionDialog(mContext)
            orderChooseTimeDialog!!.setAllDatas(getTimeDatas())
            orderChooseTimeDialog!!.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {
                override fun onConditionChange(condition: OrderSearchConditionEntry) {
                    timeConditionCheckedEntry = condition
                    // The label shows the entry key, while the value is what confirm sends;
                    // picking the "7" entry shows its key and later sends days="7".
                    requireView().findViewById<TextView>(R.id.tv_fache_date).text = timeConditionCheckedEntry!!.key
                }

            })
        }
        return orderChooseTimeDialog!!
    }

    /**
     * Each key is a display label and each value is a day count as a string, "0" for the first
     * option; the third argument marks the "3" entry as the pre-checked one.
     */
    private fun getTimeDatas(): List<OrderSearchConditionEntry> {
        val integerList = mutableListOf<OrderSearchConditionEntry>()
        integerList.add(OrderSearchConditionEntry("全部", "0", false))
        integerList.add(OrderSearchConditionEntry("当天内", "1", false))
        integerList.add(OrderSearchConditionEntry("3天内", "3", true))
        integerList.add(OrderSearchConditionEntry("7天内", "7", false))
        integerList.add(OrderSearchConditionEntry("15天内", "15", false))
        integerList.add(OrderSearchConditionEntry("1个月内", "30", false))
        integerList.add(OrderSearchConditionEntry("3个月内", "90", false))
        integerList.add(OrderSearchConditionEntry("6个月内", "180", false))
        return integerList
    }

    //********************************orderChooseStatuDialog******************************************
    private fun orderChooseStatuDialog(): OrderChooseConditionDialog {
        if (orderChooseStatuDialog == null) {
            orderChooseStatuDialog = OrderChooseConditionDialog(mContext)
            orderChooseStatuDialog!!.setAllDatas(getOrderStatuDatas())
            orderChooseStatuDialog!!.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {
                override fun onConditionChange(condition: OrderSearchConditionEntry) {
                    orderStatuConditionCheckedEntry = condition
                    requireView().findViewById<TextView>(R.id.tv_order_statu).text = orderStatuConditionCheckedEntry!!.key
                }

            })
        }
        return orderChooseStatuDialog!!
    }

    /**
     * The first option has an empty value, so choosing it sends delivery_flag as an empty string.
     */
    private fun getOrderStatuDatas(): List<OrderSearchConditionEntry> {
        val integerList = mutableListOf<OrderSearchConditionEntry>()
        integerList.add(OrderSearchConditionEntry("全部", "", true))
        integerList.add(OrderSearchConditionEntry("已送达", "Y", false))
        integerList.add(OrderSearchConditionEntry("未送达", "N", false))
        return integerList
    }


    /**
     * Empty text inputs are still sent, as empty strings after trim, so the list screen always
     * receives all five extras.
     */
    private fun preparedConfirm() {

        val days = timeConditionCheckedEntry!!.value
        val delivery_flag = orderStatuConditionCheckedEntry!!.value
        val customer_name = requireView().findViewById<EditText>(R.id.et_custom_num).text.toString().trim()
        val order_num = requireView().findViewById<EditText>(R.id.et_order_num).text.toString().trim()
        val pc_num = requireView().findViewById<EditText>(R.id.et_send_car_num).text.toString().trim()
        ARouter.getInstance()
                .build("/app/ACTIVITY_URL_SALE_DRIVER_ORDER_LIST")
                .withString("days", days)
                .withString("delivery_flag", delivery_flag)
                .withString("customer_name", customer_name)
                .withString("order_num", order_num)
                .withString("pc_num", pc_num)
                .navigation(mContext)

    }


    /*****
     * 一维码扫描结果
     */

    companion object {
        /**
         * Used both to start the scan activity and to recognise its result in onActivityResult.
         */
        const val REQUEST_CODE_SCAN_RESULT = 3
    }

    /******
     * 扫码订单编号返回结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: cancelled scans and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN_RESULT) {
            // Reached only with RESULT_OK, where the scan activity is expected to return an Intent
            // holding "result_string".
            val kw = data!!.getStringExtra("result_string")
            if (!TextUtils.isEmpty(kw)) {
                // Unlike preparedConfirm, only the scanned number is passed, along with
                // onlySearchOrderNum=true.
                ARouter.getInstance().build("/app/ACTIVITY_URL_SALE_DRIVER_ORDER_LIST")
                        .withString("order_num", kw)
                        .withBoolean("onlySearchOrderNum", true)
                        .navigation(mContext)
            }
        }
    }

    /*****
     * 司机端退出登录回调
     */
    override fun onDriverLogout() {
        // Opens login with a fade transition and isAutoLogin=false, then kills the tracked
        // activities, passing ActivityLogin as the class to keep.
        ARouter.getInstance().build("/app/ACTIVITY_URL_LOGIN").withTransition(android.R.anim.fade_in, android.R.anim.fade_out).withBoolean("isAutoLogin", false).navigation(mContext)
        AppManager.getAppManager().killAll(ActivityLogin::class.java)
    }


    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun showErrrMsg(msg: String?) {
        // Showing the dialog on the UI thread lets presenter errors arrive from any thread; when
        // activity is null the fragment is detached and nothing is shown.
        activity?.runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, which -> })
        }
    }
}
