/*
 * Shows a single list of delivered goods items for the request parameters held in requestParam.
 * initData sets up the status bar, title and adapter, then starts a pull-to-refresh whose listener
 * calls start_load_date, which hands requestParam to the DMPresenter. The View callbacks
 * onDelveryPCItemList and showErrrMsg both stop the refresh animation; the first fills or empties
 * the adapter and the second shows an error dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.model.entity.DelveryPCItemResponse
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dm.DeliverePCItemAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil

import kotlinx.android.synthetic.main.activity_delivered_pc_item_list.*

class ActivityDeliverePCItemList : ActivityBase<DMPresenter>(),DMContract.View {

    // Exposed as a plain Java field so the ARouter injector can assign it; stays null if no
    // serialization service exists, and is passed unchanged to the presenter.
    @JvmField
    var requestParam : DeliveredBean.RequestParam? = null

    // Reset to empty whenever start_load_date runs without isLoadMore.
    private var order_cursor_id = ""
    private var adapter:DeliverePCItemAdapter?=null

    private fun initAdapter() {
        recyclerview_list.layoutManager = LinearLayoutManager(mContext,RecyclerView.VERTICAL,false)
        adapter = DeliverePCItemAdapter()
        recyclerview_list.adapter = adapter
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_delivered_pc_item_list
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDMComponent
            .builder()
            .view(this)
            .appComponent(appComponent)
            .build()
            .inject(this)
    }
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(
                this,
                ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),
                false
        )
        tv_top_bar.setTitle("商品列表")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        initAdapter()
        // Each pull-down reloads with both flags false: no loading dialog, and the cursor cleared.
        refreshLayout.setOnRefreshListener {
            start_load_date(false,false)
        }
        // Load-more is off, so only full refreshes reach start_load_date from this screen.
        refreshLayout.setEnableLoadMore(false)
        initRequestParams()
        // autoRefresh fires the listener set above, so the first load happens only after the
        // adapter and listener are in place.
        refreshLayout.autoRefresh()
    }

    fun initRequestParams(){

    }

    @OnClick
    fun onClickViews(v: View){
        when(v.id){}
    }

    /**
     * 获取商品列表
     */
    private fun start_load_date(boolean: Boolean = false, isLoadMore: Boolean = false){
        // The first flag only controls the loading dialog; both flags default to false.
        if (boolean) showLoading()
        if (!isLoadMore){
            order_cursor_id = ""
        }
        mPresenter?.requestDelveryPCItemList(requestParam)
    }

    // Stops the refresh first, then treats a null entry, a null data_list and an empty one alike:
    // the adapter is cleared and shows the empty view, which is built only when mContext is
    // non-null.
    override fun onDelveryPCItemList(entry: DelveryPCItemResponse?) {
        refreshLayout.finishRefresh()
        if (entry?.data_list==null||entry.data_list!!.size==0){
            adapter?.setNewData(null)
            mContext?.let {
                adapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(it))
            }
        }else{
            adapter?.setNewData(entry.data_list!!)
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    // Ends the refresh animation before showing the error so the header does not keep spinning;
    // the dialog is posted to the UI thread and its click listener is empty.
    override fun showErrrMsg(msg: String?) {
        refreshLayout.finishRefresh()
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext,"",msg,
                    DialogInterface.OnClickListener { dialog, which -> }
            )
        }
    }
}
