/*
 * Shows the delivery status, courier or driver name, phone number and avatar of an order, and
 * forwards taps on the container or the phone number to a listener. setLogistData fills every view
 * from the first logistics entry, and setDetailEntry only stores the entry. The phone tap reads
 * the number back from tv_phone, so it only has a number to call after setLogistData has run.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.listener.IOnOrderDetailViewListener
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.OrderLogistEntry
import kotlinx.android.synthetic.main.layout_order_detail_delivery_info.view.*

class OrderDeliveryInfoView @JvmOverloads constructor(
        mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    private var iOnOrderDetailViewListener: IOnOrderDetailViewListener? = null
    private var detailEntry: OrderDetailEntry? = null
    private var orderLogistEntryResponse: OrderLogistEntry.OrderLogistEntryResponse? = null

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_order_detail_delivery_info, this, true)
        ButterKnife.bind(view)
        initViews()
    }

    fun initViews() {

    }

    @OnClick(
            R.id.ll_container,
            R.id.tv_phone
    )
    fun onClickViews(view: View) {
        when (view.id) {
            com.gartarel.liduoquan.R.id.ll_container -> {
                // 物流信息
                iOnOrderDetailViewListener?.onClickLogistInfo()
            }
            com.gartarel.liduoquan.R.id.tv_phone -> {
                // 配送员电话
                iOnOrderDetailViewListener?.let {
                    // The number is whatever text setLogistData last wrote, not a stored field.
                    // Empty text means the listener is not called.
                    val phone = tv_phone.text.toString()
                    if (!TextUtils.isEmpty(phone)) {
                        it.onCallPhone(phone)
                    }
                }
            }
        }
    }

    fun setDetailEntry(entry: OrderDetailEntry?) {
        detailEntry = entry
    }

    fun setiOnOrderDetailViewListener(iOnOrderDetailViewListener: IOnOrderDetailViewListener?) {
        this.iOnOrderDetailViewListener = iOnOrderDetailViewListener
    }

    // Only data[0] is read, so the list must not be empty; get(0) on an empty list throws
    // IndexOutOfBoundsException.
    fun setLogistData(data: List<OrderLogistEntry>){
        val logistEntry = data.get(0)
        tv_text1.text = logistEntry.status_desc
        // The driver wins when driver_phone is non-null and non-empty; otherwise the deliveryman
        // fields are shown. For example, driver_phone "" falls to the deliveryman branch. tv_text2
        // gets the prefixed label, and tv_text3 gets the bare name.
        if (logistEntry.driver_phone == null || logistEntry.driver_phone!!.isEmpty()){
            tv_text2.text = "快递员：${logistEntry.deliveryman_name}"
            tv_phone.text = logistEntry.deliveryman_phone
            tv_text3.text = logistEntry.deliveryman_name
        }else{
            tv_text2.text = "快递员：${logistEntry.driver_name}"
            tv_phone.text = logistEntry.driver_phone
            tv_text3.text = logistEntry.driver_name
        }
        // The avatar always comes from deliveryman_head_img, even when the driver branch was
        // chosen. The default header mipmap is passed as the placeholder.
        AppImageLoader.getInstance()
                .displayImage(logistEntry.deliveryman_head_img, iv_image, R.mipmap.ic_user_header_default)
    }

}
