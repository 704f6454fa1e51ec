/*
 * Shows the user's coupons in three tabs, one page each, with a MagicIndicator tab strip kept in
 * step with a ViewPager. initData fills mDataList with the tab titles first, because both the
 * pager adapter and the navigator adapter take their counts and texts from it. NewsAdapter builds
 * a FragmentMyCouponItem for each page index. ViewPagerHelper.bind links pager scrolling to the
 * indicator, while title clicks move the pager.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.util.TypedValue
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMyCouponItem
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil

import kotlinx.android.synthetic.main.layout_mall_me_my_coupon.*

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ActivityMyCoupon : BaseActivity<EmptyPresenter>() {

    /**
     * Set only when the view_pager lookup succeeds; reading it before then throws, as for any
     * unset lateinit.
     */
    lateinit var newsAdapter: NewsAdapter
    /**
     * Tab titles in page order; indexes 0, 1 and 2 match the positions passed to
     * FragmentMyCouponItem.newInstance.
     */
    lateinit var mDataList: MutableList<String>


    override fun setupActivityComponent(appComponent: AppComponent) {

    }


    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_mall_me_my_coupon


    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)

        tv_top_bar.setTitle("我的优惠券")
        mDataList = ArrayList()
        mDataList.add("未使用")
        mDataList.add("已使用")
        mDataList.add("已过期")

        val viewPagerStore = findViewById<ViewPager>(R.id.view_pager)
        // A limit equal to the page count keeps every page alive: from page 0 with limit 3, pages
        // 1 to 3 are retained, which covers both other pages.
        viewPagerStore?.offscreenPageLimit = mDataList.size
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        if (null != viewPager) {
            newsAdapter = NewsAdapter(supportFragmentManager)
            viewPager.adapter = newsAdapter
        }

        //初始化MagicIndicator
        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the titles across the navigator's full width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = mDataList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                // ColorTransitionPagerTitleView blends between these two colours as the pager
                // scrolls between tabs.
                simplePagerTitleView.normalColor = Color.parseColor("#666666")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.setPadding(0, 0, 0, 0)
                // Looks up the pager again at click time and jumps to this tab's page, so the
                // title index and page position must stay equal.
                simplePagerTitleView.setOnClickListener { findViewById<ViewPager>(R.id.view_pager)!!.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth set below rather than
                // following the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = getDp(24f)
                indicator.lineHeight = getDp(4f)
                indicator.setColors(Color.parseColor("#FF7D00"))
                indicator.yOffset = UIUtil.dip2px(context, 0.0).toFloat()
                indicator.roundRadius = 5.5f
                return indicator
            }
        }
        // The !! throws if the layout has no magic_indicator view.
        findViewById<MagicIndicator>(R.id.magic_indicator)!!.navigator = commonNavigator

        //绑定MagicIndicator和ViewPager
        ViewPagerHelper.bind(findViewById(R.id.magic_indicator), findViewById(R.id.view_pager))
    }


    @OnClick
    fun onClickViews(v: View) {
        when (v.id) {

        }
    }


    override fun showLoading() {
        super.showLoading()
    }


    override fun hideLoading() {
        super.hideLoading()
    }


    /**
     * Inner so that it can read mDataList. Returning POSITION_NONE from getItemPosition marks
     * every page as changed, so each notifyDataSetChanged recreates all pages.
     */
    inner class NewsAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        /**
         * Builds a new fragment on each request; the position, 0 to 2, tells it which tab it
         * fills.
         */
        override fun getItem(position: Int): Fragment = FragmentMyCouponItem.newInstance(position)


        /**
         * Returns the title count, 3 after initData, so each tab has exactly one page.
         */
        override fun getCount(): Int = if (mDataList == null) 0 else mDataList!!.size


        /**
         * 刷新
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }
}
