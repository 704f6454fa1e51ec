/*
 * Drives the toolbar header of a cart list. tv_prom_manage is first shown only for XSDB users,
 * then setData sets both controls' visibility from the value it gets. Tapping tv_item_location
 * collapses the toolbar locally before the click is forwarded to onChildItemClickListener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo

class CartItemHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.layout_tool)
    @JvmField
    var layout_tool: LinearLayout? = null

    @BindView(R.id.tv_prom_manage)
    @JvmField
    var tv_prom_manage: TextView? = null

    @BindView(R.id.tv_item_location)
    @JvmField
    var tv_item_location: LinearLayout? = null

    private val mContext: Context

    var onChildItemClickListener: ((View) -> Unit)? = null


    init {
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        initViews()
    }

    private fun initViews() {
        // Checked once, when the holder is built. Any later setData call overrides the visibility
        // set here.
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.XSDB -> {
                tv_prom_manage?.visibility = View.VISIBLE
            }
            else -> {
                tv_prom_manage?.visibility = View.GONE
            }
        }
    }

    fun setData(data: Any?) {
        // Only an Int equal to 0 collapses the toolbar. Null, any other number or any other type
        // shows both controls on white, even for users who are not XSDB.
        if (data is Int && data == 0) {
            tv_prom_manage?.visibility = View.GONE
            tv_item_location?.visibility = View.GONE
            // Fully transparent ARGB, so the toolbar's background disappears together with its
            // controls.
            layout_tool?.setBackgroundColor(Color.parseColor("#00000000"))
        } else {
            tv_prom_manage?.visibility = View.VISIBLE
            tv_item_location?.visibility = View.VISIBLE
            layout_tool?.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
    }

    @OnClick(R.id.tv_prom_manage,R.id.tv_item_location)
    fun onClickViews(v: View) {
        // Applies the same collapsed state as setData(0) at once. A later setData with a nonzero
        // value shows the controls again.
        if (v.id==R.id.tv_item_location){
            tv_prom_manage?.visibility = View.GONE
            tv_item_location?.visibility = View.GONE
            layout_tool?.setBackgroundColor(Color.parseColor("#00000000"))
        }
        // Called for both ids, after any local collapse.
        onChildItemClickListener?.invoke(v)
    }
}
