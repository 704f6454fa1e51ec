/*
 * Hosts four fragments behind a bottom tab bar and reacts to app-wide EventBus events. initData
 * reads the status bar setup first, then reconciles the warehouse and DT entries with stored
 * preferences, builds the tabs and fragments, and shows index 0. Tab i and fragment i share the
 * same index, and setFragmentIndicator switches both together. Delivered events update the cart
 * badge on tab 2, change tabs, open the login, splash or upgrade screens, or finish this activity.
 * Back-press handling and back-stack clearing both depend on the current user type.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventCustomSwitchDTSuccess
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartUpdated
import com.gartarel.zhidingbao.external.eventbus.events.EventUserNeedLogin
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderAgain
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderSuccess
import com.gartarel.zhidingbao.external.upgrade.VersionBean
import com.gartarel.zhidingbao.listener.IOnMainMallListener
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDSRMain
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.norvezo.moduleresource.eventbus.events.EventAction
import com.norvezo.moduleresource.eventbus.events.EventAppBecomeActive
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.NaviTabButton
import com.zzhoujay.richtext.RichText

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

/**
 * 底部导航栏
 */
class ActivityMain : ActivityBase<UserPresenter>(), UserContract.View, IOnMainMallListener {
    /**
     * Set from the "checkedWarehouseEntry" Intent extra by the ARouter injector; initParams loads
     * it from preferences when it is still null.
     */
    @JvmField
    var checkedWarehouseEntry: WarehouseEntry? = null //初始默认选中的仓库

    /**
     * Set from the "swicthEntry" Intent extra; initParams applies the same save-or-load rule to
     * it.
     */
    @JvmField
    var swicthEntry: DTSwicthEntry? = null

    /**
     * Only filled when a SerializationService is available, and nothing here falls back, so
     * getCustItem can throw.
     */
    @JvmField
    var customItem: SaleRouteEntry.CustomItem? = null

    /**
     * Bound to tab 2 in initTab and updated by EventShopCartUpdated; it stays null until initTab
     * runs.
     */
    private var cartBadge: Badge? = null

    /**
     * onBackPressed reads this to decide whether an XSDB user gets the confirm dialog, which
     * happens only on tab 0.
     */
    private var currentFragmentIndex: Int = 0

    private lateinit var mFragments: Array<Fragment>

