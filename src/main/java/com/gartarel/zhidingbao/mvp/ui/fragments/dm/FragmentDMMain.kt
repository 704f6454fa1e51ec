/*
 * Shows a pull-to-refresh list of delivery dispatch records and narrows it by search text, a
 * filter screen or a scanned code. Every trigger edits one shared requestParam and then asks the
 * presenter to reload. The presenter's reply arrives in onDeliveryPcListResponse, which replaces
 * the adapter's data. Tapping a row's location opens the navigation dialog with that row's
 * coordinates, or first geocodes its address after a coarse-location permission check, with
 * onGecooderResp opening the same dialog. targetName and targetAddress are set before either path,
 * so the dialog labels the right destination.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventDeliveryUpdate
import com.gartarel.zhidingbao.external.eventbus.events.LocationErrorEvent
import com.gartarel.zhidingbao.external.eventbus.events.LocationSuccessEvent
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.model.entity.GeoCoderResponse
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcBean
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderScan
import com.gartarel.zhidingbao.mvp.ui.adapter.dm.DeliveryAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseNavDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.utils.DMG

import kotlinx.android.synthetic.main.frg_dm_mian.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentDMMain : BaseFragment<DMPresenter>(), DMContract.View {

    private var adapter: DeliveryAdapter? = null
    private var closeActivity: (() -> Unit?)? = null
    private var chooseNavDialog: ChooseNavDialog? = null


    /**
     * Single mutable query shared by search, scan, filter events and refresh. It is replaced whole
     * by initRequestParam or by an EventDeliveryUpdate that carries its own parameters.
     */
    private var requestParam: DeliveryPcBean.RequestParam = DeliveryPcBean.RequestParam()

    /**
     * Set from the tapped row before navigation, so showRouteChoose, which may run later after
     * geocoding, labels the dialog with that row.
     */
    internal var targetAddress: String = ""
    internal var targetName: String = ""
    /**
     * Last applied non-empty search text, and empty after a clear.
     */
    private var searchStr: String = ""

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDMComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_dm_mian
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Only the keyboard's search action runs a query. Returning false for other actions leaves
        // them to default handling.
        et_search.setOnEditorActionListener { textView, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    doSearch(et_search.text.toString())
                    true
                }
                else -> false
            }
        }

        et_search?.setOnClearListener({

            doSearch("")
        })

        // Only reaching an empty field reloads. Typing non-empty text waits for the search action.
        et_search?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence.toString().isNullOrEmpty()) {
                    doSearch("")
                }
            }

        })

        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = DeliveryAdapter()
        recyclerview.adapter = adapter


        // A child click flips the row's expanded flag in the backing data and redraws only that
        // position.
        adapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { baseQuickAdapter, view, position ->
            adapter?.data?.get(position)?.isOpen = !adapter?.data?.get(position)?.isOpen!!
            adapter?.notifyItemChanged(position)
        })
        adapter?.setLocationListener({ targetLocation ->
            targetName = targetLocation.customer_name
            targetAddress = targetLocation.ship_to_location

            // Stored coordinates are used only when both are present and strictly positive. For
            // example, lat "0" or an empty lng falls through to geocoding the ship-to address
            // within the user's city.
            if (!targetLocation.lat.isNullOrEmpty() && !targetLocation.lng.isNullOrEmpty() && !(targetLocation.lat.toDouble() <= 0) && !(targetLocation.lng.toDouble() <= 0)) {

                showRouteChoose(targetLocation.lat.toDouble(), targetLocation.lng.toDouble())
            } else if (mPresenter != null) {
                //地址转换，先申请权限
                mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                    override fun onGrant() {
                        mPresenter?.requestGecoderLocation(targetLocation.ship_to_location, UserManager.getInstance().userInfo.city_name)
                    }

                    override fun onDeny() {
                    }

                }, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        })

        // The query must exist before autoRefresh below, because the refresh listener sends
        // requestParam.
        initRequestParam()

        // Only pull-to-refresh is enabled, and the whole list comes back in one request with no
        // paging.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { startLoadData() }
        // Fires the refresh listener, so the first load goes through startLoadData without the
        // blocking loading indicator.
        refreshLayout.autoRefresh()
    }

    /**
     * isLoad true shows the blocking loading indicator, which searches, scans and events use. A
     * plain refresh relies on the pull indicator instead.
     */
    private fun startLoadData(isLoad: Boolean = false) {
        if (isLoad) {
            showLoading()
        }
        mPresenter?.requestDeliveryPcList(requestParam)
    }

    private fun initRequestParam() {
        requestParam = DeliveryPcBean.RequestParam()
        // The default window is 3 days. checkFilterCondition treats days == 3 with no text filters
        // as the unfiltered state.
        requestParam.days = 3

    }

    private fun doSearch(s: String) {
        if (s.isNullOrEmpty()) {
            // Clearing resets both pc_num and customer_q, whatever the last applied search was.
            if (searchStr.startsWith("PC")) {
                requestParam?.pc_num = ""
                requestParam?.customer_q = ""

            } else {
                requestParam?.customer_q = ""
                requestParam?.pc_num = ""
            }
            searchStr = ""
        } else {
            // Text starting with PC goes to pc_num, and anything else goes to customer_q. The
            // other field keeps whatever value it already had.
            if (s.startsWith("PC")) {
                requestParam?.pc_num = s
            } else {
                requestParam?.customer_q = s
            }
            searchStr = s
        }
        startLoadData(true)
    }

    /**
     * Always stops the pull indicator. A non-empty list expands its first row unless some row
     * already arrives expanded, while an empty or null list clears the adapter and shows the empty
     * view.
     */
    override fun onDeliveryPcListResponse(entry: DeliveryPcBean.ResponseResult?) {
        refreshLayout.finishRefresh()
        if (entry?.pc_list != null && entry?.pc_list?.size != 0) {

            var hasOpened = entry?.pc_list?.any { it.isOpen }
            if (!hasOpened!!) {
                entry?.pc_list?.get(0)?.isOpen = true
            }
            adapter?.setNewData(entry?.pc_list!!)
        } else {
            adapter?.setNewData(null)
            mContext?.let { adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(it)) }
        }
    }

    @OnClick(R.id.btn_filter, R.id.btn_scan)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_filter -> {
                // Hands the current requestParam object to the filter screen through an ARouter
                // route.
                ARouter.getInstance().build("/app/ACTIVITY_DELIVERY_FILTER").withObject("requestParam", requestParam).navigation(mContext)
            }
            R.id.btn_scan -> {
                // Camera and storage permissions are requested together. The scanner opens only
                // when they are granted, and otherwise a permission error message is shown.
                mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {

                    override fun onGrant() {
                        var intent = Intent(mContext, ActivityOrderScan::class.java)
                        startActivityForResult(intent, REQUEST_CODE_SCAN_RESULT)
                    }

                    override fun onDeny() {
                        DMG.show(getString(R.string.message_permission_error))
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_CODE_SCAN_RESULT -> {
                    //推送到派车单页面展示
                    var pcnum = data!!.getStringExtra("result_string")
                    if (!TextUtils.isEmpty(pcnum)) {

                        // A scanned value starting with PC becomes the sole filter: it fills the
                        // search box, sets pc_num, clears order_num and customer_q, and reloads.
                        // Any other non-empty value shows an error dialog instead.
                        if (pcnum?.startsWith("PC")!!) {
                            requestParam?.pc_num = pcnum
                            // Setting non-empty text does not trigger the TextWatcher reload,
                            // which fires only on empty text, so the single reload below is the
                            // only one.
                            et_search.setText(pcnum)
                            searchStr = pcnum

                            requestParam.order_num = ""
                            requestParam.customer_q = ""
                            startLoadData(true)
                            return
                        }


                        showErrrMsg("亲，请扫描正确的派车单")


                    }
                }

            }
        }
    }


    override fun setData(data: Any?) {

    }

    fun callCloseActivity(closeActivity: () -> Unit?) {
        this.closeActivity = closeActivity
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun showLoading() {
        super.showLoading()
    }


    override fun hideLoading() {
        super.hideLoading()
    }

    companion object {

        /**
         * Matched in onActivityResult to recognise the scanner's result.
         */
        const val REQUEST_CODE_SCAN_RESULT = 3
    }

    /**
     * Creates the dialog on first use and reuses the same instance afterwards.
     */
    fun chooseNavDialog(): ChooseNavDialog {
        if (chooseNavDialog == null) {
            chooseNavDialog = ChooseNavDialog(mContext)
        }
        return chooseNavDialog!!
    }

    //订单送货状态更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventDeliveryUpdate) {
        // A null requestParam keeps the current query. Either way the list reloads and the filter
        // icon is recoloured to match.
        if (event.requestParam != null) {
            requestParam = event.requestParam
        }
        startLoadData(true)
        checkFilterCondition()
    }


    override fun onGecooderResp(entry: GeoCoderResponse?) {

        if (entry != null) {
            showRouteChoose(entry.location.lat, entry.location.lont)
        }
    }


    internal fun showRouteChoose(lat: Double, lng: Double) {
        chooseNavDialog().setData(targetName, lat, lng, targetAddress)
        chooseNavDialog().show()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun showErrrMsg(msg: String?) {
        // Also ends the pull indicator, so a failed load does not leave it spinning.
        refreshLayout.finishRefresh()
        DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialogInterface, i -> })
    }

    override fun showNomalMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(mContext, "", msg, DialogInterface.OnClickListener { dialogInterface, i -> })
    }


    /**
     * 检查过滤选项是否选择
     */
    private fun checkFilterCondition() {
        // The icon stays white only when the query matches the defaults from initRequestParam:
        // days 3 and no order, dispatch or customer text. Any other state tints the filter icon.
        if (requestParam?.days!! == 3 && requestParam?.order_num.isNullOrEmpty() && requestParam?.pc_num.isNullOrEmpty() && requestParam?.customer_q.isNullOrEmpty()) {
            btn_filter_01.setColorFilter(Color.WHITE)
        } else {
            btn_filter_01.setColorFilter(Color.parseColor("#FE5252"))
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationSuccessEvent) {
        // Only events with flag 2 hide the loading indicator and reload, and all others are
        // ignored.
        if (event.flag == 2) {
            hideLoading()
            refreshLayout.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: LocationErrorEvent) {

        // Same handling as the success event, so a location failure with flag 2 still reloads the
        // list.
        if (event.flag == 2) {
            hideLoading()
            refreshLayout.autoRefresh()
        }
    }
}
