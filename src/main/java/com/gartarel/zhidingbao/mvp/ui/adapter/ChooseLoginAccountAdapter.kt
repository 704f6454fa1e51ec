/*
 * Lists saved login account strings and hides the divider under the last row only.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *  继承BaseQuickAdapter<String, BaseViewHolder>
 *
 *  实现BaseQuickAdapter的抽象方法convert(helper: BaseViewHolder, item: String)
 */
class ChooseLoginAccountAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_login_account) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_text,item);
        // Compares the holder's position with the last data index; e.g. with 4 accounts only
        // position 3 hides its divider.
        if(helper.layoutPosition==data.size-1){
            helper.setGone(R.id.v_divider,false)
        }else{
            helper.setGone(R.id.v_divider,true)
        }
    }
}
