/*
 * Each bind builds a fresh GoodItemAdapter for the row's subItems, and that grid's item clicks are
 * forwarded through the listener set by setiOnGoodTypeItemListner.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IOnGoodTypeItemListner
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Three-level categories: each second-level category is a title over a 3-column grid of its
 * children; a tapped child goes to the listener.
 */
class GoodItem2Adapter : BaseQuickAdapter<HomePageEntry.CategoryItem, BaseViewHolder>(R.layout.item_good_item_2) {

    /**
     * Until it is set, taps on a child do nothing.
     */
    private var iOnGoodTypeItemListner: IOnGoodTypeItemListner? = null

    fun setiOnGoodTypeItemListner(listener: IOnGoodTypeItemListner) {
        this.iOnGoodTypeItemListner = listener
    }

    override fun convert(helper: BaseViewHolder, item: HomePageEntry.CategoryItem) {
        helper.setText(R.id.tv_title, item.category_name)
        val rl_recycler = helper.getView<RecyclerView>(R.id.rl_recycler)
        rl_recycler.layoutManager = GridLayoutManager(mContext, 3)
        // Nested scrolling is off so the grid scrolls with the outer list instead of on its own.
        rl_recycler.isNestedScrollingEnabled = false
        // A new inner adapter is made on every bind, so a recycled row never keeps another
        // category's children or click handler.
        val adapter = GoodItemAdapter()
        rl_recycler.adapter = adapter
        adapter.setNewData(item.subItems)
        adapter.setOnItemClickListener { _, _, position ->
            iOnGoodTypeItemListner?.onClickCateItem(adapter.getItem(position)!!)
        }
    }
}
