/*
 * Routes taps on child views of a row in the cart's regular-goods adapter. The row item is looked
 * up by the tapped position, and the branch is chosen by the view id. Taps open the good's detail
 * screen, step the quantity, toggle selection, or open unit, promotion, spec or quantity choices.
 * Every quantity change goes through the presenter's requestUpdateCart with the row position and
 * type 1. Some branches first set cart.isReloadCart from whether item_select equals 1. Others
 * store the item on the fragment (currentSelectItem, hintItem) before starting a dialog or
 * request.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.listener.IOnAddGoodNumDialogClickListener
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NomalGoodChildClickListener(private val cart: FragmentCart) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<Any?, BaseViewHolder>?, view: View, position: Int) {
        // The detail, plus, minus and spec branches dereference this item with !!, so they need a
        // non-null row at this position.
        val item = cart.mallCartNomalGoodAdapter!!.getItem(position)
        when (view.id) {
            // The row content and the image (iv_image) open the same detail route with the same
            // five extras.
            R.id.ll_content -> {
                //详情
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                        .withString("id", item!!.item_id)
                        .withString("item_num", item.item_num)
                        .withString("sub_dt_num", item.sub_dt_num)
                        .withString("act_id", item.act_id)
                        .withString("act_price_hash", item.act_price_hash)
                        .navigation(cart.mContext)
            }
            R.id.bt_add -> {
                cart.isReloadCart = item?.item_select == 1
                // The new quantity is the current quantity combined with the item's order-minimum
                // step from cart.getOrderMinNum.
                var num = item!!.quantity
                //点击+操作
                num = CalculateUtils.add(num, cart.getOrderMinNum(item), 2)
                cart.mPresenter!!.requestUpdateCart(item, num, position, 1)
            }
            R.id.iv_image -> {
                //详情
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                        .withString("id", item!!.item_id)
                        .withString("item_num", item.item_num)
                        .withString("sub_dt_num", item.sub_dt_num)
                        .withString("act_id", item.act_id)
                        .withString("act_price_hash", item.act_price_hash)
                        .navigation(cart.mContext)
            }
            R.id.bt_sub -> {
                //点击-操作
                var num = item!!.quantity
                num = CalculateUtils.sub(num, cart.getOrderMinNum(item))
                // A result that does not parse as a number counts as 0, so it is rejected below.
                val number = try {
                    num.toDouble()
                } catch (e: Exception) {
                    0.0
                }
                // A decrement that reaches zero or less returns without a request, so minus never
                // clears the line.
                if (number <= 0) {
                    return
                }
                // isReloadCart is set only after the check passes, so a rejected decrement leaves
                // it unchanged.
                cart.isReloadCart = item.item_select == 1
                //点击-操作
                cart.mPresenter!!.requestUpdateCart(item, num, position, 1)
            }
            com.gartarel.zhidingbao.R.id.layout_checked -> {
                val itemList = mutableListOf<SearchGoodResponse.SearchGoodItem>()
                itemList.add(item)
                // The single item is wrapped in a list so the list-based checked request can be
                // reused, with this position and type 1.
                cart.requestCartGoodChecked(itemList, "", false, false, position, 1)
            }
            com.gartarel.zhidingbao.R.id.layout_good_unit -> {     //选择商品的主辅单位
                // The item is stored on the fragment before the unit dialog opens. Missing piece
                // or case units are passed as empty strings.
                cart.currentSelectItem = item
                cart.chooseGoodUnitDialog()
                    .setData(item?.piece_uom ?: "", item?.case_uom ?:"", position, 1)
                    .show()
            }
            com.gartarel.zhidingbao.R.id.tv_choose_prom -> {
                cart.mPresenter?.requestItemPromotionList(item, item?.prom_header_num)
            }
            com.gartarel.zhidingbao.R.id.tv_choose_sprec -> {
                cart.hintItem = item
                // current_product_num is cleared first, so an item with an empty product_num
                // leaves it empty and no item request is sent.
                cart.current_product_num = ""
                if (item!!.product_num.isNotEmpty()) {
                    cart.current_product_num = item.product_num ?: ""
                    cart.mPresenter!!.requestGoodItem(item, false, item.sub_dt_num)
                }

            }
            R.id.tv_good_quantity -> {

                cart.isReloadCart = item?.item_select == 1

                // On confirm the typed text is sent as the new quantity for this row. Both
                // outcomes hide the keyboard after a 500 ms coroutine delay.
                DialogHelper.showAddTaskGoodDialog(cart.mContext, item,   object : IOnAddGoodNumDialogClickListener {
                    override fun onConfirm(buyItem: SearchGoodResponse.SearchGoodItem?, text: String) {
                        cart.mPresenter!!.requestUpdateCart(item, text, position, 1)
                        GlobalScope.launch {
                            delay(500)
                            AppUtils.hideSoftInput(cart.activity)
                        }
                    }
                    override fun onCancel() {
                        GlobalScope.launch {
                            delay(500)
                            AppUtils.hideSoftInput(cart.activity)
                        }
                    }
                })
            }
        }
    }
}
