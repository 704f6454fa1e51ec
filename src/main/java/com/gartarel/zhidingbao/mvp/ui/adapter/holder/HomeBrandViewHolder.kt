package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.ButterKnife

/**
 * 品牌项: title with a three-column and a two-column brand list; a layout may hold only one list.
 */
class HomeBrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    var tv_title: TextView? = null
    @JvmField
    var rl_recycler: RecyclerView? = null
    @JvmField
    var rl_recycler_two_colum: RecyclerView? = null

    init {
        ButterKnife.bind(this, itemView)
    }
}
