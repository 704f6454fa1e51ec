/*
 * Shows a two-tab screen, with one ViewPager page per tab and a MagicIndicator tab strip above it,
 * and sets the header subtitle from the current user. The tab titles come from mDataList, which
 * initData fills by way of initViews before any adapter reads it. Both page fragments get the
 * shared IOnOfflineGoodCountChanged callback. Each count they report is stored in a string field,
 * and the tab strip is then redrawn so the titles can show that count. An EventBus event switches
 * the pager to the second tab.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.TypedValue
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventOfflineOrderNeedUpdated
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentGoodOffline
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderOffline
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.ui.FragmentSample

import kotlinx.android.synthetic.main.layout_offline_good_list.*

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import android.graphics.Color

class ActivityOfflineGoodList : ActivityBase<MallPresenter>(), MallContract.View {

    private var commonNavigator: CommonNavigator? = null
    private var newsAdapter: NewsAdapter? = null

    var offlineGoodCount:String = "0"
    var offlineOrderGoodCount:String = "0"
    /**
     * Passed to both fragments through NewsAdapter. Each method stores the number and calls
     * notifyDataSetChanged on the navigator adapter, which makes getTitleView run again. Before
     * initViews creates commonNavigator, the safe calls only store the value.
     */
    private var iOnOfflineGoodCountChanged: IOnOfflineGoodCountChanged =
        object : IOnOfflineGoodCountChanged {
            override fun onOfflineGoodChanged(num: String) {
                offlineGoodCount = num
                commonNavigator?.adapter?.notifyDataSetChanged()
            }

            override fun onOfflineOrderGoodChanged(num: String) {
                offlineOrderGoodCount = num
                commonNavigator?.adapter?.notifyDataSetChanged()
            }
        }


    override fun getActivity(): Activity = this

    /**
     * Builds the Dagger component with this activity as the MallContract view and injects the
     * MallPresenter field.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * The base class uses the returned layout id as this screen's content.
     */
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_offline_good_list

    /**
     * The status bar colour is set before initViews fills the views from the layout.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        initViews()
    }

    private fun initViews() {
        // The subtitle is the customer_name of the current user's current_dt. If there is no user
        // or no current_dt, the subtitle keeps its text from the layout.
        var userInfo = UserManager.getInstance()?.userInfo
        userInfo?.current_dt?.let {
            txt_top_title_sub.text = it.customer_name
        }

        mDataList = ArrayList<String>()
        mDataList.add("离线商品")
        mDataList.add("暂存商品列表")
        // A limit equal to the page count (2) keeps both fragments alive. Each page can then
        // report its count without the user opening it.
        view_pager!!.offscreenPageLimit = mDataList.size
        newsAdapter = NewsAdapter(supportFragmentManager)
        view_pager!!.adapter = newsAdapter
        commonNavigator = CommonNavigator(mContext)
        // Adjust mode shares the strip width equally between the titles.
        commonNavigator!!.isAdjustMode = true
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView =
                    ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#666666")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        view_pager!!.currentItem = index
                    }
                })

                // The count is added only when it is above zero. For example, offlineGoodCount "3"
                // gives the first title followed by "（3）" in full-width brackets, while "0" or ""
                // gives the plain title.
                when {
                    index == 0 -> {
                        if (offlineGoodCount.isNullOrEmpty()) {
                            simplePagerTitleView.text = mDataList[index]

                        } else {
                            if (offlineGoodCount.toDouble() > 0) {
                                simplePagerTitleView.text =
                                    mDataList[index] + "（" + offlineGoodCount + "）"

                            } else {
                                simplePagerTitleView.text = mDataList[index]
                            }
                        }
                    }
                    index == 1 -> {
                        if (offlineOrderGoodCount.isNullOrEmpty()) {
                            simplePagerTitleView.text = mDataList[index]

                        } else {
                            if (offlineOrderGoodCount.toDouble() > 0) {
                                simplePagerTitleView.text =
                                    mDataList[index] + "（" + offlineOrderGoodCount + "）"

                            } else {
                                simplePagerTitleView.text = mDataList[index]
                            }
                        }
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The underline is as wide as the title text, 2dp high, has rounded ends and sits
                // with no vertical offset.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = getDp(2f)
                indicator.setColors(Color.parseColor("#FF7D00"))
                indicator.yOffset = UIUtil.dip2px(context, 0.toDouble()).toFloat()
                indicator.roundRadius = 2.5f
                return indicator
            }
        }
        magic_indicator!!.navigator = commonNavigator
        // Binding makes the indicator follow the pager's scroll and page changes; tapping a title
        // sets currentItem on the pager.
        ViewPagerHelper.bind(magic_indicator, view_pager)
    }

    /**
     * Assigned in initViews. Both adapters' getCount read it, so any access before initViews
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mDataList: MutableList<String>

    override fun showMessage(message: String) {
    }

    @OnClick(R.id.img_esc)
    fun onClickViews(v: View) {
        when (v.id) {
            com.gartarel.liduoquan.R.id.img_esc -> {
                finish()
            }
        }
    }


    /**
     * getItem makes a new fragment whenever the pager asks for one. It passes the position and the
     * shared count callback, and positions past 1 get a FragmentSample.
     */
    inner class NewsAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int = mDataList.size
        override fun getItem(position: Int): Fragment {

            when (position) {
                0 -> return FragmentGoodOffline.newInstance(position, iOnOfflineGoodCountChanged)
                1 -> return FragmentOrderOffline.newInstance(position, iOnOfflineGoodCountChanged)
                else -> {
                    return FragmentSample.newInstance()
                }
            }
        }

        // Pages are rebuilt whenever the data set changes
        override fun getItemPosition(`object`: Any): Int {
            // The count updates notify the navigator adapter, not this one, so a new count redraws
            // the titles but leaves the fragments in place.
            return PagerAdapter.POSITION_NONE
        }
    }


    /**
     * Runs on the main thread. It smooth-scrolls to the second tab, and the safe call does nothing
     * if the pager view is absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventOfflineOrderNeedUpdated) {
        view_pager?.let {
            it.setCurrentItem(1, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * The dialog is posted with runOnUiThread, so callers off the main thread can use this method.
     * The dismiss listener does nothing.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread(Runnable {
            DialogHelper.showErrorDialog(
                mContext, "提示", msg
            ) { _, _ ->

            }
        })
    }

    /**
     * Unlike showErrrMsg, this builds the dialog on the calling thread.
     */
    override fun showNomalMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(
            mContext, "提示", msg
        ) { _, _ ->
        }
    }

    /**
     * The fragments call this to report their item counts as strings. Each string has to parse as
     * a number when the tab titles are drawn.
     */
    interface IOnOfflineGoodCountChanged {
        fun onOfflineGoodChanged(num: String)
        fun onOfflineOrderGoodChanged(num: String)
    }
}
