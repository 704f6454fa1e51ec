/*
 * Binds store remark task items to numbered rows, with a status label and title colour chosen from
 * the item's state string.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomerTaskAdapter : BaseQuickAdapter<CustomerDetailEntry.StoreRemarkTaskItem, BaseViewHolder>(R.layout.customer_task_item) {

    override fun convert(helper: BaseViewHolder?, item: CustomerDetailEntry.StoreRemarkTaskItem?) {
        helper?.apply {
            // Layout position plus one, so the first row shows 1 and the third shows 3.
            setText(R.id.tv_index, (layoutPosition + 1).toString())

            val state = item?.state
            setText(R.id.tv_task_title, item?.event_title)

            // State "0" gives an orange title and state "1" a dark grey one. Any other value,
            // including a null state or null item, clears the status label and uses light grey.
            // Text and colour are set in every branch, so a recycled row keeps nothing from the
            // item it showed before.
            when (state) {
                "0" -> {
                    setText(R.id.tv_task_status, "待处理")
                    setTextColor(R.id.tv_task_title, Color.parseColor("#FF7D00"))
                }

                "1" -> {
                    setText(R.id.tv_task_status, "已提交")
                    setTextColor(R.id.tv_task_title, Color.parseColor("#333333"))
                }

                else -> {
                    setText(R.id.tv_task_status, "")
                    setTextColor(R.id.tv_task_title, Color.parseColor("#999999"))
                }
            }
        }
    }
}
