/*
 * Binds one gift goods option to a row where the user edits how many to take, within the limit
 * get_item_ttl. Each bind first detaches the TextWatcher left on a recycled view, then fills the
 * fields and shows labels chosen by get_item_type. It also enables the minus and plus buttons by
 * comparing the quantity with the limit. Valid typed quantities are written straight into
 * item.quantity, so the adapter's item list is the state that the child click handlers and later
 * readers share. Input over the limit shows a message and rebinds the row, and the Done key
 * rebinds the whole list.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.utils.TextUtils

class PreOrderGiftItemAdapter : BaseQuickAdapter<PreOrderNewResponse.PreOrderOptionGoodItem, BaseViewHolder>(R.layout.item_pre_order_choose_good_gift_item) {

    override fun convert(helper: BaseViewHolder, item: PreOrderNewResponse.PreOrderOptionGoodItem) {

        // These four child views are reported through the adapter's item-child click listener
        // instead of being handled here.
        helper.addOnClickListener(R.id.bt_sub)
        helper.addOnClickListener(R.id.bt_add)
        helper.addOnClickListener(R.id.iv_image)
        helper.addOnClickListener(R.id.ll_content)

        helper.itemView?.let { view ->
            // 移除复用视图上旧的输入监听
            if (null != view.findViewById<EditText>(R.id.tv_good_quantity).tag && view.findViewById<EditText>(R.id.tv_good_quantity).tag is TextWatcher) {
                // The view may still carry the watcher from the item it showed before. Removing it
                // before the setText below keeps this item's quantity from being written into that
                // other item, and stops watchers from piling up on one EditText.
                view.findViewById<EditText>(R.id.tv_good_quantity).removeTextChangedListener(view.findViewById<EditText>(R.id.tv_good_quantity).tag as TextWatcher)
            }

            // 商品图片
            AppImageLoader.getInstance()
                    .displayImageNoTransformWithPlaceHoder(item.item_img, view.findViewById<ImageView>(R.id.iv_image), R.mipmap.ic_good_default)

            // 商品名称
            view.findViewById<TextView>(R.id.tv_good_name).text = item.item_name

            // 商品条码

            view.findViewById<TextView>(R.id.tv_good_bar_code).text = "条码：${item.piece_bar_code}"


            // 商品价格等
            val unitPriceStr: SpannableString = TextUtils.genalSpanableString("¥${"0.00"}", "#E73433", 1.0f, 1, "#E73433", 1.2f)
            // The price is always the literal ¥0.00 with span styling; no field of the item feeds
            // it.
            view.findViewById<AppCompatTextView>(R.id.tv_price).setText(unitPriceStr)

            view.findViewById<TextView>(R.id.tv_good_unit).text = item.uom
            // This setText runs after the old watcher is removed and before the new one is added,
            // so it does not change any item.
            view.findViewById<EditText>(R.id.tv_good_quantity).setText(CalculateUtils.filterZero(item.quantity))
            // The cursor goes after the last character, using the same filtered string so the
            // index stays in range.
            view.findViewById<EditText>(R.id.tv_good_quantity).setSelection(CalculateUtils.filterZero(item.quantity).length)

            view.findViewById<TextView>(R.id.tv_give_num).text = "共赠送${item.get_item_ttl}${item.uom}"


            // All three labels are reset because the view is reused. A get_item_type of "default"
            // (any case) then shows tv_tj and the total line, and any other type shows only tv_kh.
            view.findViewById<TextView>(R.id.tv_tj).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_kh).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_give_num).visibility = View.GONE
            if ("default".equals(item.get_item_type, ignoreCase = true)) {
                view.findViewById<TextView>(R.id.tv_tj).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_give_num).visibility = View.VISIBLE
            } else {
                view.findViewById<TextView>(R.id.tv_kh).visibility = View.VISIBLE
            }

            // Both buttons are re-enabled for the recycled view before the bounds below may
            // disable them.
            view.findViewById<Button>(R.id.bt_sub).isEnabled = true
            view.findViewById<Button>(R.id.bt_add).isEnabled = true

            var quantity = 0.0f
            var maxQuan = 0.0f

            // If a string does not parse, the value keeps 0 and the exception is dropped. If
            // quantity parses but get_item_ttl does not, maxQuan stays 0.
            try {
                quantity = item.quantity.toFloat()
                maxQuan = item.get_item_ttl.toFloat()
            } catch (e: Exception) {

            }

            // Example: quantity "3" with limit "5" leaves both buttons on, "5" disables plus, and
            // "0" with limit "0" disables both.
            if (quantity <= 0) {
                view.findViewById<Button>(R.id.bt_sub).isEnabled = false
            }
            if (quantity >= maxQuan) {
                view.findViewById<Button>(R.id.bt_add).isEnabled = false
            }

            val watcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Empty text leaves item.quantity as it was, and non-numeric text is dropped by
                // the catch. A value up to the limit is stored as typed, so "2.5" is kept when the
                // limit is 3.
                override fun afterTextChanged(editable: Editable) {

                    val inputNum = editable.toString()

                    if (!inputNum.isNullOrEmpty()) {
                        try {
                            if (inputNum.toFloat() <= item.get_item_ttl.toFloat()) {
                                item.quantity = inputNum
                            } else {
                                DMG.show("亲，最大只能输入${item.get_item_ttl}")
                                // Rebinding the row puts the stored quantity back into the field.
                                // layoutPosition is read when the text changes, so it matches the
                                // row's current place.
                                notifyItemChanged(helper.layoutPosition)
                            }
                        } catch (e: Exception) {
                        }
                    }

                }
            }
            view.findViewById<EditText>(R.id.tv_good_quantity).addTextChangedListener(watcher)
            // The tag holds the watcher so the next bind of this view can find and remove it.
            view.findViewById<EditText>(R.id.tv_good_quantity).tag = watcher

            view.findViewById<EditText>(R.id.tv_good_quantity)!!.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Rebinding the whole list brings every row's button states in line with the
                    // quantities typed so far. Returning false leaves the event unconsumed, so the
                    // keyboard's default action still runs.
                    notifyDataSetChanged()
                }
                return@setOnEditorActionListener false
            }


        }
    }
}
