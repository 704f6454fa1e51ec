/*
 * Shows the signed-in user's profile and handles edits to it. On start the content container stays
 * hidden until the presenter answers requestUserInfo through onUserInfoResp, which fills the
 * fields and reveals it. A nickname change goes through a dialog to the presenter. Changing the
 * address first needs a password check that the presenter answers with onUserPasswordValidSucess.
 * A new avatar takes a longer chain: permissions, the Matisse picker, onActivityResult, Luban
 * compression, an OSS token request, onAliyunTokenResp uploading to OSS, requestUpdateUserHeader,
 * and finally an EventUserInfoNeedRefresh event that makes eventMethod reload the profile.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.AppConfig
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShowCartPhoto
import com.gartarel.zhidingbao.external.eventbus.events.EventUserInfoNeedRefresh
import com.gartarel.zhidingbao.external.glide.GifSizeFilter
import com.gartarel.zhidingbao.external.glide.Glide4Engine
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean
import com.gartarel.zhidingbao.external.upload.aliyun.OSSUtils
import com.gartarel.zhidingbao.listener.IOnEditNickNameListener
import com.gartarel.zhidingbao.listener.IOnValidPasswordListener
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.PreferenceHelper
import com.norvezo.moduleresource.view.CircleImageView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

import kotlinx.android.synthetic.main.layout_mall_me_info_v1.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * @Description    用户基本信息
 */

class ActivityUserInfoV1 : ActivityBase<UserPresenter>(), UserContract.View {


    /**
     * Builds the user component with the app component and this view, then injects it; this
     * supplies the mPresenter that the other methods dereference with !!.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * Returns the layout id instead of inflating it here; the synthetic references used below,
     * such as tv_top_bar, ll_container and sc_is_show_cart_img, come from this layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_me_info_v1
    }


    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setStatuBarAndFontColor(this,ContextCompat.getColor(mContext,R.color.public_c_title_bg_second),false)

        tv_top_bar.setTitle("我的信息")

        // Keeps the fields hidden until onUserInfoResp has filled them and sets the container back
        // to VISIBLE.
        ll_container.visibility = View.GONE

        // Passes false on this first load, while the reloads after a successful update pass true.
        mPresenter!!.requestUserInfo(UserManager.getInstance().userInfo.user_num, false)

        // Restores the cart-image switch from preferences, defaulting to true when the key has
        // never been stored.
        sc_is_show_cart_img.isChecked = PreferenceHelper.getInstance().getBooleanShareData("KEY_USER_SET_IS_SHOW_CART_IMG", true)

        // The listener is attached after the initial isChecked assignment, so restoring the stored
        // value does not write it back or post an event; each later toggle is saved under the same
        // key and broadcast as EventShowCartPhoto.
        sc_is_show_cart_img.setOnCheckedChangeListener { compoundButton, checked ->
            PreferenceHelper.getInstance().storeBooleanShareData("KEY_USER_SET_IS_SHOW_CART_IMG", checked)
            EventBus.getDefault().post(EventShowCartPhoto(checked))
        }


    }


    private fun preparedupdateUserProfile() {

    }


    /**
     * Reloads the profile after a nickname change, so tv_nick_name shows the new value.
     */
    override fun onUserProfileUpdateSuccess() {

        showNomalMsg("修改成功")
        mPresenter!!.requestUserInfo(UserManager.getInstance().userInfo.user_num, true)
    }


    override fun getActivity(): Activity {
        return this
    }


