package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.upgrade.UpdateManger
import com.gartarel.zhidingbao.external.upgrade.VersionBean
import com.gartarel.zhidingbao.listener.IOnUpgradeListener
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent

/**
 * Shows the update dialog for entry over the current screen; "later" (remembered by UpdateManger
 * for that version) closes it. A forced update can't be left by tapping outside.
 */
class ActivityUpgradeVersion : BaseActivity<EmptyPresenter>() {

    @JvmField
    @Autowired
    var entry: VersionBean? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_upgrade_version

    override fun initData(savedInstanceState: Bundle?) {
        val version = entry ?: return finish()
        UpdateManger(this, object : IOnUpgradeListener {
            override fun onClickCancel() {
                finish()
            }

            override fun onDownloadError() {
                finish()
            }
        }).startCheck(false, version)
    }

    fun onClickViews(v: View) {
        if (!"Y".equals(entry?.forceUpdate, true)) {
            finish()
        }
    }
}
