/*
 * Hosts a four-tab main screen whose tabs switch between fragments declared in the layout.
 * initData must run initTab and initFragment before setFragmentIndicator(0), because that call
 * indexes both mTabButtons and mFragments. Each tab click flows through onTabClickListener into
 * setFragmentIndicator, which hides every fragment and shows one. Event-bus subscribers route
 * logout events to the splash screen and turn app-active events into an upgrade request. The
 * presenter answers that request through onVersionUpgradeInfoResp, which may open the upgrade
 * screen.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDSRComponent
import com.gartarel.zhidingbao.external.upgrade.VersionBean
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentDSRHome
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.norvezo.moduleresource.eventbus.events.EventAction
import com.norvezo.moduleresource.eventbus.events.EventAppBecomeActive
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.NaviTabButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class ActivityDSRMain : ActivityBase<DSRPresenter>(), DSRContract.View {

    /**
     * Holds the index last passed to setFragmentIndicator.
     */
    private var currentFragmentIndex: Int = 0
    /**
     * Time of the back press that last showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private var mExitUtcMs: Long = 0
    /**
     * Parallel to mTabButtons, so index i pairs fragment_i with tabbutton_i in the same order.
     */
    private lateinit var mFragments: Array<Fragment>
    lateinit var mTabButtons: Array<NaviTabButton>

    /**
     * Builds the Dagger component with this view and the app component, then injects this
     * activity's fields.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDSRComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main_dsr
    }

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        initParams()

        initTab()
        initFragment()

        setFragmentIndicator(0)

        /**
         * 说明：savedInstanceState == null 表示正常启动进入（非状态恢复），此时延时 1 秒后调用 killAll
         */
        if (savedInstanceState == null) {
            // Passing this class to killAll keeps the main screen open while the other tracked
            // activities close; a restored activity skips this step.
            launch {
                delay(1000)
                AppManager.getAppManager().killAll(ActivityDSRMain::class.java)
            }
        }
    }

    /**
     * Hides every fragment and clears every button before showing the chosen one; for example,
     * which = 2 hides indexes 0, 1 and 3 and shows index 2. The loop runs over the button count,
     * so both arrays must stay the same length.
     */
    private fun setFragmentIndicator(which: Int) {
        currentFragmentIndex = which
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        for (i in mTabButtons.indices) {
            fragmentTransaction.hide(mFragments[i])
            mTabButtons[i].setSelectedButton(false)
        }
        fragmentTransaction.show(mFragments[which])
        mTabButtons[which].setSelectedButton(true)
        // Commits even after state has been saved, at the cost of the change possibly being lost
        // on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun initFragment() {
        currentFragmentIndex = 0

        // Each `!!` throws if the layout lacks that fragment id.
        mFragments = arrayOf(supportFragmentManager.findFragmentById(R.id.fragment_1)!!,
                supportFragmentManager.findFragmentById(R.id.fragment_2)!!,
                supportFragmentManager.findFragmentById(R.id.fragment_3)!!,
                supportFragmentManager.findFragmentById(R.id.fragment_5)!!)
        var home = supportFragmentManager.findFragmentById(R.id.fragment_1) as FragmentDSRHome
        // Gives the home fragment a callback that finishes this activity.
        home.callCloseActivity({ finish() })
    }

    private fun initTab() {
        mTabButtons = arrayOf<NaviTabButton>(findViewById(R.id.tabbutton_1),
                findViewById(R.id.tabbutton_2),
                findViewById(R.id.tabbutton_3),
                findViewById(R.id.tabbutton_5))

        // Covers exactly the four buttons, and each index replaces the default icons and title
        // with its own.
        for (i in 0..3) {
            var drawable1: Drawable = getDrawable(R.mipmap.ic_launcher)
            var drawable2: Drawable = getDrawable(R.mipmap.ic_launcher)
            var iColor = R.color.public_c_title_bg_third
            var iColorNo = R.color.public_c_title_bg
            var name = "index$i"
            when (i) {
                0 -> {
                    drawable1 = getDrawable(R.mipmap.ic_d_tab1_checked)
                    drawable2 = getDrawable(R.mipmap.ic_d_tab1_nomal)
                    name = getString(R.string.dsr_zdb_tab1)
                }
                1 -> {
                    drawable1 = getDrawable(R.mipmap.ic_d_tab2_checked)
                    drawable2 = getDrawable(R.mipmap.ic_d_tab2_nomal)
                    name = getString(R.string.dsr_zdb_tab2)
                }
                2 -> {
                    drawable1 = getDrawable(R.mipmap.ic_d_tab3_checked)
                    drawable2 = getDrawable(R.mipmap.ic_d_tab3_nomal)
                    name = getString(R.string.dsr_zdb_tab3)
                }
                3 -> {
                    drawable1 = getDrawable(R.mipmap.ic_d_tab5_checked)
                    drawable2 = getDrawable(R.mipmap.ic_d_tab5_nomal)
                    name = getString(R.string.s_zdb_tab4)
                }
            }

            mTabButtons[i].apply {
                // The tag is read back as an Int by onTabClickListener, so it must stay an Int.
                tag = i
                index = i
                setOnClickListener(onTabClickListener)
                selectedImage = drawable1
                unselectedImage = drawable2
                settSelectedColor(iColor)
                settUnselectedColor(iColorNo)
                title = name
            }
        }

    }

    private val onTabClickListener: View.OnClickListener = View.OnClickListener { v ->
        val tag = v.tag as Int
        setFragmentIndicator(tag)
    }

    override fun onBackPressed() {
        // Example: with mExitUtcMs = 0, a press at 10000 ms shows the hint and stores 10000. A
        // second press at 11500 ms is within 2000 ms, so the task moves to the background instead
        // of finishing.
        if ((System.currentTimeMillis() - mExitUtcMs) > 2000) {
            mExitUtcMs = System.currentTimeMillis()
            DMG.show("再按一次退出应用")
        } else {
            moveTaskToBack(true)
        }
    }

    private fun initParams() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventAction) {
        val messageTag = messageEvent.messageTag

        when {
            "KEY_USER_LOGOUT".equals(messageTag, true) -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_SPLASH").withTransition(android.R.anim.fade_in, android.R.anim.fade_out).withBoolean("isAutoLogin", true).navigation(mContext)
            }
        }
    }

    /**
     * Priority 1 lets this run before lower-priority subscribers, and cancelEventDelivery stops
     * them from receiving the event; EventBus allows cancelling only in POSTING mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun onEvent(messageEvent: EventAppBecomeActive) {
        EventBus.getDefault().cancelEventDelivery(messageEvent)
        mPresenter?.requestUpgradeInfoV1()
    }

    /**
     * Returns early on a null entry, a blank versionName, or a version that AppUtils.isNewer does
     * not rate above the installed one. Otherwise it opens the upgrade screen when forceUpdate is
     * "Y" in any case, or when PreferenceManager says this version still needs checking.
     */
    override fun onVersionUpgradeInfoResp(entry: VersionBean?) {
        if (null == entry) {
            return
        }
        if (entry.versionName.isNullOrEmpty()
                || !AppUtils.isNewer(entry.versionName, AppUtils.getVersionName(mContext))) {
            return
        }
        if ("Y".equals(entry.forceUpdate, true) ||
                PreferenceManager.getInstance().needCheckVertion(entry.versionName)) {
            ARouter.getInstance().build("/app/ACTIVITY_URL_APP_UPGRADE")
                    .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    .withSerializable("entry", entry)
                    .navigation(this)
        }
    }

}
