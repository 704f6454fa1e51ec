/*
 * A filter screen for undelivered orders. The user picks a departure-date range, types customer,
 * order and dispatch numbers, or fills a number by scanning a code from the top bar. requestParam
 * must be injected before initData runs, because initPageView copies it into the fields. On
 * confirm, the field values are written back into that same requestParam object, posted as an
 * EventDeliveryUpdate on EventBus, and the screen finishes. The date label and the day count are
 * linked only through the parallel lists daysList and daysCode.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventDeliveryUpdate
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcBean
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderScan
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.TopView

import kotlinx.android.synthetic.main.act_delivery_pc_filter.*

import org.greenrobot.eventbus.EventBus

class ActivityDeliveryPcFilter : ActivityBase<DMPresenter>(), DMContract.View {
    /**
     * Dagger builds DMPresenter with this activity as its view and injects it into this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDMComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun getActivity(): Activity? = this

    override fun initView(savedInstanceState: Bundle?): Int =
        R.layout.act_delivery_pc_filter

    @OnClick(
        R.id.ll_fache_date, R.id.btn_reset, R.id.btn_confirm
    )
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.ll_fache_date -> {
                // The dialog is created once and reused. The label the user picks goes into
                // tv_fache_date, and confirm reads it back from there.
                if (daysDialog == null) {
                    daysDialog = SelectorSingleDialog(mContext)
                    daysDialog!!.setTitle("请选择发车日期")
                        .setOptionItems(daysList)
                        .setOnChooseListener(object : SelectorSingleDialog.OnChooseListener {
                            override fun onChoose(item: String, position: Int) {
                                tv_fache_date.text = item
                            }
                        })
                }
                daysDialog?.show()
            }
            R.id.btn_reset -> {
                // Reset changes only the on-screen fields. requestParam is untouched until
                // confirm. "3天内" is index 1 of daysList, so confirming right after a reset sets
                // days to 3.
                tv_fache_date.text = "3天内"
                et_custom_num.setText("")
                et_order_num.setText("")
                et_send_car_num.setText("")
            }
            R.id.btn_confirm -> {
                // The label is mapped back to a day count by its position. For example, "7天内" is
                // index 2, and daysCode[2] is 7.
                val dex = daysList.indexOf(tv_fache_date.text)
                // Labels such as "全部" set from the incoming days are not selectable options
                if (dex >= 0) {
                    requestParam?.days = daysCode[dex]
                }
                // If requestParam is null, every assignment is skipped and the event carries null.
                requestParam?.order_num = et_order_num.text.toString().trim()
                requestParam?.pc_num = et_send_car_num.text.toString().trim()
                requestParam?.customer_q = et_custom_num.text.toString().trim()
                EventBus.getDefault().post(EventDeliveryUpdate(requestParam))
                //activity关闭
                finish()
            }
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the scan screen's result.
         */
        const val REQUEST_CODE_SCAN_RESULT = 3
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        tv_top_bar!!.setTitle("未送达订单筛选")
        tv_top_bar!!.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar!!.replaceMoreIcon(R.mipmap.icon_saoyisao)
        tv_top_bar!!.setMoreIconPadding(10)
        tv_top_bar!!.showMoreImg(object : TopView.OnMoreClickListener {
            override fun clickMore(it: View?) {
                // Asks for the camera and storage permissions. The scan screen opens only once
                // they are granted. If mPresenter is null, the click does nothing.
                mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                    override fun onGrant() {
                        val intent = Intent(mContext, ActivityOrderScan::class.java)
                        startActivityForResult(intent, REQUEST_CODE_SCAN_RESULT)
                    }

                    override fun onDeny() {
                        DMG.show(getString(R.string.message_permission_error))
                    }
                }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE")
            }
        })
        initPageView()
    }

    private fun initPageView() {
        // With no parameters, every field keeps the value set by the layout.
        if (requestParam == null) {
            return
        }
        val days = requestParam?.days
        // Day counts 0, 15 and 90 get labels that are not in daysList, so confirm leaves days
        // unchanged. For example, days 15 shows "15天内", indexOf returns -1, and days stays 15. Any
        // other day count leaves the label as laid out.
        when {
            days == 0 -> {
                tv_fache_date.text = "全部"
            }
            days == 1 -> {
                tv_fache_date.text = "当天内"
            }
            days == 3 -> {
                tv_fache_date.text = "3天内"
            }
            days == 7 -> {
                tv_fache_date.text = "7天内"
            }
            days == 15 -> {
                tv_fache_date.text = "15天内"
            }
            days == 31 -> {
                tv_fache_date.text = "1个月内"
            }
            days == 90 -> {
                tv_fache_date.text = "3个月内"
            }
            days == 180 -> {
                tv_fache_date.text = "6个月内"
            }
        }
        // A null or empty value is shown as an empty field.
        et_custom_num.setText(if (requestParam?.customer_q.isNullOrEmpty()) "" else requestParam?.customer_q)
        et_order_num.setText(if (requestParam?.order_num.isNullOrEmpty()) "" else requestParam?.order_num)
        et_send_car_num.setText(if (requestParam?.pc_num.isNullOrEmpty()) "" else requestParam?.pc_num)
    }

    /**
     * A plain public field, so the injector can assign substitute.requestParam directly.
     */
    @JvmField
    var requestParam: DeliveryPcBean.RequestParam? = null
    private var daysDialog: SelectorSingleDialog? = null
    /**
     * daysList and daysCode must stay the same length and order. Entry i of one matches entry i of
     * the other.
     */
    private val daysList = arrayListOf("当天内", "3天内", "7天内", "1个月内", "6个月内")
    private val daysCode = arrayListOf(1, 3, 7, 31, 180)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SCAN_RESULT -> {
                    // Reads the scanned text from the "result_string" extra.
                    val result = data!!.getStringExtra("result_string")
                    if (!TextUtils.isEmpty(result)) {
                        // The prefix, matched case-sensitively, decides which field gets the
                        // scanned text. "PC…" goes to the dispatch number and "XH…" goes to the
                        // order number. Anything else shows an error dialog, and an empty result
                        // is ignored.
                        if (result.startsWith("PC", false)) {
                            et_send_car_num.setText(result)
                        } else if (result.startsWith("XH", false)) {
                            et_order_num.setText(result)
                        } else {
                            showErrrMsg("亲，请扫描正确的单号")
                        }
                    }
                }
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Posts the dialog to the UI thread, so a caller on another thread can use it. The title is
     * empty and the button listener does nothing.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which ->
                })
            }
        })
    }

    /**
     * The same as showErrrMsg, but it shows the normal single-button dialog.
     */
    override fun showNomalMsg(msg: String?) {
        runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showSingleNomalDialog(
                    mContext,
                    "",
                    msg,
                    DialogInterface.OnClickListener { dialog, which ->
                    }
                )
            }
        })
    }
}
