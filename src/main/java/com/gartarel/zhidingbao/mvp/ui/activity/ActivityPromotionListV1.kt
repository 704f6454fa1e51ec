/*
 * Shows promotions in a ViewPager with one FragmentPromotionItem page per tab. Each tab's title
 * comes from titles, and its page is filtered by the group code at the same index in groups. A
 * MagicIndicator CommonNavigator draws the tab titles and an orange underline, and ViewPagerHelper
 * keeps the indicator and the pager in step. The injected position picks the starting tab only
 * when it is a valid index. The cart icon opens the shopping cart and the back icon closes the
 * screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentPromotionItem
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil

import kotlinx.android.synthetic.main.layout_mall_promotion_list_v1.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 促销活动: one tab per promotion group, the sets last; "position" opens that tab.
 */
class ActivityPromotionListV1 : BaseActivity<MallPresenter>(), MallContract.View {

    /**
     * ARouter injects the starting tab index. Values outside 0..4 are ignored and the pager's
     * default first tab stays selected.
     */
    @JvmField
    @Autowired
    var position = 0

    /**
     * titles and groups are parallel lists. For example, index 2 gives the tab "满减" and a fragment
     * for "CASHPRICE". They must keep the same length, because getCount uses titles.size while
     * getItem indexes groups.
     */
    private val titles = listOf("全部", "特价", "满减", "买赠", "套餐")
    private val groups = listOf("", "PRICE", "CASHPRICE", "GIFTS", "SET")

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_mall_promotion_list_v1

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)

        // The limit equals the tab count, so all five pages stay alive and none is destroyed while
        // the user moves between tabs.
        view_pager.offscreenPageLimit = titles.size
        view_pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            // FragmentStatePagerAdapter calls getItem only for an index that has no live fragment,
            // passing that tab's group code.
            override fun getItem(index: Int): Fragment = FragmentPromotionItem.newInstance(groups[index])
            override fun getCount(): Int = titles.size
        }

        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the five titles evenly across the indicator width instead of making
        // them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.normalColor = Color.parseColor("#666666")
                titleView.selectedColor = Color.parseColor("#333333")
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                titleView.text = titles[index]
                // Tapping a title moves the pager; the ViewPagerHelper binding then brings the
                // indicator to that page.
                titleView.setOnClickListener { view_pager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // With MODE_EXACTLY the underline is drawn at lineWidth, 24 dp, instead of
                // following each title's text width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = getDp(24f)
                indicator.lineHeight = getDp(4f)
                indicator.setColors(Color.parseColor("#FF7D00"))
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        // After binding, page scrolls feed the navigator, which blends the title colours between
        // #666666 and #333333 as the user swipes.
        ViewPagerHelper.bind(magic_indicator, view_pager)
        // For example, position 3 opens the "买赠" tab. It is set after binding, so the indicator
        // follows the starting selection.
        if (position in titles.indices) view_pager.currentItem = position
    }

    /**
     * Both ids arrive here; the cart route is opened with mContext.
     */
    @OnClick(R.id.img_esc, R.id.iv_cart)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.img_esc -> finish()
            R.id.iv_cart -> ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_SHOP_CART").navigation(mContext)
        }
    }

    override fun getActivity(): Activity = this
}
