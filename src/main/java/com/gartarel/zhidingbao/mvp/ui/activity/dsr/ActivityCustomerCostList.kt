/*
 * Shows a customer cost list as two swipeable pages, a customer summary page and a bill detail
 * page, with a MagicIndicator tab bar over a ViewPager. initData styles the status bar and title,
 * then calls initFragment before initMagicIndicator. That order is needed because getFragments
 * dereferences both fragment fields with !!. The requestParam from the route is handed to both
 * fragments unchanged. The position field holds the selected tab: a tab click sets it, and it is
 * applied once at the end of tab setup.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapCollectBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCostListByBill
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCostListByCustomer
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.uuzuche.lib_zxing.DisplayUtil
import kotlinx.android.synthetic.main.activity_customer_cost_list.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * 客户费用单列表，分为客户汇总和单据明细两页。
 */
class ActivityCustomerCostList : ActivityBase<DSRPresenter>(), DSRContract.View {

    private var fragmentCostListByCustomer: FragmentCostListByCustomer? = null
    private var fragmentCostListByBill: FragmentCostListByBill? = null

    /**
     * Page order is customer first and bill second, which matches the titles in stringArray. It
     * throws a NullPointerException if initFragment has not run yet.
     */
    private fun getFragments(): MutableList<Fragment> {
        val fragments = arrayListOf<Fragment>()
        fragments.add(fragmentCostListByCustomer!!)
        fragments.add(fragmentCostListByBill!!)
        return fragments
    }

    /** top  标题 arrays */
    val stringArray = arrayListOf("客户汇总", "单据明细")
    /**
     * Created inside initMagicIndicator and then handed to magic_indicator as its navigator.
     */
    private var commonNavigator: CommonNavigator? = null

    /**
     * 列表查询参数，由路由传入。
     */
    @JvmField
    var requestParam: CustapCollectBean.RequestParam? = null

    /**
     * Builds the DSR Dagger component with this activity as the view, which supplies mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
            .builder()
            .view(this)
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    /**
     * Returns the layout id as an expression body; initData then uses views from this layout.
     */
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_customer_cost_list

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)

        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.setTitle("客户费用单列表")

        // The fragments must exist before the pager adapter is built in initMagicIndicator.
        initFragment()
        initMagicIndicator()
    }

    private fun initFragment() {

        fragmentCostListByCustomer = FragmentCostListByCustomer()
        // requestParam may still be null if the route supplied nothing, and it is passed on as it
        // is.
        fragmentCostListByCustomer?.setData(requestParam)
        fragmentCostListByBill = FragmentCostListByBill()
        fragmentCostListByBill?.setData(requestParam)
    }

    /**
     * 初始化顶部   tab 值切换
     */
    private fun initMagicIndicator() {

        // The limit equals the page count (2), so the neighbouring page is kept and neither
        // fragment is destroyed when swiping.
        view_pager.offscreenPageLimit = stringArray.size
        view_pager.adapter = BasePagerAdapter(supportFragmentManager, getFragments())
        commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator?.isAdjustMode = true
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return stringArray.size
            }

            // The index matches the page index, so index 0 shows "客户汇总" and opens the customer
            // page.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.setTextColor(Color.parseColor("#666666"))
                clipPagerTitleView.clipColor = Color.parseColor("#333333")
                // The value is converted from dp to pixels first, for example 14dp becomes 28px at
                // density 2.
                clipPagerTitleView.textSize = DisplayUtil.dip2px(mContext, 14f).toFloat()
                clipPagerTitleView.text = stringArray[index]
                // These padding values are raw pixels, not dp.
                clipPagerTitleView.setPadding(20, 0, 20, 0)
                // A tab click stores the index in position and switches the pager to that page.
                clipPagerTitleView.setOnClickListener {
                    position = index
                    view_pager.currentItem = index
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = getDp(4F).toFloat()
                indicator.setColors(Color.parseColor("#FE5252"))
                // A zero offset puts the line at the very bottom edge of the tab bar.
                indicator.yOffset = UIUtil.dip2px(context, 0.0).toFloat()
                indicator.roundRadius = 2.5f
                return indicator
            }
        }
        magic_indicator.setNavigator(commonNavigator)
        // Binding sends pager scroll and selection events to the indicator, so swipes move the
        // underline.
        ViewPagerHelper.bind(magic_indicator, view_pager)
        // Shows the page stored in position, which is 0 on a fresh start.
        view_pager.currentItem = position
    }

    /**
     * Lets the contract's users reach this activity as a plain Activity.
     */
    override fun getActivity(): Activity {
        return this
    }

    /**
     * The selected tab index, set by tab clicks.
     */
    var position = 0

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }
}
