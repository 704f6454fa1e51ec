/*
 * Holds a list row that shows nothing. It binds the view and stores its context, while initViews
 * and setData leave the row as it was inflated, so any data is ignored.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.ButterKnife

class EmptyItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mContext: Context

    init {
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        initViews()
    }

    private fun initViews() {

    }

    fun setData(data: Any?) {

    }
}
