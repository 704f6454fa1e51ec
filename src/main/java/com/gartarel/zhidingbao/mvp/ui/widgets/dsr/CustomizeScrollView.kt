package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A horizontal scroll view that reports each scroll to its listener, so that rows can follow one another.
 */
class CustomizeScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    HorizontalScrollView(context, attrs, defStyleAttr) {

    private var viewListener: OnScrollViewListener? = null

    fun setViewListener(listener: OnScrollViewListener?) {
        viewListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        viewListener?.onScroll(l, t, oldl, oldt)
    }

    fun interface OnScrollViewListener {
        fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
