/*
 * Shows a grid of chosen local pictures plus placeholder entries marked isAdd, which show the add
 * icon and no delete button. Clicks on the delete area and on the content area go to the adapter's
 * child-click listener. convert reads isEditable, and setEditable redraws all rows, so turning it
 * off hides every delete button. The two counting methods skip the placeholders.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Description : 选取图片
 */
class ChoosePicAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_choose_pic) {

    /**
     * 是否可以修改
     */
    private var isEditable = true
    override fun convert(helper: BaseViewHolder, item: LocalMedia) {
        helper.addOnClickListener(R.id.ll_del)
        helper.addOnClickListener(R.id.rl_content)
        if (item.isAdd) {
            helper.setGone(R.id.ll_del, false)

            helper.setImageResource(R.id.iv_image, R.mipmap.ic_info_imageadd)
        } else {
            helper.setGone(R.id.ll_del, true)
            AppImageLoader.getInstance().displayLocalSDCardImage(item.localPath, helper.getView(R.id.iv_image))
            // This runs after the delete button was shown above and overrides it when editing is
            // off.
            if (!isEditable) {
                helper.setGone(R.id.ll_del, false)
            }
        }
    }

    /**
     * 获取选取图片
     * @return List<LocalMedia>
     */
    fun getReallyMedias(): List<LocalMedia> {
        val medias = arrayListOf<LocalMedia>()
        for (t in 0 until data.size) {
            if (!data[t].isAdd) {
                medias.add(data[t])
            }
        }
        return medias
    }

    /**
     * 获取选取图片的数量
     * @return Int
     */
    fun getReallyMediaSize():Int{
        // For data of two pictures and one placeholder this counts 2, the same as
        // getReallyMedias().size.
        var size = 0
        for (t in 0 until data.size) {
            if (!data[t].isAdd) {
                size++
            }
        }
        return size
    }

    /**
     * 设置是否可以更改
     * @param editable Boolean
     */
    fun setEditable(editable:Boolean){
        isEditable = editable
        notifyDataSetChanged()
    }
}
