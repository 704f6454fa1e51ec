/*
 * Binds cart goods into item_mall_cart rows and keeps each row's selection in the item's own
 * isChecked flag. convert sets the checkbox and image and registers child click ids, which the
 * adapter's listener handles. The other methods read or write isChecked across the whole data
 * list.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class MallCartAdapter : BaseQuickAdapter<SearchGoodResponse.SearchGoodItem, BaseViewHolder>(R.layout.item_mall_cart) {

	override fun convert(helper: BaseViewHolder, item: SearchGoodResponse.SearchGoodItem) {
		item.apply {
			helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, isChecked)
			AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(item.item_img, helper.getView(com.gartarel.liduoquan.R.id.iv_image), R.mipmap.ic_good_default)
			helper.addOnClickListener(com.gartarel.liduoquan.R.id.cb_checked)
			helper.addOnClickListener(R.id.tv_choose_sprec)
			helper.addOnClickListener(R.id.tv_choose_prom)
			helper.addOnClickListener(com.gartarel.liduoquan.R.id.bt_sub)
			helper.addOnClickListener(com.gartarel.liduoquan.R.id.bt_add)
		}
	}

	/**
	 * Writes the flag into every item and then redraws all rows. On an empty list nothing is
	 * touched and no refresh is sent.
	 */
	fun setAllChekced(isChecked: Boolean) {
		if (data != null && data.size > 0) {
			data.forEach {
				it.isChecked = isChecked
			}
			notifyDataSetChanged()
		}
	}

	/**
	 * Returns false at the first unchecked item. An empty list counts as all checked, so the
	 * result is true.
	 */
	fun isAllChecked(): Boolean {
		var isAllChecked = true
		if (data != null && data.size > 0) {
			data.forEach {
				if (!it.isChecked) {
					return false
				}
			}
		}
		return isAllChecked
	}

	/**
	 * Starts at "0.00", so that string comes back when nothing is checked or the list is empty.
	 * Each checked item adds mul1 of unit_price and quantity at scale 2.
	 */
	fun getTotalPrice(): String {
		var totalPrice = "0.00"
		if (data != null && data.size > 0) {
			data.forEach {
				if (it.isChecked) {
					totalPrice = CalculateUtils.add1(totalPrice,
							CalculateUtils.mul1(it.unit_price, it.quantity, 2), 2)
				}
			}
		}
		return totalPrice
	}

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
		var list = ArrayList<SearchGoodResponse.SearchGoodItem>()
		data.forEach {
			if(it.isChecked) list.add(it)
		}
		return list
	}
}
