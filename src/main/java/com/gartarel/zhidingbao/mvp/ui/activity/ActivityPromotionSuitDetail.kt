/*
 * Shows one promotion set's detail screen: a banner, a three-column price-tier grid, the set's
 * goods list, and actions for adding to the cart, sharing, opening the cart and calling the
 * service line. The ARouter injector fills the extras fields first. initData builds the views,
 * then either renders promSetItem directly or asks the presenter to look it up by set_num, whose
 * answer reaches onPromotionListEntryResp and then setData. The presenter reports back through the
 * MallContract.View callbacks for the share code, duplicate-cart checks and add-to-cart results.
 * The cart badge is driven by EventShopCartUpdated events, and EventShopCartNeedUpdate is posted
 * after setup and after each add to ask for a fresh count.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartUpdated
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.external.share.ShareLogic
import com.gartarel.zhidingbao.listener.IOnGoodShareListener
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.GoodBannerEntry
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.model.entity.PromotionListEntry
import com.gartarel.zhidingbao.mvp.model.entity.WXAcodeEnrty
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.PromSuitItemAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.ShowPriceAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseSuitItemDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.GoodShareDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.stx.xhb.xbanner.XBanner
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.DMG

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.math.BigInteger
import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

/**
 * 套装详情页面
 */
class ActivityPromotionSuitDetail : BaseActivity<MallPresenter>(), MallContract.View {

    @Autowired(name = "prom_header_num")
    @JvmField
    var prom_header_num: String? = null

    @Autowired(name = "q")
    @JvmField
    var q: String? = null

    @Autowired(name = "imageUrl")
    @JvmField
    var imageUrl: String? = null

    /**
     * Stays null when the extra is absent or cannot be parsed; initData then fetches the set by
     * set_num instead.
     */
    @Autowired(name = "promSetItem")
    @JvmField
    var promSetItem: PromSetItem? = null

    /**
     * Used only as the lookup key when promSetItem was not passed in.
     */
    @Autowired(name = "set_num")
    @JvmField
    var set_num: String? = null

    private var sAdapter: ShowPriceAdapter? = null
    private var pAdapter: PromSuitItemAdapter? = null

    /**
     * Both dialogs are created lazily, once, by the private functions of the same names; use those
     * functions rather than these fields.
     */
    private var goodShareDialog: GoodShareDialog? = null
    private var chooseSuitItemDialog: ChooseSuitItemDialog? = null
    private var cartBadge: Badge? = null
    /** 店铺warehouse信息 */
    private var warehouseEntry: WarehouseEntry? = null
    /** 计量单位选择 */
    private var uomType: Int = 0
    /** 购物车图标动画 */
    private var addCardIndexView: View? = null


