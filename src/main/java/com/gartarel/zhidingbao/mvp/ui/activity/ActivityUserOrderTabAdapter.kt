/*
 * Builds the tab strip for the user-order screen, taking the tab count and each title's text from
 * the activity's mDataList, so that list must be filled before the navigator asks for views. Each
 * title fades between two greys as it becomes selected and passes taps, with its own index, to
 * ActivityUserOrderTitleClick, while a single orange rounded line marks the current tab.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.content.Context
import android.graphics.Color
import com.gartarel.zhidingbao.dp
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ActivityUserOrderTabAdapter(val activity: ActivityUserOrder) : CommonNavigatorAdapter() {


    override fun getCount(): Int {
        return activity.mDataList.size
    }

    /**
     * The index must lie in 0 until getCount(); if mDataList shrinks after the count was read, the
     * title lookup throws.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.setNormalColor(Color.parseColor("#666666"))
        simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"))
        simplePagerTitleView.text = activity.mDataList[index]
        simplePagerTitleView.textSize = 14f
        simplePagerTitleView.setPadding(0, 0, 0, 0)
        // 点击事件
        simplePagerTitleView.setOnClickListener(ActivityUserOrderTitleClick(this, index))
        return simplePagerTitleView

    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator = LinePagerIndicator(context)
        // The line is as wide as the title's content rather than the whole tab.
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.lineHeight = 4f.dp
        indicator.setColors(Color.parseColor("#FF7D00"))
        // 底部距离
        indicator.yOffset = UIUtil.dip2px(context, 0.0).toFloat()
        indicator.roundRadius = 2.5f
        return indicator
    }

}
