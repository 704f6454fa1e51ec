/*
 * Shows the layout_delivery_pc_item_list layout and holds a pc_num value set by the caller. Its
 * initData does no work, and errors go to DialogHelper dialogs.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm

import android.content.DialogInterface
import android.os.Bundle

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent

class FragmentDeliveryPCItemList : BaseFragment<DMPresenter>(),DMContract.View {

    companion object {
        /**
         * Takes no arguments. pc_num has to be supplied afterwards through setData(String?).
         */
        fun newInstance(): FragmentDeliveryPCItemList {
            return FragmentDeliveryPCItemList()
        }
    }

    /**
     * Starts as an empty string. setData(String?) replaces it and may set it to null.
     */
    var pc_num: String? = ""

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDMComponent
            .builder()
            .view(this)
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_delivery_pc_item_list
    }

    override fun setData(data: Any?) {

    }

    /**
     * A separate overload from setData(Any?). A String argument resolves to this more specific
     * version.
     */
    fun setData(pc_num:String?){
        this.pc_num = pc_num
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

    /**
     * Falls back to a fixed "order not found" text when msg is null.
     */
    override fun showErrrMsg(msg: String?) {
        if(msg == null){
            DialogHelper.showErrorDialog(mContext,"","亲，未查询到订单！！",null)
        }else{
            DialogHelper.showErrorDialog(mContext,"",msg,DialogInterface.OnClickListener { dialog, which ->  })
        }
    }


}
