/*
 * Shows a dialog for picking one coupon for a pre-order, with one list of usable coupons and one
 * of unusable ones that the tab bar swaps between. initViews builds both lists and their adapters,
 * and setData fills them from a PreOrderNewResponse and marks any coupon already chosen. Clicking
 * an item, restoring the default or loading data all end in couponCheckChanged, which reads the
 * checked coupon back from the usable-list adapter to refresh the count and price. Confirm
 * dismisses the dialog and hands that coupon to the registered listener.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IOnOrderChooseCouponListener
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.PreOrderChooseCouponAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.PreOrderNotUseCouponAdapter
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.view.BaseDialog

import kotlinx.android.synthetic.main.dialog_pre_order_chosoe_coupon.*

class PreOrderChooseCouponDialog : BaseDialog {
    private var checkedCoupon: CouponEntry? = null
    private var canUseAdapter: PreOrderChooseCouponAdapter? = null
    private var noUseAdapter: PreOrderNotUseCouponAdapter? = null
    // Kept so the default button can look up the server-selected coupon again after setData.
    private var preOrderNewResponse: PreOrderNewResponse? = null

    lateinit var mDataList: List<String>


    override fun getView(): Int {
        return R.layout.dialog_pre_order_chosoe_coupon
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, themeResId: Int) : super(context, themeResId)

    protected constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )

    // Must run before setData and couponCheckChanged, because both rely on canUseAdapter being
    // created here and couponCheckChanged dereferences it with !!.
    override fun initViews() {
        this.rl_recycler?.let { recyclerView ->
            val llm = LinearLayoutManager(mContext)
            recyclerView.layoutManager = llm
            canUseAdapter = PreOrderChooseCouponAdapter()
            recyclerView.adapter = canUseAdapter
            // Each item gets a 10dp gap above it and on its left and right, with no bottom gap, so
            // the space between rows comes only from the top offset.
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = AppUtils.dp2px(mContext, 10)
                    outRect.left = AppUtils.dp2px(mContext, 10)
                    outRect.right = AppUtils.dp2px(mContext, 10)
                }
            })
            canUseAdapter!!.setOnItemClickListener { baseQuickAdapter, view, i ->
                val item = canUseAdapter!!.getItem(i)
                canUseAdapter!!.setCheckedItem(item)
                tv_price.text = "￥${CalculateUtils.div(item.coupon_amount, "1", 2)}"
                // Writes tv_price again from the adapter's checked coupon, so the price set on the
                // line above is replaced straight away.
                couponCheckChanged()
            }
        }

        this.rl_recycler_not_used?.let { recyclerView ->
            val llm = LinearLayoutManager(mContext)
            recyclerView.layoutManager = llm
            noUseAdapter = PreOrderNotUseCouponAdapter()
            recyclerView.adapter = noUseAdapter
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = AppUtils.dp2px(mContext, 10)
                    outRect.left = AppUtils.dp2px(mContext, 10)
                    outRect.right = AppUtils.dp2px(mContext, 10)
                }
            })
        }
        // Only onTabSelected reacts. With two tabs, each selection is a change of tab, so each
        // call flips which list is visible.
        this.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                switchCouponPage()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
        // Placeholder tab titles; setData later adds the list sizes to them.
        this.tablayout.getTabAt(0)?.let { it ->
            it.text = "可用优惠券"
        }
        this.tablayout.getTabAt(1)?.let { it ->
            it.text = "不可用优惠券"
        }
    }

    private var iOnOrderChooseCouponListener: IOnOrderChooseCouponListener? = null

    @OnClick(R.id.bt_confirm, R.id.iv_close, R.id.tv_use_default)
    fun onClick(view: View) {
        when (view.id) {
            com.gartarel.liduoquan.R.id.bt_confirm -> {
                this.dismiss()
                iOnOrderChooseCouponListener?.onChooseCommonCoupon(canUseAdapter!!.getCheckedCoupon())
            }
            R.id.iv_close -> {
                this.dismiss()
            }
            R.id.tv_use_default -> {
                // Picks the first coupon in general_coupon_list whose coupon_select equals "Y",
                // ignoring case. For flags [N, y, Y] it stops at index 1. If none match, or the
                // list is null or empty, checked stays null and the selection is cleared.
                var checked: CouponEntry? = null
                if (preOrderNewResponse?.general_coupon_list != null && (preOrderNewResponse?.general_coupon_list?.size ?: 0) > 0) {
                    for (i in 0 until preOrderNewResponse!!.general_coupon_list.size) {
                        if ("Y".equals(preOrderNewResponse!!.general_coupon_list[i].coupon_select, true)) {
                            checked = preOrderNewResponse!!.general_coupon_list[i]
                            break
                        }
                    }
                }
                canUseAdapter?.setItemChecked(checked)
                // With nothing checked this shows a count of 0 and a price built from "0".
                couponCheckChanged()
            }
        }
    }

    // Replaces both lists' data, so it can be called again to refresh. checkedEntry may be null,
    // which leaves no coupon checked.
    fun setData(preOrder: PreOrderNewResponse, checkedEntry: CouponEntry?) {
        this.tv_coupon_type?.text = "优惠券（全场通用）"
        this.preOrderNewResponse = preOrder
        this.canUseAdapter?.setNewData(preOrder.general_coupon_list)
        this.canUseAdapter?.setItemChecked(checkedEntry)

        this.noUseAdapter?.setNewData(preOrder.unmatched_general_coupon_list)
        this.checkedCoupon = checkedEntry
        couponCheckChanged()
        this.tablayout.getTabAt(0)?.let { it ->
            it.text = "可用优惠券(${preOrder.general_coupon_list?.size})"
        }
        this.tablayout.getTabAt(1)?.let { it ->
            it.text = "不可用优惠券(${preOrder.unmatched_general_coupon_list?.size})"
        }
    }

    // Only one coupon can be checked at a time, so the count shown is 0 or 1 and the amount is
    // that single coupon's coupon_amount.
    private fun couponCheckChanged() {
        val checked = canUseAdapter!!.getCheckedCoupon()
        this.tv_notice.text = "您已经选择优惠券${if (checked == null) 0 else 1}张，共可抵用"
        this.tv_price.text = "￥${CalculateUtils.div(if (checked != null) checked!!.coupon_amount else "0", "1", 2)}"
    }

    // Set this before the user confirms, since a null listener means confirm just dismisses the
    // dialog.
    fun setiOnOrderChooseCouponListener(iOnOrderChooseCouponListener: IOnOrderChooseCouponListener?) {
        this.iOnOrderChooseCouponListener = iOnOrderChooseCouponListener
    }

    /**
     * 切换优惠券页面  0 可用优惠券，1不可用优惠券
     */
    fun switchCouponPage(): Int? {

        // Works only by flipping the current visibility, not by tab index, so it depends on
        // exactly one of the two lists being visible. It returns 1 when the unusable list ends up
        // shown and 0 when the usable list does.
        if (rl_recycler.visibility == View.VISIBLE) {
            rl_recycler.visibility = View.GONE
            rl_recycler_not_used.visibility = View.VISIBLE
            return 1
        } else {
            rl_recycler.visibility = View.VISIBLE
            rl_recycler_not_used.visibility = View.GONE
            return 0
        }
    }
}