    @OnClick(R.id.ll_about,
            R.id.ll_header,
            R.id.ll_phone,
            R.id.ll_securet,
            R.id.ll_feedback,
            R.id.ll_modify_pwd,
            R.id.ll_set_app_font,
            R.id.ll_nick_name,
            R.id.ll_address)
    /**
     * Butterknife routes clicks on the nine listed ids here, and each branch of the when handles
     * one of them.
     */
    fun onClickViews(v: View) {

        when (v.id) {

            R.id.ll_modify_pwd -> {

                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ACCOUNT_SECURITY").navigation(mContext)

            }

            R.id.ll_nick_name -> {

                DialogHelper.showEditNickNameDialog(this, object : IOnEditNickNameListener {
                    override fun onConfirm(nickname: String?) {

                        // Sends the entered nickname with the current user number; the third
                        // argument is an empty string.
                        mPresenter!!.requestUpadteUserProfile(nickname, UserManager.getInstance().userInfo.user_num, "")
                    }

                })


            }


            R.id.ll_address -> {


                // The address page opens only after the presenter confirms this password and calls
                // onUserPasswordValidSucess.
                DialogHelper.showValidPasswordDialog(this, object : IOnValidPasswordListener {
                    override fun onConfirm(pwd: String?) {

                        mPresenter!!.requestValidUserPassword(pwd)

                    }

                })

            }



            R.id.ll_feedback -> {

                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_FEED_BACK").navigation(mContext)
            }



            R.id.ll_phone -> {

                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_UPDATE_PHONE_STEP_ONE").navigation(mContext)


            }

            R.id.ll_header -> {

                // When all four permissions are already granted, the request still goes through
                // the presenter's checkPermssions, whose onGrant opens the picker. Otherwise an
                // explanatory dialog appears first, and its positive button makes the same
                // request.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    //已拥有全部权限
                    mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                        override fun onDeny() {

                        }

                        override fun onGrant() {


                            choosePic()

                        }

                    }, Manifest.permission.VIBRATE,Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)


                } else {

                    //缺少权限时先弹出开启提示
                    DialogHelper.showNomalDialog(mContext, "", mContext.getString(R.string.str_permision_6), "去开启", DialogInterface.OnClickListener { dialog, which ->

                        mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                            override fun onDeny() {

                            }

                            override fun onGrant() {


                                choosePic()

                            }

                        }, Manifest.permission.VIBRATE,Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)


                    }, null)



                }




            }

            R.id.ll_about -> {


                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ABOUT_US").navigation(mContext)

            }


            R.id.ll_securet -> {

                // The web detail page takes its title and its URL as string extras.
                ARouter.getInstance().build("/app/ACTIVITY_URL_WEBDETAIL")
                        .withString("title","隐私政策")
                        .withString("url",AppConfig.APP_USER_SECRET)
                        .navigation(mContext)



            }



            R.id.ll_set_app_font -> {



                ARouter.getInstance().build("/app/ACTIVITY_URL_USER_INFO_SET_APP_FONT").navigation(mContext)


            }


        }


    }


    /**
     * Loads the avatar with the default placeholder, then fills the account, nickname, role and
     * phone fields before the container is shown.
     */
    override fun onUserInfoResp(userInfo: UserInfo) {

        AppImageLoader.getInstance().displayImage(userInfo.head_img_url, findViewById<CircleImageView>(R.id.iv_header), R.mipmap.ic_user_header_default)

        ll_container.visibility = View.VISIBLE

        findViewById<TextView>(R.id.tv_account_name).setText(userInfo.user_num)
        findViewById<TextView>(R.id.tv_nick_name).setText(userInfo.user_name)


        //角色名称
        findViewById<TextView>(R.id.tv_role).setText(userInfo.title)

        findViewById<TextView>(R.id.tv_phone).setText(userInfo.phone_mobile)

        // The supplier fields are chosen by the user type held in UserManager, not by a value on
        // userInfo. XSDB shows the salesrep number and name, while KH and every other type show
        // the customer number and name.
        if (userInfo.current_dt != null) {

            when (UserManager.getInstance().userType) {
                UserInfo.UserType.XSDB -> {

                    findViewById<TextView>(R.id.tv_supplier_code).setText(userInfo.current_dt.salesrep_num)

                    findViewById<TextView>(R.id.tv_supplier_name).setText(userInfo.current_dt.salesrep_name)

                }

                UserInfo.UserType.KH -> {


                    findViewById<TextView>(R.id.tv_supplier_code).setText(userInfo.current_dt.customer_num)
                    findViewById<TextView>(R.id.tv_supplier_name).setText(userInfo.current_dt.customer_name)

                }

                else -> {

                    findViewById<TextView>(R.id.tv_supplier_code).setText(userInfo.current_dt.customer_num)
                    findViewById<TextView>(R.id.tv_supplier_name).setText(userInfo.current_dt.customer_name)

                }

            }

        }


        if (userInfo.owner_dt != null) {

        }


    }


    /**
     * Called after the password entered in the ll_address dialog has been accepted.
     */
    override fun onUserPasswordValidSucess() {

        ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ADDRESS").navigation(mContext)
    }




    private fun choosePic() {



        // The picker allows one image only and also offers the camera. Photos taken are saved
        // through a FileProvider whose authority is the process name plus ".fileprovider", in the
        // "pic" directory. GIFs are limited by GifSizeFilter(320, 320, 5 * K * K). The choice
        // comes back to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)

                .countable(true)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, AppUtils.getAppProcessName(mContext) + ".fileprovider", "pic"))
                .maxSelectable(1)
                .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(Glide4Engine())
                .setOnSelectedListener { uriList, pathList -> }
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener { }


                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_CHOOSE)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a picker result with RESULT_OK is handled; a cancelled pick changes nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val resultPaths = Matisse.obtainPathResult(data)
            dealWithChoosePic(resultPaths)

        }




    }


    private fun dealWithChoosePic(resultPaths: MutableList<String>?) {


        // A null or empty path list does nothing. Luban's ignoreBy(300) leaves files under 300 KB
        // uncompressed.
        if (resultPaths != null && resultPaths.size > 0) {


            Luban.with(this)
                    .load(resultPaths)
                    .ignoreBy(300)
                    .setCompressListener(object : OnCompressListener {
                        override fun onSuccess(file: File) {
                            // 压缩成功后调用，返回压缩后的图片文件

                            hideLoading()

                            // Wraps the single compressed file into a one-element LocalMedia list.
                            // Setting localPath after add still reaches the listed object, because
                            // it is the same instance.
                            val medias = mutableListOf<LocalMedia>()

                            var media = LocalMedia()

                            medias.add(media)


                            media.localPath = file.absolutePath



                            // The OSS token request carries the media list, and its response
                            // arrives in onAliyunTokenResp together with that list.
                            mPresenter!!.requestAliyunOssToken(medias)


                        }

                        override fun onError(e: Throwable) {
                            // 当压缩过程出现问题时调用
                            hideLoading()
                            // Compression failure uses the same error message as a failed upload.
                            showErrrMsg("上传图片失败,请稍后再试")

                        }


                        override fun onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                            showLoading()
                        }
                    }).launch()

        }


    }



    /**
     * Configures OSS with the returned credentials before uploading. Loading is shown again
     * because Luban's onSuccess already hid it.
     */
    override fun onAliyunTokenResp(entry: OSSInfoBean, medias: List<LocalMedia>) {


        OSSUtils.initOSS(entry)



        showLoading()


        OSSUtils.upImages(medias)
                .subscribe(object : Observer<String> {


                    // The URL list is created in onSubscribe, before any onNext, so the !! uses
                    // below are reached only after it exists.
                    private var urls: MutableList<String>? = null

                    override fun onSubscribe(d: Disposable) {

                        urls = mutableListOf()
                    }

                    override fun onNext(url: String) {

                        // Empty URLs are skipped and do not count as uploaded images.
                        if (!TextUtils.isEmpty(url)) {


                            urls!!.add(url)

                        }


                    }

                    override fun onError(e: Throwable) {

                        hideLoading()
                        showErrrMsg("上传图片失败,请稍后再试")
                    }

                    override fun onComplete() {


                        // Only the first uploaded URL becomes the avatar. With no URL at all, the
                        // upload counts as failed; loading is hidden and the error is shown.
                        if (urls != null && urls!!.size > 0) {

                            mPresenter!!.requestUpdateUserHeader(urls!![0])


                        } else {

                            hideLoading()
                            showErrrMsg("上传图片失败,请稍后再试")

                        }


                    }

                })

    }


    /**
     * The posted EventUserInfoNeedRefresh is the event eventMethod subscribes to, so the profile,
     * including the new avatar, is reloaded.
     */
    override fun onUpdateUserHeaderSuucess() {


        showNomalMsg("修改成功")

        EventBus.getDefault().post(EventUserInfoNeedRefresh())


    }



    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }


    /**
     * Runs in runOnUiThread, so callers such as the compression and upload callbacks can report
     * errors from any thread; the dialog's button does nothing beyond closing it.
     */
    override fun showErrrMsg(msg: String?) {


        runOnUiThread(Runnable {

            DialogHelper.showErrorDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {

                }

            })


        })

    }

    /**
     * Handled on the main thread. It reloads only while UserManager still holds a userInfo, since
     * user_num is read from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventUserInfoNeedRefresh?) {

        if (UserManager.getInstance().userInfo != null) {
            mPresenter!!.requestUserInfo(UserManager.getInstance().userInfo.user_num, true)
        }


    }


    companion object {


        /**
         * Identifies the Matisse result in onActivityResult.
         */
        private const val REQUEST_CODE_CHOOSE = 23

    }


}
