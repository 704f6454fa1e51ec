/*
 * Binds pre-order promotion groups, each row showing the group's remark above a nested list of its
 * goods drawn by PreOrderGiftItemAdapter. Clicks in that nested list either open the goods detail
 * screen or step a good's quantity up or down, written straight into the shared item objects.
 * groupAllCount and getCheckedGoodList later read the user's choices back from those same entries,
 * so there is no separate selection state.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class PreOrderChooseGoodGiftAdapter : BaseQuickAdapter<PreOrderNewResponse.PreOrderOptionItem, BaseViewHolder>(R.layout.item_pre_order_choose_good_gift) {

    /**
     * A new layout manager and child adapter are built on every bind, so the click listener below
     * always acts on the adapter holding this row's item_list.
     */
    override fun convert(helper: BaseViewHolder, item: PreOrderNewResponse.PreOrderOptionItem) {
        val itemView = helper.itemView
        helper.itemView.findViewById<TextView>(R.id.tv_title).text = item.promotion_remark
        val linearLayoutManage = LinearLayoutManager(mContext)
        val adapter = PreOrderGiftItemAdapter()
        helper.itemView.findViewById<RecyclerView>(R.id.rl_recycler).layoutManager = linearLayoutManage
        helper.itemView.findViewById<RecyclerView>(R.id.rl_recycler).adapter = adapter
        adapter.setNewData(item.item_list)
        adapter.setOnItemChildClickListener { _, view, position ->
            val rawItem = adapter.getItem(position)
            when (view?.id) {
                R.id.iv_image, R.id.ll_content -> {
                    // Image and content clicks open the detail screen, passing the good's number,
                    // sub number, activity id and price hash as string extras.
                    ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                            .withString("item_num", rawItem!!.item_num)
                            .withString("sub_dt_num", rawItem.sub_dt_num)
                            .withString("act_id", rawItem.act_id)
                            .withString("act_price_hash", rawItem.act_price_hash)
                            .navigation(mContext)
                }
                R.id.bt_add -> {
                    rawItem?.quantity = CalculateUtils.add(rawItem?.quantity, "1", 2)
                    // Only the tapped child row is redrawn, because the new quantity already sits
                    // on the item object.
                    adapter.notifyItemChanged(position)
                }
                R.id.bt_sub -> {
                    val cQuantity = CalculateUtils.sub(rawItem?.quantity, "1")
                    // The decremented value is kept only when it is not negative, so a quantity of
                    // "0" stays "0" instead of going to -1.
                    if (cQuantity.toDouble() >= 0) {
                        rawItem?.quantity = cQuantity
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }

        // Only gift promotions show their content; others collapse to 1dp
        val layoutParams = itemView.findViewById<LinearLayout>(R.id.ll_content).layoutParams as LinearLayout.LayoutParams
        if (item.promotion_type == "GIFTS") {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.height = getDp(1)
        }
        itemView.findViewById<LinearLayout>(R.id.ll_content).layoutParams = layoutParams
    }

    /**
     * Sums, starting from "0", the quantities of every good in the group whose get_item_key equals
     * the given good's key, ignoring case; the given good counts too if it is in the list.
     */
    fun groupAllCount(groupItem: PreOrderNewResponse.PreOrderOptionItem, goodItem: PreOrderNewResponse.PreOrderOptionGoodItem): String {
        var cAllCount = "0"
        groupItem.item_list.forEach {
            if (goodItem.get_item_key.equals(it.get_item_key, true)) {
                cAllCount = CalculateUtils.add(cAllCount, it.quantity, 2)
            }
        }
        return cAllCount
    }

    /**
     * Collects goods with a quantity above zero across all groups, in group and list order; the
     * list holds the adapter's own entries, so later edits to them show through.
     */
    fun getCheckedGoodList(): ArrayList<PreOrderNewResponse.PreOrderOptionGoodItem> {
        var cList = ArrayList<PreOrderNewResponse.PreOrderOptionGoodItem>()
        data.forEach {
            it.item_list.forEach {
                if (it.quantity.toDouble() > 0) {
                    cList.add(it)
                }
            }
        }
        return cList
    }
}
