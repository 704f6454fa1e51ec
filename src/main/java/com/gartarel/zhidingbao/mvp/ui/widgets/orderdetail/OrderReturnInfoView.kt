/*
 * Shows the summary of a return order and links back to the order it came from. setData stores the
 * OrderReturnDetailEntry and writes refund number, amount, refund date and trans_id into four text
 * views. Tapping tv_detail routes through ARouter to the order detail page with that trans_id. A
 * tap before setData does nothing, because the stored entry is still null.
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

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderReturnDetailEntry

class OrderReturnInfoView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    // ====================================== variables ==========================================
    private var detailEntry: OrderReturnDetailEntry? = null
    // ======================================= Lifecycle =========================================
    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_order_return_info, this, true)
        // Inflating with attachToRoot true returns this view, so the @OnClick handler for
        // tv_detail is bound to this instance.
        ButterKnife.bind(view)

        initViews()
    }

    // ======================================== init =============================================
    fun initViews() {
    }

    // ==================================== impl view节点 ==========================================
    @OnClick(R.id.tv_detail)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.tv_detail -> {
                // The let block skips navigation while no entry has been set.
                detailEntry?.let {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_DETAIL_V1")
                        .withString("trans_id", it.trans_id)
                        .navigation(mContext)
                }
            }
        }
    }

    // ==========================================start==========================================
    fun setData( entry: OrderReturnDetailEntry) {
        // Kept so the tv_detail click can read trans_id later.
        this.detailEntry = entry

        findViewById<TextView>(R.id.tv_text1)!!.text = entry.refund_num
        // amount is shown as received after a currency sign, with no rounding, unlike the totals
        // in OrderDetailPayInfoView that pass through CalculateUtils.div2.
        findViewById<TextView>(R.id.tv_text2)!!.text = "\uffe5" + entry.amount
        findViewById<TextView>(R.id.tv_text3)!!.text = entry.refund_date_ui
        findViewById<TextView>(R.id.tv_text4)!!.text = entry.trans_id
    }
// ==========================================end============================================
}
