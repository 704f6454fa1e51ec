/*
 * Shows the signed-in user's profile page, with its settings switch, version label, navigation
 * rows, nickname editing and avatar upload. initData hides the profile container and asks the
 * presenter for user info, and onUserInfoResponse fills the views and reveals the container. An
 * avatar change runs as a chain: permission check, Matisse picker, onActivityResult, Luban
 * compression, presenter token request, OSS upload in onAliyunTokenResp, then a presenter header
 * update. When that update succeeds, the fragment posts EventUserInfoNeedRefresh, and eventMethod
 * reloads the user info from it. A nickname edit also goes through the presenter and reloads on
 * success.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.support.v7.widget.SwitchCompat
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.AppConfig
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShowCartPhoto
import com.gartarel.zhidingbao.external.eventbus.events.EventUserInfoNeedRefresh
import com.gartarel.zhidingbao.external.glide.GifSizeFilter
import com.gartarel.zhidingbao.external.glide.Glide4Engine
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean
import com.gartarel.zhidingbao.external.upload.aliyun.OSSUtils
import com.gartarel.zhidingbao.listener.IOnEditNickNameListener
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.gartarel.zhidingbao.mvp.model.entity.dsr.UserBean
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.PreferenceHelper
import com.norvezo.moduleresource.view.CircleImageView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the DSRContract.View for DSRPresenter, so the presenter answers through the
 * on...Response, on...Success and show/hide callbacks below.
 */
class FragmentDSRMy : BaseFragment<DSRPresenter>(), DSRContract.View {

