/*
 * Shows a tabbed customer editor: a fixed first tab for all customers, then one tab per customer
 * group, each backed by a child fragment in a ViewPager with a MagicIndicator title bar. setData
 * hands the customer list to the first page and keeps a copy. setPropData builds the tab titles
 * from the group list and rebuilds the pager through initPage. initFragmentData then pushes the
 * selected group's id and the kept customer list into that group's page. The selected tab index
 * lives in position, which survives rebuilds and is updated by title clicks and by scrolling.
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
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerSortSetting
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerSortAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.uuzuche.lib_zxing.DisplayUtil
import kotlinx.android.synthetic.main.fragment_customer_edit.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class FragmentCustomerEdit : BaseFragment<DSRPresenter>(), DSRContract.View {

    /**
     * Index of the selected page. It is kept across initPage rebuilds and clamped there, so it is
     * always a valid index into fragments after a rebuild.
     */
    var position: Int = 0
    private var requestParam: CustomerOverallBBean.RequestParam? = null

    private val handler = Handler()

    /**
     * 分页Fragment列表
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_customer_edit
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Created once and reused as page 0 on every rebuild, so data given through setData stays on
     * the first page after the tabs change.
     */
    private val fragmentMyCustomerEdit = FragmentMyCustomerEdit()

    private var activity: ActivityCustomerSortSetting? = null

    fun setActivity(it: ActivityCustomerSortSetting?) {
        activity = it
    }

    /**
     * Forwards whatever activity is stored at call time, so setActivity must come first. A null
     * argument keeps the earlier customerList. Group pages only see the new list the next time
     * initFragmentData runs.
     */
    override fun setData(it: Any?) {
        fragmentMyCustomerEdit.setActivity(activity)
        if (it != null) {
            fragmentMyCustomerEdit.setData(it as List<CustomerOverallBBean>)
            customerList = it as List<CustomerOverallBBean>
        }
    }

    private var customerList: List<CustomerOverallBBean>? = null
    private var groupsList: List<CustomerPropBean>? = null
    private var stringArray = mutableListOf<String>()

    /**
     * The first title is always the fixed all-customers entry, so titles and pages are one longer
     * than groupsList. For example, two groups give three pages.
     */
    fun setPropData(it: Any?) {
        stringArray.clear()
        stringArray.add("所有客户")

        if (it != null) {
            groupsList = it as List<CustomerPropBean>
            it.forEach {
                // A group named "VIP" with member_count 3 becomes "VIP(3)". With a count of 0 it
                // is just "VIP".
                if (it.member_count.toInt() > 0) {
                    stringArray.add(it.group_name + "(" + it.member_count + ")")
                } else {
                    stringArray.add(it.group_name)
                }
            }
        }
        initPage(stringArray)
    }

    private fun initPage(stringArray: MutableList<String>) {
        // The old pages, adapter and navigator are dropped before the rebuild, so pages from a
        // previous group list are not bound to the new titles.
        fragments.clear()
        view_pager.adapter = null
        magic_indicator.setNavigator(null)
        // Keeps every page alive, so a group page that was already filled is not destroyed when
        // the user swipes away from it.
        view_pager.offscreenPageLimit = stringArray.size
        for (i in stringArray.indices) {
            if (i != 0) {
                // Each group page is a fresh instance on every rebuild. It only gets its data when
                // initFragmentData reaches its index.
                fragments.add(FragmentCustomerGroupEdit())
            } else {
                fragments.add(fragmentMyCustomerEdit)
            }
        }
        view_pager.adapter = BasePagerAdapter(childFragmentManager, fragments)


        commonNavigator = CommonNavigator(mContext)
        // Titles keep their own width instead of being stretched to fill the bar.
        commonNavigator!!.adjustMode = false
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return stringArray!!.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: ClipPagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.setTextColor(Color.parseColor("#666666"))
                simplePagerTitleView.setClipColor(Color.parseColor("#333333"))
                simplePagerTitleView.textSize = DisplayUtil.dip2px(mContext, 14f).toFloat()
                simplePagerTitleView.text = stringArray!![index]
                simplePagerTitleView.setPadding(20, 0, 20, 0)
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // Stores the tapped index before switching pages, so it is remembered
                        // across the next rebuild.
                        this@FragmentCustomerEdit.position = index
                        view_pager.currentItem = index
                    }
                })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator: LinePagerIndicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.lineHeight = getDp(4f)
                indicator.setColors(Color.parseColor("#FE5252"))
                indicator.yOffset = UIUtil.dip2px(context, 0.toDouble()).toFloat()
                indicator.roundRadius = 2.5F
                return indicator
            }
        }
        magic_indicator.setNavigator(commonNavigator)
        // Keeps the title bar's selection and indicator in step with the pager's scrolling.
        ViewPagerHelper.bind(magic_indicator, view_pager)

        // The page chosen before a rebuild is restored, moved to the last page when it is beyond
        // the new page count.
        if (position >= fragments.size) {
            // Because setPropData always adds at least one title, fragments.size is at least 1
            // here, so this never goes below 0.
            position = fragments.size - 1
        }
        view_pager.currentItem = position
        view_pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                // p0 is the index of the leftmost visible page. This callback fires repeatedly
                // while the user drags, so the group page receives its data again on every scroll
                // step.
                position = p0
                initFragmentData()
            }

            override fun onPageSelected(p0: Int) {

            }

        })

        initFragmentData()
    }

    private var commonNavigator: CommonNavigator? = null

    fun initFragmentData() {
        // With only the all-customers page present, the index is reset to 0 because no group page
        // exists to fill.
        if (fragments.size < 2) {
            position = 0
            view_pager.setCurrentItem(0)
            return
        }
        // Page 0 gets its data through setData, not through this method.
        if (position < 1) {
            return
        }
        val fragmentCustomerGroupEdit = fragments.get(position) as FragmentCustomerGroupEdit
        // The offset of one skips the all-customers title. For example, position 2 reads
        // groupsList[1]. If groupsList is null, the page gets a null id.
        val group_id = groupsList?.get(position - 1)?.group_id
        fragmentCustomerGroupEdit.setData(group_id)
        fragmentCustomerGroupEdit.setCustomerList(customerList)
    }

    override fun showLoading() {
        super.showLoading()
    }


    override fun hideLoading() {
        super.hideLoading()
    }


    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    private var adapter: CustomerSortAdapter? = null
    private var dataList: List<CustomerOverallBBean>? = null

    /**
     * Builds the DSR Dagger component with this fragment as its view and injects the presenter
     * into it.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

}
