/*
 * Binds one promotion header row of the cart list. setData casts the item to
 * CartPromResponse.CartHeaderItem, picks one of two title layouts by whether prom_header_num is
 * present, then copies the item's checked flag to the checkbox. Clicks on the checkbox and on
 * tv_coudan are passed to onChildItemClickListener, which the owner of the holder assigns.
 * ButterKnife binding in init has to happen before any setData call, because every view field
 * starts out null.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse

class CartHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tv_promotion_explain)
    @JvmField
    var tv_promotion_explain: TextView? = null

    @BindView(R.id.tv_prompt_title)
    @JvmField
    var tv_prompt_title: TextView? = null

    @BindView(R.id.tv_prompt_title_1)
    @JvmField
    var tv_prompt_title_1: TextView? = null

    @BindView(R.id.cb_checked)
    @JvmField
    var cb_checked: CheckBox? = null

    @BindView(R.id.tv_coudan)
    @JvmField
    var tv_coudan: TextView? = null

    @BindView(R.id.layout_checked_all)
    @JvmField
    var layout_checked_all: LinearLayout? = null

    @BindView(R.id.layout_promo_msg)
    @JvmField
    var layout_promo_msg: LinearLayout? = null

    @BindView(R.id.layout_row)
    @JvmField
    var layout_row: LinearLayout? = null

    private val mContext: Context

    /**
     * Gets the clicked view. While it is null, clicks on the bound views do nothing.
     */
    var onChildItemClickListener: ((View) -> Unit)? = null


    init {
        // Binding fills the nullable view fields. Without it every safe call below silently does
        // nothing.
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        initViews()
    }

    private fun initViews() {
    }

    /**
     * A null item changes nothing, so the row keeps whatever state the recycled view had. A
     * non-null value of any other type throws ClassCastException at the cast.
     */
    fun setData(data: Any?) {
        data?.run {
            val item = this as CartPromResponse.CartHeaderItem
            // A null or "" prom_header_num picks the compact layout: only tv_prompt_title_1 shows
            // the title, and the promotion message block is hidden.
            if (item.prom_header_num.isNullOrEmpty()) {
                layout_promo_msg?.visibility = View.GONE
                tv_prompt_title?.visibility = View.GONE
                tv_prompt_title_1?.visibility = View.VISIBLE
                tv_prompt_title_1?.text = item.promotion_title
            } else {
                layout_promo_msg?.visibility = View.VISIBLE
                tv_prompt_title?.text = item.promotion_title
                tv_prompt_title?.visibility = View.VISIBLE
                tv_prompt_title_1?.visibility = View.GONE
                // A null explanation is written as empty text, so a recycled row does not keep the
                // previous item's text.
                tv_promotion_explain?.text = item.promotion_explain ?: ""
                // The comparison ignores case. A match_result other than "1" or "0", including
                // null, leaves tv_coudan visible or hidden as the recycled view had it.
                if ("1".equals(item.match_result, true)) {
                    tv_coudan?.visibility = View.GONE
                } else if ("0".equals(item.match_result, true)) {
                    tv_coudan?.visibility = View.VISIBLE
                }
            }
            // Applied after either layout branch, so the checkbox always reflects the current
            // item.
            cb_checked?.isChecked = item.isChecked
        }
    }


    /**
     * Both ids route to one handler, so the listener has to tell them apart by v.id.
     */
    @OnClick(R.id.cb_checked, R.id.tv_coudan)
    fun onClickViews(v: View) {
        onChildItemClickListener?.invoke(v)
    }
}
