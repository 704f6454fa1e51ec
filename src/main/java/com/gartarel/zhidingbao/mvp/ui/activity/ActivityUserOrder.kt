/*
 * Builds a five-tab order screen. A FragmentStatePagerAdapter creates
 * FragmentOrderItem.newInstance(index) for each index of mDataList, and a CommonNavigator with
 * ActivityUserOrderTabAdapter draws the titles from that same list. ViewPagerHelper.bind keeps the
 * pager and the indicator in step. The more icon and the date area open the order search screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderItem
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import kotlinx.android.synthetic.main.layout_mall_me_order_v1.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 我的订单: one FragmentOrderItem tab per state; the position extra picks the tab shown first.
 */
class ActivityUserOrder : BaseActivity<EmptyPresenter>() {

    /**
     * Injected tab index. ViewPager clamps a value outside 0 to 4 to the nearest tab.
     */
    @Autowired
    @JvmField
    var position: Int = 0

    /**
     * The order of the titles fixes the tab indices, so title 0 pairs with newInstance(0). It is
     * public because the tab adapter reads it.
     */
    val mDataList: MutableList<String> = mutableListOf("全部", "待确认", "待付款", "待收货", "已完成")

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_mall_me_order_v1

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        // The limit equals the tab count, so all five fragments stay alive once they are created.
        view_pager.offscreenPageLimit = mDataList.size
        view_pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(index: Int): Fragment = FragmentOrderItem.newInstance(index)
            override fun getCount(): Int = mDataList.size
        }
        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = ActivityUserOrderTabAdapter(this)
        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, view_pager)
        // Set after bind so the indicator moves to the chosen tab together with the pager.
        view_pager.currentItem = position
    }

    fun onClickViews(v: View) {
        when (v.id) {
            R.id.img_esc -> finish()
            R.id.img_more, R.id.layout_date -> ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_SEARCH").navigation(mContext)
        }
    }
}
