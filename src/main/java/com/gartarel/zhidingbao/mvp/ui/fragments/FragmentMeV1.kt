/*
 * Builds the user's "me" screen: a grid of feature shortcuts, a five-cell order-status grid,
 * header counters and the latest shipment line, each chosen by the current user's type (XSDB or
 * KH) in UserManager. initData wires both grids and fires two presenter requests. Their answers
 * come back through the UserContract.View callbacks onUserInfoResp and onLastLogistInfoResp, which
 * fill the views, rebuild the order grid and store the newest logistics entry in lastLogisEntry
 * for the shipment row's click. The same requests run again when the fragment is unhidden, and
 * user info also reloads on an EventUserInfoNeedRefresh event. Every tap ends in an ARouter
 * navigation, a presenter call or a dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerUserComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShopNameNeedUpdate
import com.gartarel.zhidingbao.external.eventbus.events.EventUserInfoNeedRefresh
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.contract.UserContract
import com.gartarel.zhidingbao.mvp.model.entity.OrderLogistEntry
import com.gartarel.zhidingbao.mvp.model.entity.UCMenuItem
import com.gartarel.zhidingbao.mvp.model.entity.UCOrderMenuItem
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.UCMenuAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.UCOrderMenuAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.widgets.MarqueeTextView
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.view.CircleImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the contract's View side, so the injected UserPresenter reports results through the
 * override methods below rather than through return values.
 */
