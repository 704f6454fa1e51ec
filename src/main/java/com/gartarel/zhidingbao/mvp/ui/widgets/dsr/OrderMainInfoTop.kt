/*
 * Inflates the order header layout into this LinearLayout, binds its click handlers through
 * ButterKnife, and fills its text fields from a SalesOrderBean passed to setData. The host sets
 * two callbacks: one for the customer detail row, and one that takes the salesrep phone text.
 * onClickViews forwards taps on those rows to them. The copy actions read the text of the order
 * number, custom bill number and source number fields at tap time, so they copy whatever setData
 * last wrote. setViewBackground changes the row layout only for order numbers with the listed
 * prefixes.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.norvezo.moduleresource.utils.AppUtils

/**
 *  订单界面顶部信息
 */
class OrderMainInfoTop @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {


    /**
     * The layout must be inflated and attached before ButterKnife.bind and initViews run, since
     * both look up child views that exist only after inflation.
     */
    init {
        val li = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        li.inflate(R.layout.layout_order_main_info_top, this, true).apply {
            ButterKnife.bind(this)
        }
        initViews()
    }

    /**
     * The order number can be copied in three ways: a long press on the field, a tap on tv_copy or
     * a tap on layout_copy. Each reads the field's text when it fires, not when the listener is
     * set up.
     */
    fun initViews() {
        findViewById<TextView>(R.id.iv_order_num).setOnLongClickListener {
            AppUtils.clipboardString(mContext, findViewById<TextView>(R.id.iv_order_num).text.toString())
            true
        }
        findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            AppUtils.clipboardString(mContext, findViewById<TextView>(R.id.iv_order_num).text.toString())
        }
        findViewById<LinearLayout>(R.id.layout_copy).setOnClickListener {
            AppUtils.clipboardString(mContext, findViewById<TextView>(R.id.iv_order_num).text.toString())
        }

        // A long press on the custom bill number or the source number copies that field's current
        // text. Returning true marks the long press as consumed.
        findViewById<TextView>(R.id.iv_custom_bill_num).setOnLongClickListener {
            AppUtils.clipboardString(mContext, findViewById<TextView>(R.id.iv_custom_bill_num).text.toString())
            true
        }
        findViewById<TextView>(R.id.iv_order_source_num).setOnLongClickListener {
            AppUtils.clipboardString(mContext, findViewById<TextView>(R.id.iv_order_source_num).text.toString())
            true
        }
    }

    /**
     * This stays null until the host sets it, and onClickViews skips the call while it is null.
     */
    private var customerClickListener: (() -> Unit)? = null
    fun setCustomerClickListener(listener: () -> Unit) {
        customerClickListener = listener
    }

    /**
     * The callback receives the text shown in tv_salesrep_phone at tap time, not a value stored in
     * this class.
     */
    private var callSalesrepListener: ((phone: String) -> Unit)? = null
    fun setCallSalesrepListener(listener: (phone: String) -> Unit
    ) {
        callSalesrepListener = listener
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: Any?) {
        // A null argument leaves every field as it was. Any type other than SalesOrderBean fails
        // the cast with a ClassCastException.
        if (data == null) return
        val deliver = data as SalesOrderBean

        // 单据编号
        findViewById<TextView>(R.id.iv_order_num).text = deliver.order_num

        // This call may reveal the source number row and restyle the rows below it, depending on
        // the order number's prefix.
        setViewBackground(deliver.source_order_num, deliver.order_num)

        // When zdb_ordered_by_name is null or empty, the order source name is shown in its place.
        if (deliver.zdb_ordered_by_name.isNullOrEmpty()){
            findViewById<TextView>(R.id.iv_order_type).text = deliver.order_source_name
        }else{
            findViewById<TextView>(R.id.iv_order_type).text = deliver.zdb_ordered_by_name
        }
        //  业务员联系电话
        if (deliver.salesrep_phone.isNullOrEmpty()){
            // With no salesrep phone, the whole phone row is hidden and cannot be tapped.
            // Otherwise the row is shown and filled with the number.
            findViewById<LinearLayout>(R.id.layout_phone).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.layout_phone).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_salesrep_phone).text = deliver.salesrep_phone
        }

        // 自定义单据编号
        findViewById<TextView>(R.id.iv_custom_bill_num).text = deliver.custom_bill_num
        //客户
        findViewById<TextView>(R.id.iv_customer_num).text = deliver.customer_num
        findViewById<TextView>(R.id.iv_customer_name).text = deliver.customer_name
        //业务员
        if (!deliver.salesrep_num.isNullOrEmpty()) findViewById<TextView>(R.id.iv_salesrep_num).text = "${deliver.salesrep_num}  ${deliver.salesrep_name}"
        // 仓库
        findViewById<TextView>(R.id.iv_warehouse_num).text = deliver.warehouse_num
        findViewById<TextView>(R.id.iv_warehouse_name).text = deliver.warehouse_name
    }

    /**
     * Only when order_num starts with "XT" or "SA" does this fill the source number, show row 01
     * and set the backgrounds of rows 02 to 04. For any other number nothing here changes, so the
     * rows keep their inflated state or whatever an earlier call set.
     */
    private fun setViewBackground(source_order_num: String?, order_num: String?) {
        if ((!order_num.isNullOrEmpty()) && (order_num!!.startsWith("XT")||order_num.startsWith("SA"))){
            findViewById<TextView>(R.id.iv_order_source_num).text = source_order_num
            findViewById<LinearLayout>(R.id.layout_row_01).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layout_row_02).setBackgroundColor(Color.parseColor("#FFFFFF"))
            findViewById<LinearLayout>(R.id.ll_to_detail).setBackgroundColor(Color.parseColor("#F8F8F8"))
            findViewById<LinearLayout>(R.id.layout_row_03).setBackgroundColor(Color.parseColor("#FFFFFF"))
            findViewById<LinearLayout>(R.id.layout_row_04).setBackgroundResource(R.drawable.corner_blr_10_gray)

        }
    }


    /**
     * ButterKnife routes taps on both rows here. Each listener is invoked only if the host has set
     * it.
     */
    @OnClick(R.id.layout_phone, R.id.ll_to_detail)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.layout_phone -> {
                callSalesrepListener?.invoke(findViewById<TextView>(R.id.tv_salesrep_phone).text.toString())
            }
            R.id.ll_to_detail -> {
                customerClickListener?.invoke()
            }
            else -> {
            }
        }
    }

}
