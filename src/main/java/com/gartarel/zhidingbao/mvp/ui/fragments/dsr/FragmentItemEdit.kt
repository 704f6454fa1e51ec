/*
 * Hosts a tabbed pager for editing items. The first tab is one reused FragmentMyItemEdit that
 * setData fills with the item list, and every further tab is a FragmentItemGroupEdit, one per
 * group passed to setPropData. setPropData builds the tab titles, and initPage then rebuilds the
 * ViewPager pages and the MagicIndicator navigator and binds the two together. The fields
 * position, fragments, groupsList and itemList are shared, and initFragmentData pushes a group id
 * and the item list into the page at position. setActivity should come before setData, and
 * setPropData needs the fragment's view to exist already.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemOverallBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityGoodsSort
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerSortAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

import com.uuzuche.lib_zxing.DisplayUtil

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * Dagger injects the presenter in setupFragmentComponent, and this fragment serves as the DSR
 * contract's view.
 */
class FragmentItemEdit : BaseFragment<DSRPresenter>(), DSRContract.View {

    private var adapter: CustomerSortAdapter? = null
    private var activity: ActivityGoodsSort? = null
    private var groupsList: MutableList<CustomerPropBean>? = null
    private var itemList: MutableList<ItemOverallBean>? = null
    private var dataList: MutableList<CustomerOverallBBean>? = null
    private var requestParam: CustomerOverallBBean.RequestParam? = null
    private val handler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.fragment_customer_edit
    }

    /**
     * The stored activity reaches the first page only when setData runs, so call this before it.
     */
    fun setActivity(activity: ActivityGoodsSort?) {
        this.activity = activity
    }

    override fun initData(savedInstanceState: Bundle?) {

    }


    /**
     * These are the pages behind the ViewPager, rebuilt by initPage; index 0 always holds
     * fragmentMyItemEdit, and index i above 0 matches groupsList[i - 1].
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * This single instance is reused on every rebuild, so the first tab keeps the items given by
     * setData.
     */
    private val fragmentMyItemEdit = FragmentMyItemEdit()
    private var stringArray = mutableListOf<String>()

    /**
     * The cast is unchecked, so data must be a MutableList of ItemOverallBean; null still hands
     * over the activity but leaves itemList unchanged.
     */
    override fun setData(data: Any?) {

        fragmentMyItemEdit.setActivity(activity)
        if (data != null) {
            val list = data as MutableList<ItemOverallBean>
            fragmentMyItemEdit.setData(data)
            this.itemList = data as MutableList<ItemOverallBean>
        }
    }

    override fun showLoading() {
        super.showLoading()

    }

    override fun hideLoading() {
        super.hideLoading()

    }

    /**
     * For example, groups A with member_count 3 and B with 0 give the titles fixed title, "A(3)"
     * and "B", and therefore three pages.
     */
    fun setPropData(data: Any?) {
        // Clearing first makes each call replace the titles rather than append to them.
        stringArray.clear()
        stringArray.add("所有商品")
        if (data != null) {
            val list = data as MutableList<CustomerPropBean>
            this.groupsList = data
            list.forEach {
                if (it.member_count.toInt() > 0) {
                    stringArray.add("${it.group_name}(${it.member_count})")
                } else {
                    stringArray.add(it.group_name)
                }
            }
        }


        // initPage dereferences view!!, so this must run after the view has been created.
        initPage(stringArray)
    }

    private fun initPage(stringArray: MutableList<String>) {
        fragments.clear()
        // The old adapter and navigator are detached first, so no stale pages or titles stay bound
        // during the rebuild.
        view!!.findViewById<ViewPager>(R.id.view_pager).adapter = null
        view!!.findViewById<MagicIndicator>(R.id.magic_indicator).navigator = null
        // The limit equals the page count, so every page stays alive off screen instead of being
        // destroyed while swiping.
        view!!.findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit =
                stringArray.size
        for (indext in 0 until stringArray.size) {
            if (indext == 0) {
                fragments.add(fragmentMyItemEdit)
            } else {
                fragments.add(FragmentItemGroupEdit())
            }
        }

        //viewpage
        view!!.findViewById<ViewPager>(R.id.view_pager).adapter =
                BasePagerAdapter(childFragmentManager, fragments)

        //命名导航
        val commonNavigator = CommonNavigator(mContext)
        // With adjust mode off, titles take their text width and the bar scrolls instead of
        // splitting the width evenly.
        commonNavigator.isAdjustMode = false

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return stringArray.size
            }

            override fun getTitleView(
                    context: Context,
                    index: Int
            ): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                // ClipPagerTitleView draws textColor normally and clipColor over the part the
                // scroll has covered.
                clipPagerTitleView.textColor = Color.parseColor("#666666")
                clipPagerTitleView.clipColor = Color.parseColor("#333333")
                clipPagerTitleView.textSize = DisplayUtil.dip2px(mContext, 14f).toFloat()
                clipPagerTitleView.text = stringArray[index]
                // These padding values are raw pixels, not dp.
                clipPagerTitleView.setPadding(20, 0, 20, 0)

                clipPagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View) {
                        // The chosen tab is recorded so that a later initPage restores it.
                        position = index
                        view!!.findViewById<ViewPager>(R.id.view_pager).currentItem = index
                    }
                })
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = getDp(4f).toFloat()
                indicator.setColors(Color.parseColor("#FE5252"))
                indicator.yOffset = UIUtil.dip2px(context, 0.000000).toFloat()
                indicator.roundRadius = 2.5f
                return indicator
            }


        }

        view!!.findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        ViewPagerHelper.bind(
                view!!.findViewById<MagicIndicator>(R.id.magic_indicator),
                view!!.findViewById<ViewPager>(R.id.view_pager)
        )

        // This restores the last tab; if position is now beyond the page count, initFragmentData
        // clamps it.
        view!!.findViewById<ViewPager>(R.id.view_pager).currentItem = position
        view!!.findViewById<ViewPager>(R.id.view_pager).setOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                // This fires on every scroll frame with the index of the leftmost visible page, so
                // that page gets its data set again repeatedly.
                this@FragmentItemEdit.position = position
                initFragmentData()
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // This fills the page at the restored position right after the rebuild.
        initFragmentData()
    }

    private var position = 0


    /**
     * For example, with 3 pages and position 5, position is clamped to 2 and page 2 gets
     * groupsList[1].group_id plus itemList; position 0 returns early because setData already
     * filled the first page.
     */
    fun initFragmentData() {
        // When there are no group pages, the pager is reset to the single first tab.
        if (fragments.size < 2) {
            position = 0
            view!!.findViewById<ViewPager>(R.id.view_pager).currentItem = 0
            return
        }
        if (position >= fragments.size) position = fragments.size - 1
        if (position < 1) return
        // The cast holds because every index above 0 was filled with a FragmentItemGroupEdit in
        // initPage.
        val itemGroupEdit = fragments[position] as FragmentItemGroupEdit
        // A null groupsList passes null as the group id.
        itemGroupEdit.setData(groupsList?.get(position - 1)?.group_id)
        itemGroupEdit?.setItemList(itemList)
    }

    /**
     * This builds the DSR component from the app component, with this fragment as the view, and
     * injects the presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()

    }

}
