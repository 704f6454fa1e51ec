package com.gartarel.zhidingbao.mvp.ui.utils

import java.text.SimpleDateFormat

object FormatHelper {

    const val RESULT_OK = 1
    /**
     * These SimpleDateFormat instances are shared. SimpleDateFormat is not thread-safe, so use
     * each from one thread at a time.
     */
    val dayFormat = SimpleDateFormat("yyyy-MM-dd")
    val dayFormatStr = SimpleDateFormat("yyyy-MM-dd")
    val mouthFormat = SimpleDateFormat("yyyy-MM")
    val mouthFormatStr = SimpleDateFormat("yyyy-MM")
    val dayTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
}
