/*
 * Makes the pager's height match the view registered for the current page. Pages hand in their
 * view through setViewForPosition. A page change or a new registration requests layout, and
 * onMeasure then fixes the pager to that view's natural height.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View

/**
 * A ViewPager as tall as the view its current page registered with setViewForPosition.
 */
class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private val views = HashMap<Int, View>()

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = requestLayout()
        })
    }

    fun setViewForPosition(view: View?, position: Int) {
        view?.let { views[position] = it }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no view registered for the current item, the pager measures as a plain ViewPager.
        // For example, a registered view 480 px tall makes the pager exactly 480 px.
        val view = views[currentItem] ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(view.measuredHeight, MeasureSpec.EXACTLY))
    }
}
