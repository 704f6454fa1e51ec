/*
 * Binds one product per cell of a fixed-size grid: an image, the name, a current price, an
 * optional promotion badge and an optional struck-through retail price. The cell size is computed
 * once when the adapter is built and applied to every card's layout params on each bind. Holders
 * are recycled, so each optional view is hidden first and shown again only when the current item
 * has that data.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Paint
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.norvezo.moduleresource.utils.CalculateUtils

class HomeNewHotRecommandAdapter : BaseQuickAdapter<HomePageEntryV1.GoodItem, BaseViewHolder>(R.layout.item_mall_home_new_hot_recommand) {

    private var width: Int = 0
    private var height: Int = 0

    init {
        init()
    }

    /**
     * Three square cells share the screen width left after subtracting getDp(65). For example, 900
     * px left gives 300 x 300 px cards.
     */
    private fun init() {
        width = (ArmsUtils.getScreenWidth(BaseApplication.getInstance())
                - getDp(65)) / 3
        height = width
    }

    override fun convert(helper: BaseViewHolder, item: HomePageEntryV1.GoodItem) {
        AppImageLoader.getInstance()
                .displayImageNoTransformWithPlaceHoder(
                        TextParseUtils.getQualityImageUrl(item.item_img, 2),
                        helper.getView<ImageView>(R.id.iv_image), R.mipmap.ic_good_default)

        val cv_card = helper.getView<CardView>(R.id.cv_card)
        val params = cv_card.layoutParams as LinearLayout.LayoutParams
        params.width = width
        params.height = height
        cv_card.layoutParams = params

        helper.setText(R.id.tv_title, item.item_name)

        // The first unit's price is preferred. net_price is used when uom_price_list is null or
        // empty, or its first price is null.
        val priceStr = if (item.uom_price_list?.firstOrNull()?.price != null) {
            item.uom_price_list?.firstOrNull()?.price
        } else {
            item.net_price
        }
        // The chosen string is passed to CalculateUtils.div2 with "1" and 2, and the result is
        // shown after a yen sign.
        val finalPriceStr = CalculateUtils.div2(priceStr, "1", 2)
        helper.setText(R.id.tv_price, "¥${finalPriceStr}")

        helper.setVisible(R.id.tv_fanxian, false)
        helper.setVisible(R.id.ll_fanxian, false)
        helper.setVisible(R.id.tv_text_cu, false)

        // Only the presence of a first promotion decides whether the badge is shown. Its texts
        // come from item-level fields: promotion_remark is preferred, and prom_header_num is used
        // when the remark is null or empty.
        if (item.promotion_list != null && item.promotion_list.size > 0) {
            val promotion = item.promotion_list[0]

            helper.setVisible(R.id.ll_fanxian, true)
            helper.setVisible(R.id.tv_text_cu, true)
            helper.setVisible(R.id.tv_fanxian, true)
            helper.setText(R.id.tv_fanxian, "")
            helper.setText(R.id.tv_text_cu, item.promotion_group_name)
            helper.setText(R.id.tv_fanxian, if (item.promotion_remark.isNullOrEmpty()) {
                item.prom_header_num
            } else {
                item.promotion_remark
            })
        }

        val tv_price_promo = helper.getView<TextView>(R.id.tv_price_promo)
        // Assigning flags replaces every other paint flag, so anti-aliasing has to be switched
        // back on after it.
        tv_price_promo.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG//添加中划线
        tv_price_promo.paint.isAntiAlias = true//抗锯齿
        tv_price_promo.visibility = View.GONE
        // The original price appears only when the first unit has a non-null, non-empty retail
        // string. Otherwise it stays gone from the reset above.
        if (item.uom_price_list?.firstOrNull()?.retail.isNullOrEmpty().not()) {
            tv_price_promo.visibility = View.VISIBLE
            val retail = item.uom_price_list?.firstOrNull()?.retail ?: "0"
            tv_price_promo.text = "¥${CalculateUtils.div2(retail, "1", 2)}"
        }
    }
}
