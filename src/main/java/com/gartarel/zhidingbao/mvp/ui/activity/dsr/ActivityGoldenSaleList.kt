/*
 * Shows a list of gold sales goods for a date range and lets the user narrow it by month or by a
 * search key. The routed fields arrive from the launch intent and seed one shared request object.
 * Every path (pull-to-refresh, month pick, search, clear) updates that object and sends it to the
 * presenter. The presenter answers through onSalesGoldenListResponse, which ends the refresh and
 * shows either the rows or the empty message. Tapping a row's child view opens a detail route with
 * the current dates and the row's item_num.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AvailableItemBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSRSaleGoodsAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import kotlinx.android.synthetic.main.activity_goods_sale_list.*
import java.util.Calendar
import java.util.Date

class ActivityGoldenSaleList : ActivityBase<DSRPresenter>(), DSRContract.View {

    private var adapter: DSRSaleGoodsAdapter? = null

    /**
     * Routed flag. When true the top bar shows a fixed day label and the month picker is never
     * opened.
     */
    @Autowired
    @JvmField
    var isDay = false

    /**
     * Start and end of the initial range. They are copied into requestParam only once; later month
     * picks change requestParam but not these fields.
     */
    @Autowired
    @JvmField
    var date_start: String = ""//日
    @Autowired
    @JvmField
    var date_end: String  = ""//日
    /**
     * Month label shown in the top bar when isDay is false; setPageViewDate overwrites it after
     * each pick.
     */
    @Autowired
    @JvmField
    var monthlyStr: String  = ""

    private var selectorSingleDialog: SelectorSingleDialog? = null

    /**
     * The one request shared by refresh, search and month picks, so each call sends the latest
     * date range and search key together.
     */
    private var requestParam: AvailableItemBean.RequestParam = AvailableItemBean.RequestParam()


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_goods_sale_list
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this,
                ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false) //设置状态栏颜色和字体颜色
        tv_top_bar.setTitle("黄金分销商品列表")
        tv_top_bar.setTitleBarBg(R.color.dsc_main_bg_color)
        tv_top_bar.setMoreTextSize(12)
        if (isDay) {
            tv_top_bar.setMoreTxt("当日 ▼")
        } else {
            tv_top_bar.setMoreTxt("$monthlyStr ▼")
        }
        tv_top_bar.setMoreTxtColor(Color.WHITE)
        tv_top_bar.showMoreTxt(object : TopView.OnMoreClickListener {
            override fun clickMore(view: View?) {
                if (isDay) return

                // The picker is bounded from six months before now up to now, so a user in August
                // can pick from February onward.
                val startCal = Calendar.getInstance()
                startCal.add(Calendar.MONTH, -6)
                val endCal = Calendar.getInstance()
                DatePickerUtil.datePicker(mContext,
                        2,
                        startCal,
                        endCal,
                        object : DatePickerUtil.Callback {
                            override fun confirm(data: Date) {
                                setPageViewDate(data)
                            }

                        })
            }
        })

        val layoutManager = LinearLayoutManager(mContext)
        layoutManager?.orientation = RecyclerView.VERTICAL
        recyclerview_list.layoutManager = layoutManager

        adapter = DSRSaleGoodsAdapter()
        recyclerview_list.adapter = adapter
        // The row's dates come from requestParam, not from the routed fields, so the next screen
        // gets whichever month was picked last.
        adapter?.setOnItemChildClickListener { _, _, position ->

            ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_GOLDEN_SALE_LIST")
                    .withString("date_start", requestParam?.date_start)
                    .withString("date_end", requestParam?.date_end)
                    .withString("item_num", adapter!!.data[position].item_num)
                    .navigation(mContext)
        }

        // This must run before autoRefresh below so that the first request already carries the
        // routed dates.
        initRequestParams()

        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener { startLoadData() }
        // This triggers the refresh listener, which loads without the loading dialog because the
        // refresh header already shows progress.
        refreshLayout.autoRefresh()

        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(et_search.text.toString())
                    return true
                }
                return false
            }
        })
        et_search?.setOnClearListener(object : EditTextField.OnClearListener {
            override fun onClear() {
                doSearch("")
            }
        })
    }


    /**
     * Turns a picked date into a whole-month range. A date in March sets date_start and date_end
     * to the first and last day strings of March, then reloads with the dialog shown. A null date
     * changes nothing.
     */
    internal fun setPageViewDate(date: Date?) {
        if (date == null) return
        monthlyStr = FormatHelper.mouthFormatStr.format(date)
        tv_top_bar.setMoreTxt("$monthlyStr ▼")
        requestParam?.date_start = DatePickerUtil.getFirstDayDateOfMonthStr(date)
        requestParam?.date_end = DatePickerUtil.getLastDayOfMonthStr(date)
        startLoadData(true)
    }

    /**
     * The default false suits pull-to-refresh. Month picks and searches pass true because nothing
     * else shows progress for them.
     */
    private fun startLoadData(showLoading: Boolean = false) {
        if (showLoading) {
            showLoading()
        }
        mPresenter?.requestSalesGoldenList(requestParam)
    }

    override fun onSalesGoldenListResponse(entry: AvailableItemBean.ResponseResult?) {
        // The refresh is finished before the null check, so the header stops even when entry is
        // null. A null entry leaves the current list as it is.
        refreshLayout.finishRefresh()
        entry?.let {
            // An empty or missing list only hides the RecyclerView; the adapter keeps its old rows
            // until data arrives again.
            if (it.data_list == null || it.data_list.size == 0) {
                no_data_msg01.visibility = View.VISIBLE
                recyclerview_list.visibility = View.GONE
            } else {
                no_data_msg01.visibility = View.GONE
                recyclerview_list.visibility = View.VISIBLE
                adapter?.setNewData(it.data_list)
            }
        }
    }

    private fun doSearch(key:String) {
        // An empty key clears the filter so the next request returns all items. The clear button
        // relies on this by passing an empty string.
        if (key.isNullOrEmpty()) {
            requestParam?.item_q = ""
        } else {
            requestParam?.item_q = key
        }
        startLoadData(true)
    }

    private fun initRequestParams() {
        requestParam?.date_start = date_start
        requestParam?.date_end = date_end
    }
}
