/*
 * Shows the shipping recipient of an order: name and phone on one line, address on the next.
 * setDetailEntry stores the entry and writes both texts at once, so the view shows nothing until
 * it is called. No click action is wired up.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import kotlinx.android.synthetic.main.layout_order_detail_address_info.view.*

class OrderDetailAddressInfoView @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    private var detailEntry: OrderDetailEntry? = null

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_order_detail_address_info, this, true)
        ButterKnife.bind(view)
        initViews()
    }

    fun initViews() {

    }

    @OnClick(
    )
    fun onClickViews(view: View) {
        when (view.id) {
        }
    }

    fun setDetailEntry(entry: OrderDetailEntry) {
        detailEntry = entry
        // Name and phone are joined with two spaces, so "A" and "123" become "A  123".
        text1.text = entry.ship_to_name + "  " + entry.ship_to_phone
        text2.text = entry.ship_to_location
    }

}
