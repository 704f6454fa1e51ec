/*
 * Renders one row per SaleTaskBean: its daily value split into year, month and day views, plus a
 * nested vertical list of that day's task_list shown through a fresh AgendaMiddleAdapter on every
 * bind. The isShowReady flag is handed to each nested adapter before its data is set. Child clicks
 * in any nested row are turned into a call of the single onMiddleItemClickListener with the
 * clicked task item. Both setters only store values, so they take effect on rows bound later.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleTaskBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 日程管理的external
 */
class AgendaOutsideAdapter :
    BaseQuickAdapter<SaleTaskBean, BaseViewHolder>(R.layout.item_agenda_outside) {

    private var onMiddleItemClickListener:((CustomerDetailEntry.StoreRemarkTaskItem?) -> Unit)? = null

    private var isShowReady: Boolean = false
    private var adapter: AgendaMiddleAdapter? = null
    override fun convert(helper: BaseViewHolder?, item: SaleTaskBean?) {
        // daily is read as three "-"-separated parts in year, month, day order; a null or empty
        // value leaves the date views untouched.
        if (!item?.daily.isNullOrEmpty()) {
            val split: List<String>? = item?.daily?.split("-")

            helper?.setText(R.id.tv_date_year, split?.get(0))
                ?.setText(R.id.tv_date_mouth, split?.get(1))
                ?.setText(R.id.tv_date_day, split?.get(2))
        }
        //这里要先创建第二次点击的 view，然后根据这个view去获取到recycleview
        val second = helper?.itemView
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        second!!.findViewById<RecyclerView>(R.id.rl_recycler_agenda).layoutManager = manager
        // A new nested adapter is created on each bind, so the adapter field only refers to the
        // one from the most recent bind.
        adapter = AgendaMiddleAdapter()
        second.findViewById<RecyclerView>(R.id.rl_recycler_agenda).adapter = adapter
        adapter?.setIsShow(isShowReady) //默认不显示已读没读的  配合item.read_flag中的 Y/N
        adapter?.setNewData(item?.task_list)
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                childView: View?,
                position: Int
            ) {
                // The lambda captures this row's item, so position indexes that row's own
                // task_list; a null item or list passes null, and nothing happens while no
                // listener is set.
                onMiddleItemClickListener?.let { function ->
                    function(item?.task_list?.get(position))
                }

            }
        })
    }

    //这里的回调就是中间的 middle 回调
    fun setOnMiddleItemClickListener(onMiddleItemClickListener: ((CustomerDetailEntry.StoreRemarkTaskItem?) -> Unit)){
        this.onMiddleItemClickListener = onMiddleItemClickListener
    }

    fun setIsShowReady(isShow: Boolean) {
        this.isShowReady = isShow
    }

}
