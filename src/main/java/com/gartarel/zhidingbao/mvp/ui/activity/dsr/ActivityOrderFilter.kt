/*
 * Presents a filter screen of five option grids for sale orders and hands the chosen codes back to
 * the caller. initData binds each RecyclerView to its own OrderFilterAdapter and code list, reads
 * requestParam from the launch intent, then has initAdapterData tick the options whose codes match
 * the saved values. Order status and order type use ChooseType.CHECK and are parsed as comma-split
 * codes; the other three use ChooseType.RADIO and are compared as one whole code. Confirm copies
 * each adapter's getConditionStr into requestParam and returns it with result code 1001, while
 * clear resets the grids and fields without closing the screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.view.View
import butterknife.OnClick
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRSaleEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.OrderFilterAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import kotlinx.android.synthetic.main.activity_order_filter.*
import java.io.Serializable

class ActivityOrderFilter : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Read once by initAdapterData during initData, then overwritten on confirm or clear. It is
     * taken from the launch intent in initData, before initAdapterData, so a saved filter appears checked.
     */
    var requestParam: SaleOrderEntry.RequestParam? = null

    /**
     * Holds getStatusList in rl_status_list; its positions are matched against the comma-split
     * requestParam.status.
     */
    private var sAdapter: OrderFilterAdapter? = null
    /**
     * Holds getStatusAsList in rl_status_as and feeds status_as.
     */
    private var adapter: OrderFilterAdapter? = null
    /**
     * Holds getPrintFlagList in rl_print_status and feeds print_flag.
     */
    private var printAdapter: OrderFilterAdapter? = null
    /**
     * Holds getPayFlagList in rl_pay_status and feeds pay_flag.
     */
    private var payAdapter: OrderFilterAdapter? = null
    /**
     * Holds getOrderTypeList in a three-column grid and feeds order_type, which is parsed
     * comma-split like status.
     */
    private var orderTypeAdapter: OrderFilterAdapter? = null


    /**
     * Builds the DSR Dagger component with this activity as the contract view and injects this
     * activity through it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
            .view(this)
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_order_filter
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Returns this activity itself to satisfy the DSRContract.View contract.
     */
    override fun getActivity(): Activity {
        return this
    }

    /**
     * Order matters here: every adapter is created and filled before requestParam is read and
     * initAdapterData runs, because initAdapterData ticks items by position in those adapters.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        tv_top_bar!!.setTitle("订单筛选")
        tv_top_bar!!.setTitleBarBg(R.color.dsc_main_bg_color)

        val gridLayoutManager01 = GridLayoutManager(mContext, 4)
        rl_status_list!!.layoutManager = gridLayoutManager01
        sAdapter = OrderFilterAdapter()
        rl_status_list!!.adapter = sAdapter
        sAdapter?.setNewData(getStatusList())
        // Each tap passes the tapped position with ChooseType.CHECK, the same mode the order type
        // grid uses, while the next three grids pass RADIO.
        sAdapter?.setOnItemChildClickListener { adapter, view, position ->
            sAdapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.CHECK)
        }

        val gridLayoutManager02 = GridLayoutManager(mContext, 4)
        rl_status_as!!.layoutManager = gridLayoutManager02
        adapter = OrderFilterAdapter()
        rl_status_as!!.adapter = adapter
        adapter?.setNewData(getStatusAsList())
        adapter?.setOnItemChildClickListener { adapters, view, position ->
            adapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.RADIO)
        }

        val gridLayoutManager03 = GridLayoutManager(mContext, 4)
        rl_print_status!!.layoutManager = gridLayoutManager03
        printAdapter = OrderFilterAdapter()
        rl_print_status!!.adapter = printAdapter
        printAdapter?.setNewData(getPrintFlagList())
        printAdapter?.setOnItemChildClickListener { adapter, view, position ->
            printAdapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.RADIO)
        }

        val gridLayoutManager04 = GridLayoutManager(mContext, 4)
        rl_pay_status!!.layoutManager = gridLayoutManager04
        payAdapter = OrderFilterAdapter()
        rl_pay_status!!.adapter = payAdapter
        payAdapter?.setNewData(getPayFlagList())
        payAdapter?.setOnItemChildClickListener { adapter, view, position ->
            payAdapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.RADIO)
        }

        val gridLayoutManager05 = GridLayoutManager(mContext, 3)
        rl_order_type!!.layoutManager = gridLayoutManager05
        orderTypeAdapter = OrderFilterAdapter()
        rl_order_type!!.adapter = orderTypeAdapter
        orderTypeAdapter?.setNewData(getOrderTypeList())
        orderTypeAdapter?.setOnItemChildClickListener { adapter, view, position ->
            orderTypeAdapter?.chooseOptions(position, OrderFilterAdapter.ChooseType.CHECK)
        }

        // The as? cast gives null when the extra is missing or of another type; initAdapterData
        // then puts every grid on index 0, and confirm returns a null param.
        requestParam = intent.getSerializableExtra("requestParam") as? SaleOrderEntry.RequestParam

        initAdapterData()
    }

    /**
     * Both buttons share one handler; confirm ends the screen, while clear only resets it and
     * needs a later confirm to reach the caller.
     */
    @OnClick(R.id.btn_clear, R.id.btn_confirm)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                // Each field is written only when a param came in; with none, the result carries a
                // null extra and nothing chosen here is returned.
                if (requestParam != null) {
                    requestParam!!.status = sAdapter?.getConditionStr()
                }
                if (requestParam != null) {
                    requestParam!!.status_as = adapter?.getConditionStr()
                }
                if (requestParam != null) {
                    requestParam!!.print_flag = printAdapter?.getConditionStr()
                }
                if (requestParam != null) {
                    requestParam!!.pay_flag = payAdapter?.getConditionStr()
                }
                if (requestParam != null) {
                    requestParam!!.order_type = orderTypeAdapter?.getConditionStr()
                }
                // The result intent carries the param under the same "requestParam" key read in
                // initData, and is returned with result code 1001.
                val intent = Intent(this, DSRSaleEntry.RequestParam::class.java)
                intent.putExtra("requestParam", requestParam as Serializable?)
                setResult(1001, intent)
                finish()
            }
            R.id.btn_clear -> {
                // Positions 1, 2, 3, 5 and 6 in getStatusList are NEW, SUBMIT, APPROVING, APPROVED
                // and CHECK, the same codes written to status below, so the grid and the field
                // agree after clearing; REJECT at 4 and CANCEL at 7 stay unticked.
                sAdapter?.initChecked(1)
                sAdapter?.setCheckedItem(2)
                sAdapter?.setCheckedItem(3)
                sAdapter?.setCheckedItem(5)
                sAdapter?.setCheckedItem(6)
                // The two radio grids, the pay grid and the order type grid go back to index 0,
                // matching the empty strings written to their fields below.
                adapter?.initChecked(0)
                printAdapter?.initChecked(0)
                payAdapter?.initChecked(0)
                orderTypeAdapter?.initChecked(0)

                if (requestParam != null) {
                    requestParam!!.status = "NEW,SUBMIT,APPROVING,APPROVED,CHECK"
                }
                if (requestParam != null) {
                    requestParam!!.status_as = ""
                }
                if (requestParam != null) {
                    requestParam!!.print_flag = ""
                }
                if (requestParam != null) {
                    requestParam!!.pay_flag = ""
                }
                if (requestParam != null) {
                    requestParam!!.order_type = ""
                }
            }
        }
    }


    /**
     * Codes are looked up in fresh lists from the same getters that filled the adapters, so a
     * position found here is the adapter position; a saved code not found in its list falls back
     * to initChecked(0).
     */
    private fun initAdapterData() {
        //订单状态
        if (requestParam != null) {
            if (requestParam?.status.isNullOrEmpty()) {
                sAdapter?.initChecked(0)
            } else {
                // This branch runs only for a non-empty status, so arrays is never null at the
                // loop below. Example: "NEW,CHECK" splits into two codes and marks positions 1 and
                // 6.
                val arrays = if (requestParam?.status != null) {
                    requestParam?.status?.split(",")
                } else {
                    null
                }
                var flag = true
                for (code in arrays!!) {
                    for ((key, item) in getStatusList().withIndex()) {
                        if (code == item.code) {
                            sAdapter?.setCheckedItem(key)
                            flag = false
                        }
                    }
                }
                // flag stays true only when no split code matched any entry, so a saved value like
                // "FOO" falls back to initChecked(0).
                if (flag) {
                    sAdapter?.initChecked(0)
                }
            }
            //搁置/通过状态
            if (requestParam?.status_as.isNullOrEmpty()) {
                adapter?.initChecked(0)
            } else {
                // The radio fields are compared as one whole code, so "HOLD,PASSED" matches
                // neither entry and falls back to index 0, while "PASSED" calls initChecked(2).
                var flag = true
                for ((key, item) in getStatusAsList().withIndex()) {
                    if (requestParam?.status_as == item.code) {
                        adapter?.initChecked(key)
                        flag = false
                    }
                }
                if (flag) {
                    adapter?.initChecked(0)
                }
            }
            //打印状态
            if (requestParam?.print_flag.isNullOrEmpty()) {
                printAdapter?.initChecked(0)
            } else {
                // Example: print_flag "N" equals the code at position 2 and checks it.
                var flag = true
                for ((key, item) in getPrintFlagList().withIndex()) {
                    if (requestParam?.print_flag == item.code) {
                        printAdapter?.initChecked(key)
                        flag = false
                    }
                }
                if (flag) {
                    printAdapter?.initChecked(0)
                }
            }
            //付款状态
            if (requestParam?.pay_flag.isNullOrEmpty()) {
                payAdapter?.initChecked(0)
            } else {
                var flag = true
                // Example: pay_flag "P" equals the code at position 2; Y and N repeat print_flag's
                // codes but live in a separate adapter and field.
                for ((key, item) in getPayFlagList().withIndex()) {
                    if (requestParam?.pay_flag == item.code) {
                        payAdapter?.initChecked(key)
                        flag = false
                    }
                }
                if (flag) {
                    payAdapter?.initChecked(0)
                }
            }
            //订单类型
            if (requestParam?.order_type.isNullOrEmpty()) {
                orderTypeAdapter?.initChecked(0)
            } else {
                // Parsed like status: "XH,XT" marks positions 1 and 2 through setCheckedItem.
                val arrays = if (requestParam?.order_type != null) {
                    requestParam?.order_type?.split(",")
                } else {
                    null
                }
                var flag = true
                for (code in arrays!!) {
                    for ((key, item) in getOrderTypeList().withIndex()) {
                        if (code == item.code) {
                            orderTypeAdapter?.setCheckedItem(key)
                            flag = false
                        }
                    }
                }
                if (flag) {
                    orderTypeAdapter?.initChecked(0)
                }
            }
        } else {
            // With no param at all, each grid starts on index 0.
            sAdapter?.initChecked(0)
            adapter?.initChecked(0)
            printAdapter?.initChecked(0)
            payAdapter?.initChecked(0)
            orderTypeAdapter?.initChecked(0)
        }
    }


    /**
     * Builds a new list on each call. Position order matters: the clear branch hard-codes
     * positions 1, 2, 3, 5 and 6 into it, so inserting or moving an entry would shift those ticks
     * away from the status string written there.
     */
    private fun getStatusList(): MutableList<SaleOrderEntry.Condition> {
        val statusList_ = mutableListOf<SaleOrderEntry.Condition>()
        statusList_.add(SaleOrderEntry.Condition("全部", ""))
        statusList_.add(SaleOrderEntry.Condition("新建", "NEW"))
        statusList_.add(SaleOrderEntry.Condition("提交待审", "SUBMIT"))
        statusList_.add(SaleOrderEntry.Condition("审批中", "APPROVING"))
        statusList_.add(SaleOrderEntry.Condition("驳回", "REJECT"))
        statusList_.add(SaleOrderEntry.Condition("审批完成", "APPROVED"))
        statusList_.add(SaleOrderEntry.Condition("记账", "CHECK"))
        statusList_.add(SaleOrderEntry.Condition("作废", "CANCEL"))

        return statusList_
    }

    /**
     * Position 0 of this and every other list is the entry that empty or unmatched fields fall
     * back to through initChecked(0).
     */
    private fun getStatusAsList(): MutableList<SaleOrderEntry.Condition> {
        val statusList_ = mutableListOf<SaleOrderEntry.Condition>()
        statusList_.add(SaleOrderEntry.Condition("全部", ""))
        statusList_.add(SaleOrderEntry.Condition("搁置", "HOLD"))
        statusList_.add(SaleOrderEntry.Condition("通过", "PASSED"))
        return statusList_
    }

    private fun getPrintFlagList(): MutableList<SaleOrderEntry.Condition> {
        val statusList_ = mutableListOf<SaleOrderEntry.Condition>()
        statusList_.add(SaleOrderEntry.Condition("全部", ""))
        statusList_.add(SaleOrderEntry.Condition("已打印", "Y"))
        statusList_.add(SaleOrderEntry.Condition("未打印", "N"))
        return statusList_
    }

    private fun getPayFlagList(): MutableList<SaleOrderEntry.Condition> {
        val statusList_ = mutableListOf<SaleOrderEntry.Condition>()
        statusList_.add(SaleOrderEntry.Condition("全部", ""))
        statusList_.add(SaleOrderEntry.Condition("已支付", "Y"))
        statusList_.add(SaleOrderEntry.Condition("部分支付", "P"))
        statusList_.add(SaleOrderEntry.Condition("未支付", "N"))
        return statusList_
    }

    /**
     * Shown in the three-column grid; because that grid uses CHECK, initAdapterData splits
     * order_type on commas before matching these codes.
     */
    private fun getOrderTypeList(): MutableList<SaleOrderEntry.Condition> {
        val statusList_ = mutableListOf<SaleOrderEntry.Condition>()
        statusList_.add(SaleOrderEntry.Condition("全部", ""))
        statusList_.add(SaleOrderEntry.Condition("销售单", "XH"))
        statusList_.add(SaleOrderEntry.Condition("退货单", "XT"))
        statusList_.add(SaleOrderEntry.Condition("销售调整单", "SA"))
        return statusList_
    }

}
