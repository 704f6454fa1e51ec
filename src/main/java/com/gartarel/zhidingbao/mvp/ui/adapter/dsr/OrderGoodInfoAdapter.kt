/*
 * Lists the goods bought on a sales order, one numbered row per item with bar code, item number,
 * name, order and actual quantities, unit price and line total. Taps on the price area are
 * reported to the host.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class OrderGoodInfoAdapter : BaseQuickAdapter<SalesOrderBean.BuyItemBean,
        BaseViewHolder>(R.layout.item_salesrep_order_good_info) {
    override fun convert(helper: BaseViewHolder?, item: SalesOrderBean.BuyItemBean?) {
        val position: Int? = helper?.layoutPosition?.plus(1)
        helper?.apply {
            setText(R.id.iv_index, position.toString())
            setText(R.id.tv_piece_bar_code, item?.piece_bar_code)
            setText(R.id.tv_item_num, item?.item_num)
            setText(R.id.tv_item_name, item?.item_name)
            setText(R.id.tv_order_quantity, item?.order_quantity)
            setText(R.id.tv_quantity, item?.quantity)
            // Price and total both pass through CalculateUtils.div3 with the arguments "1" and 2
            // before display; the price is followed by a slash and the unit of measure, and the
            // total is prefixed with ¥.
            setText(R.id.tv_net_price_ti, "${CalculateUtils.div3(item?.net_price_ti, "1",2)}/${item?.uom}")
            setText(R.id.tv_ta_ti, "¥${CalculateUtils.div3(item?.ta_ti, "1",2)}")

            // Both the price title and the price layout raise item child clicks for the host to
            // handle.
            addOnClickListener(R.id.tv_price_title)
            addOnClickListener(R.id.layout_price)
        }



    }


}
