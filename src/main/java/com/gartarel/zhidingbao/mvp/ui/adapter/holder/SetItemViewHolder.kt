/*
 * Binds one promotion-set entry to a RecyclerView row and forwards taps on its child views to one
 * callback. The adapter calls setData with each item: it sets the check box, the optional image,
 * the name and code with keyword highlighting, the quantity, the unit and the price, and it
 * enables the subtract button only when the quantity is above zero. ButterKnife fills the view
 * fields in init before any binding, and onClickViews passes the clicked view to
 * onChildItemClickListener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.PreferenceHelper

class SetItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * View fields are nullable and exposed with JvmField so ButterKnife can assign them at bind
     * time; each use below checks for null first.
     */
    @BindView(R.id.cb_checked)
    @JvmField
    var cb_checked: CheckBox? = null

    @BindView(com.gartarel.zhidingbao.R.id.tv_aq)
    @JvmField
    var tv_aq: TextView? = null

    @BindView(R.id.iv_image)
    @JvmField
    var iv_image: ImageView? = null

    @BindView(com.gartarel.zhidingbao.R.id.layout_checked)
    @JvmField
    var layout_checked: LinearLayout? = null

    @BindView(R.id.tv_good_name)
    @JvmField
    var tv_good_name: TextView? = null

    @BindView(R.id.tv_good_quantity)
    @JvmField
    var tv_good_quantity: TextView? = null

    @BindView(R.id.tv_good_number)
    @JvmField
    var tv_good_number: TextView? = null

    @BindView(R.id.tv_good_unit)
    @JvmField
    var tv_good_unit: TextView? = null

    @BindView(R.id.tv_price)
    @JvmField
    var tv_price: TextView? = null

    @BindView(R.id.bt_sub)
    @JvmField
    var bt_sub: Button? = null

    @BindView(R.id.bt_add)
    @JvmField
    var bt_add: Button? = null

    @BindView(R.id.ll_content)
    @JvmField
    var ll_content: LinearLayout? = null


    var onChildItemClickListener: ((View) -> Unit)? = null //子布局监听

    private val mContext: Context

    init {
        // Binding must come before initViews so the view fields are set.
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        initViews()
    }

    private fun initViews() {}

    /**
     * A null item returns without touching the views, so a recycled row keeps its old content; a
     * non-PromSetItem value throws on the cast.
     */
    fun setData(data: Any?) {
        if (data == null) {
            return
        }
        val item = data as PromSetItem

        if (cb_checked != null) {
            cb_checked!!.isChecked = item.item_select == 1
        }

        val preferenceHelper = PreferenceHelper.getInstance()
        // The image shows only when a PreferenceHelper instance exists and the flag is true or
        // unset; without a helper the image is hidden.
        if (preferenceHelper != null && preferenceHelper.getBooleanShareData("KEY_USER_SET_IS_SHOW_CART_IMG", true)) {
            // The prefix check ignores case, so both "http" and "HTTPS" URLs load remotely; any
            // other value shows the placeholder.
            if (item.set_img.toLowerCase().startsWith("http")) {
                AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(
                        TextParseUtils.getQualityImageUrl(item.set_img, 3),
                        iv_image,
                        com.gartarel.zhidingbao.R.mipmap.ic_promotion_default)
            } else {
                if (iv_image != null) {
                    iv_image!!.setImageResource(com.gartarel.zhidingbao.R.mipmap.ic_promotion_default)
                }
            }
            if (iv_image != null) {
                iv_image!!.visibility = View.VISIBLE
            }
        } else {
            if (iv_image != null) {
                iv_image!!.visibility = View.GONE
            }
        }

        if (tv_good_name != null) {
            tv_good_name!!.text = setSetName(item.set_name, item.keyword)
        }
        // 设置已购数量
        if (tv_good_quantity != null) {
            tv_good_quantity!!.text = CalculateUtils.div6(item.set_quantity, "1", 2)
        }

        // 设置套餐码
        if (tv_good_number != null) {
            tv_good_number!!.text = "套餐码：" + setSetNum(item.set_num, item.keyword)
        }
        if (tv_good_unit != null) {
            tv_good_unit!!.text = item.uom
        }

        // 计算设置单价并显示
        var setPrice: String
        // An empty price becomes "0.00" before div2, so the formatter always gets a number string.
        if (TextUtils.isEmpty(item.set_price)) {
            setPrice = "0.00"
        } else {
            setPrice = item.set_price
        }
        setPrice = CalculateUtils.div2(setPrice, "1", 2)
        val priceHtmlStr = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("¥$setPrice", "#E73433", 1f, 1, "#E73433", 1.2f)
        if (tv_price != null) {
            tv_price!!.text = priceHtmlStr
        }

        //获取当前套餐数量
        var setCount: Double = 0.0
        // Unparsable text leaves the count at 0.0, so "abc" disables the subtract button while "2"
        // enables it.
        try {
            setCount = item.set_quantity.toDouble()
        } catch (e: Exception) {
        }
        //套餐加减功能,当已购数量为0时禁止点击减少按钮
        if (bt_sub != null) {
            bt_sub!!.isEnabled = setCount > 0
        }
        if (tv_aq != null) {
            tv_aq!!.setVisibility(View.GONE)
        }
    }

    /**
     * 处理子控制点击事件
     *
     * @param view
     */
    @OnClick(R.id.cb_checked, R.id.iv_image, R.id.tv_good_name, R.id.ll_content, R.id.bt_add, R.id.bt_sub)
    fun onClickViews(view: View) {
        // All six bound views share this callback, so the listener tells them apart by view id;
        // with no listener the tap is ignored.
        onChildItemClickListener?.invoke(view)
    }

    /**
     * *解析关键字是否被高亮
     *
     * @param name
     * @param keyword
     * @return
     */
    private fun setSetName(name: String?, keyword: String?): SpannableString {
        lateinit var result: SpannableString
        // A null or empty keyword returns the plain name, with null turned into an empty string.
        if (keyword == null || keyword.isEmpty()) {
            result = SpannableString(name ?: "")
        } else {
            // Only the first case-sensitive match is colored: name "ABCAB" with keyword "AB"
            // colors indices 0 to 2.
            if (name != null && name.indexOf(keyword) > -1) {
                result = SpannableString(name)
                val startIndex = name.indexOf(keyword)
                val setNameTxtColor = Color.parseColor("#ff3c2a")
                result.setSpan(ForegroundColorSpan(setNameTxtColor), startIndex, startIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                result = SpannableString(name ?: "")
            }
        }
        return result
    }

    private fun setSetNum(name: String?, keyword: String?): SpannableString {
        lateinit var result: SpannableString
        if (keyword == null || keyword.isEmpty()) {
            result = SpannableString(name ?: "")
        } else {
            // The code is highlighted only when the keyword has exactly five characters and ends
            // the code; any other keyword returns plain text.
            if (name != null && name.endsWith(keyword) && (keyword.length) == 5) {
                result = SpannableString(name)
                var startIndex = name.indexOf(keyword)
                val setNameTxtColor = Color.parseColor("#ff3c2a")
                // The span covers the last five characters: code "1234567" with keyword "34567"
                // colors indices 2 to 7.
                result.setSpan(ForegroundColorSpan(setNameTxtColor), name.length - 5, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                result = SpannableString(name ?: "")
            }
        }
        return result
    }
}
