/*
 * Shows one CustomItem's finance summary per row: organization name, sales rep, credit limit,
 * available credit, receivables, overdue receivables and payment term name. Each value goes
 * straight into its own text view with no formatting or conversion.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomDetailEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DGFinanceAdapter : BaseQuickAdapter<CustomDetailEntry.CustomItem, BaseViewHolder>(R.layout.item_dg_finance) {

    override fun convert(helper: BaseViewHolder, item: CustomDetailEntry.CustomItem) {
        helper.setText(R.id.tv_jybm, item.orgn_name)
        helper.setText(R.id.tv_xsdb, item.salesrep_name)
        helper.setText(R.id.tv_xye, item.credit_limit)
        helper.setText(R.id.tv_kye, item.credit_avail)
        helper.setText(R.id.yszk, item.ar)
        helper.setText(R.id.tv_cqqk, item.ar_over_due)
        helper.setText(R.id.tv_zqtk, item.payment_term_name)
    }
}
