/*
 * Shows a business summary for a chosen year and links from it to several detail screens. At start
 * it sets up the status bar and header, then asks the presenter for the current year's order data,
 * and onBussinessOrderResp writes the reply into the summary text views. The year and month
 * dialogs are built on first use and then reused. Their listeners store the choice in year or
 * month, relabel the picker and request the data again. Every other tap opens a detail screen
 * through ARouter, passing the current year and month as int extras where the route uses them.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.listener.IOnDateChangeListener
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.BussinessOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.BussinessChooseMonthDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.BussinessChooseYearDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.TextUtils

class ActivityBussinessAnalysis : ActivityBase<UserPresenter>(), UserContract.View {
    /**
     * Selected year. initData sets it to the current year and the year dialog replaces it. 0 means
     * no year is chosen and shows the "年份" label. It is sent to the presenter and to most detail
     * routes.
     */
    private var year = 0
    /**
     * Selected month. It starts at 0 and changes only through the month dialog. 0 shows the "月份"
     * label. It is sent as the "month" extra on most routes.
     */
    private var month = 0
    /**
     * Created by bussinessChooseYearDialog() on first use and kept afterwards, so its listener is
     * attached only once.
     */
    private var bussinessChooseYearDialog: BussinessChooseYearDialog? = null
    private var bussinessChooseMonthDialog: BussinessChooseMonthDialog? = null

    /**
     * Injection fills mPresenter. It must happen before initData, because the code reads
     * mPresenter with !! and would throw if it were still null.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * Returns a layout resource id, not a view.
     */
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_mall_bussiness_analysis

    override fun initData(savedInstanceState: Bundle?) {


        StatusBarUtil.setTranslucentStatus(this)
        // With the status bar translucent, the content starts under it. The title bar gets a top
        // margin equal to the status bar height so it is not covered.
        StatusBarUtil.addMarginTopEqualStatusBarHeight(findViewById<RelativeLayout>(R.id.rl_title_bar))

        // Header background extends under the translucent status bar
        val params = findViewById<ImageView>(R.id.iv_top_bg).layoutParams as RelativeLayout.LayoutParams
        // The height is 220 converted by getDp() plus the status bar height. The image keeps its
        // 220 visible below the part hidden behind the status bar.
        params.height = 220.getDp()+StatusBarUtil.getStatusBarHeight()
        // The changed params are assigned back to the view so the new height takes effect.
        findViewById<ImageView>(R.id.iv_top_bg).layoutParams = params



        // The first request uses the current year, and a year y is shown as "y年". The month stays
        // 0 until the user picks one.
        year = TextUtils.getCurrentYear()
        mPresenter!!.requestBussinessOrder(year)
        findViewById<TextView>(R.id.tv_year).text = year.toString() + "年"
    }

    override fun getActivity(): Activity {
        return this
    }

    @OnClick(R.id.img_esc
        , R.id.ll_year
        , R.id.ll_bussi_1
        , R.id.ll_bussi_2
        , R.id.ll_bussi_3
        , R.id.ll_bussi_4
        , R.id.ll_bussi_5
        , R.id.ll_bussi_6
        , R.id.ll_bussi_7
        , R.id.ll_bussi_8
        , R.id.ll_bussi_yd
        , R.id.ll_bussi_jd
        , R.id.ll_bussi_nd
        , R.id.ll_month)
    /**
     * Dispatches by view id. The two picker rows open dialogs, img_esc closes the screen and the
     * rest start detail screens.
     */
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.img_esc -> {
                this.finish()
            }
            R.id.ll_month -> {
                // setData runs before show so the dialog opens on the current selection.
                bussinessChooseMonthDialog().setData(month)
                bussinessChooseMonthDialog().show()
            }
            R.id.ll_year -> {
                bussinessChooseYearDialog().setData(year)
                bussinessChooseYearDialog().show()
            }
            // This path is the @Route of ActivityBussinessPurchaseRank. There, randType 1 loads
            // the goods purchase ranking and 2 loads the profit ranking.
            R.id.ll_bussi_1 -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK")
                    .withInt("randType", 1)
                    .withInt("year", year)
                    .withInt("month", month)
                    .navigation(mContext)
            }
            R.id.ll_bussi_2 -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK")
                    .withInt("randType", 2)
                    .withInt("year", year)
                    .withInt("month", month)
                    .navigation(mContext)
            }
            // ll_bussi_3 to ll_bussi_5 share the PURCHASERANK3 route and differ only in randType
            // 1, 2 or 3.
            R.id.ll_bussi_3 -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK3")
                    .withInt("randType", 1)
                    .withInt("year", year)
                    .withInt("month", month)
                    .navigation(mContext)
            }
            R.id.ll_bussi_4 -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK3")
                    .withInt("randType", 2)
                    .withInt("year", year)
                    .withInt("month", month)
                    .navigation(mContext)
            }
            R.id.ll_bussi_5 -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK3")
                    .withInt("randType", 3)
                    .withInt("year", year)
                    .withInt("month", month)
                    .navigation(mContext)
            }
            // These routes take only year and month, with no randType.
            R.id.ll_bussi_6 -> {

                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK6")
                    .withInt("year", year)
                    .withInt("month", month)
                    .navigation(mContext)
            }
            R.id.ll_bussi_7 -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK7")
                    .withInt("year", year)
                    .withInt("month", month)
                    .navigation(mContext)
            }
            // This route is opened with no extras.
            R.id.ll_bussi_8 -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK8")
                    .navigation(mContext)
            }

            // The three area rows share the QUARTER route and differ only in areaType: 0 for yd, 1
            // for jd and 2 for nd.
            R.id.ll_bussi_yd -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_QUARTER")
                    .withInt("year", year)
                    .withInt("month", month)
                    .withInt("areaType", 0)
                    .navigation(mContext)
            }
            R.id.ll_bussi_jd -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_QUARTER")
                    .withInt("year", year)
                    .withInt("month", month)
                    .withInt("areaType", 1)
                    .navigation(mContext)
            }
            R.id.ll_bussi_nd -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_QUARTER")
                    .withInt("year", year)
                    .withInt("month", month)
                    .withInt("areaType", 2)
                    .navigation(mContext)
            }
        }
    }

    /**
     * Presenter callback with the order summary. Amount and profit go through the ",##0.00"
     * pattern; read as a DecimalFormat pattern, 1234.5 becomes "1,234.50". The other fields are
     * assigned as text without changes.
     */
    override fun onBussinessOrderResp(entry: BussinessOrderEntry) {
        findViewById<TextView>(R.id.tv_count)
            .text = TextUtils.format(",##0.00").format(entry.amount)
        findViewById<TextView>(R.id.tv_sku).text = entry.sku_count
        findViewById<TextView>(R.id.tv_order_num).text = entry.order_count
        findViewById<TextView>(R.id.tv_order_distance).text = entry.order_interval_days
        findViewById<TextView>(R.id.tv_order_total)
            .text = TextUtils.format(",##0.00").format(entry.profit)
    }



    /**
     * Builds the year dialog lazily. Its listener reacts only to onYearChange, and onMonthChange
     * is left empty.
     */
    private fun bussinessChooseYearDialog(): BussinessChooseYearDialog {
        if (bussinessChooseYearDialog == null) {
            bussinessChooseYearDialog = BussinessChooseYearDialog(mContext)

            bussinessChooseYearDialog!!
                .setiOnDateChangeListener(object : IOnDateChangeListener {


                override fun onYearChange(y: Int) {
                    year = y
                    // A year of 0 shows the "年份" placeholder, but the request below is still sent
                    // with 0.
                    if (year == 0) {
                        findViewById<TextView>(R.id.tv_year).text = "年份"
                    } else {
                        findViewById<TextView>(R.id.tv_year).text = year.toString() + "年"
                    }

                    // Each year change fetches the summary again for the new year.
                    mPresenter!!.requestBussinessOrder(year)
                }

                override fun onMonthChange(year: Int) {

                }
            })
        }
        return bussinessChooseYearDialog!!
    }

    /**
     * Builds the month dialog lazily. Its listener reacts only to onMonthChange.
     */
    private fun bussinessChooseMonthDialog(): BussinessChooseMonthDialog {
        if (bussinessChooseMonthDialog == null) {
            bussinessChooseMonthDialog = BussinessChooseMonthDialog(mContext)

            bussinessChooseMonthDialog!!
                .setiOnDateChangeListener(object : IOnDateChangeListener {
                override fun onYearChange(y: Int) {

                }

                override fun onMonthChange(m: Int) {
                    month = m
                    if (month == 0) {
                        findViewById<TextView>(R.id.tv_month).text = "月份"
                    } else {
                        findViewById<TextView>(R.id.tv_month).text = month.toString() + "月"
                    }

                    // The request takes only year. A month change updates the label and the month
                    // extra sent to detail screens, and it repeats the fetch for the same year.
                    mPresenter!!.requestBussinessOrder(year)
                }
            })
        }
        return bussinessChooseMonthDialog!!
    }



    /**
     * showLoading and hideLoading only delegate to ActivityBase.
     */
    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Wrapped in runOnUiThread so the dialog is shown on the main thread whichever thread calls
     * this. The button listener does nothing, so the button only dismisses the dialog.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示", msg
                , DialogInterface.OnClickListener { dialog, which -> })
        }
    }
}
