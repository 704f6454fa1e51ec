/*
 * Binds each fund line of a cost detail to a read-only row showing index, fund number and name, a
 * one-character header, vendor, brand, amount and a remark that is hidden when empty. It registers
 * no click handlers and keeps no selection state.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class CostItemInfoAdapter: BaseQuickAdapter<CustapDetailBean.FundItemBean, BaseViewHolder>(R.layout.cost_item_info_adapter) {

    override fun convert(helper: BaseViewHolder?, item: CustapDetailBean.FundItemBean?) {
        helper ?: return
        helper.setText(R.id.iv_index, "${helper.layoutPosition + 1}")
        helper.setText(R.id.tv_fund_name, "${item?.prom_fund_num}  ${item?.prom_fund_name}")
        // take(1) returns "" for an empty name, and a null name also falls back to "", so the
        // header is blank in both cases.
        helper.setText(R.id.tv_header, "${item?.prom_fund_name?.take(1) ?: ""}")
        helper.setText(R.id.tv_vendor_name, item?.vendor_name)
        helper.setText(com.gartarel.liduoquan.R.id.tv_brand_name, item?.brand_name)
        helper.setText(com.gartarel.liduoquan.R.id.tv_amount, CalculateUtils.div2(item?.amount, "1", 2))
        // The remark view is GONE when comments is null or empty.
        helper.setGone(R.id.tv_remark, !item?.comments.isNullOrEmpty())
        helper.setText(R.id.tv_remark, item?.comments)
    }
}
