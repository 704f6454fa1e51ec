/*
 * Shows one pre-order's details in six tabbed fragments and loads them through the presenter. The
 * order number, source warehouse, chosen warehouse and org number arrive as intent extras through
 * the ARouter injector. initData builds the pager and tab strip, then either requests the
 * warehouse list, when no warehouse was chosen, or loads the detail at once. A warehouse list
 * response fills a condition dialog and opens a selector dialog. Picking a warehouse in the
 * condition dialog updates currentWarehouse and the selector, and confirming the selector sets
 * choosed_warehouse_id and reloads. onXDDetailResponse hands each part of the result to its
 * fragment.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.listener.IOnOrderChooseConditionListener
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDDetailBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentLogInfo
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderCoupon
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderGiftInfo
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderPromotion
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentXDItemInfo
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentXDMainInfo
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.WarehouseSelectorDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.uuzuche.lib_zxing.DisplayUtil

import kotlinx.android.synthetic.main.activity_xd_detail.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

//预订单明细
class ActivityXDDetail : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Public JVM fields, so the injector can assign them directly.
     */
    @JvmField
    var order_num: String? = null

    @JvmField
    var source_warehouse_id: String? = null

    /**
     * Drives the first load: null or empty makes initData ask for a warehouse first. The
     * selector's confirm step rewrites it before each reload.
     */
    @JvmField
    var choosed_warehouse_id: String? = null

    /**
     * Must be non-null whenever choosed_warehouse_id is null or empty, because initData passes it
     * with !!.
     */
    @JvmField
    var orgn_num: String? = null

    /**
     * Nothing here changes it, so the pager always opens on the first tab (商品明细).
     */
    private var position: Int = 0

    private var warehouseDialog: OrderChooseConditionDialog? = null

    private var warehouseSelectorDialog: WarehouseSelectorDialog? = null

    /**
     * Last entry picked in the condition dialog. It is null until the first pick and is reset to
     * null when the selector confirms with 0.
     */
    private var currentWarehouse: OrderSearchConditionEntry? = null

    /**
     * Created once with the activity and kept, so onXDDetailResponse can push data straight into
     * each tab.
     */
    private val fragmentXDItemInfo: FragmentXDItemInfo = FragmentXDItemInfo()
    private val fragmentXDMainInfo: FragmentXDMainInfo = FragmentXDMainInfo()
    private val fragmentOrderPromotion: FragmentOrderPromotion = FragmentOrderPromotion()
    private val fragmentOrderGiftInfo: FragmentOrderGiftInfo = FragmentOrderGiftInfo()
    private val fragmentOrderCoupon: FragmentOrderCoupon = FragmentOrderCoupon()
    private val fragmentLogInfo: FragmentLogInfo = FragmentLogInfo()

    /**
     * The title order must match getFragments: index 2 is gifts and index 3 is promotions in both
     * lists. The list size also sets the tab count and the offscreen page limit.
     */
    fun getStringArray(): List<String> {
        val stringArray: ArrayList<String> = ArrayList()
        stringArray.add("商品明细")
        stringArray.add("主要信息")
        stringArray.add("赠品明细")
        stringArray.add("参与活动")
        stringArray.add("优惠券")
        stringArray.add("操作日志")
        return stringArray
    }

    /**
     * Returns the same six instances on every call, not new fragments.
     */
    private fun getFragments(): List<Fragment> {
        val fragments: ArrayList<Fragment> = ArrayList()
        fragments.add(fragmentXDItemInfo)
        fragments.add(fragmentXDMainInfo)
        fragments.add(fragmentOrderGiftInfo)
        fragments.add(fragmentOrderPromotion)
        fragments.add(fragmentOrderCoupon)
        fragments.add(fragmentLogInfo)
        return fragments
    }

    override
    fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(activity)
        StatusBarUtil.setStatuBarAndFontColor(activity, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        tv_top_bar.setTitle("预订单明细")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)

        // With six titles the limit is 6, so every page stays attached while the user switches
        // tabs.
        view_pager.offscreenPageLimit = getStringArray().size
        view_pager.adapter = BasePagerAdapter(supportFragmentManager, getFragments())
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.isAdjustMode = false
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.textColor = Color.parseColor("#666666")
                simplePagerTitleView.clipColor = Color.parseColor("#333333")
                val normalSize = DisplayUtil.dip2px(mContext, 14f)
                simplePagerTitleView.textSize = normalSize.toFloat()
                val list = getStringArray()
                simplePagerTitleView.text = list[index]

                simplePagerTitleView.setPadding(20, 0, 20, 0)
                // Tapping a title moves the pager to that index. ViewPagerHelper keeps the
                // indicator in step with swipes.
                simplePagerTitleView.setOnClickListener {
                    view_pager.setCurrentItem(index)
                }

                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return getStringArray().size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.lineHeight = getDp(4f).toFloat()
                indicator.setColors(Color.parseColor("#FE5252"))
                indicator.yOffset = UIUtil.dip2px(context, 0.0).toFloat()
                indicator.roundRadius = 2.5f
                return indicator
            }
        })
        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, view_pager)

        view_pager.currentItem = position

        // Call requests from the main-info tab are routed to the presenter.
        fragmentXDMainInfo.setCallSalesrepListener {
            mPresenter?.callPhone(it)
        }

        if (choosed_warehouse_id.isNullOrEmpty()) {
            // Throws NullPointerException here if orgn_num was not passed in.
            mPresenter?.requestXDWarehouseList(orgn_num!!)
        } else {
            startLoadData()
        }

    }

    /**
     * Sends whatever order_num and choosed_warehouse_id hold now. It runs at start and after every
     * selector confirm, so it may send a null or empty warehouse id.
     */
    fun startLoadData() {
        mPresenter?.requestXDDetail(order_num, choosed_warehouse_id)
    }

    /**
     * A null result updates no tab. The chosen warehouse is stamped onto the order before the
     * main-info tab receives it.
     */
    override fun onXDDetailResponse(entry: XDDetailBean.ResponseResult?) {
        if (null != entry) {
            entry.order?.choosed_warehouse_id = choosed_warehouse_id
            fragmentXDItemInfo.setData(entry)
            fragmentXDMainInfo.setData(entry.order)
            fragmentOrderGiftInfo.setData(entry.get_item_list)
            fragmentOrderPromotion.setData(entry.promotion_list)
            fragmentOrderCoupon.setData(entry.coupon_list)
            fragmentLogInfo.setData(entry.trace_list)
            fragmentLogInfo?.setSourceOrderNum(order_num)
        }
    }

    @SuppressLint("MissingSuperCall")
    @Suppress("MemberVisibilityCanBePrivate")
    override
    fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override
    fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xd_detail
    }

    /**
     * Each warehouse becomes an entry labelled "name num" (e.g. "East 01"), with the warehouse
     * number as key and the warehouse id as id. A null item gives the label "null null". A null
     * response does nothing.
     */
    override fun onReturnWarehouseListResponse(entry: ReturnItemBean.WarehouseResult?) {
        entry?.let {
            val warehouseList = ArrayList<OrderSearchConditionEntry>()

            for ((i, item) in entry.data_list.withIndex()) {
                warehouseList.add(OrderSearchConditionEntry("${item?.warehouse_name} ${item?.warehouse_num}", item?.warehouse_num, false, item?.warehouse_id ?: null))
            }

            if (warehouseList.size > 0) {
                // The condition dialog is filled before the selector opens, because the selector's
                // select action shows this dialog.
                getWarehouseDialog().setAllDatas(warehouseList)
                getWarehouseSelectorDialog().setWarehouse(currentWarehouse?.key ?: "")
                getWarehouseSelectorDialog().show()
            } else {
                showErrrMsg("亲，未找到符合权限的仓库！！")
            }

        }
    }


    /**
     * Created lazily on first use, so the change listener is attached only once. Every pick sets
     * currentWarehouse and pushes its key into the selector.
     */
    private fun getWarehouseDialog(): OrderChooseConditionDialog {
        if (null == warehouseDialog) {
            warehouseDialog = OrderChooseConditionDialog(mContext)
            warehouseDialog!!.setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {
                override fun onConditionChange(condition: OrderSearchConditionEntry) {
                    currentWarehouse = condition
                    getWarehouseSelectorDialog()?.setWarehouse(condition.key)
                }
            })
        }
        return warehouseDialog!!
    }

    /**
     * Created lazily. The selector starts with the current key, or "" when nothing is picked. Its
     * select action opens the condition dialog, and its confirm action decides the warehouse and
     * reloads.
     */
    private fun getWarehouseSelectorDialog(): WarehouseSelectorDialog {
        if (null == warehouseSelectorDialog) {
            warehouseSelectorDialog = WarehouseSelectorDialog(mContext)
            warehouseSelectorDialog?.setWarehouse(currentWarehouse?.key ?: "")
            warehouseSelectorDialog!!.setConfirmType(1)
            warehouseSelectorDialog?.setSelectWarehouseListener {
                getWarehouseDialog().show()
            }
            warehouseSelectorDialog?.setCalcListener {
                // 0 falls back to the order's source warehouse
                if (it == 0) {
                    currentWarehouse = null
                    choosed_warehouse_id = source_warehouse_id
                } else {
                    // If nothing was picked, this sends an empty id. For example, confirming with
                    // 1 before any pick reloads with "".
                    choosed_warehouse_id = currentWarehouse?.id ?: ""
                }
                // Dismissed before the reload starts.
                getWarehouseSelectorDialog().dismiss()
                startLoadData()
            }
        }
        return warehouseSelectorDialog!!
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Exposes this activity as the view's host Activity, which initData also uses for the status
     * bar.
     */
    override fun getActivity(): Activity {
        return this
    }

    /**
     * Ends any running pull-to-refresh first, then posts the error dialog to the UI thread so
     * callers on other threads can use it. The click listener is empty.
     */
    override fun showErrrMsg(msg: String?) {
        refreshLayout?.finishRefresh()
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ ->
            })
        }
    }

    /**
     * Same as showErrrMsg but with a normal dialog, and it leaves the refresh layout untouched.
     */
    override fun showNomalMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showSingleNomalDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ ->

            })
        }
    }


}
