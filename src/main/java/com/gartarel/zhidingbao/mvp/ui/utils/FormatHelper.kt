/*
 * Shares date formatters for days (yyyy-MM-dd), months (yyyy-MM) and days with minutes, with
 * getter functions that return the day and month ones.
 */
package com.gartarel.zhidingbao.mvp.ui.utils

import java.text.SimpleDateFormat

object FormatHelper {

    const val RESULT_OK = 1
    @JvmField val dayFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * The Str variants use the same patterns as dayFormat and mouthFormat but are separate
     * objects.
     */
    @JvmField val dayFormatStr = SimpleDateFormat("yyyy-MM-dd")
    @JvmField val mouthFormat = SimpleDateFormat("yyyy-MM")
    @JvmField val mouthFormatStr = SimpleDateFormat("yyyy-MM")
    val dayTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    fun getDayFormat() = dayFormat
    fun getDayFormatStr() = dayFormatStr
    fun getMouthFormat() = mouthFormat
    fun getMouthFormatStr() = mouthFormatStr
}
