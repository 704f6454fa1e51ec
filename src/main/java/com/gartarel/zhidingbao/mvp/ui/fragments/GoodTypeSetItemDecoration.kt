package com.gartarel.zhidingbao.mvp.ui.fragments

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.gartarel.zhidingbao.getDp

/**
 * 10dp between set rows; the first row has no top gap.
 */
internal class GoodTypeSetItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) != 0) outRect.top = getDp(10)
    }
}
