/*
 * Shows the user's frequently ordered goods as a paged, filterable list and lets them open a
 * good's detail page or add it to the cart. Pull-to-refresh and load-more both send the shared
 * pageNum, pageSize, manufacturer_num, brand_num and days to the presenter's usually-order
 * request. The results come back through onUsuallyOrderResp or onUsuallyOrderRespMore, which
 * advance pageNum and set the no-more-data state. Filter popups are built lazily on first use;
 * they change the brand/manufacturer or the days and restart the list through startRefresh.
 * Tapping the cart icon fetches the good, onGoodItemResp opens the choose-good dialog, and adding
 * to the cart may first ask the user to confirm a duplicate.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.GFBrandEntry
import com.gartarel.zhidingbao.mvp.model.entity.GFManufacturerEntry
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.model.entity.UsuallyOrderGoodResponse
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.UsualyOrderAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseGoodDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.SearchGoodFilterPopView
import com.gartarel.zhidingbao.mvp.ui.widgets.UsuallyOrderFilterTimePopView
import com.gartarel.zhidingbao.mvp.ui.widgets.UsualyGoodFilterView
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG

import kotlinx.android.synthetic.main.layout_mall_me_usually_order.*

import org.greenrobot.eventbus.EventBus

class ActivityUsuallyOrder : BaseActivity<MallPresenter>(), MallContract.View {

    /**
     * Next page to request. It is reset to 1 on refresh and incremented after every page response.
     * Example: a refresh asks for page 1, its response sets 2, and the next load-more asks for
     * page 2.
     */
    private var pageNum = 1
    /**
     * Sent with every request and compared with the returned item count to decide whether more
     * pages may exist.
     */
    private val pageSize = 30
    /**
     * Time-range filter sent with each request, starting at 30. The time popup replaces it with
     * the chosen checkedPosition as is.
     */
    private var days = 30
    private lateinit var adapter: UsualyOrderAdapter
    /**
     * Both popups stay null until their accessor functions create them on first use.
     */
    private var searchGoodFilterPopView: SearchGoodFilterPopView? = null
    private var usuallyOrderFilterTimePopView: UsuallyOrderFilterTimePopView? = null
    /**
     * Brand and manufacturer filters stay null until the filter popup reports a choice, and are
     * sent unchanged with each list request.
     */
    private var manufacturer_num: String? = null
    private var brand_num: String? = null
    /**
     * Read once in initData and dereferenced with !! when adding to the cart, so its warehouse_num
     * is required there.
     */
    private var warehouseEntry: WarehouseEntry? = null

    /**
     * Builds the Dagger component with this view and injects the presenter that the code below
     * uses through mPresenter!!.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * Returns the layout resource for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_me_usually_order
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        tv_top_bar.setTitle("常订商品")
        warehouseEntry = PreferenceManager.getInstance().getCurrentWareHouseEntry()
        // 初始化 SmartRefreshLayout
        refreshLayout.setOnRefreshListener {
            // A refresh always starts again from the first page and passes false, marking it as a
            // replace rather than an append.
            pageNum = 1
            mPresenter!!.requestUsuallyOrderList(pageNum, pageSize, manufacturer_num, brand_num, days, false)
        }
        refreshLayout.setOnLoadMoreListener {
            // Load-more asks for the page after the last one received and passes true to mark it
            // as an append.
            mPresenter!!.requestUsuallyOrderList(pageNum, pageSize, manufacturer_num, brand_num, days, true)
        }
        val layoutManager = LinearLayoutManager(mContext)
        rl_recycler.layoutManager = layoutManager
        adapter = UsualyOrderAdapter()
        rl_recycler.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                // The cart icon only requests the full good item; the dialog opens later in
                // onGoodItemResp once that item arrives.
                com.gartarel.liduoquan.R.id.iv_cart -> mPresenter!!.requestGoodItem(item!!.iid, item.item_num, false, item.sub_dt_num, item.act_id, item.act_price_hash)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)!!
            // Opens the detail route with the same identifiers that the cart request uses.
            ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                    .withString("id", item.iid)
                    .withString("item_num", item.item_num)
                    .withString("sub_dt_num", item.sub_dt_num)
                    .withString("act_id", item.act_id)
                    .withString("act_price_hash", item.act_price_hash)
                    .navigation(mContext)
        }
        gfv_filter_view.setiOnHomeNewsFilterListener(iOnUsuallyGoodFilterListener)
        // Brand and manufacturer options are requested up front so the filter popup is filled
        // before the user opens it.
        requestFilterCondition()
        // Triggers the refresh listener above, which loads the first page.
        refreshLayout.autoRefresh()
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Replaces the list with a first page. A full page of 30 items keeps load-more open, while
     * fewer (e.g. 12) marks no more data. A null or empty list shows the empty text, clears the
     * adapter and disables load-more.
     */
    override fun onUsuallyOrderResp(entry: UsuallyOrderGoodResponse) {
        refreshLayout.finishRefresh()
        // Clears a no-more-data state left from an earlier filter before the new page is checked.
        refreshLayout.setNoMoreData(false)
        pageNum++
        if (entry.item_list != null && entry.item_list.size > 0) {
            adapter.setNewData(entry.item_list)
            refreshLayout.setEnableLoadMore(true)
            if (entry.item_list!!.size == pageSize) {
                // 可以加载更多
                refreshLayout.setNoMoreData(false)
            } else {
                refreshLayout.setNoMoreData(true)
            }
            tv_empty.visibility = View.GONE
        } else {
            tv_empty.visibility = View.VISIBLE
            adapter.setNewData(null)
            refreshLayout.setEnableLoadMore(false)
        }
    }

    /**
     * Appends a further page. Fewer than pageSize items, or none, ends loading with no more data,
     * while exactly 30 allows another load. pageNum advances even when the page is empty.
     */
    override fun onUsuallyOrderRespMore(entry: UsuallyOrderGoodResponse) {
        pageNum++
        if (entry.item_list != null && entry.item_list.size > 0) {
            adapter.addData(entry.item_list)
            if (entry.item_list!!.size < pageSize) {
                // 没有添加更多
                refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                // 还可以添加更多
                refreshLayout.finishLoadMore()
            }
        } else {
            // 没有添加更多
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Of the seven values reported by the popup, only the brand and manufacturer numbers are kept;
     * then the list reloads from page 1.
     */
    private val iOnSearchFilterListener: SearchGoodFilterPopView.IOnSearchFilterListener = object : SearchGoodFilterPopView.IOnSearchFilterListener {
        override fun onFilterCondition(bd: String, ipn: String, bn: String,
                                       mfn: String, sn: String, vn: String, ct: String) {
            this@ActivityUsuallyOrder.brand_num = bn
            this@ActivityUsuallyOrder.manufacturer_num = mfn
            startRefresh()
        }

        override fun onDismiss() {
            // Resets both indicators on the filter bar when the popup closes.
            gfv_filter_view!!.onFilterDissmiss()
            gfv_filter_view!!.onTimeSortDismiss()
        }
    }

    /**
     * Creates the popup only once, setting filter type 2 and the listener at that moment. The
     * brand or manufacturer response may create it before the user ever opens it.
     */
    private fun searchGoodFilterPopView(): SearchGoodFilterPopView {
        searchGoodFilterPopView = searchGoodFilterPopView ?: SearchGoodFilterPopView(mContext).also {
            it.initFilterType(2)
            it.setiOnSearchFilterListener(iOnSearchFilterListener)
        }
        return searchGoodFilterPopView!!
    }

    private val iOnUsuallyGoodFilterListener: UsualyGoodFilterView.IOnUsuallyGoodFilterListener = object : UsualyGoodFilterView.IOnUsuallyGoodFilterListener {
        override fun onFilterMany() {
            searchGoodFilterPopView().show(gfv_filter_view)
        }

        override fun onFilterTime() {
            // Syncs the popup's checked entry with the current days before showing it, since the
            // popup is reused.
            usuallyOrderFilterTimePopView().setCheckedData(days)
            usuallyOrderFilterTimePopView().showAsDropDown(gfv_filter_view, 0, 0, 5)
        }
    }

    /**
     * Lazily created; later calls return the same instance.
     */
    private fun usuallyOrderFilterTimePopView(): UsuallyOrderFilterTimePopView {
        usuallyOrderFilterTimePopView = usuallyOrderFilterTimePopView ?: UsuallyOrderFilterTimePopView(mContext).also {
            it.setiOnUsuallyChooseTimeListener(iOnUsuallyChooseTimeListener)
            it.setCheckedData(days)
        }
        return usuallyOrderFilterTimePopView!!
    }

    private val iOnUsuallyChooseTimeListener: UsuallyOrderFilterTimePopView.IOnUsuallyChooseTimeListener = object : UsuallyOrderFilterTimePopView.IOnUsuallyChooseTimeListener {
        override fun onChooseTime(checkedPosition: Int) {
            // The chosen position is stored directly as the days filter and the list restarts.
            days = checkedPosition
            startRefresh()
        }

        override fun onDismiss() {
            gfv_filter_view!!.onTimeSortDismiss()
        }
    }

    /**
     * Hides a stale empty message and shows loading; autoRefresh then runs the refresh listener,
     * which resets pageNum to 1.
     */
    private fun startRefresh() {
        showLoading()
        tv_empty.visibility = View.GONE
        refreshLayout.autoRefresh()
    }

    /**
     * The two requests are independent, and each response fills its own list in the popup.
     */
    private fun requestFilterCondition() {
        mPresenter!!.requestSearchBrandList()
        mPresenter!!.requestSearchManufacturerList()
    }

    override fun onGoodSearchFilterBrandResp(entry: GFBrandEntry.GFBrandEntryResponse) {
        val list = ArrayList<GFBrandEntry>()
        // "全部" is always the first entry, so when the server returns a null or empty list the
        // popup still offers this single choice.
        list.add(GFBrandEntry("全部"))
        if (entry.brand_list != null && entry.brand_list!!.size > 0) {
            list.addAll(entry.brand_list!!)
        }
        searchGoodFilterPopView().setBrandEntries(list)
    }

    override fun onGoodSearchFilterManufacturerResp(entry: GFManufacturerEntry.GFManufacturerEntryResponse) {
        val list = ArrayList<GFManufacturerEntry>()
        // Same pattern as the brand list: "全部" is placed first, followed by any manufacturers
        // returned.
        list.add(GFManufacturerEntry("全部"))
        if (entry.manufacturer_list != null && entry.manufacturer_list!!.size > 0) {
            list.addAll(entry.manufacturer_list!!)
        }
        searchGoodFilterPopView().setManufacturerEntries(list)
    }

    private var chooseGoodDialog: ChooseGoodDialog? = null

    /**
     * Created once, with a listener that forwards add-to-cart and spec changes to the presenter.
     */
    private fun chooseGoodDialog(): ChooseGoodDialog {
        chooseGoodDialog = chooseGoodDialog ?: ChooseGoodDialog(mContext).also {
            it.setiOnnChooseGoodDialogListener(object : ChooseGoodDialog.IOnnChooseGoodDialogListener {
                override fun onAddCart(goodItem: SearchGoodResponse.SearchGoodItem?, quantity: String?, uom: String?, fl_price: String?) {
                    // An empty oos_flag is sent as "N"; a null flag stays null.
                    mPresenter!!.requestAddCart(goodItem, goodItem?.item_num, quantity, uom, warehouseEntry!!.warehouse_num,
                            if (goodItem?.oos_flag == "") "N" else goodItem?.oos_flag, fl_price, goodItem?.sub_dt_num, goodItem?.act_id, goodItem?.act_price_hash)
                }

                override fun onChooseGoodSpec(spectItem: SearchGoodResponse.SearchGoodItem.SpeciGoodItem?) {
                    // The result of this request comes back through onGoodSpecChange, which
                    // updates the open dialog.
                    mPresenter!!.requestGoodSpecDetailItem("", spectItem?.item_num, false, spectItem?.sub_dt_num)
                }
            })
        }
        return chooseGoodDialog!!
    }

    override fun onAddCartShowDuplicateGood(gi: SearchGoodResponse.SearchGoodItem?, duplicateNum: String?, duplicateUom: String?,
                                            item_num: String?, quantity: String?, uom: String?, warehouse_num: String?,
                                            confirm_oos_flag: String?, confirm_duplicate_flag: String?, fl_price: String?,
                                            sub_dt_num: String?, act_id: String?, act_price_hash: String?) {
        // Shows the confirmation on the UI thread. Only a positive click re-sends the same
        // arguments through requestOnlyAddCart; the negative button has no action.
        runOnUiThread {
            DialogHelper.showNomalDialog(mContext, "提示",
                    "亲，购物车已有该商品，数量：$duplicateNum$duplicateUom,您确认是否需要重复加入吗？",
                    DialogInterface.OnClickListener { _, _ ->
                        mPresenter!!.requestOnlyAddCart(gi, item_num, quantity, uom,
                                warehouse_num, confirm_oos_flag, confirm_duplicate_flag,
                                fl_price, sub_dt_num, act_id, act_price_hash)
                    }, null)
        }
    }

    override fun onAddCardResp(entry: CartAddResponse) {
        DMG.show("添加购物车成功")
        // Posts an event so that other screens showing the cart can reload it.
        EventBus.getDefault().post(EventShopCartNeedUpdate())
    }

    override fun onGoodItemResp(entry: SearchGoodResponse.SearchGoodItem) {
        // When oos_flag is "Y" in any letter case, the user must first confirm the message before
        // the dialog opens; otherwise it opens at once.
        if ("Y".equals(entry.oos_flag, true)) {
            DialogHelper.showNomalDialog(mContext, "提示", mContext.getString(R.string.str_message_1),
                    DialogInterface.OnClickListener { _, _ ->
                        chooseGoodDialog().setData(entry)
                        chooseGoodDialog().show()
                    }, null)
        } else {
            chooseGoodDialog().setData(entry)
            chooseGoodDialog().show()
        }
    }

    override fun onGoodSpecChange(entry: SearchGoodResponse.SearchGoodItem?) {
        // Updates the data of the already open dialog without calling show again.
        chooseGoodDialog().setData(entry)
    }

    /**
     * Both delegate to the base activity; startRefresh calls showLoading.
     */
    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }
}
