/*
 * Shows the shipping block of an order detail screen. At construction the layout is inflated and
 * the cached home data in PreferenceManager decides, once, whether the delivery-date chooser row
 * is shown. setDetailEntry then copies shipping method, delivery date, time range and comments
 * into their text views and keeps the entry in a field.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager

class OrderDetailShipInfoView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    // ====================================== variables ==========================================
    private var detailEntry: OrderDetailEntry? = null
    // ======================================= Lifecycle =========================================
    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_order_detail_ship_info, this, true)
        // Inflating with attachToRoot true returns this view, so ButterKnife binds this instance.
        ButterKnife.bind(view)

        initViews()
    }

    // ======================================== init =============================================
    fun initViews() {
        // Read only during construction; a later change to the stored flag does not update an
        // existing view.
        val homeDT = PreferenceManager.getInstance().homeCurrentDT
        // Null home data, or any flag other than "Y" (case-insensitive), hides the row.
        if (homeDT != null && "Y".equals(
                homeDT.order_delivery_date_flag,
                true
            )
        ) {
            findViewById<LinearLayout>(R.id.ll_choose_send_date)?.visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_choose_send_date)?.visibility = View.GONE
        }
    }

    // ==================================== impl view节点 ==========================================
    @OnClick
    fun onClickViews(view: View) {
        when (view.id) {
        }
    }

    // ==========================================start==========================================
    fun setDetailEntry(entry: OrderDetailEntry) {
        this.detailEntry = entry

        // All four views are looked up with !!, so the layout must contain each id or this call
        // throws.
        findViewById<TextView>(R.id.tv_send_type)!!.text = entry.shipping_method_name
        findViewById<TextView>(R.id.tv_date)!!.text = entry.delivery_date
        findViewById<TextView>(R.id.tv_time_area)!!.text = entry.ship_to_time_range
        findViewById<TextView>(R.id.et_comments)!!.text = entry.comments

    }
// ==========================================end============================================
}
