/*
 * Shows the user's followed goods in a pull-to-refresh list and lets them sort and filter it,
 * unfollow checked goods, open a good's detail page, or add a good to the cart. The filter view
 * writes psort, category_num or oos_flag and calls autoRefresh. The refresh listener then asks
 * MallPresenter for the list, and the answer comes back through onAttentionGoodResp. Adding to the
 * cart is a chain: requestGoodItem, then onGoodItemResp, then the choose-good dialog, then
 * requestAddCart, which ends in onAddCardResp or onAddCartShowDuplicateGood. The adapter is
 * created in initData, and every click handler reaches it through adapter!!, so they rely on
 * initData having run.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.external.eventbus.events.EventUserInfoNeedRefresh
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.AttentionGoodEntry
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.ItemLspBean
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.AttentionGoodAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseGoodDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.HistorySaleInfoDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.user.AttentionGoodFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView


import kotlinx.android.synthetic.main.layout_mall_me_attention_good.*

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the MallContract.View for MallPresenter, so the presenter's callbacks below land on this
 * activity.
 */
class ActivityUserAttentionGood constructor(): BaseActivity<MallPresenter>(), MallContract.View {


    /**
     * Builds the Dagger mall component with this activity bound as the view, then injects this
     * activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this)
    }

    /**
     * Returns the layout resource whose views the synthetic properties such as tv_top_bar and
     * rl_recycler refer to.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_me_attention_good
    }

    /**
     * Read once in initData; its warehouse_num is sent with every add-to-cart request made from
     * the choose-good dialog.
     */
    private var warehouseEntry: WarehouseEntry? = null
    /**
     * Sort key sent with each list request: null until a sort filter is picked, "" for the default
     * sort, otherwise a column string chosen by the filter listener.
     */
    private var psort: String? = null
    /**
     * Category filter taken from the picked filter item's category_num; it stays set until another
     * category is picked.
     */
    private var category_num: String? = null
    /**
     * Stock filter, also copied from a filter item's category_num field.
     */
    private var oos_flag: String? = null
    private var pageNum  = 1
    /**
     * Compared with the size of each returned page to decide whether more data may exist.
     */
    private val pageSize = 200
    private var adapter: AttentionGoodAdapter? = null

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        warehouseEntry = PreferenceManager.getInstance().getCurrentWareHouseEntry()

        tv_top_bar.setTitle("我关注的商品")
        tv_top_bar.setMoreTxt("编辑")
        // The more-text button toggles the adapter's edit mode, swaps the label, and shows the
        // bottom bar (select-all and confirm) only while editing.
        tv_top_bar.showMoreTxt(object : TopView.OnMoreClickListener  {
            override fun clickMore(view: View) {
                adapter!!.setEdit(!adapter!!.isEdit())
                if (adapter!!.isEdit()){
                    tv_top_bar.setMoreTxt("完成")
                    ll_bottom.visibility = View.VISIBLE
                }else {
                    tv_top_bar.setMoreTxt("编辑")
                    ll_bottom.visibility = View.GONE
                }
            }
        })

        // The listener is a property initializer, so it already exists when initData runs after
        // construction.
        agf_filter.setiOnAttentionGoodFilterListener(iOnAttentionGoodFilterListener)

