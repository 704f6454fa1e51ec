/*
 * Pairs a five-column title grid with a ViewPager of fragments so that both mark the same
 * position. Tapping a title checks it and scrolls the pager there. Swiping the pager checks the
 * matching title, so both listeners meet in ExplosionTitleAdapter.setCheckedItem. The pager's page
 * count follows mDataList, and setData has an empty body.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.mvp.model.entity.ExplosionEntry
import com.gartarel.zhidingbao.mvp.ui.adapter.ExplosionTitleAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvezo.moduleresource.ui.FragmentSample

/**
 *爆款
 */
class HomeExplosionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mContext:Context
    private var  mDataList: List<ExplosionEntry>? = null

    @JvmField
    @BindView(R.id.rl_recycler)
    var rl_recycler: RecyclerView? = null
    @JvmField
    @BindView( R.id.view_pager)
    var mViewPager: ViewPager? = null

    private var titleAdapter: ExplosionTitleAdapter? = null

    private var newsAdapter: NewsAdapter? = null

    init {
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        initViews()
    }


    private fun initViews(){
        //标题RecyclerView
        val gridlayoutManager = GridLayoutManager(mContext,5)
        rl_recycler!!.layoutManager = gridlayoutManager
        titleAdapter = ExplosionTitleAdapter()
        rl_recycler!!.adapter = titleAdapter

        titleAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Checks the title first, then scrolls; the scroll triggers onPageSelected, which
                // sets the same checked item again.
                titleAdapter!!.setCheckedItem(position)
                mViewPager!!.setCurrentItem(position,true)
            }
        })

        // The holder's context must be a FragmentActivity, or this cast throws ClassCastException;
        // the pager's fragments live in that activity's support fragment manager.
        newsAdapter = NewsAdapter((mContext as FragmentActivity).supportFragmentManager)
        mViewPager!!.adapter = newsAdapter

        mViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Follows swipes so the checked title matches the visible page.
                titleAdapter!!.setCheckedItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }


    fun setData(){
    }


    private fun testDatas():List<ExplosionEntry>{
        val datas = mutableListOf<ExplosionEntry>()
        datas.add(ExplosionEntry("爆款","进店必买",true))
        datas.add(ExplosionEntry("全球购","进口商品",false))
        datas.add(ExplosionEntry("女神馆","美妆试穿",false))
        datas.add(ExplosionEntry("养生馆","养喝补壮",false))
        datas.add(ExplosionEntry("品牌馆","应有尽有",false))
        return datas
    }

    private inner class NewsAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Every position gets a new FragmentSample and the position is not used, so all pages
            // have the same content.
            return FragmentSample.newInstance()
        }

        override fun getCount(): Int {
            // Zero while mDataList is null, in which case the pager shows no pages.
            return mDataList?.size ?: 0
        }

        override fun getItemPosition( obj: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged remove and recreate every fragment page
            // instead of keeping the existing ones.
            return POSITION_NONE
        }
    }
}
