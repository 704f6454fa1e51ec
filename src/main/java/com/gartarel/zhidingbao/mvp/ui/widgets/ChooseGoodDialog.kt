/*
 * Shows one product so it can be added to the cart. setData resets the views, then fills the
 * image, name, barcode, unit radio buttons, tier prices, promotions and spec options, and presets
 * the quantity to the minimum order quantity of the checked unit. Switching the unit radio button
 * rescales flow_price, resets the quantity and redraws prices from the matching uom_price_list
 * entry, which is kept in uomPrice for the price-change button. The plus and minus buttons step by
 * that minimum. Confirm validates the quantity, then passes item, quantity, unit and flow_price to
 * IOnnChooseGoodDialogListener and dismisses.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.CartDialogPromotionAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.ChooseGoodSpecAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PriceHelper
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.BaseDialog
import kotlinx.android.synthetic.main.dialog_choose_good.*

class ChooseGoodDialog : BaseDialog {
    private val maxNum = 9999
    private var hasOpt = true//是否有选择数据

    // Custom flow price, always expressed per the currently checked unit: updateFlowPrice rescales
    // it on unit switches, DSRModifyPriceDialog's confirm overwrites it, and restoreView empties
    // it so later rescaling is skipped until a new price is entered.
    private var flow_price: String? = null
    // Product being shown; null until setData receives an item with a non-empty item_id, and most
    // handlers bail out or rely on it being set.
    private var goodItem: SearchGoodResponse.SearchGoodItem? = null
    private var chooseGoodSpecAdapter: ChooseGoodSpecAdapter? = null
    private var iOnnChooseGoodDialogListener: IOnnChooseGoodDialogListener? = null

    private var promotionAdapter: CartDialogPromotionAdapter? = null//促销列表

    // Callback for the history-sale-price button, receiving item_num, 0 for the left unit or 1 for
    // the right unit, and sub_dt_num; nothing happens on click when it is unset.
    private var showHistorySalePrice: ((String, Int, String) -> Unit)? = null

    fun setShowHistorySalePrice(block: (String, Int, String) -> Unit) {
        showHistorySalePrice = block
    }

    // uom_price_list entry last drawn by setPriceSpecV1; tv_good_gj reads its price_min, price_max
    // and allow_below_min.
    private var uomPrice: SearchGoodResponse.SearchGoodItem.UomPriceItem? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, themeResId: Int) : super(context, themeResId)
    override fun getView(): Int = R.layout.dialog_choose_good
    override fun initViews() {

        // Runs on every radio change, including those triggered inside restoreView and setData, so
        // the order here matters: the flow price is rescaled before the prices are redrawn for the
        // new unit.
        rb_group.setOnCheckedChangeListener { _, checkedId ->
            goodItem ?: return@setOnCheckedChangeListener
            updateFlowPrice()
            // The quantity is reset to the new unit's minimum instead of being converted, so a
            // typed quantity is lost on every unit switch.
            checkGoodQuantity()

            when (checkedId) {
                R.id.rb_left -> {//显示的是散
                    // The uom_price_list index is found by matching each entry's uom with the
                    // radio label; if no entry matches, uomPrice and the price views keep the
                    // previous unit's values.
                    goodItem!!.uom_price_list.forEachIndexed { index, item ->
                        if (item.uom == rb_left.text.toString()) {
                            setPriceSpecV1(index)
                        }
                    }
                }
                R.id.rb_right -> {//显示的是箱
                    goodItem!!.uom_price_list.forEachIndexed { index, item ->
                        if (item.uom == rb_right.text.toString()) {
                            setPriceSpecV1(index)
                        }
                    }
                }
            }
        }
        /*******促销*******/
        val layoutManager = LinearLayoutManager(context)
        rl_recycler.layoutManager = layoutManager
        promotionAdapter = CartDialogPromotionAdapter()
        rl_recycler.adapter = promotionAdapter
        // Tapping a row opens promotion details: "SET" promotions go to the suit detail page keyed
        // by set_num, all others to the promotion detail page with header number, sub number and
        // the current item number.
        promotionAdapter!!.setOnItemClickListener { adapter, view, position ->
            var promotionItem: SearchGoodResponse.SearchGoodItem.PromotionItem = promotionAdapter!!.getItem(position)!!
            if ("SET" == promotionItem.promotion_type) {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL") // 跳转到促销套装详情
                        .withString("set_num", promotionItem?.prom_header_num)
                        .navigation(mContext)
            } else {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")//跳转到促销详情
                        .withString("prom_header_num", promotionItem?.prom_header_num)
                        .withString("sub_dt_num", promotionItem?.sub_dt_num)
                        .withString("from_item_num", goodItem?.item_num)
                        .navigation(mContext)
            }
        }
        // Same routing as the row click above, used when the adapter itself reports a promotion
        // tap.
        promotionAdapter!!.iGoodDetailPromotionAdapterInvoke = { promotionItem: SearchGoodResponse.SearchGoodItem.PromotionItem ->
            if ("SET" == promotionItem?.promotion_type) {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL") // 跳转到促销套装详情
                        .withString("set_num", promotionItem?.prom_header_num)
                        .navigation(mContext)
            } else {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")//跳转到促销详情
                        .withString("prom_header_num", promotionItem?.prom_header_num)
                        .withString("sub_dt_num", promotionItem?.sub_dt_num)
                        .withString("from_item_num", goodItem?.item_num)
                        .navigation(mContext)
            }
        }
        promotionAdapter?.setOnItemChildClickListener { adapter, view, position ->
            var promotionItem: SearchGoodResponse.SearchGoodItem.PromotionItem = promotionAdapter?.getItem(position)!!
            when (view.id) {
                R.id.cb_checked -> {//选中按钮
                    // Toggles the row's checked flag in the adapter data, redraws only that row
                    // and then syncs the select-all checkbox with the new state.
                    promotionItem.isChecked = !promotionItem.isChecked
                    promotionAdapter?.notifyItemChanged(position)
                    checkPromStatu()
                }
            }
        }
        /*******促销*******/


        rl_recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {})

    }

    @OnClick(R.id.iv_close, R.id.v_empty, R.id.ll_confirm, R.id.tv_add, R.id.tv_sub, R.id.tv_good_gj, R.id.tv_good_ls, R.id.tv_cancel, R.id.cb_checked_all_prom)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> dismiss()
            R.id.v_empty -> {//主动关闭
                dismiss()
            }
            // Empty input becomes "1"; otherwise the current value is increased by the unit's
            // minimum order quantity, e.g. "6" with a minimum of "6" becomes "12". Both radio
            // branches do the same arithmetic.
            R.id.tv_add -> {//加
                if (rb_left.isChecked) {

                    val num = et_num!!.text.toString()
                    if (TextUtils.isEmpty(num)) {
                        et_num!!.setText("1")
                        return
                    }
                    val qr = CalculateUtils.add(num, getMinNum(), 2)
                    et_num!!.setText(qr)
                } else {

                    val num = et_num!!.text.toString()
                    if (TextUtils.isEmpty(num)) {
                        et_num!!.setText("1")
                        return
                    }
                    val qr = CalculateUtils.add(num, getMinNum(), 2)
                    et_num!!.setText(qr)
                }
            }
            // Decreases by the minimum order quantity but only writes results above zero, so the
            // field never drops below one step: "12" with minimum "6" becomes "6", while "6" stays
            // "6". A result that does not parse as a double stays 0.0 and is ignored.
            R.id.tv_sub -> {
                if (rb_left.isChecked) {//散(件)
                    val num = et_num!!.text.toString()
                    if (TextUtils.isEmpty(num)) {
                        return
                    }

                    val qr = CalculateUtils.sub(num, getMinNum())
                    var qrNum = 0.0
                    try {
                        qrNum = qr.toDouble()
                    } catch (e: Exception) {
                    }
                    if (qrNum > 0) {
                        et_num!!.setText(qr)
                    }
                } else {
                    val num = et_num!!.text.toString()
                    if (TextUtils.isEmpty(num)) {
                        return
                    }

                    val qr = CalculateUtils.sub(num, getMinNum())
                    var qrNum = 0.0
                    try {
                        qrNum = qr.toDouble()
                    } catch (e: Exception) {
                    }
                    if (qrNum > 0) {
                        et_num!!.setText(qr)
                    }
                }
            }
            R.id.tv_cancel -> dismiss()
            R.id.tv_good_gj -> {//改价
                // Price-change bounds come from the uom_price_list entry drawn last, so they
                // follow the checked unit.
                val minPrice = uomPrice?.price_min //可改价售价下限
                val maxPrice = uomPrice?.price_max//可改价售价上限

                if (minPrice.isNullOrEmpty() || maxPrice.isNullOrEmpty()) {
                    DMG.show("未获取到改价范围价格，请稍后再试")
                    return
                }

                // Reuses one lazily built DSRModifyPriceDialog; its confirm callback stores the
                // new flow_price and shows the custom price row.
                dsrModifyPriceDialog()?.setData(minPrice, maxPrice,uomPrice?.allow_below_min)?.show()
            }
            R.id.tv_good_ls -> {//历史售价
                val uomType = if (rb_left.isChecked) 0 else 1
                showHistorySalePrice?.invoke(goodItem!!.item_num, uomType, goodItem!!.sub_dt_num)
            }

            // The quantity is validated against the minimum first, and an invalid value leaves the
            // dialog open with a message.
            R.id.ll_confirm -> {
                val num = et_num.text.toString()
                if (!getGoodNumIsAvailable()) {
                    return
                }
                //加入购物车
                if (iOnnChooseGoodDialogListener != null) {
                    // The unit sent is piece_uom or case_uom depending on the checked radio, not
                    // the radio's label text; flow_price may be empty when no price was changed.
                    val uom = if (rb_left.isChecked) goodItem!!.piece_uom else goodItem!!.case_uom
                    iOnnChooseGoodDialogListener!!.onAddCart(goodItem, num, uom, flow_price)
                }
                // Dismisses after a valid confirm even when no listener is set.
                dismiss()
            }

            R.id.cb_checked_all_prom -> {//是否要选择全部的
                // Checking or unchecking the select-all box applies the same state to every
                // promotion in the adapter.
                promotionAdapter?.setAllPromChecked(cb_checked_all_prom.isChecked)
            }
        }
    }

    private fun showErrrMsg(msgStr: String) {
        // Shows a titled error dialog whose only button closes it.
        DialogHelper.showErrorDialog(context, "提示", msgStr, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    // Entry point for filling the dialog; call it before show. It always resets the views first,
    // so a null item or one with an empty item_id leaves a blank, reset dialog and goodItem keeps
    // its previous value.
    fun setData(data: SearchGoodResponse.SearchGoodItem?) {
        restoreView()

        if (data == null || TextUtils.isEmpty(data.item_id)) {
            return
        }
        goodItem = data
        AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(goodItem!!.item_img, iv_image, R.mipmap.ic_good_default)
        tv_good_name.text = goodItem!!.item_name

        tv_good_number.text = "条码：" + goodItem!!.piece_bar_code

        // One unit hides the right button. With two units, if entry 0 carries case_conversion_rate
        // it is the case unit, so labels are swapped and the right button is checked; this keeps
        // the piece unit on the left. Any other list size leaves the labels as they were.
        goodItem?.uom_price_list?.let { uom_price_list ->
            if (uom_price_list.size == 1) {
                rb_left.text = uom_price_list[0].uom
                rb_left.isChecked = true
                rb_right.visibility = View.GONE
            } else if (uom_price_list.size == 2) {
                rb_right.visibility = View.VISIBLE
                //转换率
                if (uom_price_list[0].conversion_rate == goodItem!!.case_conversion_rate) {//现在的0是大包装箱
                    rb_left.text = uom_price_list[1].uom
                    rb_right.isChecked = true
                    rb_right.text = uom_price_list[0].uom
                } else {
                    rb_left.text = uom_price_list[0].uom
                    rb_right.text = uom_price_list[1].uom
                    rb_left.isChecked = true
                }
            }
        }

        if (goodItem?.exp_info_map == null) {//如果没有有效期
            tv_good_expire.visibility = View.GONE
        } else {
            tv_good_expire.visibility = View.VISIBLE
            // Shows the first and second entries of prod_date_range joined by "~", using empty
            // text for a null entry.
            tv_good_expire.text = "生产日期：${goodItem?.exp_info_map?.prod_date_range?.get(0) ?: ""}~${goodItem?.exp_info_map?.prod_date_range?.get(1) ?: ""}"
        }
        // Always draws entry 0 here, even when the block above checked the right button, and the
        // later setText below again overwrites the quantity.
        setPriceSpecV1(0)

        // Shows the case conversion rate divided by 1 at scale 0, e.g. a rate of "12" gives
        // "1*12".
        tv_good_gg.text = "规格：1*${CalculateUtils.div(data.case_conversion_rate, "1", 0)}"
        checkGoodQuantity()//检查一下商品数量

        promotionAdapter!!.setNewData(goodItem!!.promotion_list)//设置添加促销
        if (goodItem!!.promotion_list == null || goodItem!!.promotion_list.size == 0) {//促销为0
            //是否要显示促销
            ll_cuxiao_list.visibility = View.GONE
        } else {//促销不为0
            ll_cuxiao_list.visibility = View.VISIBLE
        }
        // A "Y" quota_flag shows the per-person limit as quota_ttl with trailing zeros filtered,
        // followed by piece_uom.
        if ("Y" == goodItem!!.quota_flag) {
            tv_good_xg?.visibility = View.VISIBLE
            val strXg = "(每人限购" + CalculateUtils.filterZero(goodItem!!.quota_ttl) + goodItem!!.piece_uom + ")"
            tv_good_xg!!.text = strXg
        } else {
            tv_good_xg?.visibility = View.GONE
            tv_good_xg.text = "不限购"
        }
        /**
         * 根据下限来显示
         */
        et_num.setText(CalculateUtils.div(getMinNum(), "1", 2))
        // When both unit names are equal, the second radio button is hidden, even if two price
        // entries were laid out above.
        if (goodItem!!.piece_uom == goodItem!!.case_uom) {//单位相等的时候
            rb_right.visibility = View.GONE
        }

        // The custom flow price row and the price-change and history buttons are shown only for
        // the XSDB user type with dsr_flow_price_flag "Y" (case-insensitive); otherwise they stay
        // hidden from restoreView.
        when (UserManager.getInstance().getUserType()) {
            UserInfo.UserType.XSDB -> {//厂的时候
                if ("Y".equals(goodItem!!.dsr_flow_price_flag, true)) {//适用于流向价格
                    ll_price_custom!!.visibility = View.VISIBLE
                    //是否显示改价和历史售价
                    tv_good_gj?.visibility = View.VISIBLE
                    tv_good_ls?.visibility = View.VISIBLE
                }
            }
            else -> {
            }
        }

        /********如果有配置数据则显示********/
        if ((goodItem?.series_list?.size ?: 0) <= 0//新品系
                && (goodItem?.volume_list?.size ?: 0) <= 0//规格容量
                && (goodItem?.flavor_list?.size ?: 0) <= 0) {//口味
            ll_spec_list?.visibility = View.GONE
        } else {
            ll_spec_list?.visibility = View.VISIBLE
        }
        cgs_view.setData(goodItem!!.series_list, goodItem!!.volume_list, goodItem!!.flavor_list, goodItem!!.series_num, goodItem!!.volume_num, goodItem!!.flavor_num,goodItem!!.product_items)
        /********如果有配置数据则显示********/

        //本次商品第一次开启弹框，则默认选中所有促销
        if (firstInit) {
            // firstInit is never set back to true in this class, so promotions are pre-checked
            // only on the first setData of this dialog instance, and only if the list is
            // non-empty.
            firstInit = false
            goodItem?.promotion_list?.let { list ->
                //1、默认全部勾选
                if (list?.size ?: 0 > 0) {
                    list?.forEach { itemPromotion ->
                        itemPromotion.isChecked = true
                    }
                    promotionAdapter?.notifyDataSetChanged()
                    checkPromStatu()
                }
            }
        }

    }

    //校验商品
    private fun checkGoodQuantity() {
        // Overwrites whatever the user typed with the current unit's minimum order quantity.
        et_num.setText(CalculateUtils.div(getMinNum(), "1", 2))
    }

    /**
     * 选择到规格展示价格
     */
    private fun setPriceSpecV1(uomIndex: Int) {
        // uomIndex must be a valid index into uom_price_list. With no second tier price, only the
        // headline minimum price and the retail price are shown and the tier rows are hidden. With
        // a second tier price, the tier rows are filled in as well.
        goodItem?.let { goodItem ->
            uomPrice = goodItem?.uom_price_list?.get(uomIndex)
            // Both sub-branches below draw the same headline text: prom_price_min, followed by
            // prom_price_desc or, when that is null, the item's prom_moq.
            if (uomPrice?.prom_price2.isNullOrEmpty()) {
                if (goodItem?.prom_price_flag == "Y") {//是否有百分比的价格
                    ll_price_promo.visibility = View.GONE
                    val moqInt = uomPrice?.prom_moq1?.toDoubleOrNull()?.toInt() ?: 1

                    //最低价格
                    tv_good_price_tj.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2(
                            "¥${CalculateUtils.div2(uomPrice?.prom_price_min, "1", 2)}${
                                uomPrice?.prom_price_desc ?: goodItem?.prom_moq
                            }",
                            1f, 1, 1.5f, 1f)

                    // Retail price is drawn as an old price only when present; otherwise its view
                    // is hidden.
                    if (uomPrice?.retail.isNullOrEmpty()) {
                        tv_good_price_spec.visibility = View.GONE
                    } else {
                        tv_good_price_spec.visibility = View.VISIBLE
                        //设置规格价
                        PriceHelper.setOldPrice(uomPrice?.retail, tv_good_price_spec)
                    }

                } else {
                    ll_price_promo.visibility = View.GONE

                    val moqInt = uomPrice?.moq?.toDoubleOrNull()?.toInt() ?: 1

                    tv_good_price_tj.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2(
                            "¥${CalculateUtils.div2(uomPrice?.prom_price_min, "1", 2)}${
                                uomPrice?.prom_price_desc ?: goodItem?.prom_moq
                            }",
                            1f, 1, 1.5f, 1f)

                    if (uomPrice?.retail.isNullOrEmpty()) {
                        tv_good_price_spec.visibility = View.GONE
                    } else {
                        tv_good_price_spec.visibility = View.VISIBLE
                        //设置规格价
                        PriceHelper.setOldPrice(uomPrice?.retail, tv_good_price_spec)
                    }
                }

            } else if (!uomPrice?.prom_price2.isNullOrEmpty()) {

                val moqInt = uomPrice?.moq?.toDoubleOrNull()?.toInt() ?: 1
                val promMoq1Int = uomPrice?.prom_moq1?.toDoubleOrNull()?.toInt() ?: 1
                //最低价格
                tv_good_price_tj.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2(
                        "¥${CalculateUtils.div2(uomPrice?.prom_price_min, "1", 2)}${
                            uomPrice?.prom_price_desc ?: goodItem?.prom_moq
                        }",
                        1f, 1, 1.5f, 1f)

                if (uomPrice?.retail.isNullOrEmpty()) {
                    tv_good_price_spec.visibility = View.GONE
                } else {
                    tv_good_price_spec.visibility = View.VISIBLE
                    //设置规格价
                    PriceHelper.setOldPrice(uomPrice?.retail, tv_good_price_spec)
                }

                ll_price_promo.visibility = View.VISIBLE

                // The tier rows below are chosen by quantity breaks. Without prom_moq3: prom_moq2
                // "1" gives one row with prom_price2 per 1 unit, otherwise two rows for tiers 1
                // and 2. With prom_moq3: prom_moq3 "1" gives one row with prom_price3, prom_moq2
                // "1" gives two rows (prom_price2 per 1 and prom_price3 per prom_moq3), otherwise
                // three rows, e.g. moq 1, 5, 10 show "/1", "/5", "/10" plus the unit.
                cgpp_prom_price_view?.setData(goodItem, uomIndex)

                if (uomPrice?.prom_moq3.isNullOrEmpty()) {
                    // Unused rows are set to INVISIBLE rather than GONE, so they keep their layout
                    // space.
                    ll_price_promo3.visibility = View.INVISIBLE
                    if (uomPrice?.prom_moq2 == "1") {//是否只播出一项
                        ll_price_promo2.visibility = View.INVISIBLE
                        ll_price_promo1.visibility = View.VISIBLE
                        tv_promo_price1.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(uomPrice?.prom_price2, "1", 2)}", 1f, 1, 1.5f, 1f)
                        tv_promo_num1.text = "/1${uomPrice?.uom}"

                    } else {
                        ll_price_promo2.visibility = View.VISIBLE
                        ll_price_promo1.visibility = View.VISIBLE
                        //第1项
                        tv_promo_price1.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(uomPrice?.prom_price1, "1", 2)}", 1f, 1, 1.5f, 1f)
                        tv_promo_num1.text = "/${uomPrice?.prom_moq1}${uomPrice?.uom}"
                        //第2项
                        tv_promo_price2.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(uomPrice?.prom_price2, "1", 2)}", 1f, 1, 1.5f, 1f)
                        tv_promo_num2.text = "/${uomPrice?.prom_moq2}${uomPrice?.uom}"
                    }

                } else {
                    if (uomPrice?.prom_moq3 == "1") {
                        ll_price_promo1.visibility = View.VISIBLE
                        tv_promo_price1.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(uomPrice?.prom_price3, "1", 2)}", 1f, 1, 1.5f, 1f)
                        tv_promo_num1.text = "/1${uomPrice?.uom}"

                        ll_price_promo2.visibility = View.INVISIBLE
                        ll_price_promo3.visibility = View.INVISIBLE
                    } else if (uomPrice?.prom_moq2 == "1") {
                        ll_price_promo3.visibility = View.INVISIBLE
                        ll_price_promo2.visibility = View.VISIBLE
                        ll_price_promo1.visibility = View.VISIBLE

                        //第1项
                        tv_promo_price1.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(uomPrice?.prom_price2, "1", 2)}", 1f, 1, 1.5f, 1f)
                        tv_promo_num1.text = "/1${uomPrice?.uom}"
                        //第2项
                        tv_promo_price2.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(uomPrice?.prom_price3, "1", 2)}", 1f, 1, 1.5f, 1f)
                        tv_promo_num2.text = "/${uomPrice?.prom_moq3}${uomPrice?.uom}"
                    } else {

                        ll_price_promo3.visibility = View.VISIBLE
                        ll_price_promo2.visibility = View.VISIBLE
                        ll_price_promo1.visibility = View.VISIBLE

                        //第1项
                        tv_promo_price1.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(uomPrice?.prom_price1, "1", 2)}", 1f, 1, 1.5f, 1f)
                        tv_promo_num1.text = "/${uomPrice?.prom_moq1}${uomPrice?.uom}"
                        //第2项
                        tv_promo_price2.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(uomPrice?.prom_price2, "1", 2)}", 1f, 1, 1.5f, 1f)
                        tv_promo_num2.text = "/${uomPrice?.prom_moq2}${uomPrice?.uom}"
                        //第3项
                        tv_promo_price3.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(uomPrice?.prom_price3, "1", 2)}", 1f, 1, 1.5f, 1f)
                        tv_promo_num3.text = "/${uomPrice?.prom_moq3}${uomPrice?.uom}"
                    }
                }
            }
            // The order notice shows the checked unit's minimum at scale 0, e.g. a moq of "6" with
            // unit box gives " 每6box起订".
            tv_order_notice.text = " 每${
            CalculateUtils.div2(getMinNum(), "1", 0)
            }${uomPrice?.uom}起订"

        }
    }

    /**
     * 设置流向价格
     */
    private fun setFlowPrice() {
        // Formats flow_price as stored, without conversion, with the unit name of the checked
        // radio; it is called right after DSRModifyPriceDialog supplies a price for the current
        // unit.
        if (rb_left.isChecked) {
            tv_price_custom.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(flow_price, "1", 2)}", 1f, 1, 1.5f, 1f)
            tv_uom_custom.text = "/${goodItem!!.piece_uom}"
        } else {
            tv_price_custom.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(flow_price, "1", 2)}", 1f, 1, 1.5f, 1f)
            tv_uom_custom.text = "/${goodItem!!.case_uom}"
        }
    }

    /**
     * 流向价格修改
     */
    private fun updateFlowPrice() {
        // Runs after the radio has already changed, so the checked button is the new unit.
        // Switching to the left unit divides by case_conversion_rate and switching to the right
        // multiplies, at scale 8. E.g. a flow_price of 120 per case with rate 12 becomes 10 per
        // piece, and switching back gives 120 again. An empty flow_price skips all of this.
        if (!flow_price.isNullOrEmpty()) {
            if (rb_left.isChecked) {
                val div = CalculateUtils.div(flow_price, goodItem!!.case_conversion_rate, 8)//间销
                tv_price_custom.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(div, "1", 2)}", 1f, 1, 1.5f, 1f)
                tv_uom_custom.text = "/${goodItem!!.piece_uom}"
                flow_price = div
            } else {
                val mul = CalculateUtils.mul(flow_price, goodItem!!.case_conversion_rate, 8)//间销
                tv_price_custom.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥${CalculateUtils.div2(mul, "1", 2)}", 1f, 1, 1.5f, 1f)
                tv_uom_custom.text = "/${goodItem!!.case_uom}"
                flow_price = mul

            }
        }
    }

    //恢复页面状态
    private fun restoreView() {
        // Puts every view that setData changes conditionally back to its default, so values from a
        // previously shown product do not carry over.
        rb_left.isChecked = true
        rb_right.visibility = View.VISIBLE
        et_num.setText("1")
        ll_price_custom.visibility = View.GONE//自定义价格不展示
        ll_price_custom_price.visibility = View.INVISIBLE//改完价格不显示价格
        tv_good_gj?.visibility = View.GONE
        tv_good_ls?.visibility = View.GONE
        // An empty flow_price makes updateFlowPrice do nothing until a new price is confirmed.
        flow_price = ""
    }

    //设置选择规格的类
    fun setiOnnChooseGoodDialogListener(iOnnChooseGoodDialogListener: IOnnChooseGoodDialogListener?) {
        this.iOnnChooseGoodDialogListener = iOnnChooseGoodDialogListener
        // The same listener is handed to cgs_view, so spec selections there report through
        // onChooseGoodSpec on it.
        cgs_view.iOnnChooseGoodDialogListener = iOnnChooseGoodDialogListener
    }

    //调整流向价格开窗口
    private var dsrModifyPriceDialog: DSRModifyPriceDialog? = null

    // Builds the price-change dialog once and reuses it on later clicks.
    private fun dsrModifyPriceDialog(): DSRModifyPriceDialog? {
        if (dsrModifyPriceDialog == null) {
            dsrModifyPriceDialog = DSRModifyPriceDialog(context)
            dsrModifyPriceDialog?.setiOnDSRModiftPriceListener(object : DSRModifyPriceDialog.IOnDSRModiftPriceListener {
                override fun onClickConfirm(price: String?) {
                    // The confirmed price is taken as being per the currently checked unit, and
                    // later unit switches rescale it from there.
                    flow_price = price
                    setFlowPrice()
                    ll_price_custom_price?.visibility = View.VISIBLE//改完价格后显示
                }
            })
        }
        return dsrModifyPriceDialog
    }

    // Set only once per dialog instance; setData clears it after pre-checking all promotions.
    private var firstInit: Boolean = true

    interface IOnnChooseGoodDialogListener {
        /**
         * quantity is the field's raw text after validation, uom is piece_uom or case_uom, and
         * flow_price is the custom price or an empty string.
         */
        fun onAddCart(goodItem: SearchGoodResponse.SearchGoodItem?, quantity: String?, uom: String?, flow_price: String?)
        fun onChooseGoodSpec(spectItem: SearchGoodResponse.SearchGoodItem.SpeciGoodItem?)//选择规格
    }

    //获取当前商品包装的最小购买数量
    private fun getMinNum(): String {
        // The checked radio selects a conversion rate (piece or case); the first uom_price_list
        // entry with that conversion_rate supplies moq. E.g. case rate "12" and an entry with rate
        // "12" and moq "2" give "2" while the right unit is checked. Falls back to "1" when there
        // is no item, no checked radio, no match or a null moq.
        var mNum = "1"
        goodItem?.let { goodItem ->
            //根据选择的当前包装找只定包装的数据
            if (rb_left.isChecked) {
                val piecePromotion = goodItem!!.uom_price_list.firstOrNull { it.conversion_rate == goodItem!!.piece_conversion_rate }
                mNum = piecePromotion?.moq ?: "1"
            }
            if (rb_right.isChecked) {
                val casePromotion = goodItem!!.uom_price_list.firstOrNull { it.conversion_rate == goodItem!!.case_conversion_rate }
                mNum = casePromotion?.moq ?: "1"
            }
        }
        return mNum
    }

    /**
     * 获取当前包装的商品加购数量是否在下限的范围之内
     */
    private fun getGoodNumIsAvailable(): Boolean {

        // Empty input, or input whose filtered value is "0", is rejected with one message. A
        // non-zero value is rejected with another message naming the minimum when div5 of the
        // quantity by the minimum does not filter to "0".
        val num = et_num.text.toString()
        if (num.isNotEmpty()) {//商品不为空的情况
            if ("0" != CalculateUtils.filterZero(num)) {
                val orderDistance = CalculateUtils.div5(num, getMinNum())
                if ("0" != CalculateUtils.filterZero(orderDistance)) {
                    DialogHelper.showSingleNomalDialog(context, "", context.getString(R.string.st_zdtx_notice2, CalculateUtils.filterZero(getMinNum())), null)
                    return false
                }
            } else {
                DialogHelper.showSingleNomalDialog(context, "", context.getString(R.string.st_zdtx_notice3), null)
                return false
            }
        } else {
            DialogHelper.showSingleNomalDialog(context, "", context.getString(R.string.st_zdtx_notice3), null)
            return false
        }
        return true
    }


    /**
     * 检查全选状态
     */
    private fun checkPromStatu() {
        // Mirrors the adapter's all-checked state into the select-all checkbox; a missing adapter
        // counts as not all checked.
        cb_checked_all_prom.isChecked = promotionAdapter?.isAllPromChecked() ?: false
    }
}
