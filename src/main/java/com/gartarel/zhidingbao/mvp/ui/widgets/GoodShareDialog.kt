/*
 * Fills a share card with a product's title, a price or activity line, a product picture and a
 * mini-program code image. On a share tap, it renders the card area to a bitmap and hands it to a
 * listener. The three setShareData variants write the same four views and differ only in how the
 * title, price text and picture are sourced. Each variant decodes the code image from
 * entry.WXACode in the same way. The listener is optional: without it, every button only closes
 * the dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.listener.IOnGoodShareListener
import com.gartarel.zhidingbao.mvp.model.entity.WXAcodeEnrty
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.norvezo.moduleresource.utils.BitmapUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils
import com.norvezo.moduleresource.view.BaseDialog

/**
 * Description : 分享窗口
 *
 */
class GoodShareDialog : BaseDialog {

    /**
     * Read only in onClick. While it is null, both share buttons dismiss the dialog without
     * building a bitmap.
     */
    private var iOnGoodShareListener: IOnGoodShareListener? = null
    constructor(context: Context?) : super(context)
    constructor(context: Context?, themeResId: Int) : super(context, themeResId)
    protected constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)

    override fun getView(): Int {
        return R.layout.dialog_good_share
    }

    override fun initViews() {

    }

    /**
     * @param entry 小程序码
     * @param title 商品标题
     * @param price 商品价格，
     * @param imageUrl 商品图片地址
     */
    fun setShareData(entry: WXAcodeEnrty, title: String?, price: String?, imageUrl: String?) {
        findViewById<TextView>(R.id.tv_title).text = title
        // The price is passed through CalculateUtils.div2 with divisor "1" and scale 2, then
        // prefixed with ¥. The spannable helper is given the size and offset arguments it uses to
        // style the resulting string.
        findViewById<TextView>(R.id.tv_price).text = TextUtils.genalSpanableString2("¥${CalculateUtils.div2(price, "1", 2)}", 1f, 1, 1.5f, 1.5f)
        // The product picture is loaded from the URL, with ic_good_default as the placeholder.
        AppImageLoader.getInstance().displayImageNoTransformWithPlaceHoder(imageUrl, findViewById<ImageView>(R.id.iv_image), R.mipmap.ic_good_default)
        // Only the text after the first comma is decoded, so "prefix,payload" yields "payload". If
        // there is no comma, indexOf returns -1, and -1 + 1 = 0 keeps the whole string.
        findViewById<ImageView>(R.id.iv_image_qrcode).setImageBitmap(BitmapUtils.base64ToBitmap(entry.WXACode.substring(entry.WXACode.indexOf(",") + 1)))
    }

    /**
     * This overload is for an activity. The price field holds the date range, and the picture
     * comes from an already loaded bitmap. A null date appears as the text "null" in the template.
     */
    fun setShareData(entry: WXAcodeEnrty, title: String?, start_date: String?, end_date: String?, goodBitmap: Bitmap?) {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_price).text = "活动时间: $start_date - $end_date"
        // Only this setter and the empty-price branch of setShareData1 shrink the field to 9f. No
        // setter here restores the size, so a later call on the same dialog keeps it small.
        findViewById<TextView>(R.id.tv_price).textSize = 9f
        findViewById<ImageView>(R.id.iv_image).setImageBitmap(goodBitmap)
        findViewById<ImageView>(R.id.iv_image_qrcode).setImageBitmap(BitmapUtils.base64ToBitmap(entry.WXACode.substring(entry.WXACode.indexOf(",") + 1)))
    }

    /**
     * @param entry 小程序码
     * @param title 标题
     * @param price 价格
     * @param goodBitmap 图片
     */
    fun setShareData1(entry: WXAcodeEnrty, title: String?, price: String?, goodBitmap: Bitmap?) {
        // isNullOrEmpty treats null and "" alike, and both show the fallback promotional text.
        if (price.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_price).text = "更多优惠尽在利多圈"
            findViewById<TextView>(R.id.tv_price).textSize = 9f
        } else {
            // For example, price "12.5" shows "¥12.5起". The value is shown as given, without the
            // two-decimal formatting of setShareData.
            findViewById<TextView>(R.id.tv_price).text = "¥$price" + "起"
        }

        // A null or empty title gets a fixed title. Any other title is prefixed with the activity
        // label.
        if (title.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_title).text = "利多圈专场活动"
        } else {
            findViewById<TextView>(R.id.tv_title).text = "专场活动:$title"
        }

        findViewById<ImageView>(R.id.iv_image).setImageBitmap(goodBitmap)
        findViewById<ImageView>(R.id.iv_image_qrcode).setImageBitmap(BitmapUtils.base64ToBitmap(entry.WXACode.substring(entry.WXACode.indexOf(",") + 1)))
    }

    /**
     * Both share branches dismiss first. They render ll_content to a bitmap only when a listener
     * is present, so no bitmap is built without a receiver.
     */
    @OnClick(R.id.tv_cancel, R.id.ll_wechat, R.id.ll_wefrined)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> dismiss()
            R.id.ll_wechat -> {
                dismiss()
                if (iOnGoodShareListener != null) {
                    val bitmap = ViewUtils.viewConversionBitmap(findViewById<LinearLayout>(R.id.ll_content))
                    iOnGoodShareListener!!.onShareToWechat(bitmap)
                }
            }
            R.id.ll_wefrined -> {
                dismiss()
                if (iOnGoodShareListener != null) {
                    val bitmap = ViewUtils.viewConversionBitmap(findViewById<LinearLayout>(R.id.ll_content))
                    iOnGoodShareListener!!.onShareToWeFriend(bitmap)
                }
            }
        }
    }


    fun setiOnGoodShareListener(iOnGoodShareListener: IOnGoodShareListener?) {
        this.iOnGoodShareListener = iOnGoodShareListener
    }
}
