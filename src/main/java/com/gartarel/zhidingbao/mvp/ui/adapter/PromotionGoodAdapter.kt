/*
 * Binds promotion goods into list rows. Each row shows the image, name, spec, barcode, regular
 * price and up to six tiered promotion prices, plus a nested list of substitute items that expands
 * and collapses. convert first puts every optional view back to a default state, then reveals
 * views only for data that is present, so a recycled row never keeps a previous item's tiers.
 * Clicks inside the nested PromotionGoodSubAdapter are forwarded through the listener held here.
 * Clicks on the cart icon and the collapse toggle go to this adapter's own child click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Paint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.listener.IOnPromotionGoodAddListener
import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

/**
 * Takes no constructor data; rows arrive through the base adapter's data methods, such as
 * setNewData.
 */
class PromotionGoodAdapter() : BaseQuickAdapter<PromotionEntry.PromotionEntryItem, BaseViewHolder>(R.layout.item_promotion_good) {
    /**
     * Scene code set by setPromotionScene. It stays null until then, and null matches neither
     * special scene in convert, so the tier labels keep their minimum-quantity text.
     */
    private var promotion_scene: String? = null
    /**
     * Receiver for add-to-cart and item clicks on substitute rows; while it is null those clicks
     * do nothing.
     */
    private var iOnPromotionGoodAddListener: IOnPromotionGoodAddListener? = null

    /**
     * Can be set after rows are bound, because the click callbacks read this field when the click
     * happens, not when the row was bound.
     */
    fun setiOnPromotionGoodAddListener(iOnPromotionGoodAddListener: IOnPromotionGoodAddListener?) {
        this.iOnPromotionGoodAddListener = iOnPromotionGoodAddListener
    }

    /**
     * Runs once per bind of a recycled row, so every view whose state depends on the item is set
     * on each call, never only on some paths.
     */
    override fun convert(helper: BaseViewHolder, item: PromotionEntry.PromotionEntryItem) {
        var entry = item
        AppImageLoader.getInstance().displayRoundImage(TextParseUtils.getQualityImageUrl(entry.item_img, 2), helper.getView(com.gartarel.liduoquan.R.id.iv_image), 3, R.mipmap.ic_good_default)
        // Only a must_buy of "Y", in any letter case, shows the tag; any other value, including
        // null, hides it.
        if ("Y".equals(entry.must_buy, ignoreCase = true)) helper.setGone(com.gartarel.liduoquan.R.id.tv_text1, true) else helper.setGone(com.gartarel.liduoquan.R.id.tv_text1, false)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text2, entry.item_name)
        // The piece rate and the case rate are both shown with 0 decimals, so a case rate of 12
        // reads as 12.
        helper.setText(com.gartarel.liduoquan.R.id.tv_text3, "规格：" + CalculateUtils.div(entry.piece_conversion_rate, "1", 0) + "*" + CalculateUtils.div(entry.case_conversion_rate, "1", 0))

