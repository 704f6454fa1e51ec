/*
 * Shows the offline order goods stored in the local GreenDao database as a list, where the user
 * can check rows, change quantity, unit and price, delete goods, and send the checked goods to the
 * shopping cart. Each edit changes the adapter item, redraws its row and writes it back through
 * orderGoodUpdate. Most edits then call refreshData, which reloads the whole list from the
 * database and recomputes the goods count, the select-all box and the total. Submitting goes
 * through the presenter, and onAddCardResp removes the sent goods from both the list and the
 * database. The unit and price dialogs are created once, cached, and find their item again by
 * adapter position.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventOfflineOrderNeedUpdated
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.external.greendao.GreenDaoManager
import com.gartarel.zhidingbao.listener.IOnAddOfflineGoodClickListener
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.GoodItemOffline
import com.gartarel.zhidingbao.mvp.model.entity.OrderGoodOffline
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOfflineGoodList
import com.gartarel.zhidingbao.mvp.ui.adapter.OfflineOrderAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.DSRModifyPriceDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.user.ChooseOfflineGoodUnitDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseApplication
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 
 * @Description:    作用:离线订单商品展示
 */
class FragmentOrderOffline : BaseFragment<MallPresenter>(),MallContract.View {

    companion object {
        /**
         * The position and count listener are set as plain fields on the new instance; with a null
         * listener, goods count changes are simply not reported to the host.
         */
        fun newInstance(position : Int,iOnOfflineGoodCountChanged: ActivityOfflineGoodList.IOnOfflineGoodCountChanged?) : FragmentOrderOffline {
            val fragment = FragmentOrderOffline()
            fragment.position = position
            fragment.iOnOfflineGoodCountChanged = iOnOfflineGoodCountChanged
            return fragment
        }
    }
    private var iOnOfflineGoodCountChanged: ActivityOfflineGoodList.IOnOfflineGoodCountChanged? = null
    private var position : Int = 0
    var mAdapter: OfflineOrderAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_good_offline_order
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rl_recycler)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = OfflineOrderAdapter()
        recyclerView.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener (object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The row position from the click is assumed to be inside the adapter's data,
                // since getItem is forced non-null.
                val item = mAdapter?.getItem(position)!!
                when (view!!.id) {
                    R.id.cb_checked -> {
                        item.isChecked = !item.isChecked
                        mAdapter?.notifyItemChanged(position)
                        // The toggle is saved before refreshData reloads from the database,
                        // otherwise the reload would bring back the old check state.
                        orderGoodUpdate(item)
                        refreshData()
                    }
                    R.id.tv_good_unit -> {
                        val dialog = chooseOfflineGoodUnitDialog()
                        // Needs at least two entries in uom_price_list; the row position goes to
                        // the dialog so its listener can find the same item later.
                        val uom: String = item.uom_price_list[0].uom
                        val uom1: String = item.uom_price_list[1].uom
                        dialog.setData(uom,uom1,position)
                        // The getter returns the cached dialog, so this shows the instance that
                        // setData filled above.
                        chooseOfflineGoodUnitDialog().show()
                    }
                    R.id.bt_add -> {
                        // An empty quantity counts as zero, so the first add sets it to one
                        // ordering step, e.g. step "3" gives 3 at 2 decimals; a later add from 3
                        // gives 6.
                        val orderNum =  if (item.num.isNullOrEmpty()) "0.00" else item.num
                        item.num = CalculateUtils.add(orderNum,getOrderMinNum(item),2)
                        mAdapter?.notifyItemChanged(position)
                        orderGoodUpdate(item)
                        refreshData()
                    }
                    R.id.bt_sub -> {
                        val orderNum =  if (item.num.isNullOrEmpty()) "0.00" else item.num
                        // Subtracts one ordering step; when the result is zero or less the method
                        // returns with nothing changed, so e.g. 3 minus a step of 3 leaves 3.
                        val qr = CalculateUtils.sub1(orderNum,getOrderMinNum(item),2)
                        var qrNum = 0.0
                        try {
                            qrNum = qr.toDouble()
                            if (qrNum <= 0) {
                                return
                            }
                        }catch (e : Exception){}
                        // Past the guard, a zero here only comes from a result that failed to
                        // parse, and that case clears the quantity to an empty string.
                        if (qrNum > 0) {
                            item.num = qr
                        } else if (qrNum == 0.toDouble()) {
                            item.num = ""
                        }
                        mAdapter?.notifyItemChanged(position)
                        orderGoodUpdate(item)
                        refreshData()
                    }
                    R.id.tv_good_quantity -> {
                        // The dialog hands back the row position, and the confirmed text becomes
                        // the item's quantity as entered.
                        DialogHelper.showAddOfflineOrderGoodDialog(mContext,item,position,object : IOnAddOfflineGoodClickListener {
                            override fun onCancel() {

                            }

                            override fun onConfirm(buyItem: OrderGoodOffline?, text: String, position: Int) {
                                val item = mAdapter?.getItem(position)
                                item?.num = text
                                mAdapter?.notifyItemChanged(position)
                                // 延迟收起软键盘
                                view?.postDelayed({
                                    AppUtils.hideSoftInput(activity)
                                }, 500)
                                orderGoodUpdate(item!!)
                                refreshData()
                            }

                            override fun onConfirm(buyItem: GoodItemOffline?, text: String, position: Int) {

                            }
                        })
                    }
                    R.id.tv_modify_price -> {
                        val minPrice: String
                        val maxPrice: String
                        // The allowed price range is the per-base-unit net price times the
                        // conversion rate of the chosen unit, e.g. net_price_min 1.5 with case
                        // rate 12 gives 18.00.
                        if (!item.isChooseCase) {
                            //判断为非箱单位
                            minPrice = CalculateUtils.mul(item.net_price_min,item.piece_conversion_rate,2)
                            maxPrice = CalculateUtils.mul(item.net_price_max,item.piece_conversion_rate,2)
                        }else {
                            //判断为箱单位
                            minPrice = CalculateUtils.mul(item.net_price_min,item.case_conversion_rate,2)
                            maxPrice = CalculateUtils.mul(item.net_price_max,item.case_conversion_rate,2)
                        }
                        // The row position is stored in the dialog so its block callback can
                        // update the right item.
                        dsrModifyPriceDialog().setData(minPrice,maxPrice,"")
                        dsrModifyPriceDialog().setItemPosition(position)
                        dsrModifyPriceDialog().show()
                    }
                }
            }
        })

        // After confirming, the good is deleted from the database and its row removed locally;
        // count and total are updated directly instead of through refreshData.
        mAdapter?.setOnItemLongClickListener (object : BaseQuickAdapter.OnItemLongClickListener{
            override fun onItemLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int): Boolean {
                val model = mAdapter?.getItem(position)
                DialogHelper.showNomalDialog(mContext,"提示","确定删除商品?",DialogInterface.OnClickListener { dialog, which ->
                    GreenDaoManager.getInstance(BaseApplication.getInstance())?.deleteOfflineOrderGood(model!!)
                    mAdapter?.remove(position)
                    onGoodCountChange()
                    showTotalPrice()
                },null)
                return true
            }
        })
        refreshData()
    }

    /**
     * Replaces the adapter data with a fresh database query, so every adapter item afterwards is a
     * newly loaded object, not the one edited before.
     */
    fun refreshData() {
        val goodList = GreenDaoManager.getInstance(BaseApplication.getInstance())?.queryOfflineOrderGoods()
        mAdapter?.setNewData(goodList)
        onGoodCountChange()
        checkGoodStatu()
        showTotalPrice()
    }

    private fun showTotalPrice() {
        requireView().findViewById<TextView>(R.id.tv_price)?.let {
            // The total is taken from the adapter's current data and prefixed with the yuan sign.
            it.text = "¥${mAdapter?.getTotalPrice()}"
        }
    }

    /**
     * Delivered on the main thread because refreshData updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventOfflineOrderNeedUpdated) {
        refreshData()
    }

    @OnClick(R.id.cb_checked_all,R.id.tv_save_goods)
    fun onClickViews(v : View) {
        when (v.id) {
            R.id.cb_checked_all -> {
                // Applies the checkbox's state after the click to every row, then reloads from the
                // database.
                mAdapter?.setALlChecked(requireView().findViewById<CheckBox>(R.id.cb_checked_all).isChecked)
                refreshData()
            }
            R.id.tv_save_goods -> {
                //将选中的商品加入购物车
                val goods = mAdapter?.getSelectGoods()
                // A null or empty selection shows an error dialog instead of the confirm dialog.
                if ((goods?.size ?: 0) > 0) {
                    DialogHelper.showNomalDialog(mContext,"提示","确认加入购物车？",DialogInterface.OnClickListener { dialog, which ->
                        preparedCommitCart(goods!!)
                    },null)
                }else {
                    showErrrMsg("没有选择商品，或选择的商品没有选择数量")
                }
            }
        }
    }

    /**
     * 提交购物车数据
     */
     private fun preparedCommitCart(goods : ArrayList<OrderGoodOffline>) {
        // Both confirm flags are sent as "Y" and warehouse_num as an empty string; the goods go in
        // item_list as one string map each.
        val pamras = hashMapOf<String,Any>()
        pamras["confirm_duplicate_flag"] = "Y"
        pamras["warehouse_num"] = ""
         pamras["confirm_oos_flag"] = "Y"
        val item_list = mutableListOf<Any>()
        goods.forEach {
            val goodMap = hashMapOf<String,String>()
            item_list.add(goodMap)
            goodMap["item_num"] = it.item_num
            goodMap["quantity"] = it.num
            // The quantity is in the chosen unit, so the unit sent is case_uom when case is chosen
            // and piece_uom otherwise.
            val case_uom: String = if (it.isChooseCase) it.case_uom else it.piece_uom
            goodMap["uom"] = case_uom
            // flow_price is only sent for goods whose price was changed in the price dialog.
            if (!TextUtils.isEmpty(it.dsr_price)) goodMap["flow_price"] = it.dsr_price
        }
        pamras["item_list"] = item_list
        mPresenter?.requestAddCartManyGoods(pamras)
    }

    /**
     * The selection is read again when the response arrives, so it must be the same set that was
     * sent; those goods are removed from the list and the database without a reload.
     */
    override fun onAddCardResp(entry: CartAddResponse?) {
        showNomalMsg("添加购物车成功")
        EventBus.getDefault().post(EventShopCartNeedUpdate())
        val goods = mAdapter?.getSelectGoods()
        mAdapter?.removeGoodItems(goods!!)
        GreenDaoManager.getInstance(BaseApplication.getInstance())?.deleteOfflineOrderGoods(goods!!)
        checkGoodStatu()
        onGoodCountChange()
        showTotalPrice()
    }

    /**
     * One ordering step is min_order_quantity, or "1" when that is empty; in case units it is
     * divided by case_conversion_rate at scale 0, e.g. 24 with rate 12 gives 2.
     */
    fun getOrderMinNum(item: OrderGoodOffline): String {
        var mNum = "1"
        if (!item.min_order_quantity.isNullOrEmpty()) {
            mNum = item.min_order_quantity
        }
        if (item.isChooseCase) {
            //判断为箱单位
            val caseUom : String? = item.case_conversion_rate
            mNum = CalculateUtils.div4(mNum, caseUom, 0)
        }
        return mNum
    }

    private var chooseOfflineGoodUnitDialog : ChooseOfflineGoodUnitDialog? = null
    fun chooseOfflineGoodUnitDialog() : ChooseOfflineGoodUnitDialog {
        if (chooseOfflineGoodUnitDialog == null) {
            chooseOfflineGoodUnitDialog = ChooseOfflineGoodUnitDialog(mContext)
            // The listener only converts when the chosen unit differs from the current one;
            // choosing the current unit still saves and reloads the item.
            chooseOfflineGoodUnitDialog?.setIOnChooseOfflineGoodUnitListener { chooseUom, position ->
                val item = mAdapter?.getItem(position)
                if (item?.piece_uom == chooseUom) {
                    if (item?.isChooseCase == true) {
                        item?.isChooseCase = false
                        // Cases to pieces: 2 cases at rate 12 become 24.00 pieces, and a zero
                        // result falls back to min_order_quantity.
                        item?.num = CalculateUtils.mul(item?.num,item?.case_conversion_rate,2)
                        if (item?.num!!.toDouble() == 0.0) {
                            item?.num = item?.min_order_quantity
                        }
                        if (!item?.dsr_price.isNullOrEmpty()) {
                            // A changed price per case becomes a price per piece at 8 decimals,
                            // e.g. 36 at rate 12 becomes 3.
                            item?.dsr_price = CalculateUtils.div(item?.dsr_price,item?.case_conversion_rate,8)
                        }
                    }
                }else if(item?.case_uom == chooseUom) {
                    if (item?.isChooseCase == false) {
                        item.isChooseCase = true
                        // Pieces to cases: the quantity, or min_order_quantity when empty, is
                        // divided by the rate at scale 0, e.g. 24 at rate 12 gives 2; a zero
                        // result becomes 1 case.
                        var maxUnit = if(TextUtils.isEmpty(item.num)) item.min_order_quantity else item.num
                        maxUnit = CalculateUtils.div4(maxUnit, item.case_conversion_rate, 0)
                        item.num = maxUnit
                        if (item?.num!!.toDouble() == 0.0) {
                            item?.num = "1"
                        }
                        if (!item?.dsr_price.isNullOrEmpty()) {
                            // A changed price per piece is multiplied up to a price per case, the
                            // reverse of the conversion above.
                            item?.dsr_price = CalculateUtils.mul(item?.dsr_price,item?.case_conversion_rate,8)
                        }
                    }
                }
                mAdapter?.notifyItemChanged(position)
                orderGoodUpdate(item!!)
                refreshData()
            }
        }
         return chooseOfflineGoodUnitDialog!!
    }

    fun onGoodCountChange() {
        // Reports the number of rows now in the adapter, as a string, to the host.
        iOnOfflineGoodCountChanged?.onOfflineOrderGoodChanged("${mAdapter?.data?.size}")
    }

    private var dsrModifyPriceDialog : DSRModifyPriceDialog? = null
    /**
     * Created once and reused, so setData and setItemPosition from the click handler reach the
     * same dialog that is shown.
     */
    fun dsrModifyPriceDialog() : DSRModifyPriceDialog {
        if (dsrModifyPriceDialog == null) {
            dsrModifyPriceDialog = DSRModifyPriceDialog(mContext)
            dsrModifyPriceDialog?.setiOnDSRModiftPriceListener(object :
                DSRModifyPriceDialog.IOnDSRModiftPriceListener {
                override fun onClickConfirm(addPrice: String?) {

                }
            })
            dsrModifyPriceDialog?.setIOnDSRModifyPriceBlock { addPrice, itemPosition ->
                val item = mAdapter?.getItem(itemPosition)
                // The new price is saved and only the total is redrawn; there is no reload from
                // the database here.
                item?.dsr_price = addPrice
                mAdapter?.notifyItemChanged(itemPosition)
                orderGoodUpdate(item!!)
                showTotalPrice()
            }
        }
        return dsrModifyPriceDialog!!
    }

     private fun checkGoodStatu() {
         // The select-all box mirrors whether every row is checked, and is unchecked when there is
         // no adapter.
         requireView().findViewById<CheckBox>(R.id.cb_checked_all).isChecked = mAdapter?.isAllChecked() ?: false
    }

    /**
     * Because refreshData reloads from the database, any item change not saved here is lost on the
     * next refresh.
     */
    fun orderGoodUpdate(entry:OrderGoodOffline) {
        GreenDaoManager.getInstance(BaseApplication.getInstance())?.updateOfflineOrderGood(entry)
    }

    override fun setData(data: Any?) {

    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * Posted through runOnUiThread so it can be called off the main thread; nothing is shown while
     * the fragment has no activity.
     */
    override fun showErrrMsg(msg: String?) {
        activity?.runOnUiThread({
            DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, which ->
            })
        })
    }

    /**
     * Same as the error message, but shows a plain single-button dialog.
     */
    override fun showNomalMsg(msg: String?) {
        activity?.runOnUiThread({
            DialogHelper.showSingleNomalDialog(mContext,"提示",msg,DialogInterface.OnClickListener { dialog, which ->  })
        })
    }
}
