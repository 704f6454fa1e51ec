/*
 * Shows a home-page announcement dialog with a title and HTML content rendered by RichText; tapped
 * images are passed to RouterUtils.routeToSingleImage. Every constructor inflates and binds the
 * layout, after which setData fills it in. The dialog is closed by the close icon, and every path
 * that reaches dismiss() then notifies onCloseListener.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.callback.OnImageClickListener

class HomeAnnouncementDialog : Dialog {
    private var mContext: Context? = null

    var onCloseListener: (() -> Unit)? = null

    constructor(context: Context) : super(context, R.style.STYLE_DefaultDialog) {
        this.mContext = context
        initView()
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        this.mContext = context
        initView()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.mContext = context
        initView()
    }

    private fun initView() {
        val view =
                LayoutInflater.from(mContext).inflate(R.layout.dialog_home_announcement, LinearLayout(mContext), false)
        setContentView(view)
        ButterKnife.bind(this, view)
        // Outside taps are ignored, so the user has to use the close icon or the back key.
        setCanceledOnTouchOutside(false)
    }

    fun setData(noticeItem: HomePageEntryV1.HomeNoticeItem) {
        val bodyHTML = noticeItem.content

        // If tv_title is not found, the elvis branch throws NullPointerException instead of
        // skipping the title.
        findViewById<TextView>(R.id.tv_title)?.run {
            this.text = noticeItem.title
        } ?: throw NullPointerException()

        RichText.from(bodyHTML)
                .scaleType(ImageHolder.ScaleType.center_inside)
                .imageClick(object : OnImageClickListener {
                    override fun imageClicked(urls: MutableList<String>?, position: Int) {
                        // The clicked image's URL is picked by position and null or empty URLs are
                        // ignored. The cast requires the dialog to have been built with an
                        // Activity context.
                        val imgUrl = urls?.get(position)
                        if (!imgUrl.isNullOrEmpty()) {
                            RouterUtils.routeToSingleImage(mContext as Activity, imgUrl)
                        }
                    }
                })
                .into(findViewById(R.id.tv_content))
    }

    override fun dismiss() {
        // The listener runs after the dialog is gone. Because it hooks dismiss() itself, it also
        // fires when the dialog is cancelled.
        super.dismiss()
        onCloseListener?.invoke()
    }

    @OnClick(R.id.iv_close)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

}
