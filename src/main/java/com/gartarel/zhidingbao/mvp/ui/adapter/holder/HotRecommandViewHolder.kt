/*
 * A RecyclerView row for a home page section that shows hot-sale items in a
 * PagerGridLayoutManager, with a row of page dots under the list. The constructor binds the views,
 * builds the layout manager and adapter, registers this holder as the page listener, and then
 * sizes the list height from the screen width. setData loads hot_sale_list, goes back to the first
 * page and rebuilds one dot per page into ivPoints. When the layout manager reports a selected
 * page through onPageSelect, setImageBackground restyles those dots. A tapped item opens a goods
 * detail route carrying five string fields of that item.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridLayoutManager
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1
import com.gartarel.zhidingbao.mvp.ui.adapter.HomeNewHotRecommandAdapter
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils

class HotRecommandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    PagerGridLayoutManager.PageListener {

    @BindView(R.id.rl_recycler)
    lateinit var rl_recycler: RecyclerView


    @BindView(R.id.ll_points)
    lateinit var ll_points: LinearLayout

    /**
     * Used only to count pages for the dots, so it has to match the number of items the layout
     * manager puts on one page.
     */
    private val mPageSize = 3

    private val mContext = itemView.context


    private var adapter: HomeNewHotRecommandAdapter? = null

    private var layoutManager: PagerGridLayoutManager? = null

    private val screenWidth: Int
    private val screenHeight: Int

    init {
        ButterKnife.bind(this, itemView)
        initViews()
        screenWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance())
        screenHeight = ArmsUtils.getScreenHeidth(BaseApplication.getInstance())

        // The height is getDp(76) plus one third of (screen width minus getDp(65)), with integer
        // division. It is set here because screenWidth is only assigned two lines above.
        rl_recycler.layoutParams = (rl_recycler.layoutParams as LinearLayout.LayoutParams).apply {
            height = getDp(76)+(screenWidth-getDp(65))/3
        }
    }

    private fun initViews() {
        layoutManager = PagerGridLayoutManager(1, 3, 1).apply {
            rl_recycler.layoutManager = this
            // Registering this holder is what makes onPageSelect fire, so the dots follow the
            // user's swipes.
            setPageListener(this@HotRecommandViewHolder)
        }
        adapter = HomeNewHotRecommandAdapter().apply {
            rl_recycler.adapter = this
        }
        adapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
            val item = adapter!!.getItem(position)
            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                .withString("id", item.item_id)
                .withString("item_num", item.item_num)
                .withString("sub_dt_num", item.sub_dt_num)
                .withString("act_id", item.act_id)
                .withString("act_price_hash", item.act_price_hash)
                .navigation(mContext)
        }
    }




    fun setData(homePageEntry: HomePageEntryV1?) {
        if (homePageEntry == null) return
        adapter!!.setNewData(homePageEntry.hot_sale_list)

        // Resets the paging so a reused holder starts on page 0, which matches the first dot being
        // drawn as selected below.
        layoutManager!!.scrollToPage(0)
        //初始化页数点
        var pageSize: Int = Math.ceil((adapter!!.data.size * 1.0 / mPageSize)).toInt()
        ivPoints = arrayOfNulls(pageSize)
        ll_points.removeAllViews()
        for (i in ivPoints!!.indices) {
            val view = ImageView(mContext)
            // Dot 0 gets the wide getDp(15) yellow style and every other dot gets the narrow
            // getDp(8) gray style, the same two styles setImageBackground switches between.
            if (i == 0) {
                view.layoutParams = ViewGroup.LayoutParams(getDp(15), getDp(3))
                view.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_yellow2)
            } else {
                view.layoutParams = ViewGroup.LayoutParams(getDp(8), getDp(3))
                view.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_gray3)
            }
            ivPoints!![i] = view
            // Copying into LinearLayout.LayoutParams adds the margins. Because addView installs
            // these params on the dot, the cast in setImageBackground holds.
            var params = LinearLayout.LayoutParams(view.getLayoutParams())
            params.leftMargin = getDp(2)
            params.rightMargin = getDp(2)

            ll_points.addView(view, params)
        }
    }

    /**
     * Left empty, because setData works out the dot count itself.
     */
    override fun onPageSizeChanged(pageSize: Int) {

    }

    override fun onPageSelect(pageIndex: Int) {
        setImageBackground(pageIndex)
    }

    /**
     * * 设置选中的tip的背景
     */
    private fun setImageBackground(selectItems: Int) {
        // ivPoints is null until the first setData and empty when there are no items; both cases
        // skip the loop.
        if(ivPoints == null) return
        if (ivPoints!!.size == 0) {
            return
        }
        for (i in ivPoints!!.indices) {
            var params = ivPoints!![i]!!.layoutParams as (LinearLayout.LayoutParams)
            // A pageIndex outside the dot range leaves every dot gray.
            if (i == selectItems) {
                params.width = getDp(15)
                params.height = getDp(3)
                ivPoints!![i]!!.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_yellow2)
            } else {
                params.width = getDp(8)
                params.height = getDp(3)
                ivPoints!![i]!!.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_gray3)
            }
            // The layout params are assigned back so the dot picks up the changed size.
            ivPoints!![i]!!.layoutParams = params
        }
    }



    private fun getTestDatas(): List<String> {
        var list = mutableListOf<String>()
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        return list
    }


    /**
     * Holds one dot per page. It is written only by setData and read by setImageBackground.
     */
    private var ivPoints: Array<ImageView?>? = null
}
