package com.gartarel.zhidingbao

import android.content.res.Resources

fun getDp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun getDp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

@JvmName("intDp")
fun Int.getDp(): Int = getDp(this)

@JvmName("floatDp")
fun Float.getDp(): Float = getDp(this)

val Int.dp: Int
    @JvmName("intDpValue") get() = getDp(this)

val Float.dp: Float
    @JvmName("floatDpValue") get() = getDp(this)
