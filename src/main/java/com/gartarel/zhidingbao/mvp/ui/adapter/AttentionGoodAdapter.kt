/*
 * Binds followed-goods entries into list rows and keeps an edit mode in which rows can be
 * multi-selected. convert fills each row with the image, name, bar code and a styled price chosen
 * by getMinPromPrice. It also shows promotion labels when the entry has at least one promotion.
 * Check state lives on the entries themselves (isChecked), so the selection helpers read or write
 * the adapter's data list directly. The setters then call notifyDataSetChanged so every visible
 * row rebinds. Clicks on the checkbox, cart icon, image and content area are only registered here;
 * the adapter's child-click listener handles them.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.SpannableString
import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.AttentionGoodEntry
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

import java.util.ArrayList

class AttentionGoodAdapter() :
        BaseQuickAdapter<AttentionGoodEntry, BaseViewHolder>(R.layout.item_attention_good) {

    /**
     * Read on every bind; change it through setEdit so the rows refresh.
     */
    private var isEdit = false

    override fun convert(helper: BaseViewHolder, item: AttentionGoodEntry) {
        AppImageLoader.getInstance().displayImageNoTransformWithPlaceHoder(
                TextParseUtils.getQualityImageUrl(item.item_img, 2),
                helper.getView<ImageView>(com.gartarel.liduoquan.R.id.iv_image), R.mipmap.ic_good_default)
        helper.setText(com.gartarel.liduoquan.R.id.tv_good_name, item.item_name)
        helper.setText(com.gartarel.liduoquan.R.id.tv_good_bar_code, "条码：" + item.piece_bar_code)

        val unitPriceStr: SpannableString =
                TextUtils.genalSpanableString(
                        "¥" + CalculateUtils.div2(getMinPromPrice(item), "1", 2),
                        "#E73433", 1.0f, 1, "#E73433", 1.2f)
        helper.setText(com.gartarel.liduoquan.R.id.tv_price, unitPriceStr)
        // The checkbox is GONE outside edit mode, so it takes no space in the row.
        if (isEdit) {
            helper.setGone(com.gartarel.liduoquan.R.id.cb_checked, true)
        } else {
            helper.setGone(com.gartarel.liduoquan.R.id.cb_checked, false)
        }
        // Reset on each bind because rows are recycled; otherwise a row without promotions would
        // keep a previous entry's promotion views.
        helper.setVisible(R.id.tv_fanxian, false)
        helper.setVisible(R.id.ll_fanxian, false)
        helper.setVisible(com.gartarel.liduoquan.R.id.tv_text_cu, false)

        if (null != item.promotion_list && item.promotion_list.size > 0) {
            val promItem = item.promotion_list.get(0)
            helper.setVisible(R.id.ll_fanxian, true)
            helper.setVisible(com.gartarel.liduoquan.R.id.tv_text_cu, true)
            helper.setVisible(R.id.tv_fanxian, true)
            helper.setText(R.id.tv_fanxian, "")
            helper.setText(com.gartarel.liduoquan.R.id.tv_text_cu, item.promotion_group_name)

            // Shows promotion_remark when it is non-empty, else prom_header_num.
            helper.setText(
                    R.id.tv_fanxian,
                    if (!item.promotion_remark.isNullOrEmpty()) item.promotion_remark
                    else item.prom_header_num
            )
        }
        // Applied even while the checkbox is hidden, so selections survive leaving and re-entering
        // edit mode.
        helper.setChecked(com.gartarel.liduoquan.R.id.cb_checked, item.isChecked)
        helper.addOnClickListener(com.gartarel.liduoquan.R.id.cb_checked)
        helper.addOnClickListener(com.gartarel.liduoquan.R.id.iv_cart)
        helper.addOnClickListener(com.gartarel.liduoquan.R.id.iv_image)
        helper.addOnClickListener(com.gartarel.liduoquan.R.id.ll_content)


    }


    fun setEdit(edit: Boolean) {
        isEdit = edit
        notifyDataSetChanged()
    }

    /**
     * Collects the checked entries in list order and returns an empty list when there is no data.
     */
    fun getCheckedItems(): List<AttentionGoodEntry> {
        var goods = ArrayList<AttentionGoodEntry>()
        if (null != data && data.size > 0) {
            var i = 0
            var j = data.size
            while (i < j) {
                if (data.get(i).isChecked) {
                    goods.add(data.get(i))
                }
                i++
            }
        }
        return goods
    }


    fun isEdit(): Boolean {
        return isEdit
    }

    /**
     * Flips only the entry at position; for example, position 2 in five entries toggles the third.
     * A position outside the list changes nothing but still refreshes.
     */
    fun setCheckedItem(position: Int) {
        if (null != data && data.size > 0) {
            val j = data.size
            var i = 0
            while (i < j) {
                if (position == i) {
                    data.get(i).isChecked = !data.get(i).isChecked
                }
                ++i
            }
            notifyDataSetChanged()
        }
    }

    /**
     * An empty list counts as not all checked; otherwise a single unchecked entry makes the result
     * false.
     */
    fun isCheckedAll(): Boolean {
        var checkedAll = true
        if (null != data && data.size > 0) {
            val j = data.size

            var i = 0
            while (i < j) {
                if (!data.get(i).isChecked)
                    checkedAll = false
                ++i
            }

        } else {
            checkedAll = false
        }

        return checkedAll
    }

    /**
     * With no data nothing is set and no refresh happens.
     */
    fun setCheckedAll(isChecked: Boolean) {
        if (null != data && data.size > 0) {
            val j = data.size

            var i = 0
            while (i < j) {
                data.get(i).isChecked = isChecked
                ++i
            }
            notifyDataSetChanged()
        }
    }

    // First non-empty promotion price, falling back to the net price
    private fun getMinPromPrice(item: AttentionGoodEntry): String {
        // Picks by field order, not by comparing amounts: with prom_price3 empty and prom_price2
        // "8.50", the result is "8.50" whatever prom_price holds.
        if (!item.prom_price3.isNullOrEmpty()) {
            return item.prom_price3
        }
        if (!item.prom_price2.isNullOrEmpty()) {
            return item.prom_price2

        }
        if (!item.prom_price.isNullOrEmpty()) {
            return item.prom_price

        }
        return item.net_price_snap

    }

}
