/*
 * Binds customer receivable ledger entries to rows. Each row gets a colour and icon from the bill
 * type prefix, a signed amount, and a background chosen by its position in the list. XH, SA and XT
 * use green with the sales icon, and SK and AR use red with the receipt icon. CAP, CFK and any
 * other type use blue with the expense icon. For SK and AR the stored sign is flipped on screen.
 * The background step reads mData, so the full list size decides which row counts as last.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

/**
 * 客户往来明细
 */
class ContactDetailAdapter : BaseQuickAdapter<SaleCustomerBean.ReceivableItemBean, BaseViewHolder>(R.layout.customer_contacts__detail_adapter){
    override fun convert(helper: BaseViewHolder?, item: SaleCustomerBean.ReceivableItemBean?) {
         // Branches are tried top to bottom with startsWith, and only the first matching prefix
         // applies. A null bill_type falls to else.
         when {
            item?.bill_type?.startsWith("XH") == true -> {
                helper?.setTextColor(R.id.tv_ta_ti, Color.parseColor("#70C84B"))
                helper?.setImageResource(R.id.iv_icon, R.mipmap.wl_xiaoshou_2x)
            }
            item?.bill_type?.startsWith("SA") == true -> {
                helper?.setTextColor(R.id.tv_ta_ti, Color.parseColor("#70C84B"))
                helper?.setImageResource(R.id.iv_icon, R.mipmap.wl_xiaoshou_2x)
            }
            item?.bill_type?.startsWith("XT") == true -> {
                helper?.setTextColor(R.id.tv_ta_ti, Color.parseColor("#70C84B"))
                helper?.setImageResource(R.id.iv_icon, R.mipmap.wl_xiaoshou_2x)
            }
            item?.bill_type?.startsWith("CAP") == true -> {
                helper?.setTextColor(R.id.tv_ta_ti, Color.parseColor("#1890FF"))
                helper?.setImageResource(R.id.iv_icon, R.mipmap.wl_feiyong_2x)
            }
            item?.bill_type?.startsWith("CFK") == true -> {
                helper?.setTextColor(R.id.tv_ta_ti, Color.parseColor("#1890FF"))
                helper?.setImageResource(R.id.iv_icon, R.mipmap.wl_feiyong_2x)
            }
            item?.bill_type?.startsWith("SK") == true -> {
                helper?.setTextColor(R.id.tv_ta_ti, Color.parseColor("#FE5252"))
                helper?.setImageResource(R.id.iv_icon, R.mipmap.wl_shoukuan_2x)
            }
            item?.bill_type?.startsWith("AR") == true -> {
                helper?.setTextColor(R.id.tv_ta_ti, Color.parseColor("#FE5252"))
                helper?.setImageResource(R.id.iv_icon, R.mipmap.wl_shoukuan_2x)
            }
            else -> {
                helper?.setTextColor(R.id.tv_ta_ti, Color.parseColor("#1890FF"))
                helper?.setImageResource(R.id.iv_icon, R.mipmap.wl_feiyong_2x)
            }
        }
        // tv_zk is shown only when comments has text, and the same view receives the comment text
        // further down.
        if (item?.comments.isNullOrEmpty()){
            helper?.setGone(R.id.tv_zk,false)
        }else{
            helper?.setGone(R.id.tv_zk,true)
        }
        helper?.setText(R.id.tv_bill_num,item?.bill_num)
        helper?.setText(R.id.tv_bill_date,item?.bill_date)
        // Receipt types invert the sign. A ta_ti of "-120.5" shows "+ ¥" before the formatted
        // "120.5", while "120.5" shows "- ¥".
        if(item?.bill_type?.startsWith("SK") == true || item?.bill_type?.startsWith("AR") == true){
            if(item?.ta_ti?.startsWith("-") == true){
                // replace strips every minus sign, not only the leading one. item is known
                // non-null here because the startsWith check returned true.
                helper?.setText(R.id.tv_ta_ti,"+ ¥"+"${CalculateUtils.div2(item.ta_ti?.replace("-",""), "1", 2)}")
            }else{
                // A null ta_ti is formatted from "0.00" and still shown with "- ¥".
                helper?.setText(R.id.tv_ta_ti,"- ¥"+"${CalculateUtils.div2(item?.ta_ti ?: "0.00", "1", 2)}")
            }

        }else{
            // Other types keep the stored sign, so "-30" shows "- ¥" and "30" shows "+ ¥".
            if(item?.ta_ti?.startsWith("-") == true){
                helper?.setText(R.id.tv_ta_ti,"- ¥"+"${CalculateUtils.div2(item.ta_ti?.replace("-",""), "1", 2)}")
            }else{
                helper?.setText(R.id.tv_ta_ti,"+ ¥"+"${CalculateUtils.div2(item?.ta_ti ?: "0.00", "1", 2)}")
            }
        }
        // A missing balance is formatted from "0.00" and prefixed with the balance label.
        helper?.setText(R.id.tv_ta_ti_balance,"余额 ¥ "+"${CalculateUtils.div2(item?.ta_ti_balance ?: "0.00", "1", 2)}")
        helper?.setText(R.id.tv_zk,"${item?.comments?:""}")

        //设置item背景
        if(helper?.layoutPosition == 0 && mData?.size == 1){
            helper?.setBackgroundRes(R.id.layout_item,R.drawable.shape_background_white5)
        }else if(helper?.layoutPosition == 0){
            helper?.setBackgroundRes(R.id.layout_item,R.drawable.shape_background_white5_01)
        }else if(mData?.let { helper?.layoutPosition == it.size-1} == true){
            helper?.setBackgroundRes(R.id.layout_item,R.drawable.shape_background_white5_02)
        }else{
            helper?.setBackgroundColor(R.id.layout_item,Color.WHITE)
        }

        // The spacer is shown only on the first row and hidden on all others.
        helper?.setGone(R.id.space,helper?.layoutPosition == 0)
    }
}
