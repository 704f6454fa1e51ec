package com.gartarel.zhidingbao.mvp.ui.utils

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils

import com.gartarel.zhidingbao.R

object AnimationHelper {
    fun setRotateAnimation(v: View, mContext: Context?) {
        val animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate)
        // Keeps the view in its final rotated state rather than snapping back when the animation
        // ends.
        animation.fillAfter = true
        v.startAnimation(animation)

    }

    fun setRotateAnimation1(v: View, mContext: Context?) {
        val animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate1)
        animation.fillAfter = true
        v.startAnimation(animation)
    }
}
