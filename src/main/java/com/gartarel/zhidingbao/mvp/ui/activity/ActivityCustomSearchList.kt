/*
 * Keyword and scan searches share one list through SalePresenter. search() sets pageNo, back to 1
 * for a fresh search or plus one for load-more, and sends the keywords. The plain and "more"
 * callbacks replace or append rows, and compare the page's size with 20 to decide whether
 * load-more stays on. A code returned from ActivityOrderScan becomes the new keywords and goes
 * through a separate scan request, whose callback only replaces the rows. Tapping a row routes to
 * the distributor-info screen with that item.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo

import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.jess.arms.base.BaseActivity
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.CustomSearchResponse
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.CustomSearchAdapter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.utils.DMG

import kotlinx.android.synthetic.main.layout_sale_custom_search_list.*

/**
 * 商品搜索: goods by keyword or scanned bar code, page by page; a tap opens the goods' supplier.
 */
class ActivityCustomSearchList : BaseActivity<SalePresenter>(), SaleContract.View {

    // The routed starting query. The search box or a scan overwrites it, and null is sent as an
    // empty string.
    @JvmField
    @Autowired
    var keywords: String? = null

    // Assigned in initData; every use goes through ?.
    private var adapter: CustomSearchAdapter? = null
    // The page last requested. search() changes it before each request.
    private var pageNo = 1
    private val pageSize = 20

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSaleComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_sale_custom_search_list

    override fun initData(savedInstanceState: Bundle?) {
        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = CustomSearchAdapter()
        recyclerview.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/app/ACTIVITY_URL_SALE_CUSTOM_SEARCH_DT_INFOL")
                    .withObject("goodItem", adapter?.getItem(position))
                    .navigation(mContext)
        }
        refreshLayout.setOnRefreshListener { search(false) }
        refreshLayout.setOnLoadMoreListener { search(true) }
        // Only the search IME action is consumed. Other actions return false and get default
        // handling.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keywords = et_search.text.toString().trim()
                search(false)
                true
            } else false
        }
        // Prefills the box and runs the first search right away with the routed keywords.
        et_search.setText(keywords)
        search(false)
    }

    private fun search(isLoadMore: Boolean) {
        // For example, after page 2 a load-more asks for page 3, and a refresh resets to 1. The
        // number changes before the request is sent.
        pageNo = if (isLoadMore) pageNo + 1 else 1
        mPresenter?.requestCustomSearchList(isLoadMore, pageNo, pageSize, keywords ?: "", "")
    }

    fun onClcikViews(v: View) {
        when (v.id) {
            R.id.img_esc -> finish()
            // Camera permission is checked first. Denial shows the permission error text and opens
            // nothing.
            R.id.iv_scan -> mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                override fun onGrant() {
                    startActivityForResult(Intent(mContext, ActivityOrderScan::class.java), REQUEST_CODE_SCAN)
                }

                override fun onDeny() {
                    DMG.show(getString(R.string.message_permission_error))
                }
            }, "android.permission.CAMERA")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The key "result_string" has to match what the scan screen puts in its result.
        val code = data?.getStringExtra("result_string")
        // Ignores other request codes, cancelled scans and empty codes.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && !code.isNullOrEmpty()) {
            et_search.setText(code)
            keywords = code
            pageNo = 1
            // The scan reply comes back in onCustonSearchListScanResp, which neither ends a
            // refresh nor sets no-more-data.
            mPresenter?.requestCustomSearchListScan(pageNo, pageSize, code)
        }
    }

    override fun onCustonSearchListResp(entry: CustomSearchResponse?) {
        refreshLayout.finishRefresh()
        adapter?.setNewData(entry?.result?.item_list)
        // A full page of 20 keeps load-more on; fewer rows means it was the last page.
        refreshLayout.setNoMoreData((entry?.result?.item_list?.size ?: 0) < pageSize)
    }

    override fun onCustonSearchListRespMore(entry: CustomSearchResponse?) {
        val list = entry?.result?.item_list
        // A null page appends nothing but still ends the load.
        if (list != null) adapter?.addData(list)
        refreshLayout.finishLoadMore()
        refreshLayout.setNoMoreData((list?.size ?: 0) < pageSize)
    }

    override fun onCustonSearchListScanResp(entry: CustomSearchResponse?) {
        adapter?.setNewData(entry?.result?.item_list)
    }

    override fun getActivity(): Activity = this

    companion object {
        /**
         * Matched in onActivityResult. It only needs to be unique among this activity's requests.
         */
        private const val REQUEST_CODE_SCAN = 5
    }
}
