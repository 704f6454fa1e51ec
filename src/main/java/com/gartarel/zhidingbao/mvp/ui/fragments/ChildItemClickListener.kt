/*
 * Handles clicks on child views of cart list rows by reading the row at the clicked position from
 * the fragment's adapter and choosing a branch from the clicked view id together with the row
 * type. Quantity buttons and quantity dialogs update single goods or promotion sets through the
 * fragment's presenter. Check boxes pass the affected goods or sets to the fragment's check
 * requests. Other views open detail screens through ARouter or show unit and promotion dialogs.
 * Before starting the matching request or dialog, it writes shared fields on FragmentCartV1 such
 * as isReloadCart, hintItem, current_product_num and currentSelectItem.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse
import com.gartarel.zhidingbao.mvp.model.entity.CartRowItem
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.norvezo.moduleresource.utils.CalculateUtils

/**
 * Implemented as a plain (View, Int) function type, so an instance can be passed wherever such a
 * callback is expected; its only state is the fragment.
 */
class ChildItemClickListener(val fragment: FragmentCartV1) : ((View, Int) -> Unit) {
    override fun invoke(v: View, position: Int) {
        // A null adapter or data list leaves item null, so no row-type branch matches; only the
        // ll_content/iv_image branch can still run, and there a null payload matches neither type.
        val item = fragment.mAdapter?.data?.get(position)
        val data = item?.data

        when {
            v.id == com.gartarel.liduoquan.R.id.bt_sub && item?.itemType == CartRowItem.CART_ROW_NORMAL -> {
                // Each branch returns early when the row has no payload; the casts after it rely
                // on the payload class matching the row type.
                data ?: return
                val good = data as SearchGoodResponse.SearchGoodItem
                // The step passed to sub is the fragment's order minimum for this good.
                val qr = CalculateUtils.sub(good.quantity, fragment.getOrderMinNum(good))

                // an unparsable quantity counts as 0
                if ((qr?.toDoubleOrNull() ?: 0.0) > 0) {
                    // For example, qr "2" sends the update with last argument 0, while "0" sends
                    // nothing.
                    fragment.mPresenter?.requestUpdateCart(good, qr, position, 0)
                }
            }

            v.id == com.gartarel.liduoquan.R.id.bt_sub && item?.itemType == CartRowItem.CART_ROW_SET -> {
                data ?: return
                val set = data as PromSetItem
                // isReloadCart is set from whether the set is selected (item_select 1), before the
                // request is sent.
                fragment.isReloadCart = set.item_select == 1

                val qr = CalculateUtils.sub(set.set_quantity, fragment.getOrderSetMinNum(set))
                // The new count must still reach the set's minimum: for example, qr "3" passes
                // against a minimum of 2, while qr "1" does nothing.
                if ((qr?.toDoubleOrNull() ?: 0.0) >= set.minSetNum.toInt()) {
                    // The request body holds one set_list entry for this single set, keyed by
                    // set_num, set_quantity and sub_dt_num.
                    val pamras = HashMap<String, Any>()
                    val setList = ArrayList<HashMap<String, String>>()
                    val goodMap = HashMap<String, String>()
                    goodMap["set_num"] = set.set_num as String
                    goodMap["set_quantity"] = qr
                    goodMap["sub_dt_num"] = set.sub_dt_num
                    setList.add(goodMap)
                    pamras["set_list"] = setList

                    set.apply {
                        // The row's quantity is overwritten before the request is sent.
                        set_quantity = qr
                    }

                    fragment.mPresenter?.requestUpdateCartFromSet(pamras, position)
                }
            }

            v.id == com.gartarel.liduoquan.R.id.bt_add && item?.itemType == CartRowItem.CART_ROW_NORMAL -> {
                data ?: return
                val good = data as SearchGoodResponse.SearchGoodItem
                fragment.isReloadCart = good.item_select == 1

                // Single goods have no limit check when adding; the result goes straight to the
                // presenter with last argument 1.
                val quantity = CalculateUtils.add(good.quantity, fragment.getOrderMinNum(good), 2)
                fragment.mPresenter?.requestUpdateCart(good, quantity, position, 1)
            }

            v.id == com.gartarel.liduoquan.R.id.bt_add && item?.itemType == CartRowItem.CART_ROW_SET -> {
                data ?: return
                val set = data as PromSetItem
                val quantity: String = CalculateUtils.add(set.set_quantity, fragment.getOrderSetMinNum(set), 2)

                // a set limit only blocks the update when the new quantity exceeds it
                if (set.set_limit.isNullOrEmpty() || (CalculateUtils.sub(set.set_limit, quantity)?.toDoubleOrNull() ?: 0.0) >= 0) {
                    val pamras = HashMap<String, Any>()
                    val setList = ArrayList<HashMap<String, String>>()
                    val goodMap = HashMap<String, String>()
                    goodMap["set_num"] = set.set_num as String
                    goodMap["set_quantity"] = quantity
                    goodMap["sub_dt_num"] = set.sub_dt_num

                    setList.add(goodMap)
                    pamras["set_list"] = setList

                    set.apply {
                        set_quantity = quantity
                    }

                    fragment.mPresenter?.requestUpdateCartFromSet(pamras, position)
                } else {
                    // Reached, for example, when set_limit is "4" and the new quantity is "5". The
                    // message includes the limit, and neither the row nor the server is updated.
                    fragment.showErrrMsg("此套餐限购${set.set_limit}套")
                }
            }

            v.id == com.gartarel.liduoquan.R.id.tv_good_quantity && item?.itemType == CartRowItem.CART_ROW_NORMAL -> {
                data ?: return
                val good = data as SearchGoodResponse.SearchGoodItem
                fragment.isReloadCart = good.item_select == 1

                // No quantity is computed here; the dialog listener receives the good, this
                // handler and the row position.
                DialogHelper.showAddTaskGoodDialog(fragment.mContext, good, CartQuantityDialogListener(good, this, position))
            }

            v.id == com.gartarel.liduoquan.R.id.tv_good_quantity && item?.itemType == CartRowItem.CART_ROW_SET -> {
                data ?: return
                val set = data as PromSetItem

                DialogHelper.showAddSetGoodDialog(fragment.mContext, set, CartQuantityDialogListener(set, this, position))
            }

            v.id == R.id.layout_checked && item?.itemType == CartRowItem.CART_ROW_NORMAL -> {
                data ?: return
                val good = data as SearchGoodResponse.SearchGoodItem

                val list = ArrayList<SearchGoodResponse.SearchGoodItem>()
                list.add(good)
                // A one-item list is sent with false and last argument 1; the header branch makes
                // the same call with a computed flag and 2.
                fragment.requestCartGoodChecked(list, false, position, 1)
            }

            v.id == R.id.layout_checked && item?.itemType == CartRowItem.CART_ROW_SET -> {
                data ?: return
                val set = data as PromSetItem

                val list = ArrayList<PromSetItem>()
                list.add(set)
                fragment.requestCartSetChecked(list, false, position, 1)
            }

            v.id == R.id.layout_checked_all && item?.itemType == CartRowItem.CART_ROW_HEADER -> {
                data ?: return
                val goodList = ArrayList<SearchGoodResponse.SearchGoodItem>()
                val setList = ArrayList<PromSetItem>()
                val isGoodContent = data is CartPromResponse.CartHeaderItem

                // Unlike the other branches, a null adapter throws here instead of returning.
                val rows = fragment.mAdapter?.data ?: throw  NullPointerException()

                // collect the rows after this header up to and including the next row of type 4
                for (i in position + 1 until rows.size) {
                    if (rows[i].data is SearchGoodResponse.SearchGoodItem) {
                        goodList.add(rows[i].data as SearchGoodResponse.SearchGoodItem)
                    } else if (rows[i].data is PromSetItem) {
                        setList.add(rows[i].data as PromSetItem)
                    }

                    if (rows[i].itemType == CartRowItem.CART_ROW_FOOTER) {
                        break
                    }
                }

                if (goodList.size > 0) {
                    // This flag is true only when every collected good is selected, so a single
                    // unselected good makes it false; an empty list never reaches this call.
                    val isCheckedAll = goodList.all {
                        it.item_select == 1
                    }

                    fragment.requestCartGoodChecked(goodList, isCheckedAll, position, 2)
                }

                if (setList.size > 0) {
                    val isCheckedAll = setList.all {
                        it.item_select == 1
                    }
                    // Goods and sets go out in separate calls, with last argument 2 and 3, each
                    // carrying its own all-selected flag.
                    fragment.requestCartSetChecked(setList, isCheckedAll, position, 3)
                }
            }

            v.id == R.id.tv_choose_sprec && item?.itemType == CartRowItem.CART_ROW_NORMAL -> {
                data ?: return
                val goods = data as SearchGoodResponse.SearchGoodItem
                // hintItem is set on every tap, but the presenter is asked for the item only when
                // product_num is non-empty; otherwise current_product_num stays empty.
                fragment.hintItem = goods
                fragment.current_product_num = ""
                if (goods.product_num!!.isNotEmpty()) {
                    fragment.current_product_num = goods.product_num ?: ""
                    fragment.mPresenter!!.requestGoodItem(goods, false, goods.sub_dt_num)
                }
            }

            v.id == R.id.tv_choose_prom && item?.itemType == CartRowItem.CART_ROW_NORMAL -> {
                data ?: return
                val goods = data as SearchGoodResponse.SearchGoodItem
                fragment.mPresenter?.requestItemPromotionList(goods, goods.prom_header_num)
            }

            // This branch checks no row type, so any row whose payload is a good or a set opens
            // its detail screen; other payloads do nothing.
            v.id == com.gartarel.liduoquan.R.id.ll_content || v.id == com.gartarel.liduoquan.R.id.iv_image -> {
                when (data) {
                    is SearchGoodResponse.SearchGoodItem -> {
                        ARouter.getInstance()
                                .build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                                .withString("id", data.item_id)
                                .withString("item_num", data.item_num)
                                .withString("sub_dt_num", data.sub_dt_num)
                                .withString("act_id", data.act_id)
                                .withString("act_price_hash", data.act_price_hash)
                                .navigation(fragment.mContext)
                    }

                    is PromSetItem -> {
                        // The whole set object is passed with withObject rather than only its ids.
                        ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL")
                                .withObject("promSetItem", data)
                                .navigation(fragment.mContext)
                    }
                }
            }

            v.id == R.id.layout_good_unit && item?.itemType == CartRowItem.CART_ROW_NORMAL -> {
                data ?: return
                val good = data as SearchGoodResponse.SearchGoodItem

                // The unit dialog opens only when the case and piece units differ; null units are
                // passed as empty strings, together with the position and 2.
                if (good.case_uom != good.piece_uom) {
                    fragment.currentSelectItem = good
                    fragment.chooseGoodUnitDialog().setData(good.piece_uom ?: "", good.case_uom
                            ?: "", position, 2).show()
                }
            }

            v.id == R.id.layout_promo && item?.itemType == CartRowItem.CART_ROW_HEADER -> {
                data ?: return
                val header = data as CartPromResponse.CartHeaderItem
                // Headers without a promotion number do not navigate.
                if (!header.prom_header_num.isNullOrEmpty()) {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1").withString("prom_header_num", header.prom_header_num).withString("sub_dt_num", header.sub_dt_num).navigation(fragment.mContext)
                }
            }

            v.id == R.id.tv_prom_manage && item?.itemType == CartRowItem.CART_HEADER_VIEW -> {
                // A null cartEntry passes null as the option list to the dialog.
                fragment.getPromManageDialog().setData(fragment.cartEntry?.all_options_list).show()
            }

            v.id == R.id.tv_item_location && item?.itemType == CartRowItem.CART_HEADER_VIEW -> {
                // The first row's payload is replaced with the integer 0 before the fragment's
                // location layout is made visible.
                fragment.mAdapter?.data?.get(0)?.data = (0)
                fragment.view!!.findViewById<LinearLayout>(R.id.layout_location).visibility = View.VISIBLE
            }
        }
    }
}
