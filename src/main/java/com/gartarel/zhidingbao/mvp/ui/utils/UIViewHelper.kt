/*
 * Styles a percentage-change label and its arrow icon by the sign of the value. Negatives are
 * green with the icon unrotated. Zero or blank values are dark grey with the icon hidden but still
 * taking up space. Positives are red with the icon turned 180 degrees. The two methods differ only
 * in that the second puts "+" before positive values.
 */
package com.gartarel.zhidingbao.mvp.ui.utils

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import java.math.BigDecimal

object UIViewHelper {

    fun setRoteStatus(imageView: ImageView?, textView: TextView?, value: String?) {
        // The sign is taken from a leading "-" without parsing, so "-0%" is still shown as a
        // negative.
        if (value != null && value.startsWith("-")) {
            textView?.setTextColor(Color.parseColor("#70C84B"))
            textView?.setText(value)
            imageView?.setColorFilter(Color.parseColor("#70C84B"))
            imageView?.setRotation(0f)
            imageView?.setVisibility(View.VISIBLE)
        } else {
            // Blank values are treated as zero
            val ratio = value?.replace("%", "")?.trim()?.takeIf { it.isNotEmpty() } ?: "0"
            val bigDecimal = BigDecimal(ratio)
            // compareTo ignores scale, so "0.00" also counts as zero.
            if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                textView?.setTextColor(Color.parseColor("#333333"))
                textView?.setText(if (value.isNullOrEmpty()) "-" else value)
                imageView?.setVisibility(View.INVISIBLE)
            } else {
                textView?.setTextColor(Color.parseColor("#FE5252"))
                textView?.setText(if (value.isNullOrEmpty()) "-" else value)
                imageView?.setColorFilter(Color.parseColor("#FE5252"))
                // The rotation flips the same arrow drawable to point the other way.
                imageView?.setRotation(180f)
                imageView?.setVisibility(View.VISIBLE)
            }
        }
    }

    fun setRoteStatus2(imageView: ImageView?, textView: TextView?, value: String?) {
        // The sign check and zero handling are the same as in setRoteStatus.
        if (value != null && value.startsWith("-")) {
            textView?.setTextColor(Color.parseColor("#70C84B"))
            textView?.setText(value)
            imageView?.setColorFilter(Color.parseColor("#70C84B"))
            imageView?.setRotation(0f)
            imageView?.setVisibility(View.VISIBLE)
        } else {
            // Blank values are treated as zero
            val ratio = value?.replace("%", "")?.trim()?.takeIf { it.isNotEmpty() } ?: "0"
            val bigDecimal = BigDecimal(ratio)
            if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                textView?.setTextColor(Color.parseColor("#333333"))
                textView?.setText(if (value.isNullOrEmpty()) "-" else value)
                imageView?.setVisibility(View.INVISIBLE)
            } else {
                textView?.setTextColor(Color.parseColor("#FE5252"))
                // For example, "12.5%" is shown as "+12.5%".
                textView?.setText(if (value.isNullOrEmpty()) "-" else "+$value")
                imageView?.setColorFilter(Color.parseColor("#FE5252"))
                imageView?.setRotation(180f)
                imageView?.setVisibility(View.VISIBLE)
            }
        }
    }
}
