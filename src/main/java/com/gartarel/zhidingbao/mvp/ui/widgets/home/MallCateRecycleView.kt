/*
 * Shows category entries in a five-column grid inflated into this LinearLayout and turns a tap on
 * an entry into ARouter navigation. setData replaces the adapter's list, and the click listener
 * reads the tapped item back from that same adapter, so a position refers to the list currently
 * shown. Entries that carry a category number open the search list filtered by it, and the rest
 * open the promotion list.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.adapter.HomeMallCateAdapter

/**
 * 首页分类列表（一页）
 */
class MallCateRecycleView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : LinearLayout(mContext, attrs, defStyleAttr) {

    private val adapter = HomeMallCateAdapter()

    init {
        // Inflated with attachToRoot true, so the returned root is this view itself and the
        // layout's views become its children.
        val root = LayoutInflater.from(mContext).inflate(R.layout.layout_home_cate_recycle, this, true)
        ButterKnife.bind(root)
        val rl_recycler = root.findViewById<RecyclerView>(R.id.rl_recycler)
        // Five columns: ten entries fill two rows, while seven fill one row and two cells of the
        // next.
        rl_recycler.layoutManager = GridLayoutManager(mContext, 5)
        rl_recycler.adapter = adapter
        // The promotion entry has no category_num and opens the promotion list.
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)!!
            // isNullOrEmpty sends both a missing and an empty category number to the promotion
            // list.
            if (item.category_num.isNullOrEmpty()) {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_LIST_V1").navigation(mContext)
            } else {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                    .withString("category_num", item.category_num)
                    .navigation(mContext)
            }
        }
    }

    @OnClick
    fun onClickViews(view: View) {
    }

    fun setData(datas: List<HomePageEntryV1.CategoryItem>) {
        adapter.setNewData(datas)
    }
}
