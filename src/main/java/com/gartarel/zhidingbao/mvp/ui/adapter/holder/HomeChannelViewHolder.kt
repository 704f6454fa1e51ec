/*
 * Shows the home channel list in a vertically stacked RecyclerView driven by
 * HomeChannelParentAdapter. The constructor binds the view, stretches the list to the screen
 * width, and installs the layout manager and adapter once. setData then only hands the entry's
 * home_channel_list to that adapter.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.adapter.HomeChannelParentAdapter
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils

/**
 *频道入口
 */

class HomeChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var adapter: HomeChannelParentAdapter? = null
    private val mContext:Context

    @JvmField
    @BindView(R.id.rl_recycler)
    var rl_recycler: RecyclerView? = null

    init {
        ButterKnife.bind(this, itemView)
        this.mContext = itemView.context
        initViews()
    }


    private fun initViews(){
        // The cast requires rl_recycler's parent to be a LinearLayout; the width is the screen
        // width measured through the application instance, not the parent's measured size.
        val params = rl_recycler!!.layoutParams as LinearLayout.LayoutParams
        params.width = ArmsUtils.getScreenWidth(BaseApplication.getInstance())
        rl_recycler!!.layoutParams = params

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rl_recycler!!.layoutManager = linearLayoutManager
        adapter = HomeChannelParentAdapter()
        rl_recycler!!.adapter = adapter
    }

    fun setData(entry: HomePageEntryV1?){

        // Passes null when entry is null; adapter is set in initViews during construction, so the
        // !! holds for any call made after the constructor.
        adapter!!.setNewData(entry?.home_channel_list)

    }


    fun testDatas():List<String>{
        val datas = mutableListOf<String>()
        datas.add("")
        datas.add("")
        datas.add("")
        datas.add("")
        datas.add("")
        datas.add("")
        datas.add("")
        return datas
    }


}
