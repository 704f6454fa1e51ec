/*
 * Splash screen that decides where the app goes at startup. initData drops a duplicate launcher
 * start, then checkPermssion starts location if allowed and asks the presenter for upgrade info.
 * The upgrade reply, directly or through iOnUpgradeListener after a privacy-date check, leads to
 * prepareEnterMain and then preparedEnter, which either logs in silently with stored credentials
 * or opens the login screen. After a silent login, presenter callbacks chain loginSuccess,
 * onCustomDTListResp and onDTSwitchSuccess to reach the ad or main screen. loginError and the list
 * callbacks fall back to the login screen, and a failed switch opens the switch screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.text.TextUtils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.external.upgrade.UpdateManger
import com.gartarel.zhidingbao.external.upgrade.VersionBean
import com.gartarel.zhidingbao.listener.IOnUpgradeListener
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.DTEntry
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.gartarel.zhidingbao.external.eventbus.events.EventAppInitThirdSDK
import com.gartarel.zhidingbao.listener.IOnDialogClickListener
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.PreferenceHelper

import org.greenrobot.eventbus.EventBus

class ActivitySplash : ActivityBase<UserPresenter>(), UserContract.View {
    /**
     * Set to true once loginSuccess runs.
     */
    private var isLogin = false

    /**
     * Builds the Dagger user component with this activity bound as the view, and injects the
     * presenter that every request below goes through.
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
     * Returns the layout resource id instead of inflating the layout here.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)

        // A splash that is not the task root but was started by a MAIN/LAUNCHER intent means the
        // app's task already exists. Finishing returns the user to it instead of running the
        // startup flow again.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }

        AppManager.getAppManager().killAll(ActivitySplash::class.java)

        // This is the only entry into the permission, upgrade and routing chain.
        checkPermssion()
    }

    /**
     * Only user types XSDB, SJ and KH with stored credentials (getUserSec not null) get a silent
     * login, whose result arrives in loginSuccess or loginError. Every other case opens the login
     * route and finishes the splash in onArrival, so Back does not return here.
     */
    private fun preparedEnter() {
        val userManager = UserManager.getInstance()
        if (userManager.isUserAuth()) {
            //启动直接进入首页
            when (userManager.getUserType()) {
                UserInfo.UserType.XSDB, UserInfo.UserType.SJ, UserInfo.UserType.KH -> {
                    val entry = userManager.getUserSec()
                    if (null != entry) {
                        // The spinner stays up until loginSuccess or a later callback hides it.
                        showIconLoading()
                        mPresenter!!.requestLogin(
                            entry.userName,
                            entry.password, true
                        )
                    } else {
                        ARouter.getInstance().build("/app/ACTIVITY_URL_LOGIN").navigation(
                            this,
                            object : NavCallback() {
                                override fun onArrival(postcard: Postcard) {
                                    finish()
                                }
                            })
                    }

                }
                else -> {
                    ARouter.getInstance().build("/app/ACTIVITY_URL_LOGIN").navigation(
                        this,
                        object : NavCallback() {
                            override fun onArrival(postcard: Postcard) {
                                finish()
                            }
                        })
                }
            }
        } else {
            // Unlike the other routes to login, this one adds a fade transition.
            ARouter
                .getInstance()
                .build("/app/ACTIVITY_URL_LOGIN")
                .withTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .navigation(
                    this@ActivitySplash,
                    object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            finish()
                        }
                    })
        }
    }

    /**
     * Location is only initialised when coarse location is already granted, and no permission
     * request is made here. The upgrade request is sent in either case, and its reply drives the
     * rest of startup.
     */
    private fun checkPermssion() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationManager.getInstance().initLocation(0)
        }
        //启动检查升级信息
        mPresenter?.requestUpgradeInfoV1()
    }

    /**
     * An authorised user goes straight on, while anyone else sees the splash for 2000 ms first.
     * delay suspends the coroutine rather than blocking the thread.
     */
    fun prepareEnterMain() {
        val THREAD = Thread.currentThread()
        val userManager = UserManager.getInstance()
        if (userManager.isUserAuth()) {
            preparedEnter()
            return
        }
        launch {
            delay(2000)
            val w = Thread.currentThread()
            preparedEnter()
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Clears the saved warehouse entry and turns self-buy mode off before routing by user type.
     */
    override fun loginSuccess(userInfo: UserInfo) {
        isLogin = true
        PreferenceManager.getInstance().saveLoginDate()
        PreferenceManager.getInstance().saveWarehouseEntry(null)
        UserManager.getInstance().setBuyModelSelf(false)

        val userManager = UserManager.getInstance()
        when (userManager.getUserType()) {
            // XSDB follows the city flow only when sharing_flag equals "Y", ignoring case;
            // otherwise it opens the DSRMAIN route. None of these routes finish the splash,
            // because their onArrival callbacks are empty.
            UserInfo.UserType.XSDB -> {
                hideIconLoading()
                if ("Y".equals(userInfo.sharing_flag, true)) {
                    val ciyyNum = userInfo.city_num
                    // 是否选择城市
                    if (TextUtils.isEmpty(ciyyNum)) {
                        ARouter.getInstance().build("/app/ACTIVITY_URL_USER_CHOOSE_CITY")
                            .navigation(mContext, object : NavCallback() {
                                override fun onArrival(postcard: Postcard) {
                                }
                            })
                    } else {
                        // The third argument is always "Y". The fourth is "Y" or empty, depending
                        // on self-buy mode.
                        mPresenter!!.requestCustomDTList(
                            UserManager.getInstance().getUserInfo().city,
                            UserManager.getInstance().getUserInfo().city_num, "Y", if (UserManager.getInstance().isBuyModeSelf()) "Y" else ""
                        )
                    }
                } else {
                    ARouter.getInstance().build(
                        "/app/ACTIVITY_URL_DSRMAIN"
                    ).navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                        }
                    })
                }
            }
            UserInfo.UserType.SJ -> {
                hideIconLoading()
                ARouter.getInstance().build("/app/ACTIVITY_URL_DMMAIN")
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                        }
                    })
            }
            // KH keeps the spinner up while the list request runs and hides it only when it has to
            // send the user to choose a city. That city screen is told it was opened from login.
            UserInfo.UserType.KH -> {
                val ciyyNum = userInfo.city_num
                // 是否选择城市
                if (TextUtils.isEmpty(ciyyNum)) {
                    hideIconLoading()
                    ARouter.getInstance().build("/app/ACTIVITY_URL_USER_CHOOSE_CITY")
                        .withBoolean("isFromLogin", true)
                        .navigation(mContext, object : NavCallback() {
                            override fun onArrival(postcard: Postcard) {
                            }
                        })
                } else {
                    mPresenter!!.requestCustomDTList(
                        UserManager.getInstance().getUserInfo().city,
                        UserManager.getInstance().getUserInfo().city_num, "Y", if (UserManager.getInstance().isBuyModeSelf()) "Y" else ""
                    )
                }
            }
            else -> {
            }
        }

    }

    override fun loginError(userInfo: UserInfo?) {
        ARouter
            .getInstance()
            .build("/app/ACTIVITY_URL_LOGIN")
            .navigation(
                this@ActivitySplash,
                object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Only a list with exactly one entry switches to it automatically. For example, size 1
     * switches to element 0's dt_num, while size 0, size 2 or a null list goes back to login. The
     * last argument becomes "guest" in self-buy mode and is empty otherwise.
     */
    override fun onCustomDTListResp(entry: DTEntry.DTEntryResponse) {
        if (null != entry.show_dt_list && entry.show_dt_list.size == 1) {
            mPresenter!!.requestCustomSwitchDT(
                entry.show_dt_list.get(0).dt_num,
                UserManager.getInstance().getUserInfo().city, UserManager.getInstance()
                    .getUserInfo().city_num,
                if (UserManager.getInstance().isBuyModeSelf()) "guest" else ""
            )
        } else {
            hideLoading()
            ARouter.getInstance()
                .build("/app/ACTIVITY_URL_LOGIN")
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })
        }
    }

    /**
     * A null daily_img or img_list counts as 0 images. For example, 3 images open the ad screen
     * and 0 opens the main screen. Both routes pass the switch result with a new empty
     * WarehouseEntry and finish the splash on arrival.
     */
    override fun onDTSwitchSuccess(swicthEntry: DTSwicthEntry) {
        val dailyImg = swicthEntry.daily_img
        val imgSize = dailyImg?.img_list?.size ?: 0
        //跳转相应的广告界面
        if (imgSize > 0) {
            ARouter.getInstance()
                .build("/app/ACTIVITY_URL_USER_AD")
                .withSerializable("checkedWarehouseEntry", WarehouseEntry())
                .withSerializable("swicthEntry", swicthEntry)
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })
        } else {
            //跳转首页
            ARouter
                .getInstance()
                .build("/app/ACTIVITY_URL_MAIN")
                .withSerializable("checkedWarehouseEntry", WarehouseEntry())
                .withSerializable("swicthEntry", swicthEntry)
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A failed list request hides the spinner and sends the user back to login.
     */
    override fun onCustomDTListErrorResp() {
        hideLoading()
        ARouter.getInstance().build("/app/ACTIVITY_URL_LOGIN").navigation(mContext, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                finish()
            }
        })
    }

    /**
     * Receives the results of UpdateManger's check. onDownloadError still continues into the app
     * so startup does not stall.
     */
    private val iOnUpgradeListener = object : IOnUpgradeListener {
        override fun onClickCancel() {
        }

        override fun onDownloadError() {
            prepareEnterMain()
        }

        // A null bean or a missing privacy_upgrade_date lets startup go on. Otherwise the server
        // date is compared with the stored one, which defaults to 0. For example, server 5 against
        // stored 0 shows the agreement dialog, and server 5 against stored 5 skips it. Declining
        // the dialog finishes the splash without entering the app.
        override fun onCheckVersion(bean: VersionBean?) {
            if (null != bean) {
                val serverUpdateDate = bean.privacy_upgrade_date ?: 0L
                val localCheckDate = PreferenceHelper.getInstance().getLongShareData(
                    "KEY_APP_UPDATE_CHECK_DATE_L", 0
                )
                if (serverUpdateDate > localCheckDate) {
                    DialogHelper.showAggrementDialog(
                        getActivity(),
                        object : IOnDialogClickListener {

                            override fun onClickLeftBtn() {
                                finish()
                            }

                            override fun onClickRightBtn() {
                                //初始化第三方SDK
                                EventBus.getDefault()
                                    .post(EventAppInitThirdSDK())
                                // Storing the server date keeps the dialog hidden until the server
                                // sends a larger date. The current version name is saved alongside
                                // it.
                                PreferenceHelper.getInstance().storeLongShareData(
                                    "KEY_APP_UPDATE_CHECK_DATE_L",
                                    serverUpdateDate
                                )
                                PreferenceHelper.getInstance().storeStringShareData(
                                    "KEY_APP_VERSION",
                                    AppUtils.getVersionName(mContext)
                                )
                                prepareEnterMain()
                            }
                        }
                    )

                } else {
                   prepareEnterMain()
                }
            } else {
               prepareEnterMain()
            }
        }
    }

    /**
     * Only a non-null reply with a non-empty versionName goes through UpdateManger. In that case,
     * continuing depends on the listener callbacks; otherwise startup goes straight on.
     */
    override fun onVersionUpgradeInfoResp(entry: VersionBean?) {
        if(null!=entry&&!entry.versionName.isNullOrEmpty()){
            val upgradeMgr = UpdateManger(getActivity(), iOnUpgradeListener)
            upgradeMgr.startCheck(false, entry)
        }else{
            prepareEnterMain()
        }
    }

    /**
     * A failed switch opens the switch screen marked as coming from login. Its onArrival is empty,
     * so the splash is not finished.
     */
    override fun onSwitchDtErrorResp() {
        hideLoading()
        ARouter.getInstance().build("/app/ACTIVITY_SWITCH_DT")
            .withBoolean("isFromLogin", true).navigation(mContext, object :
                NavCallback() {
                override fun onArrival(postcard: Postcard) {
                }
            })
    }

    /**
     * The spinner is dismissed before the activity is torn down.
     */
    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
