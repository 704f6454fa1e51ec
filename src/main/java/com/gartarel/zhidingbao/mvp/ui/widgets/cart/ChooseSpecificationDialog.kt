/*
 * Dialog that lets the user pick another specification for a cart item, and shows the picked
 * item's image, name, codes, price and tiered promotion prices. The host calls setData with the
 * spec lists, the cart item being replaced and the item to show. setData records the cart item in
 * checkItemNum, marks the matching spec as checked and renders through setPromPriceGroup, which
 * calls setGoodData first. Picks made in the ChooseGoodSpecView are stored in checkSpectItem and
 * reported through onSwitchGoods. The confirm button dismisses the dialog and, when both a pick
 * and a cart item exist, reports onChangeGood; price and quantity conversions use the rate and
 * unit of checkItemNum, so setData must come before the rendering methods are relied on.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.CartGoodReplaceModel
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseGoodDialog
import com.norvezo.moduleresource.utils.CalculateUtils.div2
import com.norvezo.moduleresource.utils.CalculateUtils.mul1
import com.norvezo.moduleresource.utils.CalculateUtils.numberStringCompare
import com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2
import com.norvezo.moduleresource.view.BaseDialog

import java.math.BigDecimal
import kotlin.math.ceil

/**
 * 选择规格
 */
class ChooseSpecificationDialog : BaseDialog {

