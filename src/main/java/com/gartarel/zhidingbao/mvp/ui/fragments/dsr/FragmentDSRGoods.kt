/*
 * A screen that shows one month's goods in a table: a fixed first column, a body that scrolls
 * sideways, and a header kept level with the rows. initData sets the month and request fields and
 * wires the adapter, scroll listeners and options dialog, but the first load starts in
 * onHiddenChanged. Each load goes through mPresenter and returns in onItemOverallBResponse, which
 * fills the adapter and moves the rows back to the saved offset. requestParam is shared by search,
 * pull-to-refresh, the month picker and filter events, and offestX tracks the sideways scroll. A
 * reorder from the long-press dialog saves weights, then reloads once the save response arrives.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import butterknife.OnClick

import cc.shinichi.library.tool.ui.ToastUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventFrgItemUpdate
import com.gartarel.zhidingbao.mvp.base.FragmentBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemOverallBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.StockGoodsAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.AnimationHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DsrManager
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomerHandlersDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.utils.TextUtils

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.frg_dsr_goods.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the DSR view for the presenter's callbacks, and as the adapter's listener so that a
 * row's sideways scroll reaches the header through scrollTo.
 */
class FragmentDSRGoods : FragmentBase<DSRPresenter>(), DSRContract.View, StockGoodsAdapter.OnTabScrollViewListener {

