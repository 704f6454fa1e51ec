/*
 * Each bound row gets a new picture grid adapter seeded with a copy of the item's medias, so later
 * edits reach the item only when written back. Deleting writes getReallyMedias back to
 * item.medias. Picking goes out through the block with this row's position, and onChoosePic
 * appends the file as a LocalMedia and rebinds the row, which rebuilds the grid from the new list.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.gartarel.zhidingbao.mvp.model.entity.StoreMaterialItem
import java.io.File

/**
 * 新增客户的门店物料: one row per material with its pictures. Tapping a row's add tile asks the
 * screen to pick pictures (item, row, its picType as request code, how many more fit); onChoosePic adds each picked file.
 */
class CustomerAddChooseMaterialAdapter : BaseQuickAdapter<StoreMaterialItem, BaseViewHolder>(R.layout.item_customer_add_material) {

    var iCustomerAddChooseMaterialAdapterBlock: ((StoreMaterialItem?, Int, Int, Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: StoreMaterialItem) {
        // Captured at bind time and passed to the block as the row position.
        val position = helper.adapterPosition
        helper.setText(R.id.tv_material_name, item.materialName)
        val picAdapter = CustomerAddChoosePicAdapter()
        picAdapter.setNewData(item.medias?.toMutableList() ?: mutableListOf())
        // A maxPic of zero or below falls back to 8 pictures.
        picAdapter.initDefaultPic(if (item.maxPic > 0) item.maxPic else 8, item.picType)
        picAdapter.setOnItemChildClickListener { _, view, pos ->
            val media = picAdapter.getItem(pos) ?: return@setOnItemChildClickListener
            if (view.id == R.id.ll_del) {
                picAdapter.removeMedia(pos)
                item.medias = picAdapter.getReallyMedias()
            } else if (media.isAdd) {
                iCustomerAddChooseMaterialAdapterBlock?.invoke(item, position, item.picType, picAdapter.getMaxSelectedNum())
            }
        }
        helper.getView<RecyclerView>(R.id.rl_pics).apply {
            layoutManager = GridLayoutManager(mContext, 4)
            adapter = picAdapter
        }
    }

    fun onChoosePic(file: File, requestCode: Int, position: Int) {
        // When getItem gives null for this position, nothing changes.
        val item = getItem(position) ?: return
        // A null medias list starts empty, and + builds a new list, e.g. two pictures plus the
        // picked file gives a three-entry list.
        item.medias = (item.medias ?: mutableListOf()) + LocalMedia().also { it.localPath = file.absolutePath }
        // Rebinding reruns convert, which creates a fresh grid from the updated medias.
        notifyItemChanged(position)
    }
}
