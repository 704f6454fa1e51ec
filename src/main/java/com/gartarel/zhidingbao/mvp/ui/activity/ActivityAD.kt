/*
 * Shows the images from swicthEntry.daily_img on a LoginADView, then routes to the main screen and
 * passes both routed entries along. Two paths call enterMain: a delayed runnable posted on the
 * window's decor view, and the click handler onClickViews. The isEntered flag lets only the first
 * of them navigate. The activity closes itself only after ARouter reports arrival at the target.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.EmptyPresenter
import com.gartarel.zhidingbao.mvp.ui.widgets.LoginADView
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent

/**
 * The distributor's daily images after a switch, for fade seconds (3 when unset) or until skipped,
 * then the mall.
 */
class ActivityAD : BaseActivity<EmptyPresenter>() {

    @JvmField
    @Autowired
    var swicthEntry: DTSwicthEntry? = null

    @JvmField
    @Autowired
    var checkedWarehouseEntry: WarehouseEntry? = null

    /**
     * A guard shared by the timer and the click path; once it is set to true, nothing resets it.
     */
    private var isEntered = false

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_user_ad

    override fun initData(savedInstanceState: Bundle?) {
        // The image view is filled only when daily_img exists; otherwise the screen still waits
        // and then moves on.
        swicthEntry?.daily_img?.let { findViewById<LoginADView>(R.id.ad_view).setData(it) }
        // A missing entry, missing image data or null fade all give 0, which falls back to the
        // 3-second default below.
        val seconds = swicthEntry?.daily_img?.fade ?: 0
        // For example, fade 5 gives 5000 ms, while fade 0 or a negative value gives 3000 ms.
        // Nothing removes the posted runnable, so it can still fire after a click, and then
        // isEntered makes that call do nothing.
        window.decorView.postDelayed({ enterMain() }, (if (seconds > 0) seconds else 3) * 1000L)
    }

    /**
     * It is public with a View parameter so it can act as a layout onClick handler; the clicked
     * view is ignored and the wait is skipped.
     */
    fun onClickViews(v: View) {
        enterMain()
    }

    private fun enterMain() {
        // The isFinishing check stops navigation if the activity is already closing, for example
        // when the timer fires after the user has left.
        if (isEntered || isFinishing) return
        isEntered = true
        ARouter.getInstance().build("/app/ACTIVITY_URL_MAIN")
                .withSerializable("checkedWarehouseEntry", checkedWarehouseEntry)
                .withSerializable("swicthEntry", swicthEntry)
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        // finish runs only on arrival, so if navigation fails this screen stays
                        // open.
                        finish()
                    }
                })
    }
}
