/*
 * Hosts the location-picking screen of the user module. Setup injects the presenter through
 * DaggerUserComponent, colours the status bar and sets the title. It then calls initViews, initMap
 * and initLocation in that order. onChoosedLocation hands a LocationModel back to the screen that
 * started this one, and presenter errors appear as a dialog through showErrrMsg.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.external.location.LocationModel
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.statubar.StatusBarUtil


import kotlinx.android.synthetic.main.layout_user_location_address.*

/**
 * 地址定位
 */
class ActivityLocationAddress : ActivityBase<UserPresenter>(), UserContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component from the app component and this view, then injects this activity's
        // fields, including the presenter.
        DaggerUserComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }


    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_user_location_address


    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)

        // The ?. call skips setting the title when tv_top_bar is null.
        tv_top_bar?.setTitle("定位地址")

        initViews()
        initMap()
        initLocation()
    }


    private fun initViews() {

    }

    private fun doSearch(keyWordStr: String) {

    }


    private fun initLocation() {

    }


    private fun initMap() {

    }


    @OnClick(R.id.img_esc, R.id.txt_search)
    fun onClickViews(v: View) {
        when (v.id) {
        }
    }


    override fun onResume() {
        super.onResume()
    }


    override fun onPause() {
        super.onPause()

    }


    override fun onDestroy() {
        super.onDestroy()
    }


    // Lets callers of the contract reach this screen as an Activity.
    override fun getActivity(): Activity = this


    override fun showLoading() {
        super.showLoading()
    }


    override fun hideLoading() {
        super.hideLoading()
    }


    override fun showErrrMsg(msg: String?) {
        // Uses a fixed title and a button listener that does nothing, so pressing it only closes
        // the dialog.
        DialogHelper.showErrorDialog(mContext, "提示", msg,
            DialogInterface.OnClickListener { _, _ ->

            })
    }


    // Returns the chosen location under the extra "model" with RESULT_OK and closes the screen.
    private fun onChoosedLocation(locationModel: LocationModel) {
        val i = Intent()
        i.putExtra("model", locationModel)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

}
