/*
 * Binds promotional set items into list rows showing an image, a name, a current price and an
 * optional struck-through original price. The current price comes from the last entry of the
 * item's price list, read through getLastPrice and getLastUom; both fall back to defaults when
 * price_list is null or empty. convert also registers the container and cart views as child-click
 * targets for whoever listens on the adapter.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

class ExlotionSetItemAdapter :
    BaseQuickAdapter<PromSetItem, BaseViewHolder>(R.layout.item_exlotion_set_good) {
    init {
        init()
    }

    private fun init() {

    }

    override fun convert(helper: BaseViewHolder, item: PromSetItem) {
        // 套餐图片
        AppImageLoader.getInstance().displayImage(
            TextParseUtils.getQualityImageUrl(item.set_img, 1),
            helper.getView(com.gartarel.liduoquan.R.id.iv_image),
            R.mipmap.ic_promotion_default
        )
        // 标题
        helper.setText(com.gartarel.liduoquan.R.id.tv_title, item.set_name)
        // 设置价格(价格列表最后一项)
        helper.setText(com.gartarel.liduoquan.R.id.tv_price, TextUtils.genalSpanableString2("\u00A5" + CalculateUtils.div2(getLastPrice(item), "1", 2) + getLastUom(item), 1f, 1, 1.2f, 1f))
        // 原价
        val mTvPriceUp = helper.getView<TextView>(R.id.tv_price_promo)
        mTvPriceUp.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        mTvPriceUp.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // Hidden first on every bind so a recycled row that showed an original price for an
        // earlier item does not keep showing it.
        mTvPriceUp.visibility = View.GONE
        // 有原价时才显示
        if (android.text.TextUtils.isEmpty(item.sale_price).not()) {
            // Only a non-empty sale_price makes the view visible; its text is "¥" plus sale_price
            // passed through div2 with divisor "1" and 2 decimals.
            mTvPriceUp.visibility = View.VISIBLE
            mTvPriceUp.text = "\u00A5" + CalculateUtils.div2(item.sale_price, "1", 2)
        }

        // 添加点击事件
        helper.addOnClickListener(com.gartarel.liduoquan.R.id.ll_container)
        helper.addOnClickListener(com.gartarel.liduoquan.R.id.iv_cart)
    }

    /**
     * Returns the price of the last price_list entry, or "0.00" when the item or its list is null
     * or the list is empty, so the price text always has a number.
     */
    private fun getLastPrice(setItem: PromSetItem?): String {
        var mPrice = "0.00"
        val size = setItem?.price_list?.size ?: 0
        if (size > 0) {
            mPrice = setItem?.price_list!![setItem!!.price_list!!.size - 1].price
        }
        return mPrice
    }

    /**
     * Builds " /" + quantity + uom + "起" from the last price_list entry; for example, quantity 10
     * and uom "箱" give " /10箱起". Returns "" when there is no entry, leaving the price without a
     * suffix.
     */
    private fun getLastUom(setItem: PromSetItem?): String {
        var mPrice = ""
        val size = setItem?.price_list?.size ?: 0
        if (size > 0) {
            val priceItem = setItem?.price_list!![setItem!!.price_list!!.size - 1]
            mPrice = " /" + priceItem.quantity + priceItem.uom + "起"
        }
        return mPrice
    }
}
