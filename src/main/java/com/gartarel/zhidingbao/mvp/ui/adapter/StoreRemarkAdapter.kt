/*
 * Lists store remark tasks with a running number, start date and title, and shows one expand
 * toggle row. The caller sets isExpand and hasMore, and convert reads them on each bind. Clicks on
 * ll_more go to the caller through the child click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StoreRemarkAdapter : BaseQuickAdapter<CustomerDetailEntry.StoreRemarkTaskItem,BaseViewHolder>(R.layout.item_store_remark){

    var isExpand = false
    var hasMore = false

    override fun convert(helper: BaseViewHolder, item: CustomerDetailEntry.StoreRemarkTaskItem) {


        // Numbering is built from the layout position, so position 0 reads 事宜1, and the numbers
        // shift with the rows.
        helper.setText(R.id.tv_text1,"事宜"+(helper.layoutPosition+1))
        helper.setText(R.id.tv_text2,item.start_date)
        helper.setText(R.id.tv_text3,item.event_title)


        val iv_arrow : ImageView = helper.getView(R.id.iv_arrow)


        // The toggle needs at least three rows and hasMore true, or else it is hidden on every
        // row.
        if (data.size >= 3 && hasMore) {
            helper.setGone(R.id.ll_more, true)
            val position = helper.layoutPosition

            // Expanded: the toggle sits under the last row with the arrow flipped; collapsed: it
            // sits under position 2.
            if (isExpand) {

                iv_arrow.rotation = 180f

                if (position == data.size - 1) {
                    helper.setGone(R.id.ll_more, true)

                } else {
                    helper.setGone(R.id.ll_more, false)
                }

            } else {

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
