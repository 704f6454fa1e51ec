/*
 * Searches for an order by number and opens the return-detail screen only when that order allows a
 * refund. Pressing the keyboard's search action sends the typed text to the injected DSRPresenter
 * through doSearch. The presenter answers through onSaleOrderLoadResponse, which hides the loading
 * indicator and then takes one of three paths: a not-found dialog, navigation to the return-detail
 * route, or a not-eligible dialog. Errors reported through showErrrMsg go to DialogHelper dialogs.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.frg_origin_return.*

class FragmentDMOriReturn : BaseFragment<DSRPresenter>(), DSRContract.View {
    override fun setupFragmentComponent(appComponent: AppComponent) {
            DaggerDSRComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only IME_ACTION_SEARCH is consumed by returning true. Any other editor action returns
        // false, so the field's default handling still runs.
        et_search!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(et_search!!.text.toString())
                    return true
                }
                return false
            }
        })


        et_search?.setOnClearListener(object : EditTextField.OnClearListener {
            override fun onClear() {
            }

        })

    }

    // An empty key sends no request. Whitespace is not trimmed, so a key of a single space is
    // still sent. The safe call means nothing happens if mPresenter is null.
    private fun doSearch( key: String) {
        if(key.isNotEmpty()){
            mPresenter?.requestSaleOrderLoad(key)
        }
    }

    // hideLoading runs first so the indicator is dismissed on every outcome. A null entry is
    // treated as "order not found".
    override fun onSaleOrderLoadResponse(entry: SalesOrderBean.ResponseResult?) {
        hideLoading()
        if(entry == null){

            DialogHelper.showErrorDialog(mContext,"","亲，未找到该订单，请确认单号是否输入正确",null)

        }else {
            // 只有可退货（REFUND）的订单才进入退货详情
            if(entry.order != null && entry.order.status_enable_list != null && entry.order.status_enable_list.indexOf("REFUND") != -1){
                // Reached only when order and status_enable_list are non-null and indexOf finds
                // REFUND. The route receives the order's order_num under the key "order_num". Any
                // other non-null entry falls to the not-eligible dialog.
                ARouter.getInstance().build("/app/ACTIVITY_RETURN_DETAIL")
                        .withString("order_num",entry.order.order_num)
                        .navigation(mContext)
            }else{
                DialogHelper.showErrorDialog(mContext,"","亲,该订单未达到退货条件,暂时不能退货",null)
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_origin_return
    }

    override fun setData(data: Any?) {

    }

    /**
     * 静默加载指示器
     */
    override fun showLoading() {
        super.showLoading()
    }

    /**
     * 隐藏加载指示器
     */
    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * 显示带黑色黑色背景与进度条指示器
     */
    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    // A null msg falls back to a fixed "order not found" text. Otherwise msg is shown with a
    // listener whose click does nothing.
    override fun showErrrMsg(msg: String?) {
        if(msg == null){
            DialogHelper.showErrorDialog(mContext,"","亲，未查询到订单！！",null)
        }else{
            DialogHelper.showErrorDialog(mContext,"",msg,DialogInterface.OnClickListener { dialog, which ->  })
        }
    }



}
