/*
 * Shows a home-page entry as a vertical list of activity blocks. One list adapter is built per
 * holder and attached once in init, and setData only swaps its data, sorted by sort_weights. Each
 * block's convert rebuilds its row of pictures by hand: equal-width rounded images, each opening
 * the goods search screen with that picture's activity id, name, uid and image. Bind fields
 * through ButterKnife before the list is configured.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 专场特卖: one row per activity block, its pictures side by side; a picture opens the search
 * list of its activity.
 */
class SpecialSessionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    @BindView(R.id.rl_recycler)
    var rl_recycler: RecyclerView? = null

    /**
     * Used to create each picture view, to load images and to start navigation.
     */
    private val mContext = itemView.context

    /**
     * Lives as long as the holder, so rebinding the holder reuses this adapter and only replaces
     * its data.
     */
    private val adapter = object : BaseQuickAdapter<HomePageEntryV1.ActItem, BaseViewHolder>(com.gartarel.zhidingbao.R.layout.item_home_special_session) {
        override fun convert(helper: BaseViewHolder, item: HomePageEntryV1.ActItem) {
            val ll_images = helper.getView<LinearLayout>(R.id.ll_images)
            // Row views are recycled, so the previous block's pictures are removed first;
            // otherwise pictures would pile up.
            ll_images.removeAllViews()
            item.img_list?.forEach { img ->
                val iv = ImageView(mContext)
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                // Width 0 with weight 1 splits the row evenly, e.g. three pictures each take a
                // third of the width, all 100dp tall.
                val params = LinearLayout.LayoutParams(0, getDp(100), 1f)
                params.setMargins(getDp(4), getDp(4), getDp(4), getDp(4))
                ll_images.addView(iv, params)
                // Rounds all corners by 6dp and uses ic_default_a as the placeholder.
                AppImageLoader.getInstance().displayRoundImageAll(img.act_img, iv, getDp(6), com.gartarel.zhidingbao.R.mipmap.ic_default_a)
                iv.setOnClickListener {
                    // Captures this picture's img, so each view opens its own activity.
                    ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                        .withString("act_id", img.act_id)
                        .withString("act_remark", img.act_name)
                        .withString("act_uid", img.act_uid)
                        .withString("headImageUrl", img.act_img)
                        .navigation(mContext)
                }
            }
        }
    }

    init {
        ButterKnife.bind(this, itemView)
        // The !! throws if ButterKnife found no rl_recycler in the item view.
        rl_recycler!!.layoutManager = LinearLayoutManager(mContext)
        // With nested scrolling off, the inner list does not scroll on its own inside the outer
        // scrolling page.
        rl_recycler!!.isNestedScrollingEnabled = false
        rl_recycler!!.adapter = adapter
    }

    fun setData(entry: HomePageEntryV1) {
        // Ascending by sort_weights, e.g. weights 3, 1, 2 show as 1, 2, 3; a null item_act_list
        // passes null to setNewData.
        adapter.setNewData(entry.item_act_list?.sortedBy { it.sort_weights })
    }
}
