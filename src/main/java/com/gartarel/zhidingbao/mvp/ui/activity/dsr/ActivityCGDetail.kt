/*
 * Purchase order detail screen made of three fragments in a ViewPager under a tab strip, all
 * filled from one presenter request. initData builds the pager, binds a MagicIndicator navigator
 * to it, and then asks the presenter for the detail of order_num. onCGDetailResponse splits the
 * answer among the fragments. The fragments are created with the activity and kept in fields, so
 * the response is pushed into the same instances the pager shows.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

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
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDDetailBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCGItemInfo
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCGMainInfo
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentLogInfo
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.uuzuche.lib_zxing.DisplayUtil
import kotlinx.android.synthetic.main.activity_cg_detail.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

//采购单明细
class ActivityCGDetail : ActivityBase<DSRPresenter>(), DSRContract.View {

    @JvmField
    var order_title: String? = null

    @JvmField
    var order_num: String? = null

    @JvmField
    var source_order_num: String? = null

    /**
     * These same instances are given to the pager adapter and to onCGDetailResponse.
     */
    private val fragmentCGItemInfo = FragmentCGItemInfo()
    private val fragmentCGMainInfo = FragmentCGMainInfo()
    private val fragmentLogInfo = FragmentLogInfo()
    /**
     * Tab titles, whose order must match the fragment list given to the pager at indexes 0 to 2.
     */
    private val stringArray = listOf("商品明细", "主要信息", "操作日志")

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_cg_detail

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        // A null order_title falls back to the fixed purchase order title.
        tv_top_bar.setTitle(order_title ?: "采购单明细")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)

        // A limit of 3 with three pages keeps every page alive, so none is rebuilt when the user
        // swipes.
        view_pager.offscreenPageLimit = stringArray.size
        view_pager.adapter = BasePagerAdapter(supportFragmentManager, listOf<Fragment>(fragmentCGItemInfo, fragmentCGMainInfo, fragmentLogInfo))
        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the three titles evenly across the width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = stringArray.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ClipPagerTitleView(context)
                titleView.textColor = Color.parseColor("#666666")
                titleView.clipColor = Color.parseColor("#333333")
                // The size is converted from 14 dp to pixels before it is set.
                titleView.textSize = DisplayUtil.dip2px(mContext, 14f).toFloat()
                titleView.text = stringArray[index]
                // Tapping a title moves the pager. The binding below keeps the indicator in step
                // when the user swipes instead.
                titleView.setOnClickListener { view_pager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = getDp(4f).toFloat()
                indicator.setColors(Color.parseColor("#FE5252"))
                indicator.roundRadius = 2.5f
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        // Forwards pager scroll and selection events to the indicator.
        ViewPagerHelper.bind(magic_indicator, view_pager)

        // Skipped if no presenter was injected, and a null order_num is passed on as it is.
        mPresenter?.requestCGDetail(order_num)
    }

    override fun onCGDetailResponse(entry: XDDetailBean.ResponseResult?) {
        // A null response is ignored, so the fragments keep whatever they showed before.
        entry ?: return
        fragmentCGItemInfo.setData(entry)
        fragmentCGMainInfo.setData(entry.order)
        // The main info page receives source_order_num, while the log page below receives this
        // order's own order_num.
        fragmentCGMainInfo.setSourceOrderNum(source_order_num)
        fragmentLogInfo.setData(entry.trace_list)
        fragmentLogInfo.setSourceOrderNum(order_num)
    }

    override fun getActivity(): Activity = this

    override fun showErrrMsg(msg: String?) {
        // runOnUiThread lets this be called from any thread, and the empty click listener adds no
        // action to the dialog button.
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }
}
