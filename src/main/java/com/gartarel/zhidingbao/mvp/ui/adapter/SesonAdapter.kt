/*
 * Binds home-page goods items into fixed-size grid cells: it loads the image, sets the name, picks
 * which price to show and whether the struck-through retail price is visible, and fills an
 * optional promotion note. Cell and image sizes are computed once, in the constructor, from the
 * screen width and the stored font scale. Every later bind reuses those sizes, so changes to
 * either after construction are not picked up. convert also resets view visibility on each bind,
 * because holders are recycled.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.PreferenceHelper
import com.norvezo.moduleresource.utils.TextUtils

class SesonAdapter : BaseQuickAdapter<HomePageEntry.GoodItem, BaseViewHolder>(R.layout.item_dg_season) {

    private var width: Int = 0
    private var height: Int = 0

    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    init {
        init()
    }

    private fun init() {
        val screenWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance())
        // Half the screen after a 4dp total gap. With a 1080px screen and getDp(4) returning 12,
        // width = (1080-12)/2 = 534.
        width = (screenWidth - getDp(4)) / 2

        imageWidth = width - getDp(20)


        // Multiplying before dividing keeps integer precision, and the result truncates:
        // 534*960/519 = 987. With getDp(20) at 60, imageWidth is 474 and imageHeight is
        // 474*547/458 = 566.
        height = width * 960 / 519
        imageHeight = imageWidth * 547 / 458

        // A non-default font scale needs a taller cell
        val scaleSize = PreferenceHelper.getInstance().getFloatShareData("KEY_APP_FONT_SIZE", 1.0f)
        // An exact float comparison, so any stored scale other than 1.0 uses the taller ratio:
        // 534*990/519 = 1018.
        if (scaleSize != 1.0f) {
            height = width * 990 / 519
        }
    }

    override fun convert(helper: BaseViewHolder, item: HomePageEntry.GoodItem) {
        AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(
            item.item_img,
            helper.getView(com.gartarel.liduoquan.R.id.iv_image),
            R.mipmap.ic_default_b
        )

        helper.setText(com.gartarel.liduoquan.R.id.tv_name, item.item_name)
        // Used at the end only for its parity, which picks the left margin.
        val position = helper.layoutPosition

        val tv_price2 = helper.getView<TextView>(R.id.tv_price1)
        val paint = tv_price2.paint
        // Adds strike-through while keeping the other paint flags.
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中横线
        tv_price2.text = ("¥" + CalculateUtils.div2(item.retail_price, "1", 2))
        // Hidden by default on every bind so a recycled cell does not keep it. INVISIBLE keeps its
        // space, so the layout does not shift; it is shown only in the special or promo branches
        // below.
        tv_price2.visibility = View.INVISIBLE
        helper.setGone(R.id.tv_qbar_code, false)

        // If either flag is "Y" (any case), the barcode line is shown. When both are "Y", the
        // special-price branch wins.
        if ("Y".equals(item.spec_price_flag, ignoreCase = true) ||
            "Y".equals(
                item.prom_price_flag, ignoreCase = true )) {
            helper.setVisible(R.id.tv_qbar_code, true)
            helper.setText(R.id.tv_qbar_code, "条码：" + item.piece_bar_code)
            // Retail price is written first and then always overwritten below, because one of the
            // two inner conditions must hold here.
            helper.setText(
                com.gartarel.liduoquan.R.id.tv_price, TextUtils.genalSpanableString2(
                    "¥ " + CalculateUtils.div2(
                        item.retail_price, "1", 2
                    ), 1f, 1, 1.5f, 1f
                )
            )
            if ("Y".equals(item.spec_price_flag, ignoreCase = true)) {
                helper.setText(
                    com.gartarel.liduoquan.R.id.tv_price, TextUtils.genalSpanableString2(
                        "¥ " + CalculateUtils.div2(item.net_price, "1", 2),
                        1f,
                        1,
                        1.5f,
                        1f
                    )
                )

                tv_price2.setVisibility(View.VISIBLE)
            } else if ("Y".equals(item.prom_price_flag, ignoreCase = true)) {
                tv_price2.setVisibility(View.VISIBLE)
                helper.setText(
                    com.gartarel.liduoquan.R.id.tv_price, TextUtils.genalSpanableString2(
                        "¥ " + CalculateUtils.div2(item.prom_price, "1", 2), 1f,
                        1, 1.5f, 1f
                    )
                )
            }
        } else {
            helper.setText(
                com.gartarel.liduoquan.R.id.tv_price, TextUtils.genalSpanableString2(
                    "¥ " + CalculateUtils.div2(
                        item.retail_price,
                        "1",
                        2
                    ), 1f,
                    1, 1.5f, 1f
                )
            )
            tv_price2.visibility = View.INVISIBLE
            helper.setVisible(R.id.ll_fanxian,false)
            helper.setVisible(R.id.tv_fanxian,false)
        }

        // Every item starts with the note views hidden; the check below may show them again.
        helper.setVisible(R.id.tv_fanxian, false)
        helper.setVisible(R.id.ll_fanxian, false)
        helper.setVisible(com.gartarel.liduoquan.R.id.tv_text_cu, false)

        // A note is shown only when header nums are present and the item is not a special-price
        // item.
        if (!android.text.TextUtils.isEmpty(item.prom_header_nums) && !"Y".equals(
                item.spec_price_flag, ignoreCase = true )
        ) {
            helper.setVisible(R.id.ll_fanxian, true)
            helper.setVisible(com.gartarel.liduoquan.R.id.tv_text_cu, true)
            helper.setVisible(R.id.tv_fanxian, true)

            // Starts empty, so promotion_remarks takes priority and the activity nums are only a
            // fallback.
            var fanxianStr: String? = ""

            helper.setText(R.id.tv_fanxian, "")

            //常规
            if (!android.text.TextUtils.isEmpty(item.promotion_remarks) && android.text.TextUtils.isEmpty(fanxianStr)) {// 促销备注
                fanxianStr = item.promotion_remarks
            }
            // Otherwise fall back to the first promotion activity number
            if (!android.text.TextUtils.isEmpty(item.promotion_activity_nums) && android.text.TextUtils.isEmpty(fanxianStr)) {
                val prmmStr = item.promotion_activity_nums

                try {
                    // Only the first comma-separated value is shown, so "A,B" gives "A" and a
                    // string with no comma is shown whole.
                    val prms = prmmStr.split(",")
                    fanxianStr = prms[0]
                } catch (e: Exception) {

                }
            }

            helper.setText(R.id.tv_fanxian, fanxianStr)
        }


        val iv_image = helper.getView<ImageView>(com.gartarel.liduoquan.R.id.iv_image)

        // The cast assumes the image's parent is a LinearLayout; the size computed in init is
        // reapplied on every bind.
        var imageParams = iv_image.layoutParams as LinearLayout.LayoutParams

        imageParams.width = imageWidth
        imageParams.height = imageHeight
        iv_image.layoutParams = imageParams


        val ll_container = helper.getView<LinearLayout>(com.gartarel.liduoquan.R.id.ll_container)

        var params = ll_container.layoutParams as LinearLayout.LayoutParams

        params.width = width
        params.height = height

        // Even positions get a 2dp left margin and odd positions none.
        if (position % 2 == 0) {
            params.leftMargin = getDp(2)
        } else {
            params.leftMargin = 0
        }

        ll_container.layoutParams = params
    }
}
