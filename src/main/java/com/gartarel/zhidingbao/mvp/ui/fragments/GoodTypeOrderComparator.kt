package com.gartarel.zhidingbao.mvp.ui.fragments

import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry

/**
 * Orders the top categories by sort_index as a number; a missing or odd sort_index goes last.
 */
internal object GoodTypeOrderComparator : Comparator<HomePageEntry.CategoryItem> {
    override fun compare(o1: HomePageEntry.CategoryItem, o2: HomePageEntry.CategoryItem): Int =
        sortIndex(o1).compareTo(sortIndex(o2))

    fun sortIndex(item: HomePageEntry.CategoryItem): Double = item.sort_index?.toDoubleOrNull() ?: Double.MAX_VALUE
}
