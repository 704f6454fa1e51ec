/*
 * Lets the user set gift quantities for pre-order promotions and checks them before handing the
 * result back. getView and initViews override BaseDialog hooks that give the layout and set up the
 * list; setData then fills the adapter and setListener registers the receiver. On confirm, every
 * GIFTS promotion is checked entry by entry: the quantities of all entries sharing a get_item_key
 * must add up to that entry's get_item_ttl. The first mismatch shows an error dialog and leaves
 * this dialog open. Only when all entries match does the listener get the full adapter data before
 * the dialog closes.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order

import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IOnChooseOrderGiftListener
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.PreOrderChooseGoodGiftAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.view.BaseDialog

import kotlinx.android.synthetic.main.dialog_choose_good_gift_specif.*

/**
 *  选择赠品对话框
 */
class ChooseGoodGiftDialog : BaseDialog {

    override fun getView(): Int {
        return R.layout.dialog_choose_good_gift_specif
    }

    // Assigned in initViews; calling setData before that makes Kotlin throw
    // UninitializedPropertyAccessException.
    private lateinit var giftAdapter: PreOrderChooseGoodGiftAdapter

    private var chooseGiftListener: IOnChooseOrderGiftListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    protected constructor(
            context: Context,
            cancelable: Boolean,
            cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)

    override fun initViews() {
        val rlRecycler = rl_recycler
        val lm = LinearLayoutManager(mContext)
        rlRecycler.layoutManager = lm
        giftAdapter = PreOrderChooseGoodGiftAdapter()
        rlRecycler.adapter = giftAdapter
    }

    fun setData(datas: List<PreOrderNewResponse.PreOrderOptionItem>) {
        giftAdapter.setNewData(datas)
    }

    fun setListener(listener: IOnChooseOrderGiftListener) {
        chooseGiftListener = listener
    }

    @OnClick(R.id.bt_confirm, R.id.iv_close)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_confirm -> {
                // 计算是否选择满足条件
                for (item in giftAdapter.data) {

                    // 赠品类促销
                    if ("GIFTS".equals(item.promotion_type, true)) {
                        val getItemSets = item.get_item_sets.toFloat()
                        var giftCheckedNum = 0f
                        item?.run {
                            item.item_list?.run {
                                for (element in this) {
                                    //  计算当前选择数量
                                    giftCheckedNum += element.quantity.toFloat()
                                    // 验证数量可用性
                                    val giftNum = getItemNumByKey(this, element.get_item_key)

                                    val giftTotalNum = element.get_item_ttl.toFloat()
                                    // 聚合该套餐中该商品数量
                                    if (giftNum != giftTotalNum) {
                                        showGiftChooseErrorDialog(element, CalculateUtils.filterZero(element.get_item_ttl), CalculateUtils.filterZero(giftNum.toString()))
                                        // Returning here skips both the listener and dismiss(), so
                                        // the user can correct the quantity. Later entries are not
                                        // checked until the next confirm.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }

                // The listener receives the adapter's whole list, including entries of promotions
                // that are not GIFTS.
                chooseGiftListener?.run {
                    chooseGiftListener?.onChooseGift(giftAdapter.data)
                }

                dismiss()
            }
            R.id.iv_close -> this.dismiss()
        }

    }


    private fun showGiftChooseErrorDialog(
            optionItem: PreOrderNewResponse.PreOrderOptionGoodItem?,
            giftTotalNum: String,
            checkedNum: String
    ) {
        // The message names the item by barcode and name and shows the expected total against the
        // summed quantity.
        val errMsg = "赠品 [${optionItem?.piece_bar_code} ${optionItem?.item_name}] 数量输入不正确，应赠：$giftTotalNum，实录：$checkedNum"
        DialogHelper.showSingleNomalDialog(
                mContext,
                "提示", errMsg, DialogInterface.OnClickListener { _, _ -> }
        )
    }

    /*统计列表中该 key 对应商品的数量合计*/
    fun getItemNumByKey(item_list: List<PreOrderNewResponse.PreOrderOptionGoodItem?>, itemKey: String): Float {
        // Keys are compared ignoring case. Null entries never match, because equals with a null
        // argument returns false, so the !! below only sees matched non-null entries.
        var total = 0f
        item_list.forEach { itemType ->
            run {
                if (itemKey.equals(itemType?.get_item_key, true)) {
                    total += itemType!!.quantity.toFloat()
                }
            }
        }
        return total
    }
}
