/*
 * Shows a list of customer rows in a RecyclerView backed by StockAdapter and acts as the
 * DSRContract view for DSRPresenter. Tapping a row opens the customer analysis route with the
 * current month and every row's customer number. A long press stores the row index and view, then
 * shows an options dialog whose actions reorder rows (optionally saving weights) or fetch groups,
 * pick one and save membership. Horizontal scrolling is synchronised both ways: the adapter
 * reports offsets up through a parent callback, and the parent pushes offsets down via
 * childScrollTo. initData must run first, since the adapter, dialog and listeners are all created
 * there.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import cc.shinichi.library.tool.ui.ToastUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.StockAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomerHandlersDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.utils.TextUtils

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Presenter responses (group list, membership save, weight save) arrive through the
 * DSRContract.View overrides, and OnTabScrollViewListener delivers the adapter's horizontal scroll
 * offsets.
 */
class FragmentDSRCustomerChild : BaseFragment<DSRPresenter>(), DSRContract.View, StockAdapter.OnTabScrollViewListener {

    override fun getLayoutId(): Int {
        return R.layout.frg_dsr_customer_child
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Injects mPresenter with this fragment as the view, so presenter requests below depend on
        // this having run.
        DaggerDSRComponent.builder().appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    private var isInit = false;
    private var cAdapter: StockAdapter? = null
    private var offestX = 0
    private var parentScrollTo: ((Int) -> Unit)? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    private var contentList :  List<CustomerOverallBean>? = null

    private var content_list: List<CustomerOverallBBean> = ArrayList()
    private var dsrOptionsDialog: CustomerHandlersDialog? = null
    /**
     * Index of the long-pressed row, set before the dialog opens; every dialog action and addGroup
     * read it.
     */
    private var currentPosition = 0
    /**
     * The long-pressed row's view, handed to the dialog before it is shown.
     */
    private var childView: View? = null
    private lateinit var currentDate: Date
    /**
     * Replaced by each group-list response; addGroup looks up the chosen group name in it.
     */
    private var storeTypes: MutableList<CustomerPropBean> = mutableListOf()

    private var storeTypeList: List<CustomerOverallBBean.StoreTypeItem>? = null
    private var pickerList: MutableList<String> = mutableListOf<String>()
    /**
     * Reused for every membership save; group_id, mode and members are overwritten each time.
     */
    private val addParam = CustomerPropBean.RequestParam()
    private val handler = Handler()
    /**
     * Rebuilt on every row tap, so it always mirrors the adapter's current order.
     */
    private val customerNums = ArrayList<String>()

    /**
     * Both month values start as the current month and are passed unchanged to the analysis route.
     */
    private var monthly = DatePickerUtil.getCurrentMouthStr()
    private var monthlyStr = DatePickerUtil.getCurrentMouthStr()

    fun setMouth(s: String) {
        // An empty string is ignored and the previous month is kept.
        if (s.length == 0) return
        this.monthlyStr = s
        this.monthly = s
    }

    /**
     * When false, dialog reordering changes only the local list and sends no weight request.
     */
    private var isSave=true

    fun isSave(flag: Boolean) {
        isSave=flag
    }

    override fun initData(savedInstanceState: Bundle?) {
        var g = Calendar.getInstance()
        currentDate = g.getTime();
        // Each lookup uses getView()!!, so this throws if the fragment view does not exist yet.
        getView()!!.findViewById<RecyclerView>(R.id.contentRecyclerView).layoutManager = LinearLayoutManager(mContext)
        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        // The custom divider is set only if the drawable resolves; otherwise the decoration keeps
        // its default.
        ContextCompat.getDrawable(mContext, R.drawable.custom_divider)?.apply {
            dividerItemDecoration.setDrawable(this)
        }
        getView()!!.findViewById<RecyclerView>(R.id.contentRecyclerView).addItemDecoration(dividerItemDecoration)
        cAdapter = StockAdapter().also {
            getView()!!.findViewById<RecyclerView>(R.id.contentRecyclerView).adapter = it
        }
        cAdapter?.setOnTabScrollViewListener(this)

        //列表点击
        cAdapter?.setOnItemChildClickListener { adapter, view, position ->
            customerNums.clear()
            // Collects the customer numbers of all rows in display order; data!! throws if the
            // adapter has no list.
            cAdapter?.data!!.forEach {
                customerNums.add(it.customer_num)
            }

            ARouter.getInstance().build("/app/ACTIVITY_CUSTOMER_ANALYSE")
                .withString("monthly", monthly)
                .withString("monthlyStr", monthlyStr)
                .withString("customer_num", cAdapter?.data?.get(position)?.customer_num)
                .withStringArrayList("customerNums", customerNums)
                .navigation(mContext)
        }

        //列表长按
        cAdapter?.setOnItemChildLongClickListener { adapter, view, position ->
            currentPosition = position
            childView = view
            // Shows the options dialog for the row whose index and view were just stored.
            dataHandlesByDsr()

            // Returning true consumes the long press.
            return@setOnItemChildLongClickListener true
        }
        initListener()
        initHandler()
    }

    private fun dataHandlesByDsr() {
        dsrOptionsDialog?.setClickedView(childView)
        dsrOptionsDialog?.show()
    }

    private fun initHandler() {

        // Built once; each callback resolves the chosen option against the currentPosition stored
        // by the last long press.
        dsrOptionsDialog = CustomerHandlersDialog(mContext, object : CustomerHandlersDialog.IOnTargetSortListener {
            override fun click(type: CustomerHandlersDialog.DSROptionType) {
                when (type) {
                    CustomerHandlersDialog.DSROptionType.TOP      -> {
                        // Ignored when the row is already first; e.g. row 3 moves to 0, weights
                        // are saved if enabled, then the list scrolls to the top.
                        if (currentPosition > 0) {
                            cAdapter?.itemMove(currentPosition, 0)
                            if (isSave){
                                salesCustomerWeightSave()
                            }
                            getView()!!.findViewById<RecyclerView>(R.id.contentRecyclerView)?.scrollToPosition(0)
                        }
                    }
                    CustomerHandlersDialog.DSROptionType.DOWN     -> {
                        // Ignored when the row is last; with 5 rows, position 4 does nothing and
                        // position 2 moves to 3.
                        if (currentPosition < (cAdapter?.data!!.size - 1)) {
                            cAdapter?.itemMove(currentPosition, currentPosition + 1)
                            if (isSave){ salesCustomerWeightSave()}
                        }
                    }
                    CustomerHandlersDialog.DSROptionType.UP       -> {
                        // Ignored at position 0; otherwise the row swaps one place upward.
                        if (currentPosition > 0) {
                            cAdapter?.itemMove(currentPosition, currentPosition - 1)
                            if (isSave){salesCustomerWeightSave()}
                        }
                    }
                    CustomerHandlersDialog.DSROptionType.BOTTOM   -> {
                        if (currentPosition < (cAdapter?.data!!.size - 1)) {
                            // Moves the row to index size - 1, then the list scrolls to that last
                            // row.
                            cAdapter?.itemMove(currentPosition, cAdapter?.data!!.size - 1)
                            if (isSave){salesCustomerWeightSave()}
                            getView()!!.findViewById<RecyclerView>(R.id.contentRecyclerView)?.scrollToPosition(cAdapter?.data!!.size
                                    - 1)
                        }
                    }
                    CustomerHandlersDialog.DSROptionType.GROUP -> {
                        // Moves nothing; the group list response comes back through
                        // onCustomPropListResponse.
                        mPresenter?.requestCustomPropList("CustomerGroup")
                    }
                }
            }
        })
    }

    private fun addGroup(group_name: String?) {

        // Reset first so a group from an earlier pick cannot carry over; if several groups share a
        // name, the last match wins.
        addParam.group_id = ""
        storeTypes.forEach {
            if (it.group_name == group_name) {
                addParam.group_id = it.group_id
            }
        }
        // The placeholder "暂无分组" matches no group, so no save request is sent.
        if (addParam.group_id.isNullOrEmpty()) return

        addParam.mode = "insert"
        // Only the long-pressed row's customer number is added to the group.
        addParam.members = cAdapter?.data?.get(currentPosition)?.customer_num
        mPresenter?.requestCustomPropMemberSave(addParam)
    }

    override fun onCustomPropMemberSaveResponse(entry: BaseResponse<String?>?) {
        // A null response is dropped without any message.
        if (entry != null) {
            if (TextUtils.isResponseSuccess(entry)) {
                ToastUtil.getInstance()._short(mContext, "分组成功")
            } else {
                DialogHelper.showErrorDialog(mContext, "", "分组失败: ${entry.msg}",
                        DialogInterface.OnClickListener { dialog, which ->
                })
            }
        }
    }

    override fun onCustomPropListResponse(entry: CustomerPropBean.ResponseResult?) {
        // Rebuilt on every response, so the picker lists only the latest groups.
        pickerList.clear()
        entry?.run {
            storeTypes = this.data_list
            if (storeTypes != null) {
                for (item in this.data_list) {
                    pickerList.add(item.group_name)
                }
            }
            if (pickerList.size == 0) {
                pickerList.add("暂无分组")
            }
            // The picker returns the chosen name, and addGroup maps it back to a group id.
            DatePickerUtil.singlePicker(mContext, pickerList) { addGroup(it) }
        }
    }

    fun salesCustomerWeightSave() {

        val content_list = cAdapter?.data
        val params = mutableListOf<CustomerOverallBBean.CustomerWeights>()
        // Weights descend with position: rows A, B, C get 3, 2, 1, so the top row carries the
        // largest weight.
        content_list?.forEachIndexed { index, customerOverallBean ->
            params.add(
                    CustomerOverallBBean.CustomerWeights(customerOverallBean.customer_num, content_list.size - index))
        }
        // An empty or missing list sends no request.
        if (params.size > 0) {
            mPresenter?.requestSalesCustomerWeightSave(params)
        }
    }

    override fun onSalesCustomerWeightSaveResponse(entry: BaseResponse<String?>?) {
        entry?.run {
            // Success is silent; only a failure shows a dialog with the server message.
            if (!TextUtils.isResponseSuccess(this)) {
                DialogHelper.showErrorDialog(mContext, "", "调整失败: ${this.msg}",
                        DialogInterface.OnClickListener { dialog, which ->
                })
            }
        }
    }


    private fun initListener() {

        getView()!!.findViewById<RecyclerView>(R.id.contentRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // On every scroll, each held row's scroll view is set to the adapter's shared
                // offset, so newly shown rows line up with the others.
                cAdapter?.recyclerViewHolder?.forEach {
                    cAdapter?.offestX?.run {
                        it?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)?.
                                scrollTo(this, 0)
                    }
                }
            }
        })
    }

    fun childScrollTo(l: Int) {
        // Applies an offset pushed in from outside to the rows through the adapter.
        cAdapter?.childScrollTo(l)
    }

    /**
     * Only the horizontal offset goes to the parent; t is dropped, and nothing happens when no
     * callback is set.
     */
    override fun scrollTo(l: Int, t: Int) {
        parentScrollTo?.run {
            invoke(l)
        }
    }

    fun setParentScrollTo(parentScrollTo: (Int) -> Unit) {
        this.parentScrollTo = parentScrollTo
    }

    /**
     * The JvmName keeps this getter from clashing with getItemList() in the JVM signature.
     */
    val itemList @JvmName("itemListValue") get() = getItemList()

    override fun setData(data: Any?) {

        // Null and an empty list both clear the rows and show the empty view, which is attached
        // only when mContext is non-null.
        if (data == null) {
            cAdapter?.setNewData(null)
            mContext?.run {
                cAdapter?.emptyView = ViewUtils.getEmptyViewWithVisit(this)
            }
        }
        data?.run {
            // The payload is cast to a list of CustomerOverallBBean; a value that is not a List
            // throws ClassCastException.
            data as List<CustomerOverallBBean>
            if (data.isEmpty()) {
                cAdapter?.setNewData(null)
                mContext?.run {
                    cAdapter?.emptyView = ViewUtils.getEmptyViewWithVisit(this)
                }
            } else {
                // A non-empty list replaces the adapter's rows wholesale.
                cAdapter?.setNewData(data)
            }
        }

    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Shows presenter errors in a dialog whose click listener does nothing extra.
     */
    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg,
                DialogInterface.OnClickListener { dialog, which ->
        })
    }

    private var reloadData: (() -> Unit)? = null
    fun setReloadData(reloadData: () -> Unit) {
        this.reloadData = reloadData
    }

    /**
     * 获取列表
     */
    fun getItemList(): List<CustomerOverallBBean>? {
        // Returns the adapter's list in display order, or null before initData creates the
        // adapter.
        return cAdapter?.data
    }
}
