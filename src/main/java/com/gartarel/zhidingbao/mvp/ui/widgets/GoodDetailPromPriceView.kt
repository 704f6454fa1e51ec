/*
 * Renders up to six promotional price tiers for a product, using the first entry of the item's
 * unit-price list. setData first hides both rows and all six texts, then for each tier whose
 * quantity field is non-empty shows its text as price, quantity, unit and 起. The first row appears
 * only when tier 1 has a quantity and the second only when tier 4 has one. Calling setData with
 * null, or with an item lacking that list, leaves everything hidden.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

/**
 * JvmOverloads generates the shorter constructors so the view can be built from code or inflated
 * from XML.
 */
class GoodDetailPromPriceView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {

    private var goodItem: SearchGoodResponse.SearchGoodItem? = null

    init {
        val inflate = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout and findById on this can reach them.
        val rootView: View = inflate.inflate(R.layout.layout_good_detail_prom_price_v2, this, true)
        ButterKnife.bind(rootView)

        initViews()

    }

    fun initViews() {

    }

    @OnClick
    public fun onClickViews(view: View) {

    }

    fun setData(goodItem: SearchGoodResponse.SearchGoodItem?) {
        // Reset first so a reused view never keeps tiers from a previous item.
        ButterKnife.findById<LinearLayout>(this,R.id.ll_prom_line_1).visibility = View.GONE
        ButterKnife.findById<LinearLayout>(this,R.id.ll_prom_line_2).visibility = View.GONE
        // Texts are INVISIBLE rather than GONE so hidden tiers keep their space and visible ones
        // stay in their column.
        ButterKnife.findById<TextView>(this, R.id.tv_text1).visibility = View.INVISIBLE
        ButterKnife.findById<TextView>(this, R.id.tv_text2).visibility = View.INVISIBLE
        ButterKnife.findById<TextView>(this, R.id.tv_text3).visibility = View.INVISIBLE
        ButterKnife.findById<TextView>(this, R.id.tv_text4).visibility = View.INVISIBLE
        ButterKnife.findById<TextView>(this, R.id.tv_text5).visibility = View.INVISIBLE
        ButterKnife.findById<TextView>(this, R.id.tv_text6).visibility = View.INVISIBLE

        if (goodItem != null) {
            // Only the first unit entry is read; a null or empty list gives null, and every tier
            // check below then fails.
            val uomPriceModel: SearchGoodResponse.SearchGoodItem.UomPriceItem? = goodItem.uom_price_list?.firstOrNull()
            // The isNotEmpty() == true test treats both null and "" as absent. For example
            // prom_price1 "12.5", prom_moq1 "10" and uom "箱" produce "¥ " plus the div2 result for
            // "12.5" plus "/10箱起"; a null prom_price1 falls back to the item's prom_unit_price.
            if (uomPriceModel?.prom_moq1?.isNotEmpty() == true) {
                ButterKnife.findById<LinearLayout>(this,R.id.ll_prom_line_1).visibility = View.VISIBLE

                ButterKnife.findById<TextView>(this, R.id.tv_text1).visibility = View.VISIBLE
                ButterKnife.findById<TextView>(this, R.id.tv_text1).text =
                        TextUtils.genalSpanableString2("¥ " + CalculateUtils.div2(uomPriceModel?.prom_price1 ?: goodItem.prom_unit_price, "1", 2) + "/" + (uomPriceModel?.prom_moq1 ?: goodItem.prom_moq) + (uomPriceModel?.uom
                                ?: "") + "起", 1f, 1, 1.5f, 1f)
            }

            // Tiers 2 and 3 fall back to the item's prom_unit_price2 and prom_unit_price3 when the
            // entry has no price of its own.
            if (uomPriceModel?.prom_moq2?.isNotEmpty() == true) {
                ButterKnife.findById<TextView>(this, R.id.tv_text2).visibility = View.VISIBLE
                ButterKnife.findById<TextView>(this, R.id.tv_text2).text =
                        TextUtils.genalSpanableString2("¥ " + CalculateUtils.div2(uomPriceModel?.prom_price2 ?: goodItem.prom_unit_price2, "1", 2) + "/" + (uomPriceModel?.prom_moq2 ?: goodItem.prom_moq2) + (uomPriceModel?.uom
                                ?: "") + "起", 1f, 1, 1.5f, 1f)
            }

            if (uomPriceModel?.prom_moq3?.isNotEmpty() == true) {
                ButterKnife.findById<TextView>(this, R.id.tv_text3).visibility = View.VISIBLE
                ButterKnife.findById<TextView>(this, R.id.tv_text3).text =
                        TextUtils.genalSpanableString2("¥ " + CalculateUtils.div2(uomPriceModel?.prom_price3 ?: goodItem.prom_unit_price3, "1", 2) + "/" + (uomPriceModel?.prom_moq3 ?: goodItem.prom_moq3) + (uomPriceModel?.uom
                                ?: "") + "起", 1f, 1, 1.5f, 1f)
            }

            // Tier 4 alone decides whether the second row is shown.
            if (uomPriceModel?.prom_moq4?.isNotEmpty() == true) {
                ButterKnife.findById<LinearLayout>(this,R.id.ll_prom_line_2).visibility = View.VISIBLE

                ButterKnife.findById<TextView>(this, R.id.tv_text4).visibility = View.VISIBLE
                ButterKnife.findById<TextView>(this, R.id.tv_text4).text =
                        TextUtils.genalSpanableString2("¥ " + CalculateUtils.div2(uomPriceModel?.prom_price4 ?: goodItem.prom_unit_price, "1", 2) + "/" + (uomPriceModel?.prom_moq4 ?: goodItem.prom_moq) + (uomPriceModel?.uom
                                ?: "") + "起", 1f, 1, 1.5f, 1f)
            }

            if (uomPriceModel?.prom_moq5?.isNotEmpty() == true) {
                ButterKnife.findById<TextView>(this, R.id.tv_text5).visibility = View.VISIBLE
                ButterKnife.findById<TextView>(this, R.id.tv_text5).text =
                        TextUtils.genalSpanableString2("¥ " + CalculateUtils.div2(uomPriceModel?.prom_price5 ?: goodItem.prom_unit_price, "1", 2) + "/" + (uomPriceModel?.prom_moq5 ?: goodItem.prom_moq) + (uomPriceModel?.uom
                                ?: "") + "起", 1f, 1, 1.5f, 1f)
            }

            if (uomPriceModel?.prom_moq6?.isNotEmpty() == true) {
                ButterKnife.findById<TextView>(this, R.id.tv_text6).visibility = View.VISIBLE
                ButterKnife.findById<TextView>(this, R.id.tv_text6).text =
                        TextUtils.genalSpanableString2("¥ " + CalculateUtils.div2(uomPriceModel?.prom_price6 ?: goodItem.prom_unit_price, "1", 2) + "/" + (uomPriceModel?.prom_moq6 ?: goodItem.prom_moq) + (uomPriceModel?.uom
                                ?: "") + "起", 1f, 1, 1.5f, 1f)
            }

        }
    }

}
