/*
 * Shows a returnable item's name, number, barcode and conversion rate, and reports taps on
 * iv_choose as a child click.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DSROtherReturnAdapter : BaseQuickAdapter<ReturnItemBean, BaseViewHolder>(R.layout.dsr_other_return_adapter) {

    override fun convert(helper: BaseViewHolder?, item: ReturnItemBean?) {
        helper?.setText(R.id.tv_item_name,item?.item_name)
        helper?.setText(R.id.tv_item_num,item?.item_num)
        helper?.setText(R.id.tv_piece_bar_code,item?.piece_bar_code)
        // The rate is shown as "1*rate", for example "1*12" for "12"; a null rate falls back to
        // the character '1' and shows "1*1".
        helper?.setText(R.id.tv_conversion_rate,"1*${item?.case_conversion_rate ?: '1'}")
        helper?.addOnClickListener(R.id.iv_choose)
    }
}
