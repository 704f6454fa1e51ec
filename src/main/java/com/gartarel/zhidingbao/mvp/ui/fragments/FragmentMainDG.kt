/*
 * Shows a sales rep's store list loaded through SalePresenter.requestDGRouteList and lets the user
 * search it. initData loads with an empty keyword. The keyboard search action reloads with the
 * trimmed text, and the clear button empties the field and reloads unfiltered. Every load ends in
 * onSalesRepListResp, which fills the one adapter. onClickViews handles the close, clear and two
 * navigation buttons, but nothing in this class registers it as a listener.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.DSRStoreLineAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

/**
 * The older store list of the sales rep: nearby stores, or the stores matching the search.
 */
class FragmentMainDG : BaseFragment<SalePresenter>(), SaleContract.View {

    private var adapter: DSRStoreLineAdapter? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSaleComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_main_dg
    }

    override fun initData(savedInstanceState: Bundle?) {
        adapter = DSRStoreLineAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerview).let {
            it.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }
        adapter?.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/app/ACTIVITY_URL_CUSTOM_INFO")
                    .withObject("customItem", adapter?.getItem(position))
                    .navigation(mContext)
        }
        // Returning true only for IME_ACTION_SEARCH consumes that action, and any other editor
        // action falls through to the default handling.
        searchView().setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPresenter?.requestDGRouteList(searchView().text.toString().trim(), null)
                true
            } else false
        }
        mPresenter?.requestDGRouteList("", null)
    }

    /**
     * The field is looked up again on each call rather than cached, so the fragment's view must
     * exist whenever it is used.
     */
    private fun searchView() = requireView().findViewById<EditText>(R.id.et_search)

    override fun onSalesRepListResp(entry: SaleRouteEntry) {
        // A non-empty location list wins whatever customer_list holds. For example, an empty or
        // null location_customer_list with three customer_list entries shows those three.
        adapter?.setNewData(if (entry.location_customer_list.isNullOrEmpty()) entry.customer_list else entry.location_customer_list)
    }

    fun onClickViews(v: View) {
        when (v.id) {
            R.id.img_esc -> activity?.finish()
            R.id.iv_image_clear -> {
                searchView().setText("")
                mPresenter?.requestDGRouteList("", null)
            }
            R.id.txt_more -> ARouter.getInstance().build("/app/ACTIVITY_URL_DSR_REAL_TIME_PERFORMANCE").navigation(mContext)
            R.id.txt_more2 -> ARouter.getInstance().build("/app/ACTIVITY_URL_SALE_STORE_LINE_SEARCH").navigation(mContext)
        }
    }

    override fun setData(data: Any?) {
    }
}
