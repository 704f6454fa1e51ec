/*
 * Binds one shipment of an order detail to a row: a title with the waybill number, the count of
 * goods lines, up to four goods thumbnails, status labels and an after-sale button. The hosting
 * screen sets showAfterSale before binding. Clicks on the after-sale, add-to-cart and goods-list
 * views reach its item-child click listener.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class OrderDetailGoodShipAdapter : BaseQuickAdapter<OrderDetailEntry.OrderShipItem, BaseViewHolder>(R.layout.item_order_detail_good_ship) {

    /**
     * Read on every bind, so a change shows only on rows bound afterwards unless the list is
     * refreshed.
     */
    var showAfterSale = false

    override fun convert(helper: BaseViewHolder, item: OrderDetailEntry.OrderShipItem) {
        helper?.setText(R.id.tv_title, item?.item_title + "明细：" + "运单号" + item?.order_num)
        // Shows how many lines item_list has, not the sum of their quantities; a null item_list
        // throws here because of the !!.
        helper?.setText(R.id.tv_num, item?.item_list!!.size.toString())


        // Row views are reused, so every bind first hides all four thumbnails; a shipment with two
        // goods would otherwise keep the third and fourth images of an earlier row.
        helper.setVisible(R.id.iv_image1, false)
        helper.setVisible(R.id.iv_image2, false)
        helper.setVisible(R.id.iv_image3, false)
        helper.setVisible(R.id.iv_image4, false)

        // Show at most the first four goods images
        if (item.item_list.size > 0) {
            helper.setVisible(R.id.iv_image1, true)
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(item.item_list[0].item_img, 2), helper.getView<ImageView>(R.id.iv_image1), R.mipmap.ic_good_default)
        }
        if (item.item_list.size > 1) {
            helper.setVisible(R.id.iv_image2, true)

            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(item.item_list[1].item_img, 2), helper.getView<ImageView>(R.id.iv_image2), R.mipmap.ic_good_default)
        }
        if (item.item_list.size > 2) {
            helper.setVisible(R.id.iv_image3, true)

            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(item.item_list[2].item_img, 2), helper.getView<ImageView>(R.id.iv_image3), R.mipmap.ic_good_default)
        }
        if (item.item_list.size > 3) {
            helper.setVisible(R.id.iv_image4, true)

            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(item.item_list[3].item_img, 2), helper.getView<ImageView>(R.id.iv_image4), R.mipmap.ic_good_default)
        }


        // In this adapter library setGone(id, true) makes the view visible and false makes it
        // gone, so the button shows exactly when showAfterSale is true.
        if (showAfterSale) {
            helper?.setGone(R.id.tv_apply_after_sale, true)
        } else {
            helper?.setGone(R.id.tv_apply_after_sale, false)
        }

        helper?.setText(R.id.tv_order_statu, item?.status_name)

        // Case-sensitive and null-tolerant: only a status_as of exactly "HOLD" shows the credit
        // label with status_as_name; any other value, including null, hides it.
        if (item?.status_as.equals("HOLD")) {
            helper?.setText(R.id.tv_order_statu_credit, item?.status_as_name)
            helper?.setGone(R.id.tv_order_statu_credit, true)
        } else {
            helper.setGone(R.id.tv_order_statu_credit, false)
        }

        helper?.setText(R.id.tv_order_statu_pay, item?.status_pay_name)

        // Registering these ids routes taps on the views to the adapter's item-child click
        // listener.
        helper?.addOnClickListener(R.id.tv_apply_after_sale)
        helper?.addOnClickListener(R.id.tv_add_cart)
        helper?.addOnClickListener(R.id.ll_good_list)
    }

    private fun getGoodCount(item: OrderDetailEntry.OrderShipItem): String {
        var count = "0"
        if (item.item_list == null || item.item_list.size == 0)
            return count
        for (i in item.item_list.indices) {
            count = CalculateUtils.add(count, item.item_list[i].quantity, 2)
        }
        count = CalculateUtils.filterZero(count)
        return count
    }
}