    lateinit var mTabButtons: Array<NaviTabButton>

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * 设置XML文件，作为界面
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_main
    }

    /**
     * initTab and initFragment must run before setFragmentIndicator(0), because it reads the two
     * lateinit arrays. clearBackStackAct runs only on a fresh start, not when the activity is
     * recreated from saved state.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        initParams()
        initTab()
        initFragment()
        setFragmentIndicator(0)
        if (savedInstanceState == null) {
            clearBackStackAct()
        }
    }

    /**
     * Each entry syncs one way or the other. An entry passed in the Intent overwrites the stored
     * one, and a missing one is read back from preferences. For example, opening with a warehouse
     * extra saves it, and opening without one reuses the last saved warehouse.
     */
    private fun initParams() {
        SubmitCardManager.getInstance().setCardAdd(true)
        checkedWarehouseEntry?.let {
            PreferenceManager.getInstance().saveWarehouseEntry(it)
        } ?: let {
            checkedWarehouseEntry = PreferenceManager.getInstance().currentWareHouseEntry
        }
        swicthEntry?.let {
            PreferenceManager.getInstance().saveCurrentDTEntry(it)
        } ?: let {
            swicthEntry = PreferenceManager.getInstance().currentDTEntry
        }
    }

    /**
     * Each `!!` throws if the layout lacks that fragment ID. Array position i must match tab
     * button i.
     */
    private fun initFragment() {
        currentFragmentIndex = 0
        mFragments = arrayOf(
                supportFragmentManager.findFragmentById(R.id.fragment_1)!!,
                supportFragmentManager.findFragmentById(R.id.fragment_2)!!,
                supportFragmentManager.findFragmentById(R.id.fragment_3)!!,
                supportFragmentManager.findFragmentById(R.id.fragment_4)!!)
    }

    private fun initTab() {
        mTabButtons = arrayOf(
                findViewById(R.id.tabbutton_1),
                findViewById(R.id.tabbutton_2),
                findViewById(R.id.tabbutton_3),
                findViewById(R.id.tabbutton_4))
        // The launcher icon and "index$i" are only defaults. Every index from 0 to 3 has a branch
        // that replaces them.
        for (i in 0..3) {
            var selectedDrawable: Drawable = getDrawable(R.mipmap.ic_launcher)
            var unSelectedDrawable: Drawable = getDrawable(R.mipmap.ic_launcher)
            var title = "index$i"
            when (i) {
                0 -> {
                    selectedDrawable = getDrawable(R.mipmap.ic_tab1_checked)
                    unSelectedDrawable = getDrawable(R.mipmap.ic_tab1_nomal)
                    title = getString(R.string.s_zdb_tab1)
                }
                1 -> {
                    selectedDrawable = getDrawable(R.mipmap.ic_tab2_checked)
                    unSelectedDrawable = getDrawable(R.mipmap.ic_tab2_nomal)
                    title = getString(R.string.s_zdb_tab2)
                }
                2 -> {
                    selectedDrawable = getDrawable(R.mipmap.ic_tab3_checked)
                    unSelectedDrawable = getDrawable(R.mipmap.ic_tab3_nomal)
                    title = getString(R.string.s_zdb_tab3)
                }
                3 -> {
                    selectedDrawable = getDrawable(R.mipmap.ic_tab4_checked)
                    unSelectedDrawable = getDrawable(R.mipmap.ic_tab4_nomal)
                    title = getString(R.string.s_zdb_tab4)
                }
            }
            // The tag stored here is what onTabClickListener reads back as the fragment index.
            mTabButtons[i].apply {
                tag = i
                setIndex(i)
                setOnClickListener(onTabClickListener)
                setSelectedImage(selectedDrawable)
                setUnselectedImage(unSelectedDrawable)
                setTitle(title)
            }
        }
        // Tab 2 gets the badge. The offsets move it 12 right and -2 down from the corner in dp
        // units.
        cartBadge = QBadgeView(mContext).bindTarget(mTabButtons[2]).apply {
            setBadgeBackgroundColor(Color.parseColor("#FE7000"))
            setGravityOffset(12F, -2F, true)
        }
    }

    /**
     * All four fragments are hidden and all tabs unselected before the chosen one is shown, so
     * exactly one is visible. commitAllowingStateLoss lets event handlers switch tabs even after
     * state was saved, at the cost of the change possibly not surviving restoration. Tab 3 gets a
     * transparent status bar and every other tab gets the title colour.
     */
    private fun setFragmentIndicator(which: Int) {
        currentFragmentIndex = which
        supportFragmentManager.beginTransaction().run {
            for (i in 0..3) {
                this.hide(mFragments[i])
                mTabButtons[i].setSelectedButton(false)
            }
            this.show(mFragments[which])
            mTabButtons[which].setSelectedButton(true)
            this.commitAllowingStateLoss()
            if (which == 3) {
                StatusBarUtil.setStatuBarAndFontColor(this@ActivityMain, ContextCompat.getColor(mContext, R.color.transparent), false)
                StatusBarUtil.setStatuBarAndFontColor(this@ActivityMain, ContextCompat.getColor(mContext, R.color.transparent), false)
            } else {
                StatusBarUtil.setStatuBarAndFontColor(this@ActivityMain, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
            }
        }
    }

    /**
     * This is a property initializer, so it exists from construction, before initData attaches it.
     * The tag must be an Int set by initTab.
     */
    private val onTabClickListener = View.OnClickListener {
        val idx = it.tag as Int
        setFragmentIndicator(idx)
    }

    /**
     * These three getters throw NullPointerException when the field is null. Warehouse and DT are
     * null only if neither the Intent nor preferences supplied one.
     */
    override fun getWareHouse(): WarehouseEntry = checkedWarehouseEntry!!

    override fun getSwitchDT(): DTSwicthEntry = swicthEntry!!

    override fun getCustItem(): SaleRouteEntry.CustomItem = customItem!!

    private var mExitUtcMs: Long = 0L

    /**
     * XSDB users on tab 0 get a confirm dialog whose positive button performs the default back. On
     * other tabs, back does nothing for them. KH and SJ users need two presses within 2000 ms. A
     * first press at t=10000 stores it and shows a hint; a press at t=11500 gives a difference of
     * 1500 ≤ 2000, so the task moves to the background instead of finishing. Because mExitUtcMs
     * starts at 0, the first press always shows the hint. Other user types ignore back.
     */
    override fun onBackPressed() {
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.XSDB -> {
                if (currentFragmentIndex == 0) {
                    DialogHelper.showNomalDialog(mContext, "提示", "是否确认切换客户", DialogInterface.OnClickListener { dialog, which -> super.onBackPressed() }, null)
                }
            }
            UserInfo.UserType.KH,
            UserInfo.UserType.SJ -> {
                if (System.currentTimeMillis() - mExitUtcMs > 2000) {
                    mExitUtcMs = System.currentTimeMillis()
                    DMG.show("再按一次退出应用")
                } else {
                    moveTaskToBack( /* nonRoot= */true)
                }
            }
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventShopCartUpdated) {
        // cartNum from the event replaces the badge number directly.
        cartBadge?.setBadgeNumber(messageEvent.cartNum)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserNeedLogin) {
        // Opens the login screen with a fade. Only after it arrives is AppManager.killAll called
        // with ActivityLogin.
        ARouter.getInstance()
                .build("/app/ACTIVITY_URL_LOGIN")
                .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        AppManager.getAppManager().killAll(ActivityLogin::class.java)
                    }
                })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderAgain) {
        // Re-ordering jumps to tab 2, the tab carrying the cart badge.
        setFragmentIndicator(2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventCustomSwitchDTSuccess) {
        // A successful DT switch closes this screen.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventAction) {
        val tag = messageEvent.messageTag
        // Only the "KEY_USER_LOGOUT" tag, matched case-insensitively, opens the splash screen with
        // isAutoLogin set to true. All other tags are ignored.
        if ("KEY_USER_LOGOUT".equals(tag, ignoreCase = true)) {
            ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_SPLASH")
                    .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    .withBoolean("isAutoLogin", true)
                    .navigation(mContext)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventUserOrderSuccess) {
        // After an order, the back stack is cleared and the first tab is shown again.
        clearBackStackAct()
        setFragmentIndicator(0)
    }

    //检测APP更新
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    fun onEvent(messageEvent: EventAppBecomeActive) {
        // EventBus allows cancelEventDelivery only from a POSTING subscriber, and priority 2 makes
        // this one run before lower-priority subscribers, which then never receive the event.
        EventBus.getDefault().cancelEventDelivery(messageEvent)
        mPresenter?.requestUpgradeInfoV1()
    }

    /**
     * A null entry does nothing. An update screen opens only if versionName is non-empty and
     * AppUtils.isNewer reports it newer than the installed version, and then only if forceUpdate
     * is "Y" (any case) or preferences ask for a check of that version. For example, with
     * forceUpdate "N", a newer version shows only when needCheckVertion returns true for it.
     */
    override fun onVersionUpgradeInfoResp(entry: VersionBean?) {
        entry?.let {
            val hasNew = (!entry.versionName.isNullOrEmpty() && AppUtils.isNewer(entry.versionName, AppUtils.getVersionName(mContext)))
            if (hasNew && ("Y".equals(entry.forceUpdate, ignoreCase = true) || PreferenceManager.getInstance().needCheckVertion(entry.versionName))) {
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_APP_UPGRADE")
                        .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        .withSerializable("entry", entry)
                        .navigation(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases SubmitCardManager data and RichText resources after the base class has finished
        // its teardown.
        SubmitCardManager.getInstance().clearAll()
        RichText.recycle()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * 清除回退栈的历史 Act
     */
    fun clearBackStackAct() {
        // XSDB users pass four activity classes to killAll, while KH and SJ users pass only this
        // one. Other user types leave the stack untouched.
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.XSDB -> {
                AppManager.getAppManager().killAll(ActivityMain::class.java,
                        ActivityCustomInfo::class.java, ActivitySwitchDT::class.java, ActivityDSRMain::class.java)
            }
            UserInfo.UserType.KH,
            UserInfo.UserType.SJ -> {
                AppManager.getAppManager().killAll(ActivityMain::class.java)
            }
            else -> {
            }
        }
    }

    private var openNum: Int = 0
    override fun onResume() {
        super.onResume()
        // openNum makes this block run on the first onResume of each instance only.
        if (openNum == 0) {
            openNum = 1
            val params = HashMap<String, String>()
            params["name"] = "APP进入首页"
        }
    }
}
