/*
 * Binds a goods row on the home channel: a rounded product image, a title, a price, an optional
 * promotion tag with its remark, and a struck-through retail price. Each bind first hides the
 * promotion and retail views. It shows them again only when the item has data for them, so a
 * recycled row never keeps the previous item's tags or prices.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class HomeChannelAdapter : BaseQuickAdapter<HomePageEntryV1.GoodItem, BaseViewHolder>(R.layout.item_home_row_channel) {
    override fun convert(helper: BaseViewHolder, item: HomePageEntryV1.GoodItem) {
        AppImageLoader.getInstance().displayRoundImageAll(
                TextParseUtils.getQualityImageUrl(item.item_img, 2),
                helper.getView<ImageView>(R.id.iv_image),
                getDp(4),
                R.mipmap.ic_good_default
        )

        helper.setText(R.id.tv_title, item.item_name)

        // The first uom_price_list entry's price wins. net_price is used only when the list is
        // null or empty or that price is null.
        helper.setText(R.id.tv_price,"¥${CalculateUtils.div2(item.uom_price_list?.firstOrNull()?.price ?: item.net_price, "1", 2)}")
        // These three views start hidden on every bind. They are shown again below only when
        // promotion_list has at least one entry.
        helper.setVisible(R.id.tv_fanxian, false)

        helper.setVisible(R.id.ll_fanxian, false)
        helper.setVisible(R.id.tv_text_cu, false)

        // Only the first promotion is displayed; any further entries are ignored.
        if (item.promotion_list != null && item.promotion_list.size > 0) {
            val promItem = item.promotion_list[0]
            helper.setVisible(R.id.ll_fanxian, true)
            helper.setVisible(R.id.tv_text_cu, true)

                helper.setVisible(R.id.tv_fanxian, true)
                helper.setText(R.id.tv_fanxian,"")

                // The remark has priority: promotion_activity_num is used only when
                // promotion_remark is null or empty. If both are empty, tv_fanxian shows an empty
                // string.
                var fanxianStr = ""
                if (!promItem.promotion_remark.isNullOrEmpty()) {
                    if (fanxianStr.isEmpty()) {
                        fanxianStr = promItem.promotion_remark
                    }
                }
                if (!promItem.promotion_activity_num.isNullOrEmpty()) {
                    if (fanxianStr.isEmpty()) {
                        fanxianStr = promItem.promotion_activity_num
                    }
                }

                //显示返现信息
                helper.setText(R.id.tv_text_cu, promItem.promotion_group_name)
                helper.setText(R.id.tv_fanxian, fanxianStr)

        }

        val tv_price_promo = helper.getView<TextView>(R.id.tv_price_promo)
        // The second assignment replaces the first, leaving strike-through plus anti-aliasing.
        tv_price_promo.paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG)
        tv_price_promo.paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        tv_price_promo.visibility = View.GONE

        // The retail price is shown only when the first uom_price_list entry has a non-empty
        // retail value, so the "0" fallback below is not reached in that case.
        val retail = item.uom_price_list?.firstOrNull()?.retail
        if (!retail.isNullOrEmpty()) {
            tv_price_promo.visibility = View.VISIBLE
            tv_price_promo.text = "¥${CalculateUtils.div2(item.uom_price_list?.get(0)?.retail ?: "0", "1", 2)}"
        }
    }
}
