/*
 * A sort bar with a time toggle and a filter toggle, each showing an arrow image. A click on
 * either toggle tells the listener, sets that toggle's arrow to the yellow down icon and resets
 * the other arrow to the gray up icon. onFilterDissmiss and onTimeSortDismiss each reset one arrow
 * back to gray up. A listener can be set through setiOnHomeNewsFilterListener.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R

class UsualyGoodFilterView : LinearLayout {

    private lateinit var mContext: Context

    private val filterType = -1
    private val timeType = -1
    private var iOnUsuallyGoodFilterListener: IOnUsuallyGoodFilterListener? = null

    /**
     * JvmOverloads also generates the (Context) and (Context, AttributeSet) constructors that
     * layout inflation from XML calls.
     */
    @kotlin.jvm.JvmOverloads
    constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(mContext, attrs, defStyleAttr) {
        this.mContext = mContext
        val inflater = this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, inflate returns this view, so ButterKnife binds this class's
        // @OnClick method to the inflated children.
        val viewGroup = inflater.inflate(R.layout.layout_usually_filter_view, this, true)
        ButterKnife.bind(viewGroup)
        initViews()
    }

    fun initViews() {

    }

    @OnClick(com.gartarel.liduoquan.R.id.ll_time_sort, com.gartarel.liduoquan.R.id.ll_filter_sort)
    fun onClickViews(view: View) {
        when(view.id){

            com.gartarel.liduoquan.R.id.ll_time_sort -> {
                iOnUsuallyGoodFilterListener?.onFilterTime()
                findViewById<ImageView>(R.id.iv_arrow_time).setImageResource(R.mipmap.ic_down_yellow)
                checkedView = findViewById<LinearLayout>(R.id.ll_time_sort)
            }

            com.gartarel.liduoquan.R.id.ll_filter_sort -> {
                iOnUsuallyGoodFilterListener?.onFilterMany()
                findViewById<ImageView>(R.id.iv_arrow_filter).setImageResource(R.mipmap.ic_down_yellow)
                checkedView = findViewById<LinearLayout>(R.id.ll_filter_sort)
            }
        }
        restoreOtherArrow(view)
    }

    private var checkedView: View? = null

    /**
     * The listener may be null, and then clicks only change the arrows.
     */
    fun setiOnHomeNewsFilterListener(iOnUsuallyGoodFilterListener: IOnUsuallyGoodFilterListener?) {
        this.iOnUsuallyGoodFilterListener = iOnUsuallyGoodFilterListener
    }

    interface IOnUsuallyGoodFilterListener {

        fun onFilterMany()

        fun onFilterTime()

    }

    /**
     * Any id other than the two toggles leaves both arrows as they are.
     */
    private fun restoreOtherArrow(view: View) {
        when (view.id) {
            com.gartarel.liduoquan.R.id.ll_time_sort -> {
                findViewById<ImageView>(R.id.iv_arrow_filter).setImageResource(R.mipmap.ic_up_gray)
            }
            com.gartarel.liduoquan.R.id.ll_filter_sort -> {
                findViewById<ImageView>(R.id.iv_arrow_time).setImageResource(R.mipmap.ic_up_gray)
            }
        }
    }

    /**
     * Resets only the filter arrow, so the time arrow keeps its current icon.
     */
    fun onFilterDissmiss() {
        findViewById<ImageView>(R.id.iv_arrow_filter).setImageResource(R.mipmap.ic_up_gray)
    }

    fun onTimeSortDismiss() {
        findViewById<ImageView>(R.id.iv_arrow_time).setImageResource(R.mipmap.ic_up_gray)
    }

}
