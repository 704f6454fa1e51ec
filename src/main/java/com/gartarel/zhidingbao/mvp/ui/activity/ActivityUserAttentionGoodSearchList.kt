/*
 * Runs the followed-goods query with q when the screen opens, through autoRefresh, and again on
 * each pull. Load-more is disabled, so the results always come as a single page. Adding to the
 * cart is a chain with MallPresenter. requestGoodItem loads the good, onGoodItemResp fills and
 * shows a ChooseGoodDialog made on first use, and spec picks come back through onGoodSpecChange.
 * The dialog's add button then calls requestAddCart. onAddCartShowDuplicateGood asks for
 * confirmation, and a yes sends requestOnlyAddCart with the values it received. A finished add
 * reports its result and posts EventShopCartNeedUpdate.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.AttentionGoodEntry
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.AttentionGoodAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseGoodDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil

import kotlinx.android.synthetic.main.layout_mall_me_attention_good_search_list.*

import org.greenrobot.eventbus.EventBus

/**
 * The followed goods that match the search word q; a row opens the good, its cart icon adds it.
 */
class ActivityUserAttentionGoodSearchList : BaseActivity<MallPresenter>(), MallContract.View {

    /**
     * Injected keyword; it is shown in tv_search and sent with every list request.
     */
    @JvmField
    @Autowired
    var q: String? = null

    private val adapter = AttentionGoodAdapter()
    /**
     * Built lazily by chooseGoodDialog() and then reused, so its listener is attached once.
     */
    private var chooseGoodDialog: ChooseGoodDialog? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_mall_me_attention_good_search_list

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        tv_search.text = q
        rl_recycler.layoutManager = LinearLayoutManager(mContext)
        rl_recycler.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)!!
            when (view.id) {
                // Tapping the content or the image opens the good detail, keyed by the same five
                // values the cart request below sends.
                R.id.ll_content, R.id.iv_image -> ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                    .withString("id", item.item_id)
                    .withString("item_num", item.item_num)
                    .withString("sub_dt_num", item.sub_dt_num)
                    .withString("act_id", item.act_id)
                    .withString("act_price_hash", item.act_price_hash)
                    .navigation(mContext)
                // Sends false as the third argument; the answer arrives in onGoodItemResp, which
                // opens the spec dialog.
                R.id.iv_cart -> mPresenter?.requestGoodItem(item.item_id, item.item_num, false, item.sub_dt_num, item.act_id, item.act_price_hash)
            }
        }
        // Each refresh reloads the whole result, so there is nothing to page.
        refreshLayout.setEnableLoadMore(false)
        // Sends three empty strings, then q and true; the answer arrives in onAttentionGoodResp.
        refreshLayout.setOnRefreshListener { mPresenter?.requestUserAttentionList(false, "", "", "", q, true) }
        refreshLayout.autoRefresh()
    }

    @OnClick(R.id.img_esc, R.id.ll_search_good)
    fun onClickViews(v: View) {
        // Both go back: the search screen below keeps the word for editing.
        finish()
    }

    override fun onAttentionGoodResp(entry: AttentionGoodEntry.AttentionGoodEntryResponse?) {
        // Runs first, so the refresh spinner stops even when the response is null.
        refreshLayout?.finishRefresh()
        adapter.setNewData(entry?.item_list)
        // Example: a null entry or an empty item_list clears the rows and shows tv_empty; any rows
        // hide it.
        tv_empty?.visibility = if (entry?.item_list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun onGoodItemResp(entry: SearchGoodResponse.SearchGoodItem) {
        // setData runs before show so the dialog opens with this good already filled in.
        chooseGoodDialog().setData(entry)
        chooseGoodDialog().show()
    }

    override fun onGoodSpecChange(entry: SearchGoodResponse.SearchGoodItem?) {
        // Only refreshes the dialog's data and never calls show, so a closed dialog stays closed.
        chooseGoodDialog().setData(entry)
    }

    private fun chooseGoodDialog(): ChooseGoodDialog {
        // Created on first need with mContext and the listener attached; later calls return the
        // same instance.
        if (chooseGoodDialog == null) {
            chooseGoodDialog = ChooseGoodDialog(mContext)
            chooseGoodDialog!!.setiOnnChooseGoodDialogListener(object : ChooseGoodDialog.IOnnChooseGoodDialogListener {
                override fun onAddCart(goodItem: SearchGoodResponse.SearchGoodItem?, quantity: String?, uom: String?, flow_price: String?) {
                    // The warehouse is read from PreferenceManager at the moment of adding, and an
                    // oos_flag of "" is sent as "N", while any other value, including null, is
                    // sent unchanged.
                    mPresenter?.requestAddCart(goodItem, goodItem?.item_num, quantity, uom,
                        PreferenceManager.getInstance().currentWareHouseEntry?.warehouse_num,
                        if ("" == goodItem?.oos_flag) "N" else goodItem?.oos_flag,
                        flow_price, goodItem?.sub_dt_num, goodItem?.act_id, goodItem?.act_price_hash)
                }

                override fun onChooseGoodSpec(spectItem: SearchGoodResponse.SearchGoodItem.SpeciGoodItem?) {
                    // Sends an empty string first and false third; the answer arrives in
                    // onGoodSpecChange, which updates the open dialog.
                    mPresenter?.requestGoodSpecDetailItem("", spectItem?.item_num, false, spectItem?.sub_dt_num)
                }
            })
        }
        return chooseGoodDialog!!
    }

    override fun onAddCartShowDuplicateGood(gi: SearchGoodResponse.SearchGoodItem?, duplicateNum: String?, duplicateUom: String?, item_num: String?, quantity: String?, uom: String?, warehouse_num: String?,
                                            confirm_oos_flag: String?, confirm_duplicate_flag: String?, fl_price: String?, sub_dt_num: String?, act_id: String?, act_price_hash: String?) {
        // Wrapped in runOnUiThread, as the other message dialogs here are, so the dialog is built
        // on the UI thread whichever thread calls in.
        runOnUiThread {
            // Example: duplicateNum "2" and duplicateUom "box" put "2box" in the message; a null
            // value is joined in as "null".
            DialogHelper.showNomalDialog(mContext, "提示", "购物车中已有该商品" + duplicateNum + duplicateUom + "，是否继续添加？",
                DialogInterface.OnClickListener { _, _ ->
                    mPresenter?.requestOnlyAddCart(gi, item_num, quantity, uom, warehouse_num, confirm_oos_flag,
                        confirm_duplicate_flag, fl_price, sub_dt_num, act_id, act_price_hash)
                }, null)
        }
    }

    override fun onAddCardResp(entry: CartAddResponse) {
        // Example: a miss_item_count of 0 shows the success text, while 1 shows miss_item_msg
        // instead.
        showNomalMsg(if (entry.miss_item_count.toFloat() > 0) entry.miss_item_msg else "添加购物车成功")
        // Posted after every add response, including partial ones, so listeners of the cart event
        // can reload.
        EventBus.getDefault().post(EventShopCartNeedUpdate())
    }

    override fun showNomalMsg(msg: String?) {
        runOnUiThread { DialogHelper.showSingleNomalDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> }) }
    }

    override fun showErrrMsg(msg: String?) {
        // Unlike showNomalMsg, whose listener is empty, this button dismisses the dialog
        // explicitly.
        runOnUiThread { DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }) }
    }

    override fun getActivity(): Activity = this
}
