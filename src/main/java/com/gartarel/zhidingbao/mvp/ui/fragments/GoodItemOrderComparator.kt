package com.gartarel.zhidingbao.mvp.ui.fragments

import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry

/**
 * Orders the child categories by sort_index, as GoodTypeOrderComparator does the top ones.
 */
internal object GoodItemOrderComparator : Comparator<HomePageEntry.CategoryItem> {
    override fun compare(o1: HomePageEntry.CategoryItem, o2: HomePageEntry.CategoryItem): Int =
        GoodTypeOrderComparator.compare(o1, o2)
}
