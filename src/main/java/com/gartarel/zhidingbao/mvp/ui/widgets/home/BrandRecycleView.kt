/*
 * Displays the home page's brands in a grid of five per row and opens a brand's search results
 * when one is tapped. The layout is inflated and the list is wired during construction, so setData
 * can be called any time afterwards to replace the shown items.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.adapter.HomeBrandAdapterV2

import kotlinx.android.synthetic.main.item_home_recycle_brand.view.*

/**
 * 首页品牌列表
 */
class BrandRecycleView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : LinearLayout(mContext, attrs, defStyleAttr) {

    private var adapter: HomeBrandAdapterV2? = null

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated children are added to this LinearLayout and the
        // synthetic rl_recycler resolves against it.
        val root = inflater.inflate(R.layout.item_home_recycle_brand, this, true)
        ButterKnife.bind(root)
        this.initViews()
    }


    fun initViews() {
        val layoutManager = GridLayoutManager(mContext, 5)
        this.rl_recycler.layoutManager = layoutManager
        adapter = HomeBrandAdapterV2()
        this.rl_recycler.adapter = adapter

        // A tap looks up the item at the clicked position and passes its brand_num to the search
        // list screen through ARouter.
        adapter!!.setOnItemClickListener { baseQuickAdapter, view, i ->
            val data = adapter!!.getItem(i)
            // 跳转至品牌 搜索结果
            ARouter.getInstance()
                .build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                .withString("brand_num", data!!.brand_num)
                .navigation(mContext)
        }
    }

    @OnClick
    fun onClickViews(view: View) {
        when (view.id) {
        }
    }

    fun setData(datas: List<HomePageEntryV1.KeyBrandItem>) {

        // The adapter is assigned during construction, so by the time this runs it is never null.
        this.adapter?.setNewData(datas)
    }

}
