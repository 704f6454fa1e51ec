/*
 * Lists the coupons applied to a sales order, one numbered row per coupon with its scope, number,
 * header name, coupon amount and shared amount.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderCouponAdapter :
        BaseQuickAdapter<SalesOrderBean.CouponBean, BaseViewHolder>
        (R.layout.item_salesrep_order_coupon) {
    override fun convert(helper: BaseViewHolder?, item: SalesOrderBean.CouponBean?) {
        // Row numbers start at 1, so layout position 2 shows 3.
        val position: Int? = helper?.layoutPosition?.plus(1)
        helper?.apply {
            setText(R.id.iv_index, position.toString())
            setText(R.id.tv_item_scope_name, item?.item_scope_name)
            setText(R.id.tv_coupon_num, item?.coupon_num)
            setText(R.id.tv_coupon_header_name, item?.coupon_header_name)
            // Both amounts are shown as received, only prefixed with ¥, with no rounding here.
            setText(R.id.tv_coupon_amount, "¥${item?.coupon_amount}")
            setText(R.id.tv_share_amount, "¥${item?.share_amount}")
        }
    }


}
