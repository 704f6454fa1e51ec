/*
 * Binds promotion list rows: a banner image with a default placeholder, the remark as the title,
 * and the start and end dates joined by "  至  ".
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.PromotionListEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PromotionListAdapter : BaseQuickAdapter<PromotionListEntry, BaseViewHolder>(R.layout.item_promotion_list) {
    /**
     * Any exception from the lookup, such as an index outside the data, is swallowed, and the
     * method returns null.
     */
    private fun getEntrySafely(position: Int): PromotionListEntry? {
        var entry: PromotionListEntry? = null
        try {
            entry = data[position]
        } catch (e: Exception) {
        }
        return entry
    }

    override fun convert(helper: BaseViewHolder, item: PromotionListEntry) {
        var entry = item
        AppImageLoader.getInstance().displayImage(entry.promotion_img, helper.getView<ImageView>(com.gartarel.liduoquan.R.id.iv_image), R.mipmap.ic_promotion_default)
        helper.setText(com.gartarel.liduoquan.R.id.tv_title, entry.promotion_remark)
        // Both dates are inserted as given, so a null date shows as the text null.
        helper.setText(com.gartarel.liduoquan.R.id.tv_time, "${entry.promotion_start_date}  至  ${entry.promotion_end_date}")
    }
}
