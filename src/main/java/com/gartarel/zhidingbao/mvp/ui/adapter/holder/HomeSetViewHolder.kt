/*
 * A RecyclerView row for a home page section that lists promotion sets vertically and opens their
 * detail or full list screens. The constructor binds the views and then builds the inner list, its
 * layout manager, adapter and click handling. setData only replaces the adapter's data, so the
 * holder can be rebound with new entries. Tapping an item opens a detail route carrying the
 * clicked set as an object, and tapping ll_more opens a list route with position 4.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.adapter.HomePromSetAdapter
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils

class HomeSetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.rl_recycler)
    lateinit var rl_recycler: RecyclerView

    private val mContext = itemView.context

    private var adapter: HomePromSetAdapter? = null

    init {
        // Binding must come before initViews, because initViews reads the lateinit rl_recycler and
        // would throw if it were still unset.
        ButterKnife.bind(this, itemView)
        initViews()
    }

    private fun initViews() {
        // The cast requires the XML parent of rl_recycler to be a LinearLayout, or a
        // ClassCastException is thrown; the width becomes the screen width minus getDp(20).
        rl_recycler.layoutParams = (rl_recycler.layoutParams as LinearLayout.LayoutParams).apply {
            width = ArmsUtils.getScreenWidth(BaseApplication.getInstance()) - getDp(20)
        }
        rl_recycler.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = RecyclerView.VERTICAL
        }
        adapter = HomePromSetAdapter().apply {
            rl_recycler.adapter = this
        }
        // The clicked set goes under "promSetItem"; the !! throws if getItem returns null for that
        // position.
        adapter?.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL")
                .withObject("promSetItem", adapter?.getItem(position)!!)
                .navigation(mContext)
        }

    }


    /**
     * A null entry or a null set_list is passed to setNewData as null.
     */
    fun setData(entry: HomePageEntryV1?) {
        adapter?.setNewData(entry?.set_list)
    }

    @OnClick(R.id.ll_more)
    fun onClickViews(v: View) {
        when (v.id) {
            com.gartarel.zhidingbao.R.id.ll_more -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_LIST_V1").withInt("position", 4)
                    .navigation(mContext)
            }
        }
    }
}
