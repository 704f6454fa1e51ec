/*
 * Shows a grid of picture tiles. An item with isAdd true is the "add picture" tile, and every
 * other item is a real picture, loaded from localPath when that is set and from remotePath
 * otherwise. The mutating methods keep at most one add tile, at the end of the list.
 * initDefaultPic creates it, addMedia inserts pictures before it and removes it once maxPicNum
 * real pictures are held, and removeMedia brings it back. Each tile is a square whose side is
 * fixed once, at construction, from the screen width. isEditable only hides delete buttons, and
 * picType is only stored and returned.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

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

/**
 * 客户新增的图片适配器
 * 追加功能:
 *   A.需要能够自定义最多选择几张
 *   B.需要能识别net地址和本地地址
 *   C.可以设置为是否可编辑状态
 */
class CustomerAddChoosePicAdapter: BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_company_license_choose_pic) {
    internal var picType: Int = 0
    private var isEditable: Boolean = true // 默认是可以编辑状态
    private var maxPicNum: Int = 8
    private var width: Int

    /**
     * The side is integer-divided. For example, a 1080 px screen and getDp(125) of 375 give (1080
     * - 375) / 4 = 176.
     */
    init { val screenWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance()); width = (screenWidth - getDp(125)) / 4 }

    override fun convert(helper: BaseViewHolder, item: LocalMedia) {
        helper.addOnClickListener(R.id.ll_del)
        helper.addOnClickListener(R.id.rl_content)
        val iv_image = helper.getView<ImageView>(com.gartarel.liduoquan.R.id.iv_image)
        if (item.isAdd){
            iv_image.scaleType = ImageView.ScaleType.FIT_XY
            helper.setGone(R.id.ll_del, false)
            helper.setImageResource(com.gartarel.liduoquan.R.id.iv_image, R.mipmap.ic_choose_pic)
        } else {
            iv_image.scaleType = ImageView.ScaleType.CENTER_CROP
            helper.setGone(R.id.ll_del, true)
            if (item.localPath.isNullOrEmpty()) {
                AppImageLoader.getInstance().displayImage(item.remotePath, helper.getView(com.gartarel.liduoquan.R.id.iv_image))
            } else {
                AppImageLoader.getInstance().displayLocalSDCardImage(item.localPath,
                        helper.getView(com.gartarel.liduoquan.R.id.iv_image)
                )
            }

            // In read-only state real pictures lose their delete button too; the add tile never
            // has one.
            if (!isEditable) helper.setGone(R.id.ll_del, false) // 如果是不可编辑状态,时候不显示删除按钮
        }

        // 动态设置宽高
        val rl_content = helper.getView<RelativeLayout>(R.id.rl_content)
        val params = rl_content.layoutParams as RelativeLayout.LayoutParams
        params.width = width
        params.height = width
        rl_content.layoutParams = params
    }

    // 获取真实图片的数据
    fun getReallyMedias(): MutableList<LocalMedia> {
        val medias: MutableList<LocalMedia> = mutableListOf()
        // Counts only real pictures, leaving out the add tile.
        if (getData() != null && getData().isNotEmpty()){
            for (media in getData()) {
                if (!media.isAdd) {
                    medias.add(media)
                }
            }
        }
        return medias
    }

    // 获取真实图片的张数
    fun getReallyMediaSize(): Int {
        var size = 0
        for (media in getData()) {
            if (!media.isAdd) size++
        }
        return size
    }

    // 设置是否可编辑
    fun setEditable(isEditable: Boolean) {
        this.isEditable = isEditable
        notifyDataSetChanged()
    }

    // 设置最多选择几张
    fun setMaxPicNum(maxPicNum: Int) {
        // Only affects later calls; it does not add or remove the add tile by itself.
        this.maxPicNum = maxPicNum
    }

    // 设置当前类型
    fun setPicType(picType: Int) {
        this.picType = picType
    }

    // 获取当前类型
    fun getPicType(): Int { return this.picType }

    // 获取最大可以装载的张数
    val maxSelectedNum @JvmName("maxSelectedNum") get() = getMaxSelectedNum()
    fun getMaxSelectedNum(): Int {
        // Example: maxPicNum 8 with 3 real pictures gives 5. The result goes negative if maxPicNum
        // is later set below the current picture count.
        return maxPicNum - getReallyMediaSize()
    }

    // 初始化默认值
    fun initDefaultPic(maxPicNum: Int, picType: Int) {
        this.maxPicNum = maxPicNum
        this.picType = picType
        // A non-empty list gets an add tile appended only if it has none and there is still room
        // for pictures. A list that already holds one is left as it is.
        if (mData != null && mData.isNotEmpty()){
            val hasAdd = mData.any { it.isAdd }
            if (!hasAdd) {
                if (maxPicNum > getReallyMediaSize()){
                    val addMedia = LocalMedia()
                    addMedia.isAdd = true
                    addData(addMedia)
                }
            }
        } else {
            // A null or empty list is replaced by a list holding only the add tile.
            val datas = java.util.ArrayList<LocalMedia>()
            val addMedia = LocalMedia()
            addMedia.isAdd = true
            datas.add(addMedia)
            setNewData(datas)
            notifyDataSetChanged()
        }
    }

    // 添加一张图片
    fun addMedia(media: LocalMedia) {
        // Once maxPicNum real pictures are held, the media is dropped silently.
        if (getReallyMediaSize() < maxPicNum){
            // This relies on the last item being the add tile, which holds while the count is
            // below the limit. Example: maxPicNum 2 and [A, add] become [A, B, add]. That reaches
            // 2 pictures, so the add tile is removed, leaving [A, B].
            addData(mData.size - 1, media) // 添加到最后一项的前面
            // 判断是否移除最后一张addMedia的图片
            if (getReallyMediaSize() == maxPicNum){
                remove(mData.size - 1)
            }
        }
    }

    // 添加多张图片
    fun addMedias(medias: List<LocalMedia>) {
        for (media in medias) {
            // Each item goes through addMedia, so pictures past the limit are ignored.
            addMedia(media)
        }
    }

    // 从集合中移除一个元素
    fun removeMedia(position: Int) {
        if (mData != null && mData.size > 0){
            remove(position)
            // Removing from a full list, which has no add tile, appends a new add tile at the end.
            val hasAddMedia = mData.any { it.isAdd }
            if (!hasAddMedia) {
                val addMedia = LocalMedia()
                addMedia.isAdd = true
                addData(addMedia)
            }
        }
    }
}
