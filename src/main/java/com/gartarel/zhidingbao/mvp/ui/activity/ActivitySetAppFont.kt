/*
 * Lets the user choose between a normal (1.0) and a big (1.1) font scale with two checkable
 * buttons. initData reads the float stored under KEY_APP_FONT_SIZE to preselect a button, and each
 * button click passes its scale to setFontScale. onBackPressed compares the checked button with
 * the stored value and posts an EventAppModifyFontSize on the default EventBus only when they
 * differ. The remaining lifecycle overrides only log through Timber.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.support.v4.content.ContextCompat
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.eventbus.events.EventAppModifyFontSize
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.PreferenceHelper
import com.norvezo.moduleresource.view.TopView

import kotlinx.android.synthetic.main.layout_user_set_modify_app_font.*

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * @Package com.gartarel.zhidingbao.mvp.ui.activity
 * 设置APP字体
 */

class ActivitySetAppFont : ActivityBase<EmptyPresenter>() {
    /**
     * These two literals are the only values onBackPressed can send, and it compares them to the
     * stored float with exact equality, so they decide whether an event is posted.
     */
    private val nomalSize = 1.0f
    private val bigSize = 1.1f

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_user_set_modify_app_font
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second),false)
        tv_top_bar.title = "设置字体大小"
        tv_top_bar.setOnEscClickListener(object : TopView.OnEscClickListener {
            override fun clickEsc(esc: View?) {
                this@ActivitySetAppFont.onBackPressed()
            }
        })

        // Exact float comparison: only a stored 1.0, or no stored value through the default,
        // checks the normal button; any other value, such as 1.1 or 1.2, checks the big one.
        if (PreferenceHelper.getInstance().getFloatShareData("KEY_APP_FONT_SIZE", 1.0f) == 1.0f) {
            bt_size_nonal.isChecked = true
        } else {
            bt_size_big.isChecked = true
        }
    }

    /**
     * Both buttons route here, and setFontScale is called on every click, even when the button was
     * already selected.
     */
    @OnClick(R.id.bt_size_big, R.id.bt_size_nonal)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.bt_size_big -> {
                setFontScale(bigSize)
            }
            R.id.bt_size_nonal -> {
                setFontScale(nomalSize)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume()")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy()")
    }

    override fun onRestart() {
        super.onRestart()
        Timber.d("onRestart()")
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        Timber.d("onSaveInstanceState()")
    }

    override fun onBackPressed() {
        // Example: stored 1.0 with the big button checked gives 1.1 != 1.0, so an event carrying
        // 1.1 is posted; with the normal button checked, nothing is posted.
        val fontScale = PreferenceHelper.getInstance().getFloatShareData("KEY_APP_FONT_SIZE", 1.0f)
        var choosedFontSize = if (bt_size_nonal.isChecked) nomalSize else bigSize
        if (choosedFontSize != fontScale) {
            EventBus.getDefault().post(EventAppModifyFontSize(choosedFontSize))
        }

        super.onBackPressed()
    }

    override fun showLoading() {
        super.showLoading()
    }
    override fun hideLoading() {
        super.hideLoading()
    }
}
