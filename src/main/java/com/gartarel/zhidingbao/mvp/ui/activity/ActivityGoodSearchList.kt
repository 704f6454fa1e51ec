/*
 * Shows a paged, filterable list of goods for a typed keyword or for a brand, category, coupon or
 * activity set before start, and lets the user add goods to the cart or share the list. initData
 * wires the views and sends the first query. Every query goes through MallPresenter with the
 * current filter fields, and the answers come back through the MallContract.View callbacks below:
 * onGoodSearchListResp for a fresh first page, and onGoodSearchListRespMore for a next page keyed
 * by last_rownum. Adding to the cart is a chain: a tap requests the good, onGoodItemResp opens
 * ChooseGoodDialog, its choice calls requestAddCart, and onAddCardResp flies an icon to the cart.
 * When a header image exists, the app bar offset kept in scrollYY drives the title bar fade and
 * the status bar color.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartUpdated
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.external.imageloader.GlideApp
import com.gartarel.zhidingbao.external.share.ShareLogic
import com.gartarel.zhidingbao.listener.IOnGoodShareListener
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.GFBrandEntry
import com.gartarel.zhidingbao.mvp.model.entity.GFManufacturerEntry
import com.gartarel.zhidingbao.mvp.model.entity.GFSeriesEntry
import com.gartarel.zhidingbao.mvp.model.entity.GFVolumeEntry
import com.gartarel.zhidingbao.mvp.model.entity.GoodTypeResponse
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry
import com.gartarel.zhidingbao.mvp.model.entity.ItemLspBean
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.model.entity.WXAcodeEnrty
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.SearchGoodAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseGoodDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.GoodFilterView
import com.gartarel.zhidingbao.mvp.ui.widgets.GoodShareDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.HistorySaleInfoDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.SearchGoodFilterPopView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.BitmapUtils
import com.norvezo.moduleresource.view.CircleImageView

import java.math.BigInteger

import kotlinx.android.synthetic.main.layout_mall_good_search_list_v1.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

import timber.log.Timber

/**
 * Acts as the MallContract.View for MallPresenter. mPresenter is filled by the Dagger injection in
 * setupActivityComponent, so every presenter call below depends on that injection having run.
 */
