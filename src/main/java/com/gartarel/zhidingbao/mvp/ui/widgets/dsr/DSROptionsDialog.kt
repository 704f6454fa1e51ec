/*
 * A bubble popup with four sort buttons; each click maps the button id to a DSROptionType, reports
 * it to iOnTargetSortListener and then dismisses. The listener comes from the two-argument
 * constructor or from setIOnTargetSortListener. onCreate inflates the layout, registers its
 * BubbleLayout, sets the content, binds ButterKnife so the click handler is attached, and then
 * sets the background and position.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout

class DSROptionsDialog: BubbleDialog {

    private var mContext: Context? = null

    /**
     * Sort targets reported to the listener, one for each button.
     */
    enum class DSROptionType {
        TOP,
        UP,
        DOWN,
        BOTTOM
    }

    constructor(context: Context?) : super(context) {
        mContext = context
    }

    private var iOnTargetSortListener: IOnTargetSortListener? = null

    constructor(context: Context?, listener: IOnTargetSortListener?) : super(context) {
        mContext = context
        iOnTargetSortListener = listener
    }

    fun setIOnTargetSortListener(listener: IOnTargetSortListener?) {
        iOnTargetSortListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.dsr_options_group, null)

        BubbleLayout(mContext)
            .setOnClickEdgeListener {  }
        // The bubble frame is the BubbleLayout inside the inflated view; its edge-click listener
        // below is a no-op.
        setBubbleLayout(contentView.findViewById(R.id.layout_bubbleLayout))
        contentView.findViewById<BubbleLayout>(R.id.layout_bubbleLayout)
            .setOnClickEdgeListener {  }

        setContentView(contentView)
        // Binding must come after the content view is built so that the @OnClick handler finds the
        // four buttons.
        ButterKnife.bind(this, contentView)
        initView()
    }

    private fun initView() {
        calBar(false)
        setTransParentBackground() //去除弹出dialog的背景色
        // Places the popup at the TOP position relative to its anchor.
        setPosition(BubbleDialog.Position.TOP)  //弹出dialog的位置
    }

    @OnClick(R.id.btn_to_top, R.id.btn_to_up, R.id.btn_to_down, R.id.btn_to_bottom)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_to_top -> {
                iOnTargetSortListener?.click(DSROptionType.TOP)
            }
            R.id.btn_to_up -> {
                iOnTargetSortListener?.click(DSROptionType.UP)
            }
            R.id.btn_to_down -> {
                iOnTargetSortListener?.click(DSROptionType.DOWN)
            }
            R.id.btn_to_bottom -> {
                iOnTargetSortListener?.click(DSROptionType.BOTTOM)
            }
        }
        // Runs after any of the four buttons is clicked, even when no listener is set.
        dismiss()
    }

    /**
     * Receives the chosen DSROptionType once per button click.
     */
    interface IOnTargetSortListener {

        fun click(type: DSROptionType)
    }
}