        //普通商品类型
        helper.setGone(R.id.ll_container_nomal, true)
        // Starts in regular-price mode: the regular price block is shown and the struck-through
        // original price is hidden; any non-empty tier price below reverses both.
        helper.setGone(R.id.tv_price_nomal2, false)
        helper.setText(R.id.tv_price_nomal1, TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(entry.unit_price, "1", 2), 1f, 1, 1.5f, 1.5f))
        // For example, a minimum order of 2 with unit 箱 reads "/每2箱起订"; a null quantity or unit
        // would appear as the text null.
        helper.setText(R.id.tv_num_nomal1, "/每" + entry.min_order_quantity + entry.uom + "起订")
        var mTvPriceNomal2 = helper.getView<TextView>(R.id.tv_price_nomal2)
        mTvPriceNomal2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // Assigning replaces the whole flag set, leaving only strike-through and anti-aliasing on
        // this paint; the two flags are distinct bits, so adding them equals combining them.
        mTvPriceNomal2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG + Paint.ANTI_ALIAS_FLAG
        // The unit is appended here, so the struck-through price reads like ¥ price / unit.
        mTvPriceNomal2.text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(entry.unit_price, "1", 2) + "/" + entry.uom, 1f, 1, 1.1f, 1.1f)

        helper.setText(R.id.tv_qr_code, "条码：" + entry.piece_bar_code)

        //展开收起
        helper.setGone(R.id.rl_recycler_sub, false)
        // A new layout manager and sub adapter are created on every bind, so the nested list
        // always reflects the current item and never a recycled one.
        var mRlRecyclerSub = helper.getView<RecyclerView>(R.id.rl_recycler_sub)
        var layoutManager = LinearLayoutManager(mContext)
        mRlRecyclerSub.layoutManager = layoutManager
        var adapter = PromotionGoodSubAdapter()
        // Child clicks in a substitute row, such as its cart icon, become onClickAddCart with that
        // substitute item.
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                var entryItem = adapter.getItem(position)
                if (iOnPromotionGoodAddListener != null) iOnPromotionGoodAddListener!!.onClickAddCart(entryItem)
            }
        })
        // A tap anywhere else on a substitute row becomes onClickItem with that substitute item.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                var entryItem = adapter.getItem(position)
                if (iOnPromotionGoodAddListener != null) iOnPromotionGoodAddListener!!.onClickItem(entryItem)
            }
        })
        mRlRecyclerSub.adapter = adapter
        // A null substitute list gives an empty nested list here; whether the section is visible
        // is decided further down.
        adapter.setNewData(entry.substitute_item_list)

        // Cart taps on the main row go to this adapter's own item-child-click listener, not to
        // iOnPromotionGoodAddListener.
        helper.addOnClickListener(com.gartarel.liduoquan.R.id.iv_cart)
        // Every promotion container and all six tier rows are hidden first, so only the tiers
        // present on this item show after the checks below.
        helper.setGone(com.gartarel.liduoquan.R.id.ll_prom_container, false)
        helper.setGone(R.id.ll_prom_container_2, false)
        helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo1, false)
        helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo2, false)
        helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo3, false)
        helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo4, false)
        helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo5, false)
        helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo6, false)

        // Each tier is checked on its own. For example, if price and price3 are set and price2 is
        // empty, tiers 1 and 3 show, tier 2 stays hidden, the regular block hides and the
        // struck-through original price appears.
        if (!android.text.TextUtils.isEmpty(entry.price)) {
            helper.setGone(R.id.ll_container_nomal, false)
            helper.setGone(R.id.tv_price_nomal2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_prom_container, true)
            helper.setGone(R.id.ll_prom_container_2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo1, true)
            helper.setText(R.id.tv_price_promo1, "¥" + CalculateUtils.div2(entry.price, "1", 2))
            helper.setText(R.id.tv_num_promo1, "每" + entry.min_order_quantity + entry.uom + "起订")
        }
        if (!android.text.TextUtils.isEmpty(entry.price2)) {
            helper.setGone(R.id.ll_container_nomal, false)
            helper.setGone(R.id.tv_price_nomal2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_prom_container, true)
            helper.setGone(R.id.ll_prom_container_2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo2, true)
            helper.setText(R.id.tv_price_promo2, "¥" + CalculateUtils.div2(entry.price2, "1", 2))
            helper.setText(R.id.tv_num_promo2, "每" + entry.min_order_quantity2 + entry.uom + "起订")
        }
        if (!android.text.TextUtils.isEmpty(entry.price3)) {
            helper.setGone(R.id.ll_container_nomal, false)
            helper.setGone(R.id.tv_price_nomal2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_prom_container, true)
            helper.setGone(R.id.ll_prom_container_2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo3, true)
            helper.setText(R.id.tv_price_promo3, "¥" + CalculateUtils.div2(entry.price3, "1", 2))
            helper.setText(R.id.tv_num_promo3, "每" + entry.min_order_quantity3 + entry.uom + "起订")
        }
        if (!android.text.TextUtils.isEmpty(entry.price4)) {
            helper.setGone(R.id.ll_container_nomal, false)
            helper.setGone(R.id.tv_price_nomal2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_prom_container, true)
            helper.setGone(R.id.ll_prom_container_2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo4, true)
            helper.setText(R.id.tv_price_promo4, "¥" + CalculateUtils.div2(entry.price4, "1", 2))
            helper.setText(R.id.tv_num_promo4, "每" + entry.min_order_quantity4 + entry.uom + "起订")
        }
        if (!android.text.TextUtils.isEmpty(entry.price5)) {
            helper.setGone(R.id.ll_container_nomal, false)
            helper.setGone(R.id.tv_price_nomal2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_prom_container, true)
            helper.setGone(R.id.ll_prom_container_2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo5, true)
            helper.setText(R.id.tv_price_promo5, "¥" + CalculateUtils.div2(entry.price5, "1", 2))
            helper.setText(R.id.tv_num_promo5, "每" + entry.min_order_quantity5 + entry.uom + "起订")
        }
        if (!android.text.TextUtils.isEmpty(entry.price6)) {
            helper.setGone(R.id.ll_container_nomal, false)
            helper.setGone(R.id.tv_price_nomal2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_prom_container, true)
            helper.setGone(R.id.ll_prom_container_2, true)
            helper.setGone(com.gartarel.liduoquan.R.id.ll_price_promo6, true)
            helper.setText(R.id.tv_price_promo6, "¥" + CalculateUtils.div2(entry.price6, "1", 2))
            helper.setText(R.id.tv_num_promo6, "每" + entry.min_order_quantity6 + entry.uom + "起订")
        }

        //展开收起
        var ivArrow = helper.getView<ImageView>(com.gartarel.liduoquan.R.id.iv_arrow)
        // The arrow is rotated 180 degrees while the substitute list is open and returns to 0 when
        // it is closed; isExpand is read from the item, so the state survives recycling.
        if (entry.isExpand) {
            helper.setGone(R.id.rl_recycler_sub, true)
            ivArrow.rotation = 180f
        } else {
            helper.setGone(R.id.rl_recycler_sub, false)
            ivArrow.rotation = 0f
        }

        //替代品判断
        if (entry.substitute_item_list == null || entry.substitute_item_list!!.size == 0) {
            // With no substitutes, both the expand toggle and its divider are removed; an expanded
            // but empty list just shows nothing.
            helper.setGone(R.id.ll_collse, false)
            helper.setGone(R.id.v_divider1, false)
        } else {
            helper.setGone(R.id.v_divider1, true)
            helper.setGone(R.id.ll_collse, true)
        }

        // Invisible keeps the view's space in the layout, unlike the gone state used elsewhere;
        // the view is made visible again only when there is a description.
        helper.setVisible(R.id.tv_get_item_desc, false)
        if (!android.text.TextUtils.isEmpty(entry.get_item_desc)) {
            helper.setVisible(R.id.tv_get_item_desc, true)
            helper.setText(R.id.tv_get_item_desc, entry.get_item_desc)
        }
        //阶梯价赋值
        if (promotion_scene.equals("CASHPRICE2") || promotion_scene.equals("CASHPRICE3")) {
            // Runs after the tier block, so in these two scenes each quantity label is replaced
            // with a discount description. Hidden tiers get their labels set too, which has no
            // visible effect. If price_discount is null, the minimum-quantity text stays.
            var priceDiscount: PromotionEntry.MoneyDiscount? = entry.price_discount
            priceDiscount?.let {
                helper.setText(R.id.tv_num_promo1, it.discount_desc1)
                helper.setText(R.id.tv_num_promo2, it.discount_desc2)
                helper.setText(R.id.tv_num_promo3, it.discount_desc3)
                helper.setText(R.id.tv_num_promo4, it.discount_desc4)
                helper.setText(R.id.tv_num_promo5, it.discount_desc5)
                helper.setText(R.id.tv_num_promo6, it.discount_desc6)
            }

        }
        // Taps on the collapse toggle reach this adapter's item-child-click listener; convert only
        // reads isExpand and never changes it.
        helper.addOnClickListener(R.id.ll_collse)
    }

    /**
     * Every row is rebound because convert reads the scene on each bind; rows bound earlier would
     * otherwise keep their old labels.
     */
    fun setPromotionScene(promotion_scene: String?) {
        this.promotion_scene = promotion_scene
        notifyDataSetChanged()
    }
}
