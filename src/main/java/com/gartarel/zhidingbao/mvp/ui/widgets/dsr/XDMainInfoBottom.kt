/*
 * A compound LinearLayout that inflates its own layout into itself and fills three text views with
 * credit limit, credit balance and hold reason from a sales order.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import kotlinx.android.synthetic.main.layout_xd_main_info_bottom.view.*

class XDMainInfoBottom @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs,defStyleAttr) {

    init {
        val inflater = this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(com.gartarel.zhidingbao.R.layout.layout_xd_main_info_bottom, this, true)
        ButterKnife.bind(this)
        initViews()
    }

    fun initViews() {

    }

    // Null data is ignored. Any non-null value must be a SalesOrderBean, or the cast throws
    // ClassCastException.
    fun setData(data: Any?) {
        data?.apply {
            val bean = data as SalesOrderBean
            tv_credit_limit.text = bean.credit_limit
            tv_credit_balance.text = bean.credit_balance
            tv_hold_reason.text = bean.hold_reason
        }
    }
}
