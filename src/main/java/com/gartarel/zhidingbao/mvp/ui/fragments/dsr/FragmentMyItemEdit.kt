/*
 * Shows a vertical list of ItemOverallBean entries that the user can reorder, and sends the new
 * order to the presenter as weights. Data arrives through setData, which either fills
 * ItemSortAdapter or shows an empty view. initData wires the list, the per-row move-to-top and
 * move-to-bottom buttons, and long-press drag through ItemTouchHelper. Button moves save at once,
 * while each drag step restarts an 800 ms Handler timer, so a run of drag steps is saved once.
 * salesItemWeightSave turns list order into descending weights, and onItemWeightsSaveResponse
 * posts EventFrgItemUpdate on success or shows an error dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventFrgItemUpdate
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemOverallBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityGoodsSort
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.ItemSortAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.OnRecyclerItemClickListener
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.utils.TextUtils

import java.util.Collections

import kotlinx.android.synthetic.main.fragment_my_customer_edit.*

import org.greenrobot.eventbus.EventBus

class FragmentMyItemEdit : BaseFragment<DSRPresenter>() , DSRContract.View{
    override fun getLayoutId(): Int = R.layout.fragment_my_customer_edit

    /**
     * Used only to reach the vibrator service on long press, so setActivity must be called before
     * the user long-presses a row.
     */
    private var activity: ActivityGoodsSort? = null
    private var adapter: ItemSortAdapter? = null
    private var dataList: List<ItemOverallBean>? = null
    private var requestParam: CustomerOverallBBean.RequestParam? = null

    fun setActivity(activity: ActivityGoodsSort?) {
        this.activity = activity
    }

    override fun initData(savedInstanceState: Bundle?) {
        //recyclerview布局设置
        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        //设置分隔线背景
        val divider = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(mContext, R.drawable.custom_divider)?.let {
            divider.setDrawable(it)
        }
        recyclerview.addItemDecoration(divider)
        recyclerview.adapter = ItemSortAdapter()
                .also {
                    adapter = it
                }
        dataList?.let { adapter?.setNewData(it) }
        adapter?.setOnItemChildClickListener { ada, view, position ->
            when (view.id) {
                R.id.btn_move_up -> {
                    // Moves the tapped row to the top on screen and in adapter.data, then saves.
                    // For example, position 3 in [A,B,C,D,E] gives [D,A,B,C,E].
                    adapter?.itemMove(position, 0)
                    adapter?.data?.let { it.add(0, it.removeAt(position)) }
                    salesItemWeightSave()
                    recyclerview.scrollToPosition(0)
                }
                R.id.btn_move_down -> {
                    adapter?.let {
                        val size = adapter?.data?.size!!
                        // The target index is the last slot, so the row animates to the bottom.
                        adapter?.itemMove(position, size - 1)
                    }
                    // Removing then appending puts the row last. For example, position 1 in
                    // [A,B,C] gives [A,C,B].
                    adapter?.data?.let { it.add(it.removeAt(position)) }
                    salesItemWeightSave()
                    recyclerview.scrollToPosition(adapter?.data?.size!! - 1)
                }
            }
        }
        // Drag is started by hand from the long-press listener below, because CallBack turns off
        // ItemTouchHelper's own long-press drag.
        val itemTouchHelper = ItemTouchHelper(CallBack())
        recyclerview.addOnItemTouchListener(object : OnRecyclerItemClickListener(recyclerview) {
            override fun onItemClick(vh: RecyclerView.ViewHolder?) {

            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
                if (vh != null) {
                    itemTouchHelper.startDrag(vh)
                    // Gives 70 ms of haptic feedback as the drag begins.
                    val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(70)
                }
            }
        })
        itemTouchHelper.attachToRecyclerView(recyclerview)
    }

    /**
     * A null list and an empty list are handled the same way: the adapter is cleared and the visit
     * empty view is shown. Any other value is cast unchecked to List<ItemOverallBean> and replaces
     * the adapter data.
     */
    override fun setData(data: Any?) {
        if (data == null) {
            adapter?.setNewData(null)
            mContext?.let {
                adapter?.emptyView = ViewUtils.getEmptyViewWithVisit(it)
            }
        }
        if (data != null) {
            dataList = data as List<ItemOverallBean>
            if (dataList?.size == 0) {
                mContext?.let {
                    adapter?.setNewData(null)
                    adapter?.emptyView = ViewUtils.getEmptyViewWithVisit(it)
                }
            } else {
                adapter?.setNewData(data)
            }
        }

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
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


    private val handler = Handler()


    /**
     * Posted after drag moves, so the save runs only once the list has been still for 800 ms.
     */
    private val delayRun = Runnable {
        salesItemWeightSave()
    }

    /**
     * Controls drag behaviour: drag only in the directions the layout allows, no swipe, a grey
     * highlight while dragging and a white background once the row is released.
     */
    inner class CallBack : ItemTouchHelper.Callback() {
        //如果你拖拽有：UP、DOWN、LEFT、RIGHT,那么给他加上就ok了,
        //然后还有START,END分别对应于拖拽的头或拖拽的尾。
        //swipe这里为0,意思是不能侧滑,如果想侧滑删除或者侧滑干其他事,给他加上ItemTouchHelper.LEFT、ItemTouchHelper.RIGHT
        override fun getMovementFlags(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder): Int {
            val dragFlags: Int
            val swipeFlags = 0
            // This fragment installs a LinearLayoutManager, so in practice only UP and DOWN apply.
            if (recyclerView.layoutManager is GridLayoutManager) {
                //表示四个方向都可以拖动
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        //拖拽移动时的回调
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            // Keeps dataList in the same order as the rows shown while the drag continues.
            Collections.swap(this@FragmentMyItemEdit.dataList, fromPosition, toPosition)
            adapter?.itemMove(fromPosition, toPosition)
            //延迟保存排序,连续拖动时只保存最后一次
            //删除消息
            delayRun?.let {
                // Cancelling the pending save makes each step restart the wait. Steps at 0, 300
                // and 600 ms lead to a single save at about 1400 ms.
                handler.removeCallbacks(delayRun)
            }
            //发送消息
            handler.postDelayed(delayRun, 800)

            // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the
            // dragged row at its new position.
            return true

        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun isLongPressDragEnabled(): Boolean {
            // With this false, a drag starts only through startDrag in the long-press listener set
            // up in initData.
            return false
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // Marks the row being dragged; clearView undoes this when the gesture ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                val itemView = viewHolder?.itemView
                itemView?.setBackgroundColor(Color.LTGRAY)
            }
            super.onSelectedChanged(viewHolder, actionState)

        }

        /**
         * 拖动结束后将Item背景恢复为默认
         * 一切操作完成时调用的方法
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(Color.WHITE)

        }
    }

    /**
     * Weights run from the list size down to 1, so the first row gets the highest weight; five
     * rows get 5,4,3,2,1. A null or empty adapter list sends no request.
     */
    private fun salesItemWeightSave() {
        val data = adapter?.data
        val params = mutableListOf<ItemOverallBean.SubmitItem>()
        data?.forEachIndexed { index, itemOverallBean ->
            val item = ItemOverallBean.SubmitItem(itemOverallBean.item_key, data.size - index)
            params.add(item)
        }
        if (params.size > 0) {
            mPresenter?.requestItemWeightsSave(params)
        }
    }

    override fun onItemWeightsSaveResponse(entry: BaseResponse<String>?) {
        if (TextUtils.isResponseSuccess(entry)) {
            // Other screens that subscribe to EventFrgItemUpdate get the signal to reload after
            // the new order is stored.
            EventBus.getDefault().post(EventFrgItemUpdate())
        } else {
            // Shows the server message next to the failure text; the dialog's click handler does
            // nothing beyond closing it.
            DialogHelper.showErrorDialog(mContext, "", "调整失败: ${entry?.msg}") { dialog, which ->
            }
        }
    }
}
