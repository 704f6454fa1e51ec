/*
 * Shows a goods filter screen with four tag groups: activity level, brand, category and item
 * group. Each group is prefilled from the incoming request parameters and written back into them
 * on confirm. Brand and category options come from the injected filter data, while item groups are
 * fetched through the presenter at start and fetched again after a new group is saved. Every list
 * keeps a code-less "全部" entry after its real options (groups add an "ADD_NEW" entry after that);
 * tapping "全部" clears other picks and caps the layout at one selection. Confirm copies each
 * adapter's condition string into the request, hands it to DsrManager, posts an update event and
 * closes, while reset reselects every "全部" entry.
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

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventFrgItemUpdate
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.GFBrandEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CategoryResponseBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemOverallBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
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

/**
 * Description:商品分类筛选页面
 */
class ActivityGoodsFilter : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Filled from the launching intent by the ARouter injector; its comma-joined code fields
     * preselect tags and receive the chosen codes on confirm, and when it is null every list
     * starts on its "全部" entry.
     */
    @JvmField
    var requestParam: ItemOverallBean.RequestParam? = null

    /**
     * Parsed from a JSON string extra; when it or its brand or category list is null or empty,
     * that flow layout gets no adapter.
     */
    @JvmField
    var filterData: ItemOverallBean.ResponseResult? = null

    /**
     * Radio-style adapter for the activity levels built by getActiveStatus.
     */
    private var aAdapter: CustomerFilterAdapter? = null

    private var bAdapter: MyTagAdapter? = null

    private var cAdapter: MyTagAdapter? = null

    /**
     * Shared with the category adapter; every rebuild clears it and appends "全部" last, so
     * categorys.size - 1 always points at that entry.
     */
    private val categorys: MutableList<SaleOrderEntry.Condition> = arrayListOf(SaleOrderEntry.Condition("全部", ""))

    private val brands: MutableList<SaleOrderEntry.Condition> = arrayListOf(SaleOrderEntry.Condition("全部", ""))

    private var gAdapter: MyTagAdapter? = null

    /**
     * Ends with "全部" then "ADD_NEW", so groups.size - 2 addresses "全部"; the "ADD_NEW" entry opens
     * the new-group dialog instead of acting as a filter.
     */
    val groups: MutableList<SaleOrderEntry.Condition> = arrayListOf(SaleOrderEntry.Condition("全部", ""), SaleOrderEntry.Condition("添加分组", "ADD_NEW"))


    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_goods_filter
    }


    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun getActivity(): Activity {
        return this
    }


    /**
     * Sets up the status bar and title, fills the activity-level grid, and builds brand and
     * category tags from filterData. It then requests item groups; the group tags appear only once
     * onCustomPropListResponse arrives.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)


        findViewById<TopView>(R.id.tv_top_bar).setTitle("商品分类筛选")
        findViewById<TopView>(R.id.tv_top_bar).setTitleBarBg(R.color.dsc_main_bg_color)

        val gridLayoutManager02 = GridLayoutManager(mContext, 4)
        findViewById<RecyclerView>(R.id.active_status).layoutManager = gridLayoutManager02
        findViewById<RecyclerView>(R.id.active_status).adapter = CustomerFilterAdapter().apply { aAdapter = this }
        aAdapter?.setNewData(getActiveStatus())
        // Restores the previously chosen level code; reset later passes an empty string, which is
        // the code of "全部".
        aAdapter?.setCheckedItem(requestParam?.active_flag)
        aAdapter?.setOnItemChildClickListener { adapter, _, position ->
            aAdapter?.chooseOptions(position, CustomerFilterAdapter.Type.RADIO)
        }



        initBrands()
        initCategory()
        startLoadData()


    }

    private fun startLoadData() {
        // "ItemGroup" selects the custom property type; the answer arrives in
        // onCustomPropListResponse.
        mPresenter?.requestCustomPropList("ItemGroup")
    }


    /**
     * Rebuilds categories from a full category response, keeping only level-2 entries other than
     * "其他" and appending "全部" last; the flow layout adapter is not touched here.
     */
    override fun onCategoryAllResponse(entry: CategoryResponseBean?) {
        categorys.clear()
        entry?.run {
            for (item in data) {
                if (item.category_level == 2 && item.category_name != "其他") {
                    categorys.add(SaleOrderEntry.Condition(item.category_name, item.category_num))
                }
            }
        }
        categorys.add(SaleOrderEntry.Condition("全部", ""))
    }


    private fun initCategory() {
        filterData?.category_list?.let {

            // An empty list returns before any adapter is set, so cAdapter stays null and confirm
            // writes a null category code.
            if (it.size == 0) {
                return
            }

            categorys.clear()
            for (item in it) {
                if (item.category_name != "其他") {
                    categorys.add(SaleOrderEntry.Condition(item.category_name, item.category_num))
                }
            }

            categorys.add(SaleOrderEntry.Condition("全部", ""))

            findViewById<TagFlowLayout>(R.id.flowLayout1).adapter = MyTagAdapter(categorys, mContext)
            cAdapter = findViewById<TagFlowLayout>(R.id.flowLayout1).adapter as MyTagAdapter

            // Preselection matches whole codes: category_num "A,C" against codes A, B, C selects
            // indices 0 and 2. No match, or no value at all, falls back to the last index, which
            // is "全部".
            requestParam?.category_num?.let {
                val split = it.split(",")
                val indexs = HashSet<Int>()
                for ((index, item) in categorys.withIndex()) {
                    if (split.contains(item.code)) {
                        indexs.add(index)
                    }
                }
                if (indexs.size > 0) {
                    cAdapter?.setSelectedList(indexs)
                } else {
                    cAdapter?.setSelectedList(intArrayOf(categorys.size - 1))
                }

            } ?: kotlin.run {
                cAdapter?.setSelectedList(intArrayOf(categorys.size - 1))
            }


            // Tapping "全部" (empty code) makes it the only selection and caps the layout at one
            // pick; tapping any other tag lifts the cap with -1.
            findViewById<TagFlowLayout>(R.id.flowLayout1).setOnTagClickListener { view, position, parent ->
                if (categorys[position].code == "") {
                    cAdapter?.setSelectedList(intArrayOf(position))
                    findViewById<TagFlowLayout>(R.id.flowLayout1).setMaxSelectCount(1)
                } else {
                    findViewById<TagFlowLayout>(R.id.flowLayout1).setMaxSelectCount(-1)
                }
                return@setOnTagClickListener true
            }
        }
    }

    /**
     * Rebuilds the brand list with "全部" last; the shown tags change only when initBrands runs
     * again and calls notifyDataChanged.
     */
    override fun onBrandListResponse(entry: GFBrandEntry.GFBrandEntryResponse?) {
        brands.clear()
        entry?.run {
            for (item in brand_list) {
                brands.add(SaleOrderEntry.Condition(item.brand_name, item.brand_num))
            }
        }
        brands.add(SaleOrderEntry.Condition("全部", ""))
    }

    private fun initBrands() {
        filterData?.brand_list?.let {
            if (it.size == 0) {
                return
            }


            brands.clear()
            for (item in it) {
                brands.add(SaleOrderEntry.Condition(item.brand_name, item.brand_num))
            }

            brands.add(SaleOrderEntry.Condition("全部", ""))


            // The adapter, preselection and click listener are set up once; later calls reuse them
            // and only refresh the displayed data.
            if (bAdapter == null) {
                findViewById<TagFlowLayout>(R.id.flowLayout2).adapter = MyTagAdapter(brands, mContext)
                bAdapter = findViewById<TagFlowLayout>(R.id.flowLayout2).adapter as MyTagAdapter

                requestParam?.brand_num?.let {
                    val split = it.split(",")
                    val indexs = HashSet<Int>()
                    for ((index, item) in brands.withIndex()) {
                        if (split.contains(item.code)) {
                            indexs.add(index)
                        }
                    }
                    if (indexs.size > 0) {
                        bAdapter?.setSelectedList(indexs)
                    } else {
                        bAdapter?.setSelectedList(intArrayOf(brands.size - 1))
                    }

                } ?: kotlin.run {
                    bAdapter?.setSelectedList(intArrayOf(brands.size - 1))
                }

                findViewById<TagFlowLayout>(R.id.flowLayout2).setOnTagClickListener { view, position, parent ->
                    if (brands[position].code == "") {
                        bAdapter?.setSelectedList(intArrayOf(position))
                        findViewById<TagFlowLayout>(R.id.flowLayout2).setMaxSelectCount(1)
                    } else {
                        findViewById<TagFlowLayout>(R.id.flowLayout2).setMaxSelectCount(-1)
                    }
                    return@setOnTagClickListener true
                }
            } else {
                bAdapter?.notifyDataChanged()
            }
        }
    }

    /**
     * Runs after each group load, including the reload that follows a successful save. A null
     * response leaves only "全部" and "ADD_NEW".
     */
    override fun onCustomPropListResponse(entry: CustomerPropBean.ResponseResult?) {
        groups.clear()
        entry?.run {
            for (item in data_list) {
                groups.add(SaleOrderEntry.Condition(item.group_name, item.group_id))
            }
        }

        groups.add(SaleOrderEntry.Condition("全部", ""))
        groups.add(SaleOrderEntry.Condition("添加分组", "ADD_NEW"))


        initGroups()
    }

    /**
     * Creates a fresh adapter on each call, so picks made before a reload are replaced by those
     * derived from requestParam.
     */
    private fun initGroups() {
        gAdapter = MyTagAdapter(groups, mContext)
        findViewById<TagFlowLayout>(R.id.flowLayout3).adapter = gAdapter

        requestParam?.item_group_id?.let {
            val split = it.split(",")
            val indexs = HashSet<Int>()
            for ((index, item) in groups.withIndex()) {
                if (split.contains(item.code)) {
                    indexs.add(index)
                }
            }
            if (indexs.size > 0) {
                gAdapter?.setSelectedList(indexs)
            } else {
                // groups.size - 2 selects "全部" because "ADD_NEW" sits after it.
                gAdapter?.setSelectedList(intArrayOf(groups.size - 2))
            }

        } ?: kotlin.run {
            gAdapter?.setSelectedList(intArrayOf(groups.size - 2))
        }

        findViewById<TagFlowLayout>(R.id.flowLayout3).setOnTagClickListener { view, position, parent ->

            if (position < groups.size) {
                if (groups[position].code == "") {
                    gAdapter?.setSelectedList(intArrayOf(position))
                    findViewById<TagFlowLayout>(R.id.flowLayout3).setMaxSelectCount(1)
                } else {
                    findViewById<TagFlowLayout>(R.id.flowLayout3).setMaxSelectCount(-1)
                }
            } else {
                findViewById<TagFlowLayout>(R.id.flowLayout3).setMaxSelectCount(-1)
            }

            // The "ADD_NEW" tag opens a text dialog whose entered name goes to addGroupName.
            if (groups[position].code == "ADD_NEW") {
                DialogHelper.customGroupDialog(mContext, object : DialogHelper.EditStringListener {
                    override fun getEditString(it: String?) {
                        addGroupName(it)
                    }

                })
            }

            return@setOnTagClickListener true
        }
    }

    /**
     * Rejects a null or empty name with an error message; otherwise asks the presenter to insert
     * the name as an ItemGroup property, answered in onCustomPropSaveResponse.
     */
    fun addGroupName(it: String?) {
        if (it.isNullOrEmpty()) {
            showErrrMsg("亲，组名不能为空！！")
            return
        }
        mPresenter?.requestCustomPropSave(CustomerPropBean.SaveParam("ItemGroup", "insert", it))
    }

    /**
     * On success reloads the group list so the new group appears; on failure shows the server
     * message in a dialog whose button does nothing extra.
     */
    override fun onCustomPropSaveResponse(entry: BaseResponse<String>?) {
        if (TextUtils.isResponseSuccess(entry)) {
            ToastUtil.getInstance()._short(mContext, "添加分组成功")
            startLoadData()
        } else {
            DialogHelper.showErrorDialog(mContext, "", "${entry?.msg}", DialogInterface.OnClickListener { dialog, which -> })
        }
    }


    /**
     * Codes L1 to L3 are written to active_flag on confirm; "全部" carries an empty code, which
     * reset selects.
     */
    private fun getActiveStatus(): List<SaleOrderEntry.Condition> {
        val statusList: MutableList<SaleOrderEntry.Condition> = mutableListOf()

        statusList.add(SaleOrderEntry.Condition("L1活跃", "L1"))
        statusList.add(SaleOrderEntry.Condition("L2活跃", "L2"))
        statusList.add(SaleOrderEntry.Condition("L3活跃", "L3"))
        statusList.add(SaleOrderEntry.Condition("全部", ""))

        return statusList
    }


    /**
     * 重置或确认筛选条件
     */
    @OnClick(R.id.btn_reset, R.id.btn_confirm)
    fun onClickViews(v: View) {
        when (v.id) {
            com.gartarel.liduoquan.R.id.btn_confirm -> {

                // Each adapter's condition string replaces the matching request field, and an
                // adapter that was never created writes null.
                requestParam?.let {
                    it.active_flag = aAdapter?.getConditionStr()
                    it.brand_num = bAdapter?.conditionStr
                    it.category_num = cAdapter?.conditionStr
                    it.item_group_id = gAdapter?.conditionStr
                }

                // Stores the parameters in DsrManager and posts EventFrgItemUpdate so listeners
                // can reload with them before this screen closes.
                DsrManager.getInstance().updateItemFilterParams(requestParam)
                EventBus.getDefault().post(EventFrgItemUpdate())
                finish()

            }
            R.id.btn_reset -> {
                // Reset only reselects "全部" in every list and leaves requestParam unchanged;
                // nothing is stored until confirm.
                cAdapter?.setSelectedList(intArrayOf(categorys.size - 1))
                bAdapter?.setSelectedList(intArrayOf(brands.size - 1))
                gAdapter?.setSelectedList(intArrayOf(groups.size - 2))
                aAdapter?.setCheckedItem("")
            }
        }
    }


}
