/*
 * Hosts a return request screen with three tabs (original-order, no-original-order and other
 * returns), each a fragment inside a ViewPager whose page changes are mirrored onto a
 * MagicIndicator tab strip. The selected tab index is kept in position and drives the top bar's
 * right-hand text, which toggles between edit and done for the two tabs that support editing and
 * passes that state to the matching fragment. Setup in initData must run in order: build the
 * fragments, attach the adapter, then the indicator. The screen closes itself when an
 * EventReturnSuccess event arrives.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventReturnSuccess
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentNoOriginReturn
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOriginReturn
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOtherReturn
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import com.uuzuche.lib_zxing.DisplayUtil

import kotlinx.android.synthetic.main.activity_return_apply.*

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityReturnApply : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * 下标
     */
    private var position = 0

    /**
     * 右上角标题
     */
    private var rightTexts: MutableList<String> = mutableListOf( "","编辑","编辑")
    /**
     * Tab titles; their order must match the fragments list and rightTexts, since the same index
     * selects the page, the title and the top bar text.
     */
    val stringArray = listOf<String>("原单退货", "无原单退货", "其他退货")

    /**
     * Filled by initFragment in tab order: 0 is the original-order return, 1 the no-original-order
     * return, 2 the other return.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    private val fragmentOriginReturn = FragmentOriginReturn()

    private val fragmentNoOriginReturn = FragmentNoOriginReturn()

    private val fragmentOtherReturn = FragmentOtherReturn()

    private var isEdit = false



    /**
     * Builds the Dagger DSR component with this activity as the view, then injects its
     * dependencies.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
            .builder()
            .view(this)
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    /**
     * Returns the layout resource id used for this screen's content.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_return_apply
    }

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        tv_top_bar!!.setTitle("退货申请")
        tv_top_bar!!.setTitleBarBg(R.color.dsc_main_bg_color)

        // Shows the right-hand text for tab 0 before the pager exists; index 0 maps to an empty
        // string, so nothing is editable at first.
        isShowMoreTxt(position)
        initFragment()
        // With three pages and a limit of three, the ViewPager keeps every fragment alive, so a
        // tab's edit state survives switching away and back.
        view_pager!!.offscreenPageLimit = stringArray.size
        view_pager.adapter = BasePagerAdapter(this.supportFragmentManager, fragments)
        initIndicator()

        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                magic_indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Swiping to a page refreshes the top bar text and click handler for that page.
            override fun onPageSelected(position: Int) {
                magic_indicator.onPageSelected(position)
                isShowMoreTxt(position)
            }
        })
        view_pager!!.currentItem = position

    }

    private fun initFragment() {
        fragments.add(fragmentOriginReturn)
        fragments.add(fragmentNoOriginReturn)
        fragments.add(fragmentOtherReturn)
        // Only the no-original-order fragment is given a reference to this activity.
        fragmentNoOriginReturn.setActivity(this)
    }

    private fun initIndicator() {
        val commonNavigator: CommonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the three titles across the full width of the strip.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return stringArray.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.textColor = Color.parseColor("#666666")
                clipPagerTitleView.clipColor = Color.parseColor("#333333")
                // 14 dp is converted to pixels, because textSize here is in pixels.
                clipPagerTitleView.textSize = DisplayUtil.dip2px(mContext, 14f).toFloat()
                clipPagerTitleView.text = stringArray.get(index)
                clipPagerTitleView.setPadding(20, 0, 20, 0)
                clipPagerTitleView.setOnClickListener {
                    view_pager!!.currentItem = index
                    // Called directly as well, so tapping the tab that is already selected still
                    // refreshes the top bar, since no page change happens then.
                    isShowMoreTxt(index)
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = 4f.getDp()
                indicator.setColors(Color.parseColor("#FE5252"))
                indicator.yOffset = UIUtil.dip2px(context, 0.0).toFloat()
                indicator.roundRadius = 2.5f
                return indicator
            }

        }
        magic_indicator!!.navigator = commonNavigator
    }

    /**
     * Stores the tab index, shows that tab's right-hand text and re-registers the click handler,
     * so the handler always works on the current tab.
     */
    fun isShowMoreTxt(index:Int){
        position = index
        tv_top_bar?.setMoreTxt(rightTexts[index])

        // 右上角按钮在“编辑”和“完成”之间切换，并通知当前页的编辑状态
        tv_top_bar?.showMoreTxt(object: TopView.OnMoreClickListener{
            override fun clickMore(it: View) {
                // Tab 0 has an empty label, so a click there does nothing.
                if( rightTexts[position]?.isNullOrEmpty()!!){
                    return
                }
                // Flips the label, for example "编辑" becomes "完成" and "完成" becomes "编辑" on the next
                // click; each tab keeps its own label.
                rightTexts[position] = when (rightTexts.get(position)) {
                    "编辑" -> "完成"
                    else -> "编辑"
                }

                when (position) {
                    //无原单退货
                    1 -> {
                        // Passes true when the label now reads "完成", meaning the page has entered
                        // edit mode.
                        fragmentNoOriginReturn.setEditHandler(rightTexts[position] == "完成")
                    }
                    //其他退货
                    2 -> {
                        fragmentOtherReturn.setEditHandler(rightTexts[position] == "完成")
                    }
                }
                tv_top_bar?.setMoreTxt(rightTexts[index])
            }

        })
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }
    /**
     * Posted to the UI thread so the dialog can be shown even when the error is reported from a
     * background thread; the title is empty and the button listener does nothing.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "", msg, DialogInterface.OnClickListener { dialog, which ->  })
        }
    }
    override fun getActivity(): Activity {
        return this
    }
    /**
     * Runs on the main thread when a return succeeds and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: EventReturnSuccess) {
        finish()
    }
}
