/*
 * Shows one home-page column either as single goods in a two-column grid or as promotion sets in a
 * vertical list, chosen by the entry's column_type. initData creates only the adapter for that
 * mode, fills it from the entry passed to newInstance, and wires child clicks to detail routing or
 * to add-to-cart flows. Further pages come from the presenter, which calls back into
 * onHomeGoodEntryRespMore; last_item_num carries the paging cursor between the two. Other
 * presenter callbacks open dialogs that are built once and reused, and a successful add posts a
 * cart-refresh event. uomType is written when history prices are requested and read when the
 * response arrives.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.os.Bundle
import android.content.DialogInterface
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.HomeDTGoodEntry
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.model.entity.ItemLspBean
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ErrorDialogClickListener
import com.gartarel.zhidingbao.mvp.ui.adapter.ExlotionItemAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.ExlotionSetItemAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseGoodDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseSuitItemDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.HistorySaleInfoDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager

import org.greenrobot.eventbus.EventBus

class FragmentExlotionItem : BaseFragment<MallPresenter>(), MallContract.View {

    /**
     * Built on first use by chooseSuitItemDialog() and chooseGoodDialog(), then reused, so
     * listeners are attached only once.
     */
    private var chooseSuitItemDialog: ChooseSuitItemDialog? = null
    private var chooseGoodDialog: ChooseGoodDialog? = null

    private var historySaleInfoDialog: HistorySaleInfoDialog? = null

    /**
     * Set only through newInstance; when it is null, both lists start empty and column_type does
     * not match "set", so grid mode is used.
     */
    private var exlotionItem: HomePageEntryV1.ExlotionItem? = null
    private var explotionAdapter: ExlotionItemAdapter? = null
    private var explotionSetAdapter: ExlotionSetItemAdapter? = null
    //设置仓库信息
    private var warehouseEntry: WarehouseEntry? = null
    /**
     * Paging cursor: the item_num of the last single good, or the set_num of the last set, already
     * shown. It is sent to requestDTGoodList, and it stays empty when the first list is empty.
     */
    private var last_item_num = ""

    //记录历史售价 的 uom 类型
    private var uomType = 0

    companion object {
        /**
         * The entry is assigned straight to a field on the new instance before the fragment is
         * attached.
         */
        fun newInstance(exlotionItem: HomePageEntryV1.ExlotionItem?): FragmentExlotionItem {
            return FragmentExlotionItem().apply {
                this.exlotionItem = exlotionItem
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_home_exlotion_item
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    /**
     * Reads this.view with !!, so it relies on the fragment's view already being created. Exactly
     * one of explotionAdapter and explotionSetAdapter ends up non-null, and the two let blocks
     * below run only for that one.
     */
    override fun initData(savedInstanceState: Bundle?) {
        warehouseEntry = PreferenceManager.getInstance().currentWareHouseEntry

        val recyclerview = this.view!!.findViewById<RecyclerView>(R.id.rl_recycler)
        // Example: with a set_list of three sets, the cursor becomes set_list[2].set_num; an empty
        // or null list leaves it empty.
        if ("set" == exlotionItem?.column_type) {
            recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            explotionSetAdapter = ExlotionSetItemAdapter()
            recyclerview.adapter = explotionSetAdapter

            if ((exlotionItem?.set_list?.size ?: 0) > 0) {
                last_item_num = exlotionItem!!.set_list[exlotionItem!!.set_list.size - 1].set_num
            }
        } else {
            recyclerview.layoutManager = GridLayoutManager(mContext, 2)
            explotionAdapter = ExlotionItemAdapter()
            recyclerview.adapter = explotionAdapter

            if ((exlotionItem?.item_list?.size ?: 0) > 0) {
                last_item_num = exlotionItem!!.item_list[exlotionItem!!.item_list.size - 1].item_num
            }
        }
        // The same decoration is added in both grid and list mode.
        recyclerview.addItemDecoration(ExlotionItemDecoration())


        explotionAdapter?.let {

            it.setNewData(exlotionItem?.item_list)

            // A tap on ll_container opens the goods detail screen with the item's id, activity and
            // price-hash values. A tap on iv_cart asks the presenter for the full item, whose
            // reply arrives in onGoodItemResp.
            it.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _: BaseQuickAdapter<Any, BaseViewHolder>, view: View, pos: Int ->
                val gi = explotionAdapter!!.getItem(pos);
                when (view.id) {
                    com.gartarel.liduoquan.R.id.ll_container -> {
                        gi!!.let {
                            val postcard = ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                            postcard.withString("id", it.item_id)
                                    .withString("item_num", it.item_num)
                                    .withString("sub_dt_num", it.sub_dt_num)
                                    .withString("act_id", it.act_id)
                                    .withString("act_price_hash", it.act_price_hash)
                                    .navigation(mContext)
                        }

                    }
                    com.gartarel.liduoquan.R.id.iv_cart -> {
                        val item = explotionAdapter!!.getItem(pos)
                        this.mPresenter?.requestGoodItem(item?.item_id, item?.item_num, false, item?.sub_dt_num, item?.act_id, item?.act_price_hash)
                    }
                }
            }

            it.setLoadMoreView(SimpleLoadMoreView())
            // more_items is compared ignoring case, so "y" also turns load-more on; any other
            // value, including null, turns it off.
            if ("Y".equals(exlotionItem?.more_items, true)) {
                it.setEnableLoadMore(true)
            } else {
                it.setEnableLoadMore(false)
            }
            // Requests ten more entries after the current cursor; the page arrives in
            // onHomeGoodEntryRespMore.
            it.setOnLoadMoreListener({
                mPresenter?.requestDTGoodList(exlotionItem!!.column_id, 10, last_item_num)
            }, this.view!!.findViewById(R.id.rl_recycler))
        }

        explotionSetAdapter?.let {
            it.setNewData(exlotionItem?.set_list)

            // The item is forced non-null here, and both branches below pass the same PromSetItem
            // on.
            it.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _: BaseQuickAdapter<Any, BaseViewHolder>, view: View, pos: Int ->
                val item = explotionSetAdapter?.getItem(pos)!!
                when (view.id) {
                    com.gartarel.liduoquan.R.id.ll_container -> {
                        ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL")
                                .withObject("promSetItem", item)
                                .navigation(mContext)
                    }
                    // Puts the set into the reusable set dialog; the quantity chosen there goes to
                    // requestAddCartForSet.
                    com.gartarel.liduoquan.R.id.iv_cart -> {
                        //加入购物车
                        chooseSuitItemDialog().setData(item)
                        chooseSuitItemDialog().show()
                    }
                }
            }

            it.setLoadMoreView(SimpleLoadMoreView())
            if ("Y".equals(exlotionItem?.more_items ?: null, true)) {
                it.setEnableLoadMore(true)
            } else {
                it.setEnableLoadMore(false)
            }
            it.setOnLoadMoreListener({
                mPresenter?.requestDTGoodList(exlotionItem!!.column_id, 10, last_item_num)
            }, this.view!!.findViewById(R.id.rl_recycler))

        }

    }

    override fun setData(data: Any?) {

    }

    /**
     * Appends a page to whichever adapter exists and moves the cursor to the page's last entry.
     * Example: with 10 rows shown and 10 returned, lastPos is 10, the cursor becomes the item_num
     * of the 20th row, and row 10, the first appended one, is refreshed. A null or empty page
     * stops loading further pages.
     */
    override fun onHomeGoodEntryRespMore(entry: HomeDTGoodEntry?) {
        explotionAdapter?.let {
            if ((entry?.item_list?.size ?: 0) > 0) {
                val lastPos = it.data.size
                last_item_num = entry!!.item_list[entry!!.item_list.size - 1].item_num
                it.addData(entry.item_list)
                if (lastPos > 0) {
                    it.notifyItemChanged(lastPos)
                }

                it.loadMoreComplete()
                it.setEnableLoadMore(true)
            } else {
                it.loadMoreComplete()
                it.loadMoreEnd()
            }
        }

        // Same append and cursor logic for set mode, reading set_list and set_num instead.
        explotionSetAdapter?.let {
            if ((entry?.set_list?.size ?: 0) > 0) {
                val lastPos = it.data.size
                last_item_num = entry!!.set_list[entry!!.set_list.size - 1].set_num
                it.addData(entry.set_list)
                if (lastPos > 0) {
                    it.notifyItemChanged(lastPos)
                }

                it.loadMoreComplete()
                it.setEnableLoadMore(true)
            } else {
                it.loadMoreComplete()
                it.loadMoreEnd()
            }
        }
    }


    /**
     * Reply to the cart icon tap. If oos_flag is "Y", ignoring case, a confirmation dialog is
     * shown first, and the goods dialog opens only from its confirm button. Otherwise the goods
     * dialog opens at once.
     */
    override fun onGoodItemResp(entry: SearchGoodResponse.SearchGoodItem) {

        if ("Y".equals(entry.oos_flag, true)) {
            DialogHelper.showNomalDialog(mContext, "提示", mContext.getString(R.string.str_message_1), DialogInterface.OnClickListener { dialog, which ->

                chooseGoodDialog().setData(entry)
                chooseGoodDialog().show()

            }, null)
        } else {
            chooseGoodDialog().setData(entry)
            chooseGoodDialog().show()
        }
    }

    /**
     * The first call builds the dialog and attaches its three callbacks: add to cart, choose a
     * spec variant, and show history prices.
     */
    private fun chooseGoodDialog(): ChooseGoodDialog {

        if (chooseGoodDialog == null) {
            chooseGoodDialog = ChooseGoodDialog(mContext).also {
                it.setiOnnChooseGoodDialogListener(object : ChooseGoodDialog.IOnnChooseGoodDialogListener {
                    override fun onAddCart(goodItem: SearchGoodResponse.SearchGoodItem?, quantity: String?, uom: String?, fl_price: String?) {
                        // An empty oos_flag is sent as "N", while a null one stays null. The
                        // warehouse comes from the entry read in initData.
                        mPresenter!!.requestAddCart(goodItem, goodItem?.item_num, quantity, uom, warehouseEntry?.warehouse_num, if ("" == goodItem?.oos_flag) "N" else goodItem?.oos_flag, fl_price, goodItem?.sub_dt_num, goodItem?.act_id, goodItem?.act_price_hash)
                    }

                    override fun onChooseGoodSpec(spectItem: SearchGoodResponse.SearchGoodItem.SpeciGoodItem?) {
                        // The spec detail comes back through onGoodSpecChange, which refreshes
                        // this same dialog.
                        mPresenter!!.requestGoodSpecDetailItem("", spectItem?.item_num, false, spectItem?.sub_dt_num)
                    }
                })
                // type is saved before the request so that onItemLspListResponse can pass it to
                // the history dialog.
                it.setShowHistorySalePrice { itemNum, type, text ->
                    uomType = type
                    mPresenter!!.requestItemLspList(ItemLspBean.RequestParam(UserManager.getInstance().currentCustomerNum, itemNum, text))
                }
            }
        }

        return chooseGoodDialog!!
    }

    /**
     * 历史售价
     */
    override fun onItemLspListResponse(entry: ItemLspBean.ResultResponse?) {
        // A null response, a null list or an empty list all lead to the "no history price" error
        // message instead of the dialog.
        if (entry?.data_list == null || entry.data_list.isEmpty()) {
            showErrrMsg("亲，暂无历史售价！！")
        } else {

            historySaleInfoDialog().setData(entry.data_list)
            historySaleInfoDialog().setUomType(uomType)
            historySaleInfoDialog().show()
        }

    }

    /**
     * Built lazily and reused for every history-price response.
     */
    private fun historySaleInfoDialog(): HistorySaleInfoDialog {
        if (historySaleInfoDialog == null) {
            historySaleInfoDialog = HistorySaleInfoDialog(mContext)
        }
        return historySaleInfoDialog!!
    }

    /**
     * 显示 购物车有重复商品
     */
    override fun onAddCartShowDuplicateGood(gi: SearchGoodResponse.SearchGoodItem?, duplicateNum: String?, duplicateUom: String?, item_num: String?, quantity: String?, uom: String?, warehouse_num: String?,
                                            confirm_oos_flag: String?, confirm_duplicate_flag: String?, fprice: String?, sub_dt_num: String?, act_id: String?, act_price_hash: String?) {

        //主动切换线程
        activity?.runOnUiThread(ShowDuplicateGoodRunnable(this, duplicateNum, duplicateUom, gi, item_num, quantity, uom, warehouse_num, confirm_oos_flag, confirm_duplicate_flag, fprice, sub_dt_num, act_id, act_price_hash))
    }

    /**
     * 显示 购物车有重复商品
     */
    override fun onAddCartShowDuplicateGoodForSet(duplicateNum: String, duplicateUom: String, item_num: String, quantity: String, uom: String, warehouse_num: String,
                                                  confirm_oos_flag: String, confirm_duplicate_flag: String, fl_price: String, sub_dt_num: String) {
        //主动切换线程
        activity?.runOnUiThread(ShowDuplicateGoodForSetRunnable(this, duplicateNum, duplicateUom, item_num, quantity, sub_dt_num))
    }


    /**
     * Replaces the data in the already open goods dialog with the chosen spec variant.
     */
    override fun onGoodSpecChange(entry: SearchGoodResponse.SearchGoodItem?) {

        chooseGoodDialog().setData(entry)
    }

    /**
     * 加入购物车
     */
    override fun onAddCardResp(entry: CartAddResponse?) {
        // The response is not read; the event only tells subscribers to reload the cart.
        EventBus.getDefault().post(EventShopCartNeedUpdate())
    }


    /**
     * 加入购物车
     */
    private fun chooseSuitItemDialog(): ChooseSuitItemDialog {
        // Built once; each quantity confirmation sends the set's set_num and sub_dt_num to the
        // presenter.
        if (chooseSuitItemDialog == null) {
            chooseSuitItemDialog = ChooseSuitItemDialog(mContext).also {
                it.setIOnChooseSuitItemNumBlock { item: PromSetItem?, quality: String ->
                    mPresenter?.requestAddCartForSet(item?.set_num, quality, item?.sub_dt_num)
                }
            }
        }
        return chooseSuitItemDialog!!
    }


    /**
     * Posted to the UI thread through the host activity; when the fragment has no activity,
     * nothing is shown.
     */
    override fun showErrrMsg(msg: String?) {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showErrorDialog(mContext, "提示", msg,
                        ErrorDialogClickListener())
            }
        })

    }

}
