/*
 * Shows each outer item, itself a list of SynthesisBean, as a nested RecyclerView grid with a span
 * count of 3.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SynthesisBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SynthesisAdapter : BaseQuickAdapter<List<SynthesisBean>, BaseViewHolder>(R.layout.synthesis_adapter) {
    override fun convert(helper: BaseViewHolder?, item: List<SynthesisBean>?) {
        helper?.apply {
            // Every bind, recycled rows included, gets a new GridLayoutManager and a new
            // SynthesisInfoAdapter, so nothing from the previous item's adapter is reused. A null
            // item is passed straight to setNewData.
            val mRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_info)
            mRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
            val mAdapter = SynthesisInfoAdapter()
            mRecyclerView.adapter = mAdapter
            mAdapter.setNewData(item)
        }
    }
}