        refreshLayout.setOnRefreshListener(object : OnRefreshListener  {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Every refresh requests the list again with the current sort, category and stock
                // filters; the reply arrives in onAttentionGoodResp.
                mPresenter!!.requestUserAttentionList(false, category_num, oos_flag , psort, "", true)
            }
        })
        refreshLayout.setOnLoadMoreListener(OnLoadMoreListener { })

        val layoutManager  =  LinearLayoutManager(mContext)
        rl_recycler.layoutManager = layoutManager
        // also stores the new adapter in the field while installing it, so the later adapter!!
        // calls find it set.
        rl_recycler.adapter = AttentionGoodAdapter().also { adapter = it }
        rl_recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener  {
            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {

                when(view.id) {
                    R.id.cb_checked -> {

                        // Toggles this row's check, then re-syncs the select-all box so it is
                        // ticked only when every row is checked.
                        adapter!!.setCheckedItem(position)
                        cb_checked_all.setChecked(adapter!!.isCheckedAll())

                    }
                    R.id.ll_content, R.id.iv_image -> {
                        val item  = adapter!!.getItem(position)
                        // Opens the detail route with this row's item and activity identifiers;
                        // item!! throws if the position has no item.
                        ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                                .withString("id", item!!.item_id)
                                .withString("item_num", item.item_num)
                                .withString("sub_dt_num", item.sub_dt_num)
                                .withString("act_id", item.act_id)
                                .withString("act_price_hash", item.act_price_hash)
                                .navigation(mContext)
                    }
                    R.id.iv_cart -> {
                        val item  = adapter!!.getItem(position)
                        // Fetches the full good record first; the dialog is only shown once
                        // onGoodItemResp receives it.
                        mPresenter!!.requestGoodItem(item!!.item_id, item.item_num, false, item.sub_dt_num, item.act_id, item.act_price_hash)
                    }
                }
            }
        })

        // Triggers the refresh listener, so the first load takes the same path as a manual
        // pull-to-refresh.
        refreshLayout.autoRefresh()
    }

    private fun startLoadData() {
    }

    @OnClick(
            R.id.tv_confirm,
            R.id.ll_search_good,
            R.id.cb_checked_all
    )
    /**
     * Select-all copies the box's state onto every row; confirm needs at least one checked row,
     * asks for confirmation, then sends all checked entries to requestDeleteFocusGoods.
     */
    fun onClickViews(v: View) {

        when(v.id) {
            R.id.cb_checked_all-> {
                adapter!!.setCheckedAll(cb_checked_all.isChecked())
            }
            R.id.ll_search_good -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ATTENTION_GOODS_SEARCH").navigation(mContext)
            }
            R.id.tv_confirm -> {
                val entries  = adapter!!.getCheckedItems()
                if ( entries == null || entries.size == 0) {
                    showNomalMsg("请选择需要取消关注的商品")
                    return
                }

                DialogHelper.showNomalDialog(mContext, "提示", "确定取消关注?",
                        DialogInterface.OnClickListener { dialogInterface, i -> mPresenter!!.requestDeleteFocusGoods(entries) }, null)
            }
        }
    }



    override fun getActivity(): Activity {
        return this
    }

    /**
     * Replaces the whole list. Example: a 200-item page equals pageSize, so more data stays
     * possible; a 37-item page sets no-more-data. A null or empty list shows the empty label,
     * clears the adapter and disables load-more. The category filter is updated only when
     * category_list is non-null.
     */
    override fun onAttentionGoodResp(entry: AttentionGoodEntry.AttentionGoodEntryResponse?) {
        refreshLayout?.finishRefresh()
        refreshLayout?.setNoMoreData(false)
        pageNum++
        if (entry?.item_list?.size ?: 0 > 0) {
            adapter?.setNewData(entry?.item_list)
            refreshLayout?.setEnableLoadMore(true)
            if (entry!!.item_list.size == pageSize ) {
                refreshLayout?.setNoMoreData(false)
            }else {
                refreshLayout?.setNoMoreData(true)
            }
            tv_empty?.visibility = View.GONE
        }else {
            tv_empty?.visibility = View.VISIBLE
            adapter?.setNewData(null)
            refreshLayout?.setEnableLoadMore(false)
        }
        if (entry?.category_list ?: null != null){
            // 设置筛选条件
            agf_filter?.setCategoryData(entry!!.category_list)
        }
    }

    /**
     * Appends a page. A page shorter than pageSize, or an empty or null one, ends loading with no
     * more data, e.g. 150 items < 200; a full 200-item page just finishes loading.
     */
    override fun onAttentionGoodRespMore(entry: AttentionGoodEntry.AttentionGoodEntryResponse?) {
        pageNum++
        if (entry?.item_list?.size ?: 0 > 0) {
            adapter?.addData(entry?.item_list)
            if (entry!!.item_list.size < pageSize) {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }else {
                refreshLayout?.finishLoadMore()
            }
        }else {
            refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Posts EventUserInfoNeedRefresh for other screens, then reloads the list with the same
     * filters so the removed goods disappear.
     */
    override fun onAttentionGoodRemoveSuccessReps() {
        showNomalMsg("取消成功")
        EventBus.getDefault().post(EventUserInfoNeedRefresh())

        mPresenter!!.requestUserAttentionList(false, category_num, oos_flag , psort, "", true)

    }


    /**
     * Each callback changes one filter field and refreshes; the other fields keep their values, so
     * sort, category and stock filters combine.
     */
    private val iOnAttentionGoodFilterListener = object : AttentionGoodFilterView.IOnAttentionGoodFilterListener {
        override fun onFilterDefault() {
            psort = ""
            refreshLayout.autoRefresh()
        }

        override fun onFilterPrice() {
            psort = "pm.price"
            refreshLayout.autoRefresh()
        }

        override fun onFilterPromotion() {
            psort = "pm.others"
            refreshLayout.autoRefresh()
        }




        override fun onFilterCategory(item: AttentionGoodEntry.AttentionCateItem) {
            category_num = item.category_num
            refreshLayout.autoRefresh()
        }

        override fun onFilterStock(item: AttentionGoodEntry.AttentionCateItem) {
            oos_flag = item.category_num
            refreshLayout.autoRefresh()
        }

    }

    /**
     * When oos_flag is "Y" (case ignored), a confirmation dialog comes first and the chooser opens
     * only if the user accepts; otherwise the chooser opens at once.
     */
    override fun onGoodItemResp(entry: SearchGoodResponse.SearchGoodItem) {
        if ("Y".equals(entry.oos_flag, true)) {
            DialogHelper.showNomalDialog(mContext, "提示", mContext.getString(R.string.str_message_1),
                    DialogInterface.OnClickListener { dialog, which ->
                        chooseGoodDialog().setData(entry)
                        chooseGoodDialog().show()
                    }, null)
        }else {
            chooseGoodDialog().setData(entry)
            chooseGoodDialog().show()
        }
    }

    /**
     * Runs on the UI thread and quotes the quantity and unit already in the cart; accepting
     * resends requestAddCart with the same item, quantity, unit, warehouse, price and activity
     * arguments.
     */
    override fun onAddCartShowDuplicateGood(gi: SearchGoodResponse.SearchGoodItem?,
                                            duplicateNum: String?,
                                            duplicateUom:  String?,
                                            item_num :  String?,
                                            quantity :  String?,
                                            uom :  String?,
                                            warehouse_num :  String?,
                                            confirm_oos_flag :  String?,//是否是无货添加
                                            confirm_duplicate_flag :  String?,
                                            fl_price :  String?,//用户手动填写的价格
                                            sub_dt_num :  String?,
                                            act_id :  String?,
                                            act_price_hash :  String?) {

        runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showNomalDialog(mContext, "提示", "购物车中已有该商品" + duplicateNum + duplicateUom + "，是否继续添加？",
                        DialogInterface.OnClickListener { dialog, which ->
                            mPresenter!!.requestAddCart(gi, item_num, quantity, uom, warehouse_num,
                                    confirm_oos_flag, fl_price, sub_dt_num, act_id, act_price_hash)
                        }, null)
            }
        })
    }

    /**
     * A miss_item_count above zero, e.g. 1, shows the server's miss_item_msg instead of the
     * success text; the cart-update event is posted in both cases.
     */
    override fun onAddCardResp(entry: CartAddResponse) {

        var miss_item_count = entry.miss_item_count.toFloat()
        if (miss_item_count > 0) {
            showNomalMsg(entry.miss_item_msg)
        }else {
            showNomalMsg("添加购物车成功")
        }
       EventBus.getDefault().post(EventShopCartNeedUpdate())
    }
    /**
     * Shows msg in an error dialog on the UI thread; its button only dismisses it.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread(object: Runnable {
            override fun run() {
                DialogHelper.showErrorDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
            }
        })

    }
    /**
     * Built lazily and reused, so the listeners below are attached only once, when the dialog is
     * created.
     */
    private var chooseGoodDialog: ChooseGoodDialog? = null
    private fun chooseGoodDialog(): ChooseGoodDialog {
        if (chooseGoodDialog == null) {
            chooseGoodDialog = ChooseGoodDialog(mContext)
            chooseGoodDialog!!.setiOnnChooseGoodDialogListener(object : ChooseGoodDialog.IOnnChooseGoodDialogListener {
                override fun onAddCart(goodItem: SearchGoodResponse.SearchGoodItem?,
                                       quantity: String?,
                                       uom: String?,
                                       fl_price: String?) {

                    // An empty oos_flag is sent as "N", while a null flag is passed as null; the
                    // warehouse comes from warehouseEntry, read in initData.
                    mPresenter!!.requestAddCart(goodItem, goodItem?.item_num,
                            quantity, uom, warehouseEntry!!.warehouse_num,
                            if ( "" == goodItem?.oos_flag) {
                                "N"
                            }else {
                                goodItem?.oos_flag
                            },
                            fl_price,
                            goodItem?.sub_dt_num,
                            goodItem?.act_id,
                            goodItem?.act_price_hash)
                }

                override fun onChooseGoodSpec(spectItem: SearchGoodResponse.SearchGoodItem.SpeciGoodItem?) {
                    // The presenter's answer arrives in onGoodSpecChange, which puts the new spec
                    // into this same dialog.
                    mPresenter!!.requestGoodSpecDetailItem("", spectItem?.item_num, false, spectItem?.sub_dt_num)
                }

            })

            // Stores the unit type index for onItemLspListResponse, then requests price history
            // for the current customer with the two strings from the dialog.
            chooseGoodDialog!!.setShowHistorySalePrice(object :  Function3<String, Int, String, Unit> {
                override fun invoke(s: String, i: Int, e: String) {
                    uomType = i
                    // 获取历史记录
                   mPresenter!!.requestItemLspList(ItemLspBean.RequestParam(UserManager.getInstance().getCurrentCustomerNum(), s, e))
                }

            })
        }
        return chooseGoodDialog!!
    }

    /**
     * Unit type from the last history-price request; it is handed to the history dialog when the
     * response arrives.
     */
    private  var uomType = 0
    /**
     * A null or empty data_list shows a message and returns before the history dialog is created
     * or shown.
     */
    override fun onItemLspListResponse(entry: ItemLspBean.ResultResponse?) {
        if (entry?.data_list == null || entry?.data_list!!.size == 0) {
            showErrrMsg("亲，暂无历史售价！！")
            return
        }
        historySaleInfoDialog().setData(entry?.data_list)
        historySaleInfoDialog().setUomType(uomType)
        historySaleInfoDialog().show()
    }

    private var historySaleInfoDialog: HistorySaleInfoDialog? = null
    /**
     * Same lazy, reused pattern as chooseGoodDialog; setData and setUomType run on one instance
     * before show.
     */
    private fun historySaleInfoDialog(): HistorySaleInfoDialog {
        if (historySaleInfoDialog == null) {
            historySaleInfoDialog = HistorySaleInfoDialog(mContext)
        }
        return historySaleInfoDialog!!
    }

    /**
     * Updates the chooser with the selected spec's record without reopening it.
     */
    override fun onGoodSpecChange(entry: SearchGoodResponse.SearchGoodItem?) {
        chooseGoodDialog().setData(entry)
    }


    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Shows msg in a single-button dialog on the UI thread; used for hints, success text and cart
     * results.
     */
    override fun showNomalMsg(msg: String?) {

        runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showSingleNomalDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
            }
        })

    }
}