class FragmentMeV1 : BaseFragment<UserPresenter>(), UserContract.View {
    /**
     * Newest shipment from the last logistics response, or null when that response was empty. The
     * ll_ship click reads it, so it stays null until onLastLogistInfoResp has run at least once.
     */
    private var lastLogisEntry: OrderLogistEntry? = null
    /**
     * Adapter of the feature grid. It is filled once in initData, and the click handler reads
     * items back from it by position.
     */
    private var adapter: UCMenuAdapter? = null
    /**
     * Adapter of the order grid. It is refilled in onUserInfoResp as well as in initData, because
     * the KH item order depends on a field that arrives with user info.
     */
    private var orderMenuAdapter: UCOrderMenuAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_mall_me_v1
    }

    /**
     * Builds the Dagger component with this fragment as the view and injects mPresenter. Every
     * mPresenter!! below relies on this having run first.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    /**
     * Reads views through view!!, so it must run after the fragment's view exists. It ends by
     * starting the user-info and logistics requests that fill the rest of the screen.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Four columns, so the 10-item XSDB menu lays out as rows of 4, 4 and 2, and the 4-item KH
        // menu fits in one row.
        val mineGridLayoutManager = GridLayoutManager(mContext, 4)
        val mFansRv  = view!!.findViewById<RecyclerView>(R.id.rl_recycler)!!
        mFansRv.setLayoutManager(mineGridLayoutManager)
        // Same id as the lookup above, so the layout manager and the adapter end up on the same
        // RecyclerView.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.rl_recycler)!!
        adapter = UCMenuAdapter()
        recyclerView.setAdapter(adapter)
        // The feature menu is built from the user type at this moment only. Unlike the order grid,
        // it is not rebuilt when user info refreshes.
        adapter!!.setNewData(getUserMenu())
        // Dispatch here goes by each item's menuTypeItem, not by position, so reordering
        // getUserMenu does not change what a tile does.
        adapter!!.setOnItemClickListener { baseQuickAdapter, view, position ->
            val ucMenuItem = adapter!!.getItem(position)
            // Items without a menu type are ignored on tap.
            if (ucMenuItem!!.menuTypeItem != null) {
                when (ucMenuItem.menuTypeItem) {
                    UCMenuItem.UCMenuType.MENU_ADDRESS -> ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_USER_ADDRESS")
                        .navigation(mContext)
                    // Reads the cached homepage data from PreferenceManager. The presenter's
                    // callPhone is invoked only when a non-empty service number is cached. A
                    // missing record or an empty number shows an error dialog through showErrrMsg.
                    UCMenuItem.UCMenuType.MENU_SERVICE -> {
                        val prefMgr = PreferenceManager.getInstance()
                        val homepageEx = prefMgr.homeCurrentDT
                        if (homepageEx != null && !TextUtils.isEmpty(homepageEx.dt_service_call)) {
                            mPresenter!!.callPhone(
                                homepageEx.dt_service_call ?: "400-000-0000"
                            )
                        } else {
                            showErrrMsg("暂未开通")
                        }
                    }
                    // Opens customer analysis for the user's own customer_num only. If the cached
                    // homepage data or its customer_num is null, the tap does nothing.
                    UCMenuItem.UCMenuType.MENU_BUSINESS -> {
                        val prefMgr = PreferenceManager.getInstance()
                        val customerNum = prefMgr.homeCurrentDT?.customer_num
                        if (customerNum != null) {
                            // The current month string is passed twice, under "monthly" and
                            // "monthlyStr", and the customer number goes both as a single string
                            // and as a one-element "customerNums" list.
                            ARouter.getInstance()
                                .build("/app/ACTIVITY_CUSTOMER_ANALYSE")
                                .withString(
                                    "monthly", DatePickerUtil.getCurrentMouthStr()
                                )
                                .withString(
                                    "monthlyStr", DatePickerUtil.getCurrentMouthStr()
                                )
                                .withString("customer_num", customerNum).withBoolean("hideProxyOrder", true).withStringArrayList("customerNums", arrayListOf(customerNum))
                                .navigation(mContext)
                        }
                    }
                    UCMenuItem.UCMenuType.MENU_ABOUT -> ARouter.getInstance().build(
                        "/app/ACTIVITY_URL_USER_ABOUT_US"
                    ).navigation(mContext)
                    // Both branches open the same route. A partner DSR also gets a "dt_num" extra
                    // taken from currentDSRChooseDtNum. onDSRLeaveStore repeats this exact
                    // routing.
                    UCMenuItem.UCMenuType.MENU_SWITCH -> {
                        if ( UserManager.getInstance().isParterDsr) {
                            ARouter.getInstance().build(
                                    "/app/ACTIVITY_URL_SALE_DSR_CHOOSE_LINE")
                                .withString("dt_num", UserManager.getInstance().currentDSRChooseDtNum)
                                .navigation(
                                    mContext,
                                    object : NavCallback() {
                                        // Empty callback. Navigation goes through the NavCallback
                                        // overload, but nothing happens on arrival.
                                        override fun onArrival(postcard: Postcard) {}
                                    })
                        } else {
                            ARouter.getInstance().build(
                                    "/app/ACTIVITY_URL_SALE_DSR_CHOOSE_LINE")
                                .navigation(
                                    mContext,
                                    object : NavCallback() {
                                        override fun onArrival(postcard: Postcard) {}
                                    })
                        }
                    }
                    UCMenuItem.UCMenuType.MENU_VISIT -> ARouter.getInstance().build("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK8")
                        .navigation(mContext)
                    UCMenuItem.UCMenuType.MENU_PROFILE_REMARK -> ARouter.getInstance().build(
                        "/app/ACTIVITY_MY_AGENDA"
                    ).withString(
                        "title",
                        "个人备忘"
                    ).navigation(mContext)
                    UCMenuItem.UCMenuType.MENU_PRINT -> ARouter.getInstance().build(
                        "/app/ACTIVITY_URL_USER_BLUE_PRINT_SET"
                    ).navigation(mContext)
                    // Only sends the request with "N". Any follow-up routing comes through the
                    // View callback onDSRLeaveStore below, not from here.
                    UCMenuItem.UCMenuType.MENU_LEAVE -> mPresenter!!.requestDSRLeaveStore("N")
                    // Confirmation dialog with a listener only for the positive button. null is
                    // passed for the other button, so cancelling just leaves the user logged in.
                    UCMenuItem.UCMenuType.MENU_LOGOUT -> DialogHelper.showNomalDialog(
                        mContext, "提示", "确定退出吗？",
                        DialogInterface.OnClickListener { dialog, which ->
                            // 跳转到登录页面
                            UserManager.getInstance().logoutUser()
                            // Runs after logoutUser, so the login screen opens with the user
                            // already cleared. It uses a fade transition and passes
                            // isAutoLogin=false.
                            ARouter.getInstance().build(
                                "/app/ACTIVITY_URL_LOGIN"
                            ).withTransition(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out
                            )
                                .withBoolean("isAutoLogin", false)
                                .navigation(mContext)
                        }, null
                    )
                    // Opens order search rather than the analysis screen that MENU_BUSINESS opens.
                    UCMenuItem.UCMenuType.MENU_BUSINESS_OLD -> {
                        ARouter.getInstance().build(
                            "/app/ACTIVITY_URL_USER_ORDER_SEARCH"
                        ).navigation(mContext)
                    }
                    UCMenuItem.UCMenuType.MENU_OFFLINE_ORDER -> {
                        ARouter.getInstance()
                            .build("/app/ACTIVITY_URL_MALL_OFFLINE_GOOD_LIST")
                            .navigation(mContext)
                    }
                    else -> {
                    }
                }
            }
        }

        // Five columns, matching the five items that getUserOrderMenu returns for XSDB and for KH
        // with user info, so all cells sit in one row.
        val recyclerViewOrder = view!!.findViewById<RecyclerView>(R.id.rl_recycler_order)!!
        recyclerViewOrder.setLayoutManager(GridLayoutManager(mContext, 5))
        orderMenuAdapter = UCOrderMenuAdapter()
        recyclerViewOrder.setAdapter(orderMenuAdapter)
        orderMenuAdapter!!.setNewData(getUserOrderMenu())
        // Dispatch here uses the grid index, not the item's menu type. Index 0..3 opens the order
        // list with "position" 1..4, with indexes 1 and 2 following the pay/receive order that
        // getUserOrderMenu uses, and index 4 opens returns. Reordering getUserOrderMenu
        // therefore changes which tab each label opens.
        orderMenuAdapter!!.setOnItemClickListener { adapter, view, position ->
            val ucMenuItem = orderMenuAdapter!!.getItem(position)
            // Positions outside 0..4 fall through with no action. That covers the empty list
            // returned for other user types or for KH with no user info, where no cell can be
            // tapped.
            when (position) {
                0 -> ARouter.getInstance().build(
                    "/app/ACTIVITY_URL_USER_ORDER_V1"
                ).withInt("position", 1).navigation(mContext)
                1 -> ARouter.getInstance().build(
                    "/app/ACTIVITY_URL_USER_ORDER_V1"
                ).withInt("position", if (isReceiveBeforePay()) 3 else 2).navigation(mContext)
                2 -> ARouter.getInstance().build(
                    "/app/ACTIVITY_URL_USER_ORDER_V1"
                ).withInt("position", if (isReceiveBeforePay()) 2 else 3).navigation(mContext)
                3 -> ARouter.getInstance().build(
                    "/app/ACTIVITY_URL_USER_ORDER_V1"
                ).withInt("position", 4).navigation(mContext)
                4 -> ARouter.getInstance().build(
                    "/app/ACTIVITY_URL_USER_RETURN_GOOD"
                ).navigation(mContext)
            }
        }

        // Uses safe calls, so when no user info is stored the request goes out with a null user
        // number.
        mPresenter!!.requestUserInfo(UserManager.getInstance()?.userInfo?.user_num, true)
        // Fires alongside the user-info request. The two callbacks may arrive in either order
        // because they touch separate views.
        mPresenter!!.requestLastLogistInfo()

        checkOfflineCache()
    }

    private fun checkOfflineCache() {
    }

    /**
     * True for every XSDB user. For KH it is true unless settlement_method_my is exactly "2", so a
     * KH user with no current_dt also counts as receive-before-pay. Example: KH with "2" gives
     * false, so order-grid index 1 opens position 2 and index 2 opens position 3. Any other user
     * type gives false.
     */
    private fun isReceiveBeforePay(): Boolean {
        val currentUserType = UserManager.getInstance().userType
        return currentUserType == UserInfo.UserType.XSDB ||
            (currentUserType == UserInfo.UserType.KH &&
                UserManager.getInstance()?.userInfo?.current_dt?.settlement_method_my != "2")
    }

    /**
     * Required by the view contract. This screen ignores it.
     */
    override fun setData(data: Any?) {}
    @OnClick(
        R.id.ll_header,
        R.id.ll_vip,
        R.id.ll_refund_balance,
        R.id.ll_all_order,
        R.id.ll_order_need_confirm,
        R.id.ll_order_need_receive,
        R.id.ll_order_need_pay,
        R.id.ll_order_need_comment,
        R.id.ll_order_need_back,
        R.id.ll_coupon,
        R.id.ll_integeral,
        R.id.ll_good_focus,
        R.id.ll_ship
    )
    /**
     * ButterKnife routes the header and shortcut views listed above here. Unlike the order grid,
     * these shortcuts always pass fixed positions: receive is 3 and pay is 2 whatever
     * isReceiveBeforePay returns.
     */
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.ll_header -> ARouter.getInstance().build("/app/ACTIVITY_URL_USER_INFO_V1")
                .navigation(mContext)
            R.id.ll_refund_balance -> ARouter.getInstance().build("/app/ACTIVITY_USER_REFUND_BALANCE")
                .navigation(mContext)
            // No "position" extra, so the order screen opens at whatever default it uses.
            R.id.ll_all_order -> ARouter.getInstance().build("/app/ACTIVITY_URL_USER_ORDER_V1")
                .navigation(mContext)
            R.id.ll_order_need_confirm -> ARouter.getInstance().build(
                "/app/ACTIVITY_URL_USER_ORDER_V1"
            ).withInt("position", 1).navigation(mContext)
            R.id.ll_order_need_receive -> ARouter.getInstance().build(
                "/app/ACTIVITY_URL_USER_ORDER_V1"
            ).withInt("position", 3).navigation(mContext)
            R.id.ll_order_need_pay -> ARouter.getInstance().build(
                "/app/ACTIVITY_URL_USER_ORDER_V1"
            ).withInt("position", 2).navigation(mContext)
            R.id.ll_order_need_comment -> ARouter.getInstance().build(
                "/app/ACTIVITY_URL_USER_ORDER_V1"
            ).withInt("position", 4).navigation(mContext)
            R.id.ll_order_need_back -> ARouter.getInstance().build(
                "/app/ACTIVITY_URL_USER_RETURN_GOOD"
            ).navigation(mContext)
            R.id.ll_coupon -> ARouter.getInstance().build(
                "/app/ACTIVITY_URL_USER_MY_COUPON"
            ).navigation(mContext)
            R.id.ll_good_focus -> ARouter.getInstance().build(
                "/app/ACTIVITY_URL_USER_ATTENTION_GOODS"
            ).navigation(mContext)
            // Bound to the click handler but deliberately does nothing.
            R.id.ll_integeral, R.id.ll_vip -> { }
            // Acts only once a logistics response has stored an entry. Before that, or after an
            // empty response, the tap is ignored.
            R.id.ll_ship -> if (lastLogisEntry != null) {
                ARouter.getInstance().build(
                    "/app/ACTIVITY_URL_MALL_ORDER_TRACE"
                ).withString("trans_id", lastLogisEntry!!.trans_id).navigation(mContext)
            }
            else -> {
            }
        }
    }

    /**
     * Builds a new list on each call. XSDB gets 10 items, ending with about and then logout. KH
     * gets 4 items, with logout placed before about. Any other type, or a null type, yields an
     * empty list and therefore an empty grid.
     */
    private fun getUserMenu(): List<UCMenuItem> {
        val menuList: MutableList<UCMenuItem> = ArrayList<UCMenuItem>()
        val currentUserType = UserManager.getInstance().userType
        if (currentUserType != null) {
            when (currentUserType) {
                UserInfo.UserType.XSDB -> {
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_addr_n, "收货地址",
                        UCMenuItem.UCMenuType.MENU_ADDRESS
                    )
                    )
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_service_n, "客户服务",
                        UCMenuItem.UCMenuType.MENU_SERVICE
                    )
                    )
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_bussiness_n, "生意分析",
                        UCMenuItem.UCMenuType.MENU_BUSINESS
                    )
                    )
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_switrch, "切换客户",
                        UCMenuItem.UCMenuType.MENU_SWITCH
                    )
                    )
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_temp_save, "离线抄单",
                        UCMenuItem.UCMenuType.MENU_OFFLINE_ORDER
                    )
                    )
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_leave, "离开此店",
                            UCMenuItem.UCMenuType.MENU_LEAVE
                    )
                    )
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_beiwang, "个人备忘",
                            UCMenuItem.UCMenuType.MENU_PROFILE_REMARK
                    )
                    )
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_print_set, "打印设置",
                            UCMenuItem.UCMenuType.MENU_PRINT
                        )
                    )
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_about_n, "关于利多圈",
                            UCMenuItem.UCMenuType.MENU_ABOUT
                        )
                    )
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_exit, "退出登录",
                            UCMenuItem.UCMenuType.MENU_LOGOUT
                        )
                    )
                }
                UserInfo.UserType.KH -> {
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_addr_n,
                            "收货地址",
                        UCMenuItem.UCMenuType.MENU_ADDRESS
                    )
                    )
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_service_n,
                            "客户服务",
                        UCMenuItem.UCMenuType.MENU_SERVICE
                    )
                    )
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_exit,
                         "退出登录",
                         UCMenuItem.UCMenuType.MENU_LOGOUT
                        )
                    )
                    menuList.add(
                        UCMenuItem(
                            R.mipmap.ic_me_about_n,
                         "关于利多圈",
                         UCMenuItem.UCMenuType.MENU_ABOUT
                        )
                    )
                }
                else -> {
                }
            }
        }
        return menuList
    }

    /**
     * Returns five items for XSDB and for KH with user info, and an empty list otherwise. Cell
     * order matters because the order-grid click handler dispatches by index.
     */
    private fun getUserOrderMenu(): List<UCOrderMenuItem> {
        val menuList: MutableList<UCOrderMenuItem> = ArrayList<UCOrderMenuItem>()
        val currentUserType = UserManager.getInstance().userType
        if (currentUserType != null) {
            when (currentUserType) {
                // XSDB always uses confirm, receive, pay, done, return. This agrees with
                // isReceiveBeforePay being true for XSDB.
                UserInfo.UserType.XSDB -> {
                    menuList.add(
                        UCOrderMenuItem(
                            R.mipmap.ic_me_order_need_confirm,
                            "待确认", UCOrderMenuItem.UCOrderMenuType.MENU_NEED_CONFIRM
                        )
                    )
                    menuList.add(
                        UCOrderMenuItem(
                            R.mipmap.ic_me_order_need_receive,
                            "待收货", UCOrderMenuItem.UCOrderMenuType.MENU_NEED_RECEIVE
                        )
                    )
                    menuList.add(
                        UCOrderMenuItem(
                            R.mipmap.ic_me_order_need_pay,
                            "待付款", UCOrderMenuItem.UCOrderMenuType.MENU_NEED_PAY
                        )
                    )
                    menuList.add(
                        UCOrderMenuItem(
                            R.mipmap.ic_me_order_need_comment,
                            "已完成",
                         UCOrderMenuItem.UCOrderMenuType.MENU_DONE
                        )
                    )
                    menuList.add(
                        UCOrderMenuItem(
                            R.mipmap.ic_me_order_need_back,
                         "退货",
                         UCOrderMenuItem.UCOrderMenuType.MENU_RETURN
                        )
                    )
                }
                UserInfo.UserType.KH -> {

                    // A KH user with no stored user info gets no order cells until onUserInfoResp
                    // has stored one and rebuilt the list.
                    val userInfo = UserManager.getInstance()?.userInfo
                    if (userInfo != null) {
                        val settlement_method_my =
                            userInfo.current_dt?.settlement_method_my

                        // settlement method "2": pay before receiving
                        if ((settlement_method_my == "2")) {
                            menuList.add(
                                UCOrderMenuItem(
                                    R.mipmap.ic_me_order_need_confirm,
                                    "待确认", UCOrderMenuItem.UCOrderMenuType.MENU_NEED_CONFIRM
                                )
                            )
                            menuList.add(
                                UCOrderMenuItem(
                                    R.mipmap.ic_me_order_need_pay,
                                    "待付款", UCOrderMenuItem.UCOrderMenuType.MENU_NEED_PAY
                                )
                            )
                            menuList.add(
                                UCOrderMenuItem(
                                    R.mipmap.ic_me_order_need_receive,
                                    "待收货", UCOrderMenuItem.UCOrderMenuType.MENU_NEED_RECEIVE
                                )
                            )


                            menuList.add(
                                UCOrderMenuItem(
                                    R.mipmap.ic_me_order_need_comment, "已完成",
                                    UCOrderMenuItem.UCOrderMenuType.MENU_DONE
                                )
                            )
                            menuList.add(
                                UCOrderMenuItem(
                                    R.mipmap.ic_me_order_need_back,
                                    "退货",
                                    UCOrderMenuItem.UCOrderMenuType.MENU_RETURN
                                )
                            )
                        } else {
                            menuList.add(
                                UCOrderMenuItem(
                                    R.mipmap.ic_me_order_need_confirm,
                                    "待确认", UCOrderMenuItem.UCOrderMenuType.MENU_NEED_CONFIRM
                                )
                            )
                            menuList.add(
                                UCOrderMenuItem(
                                    R.mipmap.ic_me_order_need_receive,
                                    "待收货", UCOrderMenuItem.UCOrderMenuType.MENU_NEED_RECEIVE
                                )
                            )
                            menuList.add(
                                UCOrderMenuItem(
                                    R.mipmap.ic_me_order_need_pay,
                                    "待付款", UCOrderMenuItem.UCOrderMenuType.MENU_NEED_PAY
                                )
                            )

                            menuList.add(
                                UCOrderMenuItem(
                                    R.mipmap.ic_me_order_need_comment,
                                    "已完成",
                                    UCOrderMenuItem.UCOrderMenuType.MENU_DONE
                                )
                            )
                            menuList.add(
                                UCOrderMenuItem(
                                    R.mipmap.ic_me_order_need_back,
                                    "退货",
                                    UCOrderMenuItem.UCOrderMenuType.MENU_RETURN
                                )
                            )
                        }
                    }


                }
                else -> {
                }
            }
        }
        return menuList
    }

    /**
     * Routes exactly as the MENU_SWITCH branch does: a partner DSR gets the "dt_num" extra, others
     * open the route without it.
     */
    override fun onDSRLeaveStore() {
        if (UserManager.getInstance().isParterDsr) {
            ARouter.getInstance().build(
                "/app/ACTIVITY_URL_SALE_DSR_CHOOSE_LINE"
                    ).withString("dt_num", UserManager.getInstance().currentDSRChooseDtNum)
                .navigation(
                    mContext,
                    object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {}
                    })
        } else {
            ARouter.getInstance().build(
                    "/app/ACTIVITY_URL_SALE_DSR_CHOOSE_LINE")
                .navigation(
                    mContext,
                    object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {}
                    })
        }
    }

    /**
     * Fires when the fragment is shown or hidden through transactions. On becoming visible it
     * reloads user info and logistics, so the counters and shipment line are up to date after
     * returning to this tab.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Guards the user_num read on the next call. When no user is stored, only the
            // logistics request is sent.
            if ((UserManager.getInstance().getUserInfo() != null)) {
                mPresenter!!.requestUserInfo(
                    UserManager.getInstance().getUserInfo().user_num, true
                )
            }
            mPresenter!!.requestLastLogistInfo()
        }
    }

    /**
     * Stores the new info in UserManager before anything else. getUserOrderMenu and
     * isReceiveBeforePay, used further down, read the settlement method and user type from
     * UserManager and not from this parameter.
     */
    override fun onUserInfoResp(userInfo: UserInfo) {
        UserManager.getInstance().updateUserInfo(userInfo)
        // Broadcasts that the shop name may have changed. Whoever subscribes to that event reacts
        // to it, not this fragment.
        EventBus.getDefault().post(EventShopNameNeedUpdate())
        val couponView = view!!.findViewById<TextView>(R.id.tv_coupon_num)!!
        couponView.setText(
            CalculateUtils.filterZero(
                userInfo.coupon_count
            )
        )
        val focusView = view!!.findViewById<TextView>(R.id.tv_good_focous_num)!!
        focusView.setText(
            CalculateUtils.filterZero(
                userInfo.focus_item_count
            )
        )
        val integeralView = view!!.findViewById<TextView>(R.id.tv_integeral_num)!!
        integeralView.setText(
            CalculateUtils.filterZero(
                userInfo.member_points
            )
        )

        // The default avatar resource is passed along with the URL for the loader to use.
        AppImageLoader.getInstance()
            .displayImage(
                userInfo.head_img_url,
                view!!.findViewById<CircleImageView>(R.id.iv_header),
                R.mipmap.ic_user_header_default
            )

        if ("Y".equals(
                userInfo.current_dt?.guest_flag,
                ignoreCase = true
            )
        ) {
            val tvName = view!!.findViewById<TextView>(R.id.tv_name)!!
            tvName.setText(
                if (userInfo.user_name == null) "" else userInfo.user_name
            )
        } else {
            val tvName = view!!.findViewById<TextView>(R.id.tv_name)!!
            tvName.setText(if (userInfo.user_name == null) "" else userInfo.user_name)
        }
        // Looked up without !!, so a layout without this TextView skips the balance text instead
        // of failing.
        val balanceTV = view!!.findViewById<TextView>(R.id.tv_refund_balance)
        balanceTV?.setText(userInfo.account_refund_balance)

        // Rebuilds the order cells because a changed settlement method reorders pay and receive
        // for KH users. Safe-call because the adapter is only set in initData.
        orderMenuAdapter?.setNewData(getUserOrderMenu())
        val currentUserType = UserManager.getInstance().userType
        if (currentUserType != null) {
            // The refund-balance row is hidden for XSDB and shown for KH. For any other type its
            // visibility is left as it was.
            when (currentUserType) {
                UserInfo.UserType.XSDB -> view!!.findViewById<LinearLayout>(R.id.ll_refund_balance)?.visibility = View.GONE
                UserInfo.UserType.KH -> {
                    view!!.findViewById<LinearLayout>(R.id.ll_refund_balance)?.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * Delivered on the main thread by EventBus. It reloads only user info, not logistics, and does
     * nothing when no user is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMethod(event: EventUserInfoNeedRefresh?) {
        if ((UserManager.getInstance().getUserInfo() != null)) {
            mPresenter!!.requestUserInfo(
                UserManager.getInstance().getUserInfo().user_num, true
            )
        }
    }

    /**
     * Keeps only the first entry of data_list. A null response, a null list and an empty list all
     * count as zero entries. Example: a list of three entries stores entry 0 and shows its desc in
     * the marquee.
     */
    override fun onLastLogistInfoResp(response: OrderLogistEntry.OrderLogistEntryResponse?) {
        val dataCount = if (response?.data_list?.size == null) 0 else response?.data_list?.size
        if (dataCount!! > 0) {
            lastLogisEntry = response?.data_list?.get(0)
            view!!.findViewById<MarqueeTextView>(R.id.tv_ship)!!
                .setText(lastLogisEntry?.desc)
        } else {
            // Cleared so that an entry from an earlier response cannot still drive the ll_ship
            // click.
            lastLogisEntry = null
            view!!.findViewById<MarqueeTextView>(R.id.tv_ship)!!
                .setText("暂无物流信息")
        }
    }

    /**
     * This override and the two below only delegate to BaseFragment.
     */
    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * Posts to the UI thread through the hosting activity, so a presenter may call it from any
     * thread. If the fragment is detached and activity is null, the message is dropped.
     */
    override fun showErrrMsg(msg: String?) {
        activity?.runOnUiThread(object :Runnable{
            override fun run() {
                DialogHelper.showErrorDialog(mContext, "提示", msg,
                    object : DialogInterface.OnClickListener {
                        // The button listener does nothing of its own. It exists only to satisfy
                        // showErrorDialog's parameter.
                        override fun onClick(dialog: DialogInterface?, which: Int) {}
                    })
            }
        })
    }
}
