/*
 * Shows the delivery-address block of a pre-order screen and forwards taps on it to a listener.
 * setOrderResponse stores the response and selects an address from its addr_list: the first entry
 * whose def_flag is "Y", otherwise the first entry. setAddress then switches between the content
 * and empty-state layouts and fills the region, detail and contact texts. setCheckedAddress lets
 * the host replace the selection and re-render it. getOrderAddress returns the selected entry's
 * addr.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IPreOrderNewListener
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.gartarel.zhidingbao.mvp.model.entity.ReceiveAddreEntry

class PreOrderAddressView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    /**
     * setData dereferences this with !!, so it must be non-null by the time setData runs.
     */
    private var orderNewResponse: PreOrderNewResponse? = null
    /**
     * Optional listener; a tap on the address does nothing while it is null.
     */
    private var iPreOrderNewListener: IPreOrderNewListener? = null

    /**
     * 选中的订单地址实体
     */
    var orderAddressEntry: ReceiveAddreEntry? = null

    init {
        var inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot true returns this view, so ButterKnife binds this class's
        // @OnClick handler.
        var view = inflater.inflate(R.layout.layout_pre_order_address, this, true)
        ButterKnife.bind(view)
        initViews()
    }

    fun initViews() {

    }

    @OnClick(R.id.ll_address)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.ll_address -> {
                if (iPreOrderNewListener != null) {
                    iPreOrderNewListener!!.onClickChooseAddress()
                }
            }
        }
    }

    /**
     * The response must be non-null, because setData reads it through !!.
     */
    fun setOrderResponse(response: PreOrderNewResponse?) {
        this.orderNewResponse = response
        setData()
    }

    private fun setData() {
        // A null or empty addr_list shows the empty-state layout and leaves orderAddressEntry as
        // it was.
        if (orderNewResponse!!.addr_list != null && orderNewResponse!!.addr_list.size > 0) {
            findViewById<LinearLayout>(R.id.ll_address_content).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_address_none).visibility = View.GONE

            // 优先选中默认地址，没有则取第一个
            for (i in 0 until orderNewResponse!!.addr_list.size) {
                var entry = orderNewResponse!!.addr_list.get(i)
                // Example: for def_flag values N, Y, Y the loop stops at index 1. For N, N nothing
                // matches, and the check below may take index 0.
                if ("Y" == entry.def_flag) {
                    orderAddressEntry = entry
                    break
                }
            }
            // Falls back to the first entry only while the selection is still null.
            if (orderAddressEntry == null) {
                orderAddressEntry = orderNewResponse!!.addr_list.get(0)
            }

            // setAddress repeats the visibility switch and fills the texts from the chosen entry.
            setAddress()

        } else {
            findViewById<LinearLayout>(R.id.ll_address_content).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_address_none).visibility = View.VISIBLE
        }
    }

    private fun setAddress() {
        if (orderAddressEntry != null) {
            findViewById<LinearLayout>(R.id.ll_address_content).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_address_none).visibility = View.GONE
            // The default badge shows only when def_flag is exactly "Y".
            if ("Y" == orderAddressEntry!!.def_flag) {
                findViewById<TextView>(R.id.tv_default)!!.visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_default)!!.visibility = View.GONE
            }

            // Province, city and district are joined with no separators, and each null lv4 or lv5
            // part adds nothing. For example, with lv4 null and lv5 set, the result is
            // province+city+district+lv5.
            findViewById<TextView>(R.id.tv_address_name)!!.setText(orderAddressEntry!!.province_name + orderAddressEntry!!.city_name +
                    orderAddressEntry!!.district_name + (if (orderAddressEntry!!.region_name_lv4 == null) ""
                    else orderAddressEntry!!.region_name_lv4) + (if (orderAddressEntry!!.region_name_lv5 == null) ""
                    else orderAddressEntry!!.region_name_lv5))
            findViewById<TextView>(R.id.tv_address_detail)!!.setText(orderAddressEntry!!.addr)
            // The contact name and mobile number are separated by one space.
            findViewById<TextView>(R.id.tv_name_phone)!!.setText(orderAddressEntry!!.contact_name + " " + orderAddressEntry!!.phone_mobile)

        } else {
            findViewById<LinearLayout>(R.id.ll_address_content).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_address_none).visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the selection and re-renders it. Null shows the empty-state layout even if
     * addr_list has entries.
     */
    fun setCheckedAddress(checkedAddress: ReceiveAddreEntry?) {
        this.orderAddressEntry = checkedAddress
        setAddress()
    }

    fun setiPreOrderNewListener(iPreOrderNewListener: IPreOrderNewListener?) {
        this.iPreOrderNewListener = iPreOrderNewListener
    }

    /**
     * Returns the selected entry's addr, or an empty string when nothing is selected.
     */
    fun getOrderAddress(): String {
        var orderAddress: String = ""
        if (orderAddressEntry != null) {
            orderAddress = orderAddressEntry!!.addr
        }
        return orderAddress
    }


}
