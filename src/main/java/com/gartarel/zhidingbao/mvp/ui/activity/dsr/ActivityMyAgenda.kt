/*
 * Shows the user's agenda on two pages, unfinished and finished, each a fragment in a ViewPager
 * with a tab bar above it. position tracks the current page. The top bar's search goes to that
 * page's fragment, and the query is saved per page in searchCondition and put back into the search
 * box when the pager scrolls. Each fragment reports its count through a callback that rewrites its
 * tab title and refreshes the navigator. Destroying the screen posts an EventFrgHomeUpdate of type
 * MY.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventFrgHomeUpdate
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOnAgenda
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOverAgenda
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.TopSearchView
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.uuzuche.lib_zxing.DisplayUtil
import kotlinx.android.synthetic.main.activity_my_agenda.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.greenrobot.eventbus.EventBus

class ActivityMyAgenda : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Optional title for the top bar; null or empty shows "我的待办".
     */
    @JvmField
    var title: String? = null

    private val fragmentOverAgenda = FragmentOverAgenda()
    private val fragmentOnAgenda = FragmentOnAgenda()
    /**
     * Index of the current page, 0 for unfinished and 1 for finished. It picks the search target
     * and indexes searchCondition.
     */
    var position = 0
    /**
     * A new list is built on each read, but it always holds the same two instances in this order,
     * matching stringArray.
     */
    private val fragments: List<Fragment>
        get() {
            val fragments = ArrayList<Fragment>()
            fragments.add(fragmentOnAgenda)
            fragments.add(fragmentOverAgenda)
            return fragments
        }

    private var isInit:Boolean= false

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_agenda
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    /**
     * One saved query per page, indexed like position.
     */
    private val searchCondition=arrayListOf<String>("","")

    /**
     * Tab titles; the count callbacks rewrite these entries and the navigator reads them again on
     * refresh.
     */
    private val stringArray= arrayListOf<String>("未完成","已完成")

    /**
     * 导航
     */
    private var commonNavigator: CommonNavigator? = null


    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(
            this,
            ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),
            false
        )
        tv_top_bar.setTitle(if (title.isNullOrEmpty()) "我的待办" else title)
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.replaceMoreIcon(R.mipmap.ic_sousuo_2x)
        tv_top_bar.setMoreIconPadding(10)
        tv_top_bar.showMoreImg()
        tv_top_bar.setOnSearchListener(object :TopSearchView.OnSearchListener{
            override fun doSearch(it: String) {
               // The query goes only to the current page's fragment and is saved under that page.
               when(position){
                   0->fragmentOnAgenda.doSearch(it)
                   1->fragmentOverAgenda.doSearch(it)
               }
                searchCondition[position]=it
            }

        })

        // With a limit equal to the page count, both fragments stay attached while switching, so
        // their state and callbacks stay in place.
        view_pager.offscreenPageLimit = stringArray.size
        view_pager.adapter = BasePagerAdapter(supportFragmentManager, fragments)

        view_pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                startValue: Float,
                offset: Int
            ) {
                // ViewPager reports the leftmost visible page while scrolling, so position follows
                // the swipe and the search box is refilled with that page's saved query.
                this@ActivityMyAgenda.position = position
                tv_top_bar.setSearchQ(searchCondition[this@ActivityMyAgenda.position])

            }

            override fun onPageSelected(position: Int) {
            }
        })

        commonNavigator = CommonNavigator(mContext)
        commonNavigator?.isAdjustMode = true
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return stringArray.size
            }
            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val commonPagerTitle = ClipPagerTitleView(context)
                commonPagerTitle.setTextColor(Color.parseColor("#666666"))
                commonPagerTitle.setClipColor(Color.parseColor("#333333"))
                commonPagerTitle.textSize = DisplayUtil.dip2px(mContext, 14F).toFloat()
                commonPagerTitle.text = stringArray[index]
                commonPagerTitle.setPadding(20, 0, 20, 0)
                // A tap sets position before moving the pager, so a search right after the tap
                // reaches the tapped page.
                commonPagerTitle.setOnClickListener {
                    position = index
                    view_pager.currentItem = index
                }
                return commonPagerTitle
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.lineHeight = 4f.getDp()
                indicator.setColors(Color.parseColor("#FE5252"))
                indicator.yOffset = UIUtil.dip2px(context, 0.0).toFloat()
                indicator.roundRadius = 2.5F
                return indicator
            }

        }

        magic_indicator.navigator = commonNavigator

        // Binding makes the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(magic_indicator, view_pager)

        // position starts at 0, so the first page opens unless a tap changed it earlier.
        view_pager.currentItem = position

        fragmentOnAgenda.setCallBack {

            // The count arrives as a string: empty, zero or negative shows the bare title, and a
            // positive count is appended, so "3" gives "未完成(3)". notifyDataSetChanged rebuilds the
            // tabs from stringArray.
            if(it.isNotEmpty()&&it.toInt()>0){
                stringArray[0]="未完成($it)"
            }else{
                stringArray[0]="未完成"
            }

            commonNavigator?.notifyDataSetChanged()
        }
        // Same rule for the finished tab, set as a property instead of through setCallBack.
        fragmentOverAgenda.callBack = {
            if(it.isNotEmpty()&&it.toInt()>0){
                stringArray[1]="已完成($it)"
            }else{
                stringArray[1]="已完成"
            }
            commonNavigator?.notifyDataSetChanged()
        }
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showLoading() {
        super.showLoading()

    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onDestroy() {


        // Posted before super.onDestroy on every destroy of this activity, so subscribers learn
        // the agenda screen has closed.
        EventBus.getDefault().post(EventFrgHomeUpdate(EventFrgHomeUpdate.Type.MY))

        super.onDestroy()
    }
}
