/*
 * Shows a dialog where the user picks restricted coupons for an order. Two tabs switch between a
 * list of usable coupons and a list of unusable ones, and a running total of the picked coupons'
 * amounts is shown. initViews sets up the lists, their spacing and the tab listener, and it must
 * run before setData, which uses canUseAdapter with !!. setData loads both lists, puts counts on
 * the tab labels and restores an earlier selection. Every change of selection, whether from a row
 * tap, the default button or setData, goes through couponCheckChanged to refresh the notice and
 * price, and confirm hands the adapter's checked coupons to the listener.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IOnOrderChooseCouponListener
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.PreOrderChooseLimitCouponAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.PreOrderNotUseCouponAdapter
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.view.BaseDialog

/**
 * 下单 - choose coupon
 */
class PreOrderChooseLimitCouponDialog : BaseDialog {

    constructor(context: Context?) : super(context) {}


    constructor(context: Context?, themeResId: Int) : super(context, themeResId) {

    }


    protected constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {}

    /**
     * Receives the checked coupons on confirm; while it is null, confirm only dismisses the
     * dialog.
     */
    private var iOnOrderChooseCouponListener: IOnOrderChooseCouponListener? = null

    /**
     * Kept from setData so the default button can read restrict_coupon_list; until setData runs it
     * is null and the default button checks nothing.
     */
    private var preOrderNewResponse: PreOrderNewResponse? = null

    /**
     * can use adapter
     */
    private var canUseAdapter: PreOrderChooseLimitCouponAdapter? = null

    /**
     * not Use adapter
     */
    private var noUseAdapter: PreOrderNotUseCouponAdapter? = null

    /**
     * Layout resource id handed to BaseDialog for this dialog's content.
     */
    override fun getView(): Int {
        return R.layout.dialog_pre_order_chosoe_limit_coupon
    }

    override fun initViews() {
        val manager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rl_recycler).layoutManager = manager
        canUseAdapter = PreOrderChooseLimitCouponAdapter()
        findViewById<RecyclerView>(R.id.rl_recycler).adapter = canUseAdapter

