/*
 * Renders each SaleTaskBean as a date split from daily into year, month and day views, plus a
 * nested vertical list of its task_list shown through an AgendaOverMiddleAdapter created anew on
 * every bind. A child click in a nested row is mapped back to the task item at that position and
 * passed to the single onMiddleItemClickListener. While no listener is set, those clicks are
 * ignored.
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
class AgendaOverOutsideAdapter :
    BaseQuickAdapter<SaleTaskBean, BaseViewHolder>(R.layout.item_agenda_outside) {

    private var onMiddleItemClickListener:((CustomerDetailEntry.StoreRemarkTaskItem?) -> Unit)? = null

    private var adapter: AgendaOverMiddleAdapter? = null

    /**
     * Returns whichever nested adapter was assigned last, whether by setAdapter or by the most
     * recent convert, not one per row.
     */
    fun getAdapter(): AgendaOverMiddleAdapter? {
        return adapter
    }

    fun setAdapter(adapter: AgendaOverMiddleAdapter?) {
        this.adapter = adapter
    }

    override fun convert(helper: BaseViewHolder?, item: SaleTaskBean?) {
        // A null or empty daily skips the date views, leaving whatever text they already hold.
        if (!item?.daily.isNullOrEmpty()) {
            val split: List<String>? = item?.daily?.split("-")

            helper?.setText(R.id.tv_date_year, split?.get(0))
                ?.setText(R.id.tv_date_mouth, split?.get(1))
                ?.setText(R.id.tv_date_day, split?.get(2))
        }

        val second = helper?.itemView
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        second!!.findViewById<RecyclerView>(R.id.rl_recycler_agenda).layoutManager = manager
        // Replaces the field on every bind, overwriting any adapter given to setAdapter.
        adapter = AgendaOverMiddleAdapter()
        second.findViewById<RecyclerView>(R.id.rl_recycler_agenda).adapter = adapter
        adapter?.setNewData(item?.task_list)
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                childView: View?,
                position: Int
            ) {
                // The lambda captures this row's item, so the nested position resolves within the
                // correct day's task_list.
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


}
