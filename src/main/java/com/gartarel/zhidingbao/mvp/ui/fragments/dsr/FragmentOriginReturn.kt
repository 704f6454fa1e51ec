/*
 * Looks up an earlier sales order for a return. The user types an order number and presses the
 * keyboard's search action, which asks the presenter to load that order. The load result arrives
 * in onSaleOrderLoadResponse, which opens the return-detail screen for a refundable order and
 * shows an error dialog otherwise. showErrrMsg shows the presenter's error text, or a default
 * not-found message when none is given.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.os.Bundle
import android.view.inputmethod.EditorInfo

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.frg_origin_return.*

/**
 * 原单退货页
 *
 */
class FragmentOriginReturn : BaseFragment<DSRPresenter>(), DSRContract.View {

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The injection supplies mPresenter, which doSearch uses to start the order lookup.
        DaggerDSRComponent.builder().view(this).appComponent(appComponent).build().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.frg_origin_return

    override fun initData(savedInstanceState: Bundle?) {
        // 搜索输入框的初始化
        et_search!!.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the search action is consumed by returning true; any other action returns
                // false so its default handling still runs.
                EditorInfo.IME_ACTION_SEARCH -> {
                    et_search!!.apply {
                        doSearch(text.toString())
                    }
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        et_search?.setOnClearListener {  }
    }

    /**
     * 执行搜索
     */
    private fun doSearch(key: String?) {
        // An empty key sends no request, but whitespace such as "  " still does because it is not
        // trimmed.
        if (!key.isNullOrEmpty()){
            mPresenter?.requestSaleOrderLoad(key)
        }
    }

    override fun setData(data: Any?) {
    }

    override fun onSaleOrderLoadResponse(entry: SalesOrderBean.ResponseResult?) {
        // Any loading indicator is dismissed before branching, so every outcome below clears it.
        hideLoading()
        if (entry == null) {
            DialogHelper.showErrorDialog(mContext, "", "亲，未找到该订单，请确认单号是否输入正确", null)
            return
        } else {
            // indexOf != -1 means the order's enabled statuses include "REFUND"; for example
            // ["PAY","REFUND"] opens the return screen, while a missing order or status list leads
            // to the not-eligible dialog.
            if (entry.order != null &&
                    entry.order.status_enable_list != null &&
                    entry.order.status_enable_list.indexOf("REFUND") != -1){
                // The order number travels to the return-detail route as the "order_num" string
                // extra.
                ARouter.getInstance().build("/app/ACTIVITY_RETURN_DETAIL").withString("order_num",entry.order.order_num).navigation(mContext)
            } else {
                DialogHelper.showErrorDialog(mContext,"","亲,该订单未达到退货条件,暂时不能退货",null)
            }

        }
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

    override fun showErrrMsg(msg: String?) {
        if (msg != null){
            // A non-null message is shown with a click listener that does nothing; a null message
            // falls back to the default not-found text.
            DialogHelper.showErrorDialog(mContext,"",msg, {_, _ -> })
        } else {
            DialogHelper.showErrorDialog(mContext, "", "亲，未查询到订单！！", null)
        }

    }

}
