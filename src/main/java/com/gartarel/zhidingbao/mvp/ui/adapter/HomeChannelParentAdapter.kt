/*
 * Binds one home channel row: image, title and a horizontal HomeChannelAdapter of its goods,
 * rebuilt on every bind. The title area routes to the mall search list with the channel's
 * channel_id, and a tapped good routes to its detail page with its item_num and sub_dt_num.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * One channel: its picture and title over a sideways list of its goods. The header opens the
 * search list of the channel, a good opens its detail.
 */
class HomeChannelParentAdapter : BaseQuickAdapter<HomePageEntryV1.HomeChannelItem, BaseViewHolder>(R.layout.item_home_channel_parent) {

    override fun convert(helper: BaseViewHolder, item: HomePageEntryV1.HomeChannelItem) {
        AppImageLoader.getInstance().displayImage(item.channel_img, helper.getView<ImageView>(R.id.iv_image), R.mipmap.ic_default_a)
        helper.setText(R.id.tv_title, item.channel_title)
        // The listener is set again on each bind, so it always captures the item now bound to this
        // recycled view.
        helper.itemView.findViewById<android.view.View>(R.id.ll_title).setOnClickListener {
            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                .withString("channel_id", item.channel_id)
                .navigation(mContext)
        }
        val rl_recycler = helper.getView<RecyclerView>(R.id.rl_recycler)
        rl_recycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // A fresh adapter per bind keeps a recycled row from showing another channel's goods.
        val goodAdapter = HomeChannelAdapter()
        rl_recycler.adapter = goodAdapter
        goodAdapter.setNewData(item.item_list)
        goodAdapter.setOnItemClickListener { _, _, position ->
            val good = goodAdapter.getItem(position)!!
            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                .withString("item_num", good.item_num)
                .withString("sub_dt_num", good.sub_dt_num)
                .navigation(mContext)
        }
    }
}
