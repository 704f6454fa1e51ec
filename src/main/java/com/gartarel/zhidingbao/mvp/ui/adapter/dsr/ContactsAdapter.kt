/*
 * Binds each receivable detail record into one row of a list. The bill_type prefix picks the color
 * of the amount text and the icon. The row's place in the list picks a rounded or plain
 * background. The same prefix decides which sign goes in front of the amount. convert runs for
 * every row shown and sets every styled view on each call, so a reused row never keeps another
 * record's look. setSpannableString turns group_name into the header text shown above rows that
 * carry one.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReceivableBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class ContactsAdapter : BaseQuickAdapter<ReceivableBean.ReceivableDetailItem, BaseViewHolder>(R.layout.custoemr_contacts_adapter) {


    /**
     * Returns early without a holder. A null item still gets styled: it takes the else-branch
     * color and icon, "0.00" fallback amounts and empty texts.
     */
    override fun convert(helper: BaseViewHolder?, item: ReceivableBean.ReceivableDetailItem?) {
        if (helper == null) return
        val position = helper.layoutPosition
        // Prefixes are tested in order and the first match wins. XH, SA and XT share one color and
        // icon. CAP, CFK and any other or null bill_type share a second. SK and AR share a third.
        if (item?.bill_type?.startsWith("XH") == true) {
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_ta_ti, Color.parseColor("#70C84B"))
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_icon, R.mipmap.wl_xiaoshou_2x)
        } else if (item?.bill_type?.startsWith("SA") == true) {
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_ta_ti, Color.parseColor("#70C84B"))
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_icon, R.mipmap.wl_xiaoshou_2x)
        } else if (item?.bill_type?.startsWith("XT") == true) {
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_ta_ti, Color.parseColor("#70C84B"))
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_icon, R.mipmap.wl_xiaoshou_2x)
        } else if(item?.bill_type?.startsWith("CAP") == true) {
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_ta_ti, Color.parseColor("#1890FF"))
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_icon, R.mipmap.wl_feiyong_2x)
        } else if (item?.bill_type?.startsWith("CFK") == true) {
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_ta_ti, Color.parseColor("#1890FF"))
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_icon, R.mipmap.wl_feiyong_2x)
        } else if (item?.bill_type?.startsWith("SK") == true) {
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_ta_ti, Color.parseColor("#FE5252"))
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_icon, R.mipmap.wl_shoukuan_2x)
        } else if (item?.bill_type?.startsWith("AR") == true) {
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_ta_ti, Color.parseColor("#FE5252"))
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_icon, R.mipmap.wl_shoukuan_2x)
        } else {
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_ta_ti, Color.parseColor("#1890FF"))
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_icon, R.mipmap.wl_feiyong_2x)
        }

        // Every branch sets a background. A lone row gets shape_background_white5, the first of
        // several gets _01, the last gets _02 and middle rows get plain white. With three records,
        // positions 0, 1 and 2 get _01, white and _02.
        val datas = data
        if (position == 0 && datas != null && datas.size == 1) {
            helper.setBackgroundRes(R.id.layout_item, R.drawable.shape_background_white5)
        } else if (position == 0) {
            helper.setBackgroundRes(R.id.layout_item, R.drawable.shape_background_white5_01)
        } else if (position == data?.size?.minus(1)) {
            helper.setBackgroundRes(R.id.layout_item, R.drawable.shape_background_white5_02)
        } else {
            helper.setBackgroundColor(R.id.layout_item, Color.WHITE)
        }
        // setGone shows the comment view only when comments is non-empty, and the header block
        // only when group_name is non-empty.
        helper.setGone(R.id.tv_zk, item?.comments.isNullOrEmpty().not())
        helper.setText(com.gartarel.liduoquan.R.id.tv_bill_num, item?.bill_num)
        helper.setText(com.gartarel.liduoquan.R.id.tv_bill_date, item?.bill_date)
        helper.setGone(R.id.layout_header_title, item?.group_name.isNullOrEmpty().not())
        helper.setText(R.id.tv_header_title, setSpannableString(item?.group_name))

        // SK and AR bills invert the sign rule of all other bills. For example, ta_ti "-120.50" on
        // an SK bill shows "+ ¥" followed by div2 of "120.50", while the same value on an XH bill
        // shows "- ¥". replace drops every minus sign. A null ta_ti is sent as "0.00" and gets the
        // non-negative sign.
        if (item?.bill_type?.startsWith("SK") == true || item?.bill_type?.startsWith("AR") == true) {
            if (item?.ta_ti?.startsWith("-") == true) {
                helper.setText(com.gartarel.liduoquan.R.id.tv_ta_ti, "+ ¥" + CalculateUtils.div2(item?.ta_ti?.replace("-", ""), "1", 2))
            } else {
                helper.setText(com.gartarel.liduoquan.R.id.tv_ta_ti, "- ¥" + CalculateUtils.div2(item?.ta_ti ?: "0.00", "1", 2))
            }
        } else {
            if (item?.ta_ti?.startsWith("-") == true) {
                helper.setText(com.gartarel.liduoquan.R.id.tv_ta_ti, "- ¥" + CalculateUtils.div2(item?.ta_ti?.replace("-",""), "1", 2))
            } else {
                helper.setText(com.gartarel.liduoquan.R.id.tv_ta_ti, "+ ¥" + CalculateUtils.div2(item?.ta_ti ?: "0.00", "1", 2))
            }
        }
        helper.setText(com.gartarel.liduoquan.R.id.tv_ta_ti_balance, "余额 ¥ " + CalculateUtils.div2(item?.ta_ti_balance ?: "0.00", "1", 2))

        helper.setText(R.id.tv_zk, item?.comments ?: "")
        // Taps on layout_item reach the adapter's child-click listener, not its item-click
        // listener.
        helper.addOnClickListener(R.id.layout_item)
    }

    /**
     * Splits the value on "-" and builds "<first> 年 <second> 月", then colors the characters at
     * index 5 and 10 #333333. Those offsets land on 年 and 月 only when the first part is four
     * characters and the second is two. A value with no "-" makes get(1) throw. A null or empty
     * value yields an empty span.
     */
    private fun setSpannableString(string: String?): SpannableString {
        return if(string.isNullOrEmpty()) {
            SpannableString("")
        } else {
            val splitDate = string?.split("-")
            val ms = SpannableString(splitDate?.get(0) + " 年 " + splitDate?.get(1) + " 月")
            ms.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ms.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 10, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ms
        }
    }

}
