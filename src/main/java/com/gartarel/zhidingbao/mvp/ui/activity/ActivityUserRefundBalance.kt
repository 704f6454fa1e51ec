/*
 * Shows the user's refund balance read from the user info cached in UserManager, without a request
 * of its own, and opens the detail list from the top bar.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

class ActivityUserRefundBalance:ActivityBase<EmptyPresenter>(){

    /**
     * Nothing is injected here for the EmptyPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_user_refund_balance
    }

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second),false)

        findViewById<TopView>(R.id.tv_top_bar).apply {
            setTitle("退货余额")
            setMoreTxt("明细")
            showMoreTxt(object :TopView.OnMoreClickListener{
                override fun clickMore(view: View) {
                    // Opens the refund balance detail list registered under this route.
                    ARouter.getInstance().build("/app/ACTIVITY_USER_REFUND_BALANCE_LIST").navigation(mContext)
                }
            })
        }

        findViewById<TextView>(R.id.tv_refund_balance)?.let {
            // A null balance shows as "¥ 0"; a value of "12.5" shows as "¥ 12.5".
            val balance = "¥ " + "${UserManager.getInstance().userInfo.account_refund_balance ?: "0"}"
            it.text = balance
        }
    }

    @OnClick
    fun onClickViews(v:View){
        when(v.id){

        }
    }

}
