/*
 * Runs the first registration screen. It collects a phone number, an SMS code, an optional invite
 * code and customer number pair, and an optional promoter code. It only lets the user go on after
 * the agreement checkbox is ticked. Clicks are checked locally and then handed to the injected
 * UserPresenter, which reports back through the UserContract.View callbacks at the bottom. Those
 * callbacks chain further presenter checks until regCheckVerifySuccess moves to step two, carrying
 * every field along. The fields are read again from the EditTexts at each step, so whatever is on
 * screen at callback time is what gets sent.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.AppConfig
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.VerifyCodeEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import kotlinx.android.synthetic.main.layout_register_step_one.*

class ActivityRegisterStepOne : BaseActivity<UserPresenter>(), UserContract.View {
    override fun getActivity(): Activity {
        return this
    }

    // Dagger injection fills mPresenter, which every click handler and callback below depends on,
    // so it has to run before any of them.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    // Returns the layout id instead of inflating the view; the base class does the inflation,
    // which is why the synthetic view references are usable in initData.
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_register_step_one
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(
            this,
            ContextCompat.getColor(mContext, R.color.public_c_title_bg_second),
            false
        )
        tv_top_bar.setTitle("注册第一步，验证手机号")
        // The two links are placed by fixed character offsets into this string resource, so any
        // change to the resource text must move the offsets to match.
        val msp=SpannableString(getString(R.string.st_fn_aggrement_notice1))
        val clickableSpanUserAggrement = object : ClickableSpan() {
            override fun onClick(textView: View) {
                ARouter.getInstance().build("/app/ACTIVITY_URL_WEBDETAIL")
                        .withString("title", "服务协议")
                        .withString("url", AppConfig.APP_USER_PROTOCOL)
                        .navigation(mContext)
            }

            // Keeps the span's link colour from super but removes the underline; the
            // ForegroundColorSpan applied below sets the visible colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val clickableSpanUserPrivacy = object : ClickableSpan() {
            override fun onClick(textView: View) {
                ARouter.getInstance().build("/app/ACTIVITY_URL_WEBDETAIL")
                        .withString("title", "隐私政策")
                        .withString("url", AppConfig.APP_USER_SECRET)
                        .navigation(mContext)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // End offsets are exclusive, so 9 to 15 marks the six characters at indices 9 through 14,
        // and 16 to 22 marks the next six after a one-character gap.
        msp.setSpan(clickableSpanUserAggrement, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        msp.setSpan(ForegroundColorSpan(resources.getColor(R.color.public_c_text4)),9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        msp.setSpan(clickableSpanUserPrivacy, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        msp.setSpan(ForegroundColorSpan(resources.getColor(R.color.public_c_text4)),16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv_text_aggrement.setText(msp)
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans, and
        // the links would do nothing.
        tv_text_aggrement.setMovementMethod(LinkMovementMethod.getInstance())

        // Ticking the agreement is what enables the next button; tapping ll_aggremement flips the
        // checkbox, which fires this listener too.
        cb_checked_option.setOnCheckedChangeListener { _, isChecked ->
            bt_next.isEnabled=isChecked
        }
    }


    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showErrrMsg(msg: String?) {
        // Wrapped in runOnUiThread so the presenter can report errors from a background thread;
        // showNomalMsg has no such wrapper and must be called on the main thread.
        this@ActivityRegisterStepOne.runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, which -> })
            }
        })
    }

    override fun showNomalMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, which ->
        })
    }

    override fun showMessage(message: String) {
    }

    private val textWatcher: TextWatcher=object :TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            checkNextBtnStatu()
        }

    }

    @OnClick(R.id.bt_next, R.id.tv_get_verify,R.id.tv_contact_service,R.id.ll_aggremement)
    fun onClickViews(v: View) {
        when (v.id) {
            // Checks run in a fixed order: phone, then SMS code, then the invite code and customer
            // number pair, then the promoter code. Each failure shows a message and stops. Fields
            // are not trimmed here, so a value made only of spaces counts as filled.
            R.id.bt_next ->{
                val invitation_code=this.et_invite_code.text.toString()
                val customer_num=this.et_custom_num.text.toString()
                val phone=this.et_phone.text.toString()
                val verify=this.et_verify.text.toString()
                val promoteCode=this.et_invite_promote.text.toString()
                if(TextUtils.isEmpty(phone)){
                    showNomalMsg("请输入手机号")
                    return
                }
                if(TextUtils.isEmpty(verify)){
                    showNomalMsg("请输入短信验证码")
                    return
                }
                //说明要绑定客户关系了
                if(!TextUtils.isEmpty(invitation_code)||(!TextUtils.isEmpty(customer_num))){
                    if(TextUtils.isEmpty(invitation_code)){
                        showNomalMsg("已输入客户编号，请输入邀请码")
                        return
                    }
                    if(TextUtils.isEmpty(customer_num)){
                        showNomalMsg("已输入邀请码，请输入客户编号")
                        return
                    }
                    mPresenter.requestCheckRegisterCustomNum(invitation_code,customer_num,phone)
                    return
                }
                if(promoteCode.isNotEmpty()){
                    mPresenter.requestCheckRegisterPromoter(promoteCode)
                }else{
                    mPresenter.requestRegisterCheckVerifyCode(et_phone.text.toString(),et_verify.text.toString())
                }
            }
            R.id.tv_get_verify ->{
                preparedGetVerify()
            }
            R.id.tv_contact_service ->{
                mPresenter.callPhone("4000-000-000")
            }
            R.id.ll_aggremement ->{
                cb_checked_option.isChecked=!cb_checked_option.isChecked
            }
        }
    }
    override fun onDestroy() {
        tv_get_verify.onDestroy()
        super.onDestroy()
    }

    private fun checkNextBtnStatu(){
        // Trimming every character up to a space means input that is only whitespace still leaves
        // the button disabled.
        val phone=et_phone.text.toString().trim { it <= ' ' }
        val verify=et_verify.text.toString().trim { it <= ' ' }
        this.bt_next.isEnabled = !(TextUtils.isEmpty(phone)||TextUtils.isEmpty(verify))
    }
    // Checks for an empty number, then the number format, then the agreement checkbox. The button
    // is disabled before the request so repeated taps cannot send twice; regSendVerifyError turns
    // it back on.
    private fun preparedGetVerify() {
        val mobile = this.et_phone.text.toString()
        if (TextUtils.isEmpty(mobile)) {
            showNomalMsg("请输入手机号码")
            return
        }
        val isValid = AppUtils.isMobileValid(mobile)
        if (!isValid) {
            showNomalMsg("手机号码格式不正确")
            return
        }
        if(!cb_checked_option.isChecked){
            showNomalMsg("请阅读并勾选下方协议")
            return
        }
        tv_get_verify.setBtnEnable(false)
        mPresenter.requestRegisterSendVerify(mobile, "insert")
    }
    override fun regSendVerifyError(){
        // Uses a safe call so a failure reported after the view is gone does nothing instead of
        // crashing.
        tv_get_verify?.resetBtn()
    }



    override fun regCheckVerifySuccess(verifyCodeEntry:VerifyCodeEntry){
        // Passes all five inputs to step two, with the promoter code sent as from_user_num. The
        // activity finishes only when navigation arrives, so if routing fails the user stays on
        // this screen with the inputs kept.
        ARouter.getInstance().build("/app/ACTIVITY_URL_REGISTER_TWO")
            .withString("phone",this.et_phone.text.toString())
            .withString("verifyCode",this.et_verify.text.toString())
            .withString("invitation_code",this.et_invite_code.text.toString())
            .withString("customer_num",this.et_custom_num.text.toString())
            .withString("from_user_num",this.et_invite_promote.text.toString())
            .navigation(mContext,object :NavCallback(){
                override fun onArrival(postcard: Postcard) {
                    finish()
                }
            })
    }

    // Carries on after the customer-number path with the same promoter-or-SMS-code choice the next
    // button makes when no customer fields are given.
    override fun onUpdateUserHeaderSuucess(){
        val promoteCode=this.et_invite_promote.text.toString()
        if(promoteCode.isNotEmpty()){
            mPresenter.requestCheckRegisterPromoter(promoteCode)
        }else{
            mPresenter.requestRegisterCheckVerifyCode(et_phone.text.toString(),et_verify.text.toString())
        }
    }

    // Moves on to the SMS code check whatever isSuccess is, so a failed promoter check does not
    // stop registration here.
    override fun onCheckUserPromoterResult(isSuccess:Boolean){
        mPresenter.requestRegisterCheckVerifyCode(et_phone.text.toString(),et_verify.text.toString())
    }
}
