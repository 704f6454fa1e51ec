/*
 * Binds each conflicting promotion to a row with a radio button, group name, remark and discount
 * text, and forwards clicks on the row and on the button to the child-click listener. Rows flagged
 * isConflicted are disabled and drawn in a separate text color.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.item_mall_cart_choose_prom_confict_exclusive.view.*

/**
 * Description : 冲突促销选择
 */
class ChoosePromConflictExclusiveAdapter : BaseQuickAdapter<CartPromResponse.CartPromConflictItem, BaseViewHolder>(R.layout.item_mall_cart_choose_prom_confict_exclusive) {
    override fun convert(helper: BaseViewHolder, item: CartPromResponse.CartPromConflictItem) {
        helper.addOnClickListener(R.id.ll_content)
        helper.addOnClickListener(R.id.rb_checked)
        helper.itemView.run {
            rb_checked.isChecked = item.isChecked
            tv_text_cu.text = item.promotion_group_name
            tv_title.text = item.promotion_remark
            tv_discount.text = "${item.discount_text}"
            if (item.isConflicted){
                // 促销活动互斥，不可选状态
                item.isChecked = false
                rb_checked.isEnabled = false
                rb_checked.isChecked = false
                tv_title.setTextColor(Color.parseColor("#999999"))
                tv_title_sub.setTextColor(Color.parseColor("#999999"))
            }else{
                // Re-enables the button because a recycled row may still carry the disabled state
                // left by a conflicted item.
                rb_checked.isEnabled = true
                tv_title.setTextColor(Color.parseColor("#333333"))
                tv_title_sub.setTextColor(Color.parseColor("#333333"))
            }
        }

    }
}
