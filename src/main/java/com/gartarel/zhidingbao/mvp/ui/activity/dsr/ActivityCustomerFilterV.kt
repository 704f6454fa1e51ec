/*
 * Screen where the user narrows the customer list by active level, inactive level, store type and
 * customer group, then writes the choices back into the shared filter parameters. ARouter injects
 * requestParam (the current choices) and filterData (the store types) before initData runs.
 * initData wires two radio grids from fixed lists, builds the store-type tag layout and asks the
 * presenter for customer groups. The group tags are built when onCustomPropListResponse first
 * arrives and are refreshed after a new group is saved. Confirm copies each adapter's conditionStr
 * into requestParam, passes it to DsrManager, posts EventFrgCustomerUpdate and closes.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.OnClick

import cc.shinichi.library.tool.ui.ToastUtil

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventFrgCustomerUpdate
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.StoreTypeBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerFilterAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.MyTagAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DsrManager
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.TextUtils
import com.norvezo.moduleresource.view.TopView
import com.zhy.view.flowlayout.TagFlowLayout

import org.greenrobot.eventbus.EventBus

class ActivityCustomerFilterV : ActivityBase<DSRPresenter>(), DSRContract.View {

    @JvmField
    @Autowired
    var requestParam: CustomerOverallBBean.RequestParam? = null

    /**
     * Source of the store-type options; only store_type_list is read.
     */
    @JvmField
    @Autowired
    var filterData: CustomerOverallBBean.ResponseResult? = null

    private var activeAdapter: CustomerFilterAdapter? = null
    private var inActiveAdapter: CustomerFilterAdapter? = null
    private var sAdapter: MyTagAdapter? = null
    /**
     * Store-type tag options. Index 0 is always the 全部 entry with empty code, because every refill
     * adds it first; reset relies on this.
     */
    private val storeTypes = mutableListOf(
            SaleOrderEntry.Condition("全部", ""))

    /**
     * Group tag options. Before the group list arrives they are just 全部 and 添加分组; after it they
     * hold the groups followed by those two. Either way 全部 is second to last.
     */
    internal val customGroups = mutableListOf(
            SaleOrderEntry.Condition("全部", ""),
            SaleOrderEntry.Condition("添加分组", "ADD_NEW"))
    /**
     * Adapter of the group tag layout. It stays null until the first group list response, and that
     * null check decides between building and refreshing.
     */
    internal var adapter: MyTagAdapter? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customer_filter_v1
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 设置全透明状态栏
        StatusBarUtil.setTranslucentStatus(this)
        // 修改系统状态栏颜色
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        findViewById<TopView>(R.id.tv_top_bar).setTitle("客户筛选")
        findViewById<TopView>(R.id.tv_top_bar).setTitleBarBg(R.color.dsc_main_bg_color)

        // With neither extra present, the filter sections are left unset and no group request is
        // sent.
        if (filterData == null && requestParam == null) {
            return
        }

        val gridLayoutManager02 = GridLayoutManager(mContext, 4)
        findViewById<RecyclerView>(R.id.rl_print_status).layoutManager = gridLayoutManager02
        activeAdapter = CustomerFilterAdapter()
        findViewById<RecyclerView>(R.id.rl_print_status).adapter = activeAdapter
        activeAdapter?.setNewData(activeStatus)
        // A null or empty active_flag maps to the empty code, the same code as the 全部 option.
        if (requestParam?.active_flag.isNullOrEmpty()) {
            activeAdapter?.checkedItem = ""
        } else {
            activeAdapter?.checkedItem = requestParam?.active_flag
        }
        activeAdapter?.setOnItemChildClickListener { _, _, position ->
            activeAdapter?.chooseOptions(position, CustomerFilterAdapter.Type.RADIO)
        }

        val gridLayoutManager03 = GridLayoutManager(mContext, 4)
        findViewById<RecyclerView>(R.id.rl_pay_status).layoutManager = gridLayoutManager03
        inActiveAdapter = CustomerFilterAdapter()
        findViewById<RecyclerView>(R.id.rl_pay_status).adapter = inActiveAdapter
        inActiveAdapter?.setNewData(noActiveStatus)

        // Only null is mapped here, because an empty string already equals the 全部 code.
        if (requestParam?.inactive_flag != null) {
            inActiveAdapter?.checkedItem = requestParam?.inactive_flag
        } else {
            inActiveAdapter?.checkedItem = ""
        }
        inActiveAdapter?.setOnItemChildClickListener { _, _, position ->
            inActiveAdapter?.chooseOptions(position, CustomerFilterAdapter.Type.RADIO)
        }
        initSAdapter()
        // The group tags appear only after the presenter answers this request.
        startLoadData()
    }

    private fun startLoadData() {
        mPresenter?.requestCustomPropList("CustomerGroup")
    }

    /**
     * Rebuilds storeTypes with 全部 first, then one entry per returned store type. A null entry or a
     * null list leaves only 全部.
     */
    override fun onStoreTypeAllResponse(entry: StoreTypeBean?) {
        storeTypes.clear()
        storeTypes.add(SaleOrderEntry.Condition("全部", ""))
        entry?.dataX?.let {
            for (type in it) {
                storeTypes.add(SaleOrderEntry.Condition(type.store_type_name, type.store_type_num))
            }
        }

    }

    private fun initSAdapter() {
        storeTypes.clear()
        storeTypes.add(SaleOrderEntry.Condition("全部", ""))
        // A null or empty store_type_list leaves only 全部.
        if ((filterData?.store_type_list?.size ?: 0) > 0) {
            for (type in filterData?.store_type_list!!) {
                storeTypes.add(SaleOrderEntry.Condition(type.store_type_name, type.store_type_num))
            }
        }
        findViewById<TagFlowLayout>(R.id.flowLayout1).adapter = MyTagAdapter(storeTypes, mContext)
        sAdapter = findViewById<TagFlowLayout>(R.id.flowLayout1).adapter as MyTagAdapter
        // With no saved store type, 全部 is selected. Otherwise the comma-separated codes pick
        // matching indices; for example, "A,C" against [全部, A, B, C] selects {1, 3}.
        if (requestParam?.store_type_num == null)
            sAdapter?.setSelectedList(0)
        else {
            var i = 0
            val indexs = HashSet<Int>()
            val test = requestParam?.store_type_num?.split(",")
            for (at in storeTypes) {
                if (test!!.contains(at.code)) {
                    indexs.add(i)//加入系统选中
                }
                i++
            }
            sAdapter?.setSelectedList(indexs)
        }
        // Tapping 全部 makes it the only pick and caps selection at one. Tapping a real type sets
        // the max select count to -1, so several types can be combined.
        findViewById<TagFlowLayout>(R.id.flowLayout1).setOnTagClickListener { _, position, _ ->
            if (storeTypes[position].code == "") {
                sAdapter?.setSelectedList(position)
                findViewById<TagFlowLayout>(R.id.flowLayout1).setMaxSelectCount(1)
            } else {
                findViewById<TagFlowLayout>(R.id.flowLayout1).setMaxSelectCount(-1)
            }
            true
        }

    }

    /**
     * Rebuilds customGroups as the returned groups followed by 全部 and 添加分组; with three groups, 全部
     * lands at index 3. The first response builds the tag layout, and later ones (after a save)
     * push the data into the existing adapter.
     */
    override fun onCustomPropListResponse(entry: CustomerPropBean.ResponseResult?) {
        customGroups.clear()
        entry?.data_list?.let {
            for (item in it) {
                customGroups.add(SaleOrderEntry.Condition(item.group_name, item.group_id))
            }
        }
        customGroups.add(SaleOrderEntry.Condition("全部", ""))
        customGroups.add(SaleOrderEntry.Condition("添加分组", "ADD_NEW"))
        if (adapter == null) {
            initGroupAdapter()
        } else {
            adapter?.setNewData(customGroups)
            adapter?.notifyDataChanged()
        }
    }

    private fun initGroupAdapter() {
        findViewById<TagFlowLayout>(R.id.flowLayout2).adapter = MyTagAdapter(customGroups, mContext)
        adapter = findViewById<TagFlowLayout>(R.id.flowLayout2).adapter as MyTagAdapter
        // Without saved groups, each entry with an empty code is marked, which is normally just
        // 全部.
        if (requestParam?.customer_group_id == null) {
            var i = 0
            while (i < customGroups.size) {
                if (customGroups[i].code == "")
                    adapter?.setSelectedList(i)
                i++
            }
        } else {
            // Saved ids are split on commas and matched by code. If none of them is still in the
            // list, the index of 全部 is selected instead.
            var all = 0
            val indexs = HashSet<Int>()
            val test = requestParam?.customer_group_id?.split(",")
            var i = 0
            for (at in customGroups) {
                if (test!!.contains(at.code)) {
                    indexs.add(i)//加入系统选中
                }
                if (at.code == "") {
                    all = i
                }
                i++
            }
            if (indexs.size > 0) {
                adapter?.setSelectedList(indexs)
            } else {
                adapter?.setSelectedList(all)
            }
        }
        findViewById<TagFlowLayout>(R.id.flowLayout2).setOnTagClickListener { _, position, _ ->
            if (customGroups[position].code == "") {
                adapter?.setSelectedList(position)
                findViewById<TagFlowLayout>(R.id.flowLayout2).setMaxSelectCount(1)
            } else {
                findViewById<TagFlowLayout>(R.id.flowLayout2).setMaxSelectCount(-1)
            }
            // The 添加分组 tag also opens the name dialog, and the entered text goes to addGroupName.
            if (customGroups[position].code == "ADD_NEW") {
                DialogHelper.customGroupDialog(mContext, object : DialogHelper.EditStringListener {
                    override fun getEditString(editString: String) {
                        addGroupName(editString)
                    }
                })
            }
            true
        }

    }

    internal fun addGroupName(groupName: String) {
        // Saves under the CustomerGroup property with an insert action; the result comes back in
        // onCustomPropSaveResponse.
        mPresenter?.requestCustomPropSave(CustomerPropBean.SaveParam("CustomerGroup", "insert", groupName))
    }

    override fun onCustomPropSaveResponse(entry: BaseResponse<String>?) {
        if (TextUtils.isResponseSuccess(entry)) {
            ToastUtil.getInstance()._short(mContext, "添加分组成功")
            // Fetching the list again goes through onCustomPropListResponse, which refreshes the
            // existing adapter so the new group shows up.
            mPresenter?.requestCustomPropList("CustomerGroup")
        } else {
            DialogHelper.showErrorDialog(mContext, "", entry?.msg.toString(), DialogInterface.OnClickListener { _, _ -> })
        }
    }

    @OnClick(R.id.btn_confirm, R.id.btn_reset)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.btn_reset -> {
                // Index 0 is 全部 in storeTypes, and size minus 2 is 全部 in customGroups (index 3
                // with three groups, 0 before any arrive). An empty checkedItem matches the 全部
                // code in both radio grids.
                sAdapter?.setSelectedList(0)
                adapter?.setSelectedList(customGroups.size - 2)
                activeAdapter?.checkedItem=""
                inActiveAdapter?.checkedItem=""
            }
            R.id.btn_confirm -> {
                // Selections are written into the injected requestParam object itself and then
                // handed to DsrManager. The posted EventFrgCustomerUpdate lets listeners pick up
                // the change as this screen closes.
                requestParam?.active_flag = activeAdapter?.conditionStr
                requestParam?.inactive_flag = inActiveAdapter?.conditionStr
                requestParam?.store_type_num = sAdapter?.conditionStr
                requestParam?.customer_group_id = adapter?.conditionStr
                DsrManager.getInstance().updateCustomerFilterParams(requestParam)
                EventBus.getDefault().post(EventFrgCustomerUpdate())
                finish()
            }
        }
    }

    /**
     * 活跃状态列表数据
     */
    private val activeStatus: MutableList<SaleOrderEntry.Condition>
        get() {
            // Built anew on each read. The three levels use codes L1 to L3, and 全部 comes last with
            // the empty code.
            val statusList_ = ArrayList<SaleOrderEntry.Condition>()
            statusList_.add(SaleOrderEntry.Condition("L1活跃", "L1"))
            statusList_.add(SaleOrderEntry.Condition("L2活跃", "L2"));
            statusList_.add(SaleOrderEntry.Condition("L3活跃", "L3"));
            statusList_.add(SaleOrderEntry.Condition("全部", ""))
            return statusList_
        }

    /**
     * 不活跃状态列表数据
     */
    private val noActiveStatus: MutableList<SaleOrderEntry.Condition>
        get() {
            // Uses the same codes as the active list, so only the target field tells an active
            // choice from an inactive one.
            val statusList_ = ArrayList<SaleOrderEntry.Condition>()
            statusList_.add(SaleOrderEntry.Condition("L1不活跃", "L1"))
            statusList_.add(SaleOrderEntry.Condition("L2不活跃", "L2"));
            statusList_.add(SaleOrderEntry.Condition("L3不活跃", "L3"));
            statusList_.add(SaleOrderEntry.Condition("全部", ""))
            return statusList_
        }

}