    /**
     * Builds the Dagger component from the app component and this view and injects mPresenter,
     * which the request methods below dereference with !!.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * Returns the layout resource that BaseActivity inflates for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_promotion_suit_detail
    }

    /**
     * Order matters here: initBanner installs the banner image loader and the adapters are created
     * before setData runs, because setData only feeds data into them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The !! throws if the layout has no rl_title_bar view.
        StatusBarUtil.addMarginTopEqualStatusBarHeight(this.findViewById<RelativeLayout>(R.id.rl_title_bar)!!)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(this.mContext, R.color.transparent), true)

        initBanner()

        // Price tiers are laid out three per row, with the sale price handed to the adapter
        // alongside the list.
        findViewById<RecyclerView>(R.id.rl_prince_info).let {
            it.layoutManager = GridLayoutManager(mContext, 3)
            sAdapter = ShowPriceAdapter()
            it.adapter = sAdapter

            sAdapter?.setNewData(promSetItem?.price_list)
            sAdapter?.setSalePrice(promSetItem?.sale_price)
        }

        findViewById<RecyclerView>(R.id.rl_recycler_goods).let {
            it.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            pAdapter = PromSuitItemAdapter()
            it.adapter = pAdapter

            pAdapter?.setNewData(promSetItem?.item_list)

            // Opens the good detail page with the tapped item's identifiers; item!! throws if the
            // position has no item.
            pAdapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
                val item = pAdapter?.getItem(position)
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                    .withString("id", item!!.iid)
                    .withString("item_num", item.item_num)
                    .withString("sub_dt_num", item.sub_dt_num)
                    .withString("act_id", item.act_id)
                    .withString("act_price_hash", item.act_price_hash)
                    .navigation(mContext)
            }
        }

        findViewById<LinearLayout>(R.id.ll_shop_cart).let {
            // The badge is attached to the cart entry view; its number is set only later, by
            // onEvent.
            cartBadge = QBadgeView(mContext).bindTarget(it)
            cartBadge?.let { badge ->
                badge.setShowShadow(false)
                badge.setBadgeTextColor(Color.parseColor("#FF7D00"))
                badge.setBadgeTextSize(8f, true)
                badge.setBadgeBackground(getDrawable(R.drawable.shape_background_yellow12))
                badge.setBadgePadding(3f, true)
                badge.setGravityOffset(12f, 2f, true)
            }
        }

        // Asks for a cart count refresh, which should come back as an EventShopCartUpdated and
        // fill the badge.
        EventBus.getDefault().post(EventShopCartNeedUpdate())

        // When the set was passed in it is rendered at once; otherwise the screen stays empty
        // until the presenter answers.
        if (promSetItem == null)
            loadSetData()
        else
            setData()
    }

    /**
     * Queries promotions of group SET for this set_num; the result arrives in
     * onPromotionListEntryResp.
     */
    private fun loadSetData() {
        val params = HashMap<String, Any?>()
        params["promotion_group"] = "SET"
        params["set_num"] = set_num
        mPresenter!!.requestPromotionList(params)
    }

    /**
     * Only the first set in the list is used; a null or empty set_list leaves the screen unfilled
     * and shows no message.
     */
    override fun onPromotionListEntryResp(entry: PromotionListEntry.PromotionListEntryResponse?) {
        if ((entry?.set_list?.size ?: 0) > 0) {
            promSetItem = entry!!.set_list!![0]
            setData()
        }
    }

    /**
     * Fills the banner and adapters only when the set has at least one item; the name, number and
     * date texts are always set. Because set_num and end_date go through toString(), a null value
     * shows as the text "null".
     */
    private fun setData() {
        (promSetItem?.item_list?.size ?: 0).let {
            if (it > 0) {
                // With no schedulers given, this chain runs synchronously on the calling thread,
                // so the banner is set before setData continues.
                Observable.just<MutableList<PromSetItem.PromSetGoodItem>>(promSetItem?.item_list!!)
                    .concatMap<List<GoodBannerEntry>> { strings ->
                        val gBannerData = ArrayList<GoodBannerEntry>()

                        // The banner always gets exactly one entry: an empty-url entry when there
                        // is no set_img, which loadBanner turns into the default promotion image,
                        // or else the set_img URL.
                        if (promSetItem == null || promSetItem?.set_img.isNullOrEmpty()) {
                            gBannerData.add(GoodBannerEntry(""))
                            return@concatMap Observable.just<MutableList<GoodBannerEntry>>(gBannerData)
                        }

                        promSetItem?.set_img?.let {
                            gBannerData.add(GoodBannerEntry(it))
                        }

                        return@concatMap Observable.just<MutableList<GoodBannerEntry>>(gBannerData)
                    }
                    .subscribe(object : Consumer<List<GoodBannerEntry>> {
                        override fun accept(gBannerData: List<GoodBannerEntry>) {
                            // 商品banner
                            findViewById<XBanner>(R.id.xbanner).setBannerData(R.layout.layout_banner_good_detail, gBannerData)
                        }
                    })

                sAdapter?.setNewData(promSetItem?.price_list)
                sAdapter?.setSalePrice(promSetItem?.sale_price)

                pAdapter?.setNewData(promSetItem?.item_list)
            }
        }

        findViewById<TextView?>(R.id.tv_prom_name)?.setText(promSetItem?.set_name)
        findViewById<TextView?>(R.id.tv_prom_num)?.setText(promSetItem?.set_num.toString())
        findViewById<TextView?>(R.id.tv_prom_date)?.setText(promSetItem?.end_date.toString())
    }

