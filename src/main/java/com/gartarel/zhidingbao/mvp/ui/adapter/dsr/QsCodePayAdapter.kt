/*
 * Shows one payment QR account per row: its account name, the QR image loaded from qrcode_url with
 * an error placeholder, and the requested amount prefixed with "¥ " and styled through TextUtils.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.TextUtils

class QsCodePayAdapter :
    BaseQuickAdapter<SaleOrderEntry.QRAccount, BaseViewHolder>(R.layout.item_qscode_pay_adapter) {
    override fun convert(helper: BaseViewHolder?, item: SaleOrderEntry.QRAccount?) {
        // A null holder ends the bind at once, and a null item leaves the row untouched.
        if (helper == null) return
        item?.let {
            helper.setText(R.id.tv_account_name,it.account_name)

            // The image view is fetched from itemView because the loader takes the ImageView
            // itself rather than a view id.
            var icQscodeUrl = helper.itemView?.findViewById<ImageView>(R.id.ic_qscode_url)
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(
                it.qrcode_url,
                icQscodeUrl,
                R.mipmap.ic_load_error
            )

            helper.setText(
                R.id.tv_req_amount, TextUtils.genalSpanableString(
                    "¥ " + it.req_amount, "#E73433", 1.0f,
                    1, "#E73433", 1.5f
                )
            )
        }
    }
}
