/*
 * A title bar that inflates a fixed header layout into itself and sends clicks on its back, more,
 * second-more, next and previous controls to optional listeners. ButterKnife binds the click
 * handler while the view is being constructed. Most other methods look up a child by id on each
 * call and change its text, colour, size, icon or visibility, so no child references are kept.
 * Listeners can be set at any time before a click. When no back listener is set, back finishes the
 * host context, which must then be an Activity.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.app.Activity
import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.norvezo.moduleresource.utils.AppUtils

class HeaderView : FrameLayout {
    interface OnEscClickListener {
        fun clickEsc(view: View?)
    }

    interface OnMoreClickListener {
        fun clickMore(view: View?)
    }

    interface OnMore2ClickListener {
        fun clickMore2(view: View?)
    }

    interface OnChangeClickListener {
        fun clickNext(view: View?)
        fun clickPrevious(view: View?)
    }

    /**
     * Stored by both constructors. It is used to inflate the layout, resolve colour resources and
     * convert dp values, and it is cast to Activity when back is pressed with no listener.
     */
    private lateinit var mContext: Context

    var onEscClickListener: OnEscClickListener? = null
    private var onMoreClickListener: OnMoreClickListener? = null
    var onMore2ClickListener: OnMore2ClickListener? = null
    /**
     * One listener receives both next and previous clicks, told apart by which method is called.
     */
    private var onChangeClickListener: OnChangeClickListener? = null
    fun setOnChangeClickListener(l: OnChangeClickListener?) { onChangeClickListener = l }
    fun setOnMoreClickListener(l: OnMoreClickListener?) { onMoreClickListener = l }


    constructor (context: Context) : super(context){
        mContext = context
        initView()
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs){
        mContext = context
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the layout as a child of the frame. The bind call that
        // follows wires up onClickViews. This must run before any setter, because every setter
        // looks up children of this layout.
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.public_view_header, this)
        ButterKnife.bind(this,inflate)
    }

    @OnClick(R.id.btn_next,R.id.btn_previous, R.id.img_esc,R.id.img_more,R.id.txt_more,R.id.txt_more2)
    fun onClickViews(v :View){
        when(v.id){
            R.id.img_more -> {
                if (null != onMoreClickListener) {
                    onMoreClickListener!!.clickMore(v)
                }
                return
            }
            R.id.txt_more -> {
                if (null != onMoreClickListener) {
                    onMoreClickListener!!.clickMore(v)
                }
            }
            R.id.txt_more2 -> {
                if (null != onMore2ClickListener) {
                    onMore2ClickListener!!.clickMore2(v)
                }
            }
            R.id.btn_next -> {
                if (null != onChangeClickListener) {
                    onChangeClickListener!!.clickNext(v)
                }
            }
            R.id.btn_previous -> {
                if (null != onChangeClickListener) {
                    onChangeClickListener!!.clickPrevious(v)
                }
            }
            // With no listener, back finishes the screen by casting mContext to Activity. Any
            // other kind of context makes this cast throw.
            R.id.img_esc -> {
                if (null != onEscClickListener) {
                    onEscClickListener!!.clickEsc(v)
                }else
                    (mContext as Activity).finish()
            }
        }
    }



    /**
     * 隐藏上一个、下一个按钮及索引
     */
    fun hideLRBtn(){
        // Hides next, previous and the index block together. There is no method here that shows
        // them again.
        findViewById<LinearLayout>(R.id.btn_next).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.btn_previous).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.layout_index).setVisibility(View.GONE)
    }

    /**
     * The string is shown as given, so the caller formats it. For example, "3" here and "10" in
     * setCountIndex.
     */
    fun setCurrentIndex(index: String){
        (findViewById<TextView>(R.id.tv_index)).text = index
    }

    fun setCountIndex(count: String){
        (findViewById<TextView>(R.id.tv_count)).text = count
    }

    fun hideEsc() {
        findViewById<ImageView>(R.id.img_esc).visibility = View.GONE
    }

    fun showEsc() {
        findViewById<ImageView>(R.id.img_esc).visibility = View.VISIBLE
    }

    fun replaceEscIcon(icon: Int){
        findViewById<ImageView>(R.id.img_esc).setImageResource(icon)
    }

    fun setTitleBarBg(color: Int){
        // Takes a colour resource id and resolves it through the resources. setMoreTxtColor and
        // setMore2TxtColor instead take a ready colour value.
        findViewById<RelativeLayout>(R.id.rl_title_bar).setBackgroundColor(mContext.resources.getColor(color))
    }

    fun setTitle(title: String?) {
        (findViewById<TextView>(R.id.txt_top_title)).text = title
    }

    fun setTitle(title: Int) {
        (findViewById<TextView>(R.id.txt_top_title)).setText(title)
    }

    fun setTitleBold(isBold: Boolean){
        // Sets a fake-bold flag on the title's paint rather than changing its typeface.
        val tp: TextPaint = (findViewById<TextView>(R.id.txt_top_title)).paint
        tp.isFakeBoldText = isBold
    }

    fun setTitleTextColor(color: Int){
        (findViewById<TextView>(R.id.txt_top_title)).setTextColor(mContext.resources.getColor(color))
    }

    /**
     * The TextView textSize setter reads the value as sp, so 16 gives 16sp.
     */
    fun setTitleTextSize(textSizeSP: Int){
        (findViewById<TextView>(R.id.txt_top_title)).textSize = textSizeSP.toFloat()
    }

    fun replaceMoreIcon(iconId: Int) {
        findViewById<ImageView>(R.id.img_more).setImageResource(iconId)
    }

    fun setMoreIconPadding(padding: Int){
        // The argument is in dp, converted with AppUtils.dp2px, and the same padding is applied to
        // all four sides.
        findViewById<ImageView>(R.id.img_more).setPadding(AppUtils.dp2px(mContext, padding), AppUtils.dp2px(mContext, padding), AppUtils.dp2px(mContext, padding), AppUtils.dp2px(mContext, padding))
    }

    fun setImgEsc(iconId: Int){
        findViewById<ImageView>(R.id.img_esc).setImageResource(iconId)
    }

    /**
     * Replaces the listener that txt_more also uses.
     */
    fun showMoreImg(onMoreClickListener: OnMoreClickListener?) {
        this.onMoreClickListener = onMoreClickListener
        findViewById<ImageView>(R.id.img_more).visibility = View.VISIBLE
    }

    fun setMoreTxt(title: String?) {
        (findViewById<TextView>(R.id.txt_more)).text = title
        // The text is only shown when it is non-empty. A null or empty string clears the text but
        // leaves the current visibility unchanged. The Int overload below never changes
        // visibility.
        if(!title.isNullOrEmpty()){
            findViewById<TextView>(R.id.txt_more).visibility = View.VISIBLE
        }
    }

    fun setMoreTxt(title: Int) {
        (findViewById<TextView>(R.id.txt_more)).setText(title)
    }


    /**
     * Does not make txt_more2 visible; showMoreTxt2 does that.
     */
    fun setMore2Txt(title: String?) {
        (findViewById<TextView>(R.id.txt_more2)).text = title
    }

    fun setMoreTxtColor(color: Int) {
        (findViewById<TextView>(R.id.txt_more)).setTextColor(color)
    }

    fun setMoreTextSize(textSizeSP: Int){
        (findViewById<TextView>(R.id.txt_more)).textSize = textSizeSP.toFloat()
    }

    fun setMore2TxtColor(color: Int) {
        (findViewById<TextView>(R.id.txt_more2)).setTextColor(color)
    }

    fun setMore2TextSize(textSizeSP: Int){
        (findViewById<TextView>(R.id.txt_more2)).textSize = textSizeSP.toFloat()
    }

    /**
     * Overwrites the listener shared with img_more. Passing null makes both controls ignore
     * clicks.
     */
    fun showMoreTxt(onMoreClickListener: OnMoreClickListener?) {
        this.onMoreClickListener = onMoreClickListener
        findViewById<TextView>(R.id.txt_more).visibility = View.VISIBLE
    }

    fun showMoreTxt2(onMore2ClickListener: OnMore2ClickListener?) {
        this.onMore2ClickListener = onMore2ClickListener
        findViewById<TextView>(R.id.txt_more2).visibility = View.VISIBLE
    }

    /**
     * Shows the text and keeps whatever listener is already set.
     */
    fun showMoreTxt() {
        findViewById<TextView>(R.id.txt_more).visibility = View.VISIBLE
    }

    fun hideMoreTxt() {
        findViewById<TextView>(R.id.txt_more).visibility = View.GONE
    }
}