    /**
     * Sets the isEmpty flag on every entry; a null or empty list does nothing.
     */
    private fun setGoodIsEmpty(entries: List<GoodBannerEntry>?, isEpmty: Boolean) {
        if (entries != null && entries.isNotEmpty()) {
            for (i in entries.indices) {
                entries[i].isEmpty = isEpmty
            }
        }
    }

    /**
     * Returns a one-entry list with an empty URL, flagged empty only when isEpmty is true.
     */
    private fun emptyGoodList(isEpmty: Boolean): ArrayList<GoodBannerEntry> {
        var gBannerData = ArrayList<GoodBannerEntry>()

        if ( isEpmty )
            gBannerData.add(GoodBannerEntry("", true))
        else
            gBannerData.add(GoodBannerEntry(""))

        return gBannerData
    }

    private fun initBanner() {
        // The cast requires the banner's parent to be a LinearLayout.
        val bannerLayoutParams: LinearLayout.LayoutParams = findViewById<XBanner>(R.id.xbanner).getLayoutParams() as LinearLayout.LayoutParams

        bannerLayoutParams.width = ArmsUtils.getScreenWidth(mContext)
        // The banner's height is half its width; for example, a 1080 px wide screen gives a 540 px
        // tall banner.
        bannerLayoutParams.height = (ArmsUtils.getScreenWidth(mContext) * 0.5).toInt()
        findViewById<XBanner>(R.id.xbanner).setLayoutParams(bannerLayoutParams)


        findViewById<XBanner>(R.id.xbanner).loadImage(object : XBanner.XBannerAdapter {
            // Entries flagged isEmpty show the iv_empty overlay and a grayed image; the others
            // show the image normally. In both cases an empty URL falls back to
            // ic_promotion_default.
            override fun loadBanner(banner: XBanner, model: Any?, view: View, position: Int) {
                val ivEmpty = view.findViewById<ImageView>(R.id.iv_empty)

                val bannerImg = view.findViewById<ImageView>(R.id.iv_image)
                val bannerItem: GoodBannerEntry = model as GoodBannerEntry
                if (bannerItem.isEmpty){
                    ivEmpty.visibility = View.VISIBLE
                    if (bannerItem.url.isNullOrEmpty()) {
                        bannerImg.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        AppImageLoader.getInstance().displayImageResourceWithGray(R.mipmap.ic_promotion_default, bannerImg)
                    } else {
                        bannerImg.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        AppImageLoader.getInstance().displayImageWithGray(bannerItem.url, bannerImg, R.mipmap.ic_promotion_default)
                    }
                }else{
                    ivEmpty.visibility = View.GONE
                    if (bannerItem.url.isNullOrEmpty()) {
                        bannerImg.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        bannerImg.setImageResource(R.mipmap.ic_promotion_default)
                    } else {
                        bannerImg.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        AppImageLoader.getInstance().displayImageNoTransformWithPlaceHoder(bannerItem.url, bannerImg, R.mipmap.ic_promotion_default)
                    }
                }
            }
        })

        // banner item click
        findViewById<XBanner>(R.id.xbanner).setOnItemClickListener { banner, `object`, view, position ->
            if (promSetItem == null || promSetItem?.set_img.isNullOrEmpty()) {
                return@setOnItemClickListener
            }

            val itemImgs = ArrayList<String?>()

            itemImgs.add(promSetItem?.set_img)

            RouterUtils.routeToImages(this@ActivityPromotionSuitDetail, itemImgs, position)
        }
    }

    override fun getActivity(): Activity {
        return this
    }


