/*
 * Searches the sales rep's stores. The trimmed text of et_search goes to
 * SalePresenter.requestSalesrepCustomer when either the keyboard's search action or the search
 * button fires. onSaleCustomResp then replaces the rows with customer_list. Tapping a row passes
 * that row's item whole, as the customItem object, to the customer info screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.jess.arms.base.BaseActivity
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.SaleCustomEntry
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.DSRStoreLineAdapter

import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.layout_sale_store_line_search.*

/**
 * 门店搜索: the sales rep's stores matching a keyword; a tap opens the store's customer info.
 */
class ActivitySearchStoreLine : BaseActivity<SalePresenter>(), SaleContract.View {

    @JvmField
    @Autowired
    var fromBtn: String? = null

    @JvmField
    @Autowired
    var type: Int = 0

    private var adapter: DSRStoreLineAdapter? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSaleComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_sale_store_line_search

    override fun initData(savedInstanceState: Bundle?) {
        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = DSRStoreLineAdapter()
        recyclerview.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/app/ACTIVITY_URL_CUSTOM_INFO_V2")
                    .withObject("customItem", adapter?.getItem(position))
                    .navigation(mContext)
        }
        // Returning true consumes the search action; any other action returns false so the default
        // handling still runs.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                true
            } else false
        }
    }

    private fun doSearch() {
        // Trimmed, so "  abc " searches "abc" and whitespace-only input searches an empty string.
        mPresenter?.requestSalesrepCustomer(et_search.text.toString().trim())
    }

    fun onClickViews(v: View) {
        when (v.id) {
            R.id.img_esc -> finish()
            // Only empties the field; the results shown stay until the next search.
            R.id.iv_del -> et_search.setText("")
            R.id.tv_search -> doSearch()
        }
    }

    override fun onSaleCustomResp(entry: SaleCustomEntry?) {
        // Each response replaces the whole list, so results from earlier searches never
        // accumulate.
        adapter?.setNewData(entry?.customer_list)
    }

    override fun getActivity(): Activity = this
}
