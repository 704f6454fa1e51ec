/*
 * Lets the user set the quantity and unit for returning one item, shows the refund amount, and
 * adds the item to a return list shared through DsrManager. initData fills the views from
 * itemData, works out case and piece net prices and the unit options, then asks the presenter for
 * prices. When onSaleItemPriceLoadResponse delivers them, initPageView multiplies the entered
 * quantity by the case or piece price chosen by uomType. The quantity buttons, the unit dialog and
 * the IME GO action all change refundNum or uomType and call initPageView again. Save builds a
 * SubmitItemBean and either starts the shared list, appends to it or merges with a matching line.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.listener.IOnOrderChooseConditionListener
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderSearchConditionEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemPriceBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DsrManager
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils
import kotlinx.android.synthetic.main.activity_refund_item_confirm.*

import java.math.BigDecimal

class ActivityRefundItemConfirm : ActivityBase<DSRPresenter>(), DSRContract.View {

    @JvmField
    var itemData: RefundItemBean? = null
    /**
     * Stays null until the price response arrives. initPageView does nothing while it is null, and
     * save refuses to submit.
     */
    private var itemPriceBean: ItemPriceBean? = null
    /**
     * Created on the first unit-change click and then reused, so the unit options are passed to it
     * only once.
     */
    private var uomDialog: OrderChooseConditionDialog? = null
    // 1: case unit, 0: piece unit
    private var uomType = 0
    /**
     * Mirrors the quantity field. It is synced on GO, add, subtract and save, and a blank field
     * counts as "0".
     */
    private var refundNum = "0"
    /**
     * Refund amount for the current quantity and unit. It is shown with a "¥-" prefix, so it
     * appears as a negative sum.
     */
    private var refundTati = "0.00"
    /**
     * Unit choices for the dialog, filled once in initData from itemData's piece and case units.
     */
    private val uoms = mutableListOf<OrderSearchConditionEntry>()
    /**
     * piecePrice and casePrice are derived once in initData and only copied into tv_net_price when
     * the user switches unit.
     */
    private var piecePrice = ""
    private var casePrice = ""

    /**
     * A single request object is reused, so a reload after a failed save sends the same keys
     * again.
     */
    private val requestParam = ItemPriceBean.RequestParam()

    /**
     * Gives the base class the layout id to inflate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_refund_item_confirm
    }

    /**
     * Sets up the status and title bars, fills the item views, registers the GO action and starts
     * the price request.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        tv_top_bar!!.setTitle("确认退货数量和价格")

        tv_top_bar!!.setTitleBarBg(R.color.dsc_main_bg_color)

        itemData?.let {

            tv_item_num.text = it.item_num
            tv_piece_bar_code.text = it.piece_bar_code
            tv_item_name.text = it.item_name

            tv_conversation.text = "1* ${it.case_conversion_rate}"

            tv_return_num.setText(refundNum)
            tv_refund_price.text = "¥-$refundTati"

            tv_return_uom.text = it.uom
            tv_refund_conversation.text = it.conversion_rate
            // If the item was returned in the case unit, net_price_ti is the case price and the
            // piece price comes from div2 by case_conversion_rate. Otherwise net_price_ti is the
            // piece price and the case price comes from mul1. The starting uomType is set to
            // match.
            if (it.conversion_rate == it.case_conversion_rate) {
                uomType = 1
                casePrice = it.net_price_ti
                piecePrice = CalculateUtils.div2(it.net_price_ti, it.case_conversion_rate, 2)
            } else {
                uomType = 0
                casePrice = CalculateUtils.mul1(it.net_price_ti, it.case_conversion_rate, 2)
                piecePrice = it.net_price_ti
            }
            tv_net_price.text = it.net_price_ti

            // The third argument is true for the entry that matches the current unit. If piece and
            // case rates are equal, only one piece entry is offered. If the item was returned by
            // the case, both are offered with the case entry marked. Otherwise both are offered
            // with the piece entry marked.
            when {
                it.piece_conversion_rate == it.case_conversion_rate -> {
                    uoms.add(OrderSearchConditionEntry(it.piece_uom, it.piece_conversion_rate, true))
                }
                it.conversion_rate == it.case_conversion_rate -> {
                    uoms.add(OrderSearchConditionEntry(it.piece_uom, it.piece_conversion_rate, false))
                    uoms.add(OrderSearchConditionEntry(it.case_uom, it.case_conversion_rate, true))
                }
                else -> {
                    uoms.add(OrderSearchConditionEntry(it.piece_uom, it.piece_conversion_rate, true))
                    uoms.add(OrderSearchConditionEntry(it.case_uom, it.case_conversion_rate, false))
                }
            }

        }


        // Only IME_ACTION_GO is consumed. A blank field is reset to "0" before the refund is
        // recomputed, and other actions return false so normal handling continues.
        tv_return_num.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (tv_return_num.text.toString().trim().isEmpty()) {
                        tv_return_num.setText("0")
                        refundNum = "0"
                    } else {
                        refundNum = tv_return_num.text.toString().trim()
                    }
                    initPageView()
                    return true
                }
                return false
            }
        })

        // Without itemData there are no keys for the price request, so nothing is loaded.
        if (itemData != null) {
            initRequestParam()
            startLoadData()
        }
    }


    private fun startLoadData() {
        // The result comes back through onSaleItemPriceLoadResponse. If mPresenter is null, no
        // request is sent.
        mPresenter?.requestSaleItemPriceLoad(requestParam)
    }

    /**
     * A null response keeps any earlier price.
     */
    override fun onSaleItemPriceLoadResponse(entry: ItemPriceBean?) {
        if (entry != null) {
            itemPriceBean = entry
            initPageView()
        }
    }


    /**
     * Reads the quantity straight from the field, since the local value shadows the refundNum
     * field. It also writes the chosen unit price into tv_price_ti, which save later submits as
     * net_price_ti.
     */
    private fun initPageView() {
        itemPriceBean ?: return

        val refundNum = tv_return_num.text.toString().trim()

        val currentPrice = if (uomType == 1) {
            tv_price_ti.text =itemPriceBean?.case_price_ti
            itemPriceBean?.case_price_ti
        } else {
            tv_price_ti.text =itemPriceBean?.piece_price_ti
            itemPriceBean?.piece_price_ti
        }
        // For example, quantity 3 with a piece price of 2.50 gives a refund of 7.50, shown as
        // "¥-7.50".
        refundTati = CalculateUtils.mul(refundNum, currentPrice!!, 2)
        tv_refund_price.text = "¥-$refundTati"
    }

    /**
     * These three itemData fields are the keys that the price lookup is sent with.
     */
    private fun initRequestParam() {
        requestParam.customer_num = itemData?.customer_num
        requestParam.orgn_id = itemData?.orgn_id
        requestParam.item_num = itemData?.item_num
    }


    /**
     * ButterKnife sends clicks from the four listed views here. Each branch first reads the field
     * again, so typed edits not confirmed with GO are still picked up.
     */
    @OnClick(R.id.btn_subtract, R.id.btn_add, R.id.btn_change_uom, R.id.btn_save)
    fun onClickViews(v: View) {

        when (v.id) {
            R.id.btn_subtract -> {
                refundNum = tv_return_num.text.toString().trim().let { if (it.isEmpty()) "0" else it }

                // BigDecimal throws on text that isn't a number, so the field must hold a decimal
                // here. Subtraction only runs at one or more, so the button never takes the count
                // below zero.
                if (BigDecimal(refundNum).compareTo(BigDecimal.ONE) >= 0) {
                    // Removing ".00" keeps whole counts plain: "5" minus 1 gives "4.00", which is
                    // shown as "4". A fractional value such as "4.50" keeps its decimals.
                    refundNum = CalculateUtils.sub1(refundNum, "1", 2).replace(".00", "")
                    tv_return_num.setText(refundNum)
                    initPageView()
                }
                // The subtract icon is red while the count is above zero and grey at zero,
                // matching when subtraction can still run.
                if (BigDecimal(refundNum).compareTo(BigDecimal.ZERO) > 0) {
                    btn_subtract.setImageResource(R.mipmap.ic_stract_red)
                } else {
                    btn_subtract.setImageResource(R.mipmap.ic_stract_rgay)
                }

            }
            R.id.btn_add -> {
                refundNum = tv_return_num.text.toString().trim().let { if (it.isEmpty()) "0" else it }

                // There is no upper limit. For example, "3" plus 1 gives "4.00", which is trimmed
                // to "4" before the icon update and recompute.
                refundNum = CalculateUtils.add(refundNum, "1", 2).replace(".00", "")
                if (BigDecimal(refundNum).compareTo(BigDecimal.ZERO) > 0) {
                    btn_subtract.setImageResource(R.mipmap.ic_stract_red)
                } else {
                    btn_subtract.setImageResource(R.mipmap.ic_stract_rgay)
                }
                tv_return_num.setText(refundNum)
                initPageView()
            }

            R.id.btn_change_uom -> {
                // The listener is attached once when the dialog is built. Each later click only
                // shows the same dialog again.
                uomDialog ?: let {
                    uomDialog = OrderChooseConditionDialog(mContext).apply {
                        setiOnOrderChooseConditionListener(object : IOnOrderChooseConditionListener {
                            override fun onConditionChange(condition: OrderSearchConditionEntry) {
                                tv_return_uom.text = condition.key
                                tv_refund_conversation.text = condition.value

                                // The chosen unit counts as the case unit only when its rate
                                // equals the item's case_conversion_rate. That choice decides both
                                // the net price shown and which price initPageView uses.
                                if (condition.value == itemData?.case_conversion_rate) {
                                    uomType = 1
                                    tv_net_price.text = casePrice
                                } else {
                                    uomType = 0
                                    tv_net_price.text = piecePrice
                                }

                                initPageView()
                            }
                        })
                    }
                    (uomDialog)?.setAllDatas(uoms)
                }
                uomDialog?.show()
            }
            // Save is refused for a quantity of zero or less. It is also refused before prices
            // arrive, in which case the price load is started again so a later tap can succeed.
            R.id.btn_save -> {
                refundNum = tv_return_num.text.toString().trim().let { if (it.isEmpty()) "0" else it }

                if (BigDecimal(refundNum).compareTo(BigDecimal.ZERO) <= 0) {
                    showErrrMsg("亲，您还没有填写退货数量")
                    return
                }
                if (itemPriceBean == null) {
                    showErrrMsg("亲，商品价格还未获取到，请稍后再试")
                    startLoadData()
                    return
                }
          // The unit, rate and price are read from the views, so they reflect the last unit choice
          // and the price set by initPageView.
          var   submitItemBean=RefundItemBean.SubmitItemBean().apply {
             this.item_name=itemData?.item_name
             item_num=itemData?.item_num
             conversion_rate=tv_refund_conversation.text.toString().trim()
             uom=tv_return_uom.text.toString().trim()
             net_price_ti=tv_price_ti.text.toString().trim()
             piece_bar_code=itemData?.piece_bar_code
             source_bill_num=itemData?.auto_bill_num


            this.quantity=refundNum

             orgn_num=itemData?.orgn_num
             ccd_group_num=itemPriceBean?.ccd_group_num
             ccd_price_list_id=itemPriceBean?.ccd_price_list_id
             piece_price_ti_lp=itemPriceBean?.piece_price_ti_lp
         }


                val newParam: RefundItemBean.SubmitParam
                // DsrManager holds the return list across screens, so items added here build up
                // until that list is replaced.
                val refundSubmitParam = DsrManager.instance.refundSubmitParam

                // The first item starts a new submission that carries the customer's number and
                // name.
                if (refundSubmitParam == null) {
                    newParam = RefundItemBean.SubmitParam().apply {
                         customer_num=itemData?.customer_num
                         customer_name=itemData?.customer_name


                        item_list = listOf(submitItemBean)

                    }

                    submitData(newParam)
                    return
                }

                /**
                 * 不为空判断双列表集合是否已经有相同的商品
                 */
                if (refundSubmitParam.item_list == null) {
                    // The submission exists but has no items yet, so this item becomes the whole
                    // list.
                    refundSubmitParam.item_list = listOf(submitItemBean)
                    submitData(refundSubmitParam)
                    return
                }


                // The list is copied into a mutable one so it can be appended to. The items are
                // the same objects as in refundSubmitParam.item_list.
                val itemList = mutableListOf<RefundItemBean.SubmitItemBean>()
                itemList.addAll(refundSubmitParam.item_list)

                // An item with the same item_num and unit is never added as a second line. The
                // dialog offers to merge the quantities, and the return stops the append below.
                itemList.forEach { item ->

                    if (item.item_num == submitItemBean.item_num && item.uom == submitItemBean.uom) {

                        // On confirm, the quantities are added onto the existing item object, for
                        // example 2 plus 3 gives "5". Because that object is still in
                        // refundSubmitParam.item_list, submitting the unchanged param stores the
                        // sum. Cancelling stores nothing.
                        DialogHelper.showErrorDialog(mContext, "",
                                """亲，商品：${item.item_num}${" \n "}已退：${item.quantity}${" "}${item.uom
                                }${" \n "}是继续添加？""", DialogInterface.OnClickListener { dialogInterface, i ->
                            item.quantity = CalculateUtils.add(submitItemBean.quantity, item.quantity, 2).replace(".00", "")
                            submitData(refundSubmitParam)
                        }, DialogInterface.OnClickListener { dialogInterface, i ->
                            dialogInterface.dismiss()
                        })
                        return
                    }
                }
                // No matching item was found, so the new line is appended and the list is written
                // back.
                itemList.add(submitItemBean)

                refundSubmitParam.item_list = itemList

                submitData(refundSubmitParam)
            }
        }

    }

    /**
     * Stores the submission in DsrManager before asking whether to continue. The first listener
     * only finishes, while the second sets result code 1001 and then finishes.
     */
    private fun submitData(refundSubmitParam: RefundItemBean.SubmitParam) {
        DsrManager.instance.updateRefundSubmitParam(refundSubmitParam)

        DialogHelper.showNomalDialog(mContext, "", "添加成功！\n是否继续添加商品？", "继续添加", DialogInterface.OnClickListener { dialogInterface, i ->
            finish()
        }, DialogInterface.OnClickListener { dialogInterface, i ->
            setResult(1001)
            finish()
        })
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Runs on the UI thread so the presenter can call it from any thread and the dialog is still
     * shown safely.
     */
    override fun showErrrMsg(msg: String) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()
            })
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    /**
     * Builds the DSR Dagger component with this view and the app component, then injects the
     * presenter into this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

}
