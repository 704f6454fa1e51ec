/*
 * Binds one search-result goods item to a cart-style row: the checkbox, an optional image, the
 * name and bar code with keyword highlighting, the quantity, price and unit icon, promotion and
 * spec markers, and a production date range. ButterKnife binds the views in init, before the
 * adapter calls setData for each item. Taps on the listed child views all go to one callback set
 * by the owner, which decides what each view id means. Because holders are reused, setData sets
 * both branches of most visibility toggles so a recycled row does not keep an earlier item's
 * state.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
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
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.PreferenceHelper

class NormalItemViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    @BindView(R.id.iv_image)
    var iv_image: ImageView? = null

    @JvmField
    @BindView(R.id.tv_good_name)
    var tv_good_name: TextView? = null

    @JvmField
    @BindView(R.id.tv_good_quantity)
    var tv_good_quantity: TextView? = null

    @JvmField
    @BindView(R.id.tv_good_number)
    var tv_good_number: TextView? = null

    @JvmField
    @BindView(R.id.bt_add)
    var bt_add: Button? = null

    @JvmField
    @BindView(R.id.bt_sub)
    var bt_sub: Button? = null

    @JvmField
    @BindView(R.id.ll_content)
    var ll_content: LinearLayout? = null

    @JvmField
    @BindView(R.id.cb_checked)
    var cb_checked: CheckBox? = null

    @JvmField
    @BindView(R.id.tv_price)
    var tv_price: TextView? = null

    @JvmField
    @BindView(com.gartarel.zhidingbao.R.id.iv_uom_icon)
    var iv_uom_icon: ImageView? = null

    @JvmField
    @BindView(R.id.tv_good_unit)
    var tv_good_unit: TextView? = null

    @JvmField
    @BindView(com.gartarel.zhidingbao.R.id.layout_good_unit)
    var layout_good_unit: LinearLayout? = null

    @JvmField
    @BindView(com.gartarel.zhidingbao.R.id.layout_checked)
    var layout_checked: LinearLayout? = null

    @JvmField
    @BindView(com.gartarel.zhidingbao.R.id.tv_aq)
    var tv_aq: TextView? = null

    @JvmField
    @BindView(R.id.tv_prod_date)
    var tv_prod_date: TextView? = null

    @JvmField
    @BindView(com.gartarel.zhidingbao.R.id.tv_choose_sprec)
    var tv_choose_sprec: LinearLayout? = null

    @JvmField
    @BindView(com.gartarel.zhidingbao.R.id.tv_choose_prom)
    var tv_choose_prom: TextView? = null


    @JvmField
    @BindView(com.gartarel.zhidingbao.R.id.tv_choose_sprec_1)
    var tv_choose_sprec_1: TextView? = null

    private val mContext: Context
    /**
     * Receives whichever bound child view was tapped; while it is null, taps on those views do
     * nothing.
     */
    var onChildItemClickListener:((View)->Unit)? = null

    init {
        // Binding has to come first, or every view field stays null and the safe calls in setData
        // silently skip their work.
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        initViews()
    }

    private fun initViews() {

    }

    fun setData(data: Any?) {
        // A null item returns early, so the row keeps showing whatever item was bound to it last.
        data ?: return
        // The unchecked cast throws ClassCastException if the adapter passes any other type.
        val item: SearchGoodResponse.SearchGoodItem = data as SearchGoodResponse.SearchGoodItem
        cb_checked?.isChecked = item.item_select == 1

        // The image is shown only when the stored flag is true, and a missing key counts as true;
        // otherwise the image is removed from the layout with GONE.
        if(PreferenceHelper.getInstance()!=null &&  PreferenceHelper.getInstance().getBooleanShareData("KEY_USER_SET_IS_SHOW_CART_IMG", true )){

            if( item.item_img.isNullOrEmpty() ){
                iv_image?.setImageResource(com.gartarel.zhidingbao.R.mipmap.ic_good_default)
            }else{

                // Only values starting with "http" in any letter case are loaded, with quality
                // argument 3; any other value falls back to the default drawable.
                if (item.item_img.toLowerCase().startsWith("http")) {
                    AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(
                            TextParseUtils.getQualityImageUrl(item.item_img, 3),
                            iv_image, com.gartarel.zhidingbao.R.mipmap.ic_good_default)
                } else {
                    iv_image?.setImageResource(com.gartarel.zhidingbao.R.mipmap.ic_good_default)
                }
            }

            iv_image?.visibility = View.VISIBLE
        }else{
            iv_image?.visibility = View.GONE
        }
        tv_good_name?.text = setItemName(item.item_name, item.keyword)
        tv_good_quantity?.text = CalculateUtils.div6(item.quantity, "1", 2)
        tv_good_number?.text = setPieceBarCode(item.piece_bar_code, item.keyword)

        tv_aq?.text = item.aq_info
        tv_good_unit?.text = item.uom
        // The unit icon appears only when the piece and case units differ.
        if(item.piece_uom == item.case_uom ){
            iv_uom_icon?.visibility = View.GONE
        }else{
            iv_uom_icon?.visibility = View.VISIBLE
        }
        // An empty unit price becomes "0.00" so the division always gets a numeric string.
        val unitPrice = if(TextUtils.isEmpty(item.unit_price) ) "0.00" else item.unit_price
        val price = CalculateUtils.div2( unitPrice , "1", 2)


        val spanableSpannableString = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString("¥" + price,
                "#E73433",
                1f,
                1,
                "#E73433",
                1.2f)

        tv_price?.text = spanableSpannableString

        // A quantity that does not parse counts as zero. For example, "abc" gives 0.0 and disables
        // subtract, while "2.5" leaves it enabled.
        val quPromCount:Double = try{item.quantity.toDouble()}catch (e:Exception ){ 0.0}

        bt_sub?.isEnabled = (quPromCount > 0 )

        // Both markers are hidden first, so a recycled row only shows them when the current item
        // qualifies.
        tv_choose_prom?.visibility = View.GONE
        tv_choose_sprec?.visibility = View.GONE

        //促销产品
        if( item.promotion_count > 0 ) {
            tv_choose_prom?.visibility = View.VISIBLE
        }

        if(!TextUtils.isEmpty(item.product_num) ) {
            tv_choose_sprec?.visibility = View.VISIBLE
            tv_choose_sprec_1?.text = item.item_name
        }

        if( item.exp_info_map==null){
            tv_prod_date?.visibility = View.GONE
        }else{
            tv_prod_date?.visibility = View.VISIBLE
            // Only the first two range entries are used. A null range list yields the label
            // followed by a bare "~".
            tv_prod_date?.text = "生产日期："+ (item.exp_info_map.prod_date_range?.get(0) ?: "")+"~"+( item.exp_info_map.prod_date_range?.get(1) ?: "")
        }
    }

    /**
     * One handler serves all nine ids and passes the tapped view on unchanged.
     */
    @OnClick(R.id.bt_sub, R.id.bt_add, R.id.tv_good_unit, R.id.tv_choose_sprec, R.id.tv_choose_prom, R.id.tv_choose_sprec_1, R.id.tv_aq, R.id.iv_image ,R.id.tv_good_quantity)
    fun onClickViews(v: View) {
        onChildItemClickListener?.invoke(v)
    }

    /**
     * Only the first, case-sensitive match is coloured. For example, name "Green Tea" with keyword
     * "Tea" gives start 6 and a span over 6..9.
     */
    private fun setItemName(itemName:String? , keyword:String?):SpannableString{
        return if (TextUtils.isEmpty(keyword)) {
            SpannableString(itemName ?: "")
        }else{
            if (itemName != null &&  itemName.indexOf(keyword!!) >-1) {
                val start = itemName.indexOf(keyword!!)
                val newQuery = SpannableString(itemName)
                val forColorSpan = ForegroundColorSpan(Color.parseColor("#ff3c2a"))
                newQuery.setSpan(forColorSpan, start, start + keyword.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
                newQuery
            }else{
                SpannableString(itemName ?: "")
            }
        }
    }

    /**
     * A bar code always carries the "条码：" prefix, and a null code leaves just the prefix.
     */
    private fun setPieceBarCode(pieceBarCode:String? , keyword:String?):SpannableString{
        return if (TextUtils.isEmpty(keyword)) {
            SpannableString("条码：${pieceBarCode ?: ""}")
        }else{
            val nameStr = "条码：" + (pieceBarCode ?: "")
            // highlight the trailing five digits when the keyword matches the end of the bar code
            if( nameStr.endsWith(keyword!!) && keyword.length==5){
                val newQuery = SpannableString(nameStr)
                val forColorSpan = ForegroundColorSpan(Color.parseColor("#ff3c2a"))
                // For example, code "6901234512345" with keyword "12345" colours the last five
                // characters. A four-character keyword is never highlighted, even when it matches
                // the end.
                newQuery.setSpan(forColorSpan, nameStr.length - 5, nameStr.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
                newQuery
            }else{
                SpannableString("条码：${pieceBarCode?:""}")
            }
        }
    }
}
