/*
 * Loads one sales order's goods by order_num and lets the rep choose which to return and how many.
 * Each row keeps its own is_select, return_quantity and uom_type, which the child-click and text
 * listeners change in place before redrawing the row; the loaded order is kept for the confirm
 * step. confirm turns the selected rows with a positive quantity into a ReturnItemBean.SubmitData
 * whose price, unit and rate all follow each row's chosen unit, and passes it on together with the
 * order.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.CheckBox
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.ReturnItemAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.view.TopView
import java.io.Serializable
import java.math.BigDecimal

/**
 * 原单退货: the goods of the order, each with the quantity to return in the unit shown; the chosen
 * ones go on to the return confirm screen.
 */
class ActivityReturnDetail : ActivityBase<DSRPresenter>(), DSRContract.View {

    @JvmField
    var order_num: String? = null

    private val adapter = ReturnItemAdapter()
    private var order: SalesOrderBean? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_return_detail

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        findViewById<TopView>(R.id.tv_top_bar).run {
            setTitle("选择退货商品")
            setTitleBarBg(R.color.dsc_main_bg_color)
        }
        findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@ActivityReturnDetail.adapter
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                R.id.layout_check -> item.is_select = !item.is_select
                // The raised count, in base units, may not exceed the bought quantity in base
                // units: with quantity 2, conversion_rate 12 and cases at case_conversion_rate 12,
                // a return of 1 case checks 2 × 12 = 24 ≤ 24 and becomes 2, and the next tap
                // checks 36 > 24 and changes nothing.
                R.id.btn_add -> if (BigDecimal(CalculateUtils.mul1(CalculateUtils.add(item.return_quantity, "1", 2), conversion(item), 2)) <= BigDecimal(CalculateUtils.mul1(item.quantity, item.conversion_rate, 2)))
                    item.return_quantity = CalculateUtils.add(item.return_quantity, "1", 2)
                // Only a count of at least 1 is lowered, so the buttons never take it below zero;
                // a typed 0.5 stays as it is.
                R.id.btn_subtract -> if (BigDecimal(item.return_quantity) >= BigDecimal.ONE)
                    item.return_quantity = CalculateUtils.sub(item.return_quantity, "1", 2)
                R.id.btn_change_uom -> {
                    // The count is reset because a number of cases means something else in pieces.
                    item.uom_type = if (item.uom_type == 1) 0 else 1
                    item.return_quantity = "0"
                }
            }
            adapter.notifyItemChanged(position)
            // Kept in step after every child click so the select-all box shows whether all rows
            // are chosen.
            findViewById<CheckBox>(R.id.cb_checked_all).isChecked = adapter.isSelectAll()
        }
        adapter.setEditTextListener { text, position ->
            position?.let {
                // An emptied box stores "0"; return_quantity must stay a decimal string, since the
                // buttons and confirm parse it with BigDecimal.
                adapter.data[it].return_quantity = if (text.isEmpty()) "0" else text
                adapter.notifyItemChanged(it)
            }
        }
        findViewById<CheckBox>(R.id.cb_checked_all).setOnClickListener {
            if ((it as CheckBox).isChecked) adapter.setSelectAll() else adapter.cancelSelectAll()
        }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener { confirm() }
        mPresenter?.requestSaleOrderLoad(order_num)
    }

    /**
     * uom_type 1 picks the case rate, any other value the piece rate.
     */
    private fun conversion(item: SalesOrderBean.BuyItemBean) = if (item.uom_type == 1) item.case_conversion_rate else item.piece_conversion_rate

    override fun onSaleOrderLoadResponse(entry: SalesOrderBean.ResponseResult?) {
        order = entry?.order
        adapter.setNewData(entry?.buy_item_list)
    }

    private fun confirm() {
        // A null quantity counts as zero, so rows chosen without a quantity are left out.
        val items = adapter.getSelectData().filter { BigDecimal(it.return_quantity ?: "0") > BigDecimal.ZERO }
        if (items.isEmpty()) {
            showErrrMsg("亲，请选择退货商品并填写退货数量")
            return
        }
        val submitData = ReturnItemBean.SubmitData()
        // Falls back to the launch extra when the order has not loaded.
        submitData.source_bill_num = order?.order_num ?: order_num
        submitData.item_list = items.map {
            ReturnItemBean.ItemData().apply {
                item_num = it.item_num
                net_price_ti = if (it.uom_type == 1) it.case_price else it.piece_price
                quantity = it.return_quantity
                uom = if (it.uom_type == 1) it.case_uom else it.piece_uom
                conversion_rate = conversion(it)
            }
        }
        ARouter.getInstance().build("/app/ACTIVITY_RETURN_CONFIRM")
            .withSerializable("submitData", submitData)
            .withString("orgn_num", order?.orgn_num)
            .withSerializable("orderInfo", order as Serializable?)
            .navigation(mContext)
    }

    override fun getActivity(): Activity = this

    override fun showErrrMsg(msg: String?) {
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }
}
