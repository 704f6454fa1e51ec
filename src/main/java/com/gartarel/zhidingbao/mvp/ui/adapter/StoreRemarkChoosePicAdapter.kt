/*
 * Shows a grid of square picture tiles for a remark. Items flagged isAdd act as the "add picture"
 * tile, and all other items show a local or remote image with a delete button. The tile size comes
 * once from the screen width in the init block. Clicks on ll_del and rl_content reach the caller
 * through child click listeners. getReallyMedias and getReallyMediaSize leave out the add tile,
 * and setEditable rebinds all rows so delete buttons follow the flag.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils

class StoreRemarkChoosePicAdapter : BaseQuickAdapter<LocalMedia,BaseViewHolder>(R.layout.item_store_remark_choose_pic){

    private var width = 0
    /**
     * When false, delete buttons are hidden on all image tiles.
     */
    private var isEditable = true

    init{

        val screenWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance())
        // Four square tiles share the screen width minus getDp(60); e.g. if that is 180 px on a
        // 1080 px screen, each tile is 225 px.
        width =(screenWidth - getDp(60))/4

    }

    override fun convert(helper: BaseViewHolder, item: LocalMedia) {

        helper.addOnClickListener(R.id.ll_del)
        helper.addOnClickListener(R.id.rl_content)

        val iv_image : ImageView = helper.getView(R.id.iv_image)

        // The add tile fills with the placeholder icon and never shows a delete button.
        if(item.isAdd){

            iv_image.scaleType = ImageView.ScaleType.FIT_XY
            helper.setGone(R.id.ll_del, false)
            helper.setImageResource(R.id.iv_image,R.mipmap.ic_choose_pic)

        }else{

            iv_image.scaleType = ImageView.ScaleType.CENTER_CROP
            helper.setGone(R.id.ll_del, true)

            // A non-empty local path is preferred, and the remote path is loaded only when the
            // local path is empty.
            if(TextUtils.isEmpty(item.localPath)){
                AppImageLoader.getInstance().displayImage(item.remotePath,helper.getView(R.id.iv_image))
            }else{
                AppImageLoader.getInstance().displayLocalSDCardImage(item.localPath,helper.getView(R.id.iv_image))
            }


            if(!isEditable){

                helper.setGone(R.id.ll_del, false)
            }

        }

        val rl_content : RelativeLayout = helper.getView(R.id.rl_content)
        // The cast assumes rl_content sits in a RelativeLayout; another parent type throws
        // ClassCastException.
        val params = rl_content.layoutParams as RelativeLayout.LayoutParams
        params.width = width
        params.height = width
        rl_content.layoutParams = params


    }


    /**
     * 获取非+号的自层List
     */
    val reallyMedias @JvmName("reallyMedias") get() = getReallyMedias()
    fun getReallyMedias(): List<LocalMedia> {

        // Non-add items are copied into a new list in adapter order, and an empty adapter yields
        // an empty list.
        val medias = ArrayList<LocalMedia>()

        if (data != null && data!!.size > 0) {

            val size = data!!.size
            for (i in 0 until size) {

                if (!data!![i].isAdd) {

                    medias.add(data!![i])
                }

            }
        }
        return medias
    }

    /**
     * Counts the same items that getReallyMedias returns, without building a list.
     */
    fun getReallyMediaSize(): Int {

        var size = 0
        val dataSize = data!!.size
        for (i in 0 until dataSize) {

            if (!data!![i].isAdd) {
                size++
            }
        }
        return size
    }

    /**
     * notifyDataSetChanged rebinds every row, so existing tiles pick up the new delete button
     * visibility.
     */
    fun setEditable(editable: Boolean) {

        isEditable = editable
        notifyDataSetChanged()
    }

}
