/*
 * Runs a chain of presenter calls. initData loads the cities as one flat list. The user selects
 * one, by tapping or via the located-city row, into checkedCity. bt_next then sends the stored
 * user name and password with that city. Each success callback starts the next step:
 * onChooseCituSuccess asks for distributors in the user's city, onCustomDTListResp switches to a
 * lone distributor, and onDTSwitchSuccess opens the ad or main screen. Each of these exits goes
 * through navigationAndFinish.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.CityModel
import com.gartarel.zhidingbao.mvp.model.entity.DTEntry
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.view.TopView
import com.zaaach.citypicker.model.City

/**
 * The user picks a city from city.list (or the located one); it is saved with
 * user.profile.update, then the distributor of that city is switched to as on the login screen.
 * Opened from the login screen (isFromLogin), going back returns there.
 */
class ActivityChooseCity : BaseActivity<UserPresenter>(), UserContract.View {

    /**
     * Routed flag. When true, back opens the login screen instead of just popping this screen.
     */
    @JvmField
    @Autowired
    var isFromLogin: Boolean = false

    /**
     * Selection waiting for the next button. It is null until a city is chosen, and then the
     * update is sent with a null City.
     */
    private var checkedCity: CityModel? = null

    /**
     * Rows show only the city name. The data is the flattened group list.
     */
    private val cityAdapter = object : BaseQuickAdapter<CityModel, BaseViewHolder>(R.layout.item_choose_city) {
        override fun convert(helper: BaseViewHolder, item: CityModel) {
            helper.setText(R.id.tv_name, item.name)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_user_choose_city

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)
        val topView = findViewById<TopView>(R.id.tv_top_bar)
        topView.setTitle("选择城市")
        // Routing the top bar's back through onBackPressed makes it follow the isFromLogin rule
        // too.
        topView.setOnEscClickListener { onBackPressed() }
        // Falls back to the failure text when the location or its city is null.
        findViewById<TextView>(R.id.tv_location_city).text = LocationManager.getInstance().userLocation?.city ?: "定位失败"
        val recycler = findViewById<RecyclerView>(R.id.rl_recycler)
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = cityAdapter
        cityAdapter.setOnItemClickListener { _, _, position -> checkCity(cityAdapter.getItem(position)) }
        mPresenter!!.requestCityList()
    }

    override fun getActivity(): Activity = this

    private fun checkCity(city: CityModel?) {
        checkedCity = city
        // A null city clears the label.
        findViewById<TextView>(R.id.tv_checked_city).text = city?.name ?: ""
    }

    override fun onGetCityListSuccess(cityModelResponse: CityModel.CityModelResponse) {
        // Groups are flattened in order. For example, groups of 3 and 2 cities give 5 rows. A
        // group whose v is null adds nothing.
        cityAdapter.setNewData(cityModelResponse.group_list?.flatMap { it.v ?: emptyList() })
    }

    fun onClickViews(v: View) {
        when (v.id) {
            R.id.ll_location_city -> {
                // Returns silently when no located city is known.
                val located = LocationManager.getInstance().userLocation?.city ?: return
                // Selects by exact name match. If the list has not loaded yet or no name matches,
                // nothing changes.
                cityAdapter.data.firstOrNull { it.name == located }?.let { checkCity(it) }
            }
            R.id.bt_next -> {
                val userSec = UserManager.getInstance().userSec
                // Credentials are read from UserManager.userSec, and nulls are sent if it is null.
                // Success continues in onChooseCituSuccess.
                mPresenter!!.requestUpdateUserLocation(userSec?.userName, userSec?.password,
                        checkedCity?.let { City(it.name, it.code) })
            }
        }
    }

    override fun onChooseCituSuccess() {
        val userInfo = UserManager.getInstance().userInfo
        // Queries with userInfo's city fields rather than checkedCity. The last argument is "Y"
        // only in self buy mode.
        mPresenter!!.requestCustomDTList(userInfo.city, userInfo.city_num, "Y", if (UserManager.getInstance().isBuyModeSelf) "Y" else "")
    }

    override fun onCustomDTListResp(entry: DTEntry.DTEntryResponse) {
        // Exactly one distributor is switched to automatically. None, several or a null list fall
        // through to the manual distributor picker.
        if (entry.show_dt_list?.size == 1) {
            val userInfo = UserManager.getInstance().userInfo
            // Same buy-mode rule as above, but it sends "guest" instead of "Y".
            mPresenter!!.requestCustomSwitchDT(entry.show_dt_list[0].dt_num, userInfo.city, userInfo.city_num,
                    if (UserManager.getInstance().isBuyModeSelf) "guest" else "")
        } else {
            onSwitchDtErrorResp()
        }
    }

    override fun onSwitchDtErrorResp() {
        // Opens the picker with isFromLogin true, whatever this screen's own flag says.
        navigationAndFinish(ARouter.getInstance().build("/app/ACTIVITY_SWITCH_DT").withBoolean("isFromLogin", true))
    }

    override fun onDTSwitchSuccess(swicthEntry: DTSwicthEntry) {
        // A null daily_img or img_list counts as no ad. One or more images route to the ad screen
        // first.
        val hasAd = (swicthEntry.daily_img?.img_list?.size ?: 0) > 0
        navigationAndFinish(ARouter.getInstance().build(if (hasAd) "/app/ACTIVITY_URL_USER_AD" else "/app/ACTIVITY_URL_MAIN")
                .withSerializable("checkedWarehouseEntry", WarehouseEntry())
                .withSerializable("swicthEntry", swicthEntry))
    }

    /**
     * finish runs only in onArrival, so a navigation that never arrives leaves this screen open.
     */
    private fun navigationAndFinish(postcard: Postcard) {
        postcard.navigation(mContext, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                finish()
            }
        })
    }

    override fun onBackPressed() {
        if (isFromLogin) {
            navigationAndFinish(ARouter.getInstance().build("/app/ACTIVITY_URL_LOGIN"))
        } else {
            super.onBackPressed()
        }
    }

    override fun showErrrMsg(msg: String?) {
        DialogHelper.showErrorDialog(mContext, "提示", msg, DialogInterface.OnClickListener { _, _ -> })
    }
}
