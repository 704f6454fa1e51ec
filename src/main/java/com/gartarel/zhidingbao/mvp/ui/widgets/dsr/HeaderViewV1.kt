/*
 * A reusable title bar that inflates its own layout into itself and lets a screen set its title,
 * back icon, "more" icon and texts, and previous/next index controls. Both constructors store the
 * context, inflate and bind click handling. Each setter looks up its child view by id on every
 * call. The show methods both store a listener and make a control visible, and the listener fields
 * are read only when a bound child view is clicked, inside onClickViews. If no esc listener is
 * set, the back icon finishes the hosting Activity, so in that case the view must be created with
 * an Activity context.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.app.Activity
import android.content.Context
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

class HeaderViewV1 : FrameLayout {

  /**
   * Assigned in both constructors before initView, because inflation and the color lookups below
   * read it.
   */
  private lateinit var mContext: Context

  constructor(context: Context) : super(context) {
    mContext = context
    initView()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    mContext = context
    initView()
  }

  private fun initView() {
    // Passing this as the inflate root attaches the layout's children to this view; binding must
    // come after inflation so the ids in @OnClick resolve to real children.
    ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.public_view_header_v1, this))
  }

  var onEscClickListener: OnEscClickListener? = null

  /**
   * Shared by img_more and txt_more, so showMoreImg, showMoreTxt and setOnMoreClickListener all
   * overwrite the same listener; the last one set wins for both views.
   */
  private var onMoreClickListener: OnMoreClickListener? = null

  var onMore2ClickListener: OnMore2ClickListener? = null

  private var onChangeClickListener: OnChangeClickListener? = null
  /**
   * Receives clicks from btn_previous and btn_next; with no listener set, those clicks do nothing.
   */
  fun setOnChangeClickListener(l: OnChangeClickListener?) { onChangeClickListener = l }
  fun setOnMoreClickListener(l: OnMoreClickListener?) { onMoreClickListener = l }

  interface OnEscClickListener {
    fun clickEsc(view: View)
  }

  interface OnMoreClickListener {
    fun clickMore (view: View?)
  }

  interface OnMore2ClickListener {
    fun clickMore2 (view: View)
  }

  interface OnChangeClickListener{
    fun clickPrevious (view: View?)
    fun clickNext (view: View?)
  }

  /**
   * Hides both arrow buttons and the index container together; no method here makes them visible
   * again.
   */
  fun hideLRBtn () {
    findViewById<LinearLayout>(R.id.btn_next).visibility = View.GONE
    findViewById<LinearLayout>(R.id.btn_previous).visibility = View.GONE
    findViewById<LinearLayout>(R.id.layout_index).visibility = View.GONE
  }

  /**
   * The text is shown exactly as passed, so the caller formats the number.
   */
  fun setCurrentIndex (s: String) {
    findViewById<TextView>(R.id.tv_index).text = s
  }

  fun setCountIndex (s: String) {
    findViewById<TextView>(R.id.tv_count).text = s
  }

  fun hideEsc() {
    findViewById<ImageView>(R.id.img_esc).visibility = View.GONE
  }

  fun showEsc() {
    findViewById<ImageView>(R.id.img_esc).visibility = View.VISIBLE
  }

  fun replaceEscIcon(icon: Int) {
    findViewById<ImageView>(R.id.img_esc).setImageResource(icon)
  }

  fun setTitleBarBg(color: Int) {
    // Takes a color resource id, resolved through resources, unlike setMoreTxtColor, which applies
    // its argument as the color value directly.
    findViewById<RelativeLayout>(R.id.rl_title_bar).setBackgroundColor(mContext.resources.getColor(color))
  }

  fun setTitle(title: String?) {
    findViewById<TextView>(R.id.txt_top_title).text = title
  }

  fun setTitle(title: Int) {
    findViewById<TextView>(R.id.txt_top_title).setText(title)
  }

  fun setTitleBold(isBold: Boolean) {
    findViewById<TextView>(R.id.txt_top_title).paint.isFakeBoldText = isBold
  }

  fun setTitleTextColor(color: Int) {
    findViewById<TextView>(R.id.txt_top_title).setTextColor(mContext.resources.getColor(color))
  }

  fun setTitleTextSize(textSizeSP: Int) {
    // TextView.setTextSize(float) treats the value as sp, so 16 gives 16sp.
    findViewById<TextView>(R.id.txt_top_title).textSize = textSizeSP.toFloat()
  }

  fun replaceMoreIcon(iconId: Int) {
    findViewById<ImageView>(R.id.img_more).setImageResource(iconId)
  }

  fun setMoreIconPadding(padding: Int) {
    // The same dp value is converted once per side, so padding is equal on all four sides.
    findViewById<ImageView>(R.id.img_more).setPadding(
      AppUtils.dp2px(mContext, padding),
      AppUtils.dp2px(mContext, padding),
      AppUtils.dp2px(mContext, padding),
      AppUtils.dp2px(mContext, padding)
    )
  }

  fun setImgEsc(iconId: Int) {
    findViewById<ImageView>(R.id.img_esc).setImageResource(iconId)
  }

  fun showMoreImg(onMoreClickListener: OnMoreClickListener?) {
    this.onMoreClickListener = onMoreClickListener
    findViewById<ImageView>(R.id.img_more).visibility = View.VISIBLE
  }

  fun setMoreTxt(title: String?) {
    findViewById<TextView>(R.id.txt_more).text = title
    // Shows the text only when it is non-empty; null or "" clears the text but leaves the current
    // visibility unchanged.
    if (!title.isNullOrEmpty()) {
      findViewById<TextView>(R.id.txt_more).visibility = View.VISIBLE
    }
  }

  /**
   * Unlike the String overload, this never changes visibility.
   */
  fun setMoreTxt(title: Int) {
    findViewById<TextView>(R.id.txt_more).setText(title)
  }

  fun setMore2Txt(title: String?) {
    findViewById<TextView>(R.id.txt_more2).text = title
  }

  fun setMoreTxtColor(color: Int) {
    findViewById<TextView>(R.id.txt_more).setTextColor(color)
  }

  fun setMoreTextSize(textSizeSP: Int) {
    findViewById<TextView>(R.id.txt_more).textSize = textSizeSP.toFloat()
  }

  fun setMore2TxtColor(color: Int) {
    findViewById<TextView>(R.id.txt_more2).setTextColor(color)
  }

  fun setMore2TextSize(textSizeSP: Int) {
    findViewById<TextView>(R.id.txt_more2).textSize = textSizeSP.toFloat()
  }

  /**
   * Makes txt_more visible and replaces the listener that img_more also uses.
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
   * Changes visibility only; clicks go to whichever listener is already stored.
   */
  fun showMoreTxt() {
    findViewById<TextView>(R.id.txt_more).visibility = View.VISIBLE
  }

  fun hideMoreTxt() {
    findViewById<TextView>(R.id.txt_more).visibility = View.GONE
  }

  @OnClick(
    R.id.btn_next,
    R.id.btn_previous,
    R.id.img_esc,
    R.id.txt_more2,
    R.id.txt_more,
    R.id.img_more
  )
  /**
   * Routes each bound view to its listener; a view whose listener is null ignores the click,
   * except img_esc.
   */
  fun onClickViews(v: View) {
    when(v.id) {
      R.id.img_esc -> {
        // Without an esc listener the back icon closes the hosting activity
        onEscClickListener?.clickEsc(v) ?: (mContext as Activity).finish()
      }
      R.id.img_more -> {
        onMoreClickListener?.clickMore(v)
      }
      R.id.txt_more -> {
        onMoreClickListener?.clickMore(v)
      }
      R.id.txt_more2 -> {
        onMore2ClickListener?.clickMore2(v)
      }
      R.id.btn_previous -> {
        onChangeClickListener?.clickPrevious(v)
      }
      R.id.btn_next -> {
        onChangeClickListener?.clickNext(v)
      }
    }
  }

}
