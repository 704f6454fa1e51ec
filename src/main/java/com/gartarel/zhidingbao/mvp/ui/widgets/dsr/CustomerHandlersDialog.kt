/*
 * A bubble-shaped dialog, shown above its anchor on a transparent background, that offers top, up,
 * down, bottom and group actions for a target. Each button press reports its DSROptionType to the
 * listener and then closes the dialog. The listener can come from the constructor or from
 * setIOnTargetSortListener. With no listener, a press only closes the dialog.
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

class CustomerHandlersDialog :BubbleDialog{
    private var mContext:Context
    
    constructor(context: Context):super(context){
        mContext = context
    }

    constructor(context: Context, listener: IOnTargetSortListener?):super(context){
        mContext = context
        this.iOnTargetSortListener = listener
    }

    /**
     * This null initializer runs before the secondary constructor bodies, so a listener passed to
     * the constructor is not cleared.
     */
    private var iOnTargetSortListener:IOnTargetSortListener? = null

    enum class DSROptionType{
        TOP,//置顶
        UP,//上移
        DOWN,//下移
        BOTTOM,//置底
        GROUP//分组
    }

    interface IOnTargetSortListener{
        fun click(type: DSROptionType)
    }

    fun setIOnTargetSortListener(listener: IOnTargetSortListener?){
        this.iOnTargetSortListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = LayoutInflater.from(context).inflate(R.layout.customer_handler_group, null)
        BubbleLayout(mContext).setOnClickEdgeListener{

        }
        // The bubble shape comes from the BubbleLayout inside the inflated layout.
        setBubbleLayout(rootView.findViewById(R.id.layout_bubbleLayout))
        rootView.findViewById<BubbleLayout>(R.id.layout_bubbleLayout).setOnClickEdgeListener {

        }
        setContentView(rootView)
        // Binding after setContentView links the @OnClick method below to the buttons in rootView.
        ButterKnife.bind(this, rootView)
        initView()
    }

    private fun initView(){
        calBar(false)

        setTransParentBackground()//背景透明
        //设置显示方向
        setPosition(BubbleDialog.Position.TOP)

    }

    @OnClick(R.id.btn_to_top, R.id.btn_to_up, R.id.btn_to_down, R.id.btn_to_bottom, R.id.btn_to_group)
    fun onClick(view: View){
        when(view.id){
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
            R.id.btn_to_group -> {
                iOnTargetSortListener?.click(DSROptionType.GROUP)
            }
        }
        // Runs after every handled click, so each choice closes the dialog once the listener
        // returns.
        dismiss()
    }

}
