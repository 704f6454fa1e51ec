/*
 * Shows the signed-in user's profile screen, fills it from the presenter's user-info response and
 * lets the user change avatar and nickname, log out, or open other account pages. Loading starts
 * from onHiddenChanged: startLoadData asks the presenter, and onUserInfoResponse fills the views.
 * An avatar change runs in a fixed order: permission check, choosePic, onActivityResult, Luban
 * compression, OSS token request, upload in onAliyunTokenResp, requestUpdateUserHeader, then
 * onUpdateUserHeaderSuccess, which posts the refresh event handled by eventMethod. The isInit flag
 * is shared between the click handler and onHiddenChanged, and it decides when the next reload
 * happens.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.AppConfig
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShowCartPhoto
import com.gartarel.zhidingbao.external.eventbus.events.EventUserInfoNeedRefresh
import com.gartarel.zhidingbao.external.glide.GifSizeFilter
import com.gartarel.zhidingbao.external.glide.Glide4Engine
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean
import com.gartarel.zhidingbao.external.upload.aliyun.OSSUtils
import com.gartarel.zhidingbao.listener.IOnEditNickNameListener
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.gartarel.zhidingbao.mvp.model.entity.dsr.UserBean
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.PreferenceHelper
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

import kotlinx.android.synthetic.main.frg_dsr_my.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * The view half of the DM contract. isInit starts true so that the first time the fragment is
 * shown it loads user info, and it is set back to true when the user opens the font settings page.
 */
class FragmentDMMy : BaseFragment<DMPresenter>(), DMContract.View {

    // 是否初始化页面
    private var isInit = true

    override fun getLayoutId(): Int {
        return R.layout.frg_dsr_my
    }

    /**
     * Dagger injection fills mPresenter, which every later step dereferences with !!. This must
     * run before any click, result or event handler.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDMComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The info block stays hidden until onUserInfoResponse has real values, so empty labels
        // are never shown.
        ll_container!!.visibility = View.GONE

        //是否 显示精品 照片
        sc_is_show_cart_img.isChecked = PreferenceHelper.getInstance().getBooleanShareData("KEY_USER_SET_IS_SHOW_CART_IMG", true)
        // Writes to the same preference key that is read just above, where true is the default,
        // and broadcasts the new state so other subscribers can show or hide cart photos at once.
        sc_is_show_cart_img.setOnCheckedChangeListener { _, isChecked ->
            PreferenceHelper.getInstance()
                .storeBooleanShareData(
                    "KEY_USER_SET_IS_SHOW_CART_IMG",
                    isChecked
                )
            EventBus.getDefault().post(EventShowCartPhoto(isChecked))
        }
        // For example, version name 1.2.0 and code 12 give "版本号：1.2.0(12)", with "(测试版)" added
        // only when TextParseUtils reports the test environment.
        tv_version?.text = ("版本号：${AppUtils.getVersionName(mContext)}(${AppUtils.getVersionCode(
            mContext
        )})" + "${if (TextParseUtils.isTestEnviro()) "(测试版)" else ""}")

    }


    /**
     * 个人信息查询成功
     */
    override fun onUserInfoResponse(userInfo: UserBean) {
        // Loads the avatar URL into iv_header, using the default header image as the placeholder.
        AppImageLoader.getInstance().displayImage(
            userInfo.head_img_url,
            iv_header,
            R.mipmap.ic_user_header_default
        )

        // Reveals the block that initData hid, now that the fields are being filled.
        ll_container!!.visibility = View.VISIBLE
        tv_account_name!!.text = userInfo.user_num
        tv_nick_name!!.text = userInfo.user_name
        // The role label is a fixed string, whatever the user type is.
        tv_role!!.text = "司机"
        tv_phone!!.text = userInfo.phone_mobile

        // When current_dt is null, the code and name labels keep their previous text.
        userInfo.current_dt?.apply {

            // The logged-in user type picks which number and name pair of current_dt to show. Any
            // type other than SJ or XSDB falls back to the customer pair, the same as KH.
            when (UserManager.getInstance().userType) {
                UserInfo.UserType.KH -> {
                    tv_supplier_code!!.text = userInfo.current_dt.customer_num
                    tv_supplier_name!!.text = userInfo.current_dt.customer_name
                }
                UserInfo.UserType.SJ -> {
                    tv_supplier_code!!.text = userInfo.current_dt.deliveryman_num
                    tv_supplier_name!!.text = userInfo.current_dt.deliveryman_name
                }
                UserInfo.UserType.XSDB -> {
                    tv_supplier_code!!.text = userInfo.current_dt.salesrep_num
                    tv_supplier_name!!.text = userInfo.current_dt.salesrep_name
                }
                else -> {
                    tv_supplier_code!!.text = userInfo.current_dt.customer_num
                    tv_supplier_name!!.text = userInfo.current_dt.customer_name
                }
            }


        }
        userInfo.owner_dt?.apply {

        }
    }

