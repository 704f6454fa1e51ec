/*
 * Hosts the two return tabs, origin-order return and other return, in a ViewPager driven by a
 * MagicIndicator navigator. Both a title click and a page swipe pass through isShowMoreTxt, which
 * records the current tab and sets the right-hand button text from rightTexts. On tab 1 the button
 * toggles between "编辑" and "完成", and the resulting edit state is pushed into FragmentDMOtherReturn
 * through setEditHandler. initFragment must run before fragmentes is read, because the list is
 * built from the two nullable fields.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.uuzuche.lib_zxing.DisplayUtil

import kotlinx.android.synthetic.main.frg_dm_return.*

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * 退货-顶部tab主界面
 */
class FragmentDMReturn :BaseFragment<DMPresenter>() ,DMContract.View{

    /**
     * Tab titles. Index 0 and 1 line up with the order of fragmentes and with rightTexts.
     */
    private val stringArray = listOf("原单退货","其他退货")
    /**
     * Button text per tab. Tab 0's empty text leaves the button blank and makes clicks return
     * early. Tab 1's entry is mutated by clicks and kept across page switches, so coming back to
     * tab 1 shows its last state.
     */
    private val rightTexts = mutableListOf("","编辑")
    /**
     * Index of the selected tab. It is written only by isShowMoreTxt and read by the click handler
     * to pick which rightTexts entry to toggle.
     */
    private var position:Int = 0
    private var  isEdit = false
    private var fragmentOriginReturn: FragmentDMOriReturn? = null
    private var fragmentOtherReturn: FragmentDMOtherReturn? = null


    /**
     * A new list is built on each read from the fields at that moment. Before initFragment both
     * entries are null.
     */
    private val fragmentes: List<Fragment?>
        get() {
            val fragmentes = ArrayList<Fragment?>()
            fragmentes.add(fragmentOriginReturn)
            fragmentes.add(fragmentOtherReturn)
            return fragmentes
        }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDMComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must precede the fragmentes reads below. Otherwise requireNoNulls throws
        // IllegalArgumentException.
        initFragment()
        isShowMoreTxt(position)
        // A limit equal to the page count (2) keeps both child fragments alive when the other tab
        // is shown.
        view_pager!!.offscreenPageLimit = fragmentes.size
        view_pager.adapter = BasePagerAdapter(childFragmentManager, fragmentes.requireNoNulls())
        initIndicator()
        // Forwards every pager event to magic_indicator so the tab line follows swipes.
        // onPageSelected also keeps the button text in step with the page.
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magic_indicator.onPageSelected(position)
                isShowMoreTxt(position)


            }

            override fun onPageScrollStateChanged(state: Int) {
                magic_indicator.onPageScrollStateChanged(state)
            }
        })
        // Opens on the stored position, which is 0 on first creation.
        view_pager!!.currentItem = position


    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the two titles across the navigator's full width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return stringArray.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.setTextColor(Color.parseColor("#666666"))
                clipPagerTitleView.setClipColor(Color.parseColor("#333333"))
                clipPagerTitleView.textSize = DisplayUtil.dip2px(mContext, 14f).toFloat()
                clipPagerTitleView.text = stringArray[index]
                clipPagerTitleView.setPadding(20,0,20,0)
                // Selects the page and syncs the button. Changing currentItem also fires
                // onPageSelected, which calls isShowMoreTxt again with the same index.
                clipPagerTitleView.setOnClickListener {
                    view_pager!!.currentItem = index
                    isShowMoreTxt(index)
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = getDp(4f)
                indicator.setColors(Color.parseColor("#FE5252"))
                indicator.yOffset = UIUtil.dip2px(context, 0.0).toFloat()
                indicator.roundRadius = 2.5f
                return indicator
            }
        }
        magic_indicator!!.navigator = commonNavigator
    }


    private fun initFragment() {
        fragmentOriginReturn= FragmentDMOriReturn()
        fragmentOtherReturn = FragmentDMOtherReturn()
    }

    /**
     * Precondition: i is 0 or 1, since rightTexts has two entries and any other index throws. For
     * tab 1 the edit state is re-derived from the stored text, so switching back re-applies the
     * existing mode.
     */
    fun  isShowMoreTxt(i: Int){
        position = i
        btn_edit?.text = rightTexts[i]

        if(i == 1){
            fragmentOtherReturn?.setEditHandler(rightTexts[position] == "完成")
        }


    }



    /**
     * Toggle trace on tab 1: "编辑" becomes "完成" and setEditHandler(true) is called, then a second
     * click restores "编辑" and calls setEditHandler(false). On tab 0 the empty text returns before
     * anything changes.
     */
    @OnClick(R.id.btn_edit)
    fun onClickViews(v: View) {
        when (v.id) {
            com.gartarel.liduoquan.R.id.btn_edit -> {
                if(rightTexts[position].isEmpty()){
                    return
                }
                // 在“编辑”与“完成”之间切换
                if(rightTexts[position] == "编辑"){
                    rightTexts[position] = "完成"
                }else{
                    rightTexts[position] = "编辑"
                }
                if(position == 1){
                    fragmentOtherReturn?.setEditHandler(rightTexts[position] == "完成")
                }
                btn_edit?.text = rightTexts[position]
            }
            else -> {
            }
        }
    }

    override fun getLayoutId(): Int {

        return R.layout.frg_dm_return

    }

    override fun setData(data: Any?) {

    }

    /**
     * 显示带黑色黑色背景与进度条指示器
     */
    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * 静默加载指示器
     */
    override fun showLoading() {
        super.showLoading()
    }

    /**
     * 隐藏加载指示器
     */
    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * A null msg shows a fixed "order not found" text. Otherwise msg is shown with a do-nothing
     * click listener.
     */
    override fun showErrrMsg(msg: String?) {
        if(msg == null){
            DialogHelper.showErrorDialog(mContext,"","亲，未查询到订单！！",null)
        }else{
            DialogHelper.showErrorDialog(mContext,"",msg,DialogInterface.OnClickListener { dialog, which ->  })
        }
    }

}