    /**
     * ButterKnife routes clicks on these six views here.
     */
    @OnClick(R.id.img_esc, R.id.btn_join, R.id.ll_contact_service,
        R.id.ll_shop_cart, R.id.img_more, R.id.layout_switch)
    fun onClickViews(v: View) {
        when (v.id) {
            //返回
            R.id.img_esc -> finish()


            R.id.btn_join -> {
                if (promSetItem != null) {
                    // The dialog lets the user pick a quantity; its callback, set in
                    // chooseSuitItemDialog, sends requestAddCartForSet.
                    chooseSuitItemDialog().setData(promSetItem!!)
                    chooseSuitItemDialog().show()
                }
            }

            // 套餐页面分享
            R.id.img_more -> {
                if (promSetItem == null) return

                // A missing current DT is not checked here, so the scene then carries d=null.
                val currentDT = PreferenceManager.getInstance().getHomeCurrentDT()

                // dt_num + 用户uid转36进制 + 套装编号(去掉前5位)转36进制
                val scene = "d=${currentDT?.dt_num}&" +
                            "u=${BigInteger(UserManager.getInstance().getUserInfo().uid).toString(36)}&" +
                            "p=${BigInteger(promSetItem!!.set_num.substring(5)).toString(36)}"

                // Requests a mini-program code for the set detail page; the result is handled by
                // onWXAcodeResp.
                mPresenter!!.requestWXACode("pages/set_detail/set_detail", scene, "")
            }

            R.id.layout_switch -> {
                // Collapses or expands the goods list and flips the arrow icon to match.
                if (findViewById<RecyclerView>(R.id.rl_recycler_goods).visibility == View.VISIBLE) {
                    findViewById<ImageView>(R.id.iv_order_detail_arrow).setImageResource(R.mipmap.ic_down_gray)
                    findViewById<RecyclerView>(R.id.rl_recycler_goods).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.iv_order_detail_arrow).setImageResource(R.mipmap.ic_up_gray)
                    findViewById<RecyclerView>(R.id.rl_recycler_goods).visibility = View.VISIBLE
                }
            }

            R.id.ll_shop_cart -> {
                //跳转 购物车
                ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MALL_SHOP_CART")
                    .navigation(mContext)
            }

            R.id.ll_contact_service -> {
                val currentDT = PreferenceManager.getInstance().getHomeCurrentDT()

                // Calls only when the current DT has a non-empty service number; otherwise the tap
                // does nothing.
                if (currentDT != null && !currentDT.dt_service_call.isNullOrEmpty()) {
                    this@ActivityPromotionSuitDetail.mPresenter!!.callPhone(currentDT.dt_service_call)
                }
            }

        }
    }


    /**
     * 二维码信息返回
     */
    override  fun onWXAcodeResp(entry: WXAcodeEnrty) {
        // Shares the set image if there is one, otherwise an empty image URL.
        var imageUrl = ""
        if ((promSetItem?.set_img != null) && (!promSetItem?.set_img.isNullOrEmpty())) {
            imageUrl = promSetItem?.set_img!!
        }
        var price = "0"
        (promSetItem?.item_list?.size ?: 0).apply {
            // The price is the last entry of price_list; for example, tiers [10, 9, 8] share "8".
            // The guard tests item_list, so price_list must be non-empty whenever item_list is, or
            // this line throws.
            if (this > 0) {
                price = this@ActivityPromotionSuitDetail.promSetItem!!.price_list!![promSetItem!!.price_list!!.size - 1].price
            }
        }

        goodShareDialog().setShareData(entry, this@ActivityPromotionSuitDetail.promSetItem?.set_name, price, imageUrl)
        goodShareDialog().show()
    }

    /**
     * Builds the share dialog once and keeps it; its listener sends the rendered bitmap to a
     * WeChat chat or to WeChat Moments through ShareLogic.
     */
    private fun goodShareDialog(): GoodShareDialog {
        if (goodShareDialog == null) {
            goodShareDialog = GoodShareDialog(mContext)

            goodShareDialog!!.setiOnGoodShareListener(object : IOnGoodShareListener {
                override fun onShareToWechat(bitmap: Bitmap) {
                    ShareLogic(this@ActivityPromotionSuitDetail.mContext).shareToWechatWithImage(bitmap)
                }

                override fun onShareToWeFriend(bitmap: Bitmap) {
                    ShareLogic(this@ActivityPromotionSuitDetail.mContext).shareToWechatFriendsWithImage(bitmap)
                }
            })
        }

        return goodShareDialog!!
    }

    /**
     * After a promotion good is added, asks for the cart count to be refreshed.
     */
    override fun onAddPromotionGoodResp(entry: CartAddResponse) {
        EventBus.getDefault().post(EventShopCartNeedUpdate())
    }


    private fun chooseSuitItemDialog(): ChooseSuitItemDialog {
        if (chooseSuitItemDialog == null) {
            chooseSuitItemDialog = ChooseSuitItemDialog(this@ActivityPromotionSuitDetail.mContext)
            // Passes the chosen set's set_num, the buy quantity and sub_dt_num to the presenter.
            chooseSuitItemDialog!!.setIOnChooseSuitItemNumBlock { prom, buyNum ->
                mPresenter?.requestAddCartForSet(prom?.set_num, buyNum, prom?.sub_dt_num)
            }
        }

        return chooseSuitItemDialog!!
    }


    /**
     * Runs on the main thread, so the badge can be updated directly from the event's cartNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(messageEvent: EventShopCartUpdated) {
        cartBadge?.setBadgeNumber(messageEvent.cartNum)
    }


    override fun onAddCartShowDuplicateGoodForSet(duplicateNum: String, duplicateUom: String,
                                                  item_num: String, quantity: String, uom: String,
                                                  warehouse_num: String, confirm_oos_flag: String,
                                                  confirm_duplicate_flag: String, fl_price: String,
                                                  sub_dt_num: String) {

        // The callback may arrive off the main thread, so both the limit check and the dialog run
        // through runOnUiThread.
        this.runOnUiThread({ ->
            val maxNum = promSetItem?.set_limit
            var qnum = 0.0

            if ((maxNum != null) && (!maxNum.isNullOrEmpty())) {
                // Remaining allowance = set_limit − (quantity + duplicateNum). For example, with a
                // limit of 5, 3 already in the cart and 3 more requested, 5 − 6 = −1 and the user
                // is told to change the amount. If the result cannot be parsed, qnum stays 0 and
                // the flow continues to the confirmation.
                val qr = CalculateUtils.sub(maxNum, CalculateUtils.add(quantity, duplicateNum, 2))

                try {
                    qnum = qr.toDouble()
                } catch (e: Exception) {

                }

                if (qnum < 0) {
                    this@ActivityPromotionSuitDetail.showErrrMsg("套装数量限购" + maxNum + duplicateUom + ", 请修改数量!")

                    return@runOnUiThread
                }
            }

            // 重复加购
            DialogHelper.showNomalDialog(mContext,
                "提示",
                "亲，购物车已有该套餐，数量：" + duplicateNum + duplicateUom + ",您确认是否需要重复加入吗？",
                DialogInterface.OnClickListener { dialog, which ->
                    val params = hashMapOf<String, Any>()

                    // On confirmation the add is resent with confirm_duplicate_flag Y; item_num
                    // goes in as set_num.
                    params.put("confirm_duplicate_flag", "Y")
                    params.put("set_num", item_num)
                    params.put("set_quantity", quantity)
                    params.put("sub_dt_num", sub_dt_num)

                    this@ActivityPromotionSuitDetail.mPresenter?.requestAddCartManyGoods(params)
                },
                null
            )
        })
    }


    override fun onAddCardResp(entry: CartAddResponse) {
        // 检测是否有缺少的商品
        if (entry.miss_item_count.toFloat() > 0 ) {
            showNomalMsg(entry.miss_item_msg)
        } else {
            // 加购成功动画显示
            DMG.show("添加购物车成功")
            startAddAnimation()
        }

        EventBus.getDefault().post(EventShopCartNeedUpdate())
    }

    /** 加购动画 */
    private fun startAddAnimation() {
        // The animation plays only once addCardIndexView has been assigned; until then this is a
        // no-op.
        if (addCardIndexView != null) {
            val scaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.shop_scale)
            addCardIndexView!!.startAnimation(scaleAnim)
        }
    }



    /**
     * Shows the message in an error dialog on the UI thread; its button only closes it.
     */
    override fun showErrrMsg(msg: String?) {
        this@ActivityPromotionSuitDetail.runOnUiThread({ ->
            DialogHelper.showErrorDialog(mContext,
                "提示",
                msg,
                DialogInterface.OnClickListener { dialog, which ->
                })
        })
    }

    /**
     * Same as showErrrMsg, but uses a plain single-button dialog.
     */
    override fun showNomalMsg(msg: String?) {
        this@ActivityPromotionSuitDetail.runOnUiThread({ ->
            DialogHelper.showSingleNomalDialog(mContext,
                "提示",
                msg,
                DialogInterface.OnClickListener { dialog, which ->
                })
        })
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

}