    override fun setData(data: Any?) {

    }

    /**
     * ButterKnife routes the clicks of all the listed views here, and the branch is chosen by view
     * id.
     */
    @OnClick(R.id.btn_login_out, R.id.ll_header, R.id.ll_nick_name, R.id.ll_modify_pwd, R.id.ll_phone, R.id.ll_set_app_font, R.id.ll_about, R.id.ll_feedback, R.id.ll_securet)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.btn_login_out -> {
                //退出
                DialogHelper.showNomalDialog(
                    mContext,
                    "提示",
                    "确定退出吗？",
                    DialogInterface.OnClickListener { dialog, which ->
                        UserManager.getInstance().logoutUser()
                        // Runs only on the confirm button, since the cancel listener is null. The
                        // user is logged out first, then the login page opens with isAutoLogin
                        // false so it does not sign straight back in.
                        ARouter.getInstance()
                            .build("/app/ACTIVITY_URL_LOGIN")
                            .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                            .withBoolean("isAutoLogin", false)
                            .navigation(mContext)
                    },
                    null
                )
            }
            // The picker opens only after camera and storage permissions are granted. A denial
            // does nothing.
            R.id.ll_header -> {
                //修改头像
                mPresenter!!.checkPermssions(object : IOnPermisstionGrantListener {
                    override fun onGrant() {
                        choosePic()
                    }

                    override fun onDeny() {

                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            R.id.ll_nick_name -> {
                //修改昵称
                DialogHelper.showEditNickNameDialog(mContext, object : IOnEditNickNameListener {
                    override fun onConfirm(nickname: String) {
                        // Sends the new nickname with the current user_num and an empty third
                        // argument. On success the presenter calls onUserProfileUpdateSuccess.
                        mPresenter!!.requestUpadteUserProfile(
                            nickname,
                            UserManager.getInstance().userInfo.user_num,
                            ""
                        )
                    }
                })
            }
            // Opens the account security page with fromWhere set to 1.
            R.id.ll_modify_pwd -> {
                //修改密码
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_USER_ACCOUNT_SECURITY")
                    .withInt("fromWhere", 1)
                    .navigation(mContext)
            }
            R.id.ll_phone -> {
                //修改手机号
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_USER_UPDATE_PHONE_STEP_ONE")
                    .navigation(mContext)
            }
            // Setting isInit back to true makes the next onHiddenChanged(false) reload user info.
            R.id.ll_set_app_font -> {
                //设置字体
                isInit = true
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_INFO_SET_APP_FONT")
                    .navigation(mContext)
            }
            R.id.ll_about -> {
                //关于我们
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ABOUT_US")
                    .navigation(mContext)
            }
            R.id.ll_feedback -> {
                //意见反馈
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_FEED_BACK")
                    .navigation(mContext)
            }
            // The privacy policy opens in the shared web page screen, with its title and the
            // AppConfig URL passed as extras.
            R.id.ll_securet -> {
                //隐私政策
                ARouter.getInstance().build("/app/ACTIVITY_URL_WEBDETAIL")
                    .withString("title", "隐私政策")
                    .withString("url", AppConfig.APP_USER_SECRET).navigation(mContext)
            }
        }
    }

    /**
     * Reloads with the dialog notice on, so the new nickname replaces the old one on screen.
     */
    override fun onUserProfileUpdateSuccess() {
        showNomalMsg("修改成功")
        startLoadData(true)
    }

    /**
     * Loads only when the fragment becomes visible while isInit is true. Clearing the flag before
     * the request stops later show events from repeating it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isInit) {
            isInit = false
            startLoadData()
        }
    }

    /**
     * 请求数据
     */
    private fun startLoadData(isNeedDilogNotice: Boolean = false) {

        // Expects UserManager to hold a signed-in user, because user_num is read directly from
        // userInfo.
        mPresenter!!.requestUserInfo(UserManager.getInstance().userInfo.user_num, isNeedDilogNotice)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Every error is shown in a dialog whose button only closes it.
     */
    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(
            mContext,
            "提示",
            msg,
            DialogInterface.OnClickListener { dialog, which ->

            })
    }

    companion object {
        /**
         * Links the forResult call in choosePic to the check in onActivityResult.
         */
        private const val REQUEST_CODE_CHOOSE = 24
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, and any cancelled pick, is ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val mSelected = Matisse.obtainPathResult(data)
            dealWithChoosePic(mSelected)
        }
    }

    /**
     * 封装选择的图片
     */
    private fun dealWithChoosePic(mSelected: List<String>?) {
        // A null or empty selection does nothing, so no compression and no upload start.
        if (mSelected != null && mSelected.size > 0) {
            val paths = mSelected

            // Luban compresses the selected paths in the background and reports back through the
            // listener below.
            Luban.with(mContext)
                .load(paths) // 传人要压缩的图片列表
                .ignoreBy(300) // 忽略不压缩图片的大小
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        // 压缩开始前调用，启动 loading UI
                        showLoading()
                    }

                    // Each compressed file becomes a one-item LocalMedia list and starts its own
                    // OSS token request. With maxSelectable(1) that is a single request.
                    override fun onSuccess(file: File) {
                        // 压缩成功后调用，上传压缩后的图片
                        hideLoading()
                        val medias = mutableListOf<LocalMedia>()
                        val media = LocalMedia()
                        medias.add(media)
                        media.localPath = file.absolutePath
                        mPresenter!!.requestAliyunOssToken(medias)
                    }

                    // A compression failure only removes the loading UI. No message is shown and
                    // nothing is uploaded.
                    override fun onError(e: Throwable) {
                        // 当压缩过程出现问题时调用
                        hideLoading()
                    }
                }).launch() //启动压缩

        }
    }

    /**
     * OSS must be set up with the fresh token before upImages runs. Loading stays visible until
     * onError or the presenter's header update.
     */
    override fun onAliyunTokenResp(entry: OSSInfoBean, medias: List<LocalMedia>) {
        OSSUtils.initOSS(entry)
        showLoading()
        OSSUtils.upImages(medias)
            .subscribe(object : Observer<String> {
                // The list is created in onSubscribe, so it is already non-null when onNext adds
                // to it.
                private var urls: MutableList<String>? = null
                override fun onSubscribe(d: Disposable) {
                    urls = mutableListOf()
                }

                override fun onNext(url: String) {
                    // Empty URLs are skipped, so a failed single upload leaves the list empty and
                    // onComplete reports it.
                    if (!TextUtils.isEmpty(url)) {
                        urls!!.add(url)
                    }
                }

                // An upload error hides loading and shows a retry message.
                override fun onError(e: Throwable) {
                    hideLoading()
                    showErrrMsg("上传图片失败,请稍后再试")
                }

                // Only the first uploaded URL becomes the new header. With no URLs, the user gets
                // the same message as onError.
                override fun onComplete() {
                    if (urls != null && urls!!.size > 0) {
                        mPresenter!!.requestUpdateUserHeader(urls!!.get(0))
                    } else {
                        hideLoading()
                        showErrrMsg("上传图片失败,请稍后再试")
                    }
                }
            })

    }

    /**
     * The posted event is also handled by eventMethod below, which reloads the profile so the new
     * avatar appears.
     */
    override fun onUpdateUserHeaderSuccess() {
        showNomalMsg("修改成功")
        EventBus.getDefault().post(EventUserInfoNeedRefresh())
    }

    /**
     * 选择图片
     */
    private fun choosePic() {

        // Single image pick with camera capture, stored through the file provider named after the
        // app process under "pic". GIFs are filtered at 320x320 and 5 * K * K bytes, which is
        // 5,242,880 bytes since Matisse's K is 1024. The result comes back to onActivityResult
        // with REQUEST_CODE_CHOOSE.
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)//图片类型
            .countable(true)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    AppUtils.getAppProcessName(mContext) + ".fileprovider",
                    "pic"
                )
            )//存储到哪里
            .maxSelectable(1)//选择数量
            .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(Glide4Engine())
            .setOnSelectedListener { uriList, pathList ->
            }
            .originalEnable(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .setOnCheckedListener { isChecked ->
            }
            .theme(R.style.Matisse_Dracula)
            .forResult(REQUEST_CODE_CHOOSE)
    }


    //region  eventbus
    /**
     * 用户信息更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventUserInfoNeedRefresh) {
        //接收事件
        if (UserManager.getInstance().userInfo != null) {
            // Runs on the main thread. It does nothing without a signed-in user, and otherwise
            // reloads with the dialog notice on.
            mPresenter!!.requestUserInfo(UserManager.getInstance().userInfo.user_num, true)
        }
    }
    //endregion

}
