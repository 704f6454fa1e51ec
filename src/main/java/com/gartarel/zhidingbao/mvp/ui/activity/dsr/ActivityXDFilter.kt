/*
 * Lets the user edit the order-list filter carried in a serialized XDBean.RequestParam and sends
 * the edited copy back as the activity result. initData reads the parameters from the intent,
 * builds three tag rows (date preset, bill type, shipment condition) and then fills the text
 * fields and selected indices from those parameters. Chip clicks and the two date pickers change
 * the shared indices and date text views. Confirm copies fields and indices back into the
 * parameters, while reset replaces them with one-month defaults and refills the screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.io.Serializable
import java.util.Calendar
import java.util.Date

class ActivityXDFilter : ActivityBase<DSRPresenter>(), DSRContract.View {

    companion object {
        /**
         * One preset date chip: name is the label, and startDate and endData are formatted date
         * strings fixed when the item is built.
         */
        data class OptItem(var name: String, var startDate: String?, var endData: String?, var isSelect: Boolean = false)
    }

    /**
     * Builds a new list on every call. typeIndex stores a position in this list and confirmHandler
     * reads the code back at that position, so the order of entries matters. The empty code on the
     * first entry stands for no type filter.
     */
    private fun getBillTypes(): List<SaleOrderEntry.Condition>{
        val billTypes: MutableList<SaleOrderEntry.Condition> = mutableListOf()
        billTypes.add(SaleOrderEntry.Condition("全部", ""))
        billTypes.add(SaleOrderEntry.Condition("预订单", "N"))
        billTypes.add(SaleOrderEntry.Condition("赠送单", "XH3"))
        billTypes.add(SaleOrderEntry.Condition("领用单", "XH4"))
        return billTypes
    }

    /**
     * Same pattern as getBillTypes: shipmentIndex indexes this list, and the first entry's empty
     * code means no shipment filter.
     */
    private fun getShipmentConditions(): List<SaleOrderEntry.Condition>{
        val shipmentConditions: MutableList<SaleOrderEntry.Condition> = mutableListOf()
        shipmentConditions.add(SaleOrderEntry.Condition("全部", ""))
        shipmentConditions.add(SaleOrderEntry.Condition("有货立即发", "Y"))
        shipmentConditions.add(SaleOrderEntry.Condition("等通知发货", "P"))
        return shipmentConditions
    }

    /**
     * The ranges are computed from the current date on each call, so the strings depend on the day
     * the call is made. Only the first preset (one month) is built with isSelect set to true.
     */
    private fun getDateRanges(): List<OptItem>{
        val dateRanges: MutableList<OptItem> = mutableListOf()
        dateRanges.add(OptItem("一个月内", DatePickerUtil.getSubCurrentDateStr(-1, "M"), DatePickerUtil.getCurrentDateStr(), true))
        dateRanges.add(OptItem("二个月内", DatePickerUtil.getSubCurrentDateStr(-2, "M"), DatePickerUtil.getCurrentDateStr(), false))
        dateRanges.add(OptItem("三个月内", DatePickerUtil.getSubCurrentDateStr(-3, "M"), DatePickerUtil.getCurrentDateStr(), false))
        return dateRanges
    }

    /**
     * The filter being edited. It stays null if the intent extra is missing or is not this type.
     * In that case every ?. write below is skipped until reset assigns a new instance.
     */
    @JvmField
    var requestParam: XDBean.RequestParam? = null
    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        val topBar = findViewById<TopView>(R.id.tv_top_bar)
        topBar.setTitle("筛选条件")

        val topView = findViewById<TopView>(R.id.tv_top_bar)
        topView.setTitleBarBg(R.color.dsc_main_bg_color)

        // This must run before initViewPage, which copies these values into the fields and
        // indices.
        requestParam = intent.getSerializableExtra("requestParam") as? XDBean.RequestParam
        initTagFlowLayout()

        initViewPage()
    }

    /**
     * Pushes requestParam into the three text fields, the two list indices and the date text
     * views. It runs at start-up and again after reset.
     */
    private fun initViewPage(){
        findViewById<EditText>(R.id.bill_order_num).setText(requestParam?.order_num)
        findViewById<EditText>(R.id.et_customer_num).setText(requestParam?.customer_q)
        findViewById<EditText>(R.id.et_keywords).setText(requestParam?.item_key)
        // The elvis binds tighter than !=, so a null or empty order_type selects index 0 (the
        // 'all' entry). Any other value selects the position whose code matches.
        typeIndex = if(requestParam?.order_type ?: "" != ""){
            getBillTypes().indexOfFirst {
                it.code == requestParam?.order_type
            }
        }else{
            0
        }
        shipmentIndex = if(requestParam?.scheduled_delivery ?: "" != ""){
            getShipmentConditions().indexOfFirst {
                it.code == requestParam?.scheduled_delivery
            }
        }else {
            0
        }
        // Matches on both date strings. If the saved dates were picked by hand, or came from a
        // range built on an earlier day, no preset matches. dateIndex is then -1 and no date chip
        // is drawn as checked.
        dateIndex = getDateRanges().indexOfFirst {
            it.startDate == requestParam?.date_start && it.endData == requestParam?.date_end
        }
        setDateString()
    }

    @OnClick(R.id.btn_confirm, R.id.btn_reset, R.id.tv_date_end, R.id.tv_date_start)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                confirmHandler()
            }
            R.id.btn_reset -> {
                resetRequestParam()
            }
            R.id.tv_date_end -> {
                // Builds two Calendars from the start field's text and moves the second forward
                // three months. It passes both to the picker, with the end field's current date as
                // the initial value.
                val startData = DatePickerUtil.getDefaultData(findViewById<TextView>(R.id.tv_date_start).text.toString(), FormatHelper.getDayFormatStr())
                val endData = DatePickerUtil.getDefaultData(findViewById<TextView>(R.id.tv_date_start).text.toString(), FormatHelper.getDayFormatStr())
                endData.add(Calendar.MONTH, 3)
                DatePickerUtil.datePicker(mContext, 3, startData, endData, object :
                    DatePickerUtil.Callback{
                    override fun confirm(data: Date) {
                        findViewById<TextView>(R.id.tv_date_end).text = FormatHelper.getDayFormatStr().format(data)
                        // An empty start field parses to null, which forces the start date to be
                        // rewritten below.
                        val startTime = findViewById<TextView>(R.id.tv_date_start).text.toString().let { if (it.isEmpty()) null else FormatHelper.getDayFormatStr().parse(it).time }
                        // Example: if the start date is four months before the chosen end date, it
                        // falls before onInteval and becomes exactly three months before the end.
                        // A start date later than the end date is rewritten the same way.
                        val onInteval = Calendar.getInstance()
                        onInteval.time = data
                        onInteval.add(Calendar.MONTH, -3)
                        // keep the start date within three months before the chosen end date
                        if(startTime == null || startTime < onInteval.time.time || startTime > data.time){
                            findViewById<TextView>(R.id.tv_date_start).text = FormatHelper.getDayFormatStr().format(onInteval.time)
                        }
                    }
                },
                    DatePickerUtil.getDefaultData(findViewById<TextView>(R.id.tv_date_end).text.toString(), FormatHelper.getDayFormatStr()))
            }
            R.id.tv_date_start -> {
                // Only the start field's current date is passed as the initial value; no range
                // calendars are given here.
                DatePickerUtil.datePicker(mContext,
                    3,
                     object :
                    DatePickerUtil.Callback{
                    override fun confirm(data: Date) {
                        findViewById<TextView>(R.id.tv_date_start).text = FormatHelper.getDayFormatStr().format(data)
                        val endTime = findViewById<TextView>(R.id.tv_date_end).text.toString().let { if (it.isEmpty()) null else FormatHelper.getDayFormatStr().parse(it).time }
                        val onInteval = Calendar.getInstance()
                        onInteval.time = data
                        // Example: if the end date is four months after the chosen start date, or
                        // earlier than it, the end date becomes exactly three months after the
                        // start.
                        onInteval.add(Calendar.MONTH, 3)
                        // keep the end date within three months after the chosen start date
                        if(endTime == null || endTime > onInteval.time.time || endTime < data.time){
                            findViewById<TextView>(R.id.tv_date_end).text = FormatHelper.getDayFormatStr().format(onInteval.time)
                        }
                    }
                },
                    DatePickerUtil.getDefaultData(findViewById<TextView>(R.id.tv_date_start).text.toString(), FormatHelper.getDayFormatStr()))
            }
        }
    }

    /**
     * Commits the screen into requestParam. Because it reads dates from the text views, it covers
     * both chip clicks and manual picks. The paging reset means the caller gets a filter that
     * starts at the first page of 20.
     */
    private fun confirmHandler(){
        requestParam?.page_size = 20
        requestParam?.page_no = 1
        // Converts the stored list positions back into the codes the request uses.
        requestParam?.order_type = getBillTypes()[typeIndex].code
        requestParam?.scheduled_delivery = getShipmentConditions()[shipmentIndex].code
        requestParam?.item_key = findViewById<EditText>(R.id.et_keywords).text.toString()
        requestParam?.order_num = findViewById<EditText>(R.id.bill_order_num).text.toString()
        requestParam?.customer_q = findViewById<EditText>(R.id.et_customer_num).text.toString()
        requestParam?.date_start = findViewById<TextView>(R.id.tv_date_start).text.toString().trim()
        requestParam?.date_end = findViewById<TextView>(R.id.tv_date_end).text.toString().trim()
        val intents = Intent(this, XDBean.RequestParam::class.java)
        intents.putExtra("requestParam", requestParam as Serializable?)
        // Result code 1001 carries the edited parameters under the same "requestParam" key the
        // activity was started with.
        setResult(1001, intents)
        finish()
    }

    /**
     * Replaces the parameters with a new instance. The one-month default matches the first date
     * preset, so on the same day initViewPage finds dateIndex 0.
     */
    private fun resetRequestParam(){
        requestParam = XDBean.RequestParam()
        requestParam?.date_start = DatePickerUtil.getSubCurrentDateStr(-1, "M")
        requestParam?.date_end = DatePickerUtil.getCurrentDateStr()
        requestParam?.page_size = 20
        requestParam?.page_no = 1
        initViewPage()
    }

    /**
     * Selection state shared by the adapters' getView and the chip click listeners. Each value is
     * a position in the list returned by the matching get...() builder.
     */
    private var dateAdapter: TagAdapter<OptItem>? = null
    private var typeIndex: Int = 0
    private var shipmentIndex: Int = 0
    private var dateIndex: Int = 0
    /**
     * Sets an adapter and a click listener on each of the three TagFlowLayouts. Each listener
     * updates its index and calls notifyDataChanged, so getView redraws every chip with its
     * checked state taken from that index.
     */
    private fun initTagFlowLayout() {

        val dateFlowLayout = findViewById<TagFlowLayout>(R.id.date_flowlayout)
        dateFlowLayout?.also {
            dateAdapter = object : TagAdapter<OptItem>(getDateRanges()){
                override fun getView(parent: FlowLayout, position: Int, s: OptItem?): View {
                    return LayoutInflater.from(mContext).inflate(R.layout.layout_checkbox_item, null).let { textView ->
                        (textView as CheckBox).text = s?.name
                        // The checked state comes only from dateIndex, so redrawing is enough to
                        // move the check mark.
                        textView.isChecked = position == dateIndex
                        textView
                    }
                }

            }
            it.adapter = dateAdapter
        }

        val dateFlowLayout2 = findViewById<TagFlowLayout>(R.id.date_flowlayout)
        dateFlowLayout2?.also {
            it.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener{
                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                    // A date chip applies at once: it writes both dates into requestParam and
                    // shows them through setDateString. The manual pickers only change the text
                    // views.
                    dateIndex = position
                    dateAdapter?.notifyDataChanged()
                    requestParam?.date_start = getDateRanges()[position].startDate
                    requestParam?.date_end = getDateRanges()[position].endData
                    setDateString()
                    return false
                }

            })
        }

        val orderTypeFlowLayout = findViewById<TagFlowLayout>(R.id.flowlayout_type)
        orderTypeFlowLayout?.also {
            it.adapter = object : TagAdapter<SaleOrderEntry.Condition>(getBillTypes()){
                override fun getView(parent: FlowLayout?, position: Int, t: SaleOrderEntry.Condition?): View {
                    return LayoutInflater.from(mContext).inflate(R.layout.layout_checkbox_item, null).let { textView ->
                        (textView as CheckBox).text = t?.label
                        textView.isChecked = position == typeIndex
                        textView
                    }
                }
            }
        }
        val orderTypeFlowLayout2 = findViewById<TagFlowLayout>(R.id.flowlayout_type)
        orderTypeFlowLayout2?.also {
            it.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener{
                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                    // A type chip only records the position; confirmHandler turns it into a code
                    // later.
                    typeIndex = position
                    val orderTypeFlowLayout3 = findViewById<TagFlowLayout>(R.id.flowlayout_type)
                    orderTypeFlowLayout3?.also {
                        it.adapter?.notifyDataChanged()
                    }
                    return false
                }
            })
        }
        val shipmentConditionFlowLayout = findViewById<TagFlowLayout>(R.id.flowlayout_condition)
        shipmentConditionFlowLayout?.also {
            it.adapter = object : TagAdapter<SaleOrderEntry.Condition>(getShipmentConditions()){
                override fun getView(parent: FlowLayout?, position: Int, t: SaleOrderEntry.Condition?): View {
                    return LayoutInflater.from(mContext).inflate(R.layout.layout_checkbox_item, null).let { textView ->
                        (textView as CheckBox).text = t?.label
                        textView.isChecked = position == shipmentIndex
                        textView
                    }
                }
            }
        }
        val shipmentConditionFlowLayout2 = findViewById<TagFlowLayout>(R.id.flowlayout_condition)
        shipmentConditionFlowLayout2?.also {
            it.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener{
                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                    // Like the type row, this only records the position for confirmHandler to
                    // read.
                    shipmentIndex = position
                    val orderTypeFlowLayout3 = findViewById<TagFlowLayout>(R.id.flowlayout_condition)
                    orderTypeFlowLayout3?.also {
                        it.adapter?.notifyDataChanged()
                    }
                    return false
                }
            })
        }
    }

    /**
     * Shows requestParam's dates in the two date text views. confirmHandler later reads them back
     * from there.
     */
    private fun setDateString(){
        findViewById<TextView>(R.id.tv_date_start).text = requestParam?.date_start
        findViewById<TextView>(R.id.tv_date_end).text = requestParam?.date_end
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Builds the DSR Dagger component from the app component with this activity as the view, then
     * injects the activity's dependencies.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
                DaggerDSRComponent
            .builder()
            .appComponent(appComponent)
                    .view(this)
            .build()
            .inject(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Returns the layout resource id for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xd_filter
    }
}