class ActivityGoodSearchList : BaseActivity<MallPresenter>(), MallContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds DaggerMallComponent with this activity as the view and injects it, which supplies
        // mPresenter for all requests below.
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Returns the layout resource for the base activity. The synthetic view properties used
        // throughout this class come from this same layout.
        return R.layout.layout_mall_good_search_list_v1
    }

    /**
     * One-time setup: sizes the status bar spacer, loads the optional header image, wires the
     * search boxes, refresh, adapter, scroll and badges, then sends the first queries. Order
     * matters here. adapter must be assigned before setLayoutManager, because that method sets
     * adapter.type on the lateinit property. brand_num and category_num must be checked before
     * requestFilterCondition reads filterType.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Gives the spacer v_statu_bar the status bar height, so content below it starts under the
        // translucent status bar set in setStatuBar.
        val topBarViewParams: LinearLayout.LayoutParams = v_statu_bar.layoutParams as LinearLayout.LayoutParams
        topBarViewParams.height = StatusBarUtil.getStatusBarHeight()
        v_statu_bar.layoutParams = topBarViewParams

        layout_empty.visibility = View.VISIBLE


        // A non-empty headImageUrl turns on header mode. hasHeaderImage then makes transTitle and
        // setStatuBarColor fade with scrolling instead of showing a solid bar.
        if (!TextUtils.isEmpty(headImageUrl)) {
            iv_image_yx.visibility = View.VISIBLE
            this.hasHeaderImage = true
            // Glide decodes the bitmap bounded by the screen size. The CustomTarget then sizes the
            // ImageView itself from the bitmap.
            GlideApp.with(this)
                    .asBitmap()
                    .load(headImageUrl)
                    .override(ArmsUtils.getScreenWidth(mContext), ArmsUtils.getScreenHeidth(mContext))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            iv_image_yx?.setImageBitmap(resource)
                            val bitWidth = resource.width
                            val bitHeight = resource.height
                            val ivWidth = ArmsUtils.getScreenWidth(mContext)
                            // Scales the height to the full screen width while keeping the aspect
                            // ratio. For example, a 750x600 bitmap on a 1080-pixel-wide screen
                            // gives 1080*600/750 = 864. The multiplication happens before the
                            // integer division, so little precision is lost.
                            val realHeight = ivWidth * bitHeight / bitWidth
                            val params = iv_image_yx?.layoutParams as LinearLayout.LayoutParams
                            params.height = realHeight
                            iv_image_yx?.layoutParams = params
                            // Picks the title bar by header height. Under 500 pixels,
                            // rl_title_bar_1 is shown and toolbar hidden; otherwise the reverse,
                            // so the 864 above shows toolbar. onAddCardResp later reads
                            // rl_title_bar_1's visibility to choose which cart icon to animate
                            // toward.
                            if (realHeight < 500) {
                                rl_title_bar_1.visibility = View.VISIBLE
                                toolbar.visibility = View.GONE
                            } else {
                                rl_title_bar_1.visibility = View.GONE
                                toolbar.visibility = View.VISIBLE
                            }
                        }
                    })
        } else {
            iv_image_yx.visibility = View.GONE
            this.hasHeaderImage = false
        }
        setStatuBar()
        val preferenceManager = PreferenceManager.getInstance()
        // The warehouse is read once here. The add-cart callback in chooseGoodDialog dereferences
        // it with !!, so a null from preferences makes that call throw.
        this.warehouseEntry = preferenceManager.currentWareHouseEntry
        gfv_filter_view.setiOnHomeNewsFilterListener(iOnHomeNewsFilterListener)

        // Load more runs only when the user pulls for it, never automatically near the list end.
        // Pull-to-refresh reloads from the first page.
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener {
            startLoadData()
        }

        refreshLayout.setOnLoadMoreListener {
            // Passes true and the stored last_rownum cursor, so the presenter answers through
            // onGoodSearchListRespMore with the next page.
            mPresenter.requestGoodSearchList(true, fetch_size, last_rownum, keyword, dtNum, category_num, manufacturer_num, brand_num, series_num, volume_num, psort, item_property_num, bought_days, act_id,
                    piece_bar_code, coupon_num, channel_id)
        }


        // Both search boxes submit on the keyboard search action. Other actions return false, so
        // the default handling still runs.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    doSearch(et_search.text.toString())
                    true
                }
                else -> false
            }

        }

        et_search_1.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    doSearch(et_search_1.text.toString())
                    true
                }
                else -> false
            }

        }

        // A keyword set before start is copied into both boxes with the cursor at its end. The !!
        // is covered by the isEmpty check above.
        if (!TextUtils.isEmpty(keyword)) {
            et_search.setText(keyword)
            et_search.setSelection(keyword!!.length)
            et_search_1.setText(keyword)
            et_search_1.setSelection(keyword!!.length)
        }
        // A preset brand or category is pre-checked in the filter popup, which is created here on
        // first use. Category is checked second, so when both are set filterType ends as 1 and
        // requestFilterCondition asks for brands by category.
        if (!TextUtils.isEmpty(this.brand_num)) {
            searchGoodFilterPopView().setCheckedBrand(this.brand_num)
            filterType = 2
        }
        if (!TextUtils.isEmpty(this.category_num)) {
            searchGoodFilterPopView().setCheckedCategory(this.category_num)
            filterType = 1
        }

        adapter = SearchGoodAdapter(mContext)
        rl_recycler.adapter = adapter
        // The add-cart tap keeps the tapped view as the animation start and asks for the full
        // good; the answer arrives in onGoodItemResp. The detail tap routes by path with the same
        // identifying fields.
        adapter.setiOnSearchGoodListener(object : SearchGoodAdapter.IOnSearchGoodListener {
            override fun onClickAddCart(goodItem: SearchGoodResponse.SearchGoodItem?, cartView: View) {
                addCardIndexView = cartView
                mPresenter.requestGoodItem(
                        goodItem?.item_id,
                        goodItem?.item_num,
                        false,
                        goodItem?.sub_dt_num,
                        goodItem?.act_id,
                        goodItem?.act_price_hash
                )
            }

            override fun onClickShowGoodDetail(goodItem: SearchGoodResponse.SearchGoodItem?) {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                        .withString("id", goodItem?.item_id)
                        .withString("item_num", goodItem?.item_num)
                        .withString("sub_dt_num", goodItem?.sub_dt_num)
                        .withString("act_id", goodItem?.act_id)
                        .withString("act_price_hash", goodItem?.act_price_hash)
                        .navigation(mContext)
            }


        })

        // searchHeight is the scroll distance over which transTitle fades the title bar in. For
        // example, with a value of 150 and a scroll of 75, the alpha is 0.5.
        searchHeight = getDp(50)
        rl_recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        })
        mAppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                Timber.d("scrollYY iiii:$i")
                // AppBarLayout reports offsets of zero or below as it collapses, so the absolute
                // value is the distance scrolled. Each change recomputes the title fade and the
                // bar color.
                scrollYY = Math.abs(i)
                Timber.d("scrollYY:$scrollYY")
                transTitle()
                setStatuBarColor()
            }
        })

        // Two badges, one per title bar, both set together in onEvent. Each has a fully
        // transparent background and white text.
        cartBadge = QBadgeView(mContext)
                .bindTarget(rl_title_bar)
                ?.apply {
                    setBadgeBackgroundColor(Color.parseColor("#00000000"))
                    setShowShadow(false)
                    setBadgeTextColor(Color.parseColor("#ffffff"))
                    setGravityOffset(-2f, -2f, true)
                }

        cartBadgeV1 = QBadgeView(mContext)
                .bindTarget(ll_title_bar)
                ?.apply {
                    setBadgeBackgroundColor(Color.parseColor("#00000000"))
                    setShowShadow(false)
                    setBadgeTextColor(Color.parseColor("#ffffff"))
                    setGravityOffset(-2f, -2f, true)
                }

        // Both branches start the list in style 2, the two-column grid, with the matching icon on
        // both switch buttons.
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.XSDB -> {
                currentListType = 2
                iv_switch_menu.setImageResource(R.mipmap.item_list_no_pic_icon)
                iv_switch_menu_1?.setImageResource(R.mipmap.item_list_no_pic_icon)
            }
            else -> {
                currentListType = 2
                iv_switch_menu.setImageResource(R.mipmap.item_list_no_pic_icon)
                iv_switch_menu_1?.setImageResource(R.mipmap.item_list_no_pic_icon)
            }

        }
        // Applies the layout for currentListType, starts the first query with the loading
        // indicator, requests filter options and posts EventShopCartNeedUpdate. onEvent handles
        // EventShopCartUpdated to set the badge count.
        setLayoutManager(currentListType)
        startRefresh()
        requestFilterCondition()
        EventBus.getDefault().post(EventShopCartNeedUpdate())

        // A coupon description adds a label to the filter bar. Without act_uid the share button is
        // hidden, and onClickViews also returns early for it.
        if (!TextUtils.isEmpty(coupon_desc)) {
            gfv_filter_view.showCouponLable(coupon_desc)
        }

        if (TextUtils.isEmpty(act_uid)) {
            btn_share.visibility = View.GONE
        }
    }


    /**
     * Clearing last_rownum and passing false makes this a first-page request, answered by
     * onGoodSearchListResp, which replaces the list. Every filter field is read at call time, so
     * callers change fields first and then call this.
     */
    private fun startLoadData() {
        last_rownum = ""
        mPresenter.requestGoodSearchList(false, fetch_size, last_rownum, keyword, dtNum, category_num, manufacturer_num, brand_num, series_num, volume_num, psort, item_property_num, bought_days, act_id,
                piece_bar_code, coupon_num, channel_id)
    }

    /**
     * Empty input shows a notice and keeps the previous keyword and list. Otherwise it hides the
     * keyboard, stores the keyword and reloads from the first page.
     */
    private fun doSearch(content: String?) {
        if (TextUtils.isEmpty(content)) {
            DialogHelper.showSingleNomalDialog(mContext, "提示", "请输入搜索关键字", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                }
            })
            return
        } else {
            AppUtils.hideSoftInput(this)
            this.keyword = content
            startRefresh()
        }

    }

    /**
     * Handles a first-page answer: stops the refresh spinner, replaces the adapter data and stores
     * the cursor. A full page of fetch_size items means more may exist. For example, 20 items
     * leaves load more open, while 13 marks no more data.
     */
    override fun onGoodSearchListResp(entry: SearchGoodResponse?) {
        refreshLayout.finishRefresh()
        layout_empty.visibility = View.GONE
        if (entry != null && entry.result != null && entry.result.item_list != null && entry.result.item_list.size > 0) {
            adapter.setNewData(entry.result.item_list)
            this.last_rownum = entry.result.last_rownum
            refreshLayout.setEnableLoadMore(true)
            if (entry.result.item_list.size == fetch_size) {
                refreshLayout.setNoMoreData(false)
            } else {
                refreshLayout.setNoMoreData(true)
            }
            tv_empty.visibility = View.GONE
        } else {
            // A null entry, null result or empty list shows tv_empty, clears the adapter and turns
            // load more off until a later query returns items.
            tv_empty.visibility = View.VISIBLE
            adapter.setNewData(null)
            refreshLayout.setEnableLoadMore(false)
        }
    }

    override fun onGoodSearchListRespMore(entry: SearchGoodResponse?) {
        // size falls back to 0 on any null in the chain, so the !! below runs only when the list
        // exists. A short page (fewer than 20 items) or an empty one ends paging; a full page just
        // stops the spinner.
        val size = entry?.result?.item_list?.size ?: 0
        if (size > 0) {
            adapter.addData(entry!!.result.item_list)
            this.last_rownum = entry.result.last_rownum
            if (entry.result.item_list.size < fetch_size) {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout?.finishLoadMore()
            }
        } else {
            refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Switches the row style. Styles 1 and 3 use a vertical LinearLayoutManager and style 2 a
     * two-column grid, with adapter.type telling the adapter which row layout to bind. The first
     * item decoration is removed before a new one is added, so switching back and forth replaces
     * the decoration added here instead of stacking copies.
     */
    private fun setLayoutManager(switchType: Int) {
        if (switchType == 1) {
            adapter.type = 1
            val layoutManager = LinearLayoutManager(mContext)
            rl_recycler.layoutManager = layoutManager
            if (rl_recycler.itemDecorationCount != 0) {
                rl_recycler.removeItemDecorationAt(0)
            }

            rl_recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            })

            adapter.notifyDataSetChanged()

        } else if (switchType == 2) {
            adapter.type = 2
            val gridLayoutManager = GridLayoutManager(mContext, 2)
            rl_recycler.layoutManager = gridLayoutManager
            adapter.notifyDataSetChanged()

            if (rl_recycler.itemDecorationCount != 0) {
                rl_recycler.removeItemDecorationAt(0)
            }
            rl_recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            })
        }

        else if(switchType == 3){

            if (rl_recycler.itemDecorationCount != 0) {
                rl_recycler.removeItemDecorationAt(0)
            }

            rl_recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            })

            adapter.type = 3

            val layoutManager = LinearLayoutManager(mContext)

            rl_recycler.layoutManager = layoutManager
            adapter.notifyDataSetChanged()



        }
    }

    /**
     * One Butter Knife handler for all listed ids. Paired ids such as img_esc and img_esc_1 share
     * a branch, so both title bars behave alike.
     */
    @OnClick(R.id.img_esc, R.id.img_esc_1, R.id.iv_cart, R.id.iv_cart_1, R.id.iv_switch_menu_1, R.id.iv_switch_menu, R.id.iv_scroll_top, R.id.iv_image_yx, R.id.btn_share)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_share -> {
                if (TextUtils.isEmpty(act_uid)) {
                    return
                }

                //分享页面生成
                val preferenceManager = PreferenceManager.getInstance()
                val homeDT = preferenceManager.homeCurrentDT
                // Builds the page parameter string from the dt number and the base-36 forms of the
                // user uid and act_uid; for example, a uid of 1295 becomes zz. BigInteger(String)
                // parses decimal text and throws NumberFormatException on anything else. The
                // answer arrives in onWXAcodeResp.
                val pageParamsStr = "d=" + homeDT?.dt_num + "&u=" + BigInteger(UserManager.getInstance().userInfo.uid).toString(36) + "&a=" + BigInteger(act_uid).toString(36)
                mPresenter.requestWXACode("pages/list/list", pageParamsStr, "")

            }

            R.id.img_esc_1, R.id.img_esc -> {
                finish()
            }

            R.id.iv_image_yx -> {
                if (!TextUtils.isEmpty(headImageUrl)) {
                    if (headImageUrl != null) {
                        RouterUtils.routeToSingleImage(this, headImageUrl)
                    }
                }
            }


            R.id.iv_cart_1, R.id.iv_cart -> {
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_MALL_SHOP_CART")
                        .navigation(mContext)
            }


            R.id.iv_switch_menu_1, R.id.iv_switch_menu -> {
                // Before switching style, the app bar is expanded, the fade state is reset to
                // unscrolled and the list jumps to its top, so the new layout starts at the first
                // item.
                restoreTop()
                if (rl_recycler != null) {
                    scrollYY = 0
                    setStatuBarColor()
                    transTitle()
                    rl_recycler.scrollToPosition(0)
                }
                // Cycles the style 1 to 2 to 3 and back to 1, setting both title bars' icons to
                // match the new style.
                when (currentListType) {
                    1 -> {
                        currentListType = 2
                        setLayoutManager(currentListType)
                        iv_switch_menu.setImageResource(R.mipmap.item_list_no_pic_icon)
                        iv_switch_menu_1.setImageResource(R.mipmap.item_list_no_pic_icon)
                    }
                    2 -> {
                        currentListType = 3
                        setLayoutManager(currentListType)
                        iv_switch_menu.setImageResource(R.mipmap.item_list_small_pic_icon)
                        iv_switch_menu_1.setImageResource(R.mipmap.item_list_small_pic_icon)
                    }
                    3 -> {
                        currentListType = 1
                        setLayoutManager(currentListType)
                        iv_switch_menu.setImageResource(R.mipmap.item_list_big_pic_icon)
                        iv_switch_menu_1.setImageResource(R.mipmap.item_list_big_pic_icon)
                    }
                }


            }


            R.id.iv_scroll_top -> {
                // Same reset as the style switch, without changing the style.
                restoreTop()
                if (rl_recycler != null) {
                    scrollYY = 0
                    setStatuBarColor()
                    transTitle()
                    rl_recycler.scrollToPosition(0)
                }
            }


        }
    }

    /**
     * Builds the share picture source. When the header image is in the image loader's cache, that
     * file is decoded with 500 by 500 bounds; otherwise the default promotion image is used. The
     * entry, act_remark, an empty price and that bitmap then go to the share dialog.
     */
    override fun onWXAcodeResp(entry: WXAcodeEnrty) {
        val defaultBitmap: Bitmap?
        if (!TextUtils.isEmpty(headImageUrl)) {
            val imageUrl = headImageUrl
            val cacheFile2 = AppImageLoader.getInstance().getCacheFile(mContext, imageUrl)
            defaultBitmap = if (cacheFile2 != null) {
                BitmapUtils.bmpFromFile(cacheFile2.absolutePath, 500, 500)
            } else {
                BitmapFactory.decodeResource(resources, R.mipmap.ic_promotion_default)
            }
        } else {
            defaultBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_promotion_default)
        }
        val goodPrice = ""
        goodShareDialog().setShareData1(entry, act_remark, goodPrice, defaultBitmap)
        goodShareDialog().show()
    }

    private var goodShareDialog: GoodShareDialog? = null
    /**
     * Creates the share dialog once and wires both share targets. Each share builds a new
     * ShareLogic for the bitmap the dialog hands back.
     */
    private fun goodShareDialog(): GoodShareDialog {
        if (goodShareDialog == null) {
            goodShareDialog = GoodShareDialog(mContext)
            goodShareDialog!!.setiOnGoodShareListener(object : IOnGoodShareListener {
                override fun onShareToWechat(shareBmp: Bitmap) {
                    val shareLogic = ShareLogic(mContext)
                    shareLogic.shareToWechatWithImage(shareBmp)
                }

                override fun onShareToWeFriend(shareBmp: Bitmap) {
                    val shareLogic = ShareLogic(mContext)
                    shareLogic.shareToWechatFriendsWithImage(shareBmp)
                }
            })
        }
        return goodShareDialog!!
    }

    /**
     * Row view from the last add-cart tap. onAddCardResp uses it as the start point of the
     * fly-to-cart animation.
     */
    var addCardIndexView: View? = null


    /**
     * Shows the loading indicator and hides the empty text before a first-page query.
     * Pull-to-refresh skips this and calls startLoadData directly.
     */
    private fun startRefresh() {
        showLoading()
        tv_empty.visibility = View.GONE
        startLoadData()
    }

    private fun searchGoodFilterPopView(): SearchGoodFilterPopView {
        // Created on first use with filter type 1 and the search filter listener. Every
        // filter-option callback feeds this same instance, so options set before show() are kept.
        if (searchGoodFilterPopView == null) {
            searchGoodFilterPopView = SearchGoodFilterPopView(mContext)
            searchGoodFilterPopView!!.initFilterType(1)
            searchGoodFilterPopView!!.setiOnSearchFilterListener(iOnSearchFilterListener)
        }
        return searchGoodFilterPopView!!
    }


    private fun requestFilterCondition() {
        // filterType picks which option lists to fetch: 0 asks for all brands and categories, 1
        // for brands within category_num, and 2 for categories within brand_num. Any other value
        // requests nothing.
        if (this.filterType == 0) {
            mPresenter.requestSearchBrandList()
            mPresenter.requestCategoryList("Y")
        } else if (this.filterType == 1) {
            mPresenter?.requestSearchBrandByCategoryList(this.category_num)
        } else if (this.filterType == 2) {
            mPresenter?.requestCategoryByBrandList(this.brand_num)
        }
    }

    /**
     * Each option callback puts a fixed entry labelled 全部 before the server list, so the popup has
     * that first choice even when the server list is null or empty. Brand, manufacturer and
     * category skip the update for a null entry. Series and volume below still set the
     * single-entry list.
     */
    override fun onGoodSearchFilterBrandResp(entry: GFBrandEntry.GFBrandEntryResponse?) {
        if (entry != null) {
            val brandEntrys = mutableListOf<GFBrandEntry>()
            brandEntrys.add(GFBrandEntry("全部"))
            if (entry.brand_list != null && entry.brand_list.size > 0) {
                brandEntrys.addAll(entry.brand_list)
            }
            searchGoodFilterPopView().setBrandEntries(brandEntrys)
        }
    }

    override fun onGoodSearchFilterManufacturerResp(entry: GFManufacturerEntry.GFManufacturerEntryResponse?) {
        if (entry != null) {
            val manufacturerEntrys = mutableListOf<GFManufacturerEntry>()
            manufacturerEntrys.add(GFManufacturerEntry("全部"))
            if (entry.manufacturer_list != null && entry.manufacturer_list.size > 0) {
                manufacturerEntrys.addAll(entry.manufacturer_list)
            }
            searchGoodFilterPopView().setManufacturerEntries(manufacturerEntrys)
        }
    }

    override fun onGoodSearchFilterSeriesResp(entry: GFSeriesEntry.GFSeriesEntryResponse?) {
        val seriesEntrys = mutableListOf<GFSeriesEntry>()
        seriesEntrys.add(GFSeriesEntry("全部"))
        if (entry?.series_list != null && entry.series_list.size > 0) {
            seriesEntrys.addAll(entry.series_list)
        }
        searchGoodFilterPopView().setSeriesEntries(seriesEntrys)
    }

    override fun onGoodSearchFilterVolumeResp(entry: GFVolumeEntry.GFVolumeEntryResponse?) {
        val volumeEntrys = mutableListOf<GFVolumeEntry>()
        volumeEntrys.add(GFVolumeEntry("全部"))
        if (entry?.volume_list != null && entry.volume_list.size > 0) {
            volumeEntrys.addAll(entry.volume_list)
        }
        searchGoodFilterPopView().setVolumeEntries(volumeEntrys)
    }

    override fun onGoodTypeResp(entry: GoodTypeResponse?) {
        if (entry != null) {
            val categoryItems = mutableListOf<HomePageEntry.CategoryItem>()
            val allItem = HomePageEntry.CategoryItem()
            allItem.category_name = "全部"
            categoryItems.add(allItem)
            if (entry.category_list != null && entry.category_list.size > 0) {
                categoryItems.addAll(entry.category_list)
            }

            searchGoodFilterPopView().setCategoryEntries(categoryItems)
        }
    }

    private var chooseGoodDialog: ChooseGoodDialog? = null

    /**
     * Builds the choose dialog once. Adding sends the warehouse read in initData and maps an empty
     * oos_flag to N, passing any other value, null included, through unchanged. Choosing another
     * spec asks for its detail, which arrives in onGoodSpecChange.
     */
    private fun chooseGoodDialog(): ChooseGoodDialog {
        if (chooseGoodDialog == null) {
            chooseGoodDialog = ChooseGoodDialog(mContext)
            chooseGoodDialog!!.setiOnnChooseGoodDialogListener(object : ChooseGoodDialog.IOnnChooseGoodDialogListener {
                override fun onAddCart(goodItem: SearchGoodResponse.SearchGoodItem?, quantity: String?, uom: String?, fl_price: String?) {
                    val item_num = goodItem?.item_num
                    mPresenter.requestAddCart(
                            goodItem,
                            item_num,
                            quantity,
                            uom,
                            warehouseEntry!!.warehouse_num,
                            if ("" == goodItem?.oos_flag) "N" else goodItem?.oos_flag,
                            fl_price, goodItem?.sub_dt_num, goodItem?.act_id, goodItem?.act_price_hash
                    )
                }

                override fun onChooseGoodSpec(spectItem: SearchGoodResponse.SearchGoodItem.SpeciGoodItem?) {
                    mPresenter.requestGoodSpecDetailItem(
                            "",
                            spectItem?.item_num,
                            false,
                            spectItem?.sub_dt_num
                    )
                }
            })
            // The history price request keeps uomType in a field, because onItemLspListResponse,
            // which shows the dialog later, receives only the list.
            chooseGoodDialog!!.setShowHistorySalePrice { itemNum, uomType, uom ->
                this.uomType = uomType
                val currentCustomerNum = UserManager.getInstance().currentCustomerNum
                mPresenter.requestItemLspList(
                        ItemLspBean.RequestParam(
                                currentCustomerNum,
                                itemNum,
                                uom

                        )
                )

            }
        }
        return chooseGoodDialog!!
    }

    private var uomType = 0
    override fun onItemLspListResponse(entry: ItemLspBean.ResultResponse?) {
        // Null or empty data shows an error dialog instead of the history dialog.
        if (entry?.data_list == null || entry.data_list.size == 0) {
            showErrrMsg("亲，暂无历史售价！！")
            return
        }
        historySaleInfoDialog().setData(entry.data_list)
        historySaleInfoDialog().setUomType(this.uomType)
        historySaleInfoDialog().show()
    }

    private var historySaleInfoDialog: HistorySaleInfoDialog? = null
    private fun historySaleInfoDialog(): HistorySaleInfoDialog {
        if (historySaleInfoDialog == null) {
            historySaleInfoDialog = HistorySaleInfoDialog(mContext)
        }
        return historySaleInfoDialog!!
    }

    override fun onGoodSpecChange(item: SearchGoodResponse.SearchGoodItem?) {
        // Refreshes the choose dialog with the detail of the newly chosen spec.
        chooseGoodDialog().setData(item)
    }

    override fun onAddCartShowDuplicateGood(gi: SearchGoodResponse.SearchGoodItem?, duplicateNum: String?, duplicateUom: String?, item_num: String?, quantity: String?, uom: String?, warehouse_num: String?, confirm_oos_flag: String?, confirm_duplicate_flag: String?, fl_price: String?, sub_dt_num: String?, act_id: String?, act_price_hash: String?) {
        // Called when the good is already in the cart. Confirming resends the add with the values
        // passed in, while the negative button has no listener. runOnUiThread lets the presenter
        // call this from any thread.
        runOnUiThread(object : Runnable {
            override fun run() {
                // Ask before adding a good that is already in the cart
                DialogHelper.showNomalDialog(mContext, "提示", "$duplicateNum$duplicateUom", DialogInterface.OnClickListener { _, _ ->
                    mPresenter.requestAddCart(gi, item_num, quantity, uom, warehouse_num, confirm_oos_flag, fl_price, sub_dt_num, act_id, act_price_hash)
                }, null)
            }
        })
    }

    override fun onAddCardResp(result: CartAddResponse?) {
        // Posts a cart refresh request on every answer, null included. A miss_item_count above
        // zero, compared as a float, shows miss_item_msg and skips the animation. Otherwise the
        // icon flies to iv_cart when rl_title_bar_1 is hidden, and to iv_cart_1 when it is not.
        EventBus.getDefault().post(EventShopCartNeedUpdate())
        if (result != null) {
            val missCount = result.miss_item_count
            if (missCount.toFloat() > 0) {
                showNomalMsg(result.miss_item_msg)
                return
            }



            if (addCardIndexView != null) {
                if (rl_title_bar_1.visibility == View.GONE) {
                    startAddAnim(mContext, addCardIndexView, iv_cart, rl_container)
                }
                else {
                    startAddAnim(mContext, addCardIndexView, iv_cart_1, rl_container)
                }
            }
        }
    }




    /**
     * Runs on the main thread and sets the same count on both badges, so whichever title bar is
     * showing has the current number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventShopCartUpdated) {
        cartBadgeV1?.setBadgeNumber(messageEvent.cartNum)
        cartBadge?.setBadgeNumber(messageEvent.cartNum)
    }

    override fun onGoodItemResp(item: SearchGoodResponse.SearchGoodItem) {
        // An oos_flag of Y, in either letter case, asks for confirmation with str_message_1 before
        // opening the choose dialog. Other values open it at once.
        if ("Y".equals(item.oos_flag, true)) {
            DialogHelper.showNomalDialog(mContext, "提示", mContext.getString(R.string.str_message_1), DialogInterface.OnClickListener { _, _ ->
                chooseGoodDialog().setData(item)
                chooseGoodDialog().show()

            }, null)
        } else {
            chooseGoodDialog().setData(item)
            chooseGoodDialog().show()
        }

    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showErrrMsg(msg: String?) {
        // Wrapped in runOnUiThread so that presenter callbacks from background threads can show
        // the dialog. The click listener is empty.
        runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showErrorDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                    }
                })
            }
        })
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    @JvmField
    var piece_bar_code: String? = null
    private var manufacturer_num: String? = null
    @JvmField
    var brand_num: String? = null
    private var series_num: String? = null
    private var volume_num: String? = null
    @JvmField
    var category_num: String? = null
    @JvmField
    var keyword: String? = null
    @JvmField
    var coupon_num: String? = null
    private var item_property_num: String? = null
    private var bought_days: String? = null
    private var dtNum: String? = null
    private var psort: String? = null
    /**
     * Cursor from the last page answer. It is set to empty before each first-page request.
     */
    private var last_rownum: String? = null
    @JvmField
    var act_id: String? = null
    /**
     * Page size sent with every request. Each answer's item count is compared with it to tell a
     * full page from the last one.
     */
    private val fetch_size = 20
    @JvmField
    var act_remark: String? = null
    @JvmField
    var channel_id: String? = null
    @JvmField
    var coupon_desc: String? = null
    @JvmField
    var act_uid: String? = null

    /**
     * Row style 1, 2 or 3, as used by setLayoutManager. initData sets 2 before the first layout.
     */
    private var currentListType = 1

    private var warehouseEntry: WarehouseEntry? = null
    /**
     * Distance the app bar has scrolled, taken from onOffsetChanged. The scroll-to-top and
     * style-switch actions reset it to 0.
     */
    private var scrollYY = 0
    lateinit var adapter: SearchGoodAdapter
    var hasHeaderImage = false
    @JvmField
    var headImageUrl: String? = null
    /**
     * 0 means no preset filter. initData sets 2 for a preset brand and 1 for a preset category.
     */
    var filterType = 0
    /**
     * Scroll distance over which setStatuBarColor fades the bars from clear to opaque.
     */
    private val imageHeight = 100

    private var searchGoodFilterPopView: SearchGoodFilterPopView? = null


    /**
     * Sort buttons of the filter bar: each one sets its own psort code and reloads from the first
     * page. onFilterMany opens the filter popup anchored to the bar.
     */
    private val iOnHomeNewsFilterListener = object : GoodFilterView.IOnHomeNewsFilterListener {
        override fun onFilterComplexUp() {

            psort = "2"
            startRefresh()
        }

        override fun onFilterComplexDown() {

            psort = "1"
            startRefresh()
        }

        override fun onFilterSaleUp() {
            psort = "6"
            startRefresh()
        }

        override fun onFilterSaleDown() {
            psort = "5"
            startRefresh()
        }

        override fun onFilterPriceUp() {
            psort = "8"
            startRefresh()
        }

        override fun onFilterPriceDown() {
            psort = "7"
            startRefresh()
        }

        override fun onFilterMany() {
            searchGoodFilterPopView().show(gfv_filter_view)
        }
    }


    private val iOnSearchFilterListener = object : SearchGoodFilterPopView.IOnSearchFilterListener {
        override fun onDismiss() {
            gfv_filter_view.onFilterDissmiss()
        }

        // Replaces all seven filter fields at once, including any preset brand or category, then
        // reloads from the first page. onDismiss tells the filter bar that the popup closed.
        override fun onFilterCondition(bd: String, ipn: String, bn: String, mfn: String, sn: String, vn: String, ct: String) {
            bought_days = bd
            item_property_num = ipn
            brand_num = bn
            manufacturer_num = mfn
            series_num = sn
            volume_num = vn
            category_num = ct

            startRefresh()

        }
    }

    private var cartBadge: Badge? = null
    private var cartBadgeV1: Badge? = null

    /**
     * Red, green and blue parts of the title and status bar color used by setStatuBarColor.
     */
    private val bgR: Int = 239
    private val bgG: Int = 131
    private val bgB: Int = 50


    private var searchHeight = 0

    private fun transTitle() {


        // Acts only in header mode. At rest, the scroll-top button and rl_title_bar are hidden and
        // the badge text is made clear. Between 0 and searchHeight both fade in with alpha
        // scrollYY/searchHeight. Beyond that they are fully shown and the badge text turns white.
        // In the middle band the badge text keeps its last color. cartBadge must already exist
        // from initData.
        if (hasHeaderImage) {
            if (scrollYY <= 0) {
                iv_scroll_top.alpha = 0f
                iv_scroll_top.visibility = View.GONE
                rl_title_bar.alpha = 0f
                cartBadge!!.setBadgeTextColor(Color.TRANSPARENT)
            } else if (scrollYY > 0 && scrollYY <= searchHeight) {
                val tempAlpha = scrollYY.toFloat() / searchHeight.toFloat()
                iv_scroll_top.alpha = tempAlpha
                iv_scroll_top.visibility = View.VISIBLE
                rl_title_bar.alpha = tempAlpha

            } else {
                iv_scroll_top.alpha = 1f
                rl_title_bar.alpha = 1f
                iv_scroll_top.visibility = View.VISIBLE
                cartBadge!!.setBadgeTextColor(Color.parseColor("#ffffff"))
            }
        }
    }

    private fun setStatuBarColor() {

        // In header mode, the bar and status bar fade from clear to opaque over imageHeight. For
        // example, a scrollYY of 40 gives scale 0.4 and alpha 102. Without a header image, both
        // are opaque at once.
        if (hasHeaderImage) {
            if (scrollYY <= 0) {
                rl_title_bar.setBackgroundColor(Color.argb(0, 255, 255, 255))
                StatusBarUtil.setStatusBarColor(activity, Color.argb(0, 255, 255, 255))
            } else if (scrollYY > 0 && scrollYY <= imageHeight) {
                val scale = scrollYY.toFloat() / imageHeight.toFloat()
                val alpha = 255 * scale
                rl_title_bar.setBackgroundColor(Color.argb(alpha.toInt(), bgR, bgG, bgB))
                StatusBarUtil.setStatusBarColor(activity, Color.argb(alpha.toInt(), bgR, bgG, bgB))

            } else {
                rl_title_bar.setBackgroundColor(Color.argb(255, bgR, bgG, bgB))
                StatusBarUtil.setStatusBarColor(activity, Color.argb(255, bgR, bgG, bgB))
            }
        } else {
            rl_title_bar.setBackgroundColor(Color.argb(255, bgR, bgG, bgB))
            StatusBarUtil.setStatusBarColor(activity, Color.argb(255, bgR, bgG, bgB))
        }
    }

    private fun setStatuBar() {
        // Makes the status bar translucent, pushes toolbar below it with a top margin, then
        // applies the color for the current scroll state.
        StatusBarUtil.setTranslucentStatus(activity)
        StatusBarUtil.addMarginTopEqualStatusBarHeight(toolbar)
        setStatuBarColor()
    }

    private fun restoreTop() {
        val params = mAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        // Setting the behavior's top and bottom offset to 0 returns the app bar to full expansion.
        // Other behavior types are left as they are.
        if (behavior is AppBarLayout.Behavior) {
            val behaviorDx = behavior
            val topAndBottomOffset = behaviorDx.topAndBottomOffset
            if (topAndBottomOffset != 0) {
                behaviorDx.topAndBottomOffset = 0
            }
        }
    }

    //----------------------------------------------------------购物车跳动动画---------------------------------------------------------------

    private fun startAddAnim(context: Context, startV: View?, endV: View, container: ViewGroup) {
        // A null start view means there was no tapped row, so no animation runs.
        if (startV == null) {
            return
        }
        // Positions come from getLocationInWindow, with the status bar height subtracted to place
        // them in container. The start is the tapped view's top-left corner and the end is the
        // cart icon's centre.
        val outLocation = IntArray(2)
        startV.getLocationInWindow(outLocation)

        val carLocation = IntArray(2)


        val circleImageView = CircleImageView(context)
        circleImageView.setImageResource(R.mipmap.ic_good_search_cart)

        circleImageView.x = outLocation[0].toFloat()
        circleImageView.y = outLocation[1].toFloat() - StatusBarUtil.getStatusBarHeight()

        endV.getLocationInWindow(carLocation)

        // A 20 dp round cart icon is added to container at the start point and moved on every
        // frame.
        container.addView(circleImageView, getDp(20), getDp(20))

        val startPosition = Point(outLocation[0], outLocation[1] - StatusBarUtil.getStatusBarHeight())
        val endPosition = Point(carLocation[0] + endV.width / 2, carLocation[1] - StatusBarUtil.getStatusBarHeight() + endV.height / 2)

        // The control point sits 100 dp left of the midpoint and 200 dp above the start, so the
        // path arcs upward before dropping into the cart.
        val controllPoint = Point(((startPosition.x + endPosition.x) / 2 - getDp(100)), startPosition.y - getDp(200))


        // The animator produces Points along the curve through BizierEvaluator2, and the update
        // listener copies each one onto the icon.
        val valueAnimator: ValueAnimator = ValueAnimator.ofObject(BizierEvaluator2(controllPoint), startPosition, endPosition)
        valueAnimator.start()

        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val point = animation.animatedValue as Point
                circleImageView.x = point.x.toFloat()
                circleImageView.y = point.y.toFloat()
            }
        })
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // At the end, the flying icon is removed and the cart icon plays shop_scale.
                container.removeView(circleImageView)

                val animation = AnimationUtils.loadAnimation(mContext, R.anim.shop_scale)
                endV.startAnimation(animation)

            }
        })
    }

    /**
     * Quadratic Bezier between start and end with one control point: (1-t)^2 start + 2t(1-t)
     * control + t^2 end. At t = 0.5 with start (100, 800), control (300, 400) and end (900, 100),
     * x is 25 + 150 + 225 = 400 and y is 200 + 200 + 25 = 425. The results are truncated to Int.
     */
    class BizierEvaluator2(private val controllPoint: Point) : TypeEvaluator<Point> {
        override fun evaluate(t: Float, startValue: Point?, endValue: Point?): Point {
            val x = (1 - t) * (1 - t) * startValue!!.x + 2 * t * (1 - t) * controllPoint.x + t * t * endValue!!.x
            val y = (1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controllPoint.y + t * t * endValue.y

            return Point(x.toInt(), y.toInt())
        }
    }

}
