/*
 * Shows one promotion group as a refresh-only list, choosing between two adapters by group. Both
 * adapters get click listeners, but only the one chosen by isSet is attached to the RecyclerView.
 * The response handler fills that same adapter, so a tab keeps one adapter for its lifetime.
 * autoRefresh triggers the single request, and the size of the matching list decides the empty
 * view.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.PromotionListEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.PromotionListAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.PromotionSetListAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.frg_mall_refresh_list.*

/**
 * One tab of the promotion list: the promotions of one group, or the sets (group "SET").
 */
class FragmentPromotionItem : BaseFragment<MallPresenter>(), MallContract.View {

    // Empty until newInstance sets it, and an empty group sends no promotion_group parameter.
    private var promotionGroup = ""
    private val promotionAdapter = PromotionListAdapter()
    private val setAdapter = PromotionSetListAdapter()

    companion object {
        fun newInstance(promotionGroup: String): FragmentPromotionItem =
            FragmentPromotionItem().apply { this.promotionGroup = promotionGroup }
    }

    override fun getLayoutId(): Int = R.layout.frg_mall_refresh_list

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun setData(data: Any?) {}

    // An exact, case-sensitive match against "SET".
    private fun isSet() = "SET" == promotionGroup

    override fun initData(savedInstanceState: Bundle?) {
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        recyclerview.adapter = if (isSet()) setAdapter else promotionAdapter
        promotionAdapter.setOnItemClickListener { _, _, position ->
            val item = promotionAdapter.getItem(position)!!
            // A tap passes the header number, image and sub_dt_num as strings to the promotion
            // detail route.
            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                .withString("prom_header_num", item.prom_header_num)
                .withString("imageUrl", item.promotion_img)
                .withString("sub_dt_num", item.sub_dt_num)
                .navigation(mContext)
        }
        setAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL")
                .withObject("promSetItem", setAdapter.getItem(position)!!)
                .navigation(mContext)
        }
        // Load-more is switched off, and each refresh replaces the whole list.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            val params: MutableMap<String, Any> = HashMap()
            // A fresh map is built on each refresh, so no parameter carries over between requests.
            if (promotionGroup.isNotEmpty()) params["promotion_group"] = promotionGroup
            mPresenter?.requestPromotionList(params)
        }
        refreshLayout.autoRefresh()
    }

    override fun onPromotionListEntryResp(entry: PromotionListEntry.PromotionListEntryResponse?) {
        refreshLayout?.finishRefresh()
        // Only the list matching this tab is counted. For example, a SET tab with an empty
        // set_list shows the empty view even when promotion_list has rows.
        val size = if (isSet()) {
            setAdapter.setNewData(entry?.set_list)
            entry?.set_list?.size ?: 0
        } else {
            promotionAdapter.setNewData(entry?.promotion_list)
            entry?.promotion_list?.size ?: 0
        }
        tv_empty?.visibility = if (size == 0) View.VISIBLE else View.GONE
    }
}
