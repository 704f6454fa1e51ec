/*
 * Compound view that shows up to six promotional price tiers for one unit entry of a searched
 * good. setData first hides everything, then looks up the entry at the given index in
 * uom_price_list. It reveals each tier whose minimum-quantity field is non-empty, filling a
 * formatted ¥ price and a "/quantity unit起" label. The two row containers collapse with GONE. The
 * six tier slots only turn INVISIBLE, so hidden tiers still keep their space within a shown row.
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

class ChooseGoodPromPriceView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {
    private var goodItem: SearchGoodResponse.SearchGoodItem? = null

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, the layout is inflated directly into this LinearLayout. That is
        // why the findViewById calls in setData can reach its ids.
        val view = inflater.inflate(R.layout.layout_good_detail_choose_prom_price_v2, this, true)
        ButterKnife.bind(view)
        initViews()
    }

    fun initViews() {

    }

    @OnClick
    fun onClickViews(view: View) {
        when (view.id) {

        }
    }

    /**
     * Safe to call repeatedly, because every slot is reset before any is shown, so no tier from an
     * earlier call lingers. If goodItem or its uom_price_list is null, item is null and every
     * prom_moq check counts as empty, so nothing is shown. A non-null list with an out-of-range
     * index fails in get.
     */
    fun setData(goodItem: SearchGoodResponse.SearchGoodItem?,
                index: Int) {
        // Rows use GONE so an empty row takes no height. The slots below use INVISIBLE, which
        // keeps their width and holds the other tiers in place.
        findViewById<LinearLayout>(R.id.ll_price_promo_1).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_price_promo_2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.ll_price_promo3).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.ll_price_promo4).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.ll_price_promo5).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.ll_price_promo6).visibility = View.INVISIBLE
        val item=goodItem?.uom_price_list?.get(index)
        // The first row container is made visible only here, by tier 1. Tiers 2 and 3 set just
        // their own slots.
        if(!item?.prom_moq1.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_price_promo_1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promo_price1).text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item?.prom_price1, "1", 2), 1f, 1, 1.3f, 1f)
            // Example: prom_moq1 "10" and uom "kg" give "/10kg起".
            findViewById<TextView>(R.id.tv_promo_num1).text = "/${item?.prom_moq1}${item?.uom}起"
        }
        if(!item?.prom_moq2.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promo_price2).text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item?.prom_price2, "1", 2), 1f, 1, 1.3f, 1f)
            findViewById<TextView>(R.id.tv_promo_num2).text = "/${item?.prom_moq2}${item?.uom}起"
        }
        if(!item?.prom_moq3.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_price_promo3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promo_price3).text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item?.prom_price3, "1", 2), 1f, 1, 1.3f, 1f)
            findViewById<TextView>(R.id.tv_promo_num3).text = "/${item?.prom_moq3}${item?.uom}起"
        }
        if(!item?.prom_moq4.isNullOrEmpty()) {
            // The second row container is made visible only by tier 4. Tiers 5 and 6 set just
            // their own slots.
            findViewById<LinearLayout>(R.id.ll_price_promo_2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_price_promo4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promo_price4).text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item?.prom_price4, "1", 2), 1f, 1, 1.3f, 1f)
            findViewById<TextView>(R.id.tv_promo_num4).text = "/${item?.prom_moq4}${item?.uom}起"
        }
        if(!item?.prom_moq5.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_price_promo5).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promo_price5).text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item?.prom_price5, "1", 2), 1f, 1, 1.3f, 1f)
            findViewById<TextView>(R.id.tv_promo_num5).text = "/${item?.prom_moq5}${item?.uom}起"
        }
        if(!item?.prom_moq6.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_price_promo6).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promo_price6).text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item?.prom_price6, "1", 2), 1f, 1, 1.3f, 1f)
            // A null uom is interpolated as the text "null", for example "/5null起".
            findViewById<TextView>(R.id.tv_promo_num6).text = "/${item?.prom_moq6}${item?.uom}起"
        }
    }


}
