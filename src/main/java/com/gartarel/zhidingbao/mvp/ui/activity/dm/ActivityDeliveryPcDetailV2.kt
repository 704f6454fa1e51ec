/*
 * Shows one delivery batch as two swipeable tabs, "未送达" and "已送达", each holding a
 * FragmentDeliveryPCOrderList set up from the intent fields. initData builds the tab label list,
 * attaches NewsAdapter to the ViewPager, builds a CommonNavigator whose titles and line indicator
 * come from the same list, and binds indicator and pager together. Both pager and navigator take
 * their tab count from mDataList.size, so adding a label needs a matching case in
 * NewsAdapter.getItem.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.util.TypedValue
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDeliveryPCOrderList
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.ui.FragmentSample

import kotlinx.android.synthetic.main.act_delivery_pc_detail_v2.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ActivityDeliveryPcDetailV2 : ActivityBase<DMPresenter>(), DMContract.View {
    /**
     * Default title for the top bar; the intent injector overwrites it, with null if the extra is
     * absent.
     */
    @JvmField
    var title: String? = "我的送货单"

    @JvmField
    var pc_num: String? = ""

    @JvmField
    var customer_num: String? = ""

    @JvmField
    var customer_name: String? = ""

    @JvmField
    var customer_hash: String? = ""

    @JvmField
    var bill_comments: String? = ""

    private var newsAdapter: NewsAdapter? = null
    /**
     * Tab labels; lateinit, so it must be filled in initData before the pager or navigator ask for
     * their count.
     */
    lateinit var mDataList: MutableList<String>

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDMComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.act_delivery_pc_detail_v2
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(
                this,
                ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),
                false
        )
        tv_top_bar.setTitle(title)
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        mDataList = ArrayList()
        mDataList.add("未送达")
        mDataList.add("已送达")
        // With two tabs, a limit of 2 keeps both fragments attached, so switching tabs does not
        // recreate them.
        view_pager.offscreenPageLimit = 2
        newsAdapter = NewsAdapter(supportFragmentManager)
        view_pager.adapter = newsAdapter
        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the titles evenly across the indicator width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView = ColorTransitionPagerTitleView(context)
                // The normal color is the selected #333333 with alpha 0x7d, so unselected titles
                // show as a faded version of it; ColorTransitionPagerTitleView blends between the
                // two while swiping.
                simplePagerTitleView.normalColor = Color.parseColor("#7d333333")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.setPadding(0, 0, 0, 0)
                // Tapping a title selects the matching page, and the binding below then moves the
                // indicator to it.
                simplePagerTitleView.setOnClickListener { view_pager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Wrap-content mode sizes the line to the title text; it is flat-ended because
                // roundRadius is 0, and it sits with no vertical offset.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = getDp(2f).toFloat()
                indicator.setColors(Color.parseColor("#333333"))
                indicator.yOffset = UIUtil.dip2px(context, 0.0).toFloat()
                indicator.roundRadius = 0f
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so the line and title
        // colors follow swipes.
        ViewPagerHelper.bind(magic_indicator, view_pager)
    }

    /**
     * Builds a new list fragment per page from the current field values whenever the pager needs
     * one.
     */
    inner class NewsAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Positions 0 and 1 both get a FragmentDeliveryPCOrderList with the same batch data,
         * differing only in the boolean passed to setData: false for the first tab and true for
         * the second, matching the label order in mDataList. Any other position falls back to
         * FragmentSample, which is not reached while the list holds two labels.
         */
        override fun getItem(position: Int): Fragment? {
            when (position) {
                0 -> {
                    return FragmentDeliveryPCOrderList.newInstance().also {
                        it.setData(pc_num,customer_num,customer_hash,bill_comments,false,customer_name)
                    }
                }
                1 -> {
                    return FragmentDeliveryPCOrderList.newInstance().also {
                        it.setData(pc_num,customer_num,customer_hash,bill_comments,true,customer_name)
                    }
                }
                else -> {
                    return FragmentSample.newInstance()
                }
            }
        }

        override fun getCount(): Int {
            return mDataList.size
        }

        /**
         * Returning POSITION_NONE makes every notifyDataSetChanged drop and recreate the pages
         * instead of reusing existing fragments.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    @OnClick
    fun onClickViews(v: View){
        when(v.id){
            
        }
    }
    override fun showLoading() {
        super.showLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * There is no refresh layout to stop here; the error dialog is posted to the UI thread with an
     * empty click listener.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(
                mContext,"", msg,
                DialogInterface.OnClickListener { dialog, which ->  }
            )
        }
    }

    /**
     * Same pattern for plain messages, using the single-button normal dialog.
     */
    override fun showNomalMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showSingleNomalDialog(
                mContext,"", msg,
                DialogInterface.OnClickListener { dialog, which ->  }
            )
        }
    }
}
