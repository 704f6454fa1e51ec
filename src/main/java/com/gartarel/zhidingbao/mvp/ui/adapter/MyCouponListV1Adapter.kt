/*
 * Binds a CouponEntry to an item_my_coupon_v1 card. It fills the text, builds the price with
 * TextUtils.genalSpanableString2, and trims both dates to "start - end". Status then picks the
 * artwork: unused ("N") cards get a "use" button and one of two alternating backgrounds. Used
 * ("Y") and expired ("I") cards get a grey background and a stamp image. The expand arrow and the
 * use button are forwarded as child clicks.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

class MyCouponListV1Adapter : BaseQuickAdapter<CouponEntry, BaseViewHolder>(R.layout.item_my_coupon_v1) {

    override fun convert(helper: BaseViewHolder, item: CouponEntry) {
        helper.setText(R.id.tv_coupon_desc, item.coupon_desc_ui)
        helper.setText(R.id.tv_text1, item.coupon_desc_ui)
        helper.setText(R.id.tv_text2, item.coupon_dt_name)
        helper.setText(R.id.tv_text3, "满"+CalculateUtils.div(item.coupon_min_amount,"1",2)+"元可使用")
        helper.setText(R.id.tv_text4, TextUtils.genalSpanableString2("¥ "+CalculateUtils.div2(item.coupon_amount,"1",2),1f,1,2.1f,1f)
        )

        // substring(0,10) needs both date strings to have at least ten characters, or it throws.
        // Only the leading ten characters, the date part, are shown.
        val  strDate = item.active_date_start_ui.substring(0,10)+" - " +item.coupon_expire_date.substring(0,10)
        helper.setText(R.id.tv_date,strDate)

        helper.setText(R.id.tv_coupon_type, item.item_scope_ui)
        // Only "N", "Y" and "I" (any case) change the stamp, the button, the type badge and the
        // background image in this block.
        if("N".equals(item.status,true)){
            //未使用
            helper.setGone(R.id.iv_has_exprire,false)
            helper.setGone(R.id.tv_use_coupon,true)
            helper.setBackgroundRes(R.id.tv_coupon_type, R.drawable.shape_background_red8)
            // Alternates by row position: positions 0, 2, 4 get bg_1, and 1, 3, 5 get bg_2.
            if(helper.layoutPosition%2==0){
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_home_coupon_bg_1)
            }else{
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_home_coupon_bg_2)
            }
        }
        else if("Y".equals(item.status,true)){
            //已使用
            helper.setGone(R.id.iv_has_exprire,true)
            helper.setGone(R.id.tv_use_coupon,false)
            helper.setBackgroundRes(R.id.tv_coupon_type, R.drawable.shape_background_red9)

            helper.setImageResource(R.id.iv_image, R.mipmap.ic_home_coupon_bg_3)
            helper.setImageResource(R.id.iv_has_exprire, R.mipmap.ic_coupon_sy)
        }
        else if("I".equals(item.status,true)){
            //已过期
            helper.setGone(R.id.iv_has_exprire,true)
            helper.setGone(R.id.tv_use_coupon,false)
            helper.setBackgroundRes(R.id.tv_coupon_type, R.drawable.shape_background_red9)

            helper.setImageResource(R.id.iv_image, R.mipmap.ic_home_coupon_bg_3)
            helper.setImageResource(R.id.iv_has_exprire, R.mipmap.ic_coupon_gq)
        }



        helper.addOnClickListener(R.id.ll_coupon_detail)
        val iv_arrow = helper.getView<ImageView>(R.id.iv_arrow)
        // The arrow is turned rather than swapped; resetting it to 0 in the else branch stops a
        // recycled view from keeping the 180° turn.
        if(item.isExpand){
            helper.setGone(R.id.tv_coupon_desc, true)
            iv_arrow.rotation = 180f
        }else{
            helper.setGone(R.id.tv_coupon_desc, false)
            iv_arrow.rotation = 0f
        }

        // tv_use_coupon is visible only in the "N" branch, so this click can only arrive for
        // unused coupons.
        helper.addOnClickListener(R.id.tv_use_coupon)
    }
}
