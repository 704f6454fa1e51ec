/*
 * Lists the items inside a promotion set, one row each with name, code and quantity plus unit, and
 * draws a divider under every row but the last.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderPromotionSetAdapter :
    BaseQuickAdapter<SalesOrderBean.PromSetItem, BaseViewHolder>(R.layout.item_salesrep_order_promotion_set) {

    override fun convert(helper: BaseViewHolder?, item: SalesOrderBean.PromSetItem?) {
        val position = helper?.layoutPosition?.plus(1)

        helper?.setText(R.id.tv_name, item?.item_name)
        helper?.setText(R.id.tv_good_num, "编码：${item?.item_num}")
        helper?.setText(
            R.id.tv_good_quantity,
            "数量：${item?.min_order_quantity}${item?.uom}"
        )

        // position is one-based, so with three items the row at layoutPosition 2 gives 3, which
        // equals the list size and hides its divider.
        if (position == this.mData?.size) {
            helper?.setGone(R.id.v_divider, false)
        } else {
            helper?.setGone(R.id.v_divider, true)
        }
    }
}
