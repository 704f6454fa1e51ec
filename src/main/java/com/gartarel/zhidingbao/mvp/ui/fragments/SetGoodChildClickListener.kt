/*
 * Handles child-view taps in the cart's promotion set list, looking up the PromSetItem at the
 * tapped position in the fragment's set adapter. Quantity changes from the buttons or the number
 * dialog all go to the presenter as one payload shape: a set_list holding a single map of set_num,
 * set_quantity and sub_dt_num. Plus and minus check the set limit and minimum locally before
 * sending, while the dialog path sends the typed text as is.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.listener.IOnAddGoodNumDialogClickListener
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse.SearchGoodItem
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SetGoodChildClickListener(internal val fragment: FragmentCart) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The adapter must be set and hold an item at position, else the !! throws.
        val item: PromSetItem = fragment.mallCartSetGoodAdapter?.getItem(position)!!

        when (view.id) {
            R.id.bt_add -> {
                var quantity = item.set_quantity
                quantity = CalculateUtils.add(quantity, fragment.getOrderSetMinNum(item), 2)
                // With a set_limit, remaining is the limit minus the new quantity; e.g. limit 5
                // and new quantity 6 gives -1 and is refused with a message, while 5 gives 0 and
                // passes.
                if (!item.set_limit.isNullOrEmpty()) {
                    var qrd = CalculateUtils.sub(item.set_limit, quantity)
                    var qrNum = 0.0
                    // An unparseable difference leaves qrNum at 0.0, which passes the check.
                    try {
                        qrNum = qrd.toDouble()
                    } catch (e: Exception) {
                    }
                    if (qrNum < 0) {
                        fragment.showErrrMsg("此套餐限购" + item.set_limit + "套")
                        return
                    }
                }
                val pamras = HashMap<String, Any>()
                val set_list = ArrayList<Any>()
                var goodMap = HashMap<String, Any>()
                // goodMap is added to the list before it is filled; the list holds the same map,
                // so the later puts still appear in the payload.
                set_list.add(goodMap)
                goodMap["set_num"] = item.set_num
                goodMap["set_quantity"] = quantity
                goodMap["sub_dt_num"] = item.sub_dt_num
                pamras["set_list"] = set_list

                fragment.mPresenter!!.requestUpdateCartFromSet(pamras)
            }
            R.id.bt_sub -> {
                var quantity = item.set_quantity
                quantity = CalculateUtils.sub(quantity, fragment.getOrderSetMinNum(item))
                var qrNum = 0.0
                try {
                    qrNum = quantity.toDouble()
                } catch (e: Exception) {
                }
                // minSetNum must be an integer string, since Integer.parseInt throws otherwise;
                // e.g. minSetNum 1 and a result of 0 stops here, and an unparseable quantity (0.0)
                // stops whenever the minimum is positive.
                if (qrNum < Integer.parseInt(item.minSetNum)) {
                    return
                }
                val pamras = HashMap<String, Any>()
                val set_list = ArrayList<Any>()
                var goodMap = HashMap<String, Any>()
                set_list.add(goodMap)
                goodMap["set_num"] = item.set_num
                goodMap["set_quantity"] = quantity
                goodMap["sub_dt_num"] = item.sub_dt_num
                pamras["set_list"] = set_list

                fragment.mPresenter!!.requestUpdateCartFromSet(pamras)
            }
            R.id.tv_good_quantity -> {
                DialogHelper.showAddSetGoodDialog(
                    fragment.mContext,
                    item,
                    object : IOnAddGoodNumDialogClickListener {
                        override fun onConfirm(buyItem: SearchGoodItem?, text: String) {
                            val pamras = HashMap<String, Any>()
                            val set_list = ArrayList<Any>()
                            var goodMap = HashMap<String, Any>()
                            set_list.add(goodMap)
                            goodMap["set_num"] = item.set_num
                            // The typed text goes in unchecked; neither set_limit nor minSetNum is
                            // tested on this path.
                            goodMap["set_quantity"] = text
                            goodMap["sub_dt_num"] = item.sub_dt_num
                            pamras["set_list"] = set_list

                            fragment.mPresenter?.requestUpdateCartFromSet(pamras)
                            // Hide the keyboard after the dialog has closed
                            GlobalScope.launch {
                                delay(500)
                                AppUtils.hideSoftInput(fragment.activity)
                            }
                        }

                        override fun onCancel() {
                            // Cancel also hides the keyboard after the same 500 ms delay.
                            GlobalScope.launch {
                                delay(500)
                                AppUtils.hideSoftInput(fragment.activity)
                            }
                        }
                    })
            }
            com.gartarel.zhidingbao.R.id.layout_checked -> {
                val items: ArrayList<PromSetItem> = ArrayList()
                items.add(item)
                // Passes the adapter position and the constant 3 where the good-row path passes a
                // column index and 2.
                fragment.requestCartSetChecked(items, "", false, false, position, 3)

            }
            R.id.iv_image, R.id.ll_content -> {
                // withObject needs an ARouter SerializationService registered to pass the
                // PromSetItem.
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL")
                    .withObject("promSetItem", fragment.mallCartSetGoodAdapter?.getItem(position)!!)
                    .navigation(fragment.mContext)
            }
        }
    }
}