    /**
     * Set to false the first time the fragment is shown, so only that first showing triggers an
     * extra load from onHiddenChanged.
     */
    private var isInit: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.frg_dsr_my
    }

    /**
     * Builds the Dagger component with this fragment as its view and injects it, which fills
     * mPresenter; the mPresenter!! calls below depend on this having run.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDSRComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * The container stays hidden until onUserInfoResponse succeeds. The switch reads its stored
     * value, defaulting to true when the key is absent. The version label is "版本号：" followed by
     * the version name and the version code in parentheses, plus "(测试版)" only in the test
     * environment.
     */
    override fun initData(savedInstanceState: Bundle?) {
        (view!!.findViewById(R.id.ll_container) as LinearLayout).visibility = View.GONE
        (view!!.findViewById(R.id.sc_is_show_cart_img) as SwitchCompat).isChecked = PreferenceHelper.getInstance().getBooleanShareData("KEY_USER_SET_IS_SHOW_CART_IMG", true)
        (view!!.findViewById(R.id.sc_is_show_cart_img) as SwitchCompat)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    PreferenceHelper.getInstance().storeBooleanShareData("KEY_USER_SET_IS_SHOW_CART_IMG", isChecked)
                    // Posted after the new value is stored, so any subscriber that reads the
                    // preference sees the updated value.
                    EventBus.getDefault().post(EventShowCartPhoto(isChecked))
                }
        (view!!.findViewById(R.id.tv_version) as TextView?)?.setText("版本号：" + AppUtils.getVersionName(mContext)
                + "(" + AppUtils.getVersionCode(mContext) + ")" + (if (TextParseUtils.isTestEnviro()) "(测试版)" else ""))
        // The first load passes true, while the later load from onHiddenChanged passes false; the
        // presenter decides what the flag changes.
        startLoadData(true)
    }

    /**
     * Null text fields become empty strings, and a null header URL falls back to the default
     * header mipmap. Making the container visible here is what reveals the profile after initData
     * hid it.
     */
    override fun onUserInfoResponse(userInfo: UserBean) {
        AppImageLoader.getInstance().displayImage(userInfo.head_img_url ?: "", (view!!.findViewById(R.id.iv_header) as CircleImageView), R.mipmap.ic_user_header_default)
        (view!!.findViewById(R.id.ll_container) as LinearLayout).visibility = View.VISIBLE
        (view!!.findViewById(R.id.tv_account_name) as TextView).setText(userInfo.user_num ?: "")
        (view!!.findViewById(R.id.tv_nick_name) as TextView).setText(userInfo.user_name ?: "")
        (view!!.findViewById(R.id.tv_role) as TextView).setText(userInfo.title ?: "")
        (view!!.findViewById(R.id.tv_phone) as TextView).setText(userInfo.phone_mobile ?: "")
        // Without current_dt, the supplier code and name views keep whatever text they had, and no
        // region level is saved.
        if (userInfo.current_dt != null) {
            // XSDB users see the salesrep number and name; KH and every other user type see the
            // customer number and name.
            when (UserManager.getInstance().userType) {
                UserInfo.UserType.XSDB -> {
                    (view!!.findViewById(R.id.tv_supplier_code) as TextView).setText(userInfo.current_dt.salesrep_num)
                    (view!!.findViewById(R.id.tv_supplier_name) as TextView).setText(userInfo.current_dt.salesrep_name)
                }
                UserInfo.UserType.KH -> {
                    (view!!.findViewById(R.id.tv_supplier_code) as TextView).setText(userInfo.current_dt.customer_num)
                    (view!!.findViewById(R.id.tv_supplier_name) as TextView).setText(userInfo.current_dt.customer_name)
                }
                else -> {
                    (view!!.findViewById(R.id.tv_supplier_code) as TextView).setText(userInfo.current_dt.customer_num)
                    (view!!.findViewById(R.id.tv_supplier_name) as TextView).setText(userInfo.current_dt.customer_name)
                }
            }

            // Stores the region level in UserManager so other code can read it after this
            // response.
            UserManager.getInstance().saveRegionLevel(userInfo.current_dt.dt_region_level)
        }
    }

    override fun setData(data: Any?) {

    }

    @OnClick(R.id.btn_login_out
            , R.id.ll_securet
            , R.id.ll_feedback
            , R.id.ll_modify_pwd
            , R.id.ll_about
            , R.id.ll_phone
            , R.id.ll_nick_name
            , R.id.ll_header
            , R.id.ll_set_app_font)
    /**
     * Dispatches on the clicked view's id. Each branch either opens an ARouter route or starts a
     * dialog or presenter flow; any id not listed does nothing.
     */
    fun onClickViews(v: View) {
        when (v.id) {
            // Logout only runs from the dialog's positive button, and the negative listener is
            // null. The user is logged out in UserManager before the login screen opens with
            // isAutoLogin false, so it does not sign straight back in.
            R.id.btn_login_out -> {
                //退出登录
                DialogHelper.showNomalDialog(mContext, "提示", "确定退出吗？", DialogInterface.OnClickListener { dialog, which ->
                    UserManager.getInstance().logoutUser()
                    ARouter.getInstance().build("/app/ACTIVITY_URL_LOGIN")
                            .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                            .withBoolean("isAutoLogin", false)
                            .navigation(mContext)
                }, null)
            }
            R.id.ll_securet -> {
                //隐私政策
                ARouter.getInstance().build("/app/ACTIVITY_URL_WEBDETAIL")
                        .withString("title", "隐私政策")
                        .withString("url", AppConfig.APP_USER_SECRET)
                        .navigation(mContext)
            }
            R.id.ll_feedback -> {
                //意见反馈
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_FEED_BACK")
                        .navigation(mContext)
            }
            // Opens the account security screen with fromWhere set to 1, which tells that screen
            // it was reached from here.
            R.id.ll_modify_pwd -> {
                //修改密码
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ACCOUNT_SECURITY")
                        .withInt("fromWhere", 1)
                        .navigation(mContext)
            }
            R.id.ll_about -> {
                //关于我们
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ABOUT_US")
                        .navigation(mContext)
            }
            R.id.ll_phone -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_UPDATE_PHONE_STEP_ONE")
                        .navigation(mContext)
            }
            R.id.ll_nick_name -> {
                DialogHelper.showEditNickNameDialog(mContext, object : IOnEditNickNameListener {
                    override fun onConfirm(nickname: String?) {
                        // The nickname is passed as given, possibly null, along with the current
                        // user number and an empty third argument. Success arrives in
                        // onUserProfileUpdateSuccess.
                        mPresenter!!.requestUpadteUserProfile(nickname, UserManager.getInstance().userInfo.user_num, "")
                    }

                })
            }
            R.id.ll_header -> {
                // The picker opens only when camera and both storage permissions are granted; a
                // denial leaves the page unchanged.
                mPresenter!!.checkPermssions(object : IOnPermisstionGrantListener {
                    override fun onDeny() {

                    }

                    override fun onGrant() {
                        choosePic()
                    }

                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            R.id.ll_set_app_font ->{
                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_INFO_SET_APP_FONT").navigation(mContext)
            }
        }
    }

    override fun onUserProfileUpdateSuccess() {
        showNomalMsg("修改成功")
        // Reloads the profile so the new nickname is shown.
        startLoadData(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment becomes visible, and only on its first showing.
        if (!hidden) {
            if (isInit) {
                isInit = false
                startLoadData(false)
            }
        }
    }

    /**
     * The safe call means nothing is requested if the presenter has not been injected.
     */
    private fun startLoadData(b: Boolean = false) {
        mPresenter?.requestUserInfo(UserManager.getInstance().userInfo.user_num, b)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * The dialog's button listener is empty, so pressing it only dismisses the dialog.
     */
    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { dialog, which ->

        })
    }

    companion object {
        /**
         * Links the forResult call in choosePic to the check in onActivityResult.
         */
        private const val REQUEST_CODE_CHOOSE = 24 //choose photo request code.
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val mSelected: List<String> = Matisse.obtainPathResult(data)
            dealWithChoosePic(mSelected)
        }
    }

    /**
     * A null or empty selection does nothing. For example, a list with one path is compressed, and
     * its result is sent to the presenter for an upload token.
     */
    private fun dealWithChoosePic(mSelected: List<String>?) {
        if (mSelected?.size ?: 0 > 0) {
            Luban.with(mContext)
                    .load(mSelected)                     //传入要压缩的图片列表
                    .ignoreBy(300)                      //忽略小于300KB的图片
                    .setCompressListener(object : OnCompressListener {
                        // Builds a one-element media list from the compressed file; the presenter
                        // hands this list back with the token in onAliyunTokenResp.
                        override fun onSuccess(file: File) {
                            hideLoading()
                            val media = LocalMedia()
                            val medias = mutableListOf<LocalMedia>()
                            medias.add(media)
                            media.localPath = file.absolutePath
                            mPresenter!!.requestAliyunOssToken(medias)
                        }

                        // Loading is shown while compressing and hidden on success or on error, so
                        // it never stays on after compression ends.
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onError(e: Throwable) {
                            hideLoading()
                        }

                    }).launch()
        }
    }

    /**
     * OSS must be initialised with the received token before upImages runs. Loading stays on
     * through the upload and the header update that follows it.
     */
    override fun onAliyunTokenResp(entry: OSSInfoBean, medias: List<LocalMedia>) {
        OSSUtils.initOSS(entry)
        showLoading()
        OSSUtils.upImages(medias)
                .subscribe(object : Observer<String> {
                    // Created in onSubscribe, before any onNext, so onNext can append to it
                    // without a null check.
                    private var urls: MutableList<String>? = null

                    override fun onComplete() {
                        // The first non-empty URL becomes the new header, and loading stays on for
                        // that request. If no URL arrived, the upload counts as failed.
                        if (urls != null && urls!!.size > 0) {
                            mPresenter!!.requestUpdateUserHeader(urls!!.get(0))
                            return
                        }
                        hideLoading()
                        showErrrMsg("上传图片失败,请稍后再试")
                    }

                    override fun onSubscribe(d: Disposable) {
                        urls = mutableListOf()
                    }

                    override fun onNext(t: String) {
                        // Empty strings emitted by the upload are skipped, so they cannot become
                        // the header URL.
                        if (!TextUtils.isEmpty(t)) {
                            urls!!.add(t)
                        }
                    }

                    // An upload error hides loading and shows the failure message.
                    override fun onError(e: Throwable) {
                        hideLoading()
                        showErrrMsg("上传图片失败,请稍后再试")
                    }

                })
    }

    override fun onUpdateUserHeaderSuccess() {
        showNomalMsg("修改成功")
        // eventMethod on this fragment handles this event and reloads the user info, which shows
        // the new avatar.
        EventBus.getDefault().post(EventUserInfoNeedRefresh())
    }

    private fun choosePic() {
        // Allows a single image from the gallery or the camera. Camera captures are stored through
        // a file provider named after the app process plus ".fileprovider", in the "pic" folder.
        // The result returns to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)  //图片类型
                .countable(true)    //true:选中后显示数字;false:选中后显示对号
                .capture(true)      //可选，是否开启相机
                .captureStrategy(CaptureStrategy(true, AppUtils.getAppProcessName(mContext) + ".fileprovider", "pic")) //存储到哪里
                .maxSelectable(1)  //配置选择图片的最大数量
                .addFilter(GifSizeFilter(320, 320, 5242880))    //过滤限定规则
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))   //图片显示表格的大小
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)  //屏幕方向
                .thumbnailScale(0.85f)  //缩放比例
                .imageEngine(Glide4Engine())//图片加载方式
                .setOnSelectedListener { uriList, pathList -> }  //选中后的监听回调
                .originalEnable(true)  //是否开启原图功能
                .maxOriginalSize(10)//原图最大大小
                .autoHideToolbarOnSingleTap(true)     //单击后是否隐藏标题栏
                .setOnCheckedListener { }   //点击原图后的监听
                .theme(R.style.Matisse_Dracula)   //主题  暗色主题 R.style.Matisse_Dracula
                .forResult(REQUEST_CODE_CHOOSE)//请求码
    }

    /**
     * Runs on the main thread. It reloads with the flag set to true, but only when UserManager
     * holds user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventUserInfoNeedRefresh?) {
        UserManager.getInstance().userInfo?.let {
            mPresenter!!.requestUserInfo(UserManager.getInstance().userInfo.user_num, true)
        }
    }
}
