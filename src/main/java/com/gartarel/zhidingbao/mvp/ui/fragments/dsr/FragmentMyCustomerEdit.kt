/*
 * Lets the user reorder a customer list and saves that order as numeric weights. setData gives the
 * list, and dataList keeps it so a rebuilt view can show it again. The up and down buttons move a
 * row to the top or bottom and save at once. A long-press drag swaps rows step by step and saves
 * once, 800 ms after the last step, through a Handler. A save turns positions into descending
 * weights sent via the presenter. Success posts EventFrgCustomerUpdate, and failure shows an error
 * dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.RecyclerView.ViewHolder
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventFrgCustomerUpdate
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerSortSetting
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerSortAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.OnRecyclerItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.utils.TextUtils

import java.util.Collections

import kotlinx.android.synthetic.main.fragment_my_customer_edit.*

import org.greenrobot.eventbus.EventBus

class FragmentMyCustomerEdit : BaseFragment<DSRPresenter>(), DSRContract.View {

    private var adapter: CustomerSortAdapter? = null

    /**
     * Same list given to the adapter in setData; onMove swaps it with a non-null assertion, so a
     * drag before setData throws.
     */
    private var dataList: List<CustomerOverallBBean>? = null

    private var requestParam: CustomerOverallBBean.RequestParam? = null

    /**
     * Used only to get the vibrator on long press; setActivity must be called before a long press,
     * since a null activity makes the Vibrator cast fail.
     */
    private var activity: ActivityCustomerSortSetting? = null

    /**
     * Bound to the looper of the thread that creates the fragment, so delayRun runs there.
     */
    private val handler: Handler = Handler()
    /**
     * One Runnable instance, so removeCallbacks in onMove can cancel the pending save before
     * reposting it.
     */
    private val delayRun = Runnable {
        salesCustomerWeightSave()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_customer_edit
    }

    fun setActivity(activity: ActivityCustomerSortSetting?) {
        this.activity = activity
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerview.setLayoutManager(
            LinearLayoutManager(
                mContext,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        // Uses the custom divider drawable when it resolves; otherwise the default divider stays.
        ContextCompat.getDrawable(
            mContext,
            R.drawable.custom_divider
        )?.let {
            itemDecoration.setDrawable(it)
        }
        recyclerview.addItemDecoration(itemDecoration)
        adapter = CustomerSortAdapter()
        recyclerview.setAdapter(adapter)
        // The pager rebuilds this page's view when the groups reload; the list set before is shown again.
        dataList?.let { adapter?.setNewData(it) }
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    // Example: with [A, B, C], tapping C (position 2) removes it and inserts it at
                    // 0, giving [C, A, B], which is then saved.
                    R.id.btn_move_up -> {
                        // 调换到第一位
                        this@FragmentMyCustomerEdit.adapter?.itemMove(position, 0)
                        this@FragmentMyCustomerEdit.adapter?.data?.let { it.add(0, it.removeAt(position)) }
                        // 持久化存储
                        salesCustomerWeightSave()
                        recyclerview.scrollToPosition(0)
                    }
                    R.id.btn_move_down -> {
                        // Target is the last index; with [A, B, C], tapping A gives [B, C, A].
                        this@FragmentMyCustomerEdit.adapter?.itemMove(
                            position, this@FragmentMyCustomerEdit.adapter?.data?.size!! - 1
                        )
                        this@FragmentMyCustomerEdit.adapter?.data?.let { it.add(it.removeAt(position)) }
                        // 持久化存储
                        salesCustomerWeightSave()
                        recyclerview.scrollToPosition(this@FragmentMyCustomerEdit.adapter?.data?.size!! - 1)
                    }
                }
            }
        })
        // Long-press drag is turned off in CallBack, so dragging starts only from the long-press
        // listener below.
        val itemTouchHelper = ItemTouchHelper(CallBack())   //CallBack重写
        //长按拖拽
        recyclerview.addOnItemTouchListener(
            object : OnRecyclerItemClickListener(recyclerview) {
                override fun onItemClick(vh: ViewHolder?) {}
                override fun onItemLongClick(vh: ViewHolder?) {
                    if (vh != null) {
                        itemTouchHelper.startDrag(vh) //开始拖拽
                        // A 70 ms vibration confirms the drag has started.
                        val vibrator =
                            activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        vibrator.vibrate(70)
                    }
                }
            }
        )
        itemTouchHelper.attachToRecyclerView(recyclerview)
    }

    /**
     * Null is ignored and the previous list stays; otherwise the list is stored in dataList before
     * reaching the adapter.
     */
    override fun setData(data: Any?) {
        if (data != null) {
            (data as List<CustomerOverallBBean>).let {
                dataList = data
                adapter?.setNewData(it)
            }
        }
    }

    /**
     * 保存权重
     */
    private fun salesCustomerWeightSave() {
        // Weight is 1000 + size - index, so the first row gets the highest value: for 3 rows the
        // weights are 1003, 1002, 1001, and the last row always gets 1001.
        val params = mutableListOf<CustomerOverallBBean.CustomerWeights>()
        val list = adapter?.data
        list?.forEachIndexed { index, item ->
            params.add(
                CustomerOverallBBean.CustomerWeights(
                    item.customer_num,
                    (1000 + list.size - index)
                )
            )
        }
        // A null adapter or an empty list sends no request.
        if (params.size > 0) {
            mPresenter?.requestSalesCustomerWeightSave(params)
        }
    }

    /**
     * A null response is ignored.
     */
    override fun onSalesCustomerWeightSaveResponse(entry: BaseResponse<String>?) {
        entry?.run {
            if (TextUtils.isResponseSuccess(this)) {
                // Tells subscribers the customer order changed so they can reload.
                EventBus.getDefault().post(EventFrgCustomerUpdate())
            } else {
                // Puts the server's msg into the error text; the dialog button only closes it.
                DialogHelper.showErrorDialog(
                    mContext,
                    "",
                    "调整失败: $msg",
                    DialogInterface.OnClickListener { _, _ ->

                    })
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * Drives drag reordering: allowed directions, highlight while dragging, and the debounced
     * save.
     */
    inner class CallBack : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            holder: ViewHolder
        ): Int {
            val dragFlags: Int
            // Grids may drag in all four directions; this fragment sets a LinearLayoutManager, so
            // only up and down apply. A swipe flag of 0 turns swiping off.
            if (recyclerView.layoutManager is GridLayoutManager) {
                dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
            } else {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        /**
         * Returning false turns off the built-in long-press start, so drags begin only through
         * startDrag with vibration.
         */
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        /**
         * Any active drag state greys the row; clearView resets it to white when the drag ends.
         */
        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder?.itemView?.let {
                    it.setBackgroundColor(Color.LTGRAY) //改变背景色
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            target: ViewHolder
        ): Boolean {
            // Called once per neighbour passed during a drag; each call swaps the two rows in
            // dataList and tells the adapter.
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            Collections.swap(dataList!!, from, to)     //交换
            adapter?.itemMove(from, to)
            // Cancels any pending save and reschedules it, so a continuous drag saves once, 800 ms
            // after the last swap.
            if (delayRun != null) {
                handler.removeCallbacks(delayRun);
            }
            handler.postDelayed(delayRun, 800);
            return true
        }

        /**
         * Swiping is off (swipe flags 0), so this is never needed.
         */
        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}
    }

}
