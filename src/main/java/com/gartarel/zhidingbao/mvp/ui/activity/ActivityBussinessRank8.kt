/*
 * Provides a query form for a sales representative's visit details. The name field is prefilled
 * from the logged-in user and the date label is set to today. Tapping the date row opens a time
 * picker that rewrites the label. Confirm checks the name and routes to the visit record screen
 * with the date and name as string extras.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.TopView

import java.text.SimpleDateFormat
import java.util.Date

class ActivityBussinessRank8 : BaseActivity<UserPresenter>(),UserContract.View {
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_bussiness_rank8
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext,
                R.color.public_c_title_bg_second), false)

        // The title reads as a sales representative visit detail query.
        findViewById<TopView?>(R.id.tv_top_bar)!!.setTitle("销售代表拜访明细查询");

        val userInfo = UserManager.getInstance()?.userInfo
        val userName = userInfo?.user_name
        // A null name counts as length 0, so only a non-empty user name is prefilled. setSelection
        // places the cursor after it; for a two-letter name the cursor lands at index 2.
        if ((if (userName == null) 0 else userName.length) > 0) {
            findViewById<EditText>(R.id.et_name)!!.setText(userName)
            findViewById<EditText>(R.id.et_name)!!.setSelection(userName!!.length)
        }

        // The yyyy-MM-dd pattern gives a four-digit year and two-digit month and day, separated by
        // dashes. The picker below writes the same pattern, so confirm always reads one format.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val date: String = format.format(Date())
        findViewById<TextView?>(R.id.tv_date)!!.setText(date)
    }

    override fun getActivity(): Activity? {

        return this
    }

    /**
     * Both clickable views go through this handler, which branches on the view id.
     */
    @OnClick(R.id.ll_choose_date,R.id.bt_confirm)
    fun onClickViews(v:View){
        when (v.id){
            R.id.ll_choose_date->{
                // The picker only updates the label. Nothing is sent until confirm reads the label
                // back.
                val  pvTime = TimePickerBuilder(mContext,
                        OnTimeSelectListener { date, v ->
                            findViewById<TextView?>(R.id.tv_date)!!.setText(SimpleDateFormat("yyyy-MM-dd").format(date))
                        }).build()
                pvTime.show()
            }
            R.id.bt_confirm->{
                // The date comes from the label, so it is today unless a pick replaced it.
                val location_date = findViewById<TextView?>(R.id.tv_date)!!.text.toString()
                val user_name = findViewById<EditText?>(R.id.et_name)!!.text.toString()
                // isEmpty is true for null or zero length. A name made only of spaces still passes
                // and is sent as typed.
                if (TextUtils.isEmpty(user_name)){
                    DMG.show("请输入拜访人姓名")
                    return
                }
                // Navigation starts from mContext. Both values are passed as strings, with the
                // date in the same yyyy-MM-dd text shown on screen.
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_VISITRECORD")
                        .withString("location_date",location_date)
                        .withString("user_name",user_name)
                        .navigation(mContext)
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }
}
