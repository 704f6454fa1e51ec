/*
 * Binds one trace entry per row: description, time, dot and divider visibility, and a dark or
 * light description color, all chosen from flags on the item. When the description contains the
 * keyword 电话, the text is rebuilt as a SpannableString whose fixed range is blue, clickable and
 * not underlined. Tapping that range passes its text to iOnOrderCallListener. The listener is
 * assigned from outside, and while it is null a tap does nothing.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IOnOrderCallListener
import com.gartarel.zhidingbao.mvp.model.entity.OrderTraceEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderTraceItemAdapter : BaseQuickAdapter<OrderTraceEntry.OrderTraceItem, BaseViewHolder>(R.layout.item_order_trace_item) {

    /**
     * The listener is read when a tap happens, not when the row is bound, so setting it after rows
     * are bound still applies to their spans.
     */
    var iOnOrderCallListener: IOnOrderCallListener? = null

    override fun convert(helper: BaseViewHolder, item: OrderTraceEntry.OrderTraceItem) {
        // The plain text is set first so that, if building the span fails below, the row still
        // shows the description.
        helper.setText(com.gartarel.liduoquan.R.id.tv_text1, item.desc)
        helper.setText(com.gartarel.liduoquan.R.id.tv_text2, item.time)

        if (item.showDot) {
            helper.setGone(R.id.v_dot, true)
        } else {
            helper.setGone(R.id.v_dot, false)
        }

        if (item.showLastDivider) {
            helper.setVisible(com.gartarel.liduoquan.R.id.v_divider, true)
        } else {
            helper.setVisible(com.gartarel.liduoquan.R.id.v_divider, false)
        }

        // Both branches set a color, so a recycled holder never keeps the color of the row it
        // showed before.
        if (item.showDeepGrayTextColor) {
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_text1, Color.parseColor("#333333"))
        } else {
            helper.setTextColor(com.gartarel.liduoquan.R.id.tv_text1, Color.parseColor("#999999"))
        }

        // The phone number follows the keyword and a separator: 11 characters starting 3 after the keyword
        if (item.desc != null && item.desc!!.contains("电话")) {
            // If the range end is past the text length, setSpan throws and this catch leaves the
            // plain text from above in place.
            try {
                val textView = helper.getView<TextView>(com.gartarel.liduoquan.R.id.tv_text1)
                val msp = SpannableString(item.desc)

                val clickableSpanUserAggrement = object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        try {
                            // For example, with the keyword at index 4 this is substring(7, 18),
                            // the same range the spans below cover.
                            val phone = item.desc!!.substring(item.desc!!.indexOf("电话") + 3, item.desc!!.indexOf("电话") + 14)
                            if (iOnOrderCallListener != null) {
                                iOnOrderCallListener!!.onCallPhone(phone)
                            }
                        } catch (ignored: Exception) {
                        }

                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
                msp.setSpan(clickableSpanUserAggrement, item.desc!!.indexOf("电话") + 3, item.desc!!.indexOf("电话") + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                msp.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.public_default_blue_color)), item.desc!!.indexOf("电话") + 3, item.desc!!.indexOf("电话") + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = msp
                // A TextView needs LinkMovementMethod before a ClickableSpan in its text can
                // receive taps.
                textView.movementMethod = LinkMovementMethod.getInstance()

            } catch (ignored: Exception) {
            }

        }
    }
}