        // Gives every row 10dp of spacing on the top, left and right, leaving the bottom as the
        // superclass set it.
        findViewById<RecyclerView>(R.id.rl_recycler).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = AppUtils.dp2px(mContext, 10)
                outRect.left = AppUtils.dp2px(mContext, 10)
                outRect.right = AppUtils.dp2px(mContext, 10)
            }
        })
        // A row tap passes its position to setCheckedItem, then recomputes the total so the notice
        // and price follow each tap.
        canUseAdapter!!.setOnItemClickListener { adapter, view, position ->
            canUseAdapter!!.setCheckedItem(position)
            couponCheckChanged()

        }

        // The unusable list is built only when the layout has that view; otherwise noUseAdapter
        // stays null and setData skips loading it.
        val rlNotUse = findViewById<RecyclerView>(R.id.rl_recycler_not_used)
        if (rlNotUse != null) {
            val managerNotUse = LinearLayoutManager(mContext)
            rlNotUse.layoutManager = managerNotUse
            noUseAdapter = PreOrderNotUseCouponAdapter()
            rlNotUse.adapter = noUseAdapter
            rlNotUse.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = AppUtils.dp2px(mContext, 10)
                    outRect.left = AppUtils.dp2px(mContext, 10)
                    outRect.right = AppUtils.dp2px(mContext, 10)
                }
            })
        }
        // Any tab selection calls switchCouponPage, which flips visibility instead of reading the
        // tab position, so it relies on the two lists starting in opposite states and each
        // selection alternating them.
        findViewById<android.support.design.widget.TabLayout>(R.id.tablayout).addOnTabSelectedListener(object : android.support.design.widget.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: android.support.design.widget.TabLayout.Tab) {
                this@PreOrderChooseLimitCouponDialog.switchCouponPage()
            }

            override fun onTabUnselected(tab: android.support.design.widget.TabLayout.Tab) {

            }

            override fun onTabReselected(tab: android.support.design.widget.TabLayout.Tab) {

            }
        })
        // Labels without counts; setData later replaces them with labels that include list sizes.
        val tabOne = findViewById<android.support.design.widget.TabLayout>(R.id.tablayout).getTabAt(0)
        tabOne?.text = "可用优惠券"
        val tabTwo = findViewById<android.support.design.widget.TabLayout>(R.id.tablayout).getTabAt(1)
        tabTwo?.text = "不可用优惠券"
    }

    @OnClick(R.id.iv_close, R.id.tv_use_default, R.id.bt_confirm)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                dismiss()
            }
            // Rebuilds the selection from the response's own flags: each coupon in
            // restrict_coupon_list whose coupon_select equals "Y" ignoring case is checked, so
            // flags Y, N, y give two checked coupons. With no response or an empty list, an empty
            // list is passed and nothing ends up checked.
            R.id.tv_use_default -> {
                var chosoeList = ArrayList<CouponEntry>()
                if (preOrderNewResponse?.restrict_coupon_list != null) {
                    val couponNum = preOrderNewResponse?.restrict_coupon_list?.size ?: 0

                    if (couponNum > 0) {
                        for (i in preOrderNewResponse!!.restrict_coupon_list.indices) {
                            if ("Y".equals(preOrderNewResponse!!.restrict_coupon_list[i].coupon_select, ignoreCase = true)) {
                                chosoeList.add(preOrderNewResponse!!.restrict_coupon_list[i])
                            }
                        }
                    }
                }
                canUseAdapter?.setItemsChecked(chosoeList)
                couponCheckChanged()
            }
            // Dismisses first, then reads the adapter's checked coupons for the listener.
            R.id.bt_confirm -> {
                dismiss()
                if (iOnOrderChooseCouponListener != null) {
                    val chooseLiminCoupon = canUseAdapter!!.getCheckedCouponLimit()
                    iOnOrderChooseCouponListener!!.onChooseLimitCoupon(chooseLiminCoupon)
                }
            }
        }
    }

    /**
     *
     * @param preOrderNewResponse preOrderNewResponse
     * @param checkedEntry checkedEntry
     */
    fun setData(preOrderNewResponse: PreOrderNewResponse, checkedEntry: List<CouponEntry>?) {
        this.preOrderNewResponse = preOrderNewResponse
        findViewById<TextView>(R.id.tv_coupon_type).text = "优惠券（限定）"
        // The usable coupons are loaded first and the earlier selection is applied to them
        // afterwards.
        canUseAdapter!!.setNewData(preOrderNewResponse.restrict_coupon_list)
        canUseAdapter!!.setItemsChecked(checkedEntry)
        noUseAdapter?.setNewData(preOrderNewResponse.unmatched_restrict_coupon_list)
        val tabOne = findViewById<android.support.design.widget.TabLayout>(R.id.tablayout).getTabAt(0)
        // Each tab label carries the size of its list, e.g. three usable coupons put 3 in the
        // first label.
        tabOne?.text = "可用优惠券(${preOrderNewResponse.restrict_coupon_list?.size})"
        val tabTwo = findViewById<android.support.design.widget.TabLayout>(R.id.tablayout).getTabAt(1)
        tabTwo?.text = "不可用优惠券(${preOrderNewResponse.unmatched_restrict_coupon_list?.size})"
        this.checkedCoupon = checkedEntry
        // Refreshes the notice and price for the restored selection.
        couponCheckChanged()
    }

    /**
     * 选择优惠券之后计算金额
     */
    private fun couponCheckChanged() {
        // 已选的优惠券
        val checkedCouponList = canUseAdapter!!.getCheckedCouponLimit()
        // 优惠券抵用金额
        if (checkedCouponList != null && checkedCouponList.isNotEmpty()) {
            // The sum is held as a string starting at "0", and each coupon_amount is added through
            // CalculateUtils.add with 2 as the last argument. For amounts 5 and 3.5, the sum goes
            // from 0 to 5 and then to 5 plus 3.5.
            var deductionPrice = "0"
            for (index in checkedCouponList.indices) {
                deductionPrice = CalculateUtils.add(deductionPrice,  checkedCouponList[index].coupon_amount, 2)
            }
            findViewById<TextView>(R.id.tv_notice).text = "您已经选择优惠券" + checkedCouponList.size + "张，共可抵用"
            findViewById<TextView>(R.id.tv_price).text = "￥$deductionPrice"


        } else {
            // With a null or empty selection, the notice shows a count of 0 and the price shows
            // ￥0.
            findViewById<TextView>(R.id.tv_notice).text = "您已经选择优惠券0张，共可抵用"
            findViewById<TextView>(R.id.tv_price).text = "￥0"
        }
    }

    /**
     * Must be called before confirm is pressed for the choice to reach the listener.
     */
    fun setiOnOrderChooseCouponListener(iOnOrderChooseCouponListener: IOnOrderChooseCouponListener?) {
        this.iOnOrderChooseCouponListener = iOnOrderChooseCouponListener
    }

    /**
     * 切换优惠券visiable
     *
     * 0，可用，1，不可用
     */
    fun switchCouponPage(): Int? {
        // Toggles based on the usable list's current visibility. If it is visible, it is hidden,
        // the unusable list is shown and 1 is returned; otherwise the reverse happens and 0 is
        // returned. The tab listener ignores the return value.
        if (findViewById<RecyclerView>(R.id.rl_recycler).visibility == View.VISIBLE) {
            findViewById<RecyclerView>(R.id.rl_recycler).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rl_recycler_not_used).visibility = View.VISIBLE
            return 1
        } else {
            findViewById<RecyclerView>(R.id.rl_recycler).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rl_recycler_not_used).visibility = View.GONE
            return 0
        }
    }

    /**
     * Holds the selection last passed to setData.
     */
    private var checkedCoupon: List<CouponEntry>? = null


}
