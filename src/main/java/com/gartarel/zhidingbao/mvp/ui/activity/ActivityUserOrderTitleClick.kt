/*
 * Click listener that moves the view pager of the adapter's activity to the page index this
 * listener was created with.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.view.View
import kotlinx.android.synthetic.main.layout_mall_me_order_v1.*

/** Tapping a tab title shows its page. */
class ActivityUserOrderTitleClick(private val adapter: ActivityUserOrderTabAdapter, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.activity.view_pager.currentItem = index
    }
}
