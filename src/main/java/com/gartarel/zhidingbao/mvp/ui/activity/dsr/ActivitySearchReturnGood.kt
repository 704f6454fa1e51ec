/*
 * Lets the user find goods to add to a pending return and choose how many to return. initData sets
 * up two lists: often-returned goods (mAdapter) and search results (adapter). It also wires the
 * keyboard search key, and it reads the shared submit parameters from DsrManager. doSearch saves
 * the keyword, switches the screen to result mode and asks the presenter for items, which arrive
 * in onReturnItemListResponse. Tapping a row's choose icon rejects duplicates, remembers
 * currentItem and requests prices. onReturnItemPriceLoadRes then opens the quantity dialog, whose
 * confirm appends the item to the shared parameters and closes the screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemPriceBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.DSROtherReturnAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.DsrManager
import com.gartarel.zhidingbao.mvp.ui.utils.DsrOtherReturnManager
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.ReturnNumberDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.layout_dsr_return_good_search.*

class ActivitySearchReturnGood : BaseActivity<DSRPresenter>(), DSRContract.View {

    // Backs rl_recycler_goods, the often-returned list that refreshTag fills from
    // DsrOtherReturnManager.
    private var mAdapter: DSROtherReturnAdapter? = null
    // Backs rl_recycler, the search result list filled by onReturnItemListResponse.
    private var adapter: DSROtherReturnAdapter? = null
    private var tagAdapter: TagAdapter<*>? = null
    private var otherHistoryList: List<ReturnItemBean>? = null
    // The tag click handler indexes into this list, so it must be the same list that was handed to
    // the current tag adapter.
    private var storeHistoryList: List<String>? = null
    // True shows the history and often-returned area, with tv_search reading "搜索". False shows the
    // result list, with tv_search acting as cancel.
    private var isSearch = true

    // Stays null until the end of initData. It supplies the ids sent with every request and the
    // item_list used both for duplicate checks and as the list new items are appended to.
    private var otherSubmitParam: RefundItemBean.OtherSubmitParam? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)

    }

    // Returns the layout resource id for this screen instead of inflating a view here.
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_dsr_return_good_search
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        this.findViewById<LinearLayout>(R.id.layout_header).setBackgroundColor(ContextCompat.getColor(mContext, R.color.dsc_main_bg_color))
        findViewById<RecyclerView>(R.id.rl_recycler_goods)?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rl_recycler_goods)?.adapter = DSROtherReturnAdapter().also { mAdapter = it }
        findViewById<RecyclerView>(R.id.rl_recycler_goods)?.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // A row is accepted only if no entry in item_list has the same item_id. For example, if
        // item_list already holds item_id 5, tapping item 5 shows the "already added" error and
        // sends no price request.
        mAdapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (view.id == R.id.iv_choose) {
                    val itemBean = mAdapter?.let { if (it.data != null) { it.data[position] } else null }
                    if (itemBean != null) {
                        val item = otherSubmitParam?.item_list?.firstOrNull { it.item_id == itemBean.item_id }
                        if (item == null) {
                            // Set before the request because neither the price response nor the
                            // dialog confirm receives the item; both read this field later.
                            currentItem = itemBean
                            mPresenter?.requestReturnItemPriceLoad(otherSubmitParam?.orgn_id,
                                    otherSubmitParam?.customer_id,
                                    itemBean.item_id)
                        } else {
                            showErrrMsg("商品已经添加")
                        }
                    }
                }
            }
        }

        val layoutManager = LinearLayoutManager(mContext)
        rl_recycler.layoutManager = layoutManager
        rl_recycler.adapter = DSROtherReturnAdapter().also { adapter = it }
        rl_recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // Same choose logic as the often-returned list, but it reads the row through getItem from
        // the search result adapter.
        adapter!!.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (view.id == R.id.iv_choose) {
                    val itemBean = adapter?.getItem(position)
                    if (itemBean != null) {
                        val item = otherSubmitParam?.item_list?.firstOrNull { it.item_id == itemBean.item_id }
                        if (item == null) {
                            currentItem = itemBean
                            mPresenter?.requestReturnItemPriceLoad(otherSubmitParam?.orgn_id,
                                    otherSubmitParam?.customer_id,
                                    itemBean.item_id)
                        } else {
                            showErrrMsg("商品已经添加")
                        }
                    }
                }
            }
        }

        // Only the IME search action runs doSearch and returns true to consume it. Other actions
        // return false so the default editor handling still applies.
        et_search.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    //搜索功能
                    doSearch(et_search.text.toString())
                    true
                }
                else -> false
            }
        }

        otherSubmitParam = DsrManager.getInstance().otherRSubmitParam

    }

    private var currentItem: ReturnItemBean? = null

    private var returnNumberDialog: ReturnNumberDialog? = null

    // A null entry or a null or empty price_list counts as zero prices. The prices themselves are
    // only checked for presence and are not passed to the dialog.
    override fun onReturnItemPriceLoadRes(entry: ReturnItemPriceBean.ResponseResult?) {
        val listSize = entry?.price_list?.size ?: 0
        if (listSize == 0) {
            showErrrMsg("亲，该商品的价格未找到，无法退货")
        } else {
            getReturnNumberDialog()?.show()
        }
    }

    // Builds the dialog once and reuses it. Because the callback reads currentItem when it fires,
    // a reused dialog always applies to the most recently chosen item.
    private fun getReturnNumberDialog(): ReturnNumberDialog? {
        if (returnNumberDialog == null) {
            returnNumberDialog = ReturnNumberDialog(mContext)
            // `it` is the quantity entered in the dialog. The new entry takes the piece unit and
            // piece conversion rate as its uom and conversion_rate. If item_list is null, a fresh
            // list is created, then stored back and saved through DsrManager before the screen
            // finishes.
            returnNumberDialog?.confirmCallBack = {
                //更新数据,关闭页面
                DsrOtherReturnManager.getInstance.updateOftenReturnItemList(currentItem)
                val item = RefundItemBean.OtherItemBean()
                item.item_id = currentItem?.item_id
                item.item_num = currentItem?.item_num
                item.item_name = currentItem?.item_name
                item.piece_bar_code = currentItem?.piece_bar_code
                item.piece_uom = currentItem?.piece_uom
                item.piece_conversion_rate = currentItem?.piece_conversion_rate
                item.case_uom = currentItem?.case_uom
                item.case_conversion_rate = currentItem?.case_conversion_rate
                item.uom = currentItem?.piece_uom
                item.quantity = it
                item.conversion_rate = currentItem?.piece_conversion_rate
                val list = otherSubmitParam?.item_list ?: arrayListOf()
                list.add(item)
                otherSubmitParam?.item_list = list
                DsrManager.getInstance().updateOtherSubmitParam(otherSubmitParam)
                finish()
            }
        }
        return returnNumberDialog
    }

    override fun onResume() {
        super.onResume()
        // Reloads keyword history and often-returned goods each time the screen comes to the
        // front.
        refreshTag()
    }


    @OnClick(R.id.tv_search, R.id.img_esc, R.id.iv_del, R.id.iv_del_1)
    fun onClickViews(v: View) {
        when (v?.id) {
            R.id.img_esc -> {
                finish()
            }
            R.id.iv_del -> {
                // After confirmation, passes null to the manager and then calls refreshTag, so the
                // screen shows whatever the manager holds afterwards.
                DialogHelper.showNomalDialog(
                        mContext,
                        "提示",
                        "确定删除全部历史记录?",
                        DialogInterface.OnClickListener { dialog, which ->
                            DsrOtherReturnManager.getInstance.updateSearchKeywordHistory(null)
                            refreshTag()
                        },
                        null)
            }
            // Same flow for the often-returned goods list.
            R.id.iv_del_1 -> {
                DialogHelper.showNomalDialog(
                        mContext,
                        "提示",
                        "确定删除全部常退商品?",
                        DialogInterface.OnClickListener { dialog, which ->
                            DsrOtherReturnManager.getInstance.updateOftenReturnItemList(null)
                            refreshTag()
                        },
                        null)
            }
            R.id.tv_search -> {
                // In search mode it searches the typed text; in result mode it switches back to
                // search mode, which also clears the input.
                if (isSearch) {
                    val content = et_search.text.toString()
                    doSearch(content)
                } else {
                    isSearch = true
                    setSearchStatu()
                }
            }
        }
    }

    private fun doSearch(content: String?) {
        // Null or empty text only shows a prompt; no history is saved and the screen mode does not
        // change.
        if (TextUtils.isEmpty(content)) {
            showNomalMsg("请输入搜索关键字")
            return
        }
        if (!TextUtils.isEmpty(content)) {
            // Writes the keyword back into the field because history tag clicks call this with a
            // stored keyword rather than the typed text. The cursor is then moved to the end.
            et_search.setText(content)
            et_search.setSelection(content!!.length)
            DsrOtherReturnManager.getInstance.updateSearchKeywordHistory(content)
            refreshTag()
        }
        // Switches to result mode before the response arrives, so the old results stay visible
        // until setNewData replaces them.
        isSearch = false
        setSearchStatu()

        //调用搜索接口
        mPresenter?.requestReturnItemList(otherSubmitParam?.orgn_id,
                otherSubmitParam?.customer_id,
                otherSubmitParam?.salesrep_id,
                content)

    }

    override fun onReturnItemListResponse(entry: ReturnItemBean.ItemResult?) {
        // A null entry leaves the current list untouched. A null or empty item_list clears the
        // list and shows the empty view instead.
        if (entry != null) {
            if (entry.item_list?.size ?: 0 == 0) {
                adapter?.setNewData(null)
                mContext?.let {
                    adapter?.emptyView = ViewUtils.getEmptyViewWithVisit(it)
                }
            } else {
                adapter?.setNewData(entry.item_list)
            }
        }
    }

    // Each call builds a new TagAdapter over a freshly loaded keyword list and re-binds the click
    // listener. The listener returns false and searches the keyword at the tapped position.
    private fun refreshTag() {
        storeHistoryList = DsrOtherReturnManager.getInstance.getSearchKeywordHistory()
        id_flowlayout.adapter = object : com.zhy.view.flowlayout.TagAdapter<String>(storeHistoryList) {
            override fun getView(parent: FlowLayout, position: Int, o: String?): View {
                val tv = LayoutInflater.from(mContext).inflate(R.layout.item_tag_store, null) as TextView
                tv.text = o
                return tv
            }
        }.also { this.tagAdapter = it }
        id_flowlayout.setOnTagClickListener { view, position, parent ->
            doSearch(storeHistoryList?.get(position))
            false
        }

        otherHistoryList = DsrOtherReturnManager.getInstance.getOftenReturnItemList()
        // Also reloads the often-returned list, so deletes and confirms made elsewhere show up
        // here.
        mAdapter?.setNewData(otherHistoryList)
    }


    override fun getActivity(): Activity? {
        return this
    }

    // Toggles the input, button text and the three areas according to isSearch. Entering search
    // mode clears et_search.
    private fun setSearchStatu() {

        if (isSearch) {
            et_search.setText("")
            tv_search.text = "搜索"
            rl_recycler.visibility = View.GONE
            ll_search.visibility = View.VISIBLE
            layout_goods?.visibility = View.VISIBLE
        } else {
            tv_search.text = "取消"
            rl_recycler.visibility = View.VISIBLE
            ll_search.visibility = View.GONE
            layout_goods?.visibility = View.GONE
        }
    }


    // Only delegates to the base class.
    override fun showLoading() {
        super.showLoading()

    }

    override fun hideLoading() {
        super.hideLoading()

    }


    // Wrapped in runOnUiThread so it can be called from any thread. The dialog's button handler
    // does nothing beyond the dialog's own dismissal.
    override fun showErrrMsg(msg: String?) {
        runOnUiThread {
            DialogHelper.showErrorDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                }
            })
        }
    }

    // Unlike showErrrMsg, this shows the dialog directly, so callers must already be on the UI
    // thread.
    override fun showNomalMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> })
    }


}