    override fun getLayoutId(): Int {
        return R.layout.frg_dsr_goods
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 初始化业务日期
        val calendar = Calendar.getInstance()
        // currentDate starts at today; monthly (request format) and monthlyStr (display format)
        // both come from it, so the month picker's confirm updates all three together.
        currentDate = calendar.time
        monthly = FormatHelper.getMouthFormat().format(currentDate!!)
        monthlyStr = FormatHelper.getMouthFormatStr().format(currentDate!!)
        view!!.tv_monthly.text = monthlyStr

        // 初始化请求参数
        initRequestParam()


        // 初始化冻结表格
        view!!.contentRecyclerView.layoutManager = LinearLayoutManager(mContext)
        // Most methods below go through cAdapter with safe calls, so until this line they do
        // nothing.
        cAdapter = StockGoodsAdapter()
        view!!.contentRecyclerView.adapter = cAdapter
        val divider = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        // If the divider drawable is not found, the decoration keeps its default drawable.
        ContextCompat.getDrawable(mContext!!, R.drawable.custom_divider)?.let { divider.setDrawable(it) }
        view!!.contentRecyclerView.addItemDecoration(divider)
        cAdapter?.setOnTabScrollViewListener(this)

        // initListener must run after the adapter is set, because its scroll callbacks read
        // cAdapter.recyclerViewHolder.
        initListener()

        // 列表点击
        cAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // A tap on a row or its scroll area opens item analysis. itemKeys is rebuilt each
                // time from the adapter's current order, including any local sort or move, so the
                // next screen gets every listed key plus the tapped one.
                R.id.layout_row, R.id.rl_scroll_content -> {
                    itemKeys.clear()
                    for (goodsInfo in cAdapter?.data!!) {
                        itemKeys.add(goodsInfo.item_key)
                    }
                    ARouter.getInstance().build("/app/ACTIVITY_ITEM_ANALYSE")
                            .withString("monthly", monthly)
                            .withString("item_key", cAdapter?.data?.get(position)?.item_key)
                            .withStringArrayList("itemKeys", itemKeys)
                            .withString("monthlyStr", monthlyStr)
                            .navigation(mContext)
                }
            }
        }

        //列表长按
        cAdapter?.setOnItemChildLongClickListener { adapter, view, position ->
            currentPosition = position
            // The position and view are kept in fields because the dialog callback runs later and
            // reads currentPosition; childView is handed to the dialog through setClickedView.
            childView = view
            dataHandlesByDsr()
            true
        }

        // Builds the options dialog once; the long-press listener above only shows it.
        initHandler()


        // 搜索商品名
        view!!.et_search!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action starts a load; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(view!!.et_search!!.text.toString())
                    return true
                }
                return false
            }
        })
        view!!.et_search?.setOnClearListener(object : EditTextField.OnClearListener{
            override fun onClear() {
                // Clearing the field loads again with an empty item_q, which drops the name
                // filter.
                doSearch("")
            }
        })

        // Load-more is off, so pull-to-refresh is the only gesture that loads.
        view!!.refreshLayout.setEnableAutoLoadMore(false)
        view!!.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh clears the group, category, brand and active filters but keeps the
                // month and the name query, then loads without the dialog loader.
                initRequestParam()
                startLoadData()
            }

        })

    }

    /**
     * Presenter callback for a goods load. The refresh header and icon loader stop first, so they
     * end even when entry is null.
     */
    override fun onItemOverallBResponse(entry: ItemOverallBean.ResponseResult?) {

        view!!.refreshLayout.finishRefresh()
        hideIconLoading()
        entry?.apply {
            // Brand and category options are replaced only when no filter field is set, so the
            // filter screen keeps the options from the last unfiltered load; item_q is not
            // checked, so a name search still replaces them.
            if (requestParam.brand_num.isNullOrEmpty() && requestParam.category_num.isNullOrEmpty() && requestParam.item_group_id.isNullOrEmpty() && requestParam.active_flag.isNullOrEmpty()) {
                brandList = entry.brand_list
                categoryList = entry.category_list
            }
            // onHiddenChanged checks content_list to decide whether to load again when the
            // fragment is shown.
            content_list = entry.data_list
            // A null or empty list clears the adapter and shows the empty view instead of old
            // rows.
            if (entry.data_list == null || entry.data_list.size == 0) {
                cAdapter?.setNewData(null)
                mContext?.let {
                    cAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit(it))
                }
                hideLoading()
            } else {
                cAdapter?.setNewData(entry.data_list)
                // An offset of 0 needs no realignment, so the loader hides at once.
                if (offestX != 0){
                    // The delay lets the adapter bind the new rows before they are moved to the
                    // saved horizontal offset, so they line up with the header. hideLoading is
                    // called once the rows are moved.
                    handler.postDelayed({
                        cAdapter?.childScrollTo(offestX)
                        hideLoading()
                    }, 100)

                } else {
                    hideLoading()
                }
            }

        }
    }

    override fun setData(data: Any?) {
        //统一接收数据的方法
    }

    /**
     * 格式化请求参数
     */
    private fun initRequestParam() {
        // monthly is filled only when empty, so a month picked earlier survives a refresh; the
        // four filter fields are cleared on every call.
        if (requestParam.monthly.isNullOrEmpty())
            requestParam.monthly = monthly
        requestParam.item_group_id = ""
        requestParam.category_num = ""
        requestParam.brand_num = ""
        requestParam.active_flag = ""
    }

    /**
     * 显示软键盘时的搜索事件
     */
    private fun doSearch(item_name: String) {
        // item_q stays in requestParam for later loads, since initRequestParam does not clear it.
        requestParam.item_q = item_name
        startLoadData(true)
    }

    /**
     * 初始化 DSR小弹窗以及DSR相关的数据处理
     */
    private fun initHandler() {

        // Every branch acts on currentPosition as set by the last long press.
        dsrOptionsDialog = CustomerHandlersDialog(mContext!!, object : CustomerHandlersDialog.IOnTargetSortListener {
            override fun click(type: CustomerHandlersDialog.DSROptionType) {
                val position = currentPosition
                when (type) {
                    // Row 0 is left alone; any other row moves to the top and the list scrolls to
                    // show it.
                    CustomerHandlersDialog.DSROptionType.TOP -> {
                        if (position > 0) {
                            cAdapter?.itemMove(position, 0)
                            // isSave is false while checkFilterCondition finds a filter set, so a
                            // move made on a filtered list changes only the local order and is not
                            // sent.
                            if (isSave){
                                salesItemWeightSave()
                            }
                            view!!.contentRecyclerView.scrollToPosition(0)
                        }
                    }

                    CustomerHandlersDialog.DSROptionType.UP -> {
                        if (position > 0) {
                            val target = position - 1
                            cAdapter?.itemMove(position, target)
                            if (isSave){
                                salesItemWeightSave()
                            }
                        }
                    }
                    CustomerHandlersDialog.DSROptionType.DOWN -> {
                        // size here is the last index: with 5 rows it is 4, so row 4 is left alone
                        // and row 2 moves to 3.
                        val size = cAdapter?.data?.size!! - 1
                        if (position < size) {
                            val target = position + 1
                            cAdapter?.itemMove(position, target)
                            if (isSave){
                                salesItemWeightSave()
                            }
                        }
                    }

                    CustomerHandlersDialog.DSROptionType.BOTTOM -> {
                        val size = cAdapter?.data?.size!! - 1
                        if (position < size) {
                            // BOTTOM moves the row to the last index and scrolls there so it stays
                            // visible.
                            val target = size
                            cAdapter?.itemMove(position, target)
                            if (isSave){
                                salesItemWeightSave()
                            }
                            view!!.contentRecyclerView.scrollToPosition(target)

                        }
                    }
                    CustomerHandlersDialog.DSROptionType.GROUP -> {
                        // The group list comes back in onCustomPropListResponse, which opens the
                        // picker.
                        mPresenter?.requestCustomPropList("ItemGroup")
                    }
                }
            }
        })

    }

    override fun onCustomPropListResponse(entry: CustomerPropBean.ResponseResult?) {
        // pickerList is cleared even when entry is null, but the picker opens only for a non-null
        // entry.
        pickerList.clear()
        entry?.apply {
            // The full beans are kept so addGroup can map the chosen name back to its group_id.
            groups = entry.data_list
            groups?.let {
                for (group in entry.data_list) {
                    pickerList.add(group.group_name)
                }
            }
            if (pickerList.size == 0){
                // With no groups, this single entry is offered; it matches nothing in an empty
                // groups list, so addGroup returns without a request.
                pickerList.add("暂无分组")
            }
            DatePickerUtil.singlePicker(mContext, pickerList) { addGroup(it) }
        }
    }

    private fun addGroup(group_name: String?) {

        // addParam is reused across calls, so group_id is cleared first. A name that
        // matches no group leaves it empty.
        addParam.group_id = ""
        // The loop does not stop at a match, so if two groups share a name the last one's id is
        // used.
        for (group in groups) {
            if (group.group_name == group_name) {
                addParam.group_id = group.group_id
            }
        }
        if (addParam.group_id.isNullOrEmpty()) {
            return
        }
        addParam.mode = "insert"
        // The member is the item at currentPosition when the name is picked, not when the dialog
        // was opened.
        addParam.members = cAdapter?.data?.get(currentPosition)?.item_key
        mPresenter?.requestCustomPropMemberSave(addParam)
    }

    override fun onCustomPropMemberSaveResponse(entry: BaseResponse<String>?) {
        entry?.apply {
            // On success the list loads again with the dialog loader so the change shows; a
            // failure shows the server message.
            if (TextUtils.isResponseSuccess(entry)) {
                ToastUtil.getInstance()._short(mContext, "分组成功")
                startLoadData(true)
            } else {
                DialogHelper.showErrorDialog(mContext, "", "分组失败: " + entry.msg, DialogInterface.OnClickListener { _, _ -> })
            }
        }
    }

    /**
     * Created with no looper argument, so it posts to the thread that builds the fragment; used
     * for the delayed row realignment.
     */
    private val handler = Handler()
    private var monthlyStr: String? = null
    private var monthly: String? = null
    private var currentDate: Date? = null
    /**
     * The last list received; it stays empty until the first response with rows.
     */
    private var content_list: List<ItemOverallBean> = ArrayList()
    private var cAdapter: StockGoodsAdapter? = null
    /**
     * onEvent may replace this object with DsrManager's filter params.
     */
    private var requestParam = ItemOverallBean.RequestParam()
    /**
     * The last sideways offset reported by scrollTo; rows are moved back to it after a reload or a
     * local sort.
     */
    private var offestX = 0
    /**
     * True until the fragment is first shown, which is when the first load happens.
     */
    private var isInit = true
    private var childView: View? = null

    /**
     * Each flag gives the direction of the next sort for its column: false means the next tap
     * sorts high to low.
     */
    private var isEsc01 = false
    private var isEsc02 = false
    private var isEsc03 = false

    /**
     * Filter options handed to the filter screen by btn_filter.
     */
    private var brandList: List<ItemOverallBean.BrandBean>? = null
    private var categoryList: List<ItemOverallBean.CategoryBean>? = null



    private var groups: List<CustomerPropBean> = ArrayList()
    private val pickerList: MutableList<String> = ArrayList()
    private val addParam = CustomerPropBean.RequestParam()
    private val itemKeys = ArrayList<String>()


    private var dsrOptionsDialog: CustomerHandlersDialog? = null
    private var currentPosition = 0
    /**
     * Decides whether moves from the options dialog are saved to the server.
     */
    private var isSave = true

    /**
     * 加载数据
     *
     * @param isLoad 是否显示对话框加载
     */
    private fun startLoadData(isLoad: Boolean = false) {
        // With isLoad false the caller relies on its own indicator, such as the refresh header or
        // the icon loader.
        if (isLoad)
            showLoading()
        mPresenter?.requestItemOverallB(requestParam)
    }


    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Injects the presenter; mPresenter is null until this runs, so every request made through
        // it does nothing before then.
        DaggerDSRComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun showErrrMsg(msg: String?) {
        // Ends both the icon loader and the refresh header before showing the message.
        hideOrderCommitLoading()
        view!!.refreshLayout!!.finishRefresh()
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> })
    }

    /**
     * 筛选条件检查
     */
    private fun checkFilterCondition() {
        val customerFilterParams = DsrManager.getInstance().itemFilterParams
        // No shared filter params means no filter: the icon is white and moves are saved.
        if (customerFilterParams == null) {
            view!!.btn_filter.setColorFilter(Color.WHITE)
            isSave = true
            return
        }
        // A filter counts as set when active_flag is neither "" nor "all", or brand, group or
        // category is not empty. For example, active_flag "all" with the rest empty gives a white
        // icon and isSave true.
        if ((customerFilterParams.active_flag != "" && customerFilterParams.active_flag != "all") || !(customerFilterParams.brand_num).isNullOrEmpty() || !(customerFilterParams.item_group_id).isNullOrEmpty() || !(customerFilterParams.category_num).isNullOrEmpty()) {
            view!!.btn_filter.setColorFilter(Color.parseColor("#FE5252"))
            isSave = false
        } else {
            view!!.btn_filter.setColorFilter(Color.WHITE)
            isSave = true
        }
    }


    /**
     * 执行动画
     */
    private fun openAnimation() {
        //集合 true则子view共享一个动画插入器
        val animSet = AnimationSet(true)
        //透明度
        val anim = AlphaAnimation(0.0f, 1.0f)
        //缩放
        val anim2 = ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f)
        //加到集合里去
        animSet.addAnimation(anim)
        // Fades alpha from 0 to 1 and scales width from 0 to 1 while the height stays at 1.
        animSet.addAnimation(anim2)
        //这个属性设置true 则让动画在最后一帧结束
        animSet.setFillAfter(true)
        //执行时间 毫秒
        animSet.duration = 1000
        //执行次数
        animSet.repeatCount = 1
        //模式 AnimationSet.RESTART则从第一帧开始执行 AnimationSet.REVERSE从最后一帧开始执行每次交替
        animSet.repeatMode = AnimationSet.REVERSE
        // The caller makes the layout visible before this starts. The listener is set after the
        // start, and still gets its callbacks because the animation begins on the next draw.
        view!!.layout_edit_view.startAnimation(animSet)
        //执行结束清除动画
        animSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                animSet.cancel()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
    }

    /**
     * 关闭动画
     */
    private fun closeAnimation() {
        //集合 true则动画插入器会被子view享有
        val animSet = AnimationSet(true)
        //透明度
        val anim = AlphaAnimation(1.0f, 0.0f)
        //缩放
        val anim2 = ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f)
        //加入集合
        animSet.addAnimation(anim)
        // The reverse of openAnimation: it fades out and shrinks the width to 0.
        animSet.addAnimation(anim2)
        //设置在动画结束后保留结束时的状态
        animSet.fillAfter = true
        //设置运行的时长
        animSet.duration = 1000
        //重复次数
        animSet.repeatCount = 1
        //模式
        animSet.repeatMode = AnimationSet.REVERSE
        view!!.layout_edit_view.startAnimation(animSet)
        animSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                animSet.cancel()
                // The layout becomes GONE only when the animation ends, so a tap during it still
                // sees VISIBLE and calls closeAnimation again.
                view!!.layout_edit_view.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
    }


    override fun onResume() {
        super.onResume()
        // After the first show, each resume checks the filter again, for example on return from
        // the filter screen, to update the icon colour and isSave.
        if (!isInit){
            checkFilterCondition()
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The first load starts here, not in initData. A later show loads again only when the last
        // response had no rows.
        if (!hidden && isInit) {
            isInit = false
            showOrderCommitLoading()
            startLoadData()
        } else if (!hidden) {
            if (content_list.isEmpty()) {
                showOrderCommitLoading()
                startLoadData()
            }
        }
    }

    /**
     * Tab交替滑动的 另一个Tab的方法
     */
    private fun initListener() {
        // When the header scrolls, each bound row's stockScrollView moves to the same x so the
        // columns stay level.
        view!!.headScrollView?.setViewListener(object : CustomizeScrollView.OnScrollViewListener {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                cAdapter?.recyclerViewHolder?.forEach {
                    it?.let {
                        val customizeScrollView = it.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)
                        customizeScrollView?.scrollTo(l, 0)
                    }
                }
            }

        })
        view!!.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // During vertical scrolling, rows that were just bound are moved to the adapter's
                // own offestX so they line up with the rest.
                cAdapter?.recyclerViewHolder?.forEach {
                    val offsetX = cAdapter?.offestX
                    if (offsetX != null) {
                        val customizeScrollView = it?.itemView?.findViewById<CustomizeScrollView>(R.id.stockScrollView)
                        customizeScrollView?.scrollTo(offsetX, 0)
                    }
                }
            }
        })

    }

    /**
     * Called by the adapter when a row scrolls sideways. It saves the offset, shows the divider
     * line after 5 px, and moves the header to match.
     */
    override fun scrollTo(l: Int, t: Int) {
        offestX = l
        if (l > 5) {
            view!!.show_line.visibility = View.VISIBLE
        } else {
            view!!.show_line.visibility = View.GONE
        }
        view!!.headScrollView?.scrollTo(l, 0)
    }

    private fun dataHandlesByDsr() {
        // The dialog gets the long-pressed view before it is shown.
        dsrOptionsDialog?.setClickedView(childView)
        dsrOptionsDialog?.show()
    }

    /**
     * 调整商品顺序保存
     */
    private fun salesItemWeightSave(): Unit {
        // Sends a weight for each row, counting down from the list size. For example, rows A, B, C
        // give A=3, B=2, C=1. An empty or null list sends nothing.
        val list = cAdapter?.data
        val params = ArrayList<ItemOverallBean.SubmitItem>()
        var i = 0
        list?.let {
            for (item in list) {
                val submitItem = ItemOverallBean.SubmitItem(item.item_key, list.size - i)
                params += submitItem
                i++
            }
            if (params.size > 0) {
                mPresenter?.requestItemWeightsSave(params)
            }
        }
    }

    override fun onItemWeightsSaveResponse(entry: BaseResponse<String>?) {
        val ok = TextUtils.isResponseSuccess(entry)
        if (ok) {
            // On success the list loads again without a loader; on failure it loads again when the
            // dialog button is pressed, so the shown order comes from the server.
            startLoadData()
        } else {
            DialogHelper.showErrorDialog(mContext, "", "调整失败: " + entry?.msg, DialogInterface.OnClickListener { _, _ -> startLoadData() })
        }
    }

    @OnClick(R.id.more_btn, R.id.btn_filter, R.id.btn_sort_01, R.id.btn_sort_02, R.id.btn_sort_03, R.id.layout_edit, R.id.btn_search)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_filter -> {
                // The filter screen gets the current requestParam and the options from the last
                // unfiltered load; its result comes back through EventFrgItemUpdate in onEvent.
                val responseResult = ItemOverallBean.ResponseResult()
                responseResult.brand_list = brandList
                responseResult.category_list = categoryList
                ARouter.getInstance().build("/app/ACTIVITY_GOODS_FILTER")
                        .withSerializable("requestParam", requestParam)
                        .withObject("filterData", responseResult)
                        .navigation(mContext)
            }

            R.id.btn_search -> {
                // Toggles the search panel: the first tap shows it and fades it in, the next fades
                // it out.
                if (view!!.layout_edit_view.visibility != View.VISIBLE) {
                    view!!.layout_edit_view.visibility = View.VISIBLE
                    openAnimation()
                } else {
                    closeAnimation()
                }
            }

            R.id.btn_sort_01 -> {
                // The sort is done on the adapter's list with no request and no weight save. The
                // loader shown here is hidden by the delayed post after this when block.
                showLoading()
                if (isEsc01) {
                    cAdapter?.data?.apply {
                        if (size > 1) {
                            sortBy { it.ta_ti.toDouble() }
                        }
                    }


                    AnimationHelper.setRotateAnimation(view!!.iv_sort_01, mContext)

                } else {
                    cAdapter?.data?.apply {
                        if (size > 1) {
                            sortByDescending { it.ta_ti.toDouble() }
                        }
                    }

                    AnimationHelper.setRotateAnimation1(view!!.iv_sort_01, mContext)

                }
                // For example, the first tap sorts ta_ti high to low and sets the flag, so the
                // next tap sorts low to high.
                isEsc01 = !isEsc01
                // Rebinds every row; the delayed post after this when block moves them back to
                // offestX.
                cAdapter?.notifyDataSetChanged()

            }

            R.id.btn_sort_02 -> {
                showLoading()
                if (isEsc02) {
                    cAdapter?.data?.apply {
                        if (size > 1) {
                            sortBy { it.mom_rate.toDouble() }
                        }
                    }

                    AnimationHelper.setRotateAnimation(view!!.iv_sort_02, mContext)

                } else {
                    cAdapter?.data?.apply {
                        if (size > 1) {
                            sortByDescending { it.mom_rate.toDouble() }
                        }
                    }

                    AnimationHelper.setRotateAnimation1(view!!.iv_sort_02, mContext)

                }
                isEsc02 = !isEsc02
                cAdapter?.notifyDataSetChanged()

            }

            R.id.btn_sort_03 -> {
                showLoading()
                if (isEsc03) {
                    cAdapter?.data?.apply {
                        if (size > 1) {
                            sortBy { it.sales.toDouble() }
                        }
                    }

                    AnimationHelper.setRotateAnimation(view!!.iv_sort_03, mContext)

                } else {
                    cAdapter?.data?.apply {
                        if (size > 1) {
                            sortByDescending { it.sales.toDouble() }
                        }
                    }

                    AnimationHelper.setRotateAnimation1(view!!.iv_sort_03, mContext)

                }
                isEsc03 = !isEsc03
                cAdapter?.notifyDataSetChanged()

            }

            R.id.layout_edit -> {
                // Opens the sort screen for the month in requestParam.
                ARouter.getInstance().build("/app/ACTIVITY_GOODS_SORT").withString("monthly", requestParam.monthly).navigation(mContext)
            }

            R.id.more_btn -> {
                // The picker allows months from six months back up to today.
                val minDate = Calendar.getInstance()
                minDate.add(Calendar.MONTH, -6)
                val maxDate = Calendar.getInstance()
                // 2: 年月选择
                DatePickerUtil.datePicker(mContext, 2, minDate, maxDate,
                        object : DatePickerUtil.Callback{
                            override fun confirm(data: Date) {
                                // A confirmed month resets the query and every filter, loads with
                                // the icon loader, and checks the filter again; that check reads
                                // DsrManager's params, not requestParam.
                                monthly = FormatHelper.getMouthFormat().format(data)
                                monthlyStr = FormatHelper.getMouthFormatStr().format(data)
                                this@FragmentDSRGoods.view!!.tv_monthly.text = monthlyStr
                                currentDate = data
                                requestParam.monthly = monthly
                                requestParam.item_q = ""
                                requestParam.active_flag = ""
                                requestParam.brand_num = ""
                                requestParam.category_num = ""
                                requestParam.item_group_id = ""
                                showIconLoading()
                                startLoadData()
                                checkFilterCondition()
                            }
                        })
            }
        }

        when(v.id){
            R.id.btn_sort_01, R.id.btn_sort_02, R.id.btn_sort_03 -> {
                // After 100 ms each sort realigns the rows to the saved offset and hides the
                // dialog loader that its branch showed.
                handler.postDelayed({
                    cAdapter?.childScrollTo(offestX)
                    hideLoading()
                }, 100)
            }
        }
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Runs on the main thread. If DsrManager holds filter params they replace requestParam; either
     * way the list loads again with the dialog loader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventFrgItemUpdate) {
        DsrManager.getInstance().itemFilterParams?.let {
            requestParam = it
            startLoadData(true)
        }?: startLoadData(true)
    }

    override fun showOrderCommitLoading() {
        // Maps to the icon loader, so hideIconLoading in onItemOverallBResponse and
        // hideOrderCommitLoading in showErrrMsg both end it.
        showIconLoading()
    }

    override fun hideOrderCommitLoading() {
        hideIconLoading()
    }
}
