/*
 * Gives every cell the same 5dp margin on all four sides, so neighbouring cells end up 10dp apart
 * and edge cells keep a 5dp border.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.gartarel.zhidingbao.getDp

/**
 * Gaps between the category cells of the right-hand pane.
 */
internal class GoodItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = getDp(5)
        outRect.set(gap, gap, gap, gap)
    }
}
