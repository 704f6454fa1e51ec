/*
 * Lists store order records as a date and an amount, and puts one "more" toggle under a chosen
 * row. The caller sets isExpand and hasMore, and convert reads them on each bind. Clicks on
 * ll_more go through the adapter's child click listener, so the caller has to flip isExpand and
 * rebind. setGone(id, true) makes the toggle visible, and false hides it.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class StoreOrderRecordAdapter : BaseQuickAdapter<CustomerDetailEntry.StoreOrderRecordItem,BaseViewHolder>(R.layout.item_store_order_record){

    var isExpand = false
    var hasMore = false

    override fun convert(helper: BaseViewHolder, item: CustomerDetailEntry.StoreOrderRecordItem) {

        helper.setText(R.id.tv_text1,item.trans_date)
        // The amount goes through CalculateUtils.div2 with divisor "1" and scale 2 before the ¥
        // sign is added.
        helper.setText(R.id.tv_text2,"¥"+CalculateUtils.div2(item.amount,"1",2))

        val iv_arrow : ImageView = helper.getView(R.id.iv_arrow)


        // With fewer than three rows, or hasMore false, the toggle is hidden on every row.
        if (data.size >= 3 && hasMore) {
            helper.setGone(R.id.ll_more, true)
            val position = helper.layoutPosition

            // Expanded: the arrow turns 180° and the toggle sits under the last row, e.g. with 5
            // rows only position 4 shows it.
            if (isExpand) {

                iv_arrow.rotation = 180f

                if (position == data.size - 1) {
                    helper.setGone(R.id.ll_more, true)

                } else {
                    helper.setGone(R.id.ll_more, false)
                }

            } else {

                // Collapsed: the toggle sits under the third row (position 2), whatever the list
                // size.
                iv_arrow.rotation = 0f

                if (position == 2) {
                    helper.setGone(R.id.ll_more, true)

                } else {
                    helper.setGone(R.id.ll_more, false)
                }
            }

        } else {
            helper.setGone(R.id.ll_more, false)
        }

        helper.addOnClickListener(R.id.ll_more)
    }


}
