/*
 * Binds customer cost records to striped rows of item_cost_info, with setType choosing which
 * fields fill the date column and the third column. Rows alternate by 1-based position: even rows
 * are white and odd rows are #F9F9F9, so the first row is grey. Type 1 shows receipt_date, type 2
 * shows bill_date, and type 3 shows check_date with amount_ar in the ta_ti column. Any other type,
 * including the default 0, shows check_date and ta_ti. The whole row is registered for child
 * clicks.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomerCostAdapter : BaseQuickAdapter<SaleCustomerBean.DataListXXBean, BaseViewHolder>(R.layout.item_cost_info) {
    /**
     * Selects the field mapping used in convert; only the values 1, 2 and 3 change anything.
     */
    private var type = 0

    override fun convert(helper: BaseViewHolder?, item: SaleCustomerBean.DataListXXBean?) {
        // The position is 1-based. A null helper leaves it null, so the striping and index below
        // are skipped.
        val position = helper?.layoutPosition?.plus(1)
        position?.let {
            if (it % 2 == 0) {
                helper?.setBackgroundColor(com.gartarel.liduoquan.R.id.layout_row, Color.WHITE)
            } else {
                helper?.setBackgroundColor(com.gartarel.liduoquan.R.id.layout_row, Color.parseColor("#F9F9F9"))
            }
            helper?.setText(R.id.iv_index, it.toString())
        }

        helper?.addOnClickListener(com.gartarel.liduoquan.R.id.layout_row)
        // These defaults are always overwritten by the when branch below, which sets the same
        // three views.
        helper?.setText(com.gartarel.liduoquan.R.id.tv_date, item?.check_date)
        helper?.setText(com.gartarel.liduoquan.R.id.tv_bill_num, item?.bill_num)
        helper?.setText(com.gartarel.liduoquan.R.id.tv_ta_ti, item?.ta_ti)
        when (type) {
            1 -> {
                helper?.setText(com.gartarel.liduoquan.R.id.tv_date, item?.receipt_date)
                helper?.setText(com.gartarel.liduoquan.R.id.tv_bill_num, item?.bill_num)
                helper?.setText(com.gartarel.liduoquan.R.id.tv_ta_ti, item?.ta_ti)
            }
            2 -> {
                helper?.setText(com.gartarel.liduoquan.R.id.tv_date, item?.bill_date)
                helper?.setText(com.gartarel.liduoquan.R.id.tv_bill_num, item?.bill_num)
                helper?.setText(com.gartarel.liduoquan.R.id.tv_ta_ti, item?.ta_ti)
            }
            3 -> {
                helper?.setText(com.gartarel.liduoquan.R.id.tv_date, item?.check_date)
                helper?.setText(com.gartarel.liduoquan.R.id.tv_bill_num, item?.bill_num)
                // In type 3 the ta_ti column shows amount_ar instead of ta_ti.
                helper?.setText(com.gartarel.liduoquan.R.id.tv_ta_ti, item?.amount_ar)
            }
            else -> {
                helper?.setText(com.gartarel.liduoquan.R.id.tv_date, item?.check_date)
                helper?.setText(com.gartarel.liduoquan.R.id.tv_bill_num, item?.bill_num)
                helper?.setText(com.gartarel.liduoquan.R.id.tv_ta_ti, item?.ta_ti)
            }
        }
    }

    fun setType(i: Int) {
        type = i
        // Rebinds every row so the new field mapping shows at once.
        notifyDataSetChanged()
    }
}
