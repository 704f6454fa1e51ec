/*
 * Shows one sales order's details across six swipeable tabs. initData colors the status and title
 * bars from titleType, wires the ViewPager to a MagicIndicator tab strip, then asks the presenter
 * to load the order by order_num. onSaleOrderLoadResponse hands each part of the response to its
 * tab's fragment, or shows a not-found dialog when the response is null. The fragments live in
 * lazy fields that getFragments also hands to the adapter, so the response reaches the same
 * instances the pager shows. Presenter errors appear through showErrrMsg, and one specific
 * activity result closes the screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentLogInfo
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderCoupon
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderGiftInfo
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderGoodInfo
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderMainInfo
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderPromotion
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_d_order_detail.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import com.uuzuche.lib_zxing.DisplayUtil

/**
 * 点兽人订单详情
 */
class ActivityDOrderDetail : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Index of the tab selected once the pager is set up in initData; 0 is the main info tab.
     */
    var position = 0 //初始展示的Fragment位置

    @JvmField var titleType =
            0 //接受传来的信息，展示不同的标题样式，1为一种样式，其他为默认样式

    /**
     * When true, the main info tab's options are hidden each time a load response arrives.
     */
    @JvmField var isHideOptions: Boolean = false // 隐藏选项

    /**
     * Order number passed to requestSaleOrderLoad; filled from the intent by the ARouter injector,
     * empty otherwise.
     */
    @JvmField var order_num = ""

    /**
     * Each tab fragment is taken once here, the one the fragment manager restored after a rotation
     * or else a new one, and these same instances go to the adapter, so the load response can fill
     * every tab whether or not it is visible.
     */
    private val fragmentMainInfo by lazy { restored<FragmentOrderMainInfo>() ?: FragmentOrderMainInfo() }
    private val fragmentGoodInfo by lazy { restored<FragmentOrderGoodInfo>() ?: FragmentOrderGoodInfo() }
    private val fragmentOrderPromotion by lazy { restored<FragmentOrderPromotion>() ?: FragmentOrderPromotion() }
    private val fragmentOrderGiftInfo by lazy { restored<FragmentOrderGiftInfo>() ?: FragmentOrderGiftInfo() }
    private val fragmentOrderCoupon by lazy { restored<FragmentOrderCoupon>() ?: FragmentOrderCoupon() }
    private val fragmentLogInfo by lazy { restored<FragmentLogInfo>() ?: FragmentLogInfo() }

    /**
     * Tab titles in display order. Index i must label the fragment at index i of getFragments, and
     * the list size also sets the tab count and the offscreen page limit.
     */
    private fun getStringArray(): List<String> {
        val stringArray = ArrayList<String>()
        stringArray.add("主要信息")
        stringArray.add("商品明细")
        stringArray.add("赠品明细")
        stringArray.add("参与活动")
        stringArray.add("优惠券")
        stringArray.add("操作日志")
        return stringArray
    }

    /**
     * Returns the six lazily held fragments in tab order; every call yields the same instances, so
     * the adapter and onSaleOrderLoadResponse work on the same objects.
     */
    private fun getFragments(): List<Fragment> {
        val fragments = ArrayList<Fragment>()
        fragments.add(fragmentMainInfo)
        fragments.add(fragmentGoodInfo)
        fragments.add(fragmentOrderGiftInfo)
        fragments.add(fragmentOrderPromotion)
        fragments.add(fragmentOrderCoupon)
        fragments.add(fragmentLogInfo)
        return fragments
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_d_order_detail
    }

    /**
     * Injects this activity's dependencies through a DSR component built on the app component,
     * with this activity as the contract view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * Order of steps: bar colors first, then the pager and tab strip, then the load request, then
     * the main info tab's callbacks.
     */
    @SuppressLint("ResourceType")
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        // titleType 1 uses the second title background for both the status bar and the top bar;
        // any other value, including the default 0, uses the main background color.
        if (titleType == 1) {
            StatusBarUtil.setStatuBarAndFontColor(
                this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second)
                , false
            )
            tv_top_bar.setTitleBarBg(R.color.public_c_title_bg_second)
        } else {
            StatusBarUtil.setStatuBarAndFontColor(
                this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false
            )
            tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        }
        tv_top_bar.setTitle("订单明细")

        // A limit equal to the tab count (6) keeps every page alive once it is created, so swiping
        // away never destroys a tab that already holds its data.
        view_pager.offscreenPageLimit = getStringArray().size
        view_pager.adapter = BasePagerAdapter(supportFragmentManager, getFragments())

        val commonNavigator = CommonNavigator(mContext)
        // Without adjust mode each title keeps its own width and the strip scrolls, instead of the
        // screen width being split evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return getStringArray().size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.setTextColor(Color.parseColor("#666666"))
                clipPagerTitleView.clipColor = Color.parseColor("#333333")
                // textSize takes pixels here, so 14dp is converted first; the padding of 20 below
                // is in raw pixels.
                clipPagerTitleView.textSize = DisplayUtil.dip2px(mContext, 14.0f).toFloat()
                clipPagerTitleView.text = getStringArray()[index]
                clipPagerTitleView.setPadding(20, 0, 20, 0)
                // Tapping a title selects the matching page; ViewPagerHelper.bind below sends page
                // changes back to the strip.
                clipPagerTitleView.setOnClickListener { view_pager.setCurrentItem(index) }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // A 4dp line that spans each title's text width because of MODE_WRAP_CONTENT, with
                // no vertical offset.
                indicator.lineHeight = getDp(4.0f).toFloat()
                indicator.setColors(Color.parseColor("#FE5252"))
                indicator.yOffset = UIUtil.dip2px(context, 0.0).toFloat()
                indicator.roundRadius = 2.5f
                return indicator
            }
        }

        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, view_pager)
        view_pager.currentItem = position

        startLoadData()
        // The main info tab can close this activity through this listener and can have the
        // presenter place a call through the one below.
        fragmentMainInfo.setFrgFinishListener {
            this.finish()
        }
        fragmentMainInfo.setActivity(this)
        fragmentMainInfo.setCallSalesrepListener {
            mPresenter?.callPhone(it)
        }
    }

    private fun startLoadData() {
        mPresenter?.requestSaleOrderLoad(order_num)
    }

    /**
     * The order goes to the main tab together with the whole response, and each list goes to its
     * own tab.
     */
    override fun onSaleOrderLoadResponse(entry: SalesOrderBean.ResponseResult?) {
        entry?.let {
            fragmentMainInfo.setData(it.order)
            fragmentMainInfo.setReturnData(it)

            // Options are hidden only after the main tab has received its data, and again on every
            // later response.
            if (isHideOptions) {
                fragmentMainInfo.hideOptions()
            }

            fragmentGoodInfo.setData(it.buy_item_list)
            fragmentOrderGiftInfo.setData(it.get_item_list)
            fragmentOrderPromotion?.setOrderEntry(entry.order)
            fragmentOrderPromotion.setData(it.promotion_list)
            fragmentOrderCoupon.setData(it.coupon_list)
            fragmentLogInfo.setData(it.trace_list)
        }
        // A null response is treated as an order that was not found; the dialog is shown with no
        // click listener.
        if (entry == null) {
            DialogHelper.showErrorDialog(
                mContext,
                "",
                "亲，未找到该订单",
                null
            )
        }
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * The dialog is shown through runOnUiThread, so this can be called from a background thread;
     * its click listener does nothing.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(
                mContext,
                "",
                msg, DialogInterface.OnClickListener { _, _ ->

                }
            )
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The screen closes only when requestCode is 100 and resultCode is 1001; any other result
        // gets only the base class handling.
        if (resultCode == 1001 && requestCode == 100) {
            finish()
        }
    }

}
