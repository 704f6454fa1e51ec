/*
 * Binds each promotion of a sales order to a row with its type, number and remark, a label and
 * value chosen by promotion_scene, and a collapsible nested list of set items drawn by
 * OrderPromotionSetAdapter. The order given to setOrderBean is read while binding, so it has to be
 * set before rows bind for its order-number check to apply. Taps on the set header reach the host
 * as child clicks.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.utils.CalculateUtils

class OrderPromotionAdapter :
    BaseQuickAdapter<SalesOrderBean.PromotionBean, BaseViewHolder>(R.layout.item_salesrep_order_promotion) {

    private var order: SalesOrderBean? = null

    override fun convert(helper: BaseViewHolder?, item: SalesOrderBean.PromotionBean?) {
        val position = helper?.layoutPosition?.plus(1)
        helper?.setText(R.id.iv_index, position.toString())
        helper?.setText(R.id.tv_promotion_type_name, item?.promotion_type_name)
        helper?.setText(R.id.tv_prom_header_num, item?.prom_header_num)
        helper?.setText(R.id.tv_promotion_remark, item?.promotion_remark)
        helper?.setText(
            R.id.tv_cashback_amount,
            "¥${CalculateUtils.div3(item?.cashback_amount, "1", 2)}"
        )

        // In this library setGone(id, true) makes a view visible, so the label and the value start
        // out shown before the scene checks below.
        helper?.setGone(R.id.tv_prom_test1, true)
        helper?.setGone(R.id.tv_cashback_amount, true)
        if ("SET" == item?.promotion_scene) {
            helper?.setText(R.id.tv_prom_test1, "购买套数：")
            helper?.setText(R.id.tv_cashback_amount, item?.comments.toString())
        } else {
            helper?.setText(R.id.tv_prom_test1, "满减/返现金额：")
            helper?.setText(
                R.id.tv_cashback_amount,
                "¥${CalculateUtils.div3(item?.cashback_amount, "1", 2)}"
            )
        }
        if ("SET" == item?.promotion_scene) {
            order?.let {
                // For a SET promotion on an order whose number starts with "XT" in any case, such
                // as "xt001", the label and value are hidden; with no order set they stay visible.
                if (it.order_num?.startsWith("XT", true) == true) {
                    helper?.setGone(R.id.tv_prom_test1, false)
                    helper?.setGone(R.id.tv_cashback_amount, false)
                }
            }
        }

        //展示促销大礼包
        val mRecyclerView = helper?.getView<RecyclerView>(R.id.rl_recycler)
        mRecyclerView!!.let { _rl_recycler ->
            val giftAdapter = OrderPromotionSetAdapter()
            _rl_recycler.layoutManager = LinearLayoutManager(mContext)
            _rl_recycler.adapter = giftAdapter
            giftAdapter.setNewData(item?.set_item_list)

            val childCount = item?.set_item_list?.size ?: 0
            // The set section appears only when the promotion has at least one set item, and a
            // null list counts as zero.
            if (childCount > 0) {
                helper?.setGone(R.id.ll_good_set, true)
            } else {
                helper?.setGone(R.id.ll_good_set, false)
            }

            val iv_arrow = helper?.getView<ImageView>(R.id.iv_arrow)
            // isExpandSet decides whether the nested list is shown, with the arrow turned 180
            // degrees while expanded and back to 0 when collapsed.
            if (item?.isExpandSet!!) {
                helper?.setGone(R.id.rl_recycler, true)
                iv_arrow!!.rotation = 180f
            } else {
                helper?.setGone(R.id.rl_recycler, false)
                iv_arrow!!.rotation = 0f
            }
        }

        helper?.addOnClickListener(R.id.ll_good_set_top)
    }

    fun setOrderBean(order: SalesOrderBean? = null) {
        this.order = order
    }
}
