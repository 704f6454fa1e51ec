/*
 * Binds ordinary cart goods into item_mall_cart_nomal rows. convert ticks the checkbox for any
 * item_select but 0, fills text, price and image, shows or hides optional views, and registers
 * child click ids for the adapter's listener. A missing item_img is filled from CartImageManager's
 * cache and written back into the item. The totals and lists below read item_select == 1, while
 * getTotalCheckedTypes reads isChecked.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.TextUtils
import android.widget.Button

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.utils.CartImageManager
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.PreferenceHelper

class MallCartNomalGoodAdapter : BaseQuickAdapter<SearchGoodResponse.SearchGoodItem, BaseViewHolder>(R.layout.item_mall_cart_nomal) {

	override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem) {
		item.apply {
			if (item_select == 0)
				helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, false)
			else
				helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, true)

			// 购物车的商品图片是否显示由用户设置决定，默认显示
			val sp = PreferenceHelper.getInstance()
			if (sp != null && sp.getBooleanShareData("KEY_USER_SET_IS_SHOW_CART_IMG", true)) {
				if(item_img.isNullOrEmpty()) {
					/* 判断内存有没有缓存的图片，比对，是否有相同的。有则用缓存图片，没有则用默认图片 */
					val list = CartImageManager.getInstance().itemImages
					// A cached entry must match both item_num and sub_dt_num. With no list or no
					// match, the default image is set.
					val cachedImage = list?.firstOrNull { it.item_num == item_num && it.sub_dt_num == sub_dt_num }
					if(cachedImage == null){
						helper.setImageResource(com.gartarel.liduoquan.R.id.iv_image, R.mipmap.ic_good_default)
					} else{
						// Copies the cached URL into the item itself, so later binds of this row
						// take the non-empty branch and skip the cache lookup.
						item_img = cachedImage.item_img
						item_img?.apply {
							// Only values starting with "http", in any case, are loaded. Otherwise
							// the default image is shown.
							if(toLowerCase().startsWith("http")) {
								AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(item_img,2),
										helper.getView(com.gartarel.liduoquan.R.id.iv_image), R.mipmap.ic_good_default)
							} else {
								helper.setImageResource(com.gartarel.liduoquan.R.id.iv_image, R.mipmap.ic_good_default)
							}
						}
					}
				} else {
					item_img.apply {
						if(toLowerCase().startsWith("http")) {
							AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(item_img,2),
									helper.getView(com.gartarel.liduoquan.R.id.iv_image), R.mipmap.ic_good_default)
						} else {
							helper.setImageResource(com.gartarel.liduoquan.R.id.iv_image, R.mipmap.ic_good_default)
						}
					}
				}
				// In this view holder setGone(id, true) makes the view visible and false makes it
				// gone. So the image is shown here and removed in the branch below.
				helper.setGone(com.gartarel.liduoquan.R.id.iv_image, true)
			} else {
				helper.setGone(com.gartarel.liduoquan.R.id.iv_image, false)
			}

			helper.setText(com.gartarel.liduoquan.R.id.tv_good_name, item_name)
			helper.setText(com.gartarel.liduoquan.R.id.tv_good_quantity, CalculateUtils.div6(quantity, "1", 2))
			helper.setText(com.gartarel.liduoquan.R.id.tv_good_number, "条码：$piece_bar_code")
			helper.setText(R.id.tv_aq, aq_info)
			helper.setText(com.gartarel.liduoquan.R.id.tv_good_unit, uom)

			// 判断是包装率变换  当小单位和中单位相同时，则不显示变换图标
			if (piece_uom == case_uom) {
				helper.setGone(R.id.iv_uom_icon, false)
			} else {
				helper.setGone(R.id.iv_uom_icon, true)
			}

			// An empty unit_price is replaced with "0.00", and then div2 by "1" at scale 2 gives
			// the shown figure.
			val unitPrice = if(TextUtils.isEmpty(unit_price)) "0.00" else unit_price

			val realPrice = CalculateUtils.div2(unitPrice, "1", 2)
			val price = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("¥$realPrice", "#E73433", 1F, 1, "#E73433", 1.2F)
			helper.setText(com.gartarel.liduoquan.R.id.tv_price, price)

			val btnSub = helper.getView<Button>(com.gartarel.liduoquan.R.id.bt_sub)
			var count = 0.0
			// A quantity that is not a number, such as "abc", throws; the error is swallowed and
			// count stays 0.0. The minus button is then disabled just as for "0", while "1.5"
			// enables it.
			try {
				count = quantity.toDouble()
			} catch (e: Exception) {}

			if (count > 0) {
				btnSub.isEnabled = true
			} else {
				btnSub.isEnabled = false
			}

			// Both optional labels are hidden first because rows are reused, so a row never keeps
			// a label shown for an earlier item. Each is then shown only if its own condition
			// holds.
			helper.setGone(R.id.tv_choose_prom, false)
			helper.setGone(R.id.tv_choose_sprec, false)
			if (promotion_count > 0) helper.setGone(R.id.tv_choose_prom, true)

			if (!TextUtils.isEmpty(product_num)) {
				helper.setGone(R.id.tv_choose_sprec, true)
				helper.setText(R.id.tv_choose_sprec_1, item_name)
			}

			helper.addOnClickListener(R.id.layout_checked)
			helper.addOnClickListener(R.id.tv_choose_sprec)
			helper.addOnClickListener(R.id.tv_choose_prom)
			helper.addOnClickListener(com.gartarel.liduoquan.R.id.bt_sub)
			helper.addOnClickListener(com.gartarel.liduoquan.R.id.bt_add)
			helper.addOnClickListener(com.gartarel.liduoquan.R.id.ll_content)
			helper.addOnClickListener(com.gartarel.liduoquan.R.id.tv_good_quantity)
			helper.addOnClickListener(com.gartarel.liduoquan.R.id.iv_image)

			// 包装率不同时，添加变换监听
			if (piece_uom != case_uom)
				helper.addOnClickListener(R.id.layout_good_unit)
		}
	}

	/**
	 * Returns false at the first item with item_select 0. An empty list gives true.
	 */
	fun isAllChecked(): Boolean {
		var isAllChecked = true
		if (data != null && data.size > 0) {
			data.forEach {
				if (it.item_select == 0) {
					return false
				}
			}
		}
		return isAllChecked
	}

	/**
	 * Sums mul1 of unit_price and quantity at scale 2 over items with item_select 1. It starts
	 * from "0.00", which is returned when none match.
	 */
	fun getTotalPrice(): String {
		var totalPrice = "0.00"
		if (data != null && data.size > 0) {
			data.forEach {
				if (it.item_select == 1) {
					totalPrice = CalculateUtils.add1(totalPrice,
							CalculateUtils.mul1(it.unit_price, it.quantity.toString(), 2), 2)
				}
			}
		}
		return totalPrice
	}

	/**
	 * Unlike the other aggregates here, this counts items by isChecked rather than item_select, so
	 * it follows whatever sets that flag.
	 */
	fun getTotalCheckedTypes(): Int {
		var totalType = 0
		if (data != null && data.size > 0) {
			data.forEach {
				if (it.isChecked) {
					totalType += 1
				}
			}
		}
		return totalType
	}

	fun getCheckedGoodItmes() : List<SearchGoodResponse.SearchGoodItem> {
		val list = ArrayList<SearchGoodResponse.SearchGoodItem>()
		data.forEach {
			if(it.item_select == 1) list.add(it)
		}
		return list
	}

	/**
	 * Adds each selected item's quantity with CalculateUtils.add at scale 2, starting from "0".
	 * That "0" is the result when nothing is selected.
	 */
	fun getCheckedGoodNums(): String {
		var totoalNum = "0"
		data.forEach {
			if (it.item_select == 1) {
				totoalNum = CalculateUtils.add(totoalNum, it.quantity.toString(), 2)
			}
		}
		return totoalNum
	}
}
