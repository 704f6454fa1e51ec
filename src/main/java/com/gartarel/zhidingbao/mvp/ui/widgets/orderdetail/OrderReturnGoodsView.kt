/*
 * Lists the goods of a return order in a RecyclerView and opens a goods detail page when one is
 * tapped. The constructor inflates the layout, attaches a vertical LinearLayoutManager and an
 * OrderReturnGoodAdapter, and registers the item click. setData later replaces the adapter's list.
 * The adapter is created during construction, so setData works any time after the view exists.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderReturnGoodAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderReturnGoodsView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    // ====================================== variables ==========================================
    private var adapter: OrderReturnGoodAdapter? = null

    // ======================================= Lifecycle =========================================
    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_order_return_goods, this, true)
        ButterKnife.bind(view)

        // Has to follow inflation, because it looks up rl_recycler in the inflated layout.
        initViews()
    }

    // ======================================== init =============================================
    fun initViews() {
        val mLayoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rl_recycler)!!.layoutManager = mLayoutManager
        // Created here and never replaced, so the !! uses in the click handler and in setData rely
        // on construction having finished.
        adapter = OrderReturnGoodAdapter()
        findViewById<RecyclerView>(R.id.rl_recycler)!!.adapter = adapter

        adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // position comes from this adapter, so getItem reads the list that setData
                // supplied; if no item is returned, the ?. calls pass null as both extras.
                val entry = adapter!!.getItem(position)
                // The route and extra keys must match what the target page reads; item_num and
                // sub_dt_num travel as string extras.
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                    .withString("item_num", entry?.item_num)
                    .withString("sub_dt_num", entry?.sub_dt_num)
                    .navigation(mContext)
            }

        })
    }

    // ==================================== impl view节点 ==========================================
    @OnClick
    fun onClickViews(view: View) {
        when (view.id) {
        }
    }

    // ==========================================start==========================================
    fun setData( goodItems: List<SearchGoodResponse.SearchGoodItem>) {
        // Replaces any earlier list instead of appending, so callers pass the full set of goods
        // each time.
        adapter!!.setNewData(goodItems)
    }
// ==========================================end============================================
}
