/*
 * Lists plain strings, one per row in iv_txt, and registers that view for child clicks so the host
 * handles taps through the adapter's child-click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import com.gartarel.zhidingbao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SimpleChooseAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.simple_choose_adapter){


    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.iv_txt, item)
        helper?.addOnClickListener(R.id.iv_txt)
    }

}
