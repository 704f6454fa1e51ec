/*
 * Binds one limited-time gift row and a nested, foldable list of substitute gifts shown by a
 * PromotionGiftSubAdapter. Folding state lives on the item itself in isExpand. A click on
 * ll_collse flips it and calls notifyItemChanged, so convert runs again and sets visibility and
 * the arrow angle from the new value. Clicks on substitute rows go to the optional
 * IOnPromotionGoodAddListener. That listener is read when the click happens, so it may be set
 * after rows are bound.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.listener.IOnPromotionGoodAddListener
import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

/**
 * @Description:促销礼品适配器(限时赠品)
 */
class PromotionGiftAdapter : BaseQuickAdapter<PromotionEntry.PromotionEntryItem, BaseViewHolder>(R.layout.item_promotion_gift) {

    /**
     * Stays null unless a parent adapter or screen sets it; clicks are then silently ignored.
     */
    private var iOnPromotionGoodAddListener: IOnPromotionGoodAddListener? = null

    override fun convert(helper: BaseViewHolder, item: PromotionEntry.PromotionEntryItem) {

        AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(
                item.item_img,
                helper.getView(R.id.iv_image),
                R.mipmap.ic_good_default)
        helper.setText(R.id.tv_gift_num, "赠送数量：" + CalculateUtils.filterZero(item.quantity) + item.uom)
        helper.setText(R.id.tv_text2, item.item_name)
        helper.setText(R.id.tv_text3, "规格：" + CalculateUtils.div(item.piece_conversion_rate, "1", 0) + "*" + CalculateUtils.div(item.case_conversion_rate, "1", 0))
        helper.setText(R.id.tv_price_nomal1, TextUtils.genalSpanableString2("¥0.00", 1f, 1, 1.5f, 1.5f))
        helper.setText(R.id.tv_qr_code, "条码：" + item.piece_bar_code)
        val recyclerSub = helper.getView<RecyclerView>(R.id.rl_recycler_sub)
        val layoutManager = LinearLayoutManager(mContext)
        recyclerSub.layoutManager = layoutManager
        // A new child adapter is created on every bind, so a rebind after a fold toggle replaces
        // the previous one.
        val adapter = PromotionGiftSubAdapter()
        recyclerSub.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            val entryItem = adapter.getItem(position) as PromotionEntry.PromotionEntryItem
            if (iOnPromotionGoodAddListener != null) {
                iOnPromotionGoodAddListener!!.onClickItem(entryItem)
            }
        }

        adapter.setNewData(item.substitute_item_list)

        //默认为折叠状态
        helper.setGone(R.id.rl_recycler_sub, false)

        val imageArrow = helper.getView<ImageView>(R.id.iv_arrow)
        // The rotation is set in both branches so a recycled holder does not keep the arrow angle
        // of another row. At 180 degrees the arrow points the other way while the list is open.
        if (item.isExpand) {
            helper.setGone(R.id.rl_recycler_sub, true)
            imageArrow.rotation = 180f
        } else {
            helper.setGone(R.id.rl_recycler_sub, false)
            imageArrow.rotation = 0f
        }

        // With no substitutes the fold toggle is hidden. The divider then shows on every row but
        // the last. For example, with 3 rows, positions 0 and 1 show it and position 2 hides it.
        if (item.substitute_item_list == null || item.substitute_item_list.size == 0) {
            //不显示
            helper.setGone(R.id.ll_collse, false)

            helper.setGone(R.id.v_divider1, false)
            val position = helper.layoutPosition

            if (position == mData.size - 1) {   //如果是最后一个
                helper.setGone(R.id.v_divider1, false)
            } else {
                helper.setGone(R.id.v_divider1, true)
            }
        } else {
            //显示
            helper.setGone(R.id.v_divider1, true)
            // With substitutes present, the divider and the fold toggle both show, whatever the
            // position.
            helper.setGone(R.id.ll_collse, true)
        }


        val llCollect = helper.getView<LinearLayout>(R.id.ll_collse)
        llCollect.setOnClickListener {
            // Because the flag is stored on the data item, the open or closed state survives
            // scrolling and view recycling.
            item.isExpand = !item.isExpand
            notifyItemChanged(helper.layoutPosition)
        }
    }

    fun setiOnPromotionGoodAddListener(iOnPromotionGoodAddListener: IOnPromotionGoodAddListener?) {
        this.iOnPromotionGoodAddListener = iOnPromotionGoodAddListener
    }
}
