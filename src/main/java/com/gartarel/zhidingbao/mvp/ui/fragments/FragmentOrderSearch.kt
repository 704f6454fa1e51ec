/*
 * Drives an order search panel: two text fields (customer name, order code), a row of preset date
 * ranges and two date pickers, all of which feed the confirm button. Confirming saves each
 * non-empty field to the search history with a "c:" or "o:" key prefix and checks that both dates
 * are set. It then hands the dates and texts to the host activity when that host is an
 * ActivityDsrUserOrderSearch. History chips rebuilt by refreshTag and the keyboard search action
 * both go through doSearch, which fills a field and clicks confirm, so every search path ends in
 * the same confirm logic. The preset list is built once and cached, and its selection flags change
 * in place as chips are tapped.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityDsrUserOrderSearch
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderSearch
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.utils.AppUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.Calendar
import java.util.Date

class FragmentOrderSearch: BaseFragment<MallPresenter>(), MallContract.View {

    /**
     * Adapter last built by refreshTag; it is replaced with a new one on every refresh.
     */
    private var tagAdapter: TagAdapter<*>? = null
    /**
     * Snapshot of the stored history entries, each normally "c:text" or "o:text". Tag clicks index
     * into this list, so it must be the same list the current adapter was built from.
     */
    private var storeHistoryList: List<String>? = null
    /**
     * Adapter for the preset date-range chips, set once in initData.
     */
    private var optAdapter: TagAdapter<*>? = null
    /**
     * Cached preset ranges; null until getOptItems first runs, after which tag clicks mutate their
     * isSelect flags.
     */
    private var optItems: List<ActivityOrderSearch.Companion.OptItem>? = null

    /**
     * Builds the six preset ranges on the first call and returns the cached list afterwards. Their
     * order is fixed: today, yesterday, three days, this month, last month, within three months.
     * Only the last is created selected; the first passes false and the rest use OptItem's
     * default.
     */
    private fun getOptItems(): List<ActivityOrderSearch.Companion.OptItem> {

        if (optItems == null) {

            val items: MutableList<ActivityOrderSearch.Companion.OptItem> = mutableListOf()

            run {
                val curDay = DatePickerUtil.getCurrentDateStr()
                items.add(ActivityOrderSearch.Companion.OptItem("当天", curDay, curDay, false))
            }

            run {
                // Offset -1 gives yesterday as both start and end.
                val lastDateStr = DatePickerUtil.getDistanceCurrentDateStr(-1)
                items.add(ActivityOrderSearch.Companion.OptItem("昨天", lastDateStr, lastDateStr))
            }

            run {
                // The range runs from the date two offsets back up to today, so today is included.
                val lastDateStr = DatePickerUtil.getDistanceCurrentDateStr(-2)
                val curDay = DatePickerUtil.getCurrentDateStr()
                items.add(ActivityOrderSearch.Companion.OptItem("三天", lastDateStr, curDay))
            }

             run {
                 val calendar = Calendar.getInstance()
                 // Adding zero months leaves the calendar at now, so this range spans the whole
                 // current month.
                 calendar.add(Calendar.MONTH, 0);
                 val date = calendar.getTime();

                 val monthStartStr = DatePickerUtil.getFirstDayDateOfMonthStr(date)
                 val monthEndStr = DatePickerUtil.getLastDayOfMonthStr(date)
                 items.add(ActivityOrderSearch.Companion.OptItem("本月", monthStartStr, monthEndStr))
            }

            run {
                val calendar = Calendar.getInstance()
                // Calendar.add rolls the year over, so in January this lands in December of the
                // previous year.
                calendar.add(Calendar.MONTH, -1);
                val date1 = calendar.getTime();

                val monthStartStr = DatePickerUtil.getFirstDayDateOfMonthStr(date1)
                val monthEndStr = DatePickerUtil.getLastDayOfMonthStr(date1)
                items.add(ActivityOrderSearch.Companion.OptItem("上月", monthStartStr, monthEndStr))
            }

            run {
                val calendar = Calendar.getInstance();
                // Calendar.add clamps the day of month: from the 31st of a month, three months
                // back can land on the last day of a shorter month, e.g. the 28th or 29th.
                calendar.add(Calendar.MONTH, -3);
                val date2 = calendar.getTime();

                val monthStartStr = DatePickerUtil.formatDayStr(date2)
                val monthEndStr = DatePickerUtil.getCurrentDateStr()

                items.add(ActivityOrderSearch.Companion.OptItem("三月内", monthStartStr, monthEndStr, true))
            }



            // Cached so that later calls and the click handler share the same objects and
            // selection flags.
            optItems = items
        }
        return optItems!!
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_me_order_search
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Index 5 must stay the "within three months" item, the one built with isSelect true.
        // Otherwise the initial dates would not match the checked chip.
        val optItem :ActivityOrderSearch.Companion.OptItem = getOptItems().get(5)
        setDateString(optItem)

        view!!.findViewById<TagFlowLayout>(R.id.id_flowlayout01)?.apply {

            val optTagAdapter = object : TagAdapter<ActivityOrderSearch.Companion.OptItem>(getOptItems()) {
                override fun getView(parent: FlowLayout, position: Int, t: ActivityOrderSearch.Companion.OptItem?): View {
                    // Each chip is a CheckBox whose checked state mirrors isSelect, so redrawing
                    // the adapter reflects the current selection.
                    val tv = LayoutInflater.from(mContext).inflate(R.layout.layout_checkbox_item, null) as CheckBox
                    tv.setText(t?.name)
                    tv.isChecked = t?.isSelect ?: false
                    return tv
                }
            }
            optAdapter = optTagAdapter
            adapter = optTagAdapter
        }?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {

                // Single choice: every flag is cleared, then only the tapped item is set and the
                // adapter is redrawn. Returning false lets the layout go on with its own click
                // handling.
                optItems?.forEach {
                    it.isSelect = false
                }

                optItems?.get(position)?.isSelect = true
                this@FragmentOrderSearch.view!!.findViewById<TagFlowLayout>(R.id.id_flowlayout01)?.adapter?.notifyDataChanged()

                val optItem = optItems?.get(position)
                setDateString(optItem)
                return false
            }
        })

        // The keyboard search action on the customer field searches with key "c"; other actions
        // are not consumed.
        view!!.findViewById<EditTextField>(R.id.et_search).setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchText = view!!.findViewById<EditTextField>(R.id.et_search).text.toString()
                    doSearch(searchText, "c")
                    return true
                }else {
                    return false
                }
            }
        })


        // Same for the order-code field, with key "o".
        view!!.findViewById<EditTextField>(R.id.et_search_01).setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchText = view!!.findViewById<EditTextField>(R.id.et_search_01).text.toString()
                    doSearch(searchText, "o")
                    return true
                }else {
                    return false
                }
            }
        })
    }


    /**
     * A null item sets both date texts to null, which leaves them empty and makes confirm fail its
     * date check.
     */
    private fun setDateString(optItem: ActivityOrderSearch.Companion.OptItem?) {
        view!!.findViewById<TextView>(R.id.tv_date_start).setText(optItem?.startDate)
        view!!.findViewById<TextView>(R.id.tv_date_end).setText(optItem?.endData)
    }

    /**
     * The history chips are rebuilt every time the fragment resumes, so they match what
     * PreferenceManager holds.
     */
    override fun onResume() {
        super.onResume()
        refreshTag()
    }

    /**
     * Fragments toggled with hide/show do not get onResume, so the chips are also rebuilt when the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if(!hidden) {
            refreshTag()
        }
    }

    @OnClick(R.id.iv_del, R.id.bt_confirm, R.id.tv_date_end, R.id.tv_date_start)
    fun onClickViews(v: View) {
        when (v.id) {

            // History is saved before the date check, so an entry is kept even when the search is
            // refused for missing dates.
            R.id.bt_confirm -> {

                val customerName = view!!.findViewById<EditTextField>(R.id.et_search).text.toString()
                val orderCode = view!!.findViewById<EditTextField>(R.id.et_search_01).text.toString()
                //保存搜索记录的历史
                if(customerName.isNotEmpty()) {
                    // The prefix records which field the text came from; refreshTag strips it for
                    // display and the tag click uses it to pick the field again.
                    PreferenceManager.getInstance().addOrderSearchWordHistoryV1("c:" + customerName)
                }
                if(orderCode.isNotEmpty()) {
                    PreferenceManager.getInstance().addOrderSearchWordHistoryV1("o:" + orderCode)
                }
                refreshTag()

                val startDateStr = view!!.findViewById<TextView>(R.id.tv_date_start).text.toString()
                val endDateStr = view!!.findViewById<TextView>(R.id.tv_date_end).text.toString()
                // Presets and pickers normally fill both dates, so this mainly catches a null
                // preset.
                if(startDateStr.isEmpty() || endDateStr.isEmpty()){
                    showErrrMsg("亲，请选择订单日期")
                    return
                }

                // Any other host activity gets no search call, but the keyboard is still hidden.
                if (activity is ActivityDsrUserOrderSearch) {
                    (activity as ActivityDsrUserOrderSearch).doSearch(startDateStr, endDateStr, customerName, orderCode)
                }

                AppUtils.hideSoftInput(activity)
            }

            // Asks for confirmation first. On OK it clears the stored history, refreshes, which
            // hides the empty chip area, and empties both fields.
            R.id.iv_del -> {
                DialogHelper.showNomalDialog(mContext, "提示", "确定删除全部历史记录?", DialogInterface.OnClickListener { dialog, which ->
                    PreferenceManager.getInstance().cleaOrderSearchWordHistoryV1()
                    refreshTag()
                    view!!.findViewById<EditTextField>(R.id.et_search).setText("")
                    view!!.findViewById<EditTextField>(R.id.et_search_01).setText("")
                }, null)
            }

            R.id.tv_date_end -> {

                //设置开始时间和结束时间
                val dateStart = view!!.findViewById<TextView>(R.id.tv_date_start).text.toString()
                // Both picker bounds start from the current start-date text; the upper one is then
                // moved three months later.
                val startDefData = DatePickerUtil.getDefaultData(dateStart, FormatHelper.dayFormatStr)

                val endDefData = DatePickerUtil.getDefaultData(dateStart, FormatHelper.dayFormatStr)
                endDefData.add(Calendar.MONTH, 3)

                // After an end date is picked, a start date more than three months earlier, or one
                // after the new end, is moved to exactly three months before the end. This keeps
                // the range within three months and in order.
                DatePickerUtil.datePicker(mContext, 3, startDefData, endDefData, object : DatePickerUtil.Callback {
                    override fun confirm(data: Date) {

                        view!!.findViewById<TextView>(R.id.tv_date_end).text = FormatHelper.dayFormatStr.format(data)

                        val dateStartStr = view!!.findViewById<TextView>(R.id.tv_date_start).text.toString()
                        val dateStart = FormatHelper.dayFormatStr.parse(dateStartStr)

                        val startTimeMillis = dateStart.time

                        val maxCalendar = Calendar.getInstance()
                        maxCalendar.time = data
                        maxCalendar.add(Calendar.MONTH, -3)

                        if(startTimeMillis < maxCalendar.time.time || startTimeMillis > data.time) {
                            //设置为最大查询范围
                            view!!.findViewById<TextView>(R.id.tv_date_start).text = FormatHelper.dayFormatStr.format(maxCalendar.time)
                        }
                    }
                }, DatePickerUtil.getDefaultData(view!!.findViewById<TextView>(R.id.tv_date_end).text.toString(), FormatHelper.dayFormatStr))
            }

            R.id.tv_date_start -> {

                // Mirror of the end-date picker: after a start date is picked, an end date more
                // than three months later, or one before the new start, is moved to start plus
                // three months.
                DatePickerUtil.datePicker(mContext, 3, object : DatePickerUtil.Callback {
                    override fun confirm(data: Date) {

                        view!!.findViewById<TextView>(R.id.tv_date_start).text = FormatHelper.dayFormatStr.format(data)

                        val dateEndStr = view!!.findViewById<TextView>(R.id.tv_date_end).text.toString()
                        val dateEnd = FormatHelper.dayFormatStr.parse(dateEndStr)

                        val endTimeMillis = dateEnd.time

                        val maxCalendar = Calendar.getInstance()
                        maxCalendar.time = data
                        maxCalendar.add(Calendar.MONTH, 3)

                        if(endTimeMillis > maxCalendar.time.time || endTimeMillis < data.time) {
                            //设置为最大查询范围
                            view!!.findViewById<TextView>(R.id.tv_date_end).text = FormatHelper.dayFormatStr.format(maxCalendar.time)
                        }
                    }
                }, DatePickerUtil.getDefaultData(view!!.findViewById<TextView>(R.id.tv_date_start).text.toString(), FormatHelper.dayFormatStr))
            }

            else -> {

            }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the MallComponent with this fragment as its view and injects the fragment's
        // fields.
        DaggerMallComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }


    /**
     * Reloads the history, shows the chip area only when it is non-empty, and builds a new adapter
     * and click listener over the new list on each call.
     */
    private fun refreshTag() {

        this.storeHistoryList = PreferenceManager.getInstance().getOrderSearchHistoryListV1()
        if (this.storeHistoryList?.size ?: 0 > 0) {
            view!!.findViewById<TagFlowLayout>(R.id.id_flowlayout).visibility = View.VISIBLE
        } else {
            view!!.findViewById<TagFlowLayout>(R.id.id_flowlayout).visibility = View.GONE
        }

        view!!.findViewById<TagFlowLayout>(R.id.id_flowlayout)!!.apply {
            val tagAdapter = object : TagAdapter<String>(storeHistoryList) {
                override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                    val tv = LayoutInflater.from(mContext).inflate(R.layout.item_tag_store, null) as TextView
                    // Only the part after the first colon is shown. limit = 2 keeps later colons,
                    // so "o:A:1" displays "A:1"; an entry with no colon is shown whole.
                    if (t?.indexOf(":") ?: -1 > -1) {
                       val  strArr = t?.split(":", limit = 2)
                       tv.setText(strArr?.get(1) ?: "")
                    } else {
                        tv.setText(t)
                    }

                    return tv
                }
            }
            this@FragmentOrderSearch.tagAdapter = tagAdapter
            adapter = tagAdapter
        }
        view!!.findViewById<TagFlowLayout>(R.id.id_flowlayout)!!.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {

                // Splits the entry back into key and text, e.g. "c:Li" becomes key "c" and text
                // "Li", and runs them through doSearch.
                val text = storeHistoryList?.get(position)
                val strArr = text?.split(":", limit = 2)
                doSearch(strArr?.get(1), strArr?.get(0))
                return false
            }
        })
    }


    /**
     * An empty text only shows a notice. Otherwise the matching field is filled with the cursor at
     * the end, and the click on confirm runs the full confirm flow, including saving history. A
     * key other than "c" or "o" fills no field but still clicks confirm.
     */
    private fun doSearch(searText: String?, opt: String?) {
        if (TextUtils.isEmpty(searText)) {
            showNomalMsg("请输入搜索关键字")
            return
        }

        if(opt == "c") {
            view!!.findViewById<EditTextField>(R.id.et_search).setText(searText)
            view!!.findViewById<EditTextField>(R.id.et_search).setSelection(searText!!.length)
        } else if(opt == "o") {
            view!!.findViewById<EditTextField>(R.id.et_search_01).setText(searText)
            view!!.findViewById<EditTextField>(R.id.et_search_01).setSelection(searText!!.length)
        }

        refreshTag()
        view!!.findViewById<Button>(R.id.bt_confirm).performClick()
    }


    /**
     * No presenter data is shown by this view.
     */
    override fun setData(data: Any?) {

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

    /**
     * Posting to the UI thread lets this be called from any thread. With no attached activity,
     * nothing is shown.
     */
    override fun showNomalMsg(msg: String?) {
        activity?.runOnUiThread {

            DialogHelper.showSingleNomalDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {

                }
            })
        }
    }


    /**
     * Same as showNomalMsg but with the error dialog; confirm uses it when a date is missing.
     */
    override fun showErrrMsg(msg: String?) {

        activity?.runOnUiThread {

            DialogHelper.showErrorDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                }
            })
        }
    }

}