    /**
     * Cart item being replaced, set by setData. Its conversion_rate and uom drive every price and
     * quantity conversion, its image is what iv_image opens, and it is passed back as the old item
     * on confirm.
     */
    private var checkItemNum: SearchGoodResponse.SearchGoodItem? = null
    /**
     * Last spec reported by the spec view. It stays null until the user picks one, and while it is
     * null confirm only dismisses.
     */
    private var checkSpectItem: SearchGoodResponse.SearchGoodItem.SpeciGoodItem? = null
    /**
     * Host callback. Every call through it is behind a null check, so leaving it unset just
     * silences the dialog.
     */
    private var iOnChooseSpecificationListener: IOnChooseSpecificationListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?)
            : super(context, cancelable, cancelListener)


    /**
     * Callbacks to the host: onSwitchGoods fires on each non-null spec pick with that spec's
     * item_num, and onChangeGood fires on confirm with the picked spec and the original cart item.
     */
    interface IOnChooseSpecificationListener{
        fun onChangeGood(item: SearchGoodResponse.SearchGoodItem.SpeciGoodItem?, oldItem: SearchGoodResponse.SearchGoodItem?)

        fun onSwitchGoods(item_num: String)
    }

    override fun getView(): Int {
        return R.layout.dialog_choose_good_specif
    }

    override fun initViews() {
        // The spec view reports through ChooseGoodDialog's listener type, and only the spec-pick
        // callback does anything here.
        findViewById<ChooseGoodSpecView>(R.id.cgs_view).iOnnChooseGoodDialogListener = object : ChooseGoodDialog.IOnnChooseGoodDialogListener{
            override fun onAddCart(
                    goodItem: SearchGoodResponse.SearchGoodItem?,
                    quantity: String?,
                    uom: String?,
                    flow_price: String?
            ) {

            }

            // Stores the pick even when it is null, which clears an earlier pick so confirm will
            // not report it. The host is only told about non-null picks.
            override fun onChooseGoodSpec(spectItem: SearchGoodResponse.SearchGoodItem.SpeciGoodItem?) {
                checkSpectItem = spectItem
                if(spectItem!=null&&iOnChooseSpecificationListener!=null){
                    iOnChooseSpecificationListener!!.onSwitchGoods(spectItem.item_num)
                }
            }

        }
    }

    private fun refreshTag() {

    }

    @OnClick(
            R.id.iv_image,
            R.id.iv_close,
            R.id.bt_confirm
    )
    /**
     * Dispatch for the three views bound by the annotation above.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_image -> {
                if (checkItemNum!=null){
                    // Opens the image of checkItemNum, the cart item passed to setData, not the
                    // item currently shown in the header. Casting mContext to Activity throws
                    // ClassCastException if the dialog was built with a non-Activity context.
                    RouterUtils.routeToSingleImage(mContext as Activity,checkItemNum!!.item_img)
                }
            }
            R.id.iv_close -> {
                dismiss()
            }
            R.id.bt_confirm -> {
                // Dismisses before reporting, so the dialog closes even when the guard below skips
                // the callback.
                dismiss()
                if(checkSpectItem!=null&&checkItemNum!=null&&iOnChooseSpecificationListener!=null){
                    iOnChooseSpecificationListener!!.onChangeGood(checkSpectItem!!,checkItemNum!!)
                }
            }
        }
    }

    /**
     * data supplies the spec lists and product_items, goodItem becomes checkItemNum, and item is
     * the entry to show. item.item_num must match some product_items entry (ignoring case),
     * otherwise checkItem stays null and the !! below throws NullPointerException.
     */
    fun setData(data: CartGoodReplaceModel,goodItem:SearchGoodResponse.SearchGoodItem, item: SearchGoodResponse.SearchGoodItem) {
        // Must be set before setPromPriceGroup runs, because that method reads this item's rate
        // and unit.
        checkItemNum = goodItem
        var checkItem:SearchGoodResponse.SearchGoodItem.SpeciGoodItem?  = null
        // Every entry is reset on each call, so a previous selection cannot linger. If several
        // entries match, each one is checked and the last one becomes checkItem.
        for (i in 0 until data.product_items.size) {
            if (data.product_items[i].item_num.equals(item.item_num,true)) {
                data.product_items[i].isChecked = true
                checkItem = data.product_items[i]
            }else{
                data.product_items[i].isChecked = false
            }
        }
        setPromPriceGroup(item)
        // The checked spec's series, volume and taste numbers preselect the three option lists in
        // the spec view.
        findViewById<ChooseGoodSpecView>(R.id.cgs_view).setData(data.series_list,data.volume_list,data.flavor_list,checkItem!!.series_num,checkItem.volume_num,checkItem.taste_num,data.product_items)
    }

    /**
     * Renders the header through setGoodData and then the promotion block for item, using the rate
     * and uom of checkItemNum rather than those of item. The branch is chosen by which rate of
     * item numerically equals item_rate: prom_conversion_rate first, then piece_conversion_rate,
     * otherwise neither.
     */
    fun setPromPriceGroup(item:SearchGoodResponse.SearchGoodItem){
        setGoodData(item)
        val item_rate=checkItemNum?.conversion_rate
        val item_uom=checkItemNum?.uom
         // The block is shown only for a promoted item with a second tier minimum. A flag of "Y"
         // with an empty prom_moq2 hides the whole block.
         if (item.prom_price_flag == "Y" && item.prom_moq2 != null && item.prom_moq2.isNotEmpty()){
            val prom_moq1 = item.prom_moq
            val prom_moq2 = item.prom_moq2
            val prom_moq3 = item.prom_moq3
            findViewById<LinearLayout>(R.id.ll_price_promo).visibility = View.VISIBLE
            // The cart unit equals the promotion's unit, so tier prices come from the
            // prom_unit_price fields and minimums are shown as stored. Each row's visibility is
            // tested on the matching prom_price field, not on the unit price it displays.
            if (numberStringCompare(item_rate, item.prom_conversion_rate) == 0) {
                if (null != item.prom_price && item.prom_price.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_promo_price1).text = genalSpanableString2("¥ " + div2(item.prom_unit_price, "1", 2), 1.0f, 1, 1.0f, 1.0f)
                    findViewById<TextView>(R.id.tv_promo_num1).text = """/$prom_moq1${item_uom}起"""
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.GONE
                }
                if (item.prom_price2 != null && item.prom_price2.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_promo_price2).text = genalSpanableString2("¥ " + div2(item.prom_unit_price2, "1", 2), 1.0f, 1, 1.0f, 1.0f)
                    findViewById<TextView>(R.id.tv_promo_num2).text = """/$prom_moq2${item_uom}起"""
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.GONE
                }
                if (item.prom_price3 != null && item.prom_price3.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.ll_price_promo3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_promo_price3).text = genalSpanableString2("¥ " + div2(item.prom_unit_price3, "1", 2), 1.0f, 1, 1.0f, 1.0f)
                    findViewById<TextView>(R.id.tv_promo_num3).text = """/$prom_moq3${item_uom}起"""
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_promo3).visibility = View.GONE
                }
            } else if (numberStringCompare(item_rate, item.piece_conversion_rate) == 0) {
                if (null != item.prom_price && item.prom_price.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_promo_price1).text = genalSpanableString2("¥ " + div2(item.prom_price, "1", 2), 1.0f, 1, 1.0f, 1.0f)
                    findViewById<TextView>(R.id.tv_promo_num1).text = """/${mul1(prom_moq1, item.prom_conversion_rate, 0)}${item_uom}起"""
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.GONE
                }
                if (item.prom_price2 != null && item.prom_price2.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_promo_price2).text = genalSpanableString2("¥ " + div2(item.prom_price2, "1", 2), 1.0f, 1, 1.0f, 1.0f)
                    findViewById<TextView>(R.id.tv_promo_num2).text = """/${mul1(prom_moq2, item.prom_conversion_rate, 0)}${item_uom}起"""
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.GONE
                }
                if (item.prom_price3 != null && item.prom_price3.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.ll_price_promo3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_promo_price3).text = genalSpanableString2("¥ " + div2(item.prom_price3, "1", 2), 1.0f, 1, 1.0f, 1.0f)
                    findViewById<TextView>(R.id.tv_promo_num3).text = """/${mul1(prom_moq3, item.prom_conversion_rate, 0)}${item_uom}起"""
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_promo3).visibility = View.GONE
                }
            } else {
                // Neither rate matches, so the minimums are compared with item_rate itself. Tiers
                // whose minimum the rate already reaches are dropped, and the best reached tier
                // moves into row 1. For example, rate 6 with prom_moq2 5 and prom_moq3 10 takes
                // the middle case and shows two rows: prom_price2 from ceil(5/6)=1 and prom_price3
                // from ceil(10/6)=2.
                if (prom_moq3 != null && prom_moq3.isNotEmpty()) {
                    // A null rate cannot be compared or divided, so the tier rows are hidden and
                    // the method returns with the outer block still visible.
                    if (item_rate == null) {
                        findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_price_promo3).visibility = View.GONE
                        return
                    }
                    // compareTo > -1 means item_rate >= prom_moq3. BigDecimal compares
                    // numerically, so "10" and "10.0" are equal, and a non-numeric string throws
                    // NumberFormatException.
                    if (BigDecimal(item_rate).compareTo(BigDecimal(prom_moq3)) > -1) {
                        findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_promo_price1).text = genalSpanableString2("¥ " + mul1(item.prom_price3, item_rate, 2), 1.0f, 1, 1.0f, 1.0f)
                        if (item_rate != null) {
                            // The minimum in cart units is the tier minimum divided by the rate
                            // and rounded up: prom_moq3 of 10 with a rate of 4 gives ceil(2.5)=3,
                            // shown as /3 followed by the unit.
                            findViewById<TextView>(R.id.tv_promo_num1).text = "/${ceil(prom_moq3.toDouble() / item_rate.toDouble()).toInt()}${item_uom}起"
                        }
                        findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_price_promo3).visibility = View.GONE
                    } else if (BigDecimal(item_rate).compareTo(BigDecimal(prom_moq2)) > -1) {
                        findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_promo_price1).text = genalSpanableString2("¥ " + mul1(item.prom_price2, item_rate, 2), 1.0f, 1, 1.0f, 1.0f)
                        if (item_rate != null) {
                            findViewById<TextView>(R.id.tv_promo_num1).text = "/${ceil(prom_moq2.toDouble() / item_rate.toDouble()).toInt()}${item_uom}起"
                        }
                        findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_promo_price2).text = genalSpanableString2("¥ " + mul1(item.prom_price3, item_rate, 2), 1.0f, 1, 1.0f, 1.0f)
                        if (item_rate != null) {
                            findViewById<TextView>(R.id.tv_promo_num2).text = "/${ceil(prom_moq3.toDouble() / item_rate.toDouble()).toInt()}${item_uom}起"
                        }
                        findViewById<LinearLayout>(R.id.ll_price_promo3).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_promo_price1).text = genalSpanableString2("¥ " + mul1(item.prom_price, item_rate, 2), 1.0f, 1, 1.0f, 1.0f)
                        if (item_rate != null) {
                            findViewById<TextView>(R.id.tv_promo_num1).text = "/${ceil(prom_moq1.toDouble() / item_rate.toDouble()).toInt()}${item_uom}起"
                        }
                        findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_promo_price2).text = genalSpanableString2("¥ " + mul1(item.prom_price2, item_rate, 2), 1.0f, 1, 1.0f, 1.0f)
                        if (item_rate != null) {
                            findViewById<TextView>(R.id.tv_promo_num2).text = "/${ceil(prom_moq2.toDouble() / item_rate.toDouble()).toInt()}${item_uom}起"
                        }
                        findViewById<LinearLayout>(R.id.ll_price_promo3).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_promo_price3).text = genalSpanableString2("¥ " + mul1(item.prom_price3, item_rate, 2), 1.0f, 1, 1.0f, 1.0f)
                        if (item_rate != null) {
                            findViewById<TextView>(R.id.tv_promo_num3).text = "/${ceil(prom_moq3.toDouble() / item_rate.toDouble()).toInt()}${item_uom}起"
                        }
                    }
                } else if (prom_moq2 != null && prom_moq2.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.ll_price_promo3).visibility = View.GONE
                    if (item_rate == null) {
                        findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.GONE
                        return
                    }
                    // The rate reaches the second minimum, so only the second tier is shown, in
                    // row 1.
                    if (BigDecimal(item_rate).compareTo(BigDecimal(prom_moq2)) > -1) {
                        findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_promo_price1).text = genalSpanableString2("¥ " + mul1(item.prom_price2, item_rate, 2), 1.0f, 1, 1.0f, 1.0f)
                        if (item_rate != null) {
                            findViewById<TextView>(R.id.tv_promo_num1).text = "/${ceil(prom_moq2.toDouble() / item_rate.toDouble()).toInt()}${item_uom}起"
                        }
                        findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.GONE
                    } else {
                        // The rate is below prom_moq2, so both tiers are shown, each minimum
                        // converted with ceil as above.
                        findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_promo_price1).text = genalSpanableString2("¥ " + mul1(item.prom_price, item_rate, 2), 1.0f, 1, 1.0f, 1.0f)
                        if (item_rate != null) {
                            findViewById<TextView>(R.id.tv_promo_num1).text = "/${ceil(prom_moq1.toDouble() / item_rate.toDouble()).toInt()}${item_uom}起"
                        }
                        findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_promo_price2).text = genalSpanableString2("¥ " + mul1(item.prom_price2, item_rate, 2), 1.0f, 1, 1.0f, 1.0f)
                        if (item_rate != null) {
                            findViewById<TextView>(R.id.tv_promo_num2).text = "/${ceil(prom_moq2.toDouble() / item_rate.toDouble()).toInt()}${item_uom}起"
                        }
                    }
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_promo2).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_price_promo3).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_price_promo1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_promo_price1).text = genalSpanableString2("¥ " + mul1(item.prom_price, item_rate, 2), 1.0f, 1, 1.0f, 1.0f)
                    if (item_rate != null) {
                        findViewById<TextView>(R.id.tv_promo_num1).text = "/${ceil(prom_moq1.toDouble() / item_rate.toDouble()).toInt()}${item_uom}起"
                    }
                }
            }
        }else{
            // Not a tiered promotion, so the whole promotion block is hidden and only the header
            // price remains.
            findViewById<LinearLayout>(R.id.ll_price_promo).visibility = View.GONE
        }
    }

    /**
     * Fills the header with image, name, bar code, price and item code. A null item resets the
     * text fields and price to fixed placeholders.
     */
    fun setGoodData(item:SearchGoodResponse.SearchGoodItem?){
        if (item != null) {
            val item_rate=checkItemNum?.conversion_rate
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(item.item_img,findViewById<ImageView>(R.id.iv_image),R.mipmap.ic_good_default)
            findViewById<TextView>(R.id.tv_title).text=item.item_name
            findViewById<TextView>(R.id.tv_bar_code).text="条码："+item.piece_bar_code
            // A missing cart rate counts as 1. The first two price cases then use the price
            // unscaled, and the third case picks entry 0.
            val price_conversion = if (item_rate==null) "1"  else  item_rate
            // Price source, first match wins: the promotion price when prom_price_flag is "Y",
            // then net_price when uom_price_list is null or empty, otherwise an entry of
            // uom_price_list.
            when {
                item.prom_price_flag == "Y" -> {
                    findViewById<TextView>(R.id.tv_price).text =genalSpanableString2("¥ " + mul1(
                            item.prom_price,
                            price_conversion,
                            2
                    ), 1f, 1, 1.2f, 1f
                    )
                }
                (item.uom_price_list?.size ?: 0)==0 -> {
                    findViewById<TextView>(R.id.tv_price).text =genalSpanableString2("¥ " + mul1(
                            item.net_price,
                            price_conversion,
                            2
                    ), 1f, 1, 1.2f, 1f
                    )
                }
                else -> {
                    // A rate numerically equal to 1 picks entry 0 and any other rate picks entry
                    // 1. The list therefore needs two entries whenever the rate is not 1, or this
                    // throws IndexOutOfBoundsException. A null price is shown as 0.
                    val price = if(numberStringCompare(price_conversion, "1")==0) item.uom_price_list[0].price else item.uom_price_list[1].price
                    findViewById<TextView>(R.id.tv_price).text =genalSpanableString2("¥ " + mul1(
                            price?:"0",
                            "1",
                            2
                    ), 1f, 1, 1.2f, 1f
                    )
                }
            }
            findViewById<TextView>(R.id.tv_item_num).text="编码："+item.item_num
        }else{
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder("",findViewById<ImageView>(R.id.iv_image),R.mipmap.ic_good_default)
            findViewById<TextView>(R.id.tv_title).text=""
            findViewById<TextView>(R.id.tv_bar_code).text="条码："
            findViewById<TextView>(R.id.tv_price).text="¥ 0.00"
            findViewById<TextView>(R.id.tv_item_num).text="编码："
        }

    }

    /**
     * Replaces any earlier listener, and passing null stops all callbacks.
     */
    fun setiOnChooseSpecificationListener(iOnChooseSpecificationListener:IOnChooseSpecificationListener?){
        this.iOnChooseSpecificationListener=iOnChooseSpecificationListener
    }

}
