/*
 * Two requests go through UserPresenter. initData asks for the list for the user's city and
 * city_num, and a row tap asks to switch to that row's dt_num. Both read UserManager's buy-self
 * mode, which initData turns on first when isFromDSR is set. A sales rep's list and switch
 * therefore carry the "Y" and "guest" values. onDTSwitchSuccess routes onward and finishes this
 * screen only once the target has arrived.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.DTEntry
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.CustonDTAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView

/**
 * The distributors of the user's city (dt.list); the tapped one is switched to (dt.switch) and the
 * mall opens on it, through the ad screen when it has daily images. From the sales-rep home
 * (isFromDSR) the rep buys for himself.
 */
class ActivitySwitchDT : BaseActivity<UserPresenter>(), UserContract.View {

    /**
     * Injected; it only decides whether the ad screen can be chosen after a switch.
     */
    @JvmField
    @Autowired
    var isFromLogin: Boolean = false

    /**
     * Injected; when true, buy-self mode is set before either request reads it.
     */
    @JvmField
    @Autowired
    var isFromDSR: Boolean = false

    private val dtAdapter = CustonDTAdapter()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_user_switch_dt

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        findViewById<TopView>(R.id.tv_top_bar).setTitle("选择经销商")
        if (isFromDSR) {
            // This screen only ever sets the mode to true and never turns it off.
            UserManager.getInstance().setBuyModelSelf(true)
        }
        val recycler = findViewById<RecyclerView>(R.id.rl_recycler)
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = dtAdapter
        dtAdapter.setOnItemClickListener { _, _, position ->
            val userInfo = UserManager.getInstance().userInfo
            // userInfo is read at tap time, not when the list loaded. The !! calls throw if the
            // presenter is null or the position has no item.
            mPresenter!!.requestCustomSwitchDT(dtAdapter.getItem(position)!!.dt_num, userInfo.city, userInfo.city_num,
                    if (UserManager.getInstance().isBuyModeSelf) "guest" else "")
        }
        val userInfo = UserManager.getInstance().userInfo
        // The third argument is always "Y"; the fourth is "Y" in buy-self mode and empty
        // otherwise.
        mPresenter!!.requestCustomDTList(userInfo.city, userInfo.city_num, "Y", if (UserManager.getInstance().isBuyModeSelf) "Y" else "")
    }

    override fun getActivity(): Activity = this

    override fun onCustomDTListResp(entry: DTEntry.DTEntryResponse) {
        dtAdapter.setNewData(entry.show_dt_list)
    }

    override fun onDTSwitchSuccess(swicthEntry: DTSwicthEntry) {
        // Example: from login with 3 daily images, the ad screen opens; with none, or when not
        // from login, the main screen opens. A null daily_img or img_list counts as 0.
        val hasAd = isFromLogin && (swicthEntry.daily_img?.img_list?.size ?: 0) > 0
        ARouter.getInstance().build(if (hasAd) "/app/ACTIVITY_URL_USER_AD" else "/app/ACTIVITY_URL_MAIN")
                .withSerializable("checkedWarehouseEntry", WarehouseEntry())
                .withSerializable("swicthEntry", swicthEntry)
                .navigation(mContext, object : NavCallback() {
                    // Finishing on arrival, not right after calling navigation, keeps this screen
                    // open when routing does not reach its target.
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })
    }

    override fun showErrrMsg(msg: String?) {
        // An empty click listener is passed rather than null.
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> })
    }
}
