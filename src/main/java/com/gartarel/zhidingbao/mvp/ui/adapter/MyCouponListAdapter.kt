/*
 * Fills each item_my_coupon row from a CouponEntry: text fields are copied, the amounts go through
 * CalculateUtils.div, the status picks the colours, and isExpand decides whether the description
 * shows. Taps on ll_coupon_detail reach the adapter's child click listener, so whatever flips
 * isExpand must rebind the row to show the change.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class MyCouponListAdapter : BaseQuickAdapter<CouponEntry, BaseViewHolder>(R.layout.item_my_coupon) {

    override fun convert(helper: BaseViewHolder, item: CouponEntry) {
        helper.setText(R.id.tv_coupon_type_name, item.coupon_type_ui)
        // Dividing by "1" leaves the value unchanged, so the call only applies the scale argument
        // 2.
        helper.setText(R.id.tv_coupon_amount, CalculateUtils.div(item.coupon_amount,"1",2))
        helper.setText(R.id.tv_dt_name, item.coupon_dt_name)
        helper.setText(R.id.tv_coupon_min_amount, "满 " +CalculateUtils.div(item.coupon_min_amount,"1",2)+" 元可使用")
        helper.setText(R.id.tv_coupon_valid_date, "有效期："+item.active_date_start_ui+" 至 "+item.coupon_expire_date)
        helper.setText(R.id.tv_coupon_desc, item.coupon_desc)
        // The match ignores case, so "n" also counts; any other status, including null, gets the
        // grey styling.
        if("N".equals(item.status,true)){
            helper.setBackgroundColor(R.id.ll_container, Color.parseColor("#EC7571"))
            helper.setBackgroundRes(R.id.tv_coupon_min_amount, R.drawable.shape_background_red3)
        }else{
            helper.setBackgroundColor(R.id.ll_container, Color.parseColor("#CCCCCC"))
            helper.setBackgroundRes(R.id.tv_coupon_min_amount, R.drawable.shape_background_gray4)
        }
        helper.addOnClickListener(R.id.ll_coupon_detail)
        // Both branches set visibility and icon, so a recycled row never keeps the previous item's
        // state; setGone with true makes the view visible.
        if(item.isExpand){
            helper.setGone(R.id.tv_coupon_desc, true)
            helper.setImageResource(R.id.iv_arrow, R.mipmap.ic_down_gray)
        }else{
            helper.setGone(R.id.tv_coupon_desc, false)
            helper.setImageResource(R.id.iv_arrow, R.mipmap.ic_up_gray)
        }
    }
}
