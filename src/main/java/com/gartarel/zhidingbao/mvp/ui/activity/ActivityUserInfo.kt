/*
 * Shows the signed-in user's profile and lets them edit name and sex. initData hides the content
 * container and asks the presenter for the user's info by the user_num held in UserManager;
 * onUserInfoResp fills the fields and shows the container again. The top bar's save text checks
 * the name and sends name, user_num and sex through the presenter, whose success callback closes
 * the screen. The address row first asks for the password, and the address screen opens from the
 * presenter's validation callback.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.listener.IOnValidPasswordListener
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.TopView

/**
 * @功能描述: 用户信息
 */
class ActivityUserInfo:BaseActivity<UserPresenter>(),UserContract.View{


    /**
     * Injection sets mPresenter, and the rest of the activity dereferences it with !!, so a
     * missing injection throws on the first request.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder().appComponent(appComponent)
                .view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_me_info
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext,R.color.public_c_title_bg_second),false)

        findViewById<TopView>(R.id.tv_top_bar).apply{
            setTitle("我的信息")
            setMoreTxt("保存")
            // Tapping the top bar's extra text runs the save path instead of sending a request
            // directly.
            showMoreTxt(object :TopView.OnMoreClickListener{
                override fun clickMore(view: View) {
                   preparedupdateUserProfile()
                }
            })
        }

        // The container stays hidden until onUserInfoResp makes it visible, so blank fields are
        // not shown before data arrives.
        findViewById<LinearLayout>(R.id.ll_container).visibility = View.GONE
        mPresenter!!.requestUserInfo(UserManager.getInstance().userInfo.user_num,false)
    }

    /**
     * 准备好修信息
     */
    private fun preparedupdateUserProfile(){

        val  name  = findViewById<EditText>(R.id.et_username).text.toString()
        val msex =   findViewById<RadioButton>(R.id.rb_gender_man)
        // Only two values are sent: "M" when the man button is checked, otherwise "F", so a group
        // with neither button checked still yields "F".
        val sex = if (msex.isChecked) "M" else "F"

        // An empty name stops here with a message, and no update request is sent.
        if(TextUtils.isEmpty(name)){
            DMG.show("请输入姓名")
            return
        }

        mPresenter!!.requestUpadteUserProfile(name,UserManager.getInstance().userInfo.user_num,sex)
    }

    /**
     * 用户信息提交成功
     */
    override fun onUserProfileUpdateSuccess() {
        DMG.show("修改成功")
        finish()
    }

    override fun getActivity(): Activity {
        return this;
    }

    @OnClick( R.id.ll_address, R.id.ll_modify_pwd)
    fun onClickViews(v:View){
        when(v.id){
            R.id.ll_address ->{
                DialogHelper.showValidPasswordDialog(this,object :IOnValidPasswordListener{
                    // The address screen is not opened here; it opens from
                    // onUserPasswordValidSucess after the presenter answers.
                    override fun onConfirm(pwd: String) {
                        // 密码验证确认
                        // 验证原始密码是否正确
                        mPresenter!!.requestValidUserPassword(pwd)
                    }

                })
            }

            R.id.ll_modify_pwd ->{
                ARouter.getInstance().build("/app/ACTIVITY_URL_RESET_PASSWORD").navigation(mContext)
            }
        }
    }

    /**
     * 获取用户信息
     */
    override fun onUserInfoResp(userInfo:UserInfo) {
        findViewById<LinearLayout>(R.id.ll_container).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_account_name).text = userInfo.user_num
        findViewById<EditText>(R.id.et_username).setText(userInfo.user_name)

        // The comparison ignores case, so "m" also counts as man; any other value, including null,
        // checks the woman button.
        if("M".equals(userInfo.sex,true)){
            findViewById<RadioButton>(R.id.rb_gender_man).isChecked = true
        }else{
            findViewById<RadioButton>(R.id.rb_gender_woman).isChecked = true
        }

        // XSDB blanks the address and KH shows the user's address; SJ and any other type leave the
        // address text as the layout set it.
        when(UserManager.getInstance().userType){
            UserInfo.UserType.XSDB ->{
                findViewById<TextView>(R.id.tv_address).text = ""
                findViewById<RadioButton>(R.id.rb_position_sale).isChecked = true
            }

            UserInfo.UserType.KH ->{
                findViewById<TextView>(R.id.tv_address).text = userInfo.address
                findViewById<RadioButton>(R.id.rb_position_owner).isChecked = true
            }

            UserInfo.UserType.SJ ->{
                findViewById<RadioButton>(R.id.rb_position_personal).isChecked = true
            }
        }

        findViewById<TextView>(R.id.tv_phone).text = userInfo.phone_mobile

        // current_dt and owner_dt may be null, in which case the supplier fields keep their layout
        // text.
        userInfo.current_dt?.let {
            findViewById<TextView>(R.id.tv_supplier_code).text = it.customer_num
            findViewById<TextView>(R.id.tv_supplier_name).text = it.customer_name
        }
        userInfo.owner_dt?.let {
            findViewById<TextView>(R.id.tv_supplier_current).text = it.dt_name
        }
    }

    override fun onUserPasswordValidSucess() {
        ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ADDRESS").navigation(mContext)
    }


    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }
}
