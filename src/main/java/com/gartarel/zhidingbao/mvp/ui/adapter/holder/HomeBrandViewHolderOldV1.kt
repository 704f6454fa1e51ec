/*
 * Has the same constructor, setData and page-listener methods as HomeBrandViewHolderOld but does
 * nothing in them. It binds the view and stores the context. Every callback and setData leave the
 * row unchanged, so brand data passed in is never shown.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.ButterKnife

import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridLayoutManager
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1

class HomeBrandViewHolderOldV1(itemView: View) : RecyclerView.ViewHolder(itemView),
    PagerGridLayoutManager.PageListener {

    private val mContext: Context

    init {
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        initViews()
    }

    private fun initViews() {

    }


   fun setData(homePageEntry: HomePageEntryV1?) {
    }


    override fun onPageSelect(pageIndex: Int) {
    }

    override fun onPageSizeChanged(pageSize: Int) {

    }

}
