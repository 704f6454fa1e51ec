/*
 * Shows a customer's in-store task list. initData sets up the recycler view and adapter, then asks
 * the presenter for the sale task list. The presenter answers through onSaleTaskListResponse,
 * which stores the photo limits, merges every day's tasks into one list and fills the adapter or
 * sets an empty view. Tapping a row opens the store task screen with the photo limits from the
 * latest response, and onTaskCountListener tells the host how many tasks arrived.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleTaskBean
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.CustomerTaskAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_customer_sales.*

/**
 * 客户店内任务列表
 */
class FragmentCustomerTask : BaseFragment<SalePresenter>(), SaleContract.View {

    private var mAdapter: CustomerTaskAdapter? = null
    // Invoked with the merged task count after each non-null response, including 0 when no day has
    // tasks.
    var onTaskCountListener: ((Int) -> Unit)? = null



    // Set from the latest response and 0 until one arrives, so a tap made before that passes 0 for
    // both limits.
    private var photoMax = 0
    private var photoMin = 0


    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

        DaggerSaleComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)

    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        mAdapter = CustomerTaskAdapter()
        recyclerview.adapter = mAdapter
        // The clicked item is passed as an object extra next to the min and max photo counts.
        mAdapter?.setOnItemClickListener { adapter, view, position ->

            val getItemStore = mAdapter?.getItem(position)
            ARouter.getInstance().build("/app/ACTIVITY_URL_SALE_STORE_TASK")
                .withInt("minPicNum", photoMin)
                .withInt("maxPicNum", photoMax)
                .withObject("remarkTaskItem", getItemStore)
                .navigation(mContext)
        }


        startLoadData()
    }

    private fun startLoadData() {
        showLoading()
        mPresenter?.requestSaleTaskList(SaleTaskBean.RequestParam("1"))
    }


    override fun setData(data: Any?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.frg_customer_sales
    }


    override fun showErrrMsg(msg: String?) {

        // The dialog is posted to the UI thread. If the fragment has no activity, nothing is
        // shown.
        activity?.runOnUiThread {
            DialogHelper.showErrorDialog(activity, "提示", msg, DialogInterface.OnClickListener { _, _ -> })
        }
    }

    override fun onSaleTaskListResponse(entry: SaleTaskBean.ResponseResult?) {
        // A null response is ignored, so the listener is not called.
        if (entry != null) {
            photoMax = entry.event_photo_max
            photoMin = entry.event_photo_min
            val list = ArrayList<CustomerDetailEntry.StoreRemarkTaskItem>()
            // Days whose task_list is null or empty are skipped. For example, days with 2, 0 and 3
            // tasks give a list of 5.
            entry.daily_list?.forEach {
                if ((it.task_list?.size?: 0) > 0) {
                    list.addAll(it.task_list)
                }
            }
            if (list.size > 0) {
                mAdapter?.setNewData(list)
            } else {
                mContext?.let {context->
                    mAdapter?.emptyView = ViewUtils.getEmptyViewWithVisit2(context, "暂无店内任务")
                }
            }

            onTaskCountListener?.invoke(list.size)
        }
    }


}
