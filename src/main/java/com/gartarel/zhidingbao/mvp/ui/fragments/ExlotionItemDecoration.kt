package com.gartarel.zhidingbao.mvp.ui.fragments

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.gartarel.zhidingbao.getDp

/**
 * Gaps around the column goods: 4dp on every side, so two grid cells sit 8dp apart.
 */
internal class ExlotionItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = getDp(4)
        outRect.set(gap, gap, gap, gap)
    }
}
