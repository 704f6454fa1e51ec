/*
 * Shows a business summary for the year, month and area type passed in through the route. The flow
 * is: setupActivityComponent injects the presenter, then initData requests the data and
 * onBussinessTNX writes the result into fixed text views. Failures come back through showErrrMsg
 * as a dialog. initData dereferences mPresenter with !!, so component injection must already have
 * run when initData is called.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.BussinessQuarterEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.TextUtils

class ActivityBussinessQuarter  : ActivityBase<UserPresenter>(), UserContract.View {

    /**
     * Filled from the route extras by ARouter and sent unchanged to the request. It stays 0 when
     * the caller supplies no value, and the same holds for month and areaType.
     */
    @JvmField
    @Autowired
    var year: Int = 0

    @JvmField
    @Autowired
    var month: Int = 0

    @JvmField
    @Autowired
    var areaType:Int = 0

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger user component with this activity as the view and injects it. This is
        // what sets mPresenter for initData.
        DaggerUserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_bussiness_quarter
    }

    override fun initData(savedInstanceState: Bundle?) {
        //沉浸式状态栏
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        // The request is asynchronous. Its result arrives later in onBussinessTNX, or in
        // showErrrMsg on failure.
        mPresenter!!.requestBussinessTXN(year, month,areaType)
    }

    /**
     * Fills a grid with SKU count, amount and profit for three periods (current, prev and prev2)
     * plus a percentage row. Money values use the ',##0.00' pattern, which in DecimalFormat
     * notation groups thousands and keeps two decimals, so 12345.6 reads 12,345.60. sku_count_pct
     * is shown with plain toString and has no pattern.
     */
    override fun onBussinessTNX(entry: BussinessQuarterEntry) {
        val skuCountView = findViewById<TextView?>(R.id.tv_sku_count)
        skuCountView!!.setText(entry!!.sku_count)
        val amountView = findViewById<TextView?>(R.id.tv_amount)
        amountView!!.setText(TextUtils.format(",##0.00").format(entry!!.amount))
        val profitView = findViewById<TextView?>(R.id.tv_profit)
        profitView!!.setText(TextUtils.format(",##0.00").format(entry!!.profit))
        val skuCountPctView = findViewById<TextView?>(R.id.tv_sku_count_pct)
        skuCountPctView!!.setText(entry!!.sku_count_pct.toString())
        val amountPctView = findViewById<TextView?>(R.id.tv_amount_pct)
        amountPctView!!.setText(TextUtils.format(",##0.00").format(entry!!.amount_pct))
        val profitPctView = findViewById<TextView?>(R.id.tv_profit_pct)
        profitPctView!!.setText(TextUtils.format(",##0.00").format(entry!!.profit_pct))
        val skuCountPrevView = findViewById<TextView?>(R.id.tv_sku_count_prev)
        skuCountPrevView!!.setText(entry!!.sku_count_prev)
        val amountPrevView = findViewById<TextView?>(R.id.tv_amount_prev)
        amountPrevView!!.setText(TextUtils.format(",##0.00").format(entry!!.amount_prev))
        val profitPrevView = findViewById<TextView?>(R.id.tv_profit_prev)
        profitPrevView!!.setText(TextUtils.format(",##0.00").format(entry!!.profit_prev))
        val skuCountPrev2View = findViewById<TextView?>(R.id.tv_sku_count_prev2)
        skuCountPrev2View!!.setText(entry!!.sku_count_prev2)
        val amountPrev2View = findViewById<TextView?>(R.id.tv_amount_prev2)
        amountPrev2View!!.setText(TextUtils.format(",##0.00").format(entry!!.amount_prev2))
        val profitPrev2View = findViewById<TextView?>(R.id.tv_profit_prev2)
        profitPrev2View!!.setText(TextUtils.format(",##0.00").format(entry!!.profit_prev2))
    }

    override fun getActivity(): Activity? {

        return this
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * The dialog is posted with runOnUiThread so callers off the main thread can report errors.
     * The empty click listener means the button only closes the dialog.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread(Runnable {
            DialogHelper.showErrorDialog(mContext, "提示", msg,
                DialogInterface.OnClickListener { _, _ ->

                })
        })
    }
}
