/*
 * Shows an order's goods as a vertical list under a title that carries the item count. The
 * constructor inflates the layout into this view, binds it with ButterKnife and attaches one
 * adapter to the list. setDetailEntry later swaps the adapter's data, and onClickViews hides or
 * shows the list.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.orderdetail

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry
import com.gartarel.zhidingbao.mvp.ui.adapter.OrderDetailGoodAdapter

/**
 * The goods of an order; a tap on the view folds or unfolds the list.
 */
class OrderDetailGoodInfoView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    private val goodAdapter = OrderDetailGoodAdapter()

    init {
        orientation = VERTICAL
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true adds the layout's children to this LinearLayout, so the vertical
        // orientation set above lays them out.
        inflater.inflate(R.layout.layout_order_detail_good_info, this, true)
        ButterKnife.bind(this)
        findViewById<RecyclerView>(R.id.rl_recycler).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = goodAdapter
        }
    }

    fun onClickViews(view: View) {
        val list = findViewById<RecyclerView>(R.id.rl_recycler)
        // GONE rather than INVISIBLE, so the collapsed list takes no space and the view shrinks to
        // the title.
        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun setDetailEntry(entry: OrderDetailEntry) {
        // A null item_list counts as 0: three items give the title 商品清单（3）, and null gives
        // 商品清单（0）.
        findViewById<TextView>(R.id.tv_title).text = "商品清单（${entry.item_list?.size ?: 0}）"
        goodAdapter.setNewData(entry.item_list)
    }
}
