/*
 * Hosts the main screen: five fragments declared in the layout, switched by five tab buttons.
 * initData sets up the status bar, builds the tab and fragment arrays, shows the first fragment
 * and then checks location access. Tabs and fragments are paired by array index, so a tab's tag
 * picks which fragment setFragmentIndicator shows while all others are hidden. Back presses use a
 * two-second window. The location check leads either to the system location settings screen or to
 * a permission request through the presenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerDMComponent
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.DMContract
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMMain
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.NaviTabButton

/**
 * 主Activity
 */
class ActivityDMMain : ActivityBase<DMPresenter>(), DMContract.View {
    /**
     * Index of the fragment last shown; it is set on every tab switch and reset to 0 when the
     * fragments are collected.
     */
    private var currentFragmentIndex: Int = 0

    /**
     * Must line up one-to-one with mFragments: setFragmentIndicator walks mFragments.indices and
     * indexes this array with the same i, so a shorter array here would throw.
     */
    lateinit var mTabButtons: Array<NaviTabButton>
    private lateinit var mFragments: Array<Fragment>

    //退出程序时间
    private var mExitUtcMs: Long = 0

    /**
     * Reads the tab index from the view tag set in initTab; the cast fails if a view without an
     * Int tag uses this listener.
     */
    private val onTabClickListener = View.OnClickListener { v ->
        val index = v.tag as Int
        setFragmentIndicator(index)
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity's dependencies.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDMComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_dm_main

    /**
     * Order matters: tabs and fragments must both be assigned before setFragmentIndicator(0) reads
     * them, or the lateinit arrays throw.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.dsc_main_bg_color), false)
        initParams()
        initTab()
        initFragment()
        setFragmentIndicator(0)

        // killAll with this class runs only on a fresh start, not after recreation from saved
        // state.
        if (savedInstanceState == null) {
            AppManager.getAppManager().killAll(ActivityDMMain::class.java)
        }

        checkLocationPermisstion()
    }

    /**
     * Hides every fragment and deselects every tab in one transaction, then shows the chosen one;
     * for example, which = 3 shows the fragment at fragment_3_4 and selects tabbutton_3_4.
     */
    private fun setFragmentIndicator(which: Int) {
        currentFragmentIndex = which
        // 开启一个Fragment事务
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        for (i in mFragments.indices) {
            fragmentTransaction.hide(mFragments[i])
            mTabButtons[i].setSelectedButton(false)
        }
        fragmentTransaction.show(mFragments[which])
        mTabButtons[which].setSelectedButton(true)
        // commitAllowingStateLoss does not throw if state was already saved, but a switch made
        // then may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun initFragment() {
        currentFragmentIndex = 0
        // Fragments are looked up by id from the inflated layout; the !! operator throws if any id
        // is missing.
        mFragments = arrayOf(supportFragmentManager.findFragmentById(R.id.fragment_1)!!,
                supportFragmentManager.findFragmentById(R.id.fragment_2)!!,
                supportFragmentManager.findFragmentById(R.id.fragment_3)!!,
                supportFragmentManager.findFragmentById(R.id.fragment_3_4)!!,
                supportFragmentManager.findFragmentById(R.id.fragment_4)!!)

        // The first fragment is given a callback that finishes this activity.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_1) as FragmentDMMain
        fragment.callCloseActivity { finish() }
    }

    private fun initTab() {

        mTabButtons = arrayOf(findViewById(R.id.tabbutton_1),
                findViewById(R.id.tabbutton_2),
                findViewById(R.id.tabbutton_3),
                findViewById(R.id.tabbutton_3_4),
                findViewById(R.id.tabbutton_4))


        // The range 0..4 is fixed to match the five buttons; each button gets its index as tag and
        // index, the shared click listener, its icons, colors and title.
        for (i in 0..4) {
            var selectedDrawable: Drawable = getDrawable(R.mipmap.ic_launcher)
            var unSelectedDrawable: Drawable = getDrawable(R.mipmap.ic_launcher)
            // Color resource ids, not resolved color values, are passed to the buttons.
            val tSelectColor = R.color.public_c_title_bg_third
            val tUnselectColor = R.color.public_c_title_bg
            // This placeholder is replaced in every branch for 0..4.
            var title = "index" + i

            when (i) {
                0 -> {
                    selectedDrawable = getDrawable(R.mipmap.ic_dm_tab1_check)
                    unSelectedDrawable = getDrawable(R.mipmap.ic_dm_tab1_normal)
                    title = getString(R.string.dm_zdb_tab1)
                }
                1 -> {
                    selectedDrawable = getDrawable(R.mipmap.ic_dm_tab2_check)
                    unSelectedDrawable = getDrawable(R.mipmap.ic_dm_tab2_normal)
                    title = getString(R.string.dm_zdb_tab2)
                }
                2 -> {
                    selectedDrawable = getDrawable(R.mipmap.ic_dm_tab3_check)
                    unSelectedDrawable = getDrawable(R.mipmap.ic_dm_tab3_normal)
                    title = getString(R.string.dm_zdb_tab3)
                }
                3 -> {
                    selectedDrawable = getDrawable(R.mipmap.ic_dm_home_search_checked)
                    unSelectedDrawable = getDrawable(R.mipmap.ic_dm_home_search_nomal)
                    title = getString(R.string.dm_zdb_tab3_4)
                }
                4 -> {
                    selectedDrawable = getDrawable(R.mipmap.ic_dm_tab4_check)
                    unSelectedDrawable = getDrawable(R.mipmap.ic_dm_tab4_normal)
                    title = getString(R.string.dm_zdb_tab4)
                }
            }

            val withButton = mTabButtons[i]
            withButton.tag = i
            withButton.index = i
            withButton.setOnClickListener(onTabClickListener)
            withButton.selectedImage = selectedDrawable
            withButton.unselectedImage = unSelectedDrawable
            withButton.settSelectedColor(tSelectColor)
            withButton.settUnselectedColor(tUnselectColor)
            withButton.setTitle(title)

        }
    }

    override fun onBackPressed() {
        // mExitUtcMs starts at 0, so the first press always shows the prompt. Example: a press at
        // 10,000 ms stores that time; another at 11,500 ms is within 2,000 ms and moves the task
        // to the background instead of finishing the activity.
        if (System.currentTimeMillis() - mExitUtcMs > 2000) {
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

    /**
     * Exposes this activity through the contract's view interface.
     */
    override fun getActivity(): Activity = this

    override fun hideLoading() {
        super.hideLoading()
    }

    //检查定位是否开启
    private fun checkLocationPermisstion() {
        // If system location services are off, confirming the dialog opens the location settings
        // screen, and the permission check is skipped.
        if (!AppUtils.isLocationEnabled(mContext)) {
            DialogHelper.showNomalDialog(mContext, "", mContext.getString(R.string.str_message_4),
                    android.content.DialogInterface.OnClickListener { _, _ ->
                        // 转入到手动设置页面
                        val callGPSSettingIntent = Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivityForResult(callGPSSettingIntent, 0)
                    }, null)
        } else {
            // Only the coarse permission is checked, but the presenter is asked for both coarse
            // and fine; if mPresenter is null, confirming does nothing.
            if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                DialogHelper.showNomalDialog(mContext, "", mContext.getString(R.string.str_permision_10), "去开启",
                        android.content.DialogInterface.OnClickListener { _, _ ->
                            mPresenter?.checkPermssions(object : IOnPermisstionGrantListener {
                                override fun onDeny() {

                                }

                                override fun onGrant() {
                                    // Location starts only after the presenter reports the
                                    // permissions as granted.
                                    LocationManager.getInstance().initLocation(2)
                                }

                            }, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
                        }, null)
            }

        }
    }
}
