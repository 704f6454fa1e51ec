/*
 * Handles taps inside cart promotion rows for FragmentCart, mapping each clicked view id to a
 * presenter request, a dialog or a navigation. Each branch uses the tapped SearchGoodItem and its
 * column index, and several first store state on the fragment (isReloadCart, hintItem,
 * current_product_num, currentSelectItem) before calling out.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.listener.IOnCartPromListener
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse.CartPromItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse.SearchGoodItem
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.norvezo.moduleresource.utils.CalculateUtils

internal class PromListener(internal val fragment: FragmentCart) : IOnCartPromListener {

    override fun clickPromGoodByView(
        viewId: Int,
        columIndex: Int,
        item: SearchGoodItem,
        cartPromItem: CartPromItem
    ) {
        // Ids come from two R classes; the when compares Int values, so either class may supply a
        // branch.
        when (viewId) {
            R.id.bt_add -> {
                // True only when item_select equals 1, and set before the request goes out.
                fragment.isReloadCart = item.item_select == 1
                var quantity = item.quantity
                // The new quantity string comes from CalculateUtils using the fragment's order
                // minimum for this item.
                quantity = CalculateUtils.add(quantity, fragment.getOrderMinNum(item), 2)
                fragment.mPresenter!!.requestUpdateCart(item, quantity, columIndex, 2)
            }
            R.id.bt_sub -> {
                fragment.isReloadCart = item.item_select == 1
                var quantity = item.quantity
                quantity = CalculateUtils.sub(quantity, fragment.getOrderMinNum(item))
                var qrNum = 0.0
                // If parsing fails, qrNum stays 0.0 and the guard below drops the tap.
                try {
                    qrNum = quantity.toDouble()
                } catch (e: Exception) {
                }

                // Nothing is sent when the result is zero or less, e.g. sub returning "0" for
                // quantity 2 and minimum 2.
                if (qrNum <= 0) {
                    return
                }
                fragment.mPresenter!!.requestUpdateCart(item, quantity, columIndex, 2)
            }
            R.id.tv_good_quantity -> {
                fragment.isReloadCart = item.item_select == 1
                // Confirmed numbers reach a CartPromGoodNumListener holding the same item and
                // column index.
                DialogHelper.showAddTaskGoodDialog(
                    fragment.mContext, item,
                    CartPromGoodNumListener(fragment, item, columIndex)
                )
            }
            com.gartarel.zhidingbao.R.id.tv_choose_sprec -> {
                fragment.hintItem = item
                // Reset first so no stale value remains; the request only goes out when
                // product_num is non-empty.
                fragment.current_product_num = ""
                if (!item.product_num.isNullOrEmpty()) {
                    fragment.current_product_num = if (item.product_num != null) item.product_num else ""
                    fragment.mPresenter!!.requestGoodItem(item, false, item.sub_dt_num)
                }
            }
            com.gartarel.zhidingbao.R.id.tv_choose_prom -> {
                fragment.mPresenter?.requestItemPromotionList(item, cartPromItem.prom_header_num)
            }
            com.gartarel.zhidingbao.R.id.layout_good_unit -> {
                fragment.currentSelectItem = item

                // Null unit names become empty strings before reaching the dialog.
                fragment.chooseGoodUnitDialog()
                    .setData(
                        if (item.piece_uom != null) item.piece_uom else "",
                        if (item.case_uom != null) item.case_uom else "",
                        columIndex, 2
                    )
                    .show()
            }
            R.id.iv_image, R.id.ll_content -> {
                // Same detail route and extras as clickPromGoodItem.
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                    .withString("id", item.item_id)
                    .withString("item_num", item.item_num)
                    .withString("sub_dt_num", item.sub_dt_num)
                    .withString("act_id", item.act_id)
                    .withString("act_price_hash", item.act_price_hash)
                    .navigation(fragment.mContext)
            }
            com.gartarel.zhidingbao.R.id.layout_checked -> {
                // Wrapped in a one-item list because requestCartGoodChecked takes a list.
                val items: ArrayList<SearchGoodItem> = ArrayList()
                items.add(item)
                fragment.requestCartGoodChecked(items, "", false, false, columIndex, 2)
            }
        }
    }

    override fun clickPromGoodItem(item: SearchGoodItem) {
        ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
            .withString("id", item.item_id)
            .withString("item_num", item.item_num)
            .withString("sub_dt_num", item.sub_dt_num)
            .withString("act_id", item.act_id)
            .withString("act_price_hash", item.act_price_hash)
            .navigation(fragment.mContext)
    }
}
