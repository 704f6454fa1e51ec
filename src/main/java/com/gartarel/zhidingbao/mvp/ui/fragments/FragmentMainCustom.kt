/*
 * Shows the current city's suppliers as a three-column grid, lets the user search or change city,
 * and moves on to the next screen once a supplier is chosen. Each time the fragment resumes it
 * refills the city labels, hides the list container and asks the presenter for the supplier list;
 * onCustomDTListResp then shows the container and fills the adapter. Tapping an item either starts
 * a route-list request for partner DSR users or a supplier switch for everyone else. The
 * presenter's callbacks onSalesRepListResp and onDTSwitchSuccess navigate away through ARouter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerSaleComponent
import com.gartarel.zhidingbao.mvp.contract.SaleContract
import com.gartarel.zhidingbao.mvp.model.entity.DTEntry
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.CustonDTAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager

class FragmentMainCustom :BaseFragment<SalePresenter>(),SaleContract.View{

    /**
     * Set only by newInstance. When true, onCustomDTListResp switches straight to the supplier if
     * the list holds exactly one entry.
     */
    private var fromLogin = false

    companion object {
        fun newInstance(isFromLogin: Boolean): FragmentMainCustom {
            val foyerFragment = FragmentMainCustom()
            foyerFragment.fromLogin = isFromLogin
            return foyerFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_main_custom
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSaleComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun setData(data: Any?) {}

    /**
     * Created in initData(Bundle), so the non-null assertions in the item listener and in
     * onCustomDTListResp rely on that setup having run first.
     */
    private var adapter : CustonDTAdapter ? = null

    /**
     * Runs at setup: builds the grid, creates the adapter and wires the item and search listeners.
     * Loading the data is left to the no-argument initData that onResume calls.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val numColumns = 3
        val gridLayoutManager = GridLayoutManager(mContext, numColumns)
        view!!.findViewById<RecyclerView>(R.id.rl_recycler).layoutManager = gridLayoutManager
        adapter = CustonDTAdapter()
        view!!.findViewById<RecyclerView>(R.id.rl_recycler).adapter = adapter
        adapter!!.setOnItemClickListener { _, _, position ->

            val checkedEntry = adapter!!.getItem(position)
            // Partner DSR users have their choice saved in UserManager and then trigger
            // requestDGRouteList with an empty first argument; the reply arrives in
            // onSalesRepListResp. Other users call requestCustomSwitchDT, passing "guest" in self
            // buy mode and an empty string otherwise; that reply arrives in onDTSwitchSuccess.
            val isParterDsr = UserManager.getInstance().isParterDsr
            if (isParterDsr) {
                UserManager.getInstance().saveDSRCurrentChooseDtNum(checkedEntry!!.dt_num)
                mPresenter!!.requestDGRouteList("", checkedEntry.dt_num)
            } else {
                mPresenter!!.requestCustomSwitchDT(checkedEntry!!.dt_num, UserManager.getInstance().userInfo.city, UserManager.getInstance().userInfo.city_num,
                        if (UserManager.getInstance().isBuyModeSelf) "guest" else "")
            }
        }

        //绑定搜索
        view!!.findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchContent = view!!.findViewById<EditText>(R.id.et_search).text.toString()
                doSearch(searchContent)
                // Returning true consumes the search key. Any other editor action returns false,
                // so the default handling still runs.
                return@setOnEditorActionListener true
            }
            false
        }

    }

    /**
     * dsr模式成功了
     * */
    override fun onSalesRepListResp(routeEntry: SaleRouteEntry?) {
        // The route entry itself is not read; this callback only serves as the signal to open the
        // DSR main screen.
        ARouter.getInstance()
                .build("/app/ACTIVITY_URL_DSRMAIN")
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {}
                })
    }

    private fun doSearch(keywords : String){
        // Writes the keywords back into the field, then opens the search screen with them passed
        // as "keywords".
        view!!.findViewById<EditText>(R.id.et_search).setText(keywords)
        ARouter.getInstance().build("/app/ACTIVITY_URL_SALE_CUSTOM_SEARCH")
                .withString("keywords",keywords)
                .navigation(mContext)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the city labels and the list in line with whatever city
        // UserManager holds when the user comes back, for example from the city chooser.
        initData()
    }

    private fun initData() {
        view!!.findViewById<TextView>(R.id.tv_city).text = UserManager.getInstance()?.userInfo?.city_name
        val invite_code = UserManager.getInstance()?.userInfo?.invitation_code_dt

        view!!.findViewById<TextView>(R.id.tv_city_supplier).text = "${UserManager.getInstance()?.userInfo?.city_name}旗舰供应商"

        // Stays hidden until onCustomDTListResp makes it visible again, so the previous list is
        // not shown while a new request is running.
        view!!.findViewById<LinearLayout>(R.id.ll_container).visibility = View.GONE

        // Sends city and city_num, the constant "Y", and then "Y" in self buy mode or an empty
        // string otherwise.
        mPresenter!!.requestCustomDTList(UserManager.getInstance()?.userInfo?.city, UserManager.getInstance()?.userInfo?.city_num, "Y",
                if (UserManager.getInstance().isBuyModeSelf) "Y" else "")
    }

    override fun onCustomDTListResp(checkedEntry: DTEntry.DTEntryResponse) {
        view!!.findViewById<LinearLayout>(R.id.ll_container).visibility = View.VISIBLE
        // The new data is handed to the adapter before the empty check, so an empty reply still
        // replaces the previous items.
        adapter!!.setNewData(checkedEntry.show_dt_list)
        // A null or empty list brings up a notice whose button does nothing. Exactly one entry
        // with fromLogin set switches to that supplier automatically, using the same arguments as
        // a tap. Two or more entries leave the choice to the user.
        if(checkedEntry.show_dt_list == null || checkedEntry.show_dt_list.size == 0){
            DialogHelper.showSingleNomalDialog(mContext,"温馨提示",mContext.getString(R.string.str_message_3),object :DialogInterface.OnClickListener{
                override fun onClick(p0: DialogInterface?, p1: Int) {
                }
            })
            return
        }else if(fromLogin && checkedEntry.show_dt_list.size == 1){
            //自动点击进入
            mPresenter!!.requestCustomSwitchDT(checkedEntry.show_dt_list[0].dt_num, UserManager.getInstance().userInfo.city, UserManager.getInstance().userInfo.city_num,
                    if (UserManager.getInstance().isBuyModeSelf) "guest" else "")
        }
    }

    @OnClick(value = *intArrayOf(
        R.id.tv_city,
        R.id.img_esc
    ))
    /**
     * img_esc closes the host activity; tv_city opens the city chooser.
     */
    fun onClcikViews(view: View) {
        when (view.id) {
            R.id.img_esc ->{
                activity!!.finish()
            }
            R.id.tv_city -> { //选择城市
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_USER_CHOOSE_CITY")
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {}
                    })
            }
        }
    }

    override fun onDTSwitchSuccess(swicthEntry: DTSwicthEntry) {
        val adImages = swicthEntry.daily_img
        // The count is 0 when daily_img or img_list is null. With at least one image the ad screen
        // opens with a fade; otherwise the main screen opens. Both routes pass a new
        // WarehouseEntry and the switch entry, and on arrival they hide the loader and finish this
        // activity.
        val size = adImages?.img_list?.size ?: 0
        if (size > 0) {//需要跳转到广告界面
            ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_USER_AD")
                    .withSerializable("checkedWarehouseEntry", WarehouseEntry())
                    .withSerializable("swicthEntry", swicthEntry)
                    .withTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            hideLoading()
                            activity!!.finish()
                        }
                    })
        } else {//直接跳转到首页
            ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MAIN")
                    .withSerializable("checkedWarehouseEntry", WarehouseEntry())
                    .withSerializable("swicthEntry", swicthEntry)
                    .navigation(mContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            hideLoading()
                            activity!!.finish()
                        }
                    })
        }
    }

    /**
     * 显示加载
     */
    override fun showLoading() {
        super.showLoading()
    }

    /**
     * 隐藏加载
     */
    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun showErrrMsg(errMsg: String?) {
        // Posting to the UI thread lets the error dialog be raised from any thread. When the
        // fragment has no activity, nothing is shown.
        activity?.runOnUiThread {
            DialogHelper.showErrorDialog(mContext,"提示",errMsg,object :DialogInterface.OnClickListener{
                override fun onClick(p0: DialogInterface?, p1: Int) {
                }
            })
        }
    }
}
