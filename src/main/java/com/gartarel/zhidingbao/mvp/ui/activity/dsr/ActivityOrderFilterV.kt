/*
 * Lets the user pick order status codes and a pay flag, starting from the requestParam handed in,
 * and sends them back. bind fills each grid from label-code pairs and restores the earlier choice.
 * Clear resets both grids to 全部. Confirm writes each adapter's condition string into the param
 * before finishing.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import butterknife.OnClick
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.OrderFilterAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import java.io.Serializable

/**
 * 订单筛选 by status (several) and pay state (one); confirm answers result 1001 with the
 * requestParam.
 */
class ActivityOrderFilterV : ActivityBase<DSRPresenter>(), DSRContract.View {

    @JvmField
    var requestParam: SaleOrderEntry.RequestParam? = null

    private val statusAdapter = OrderFilterAdapter()
    private val payAdapter = OrderFilterAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_order_filter_v

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        findViewById<TopView>(R.id.tv_top_bar).run {
            setTitle("订单筛选")
            setTitleBarBg(R.color.dsc_main_bg_color)
        }
        // Index 0 must stay the 全部 entry with an empty code, because bind treats position 0 as the
        // catch-all.
        bind(R.id.rl_status_list, statusAdapter, OrderFilterAdapter.ChooseType.CHECK, listOf("全部" to "", "新建" to "NEW", "提交待审" to "SUBMIT",
            "审批中" to "APPROVING", "驳回" to "REJECT", "审批完成" to "APPROVED", "记账" to "CHECK", "作废" to "CANCEL"), requestParam?.status)
        bind(R.id.rl_pay_status, payAdapter, OrderFilterAdapter.ChooseType.RADIO, listOf("全部" to "", "已支付" to "Y", "部分支付" to "P", "未支付" to "N"),
            requestParam?.pay_flag)
    }

    /** Position 0 ("全部") stays checked when [saved] names no code of the list. */
    private fun bind(id: Int, adapter: OrderFilterAdapter, type: OrderFilterAdapter.ChooseType, options: List<Pair<String, String>>, saved: String?) {
        findViewById<RecyclerView>(id).run {
            layoutManager = GridLayoutManager(mContext, 4)
            this.adapter = adapter
        }
        adapter.setNewData(options.map { SaleOrderEntry.Condition(it.first, it.second) })
        // The type passed in decides how chooseOptions treats a tap: CHECK for the status grid,
        // RADIO for the pay grid.
        adapter.setOnItemChildClickListener { _, _, position -> adapter.chooseOptions(position, type) }
        // saved holds comma-separated codes, for example "NEW,REJECT" gives ["NEW", "REJECT"]. A
        // null value gives an empty list.
        val codes = saved?.split(",") ?: emptyList()
        // Index 0 is skipped, so its empty code never counts as a match. For example, "NEW,REJECT"
        // gives positions [1, 4].
        val positions = options.indices.filter { it > 0 && options[it].second in codes }
        // The first match becomes the initial check, and each further match is added. For example,
        // [1, 4] checks 1 and then 4.
        adapter.initChecked(positions.firstOrNull() ?: 0)
        positions.drop(1).forEach { adapter.setCheckedItem(it) }
    }

    @OnClick(R.id.btn_clear, R.id.btn_confirm)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_clear -> {
                statusAdapter.initChecked(0)
                payAdapter.initChecked(0)
            }
            R.id.btn_confirm -> {
                // A param passed in is updated in place, so its other fields go back unchanged.
                // Only when none was passed is a new one built.
                val param = requestParam ?: SaleOrderEntry.RequestParam()
                param.status = statusAdapter.getConditionStr()
                param.pay_flag = payAdapter.getConditionStr()
                // The cast picks the Serializable overload of putExtra, so the caller reads the
                // result with getSerializableExtra.
                setResult(1001, Intent().putExtra("requestParam", param as Serializable))
                finish()
            }
        }
    }

    override fun getActivity(): Activity = this
}
