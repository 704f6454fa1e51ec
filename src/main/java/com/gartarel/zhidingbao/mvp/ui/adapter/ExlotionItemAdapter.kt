/*
 * Lays out goods as a two-column grid of fixed-size cells. The sizes are computed once from the
 * screen width when the adapter is built. Each bind then loads the image, price, promotion labels
 * and a strike-through retail price. A cell's height depends on whether either item in its visual
 * row has promotions, read straight from mData by currentRowHasProm, so both cells of a row get
 * the same height. Clicks on the cell container and the cart icon are only registered; handling is
 * left to the adapter's listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

class ExlotionItemAdapter :
    BaseQuickAdapter<HomePageEntryV1.GoodItem, BaseViewHolder>(R.layout.item_exlotion_good) {

    /**
     * Pixel sizes fixed for the adapter's lifetime, since they are set only from init.
     */
    private var width: Int = 0
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    private var height: Int = 0

    init {
        init()
    }

    private fun init() {
        //每行2个，扣除25dp间距后平分屏幕宽度
        width = (ArmsUtils.getScreenWidth(BaseApplication.getInstance()) - getDp(25)) / 2
        imageHeight = width
        imageWidth = width
        //条目高度按 160:270 的比例计算
        height = imageHeight * 270 / 160
    }

    override fun convert(helper: BaseViewHolder, item: HomePageEntryV1.GoodItem) {

        // The activity image is used when non-empty, otherwise item_img; both branches pass the
        // same getDp(8) argument and placeholder.
        if (item.item_activity_img.isNullOrEmpty()) {
            AppImageLoader.getInstance().displayRoundImageLeftRight(
                TextParseUtils.getQualityImageUrl(item.item_img, 1),
                helper.getView(R.id.iv_image),
                getDp(8),
                R.mipmap.ic_good_default
            )
        } else {
            AppImageLoader.getInstance().displayRoundImageLeftRight(
                TextParseUtils.getQualityImageUrl(item.item_activity_img,
                    1), helper.getView(
                    R.id.iv_image), getDp(8),
                R.mipmap.ic_good_default
            )
        }
        helper.setText(R.id.tv_title, item.item_name)
        // The price comes from the first uom_price_list entry and falls back to net_price when
        // that list is null or empty.
        helper.setText(
            R.id.tv_price,
            TextUtils.genalSpanableString2(
                "¥${CalculateUtils.div2(item.uom_price_list?.firstOrNull()?.price ?: item.net_price,
                    "1",
                    2)}",
                1F,
                1,
                1.2F,
                1F
            )
        )
        (helper.getView(R.id.iv_image) as ImageView).also {
            val imageLayoutParams = it.layoutParams as LinearLayout.LayoutParams
            imageLayoutParams.width = imageWidth
            imageLayoutParams.height = imageHeight
            it.layoutParams = imageLayoutParams
        }

        // Promotion views are hidden first because a recycled holder may still show the previous
        // item's promotion; they are shown again only when promotion_list is non-empty.
        helper.setVisible(R.id.tv_fanxian, false)
        helper.setVisible(R.id.ll_fanxian, false)
        helper.setVisible(R.id.tv_text_cu, false)

        if (item.promotion_list != null && item.promotion_list.size > 0) {
            val promList = item.promotion_list[0]
            helper.setVisible(R.id.ll_fanxian, true)
            helper.setVisible(R.id.tv_text_cu, true)
            helper.setVisible(R.id.tv_fanxian, true)
            helper.setText(R.id.tv_fanxian, "")
            helper.setText(R.id.tv_text_cu, item.promotion_group_name)
            // The remark is preferred; prom_header_num is shown only when promotion_remark is null
            // or empty.
            helper.setText(R.id.tv_fanxian, if (item.promotion_remark.isNullOrEmpty()) item.prom_header_num else item.promotion_remark)
        }

        (helper.getView(R.id.tv_price_promo) as TextView).also {
            it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
            it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //中划线并抗锯齿
            it.visibility = View.GONE
            // The struck-through retail price shows only when the first price entry has a
            // non-empty retail value; otherwise the view stays GONE.
            if (!item.uom_price_list?.firstOrNull()?.retail.isNullOrEmpty()) {
                it.visibility = View.VISIBLE
                it.text = "¥" + CalculateUtils.div2(item.uom_price_list?.get(0)?.retail ?: "0","1",2)
            }
        }
        (helper.getView(R.id.ll_container) as LinearLayout).also {
            val containerLayoutParams = it.layoutParams as LinearLayout.LayoutParams
            containerLayoutParams.width = width
            //计算当前行是否存在促销
            if (currentRowHasProm(helper.layoutPosition)) {
                containerLayoutParams.height = height + getDp(8)
            } else {
                containerLayoutParams.height = height - getDp(26)
            }
            it.layoutParams = containerLayoutParams
        }
        helper.addOnClickListener(R.id.ll_container)
        helper.addOnClickListener(R.id.iv_cart)
    }

    private fun currentRowHasProm(position: Int): Boolean {
        var leftFlag = false
        var rightFlag = false
        // Even positions are left cells and look right at position + 1 if it exists; odd positions
        // are right cells and look left at position - 1. So positions 4 and 5 form one row, and a
        // promotion on 5 alone raises both.
        if (position % 2 == 0) {
            if (mData[position]?.promotion_list?.size ?: 0 > 0) leftFlag = true
            if (mData.size - 1 >= position + 1) {
                if (mData[position + 1]?.promotion_list?.size ?: 0 > 0) rightFlag = true
            }
        } else {
            if (mData[position]?.promotion_list?.size ?: 0 > 0) rightFlag = true
            if (mData[position - 1]?.promotion_list?.size ?: 0 > 0) leftFlag = true
        }
        return leftFlag || rightFlag
    }


}
