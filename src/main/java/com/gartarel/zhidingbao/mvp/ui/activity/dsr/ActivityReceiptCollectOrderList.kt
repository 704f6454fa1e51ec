/*
 * Shows one screen of receipt orders split into two tabs, a pay list and a collect list, inside a
 * ViewPager with a MagicIndicator tab strip. Optional route extras such as dates, customer number,
 * title, tab origin, monthly and due days are copied into fields before the screen is built. Both
 * tab fragments then receive those values unchanged. initData sets the status bar and top bar,
 * then fills mDataList. That list drives both the pager adapter's page count and the navigator's
 * title count, so it must be filled before either is attached. Presenter errors reach the user as
 * a dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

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

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.dp
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentReceiptOrderCollectList
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentReceiptOrderPayList
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.ui.FragmentSample
import com.norvezo.moduleresource.view.TopView

import kotlinx.android.synthetic.main.layout_dsr_receipt_collect_order.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ActivityReceiptCollectOrderList : ActivityBase<DSRPresenter>(),
        DSRContract.View {

    /**
     * Binds this activity as the DSR view in the Dagger component, then injects into it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * Returns the layout id instead of inflating it. The synthetic views tv_top_bar, view_pager
     * and magic_indicator all come from this layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_dsr_receipt_collect_order
    }

    /**
     * Each route extra below is optional and keeps its default when the caller omits it. All eight
     * values are forwarded to both tab fragments.
     */
    @JvmField
    @Autowired(required = false, name = "isShowFooter")
    var isShowFooter = true

    @JvmField
    @Autowired(required = false, name = "date_start")
    var date_start = ""

    @JvmField
    @Autowired(required = false, name = "date_end")
    var date_end = ""

    @JvmField
    @Autowired(required = false, name = "customer_num")
    var customer_num = ""

    @JvmField
    @Autowired(required = false, name = "title")
    var title = ""

    @JvmField
    @Autowired(required = false, name = "from_tab")
    var from_tab = ""

    @JvmField
    @Autowired(required = false, name = "monthly")
    var monthly = ""


    @JvmField
    @Autowired(required = false, name = "due_days_remaining")
    var due_days_remaining = ""


    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setStatuBarAndFontColor(
                this as Activity,
                ContextCompat.getColor(mContext, R.color.dsc_main_bg_color),
                false
        )

        // Injected extras may be null even though the fields are declared non-null
        if (title.isNullOrEmpty()) {
            tv_top_bar!!.title= "待收款订单列表"
        } else {
            // The title extra becomes a prefix, so title "X" gives "X订单列表".
            tv_top_bar!!.title = "${title}订单列表"
        }



        tv_top_bar!!.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar!!.replaceMoreIcon(R.mipmap.ic_customer_360)
        tv_top_bar!!.setMoreIconPadding(6)
        tv_top_bar!!.showMoreImg(object : TopView.OnMoreClickListener {
                    override fun clickMore(it: View?) {
                        // Opens the customer analysis route. monthly is sent under both the
                        // "monthly" and "monthlyStr" keys, and customer_num is sent as well.
                        ARouter
                                .getInstance()
                                .build(
                                        "/app/ACTIVITY_CUSTOMER_ANALYSE"
                                )
                                .withString("monthly", monthly)
                                .withString("monthlyStr", monthly)
                                .withString("customer_num", customer_num)
                                .navigation(mContext)
                    }
                })


        // The two tab labels. Their count is read by NewsAdapter.getCount and by the navigator's
        // getCount, and mDataList is lateinit, so it must be assigned before the adapter is set
        // below.
        mDataList = arrayListOf("待支付", "待领取")

        // With only two pages, a limit of 2 keeps both tab fragments alive while the user switches
        // between them.
        view_pager.offscreenPageLimit = 2
        newsAdapter = NewsAdapter(supportFragmentManager)
        view_pager.adapter = newsAdapter


        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the titles evenly across the navigator's width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)

                with(colorTransitionPagerTitleView) {
                    // The normal color is the selected color with partial alpha. The title view
                    // blends between the two colors as the page scrolls.
                    setNormalColor(Color.parseColor("#7d333333"))
                    setSelectedColor(Color.parseColor("#333333"))
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                    typeface = Typeface.DEFAULT_BOLD
                    text = mDataList[index]



                    setPadding(0,0,0,0)
                    // Tapping a title moves the pager to that page. The indicator then follows
                    // through the binding made below.
                    setOnClickListener {
                        view_pager!!.currentItem = index
                    }
                }


                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    // MODE_WRAP_CONTENT sizes the line to the title text's width rather than the
                    // full tab.
                    this.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    this.lineHeight = 2f.dp // 设置这款线条的高度
                    this.setColors(Color.parseColor("#333333"))
                    this.yOffset = UIUtil.dip2px(context, 0.0).toFloat() // y轴偏移量
                    this.roundRadius = 0f

                }
                return indicator
            }
        }
        magic_indicator!!.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // title colors track swipes.
        ViewPagerHelper.bind(magic_indicator, view_pager)

    }




    lateinit var mDataList: MutableList<String>
    private var newsAdapter: NewsAdapter? = null

    /**
     * Creates each tab fragment on demand from the activity's fields. The fm!! throws if a null
     * manager is passed.
     */
    inner class NewsAdapter(fm: FragmentManager?) :
            FragmentStatePagerAdapter(fm!!) {

        override fun getCount(): Int {
            return mDataList.size
        }

        /**
         * POSITION_NONE makes every page count as changed, so notifyDataSetChanged would rebuild
         * the fragments instead of keeping the old ones.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun getItem(position: Int): Fragment {

            // Position 0 yields the pay list and position 1 the collect list. Any other index
            // would occur only if mDataList held more than two labels, and it yields a
            // FragmentSample.
            return when (position) {
                0 -> {
                    FragmentReceiptOrderPayList.newInstance(isShowFooter, date_start, date_end,customer_num,title,from_tab,monthly,due_days_remaining)
                }
                1 -> {

                    FragmentReceiptOrderCollectList.newInstance(isShowFooter, date_start, date_end,customer_num,title,from_tab,monthly,due_days_remaining)
                }

                else -> {
                    FragmentSample.newInstance()
                }
            }
        }
    }

    /**
     * Supplies this activity to the DSRContract.View.
     */
    override fun getActivity(): Activity {
        return this
    }

    override fun showLoading() {
        super.showLoading()

    }

    override fun hideLoading() {
        super.hideLoading()
    }


    override fun showErrrMsg(msg: String?) {
        // Shows the message under a fixed heading, and the button listener does nothing.
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, which -> })
    }

}
