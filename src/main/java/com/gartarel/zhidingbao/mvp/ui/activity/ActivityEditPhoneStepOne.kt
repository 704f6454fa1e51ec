/*
 * Handles the first step of changing the account phone number: the user enters the current
 * password, and the presenter sends it to be checked. An empty field is rejected locally with a
 * toast, and no request is made. A presenter callback opens step two through ARouter, and this
 * screen finishes once that route arrives. Errors appear in a dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.DMG

import kotlinx.android.synthetic.main.layout_user_edit_phone_step_one.*

class ActivityEditPhoneStepOne : ActivityBase<UserPresenter>(), UserContract.View {

  override fun getActivity(): Activity {
    return this@ActivityEditPhoneStepOne
  }

  // Injects this activity through the Dagger user component, passing it as the UserContract view.
  override fun setupActivityComponent(appComponent: AppComponent) {
    DaggerUserComponent
      .builder()
      .appComponent(appComponent)
      .view(this@ActivityEditPhoneStepOne)
      .build()
      .inject(this@ActivityEditPhoneStepOne)
  }

  override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_user_edit_phone_step_one


  override fun initData(savedInstanceState: Bundle?) {
    StatusBarUtil.setStatuBarAndFontColor(
      this@ActivityEditPhoneStepOne,
      ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false
    )
    tv_top_bar.setTitle("验证身份")
  }

  override fun showLoading() {
    super.showLoading()
  }

  override fun hideLoading() {
    super.hideLoading()
  }

  @OnClick(
    R.id.bt_next
  )
  fun onClickViews(v: View) {
    when (v.id) {
      R.id.bt_next -> {
        val password = et_login_pwd.text.toString()
        // Stops here, so the presenter is never called with an empty password.
        if (password.isEmpty()) {
          DMG.show("请输入密码")
          return
        }
        // The server checks the entered password; step two opens in onUserPasswordValidSucess
        mPresenter!!.requestValidUserPassword(password)
      }
    }
  }


  // Called by the presenter once the password is accepted.
  override fun onUserPasswordValidSucess() {
    ARouter.getInstance()
      .build("/app/ACTIVITY_URL_USER_UPDATE_PHONE_STEP_TWO")
      .navigation(this@ActivityEditPhoneStepOne.mContext, object : NavCallback() {
        // Finishes only on arrival. If navigation fails, the user stays on this step and can try
        // again.
        override fun onArrival(postcard: Postcard?) {
          finish()
        }
      })
  }

  // Shows the error on the calling thread. Its click listener does nothing further.
  override fun showErrrMsg(msg: String?) {
    DialogHelper.showErrorDialog(mContext, "提示", msg,
      DialogInterface.OnClickListener { dialog, which ->

      })
  }
}
