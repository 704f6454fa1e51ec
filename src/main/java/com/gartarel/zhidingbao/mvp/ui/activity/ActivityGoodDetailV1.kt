/*
 * Drives a product detail screen: it loads one SearchGoodItem through MallPresenter, then fills in
 * the image and video banner, the rich-text description, the prices, the stock labels and the
 * promotion list. MallPresenter calls back into the View methods here, such as onGoodItemResp,
 * onGoodInventoryRespAuto, onAddCardResp and onWXAcodeResp. Those callbacks share goodItem,
 * uomPrice, minNum and flow_price with the click handlers, so most handlers do nothing, or fail on
 * a !! check, until onGoodItemResp has stored an item. The dialogs are built lazily by private
 * functions of the same name and then reused. Cart-count updates travel over EventBus, and the
 * video player follows the activity's pause, resume and destroy calls.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ImageView

import butterknife.OnClick

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartUpdated
import com.gartarel.zhidingbao.external.eventbus.events.EventUserInfoNeedRefresh
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.external.share.ShareLogic
import com.gartarel.zhidingbao.listener.IOnGoodShareListener
import com.gartarel.zhidingbao.mvp.base.ActivityBase
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.GoodBannerEntry
import com.gartarel.zhidingbao.mvp.model.entity.InventoryResponse
import com.gartarel.zhidingbao.mvp.model.entity.InventoryResponse.InventoryEntry
import com.gartarel.zhidingbao.mvp.model.entity.ItemLspBean
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse.SearchGoodItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse.SearchGoodItem.SpeciGoodItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse.SearchGoodItem.UomPriceItem
import com.gartarel.zhidingbao.mvp.model.entity.WXAcodeEnrty
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.GoodDetailPromotionAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.utils.PriceHelper
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.gartarel.zhidingbao.mvp.ui.utils.VideoUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseGoodDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.DSRModifyPriceDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.GoodShareDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.HistorySaleInfoDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.MallShowGoodInventoryDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.GoodDetailTopView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.view.CircleImageView
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.callback.OnImageClickListener

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.math.BigInteger
import java.util.ArrayList

import kotlinx.android.synthetic.main.layout_mall_good_detail_v1.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

import timber.log.Timber

class ActivityGoodDetailV1 : ActivityBase<MallPresenter>(), MallContract.View {
    /**
     * Read from PreferenceManager in initData. Both are later dereferenced with !! when requesting
     * inventory or adding to the cart, so they must be non-null by the time an item has loaded.
     */
    private var warehouseEntry: WarehouseEntry? = null
    private var swicthEntry: DTSwicthEntry? = null
    /**
     * Holds the last list handed to setGoodIsEmpty. The banner itself is fed directly through
     * setBannerData.
     */
    private var bannerData: List<GoodBannerEntry>? = null
    @JvmField
    var id_2: String? = null
    @JvmField
    var item_num: String? = null
    @JvmField
    var sub_dt_num: String? = null
    @JvmField
    var act_id: String? = null
    @JvmField
    var act_price_hash: String? = null
    /**
     * Each dialog stays null until its same-named factory function first runs, and is reused after
     * that.
     */
    private var dsrModifyPriceDialog: DSRModifyPriceDialog? = null
    private var historySaleInfoDialog: HistorySaleInfoDialog? = null
    private var mallShowGoodInventoryDialog: MallShowGoodInventoryDialog? = null
    private var chooseGoodDialog: ChooseGoodDialog? = null
    private var goodShareDialog: GoodShareDialog? = null
    private var goodDetailPromotionAdapter: GoodDetailPromotionAdapter? = null
    /**
     * Written by the history-sale callback in chooseGoodDialog just before requestItemLspList. It
     * is read back in onItemLspListResponse, so it always matches the most recent request.
     */
    private var uomType = 0
    /**
     * Null until onGoodItemResp accepts a response with a non-empty item_id. onGoodSpecChange
     * replaces it through that same path.
     */
    private var goodItem: SearchGoodItem? = null
    var ib: ImageView? = null
    private var mDataList: List<String>? = null
    /**
     * Bound to ll_shop_cart in initData. onEvent uses it with !!, so a cart event that arrives
     * before initData would throw.
     */
    private var cartBadge: Badge? = null
    /**
     * Minimum order quantity in piece units, kept as a string for CalculateUtils. It falls back to
     * "1" when the item gives no min_order_quantity, and it is the step used by tv_add and tv_sub
     * while rb_left is checked.
     */
    private var minNum = "1"
    private val maxNum = 9999
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_good_detail_v1
    }

    /**
     * The setup order matters: preferences and adapters are wired first, the scroll view is
     * hidden, and only then is the item requested. Every view that depends on data stays hidden or
     * blank until onGoodItemResp runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(
            this, ContextCompat.getColor(
                mContext, R.color.public_c_title_bg_second
            ), false
        )
        warehouseEntry = PreferenceManager.getInstance().currentWareHouseEntry
        swicthEntry = PreferenceManager.getInstance().currentDTEntry
        img_more.setImageResource(R.mipmap.abc_ic_menu_share_mtrl_alpha)
        initTitleIndicate()
        val layoutManager = LinearLayoutManager(mContext)
        rl_recycler_promotion.layoutManager = layoutManager
        goodDetailPromotionAdapter = GoodDetailPromotionAdapter()
        rl_recycler_promotion.adapter = goodDetailPromotionAdapter
        // A row click and the adapter's own invoke callback, set below, route the same way. A
        // "SET" promotion opens the suit detail with set_num; any other promotion opens the
        // promotion detail with its header number, sub_dt_num and this page's item_num.
        goodDetailPromotionAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item =
                this@ActivityGoodDetailV1.goodDetailPromotionAdapter!!.getItem(position)
            // The constant comes first in the comparison, so a null promotion_type simply takes
            // the else branch. That branch still uses item!!, so a null item there would throw.
            if ("SET" == item?.promotion_type) {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL")
                    .withString("set_num", item.prom_header_num).navigation(mContext)
            } else {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                    .withString("prom_header_num", item!!.prom_header_num)
                    .withString("sub_dt_num", item.sub_dt_num)
                    .withString("from_item_num", item_num).navigation(mContext)
            }
        }

        goodDetailPromotionAdapter!!.iGoodDetailPromotionAdapterInvoke = {
            val item = it
            if ("SET" == item.promotion_type) {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL")
                    .withString("set_num", item.prom_header_num).navigation(mContext)
            } else {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                    .withString("prom_header_num", item.prom_header_num)
                    .withString("sub_dt_num", item.sub_dt_num)
                    .withString("from_item_num", item_num).navigation(mContext)
            }
        }
        rl_recycler_promotion.addItemDecoration(
            object : RecyclerView.ItemDecoration() {}
        )

        // Switching between piece and case units drops any custom price from the modify-price
        // dialog and hides it. It then resets the quantity to that unit's minimum and redraws the
        // price block.
        rb_group.setOnCheckedChangeListener { _, _ ->
            flow_price = ""
            ll_price_custom.visibility = View.GONE
            checkGoodQuantity()
            setPriceSpecV1()
        }

        // These stay hidden until an item arrives. The two tv_*_gj modify-price buttons are never
        // made visible anywhere in this class.
        ll_container.visibility = View.GONE
        tv_good_gj.visibility = View.GONE
        tv_good_promo_gj.visibility = View.GONE

        initWebView()
        // XSDB users see the inventory query button only when their dsr_show_stock_flag is "Y",
        // and the contact-service button otherwise. KH users always get contact-service, and their
        // stock label depends on the switch entry's find_invonhand_flag. The tight-stock label
        // starts hidden for every type.
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.XSDB -> {
                if (UserManager.getInstance().userInfo.dsr_show_stock_flag == "Y") {
                    ll_search_kc.visibility = View.VISIBLE
                    ll_contact_service.visibility = View.GONE
                    tv_good_promo_kc.visibility = View.VISIBLE
                    tv_good_promo_kc_jz.visibility = View.GONE
                } else {
                    ll_search_kc.visibility = View.GONE
                    ll_contact_service.visibility = View.VISIBLE
                    tv_good_promo_kc.visibility = View.GONE
                    tv_good_promo_kc_jz.visibility = View.GONE
                }
            }
            UserInfo.UserType.KH -> {
                ll_search_kc.visibility = View.GONE
                ll_contact_service.visibility = View.VISIBLE

                // Matched case-insensitively, and a null swicthEntry counts as not "Y".
                // onGoodItemResp, by contrast, dereferences swicthEntry with !! for the same
                // check.
                if ("Y".equals(swicthEntry?.find_invonhand_flag, ignoreCase = true)) {
                    tv_good_promo_kc.visibility = View.VISIBLE
                } else {
                    tv_good_promo_kc.visibility = View.GONE
                    tv_good_promo_kc_jz.visibility = View.GONE
                }
            }
            else -> {}
        }

        // Tab 0 jumps to the banner and tab 1 to the description block. The scroll listener below
        // keeps the highlighted tab in step without raising this callback again, which is why it
        // passes false.
        gdt_top_view.setiOnGoodDetailTopListener(object : GoodDetailTopView.IOnGoodDetailTopListener {
            override fun onClickTitleIndo(position: Int) {
                when (position) {
                    0 -> {
                        scrollToViewTop(xbanner)
                    }
                    1 -> {
                        scrollToViewTop(ll_container_detail)
                    }
                }
            }
        })

        nsv_scroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {

                // The tab switches at the description block's top offset. For example, with
                // ll_container_detail.top at 1200 px, a scrollY of 1199 highlights tab 0 and 1200
                // highlights tab 1.
                if (scrollY < ll_container_detail.top) {
                    gdt_top_view.switchTabToIndex(0, false)
                } else {
                    gdt_top_view.switchTabToIndex(1, false)
                }

                // The back-to-top button appears once the page has scrolled more than 15 px and
                // hides again at 15 or less.
                if (scrollY > 15) {
                    iv_scroll_top.alpha = 1f
                    iv_scroll_top.visibility = View.VISIBLE
                } else {
                    iv_scroll_top.alpha = 0f
                    iv_scroll_top.visibility = View.GONE
                }

                Timber.d("scrollY:${scrollY}")
                Timber.d("ll_container_detail.getTop():${ll_container_detail.top}")
            }
        })

        // The badge shows the cart count on ll_shop_cart. Its number is set only in onEvent when
        // an EventShopCartUpdated arrives.
        cartBadge = QBadgeView(mContext).bindTarget(ll_shop_cart)
        cartBadge?.let {
            it.setShowShadow(false)
            it.setBadgeTextColor(Color.parseColor("#FF7D00"))
            it.setBadgeTextSize(8F, true)
            it.setBadgeBackground(getDrawable(R.drawable.shape_background_yellow12))
            it.setBadgePadding(3F, true)
            it.setGravityOffset(12F, 2F, true)
        }

        // INVISIBLE rather than GONE keeps the layout measured while the page is still empty.
        // onGoodItemResp shows it again, including in its early return for an empty response.
        nsv_scroll.visibility = View.INVISIBLE

        mPresenter!!.requestGoodItem(
            id_2,
            item_num,
            false,
            sub_dt_num,
            act_id,
            act_price_hash
        )

        // Posted so the cart count can be refreshed. The badge changes only when a matching
        // EventShopCartUpdated reaches onEvent.
        EventBus.getDefault().post(EventShopCartNeedUpdate())
    }

    private fun initTitleIndicate() {
    }

    /**
     * Sets up how each banner page draws its model and what a tap on it does. The data arrives
     * later through setBannerData in onGoodItemResp and onGoodInventoryRespAuto.
     */
    private fun initWebView() {
        this.xbanner.loadImage { banner, model, view, position ->
            val iv_empty = view.findViewById<ImageView>(R.id.iv_empty)
            val imageView = view.findViewById<ImageView>(R.id.iv_image)
            val jz_video = view.findViewById<JzvdStd>(R.id.jz_video)

            // Every banner model is a GoodBannerEntry. isEmpty, which setGoodIsEmpty or
            // emptyGoodList set, chooses the grayed branch with iv_empty shown; otherwise images
            // load normally.
            val data = model as GoodBannerEntry
            if (data.isEmpty) {
                iv_empty.visibility = View.VISIBLE

                // An empty url comes from emptyGoodList and falls back to the default product
                // image.
                if (data.url.isNullOrEmpty()) {
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    AppImageLoader.getInstance().displayImageResourceWithGray(
                        R.mipmap.ic_good_default, imageView
                    )
                } else if (VideoUtils.isVideoUrl(data.url)) {
                    // Video urls, as detected by VideoUtils, show the player with a screenshot as
                    // its thumbnail instead of the still image view.
                    VideoUtils.loadVideoScreenshot(
                        mContext,
                        data.url,
                        jz_video.thumbImageView,
                        0
                    )
                    imageView.visibility = View.GONE
                    jz_video.visibility = View.VISIBLE
                    jz_video.setUp(data.url, "")
                } else {
                    imageView.visibility = View.VISIBLE
                    jz_video.visibility = View.GONE
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    AppImageLoader.getInstance().displayImageWithGray(
                        TextParseUtils.getQualityImageUrl(data.url, 0),
                        imageView,
                        R.mipmap.ic_good_default
                    )
                }
            } else {
                // The non-empty branch mirrors the one above, but it sets the visibility of both
                // views on every path and loads the image without the gray treatment.
                iv_empty.visibility = View.GONE

                if (data.url.isNullOrEmpty()) {
                    imageView.visibility = View.VISIBLE
                    jz_video.visibility = View.GONE
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView.setImageResource(R.mipmap.ic_good_default)
                } else if (VideoUtils.isVideoUrl(data.url)) {
                    VideoUtils.loadVideoScreenshot(
                        mContext,
                        data.url,
                        jz_video.thumbImageView,
                        0
                    )
                    imageView.visibility = View.GONE
                    jz_video.visibility = View.VISIBLE
                    jz_video.setUp(data.url, "")
                } else {
                    imageView.visibility = View.VISIBLE
                    jz_video.visibility = View.GONE
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    AppImageLoader.getInstance().displayImageNoTransformWithPlaceHoder(
                        TextParseUtils.getQualityImageUrl(data.url, 0),
                        imageView,
                        R.mipmap.ic_good_default
                    )
                }
            }
        }

        // Opens the image viewer over item_imgs at the tapped position. goodItem!! assumes an item
        // has already loaded, which holds once the banner has data from onGoodItemResp.
        this.xbanner.setOnItemClickListener { banner, model, view, position ->
            if (goodItem!!.item_imgs != null && goodItem!!.item_imgs.size != 0) RouterUtils.routeToImages(
                this@ActivityGoodDetailV1,
                goodItem!!.item_imgs,
                position
            )
        }
    }

    /**
     * 获取无数据的商品列表
     *
     * @return
     */
    private fun emptyGoodList(isEpmty: Boolean): List<GoodBannerEntry> {
        // Always returns exactly one placeholder entry with an empty url, marked isEmpty when
        // isEpmty is true. The banner then draws the default image, grayed in that case.
        val entries = ArrayList<GoodBannerEntry>()
        if (isEpmty) {
            entries.add(GoodBannerEntry("", true))
        } else {
            entries.add(GoodBannerEntry(""))
        }
        return entries
    }

    /**
     * Sets isEmpty on every entry, so each page is drawn grayed or normal. It is a no-op for a
     * null or empty list, although bannerData is still replaced.
     */
    internal fun setGoodIsEmpty(entries: List<GoodBannerEntry>?, isEpmty: Boolean) {
        bannerData = entries
        if (entries != null && entries.size > 0) {
            val size = entries.size
            for (i in 0 until size) {
                entries[i].isEmpty = isEpmty
            }
        }
    }

    /**
     * 此处是简单的一个HTML文本，进行简单排版处理。
     *
     * @param bodyHTML
     * @return
     */

    private fun getHtmlData(bodyHTML: String): String {
        // The viewport meta and the img rule make embedded images fit the screen width at their
        // natural aspect ratio. The * rule removes default margins.
        val head =
            "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head>"

        return "<html>" + head + "<body>" + bodyHTML + "</body></html>"
    }

    /**
     * Called with the loaded item, and again from onGoodSpecChange after the user picks another
     * spec. It rebuilds every item-dependent part of the page from entry, and it must run before
     * the click handlers or the price and quantity helpers can act.
     */
    override fun onGoodItemResp(entry: SearchGoodItem?) {
        // A null item or one with no item_id leaves goodItem as it was and only reveals the page.
        // ll_container then stays GONE, as initData left it.
        if (entry == null || TextUtils.isEmpty(entry.item_id)) {
            nsv_scroll.visibility = View.VISIBLE
            return
        }
        goodItem = entry

        // minNum is updated before checkGoodQuantity so the quantity field is reset to the new
        // item's minimum. For example, a min_order_quantity of "6" puts 6 in et_num when the piece
        // unit is checked.
        minNum = if (TextUtils.isEmpty(goodItem!!.min_order_quantity))
            "1"
        else
            goodItem!!.min_order_quantity
        checkGoodQuantity()
        ll_container.visibility = View.VISIBLE
        if (entry.item_imgs != null && entry.item_imgs.size > 0) {
            // Maps each image url to a GoodBannerEntry and collects them into one list. No
            // scheduler is given, so this runs synchronously and the banner is set before the
            // method goes on.
            Observable.just(entry.item_imgs).concatMap(object : Function<List<String>,
                    Observable<List<GoodBannerEntry>>> {
                override fun apply(strings: List<String>): Observable<List<GoodBannerEntry>> {
                    return Observable.fromIterable(strings).map(object : Function<String,
                            GoodBannerEntry> {
                        override fun apply(s: String): GoodBannerEntry {
                            return GoodBannerEntry(s)
                        }
                    })
                        .toList()
                        .toObservable()
                }
            })
                .subscribe(object : Consumer<List<GoodBannerEntry>> {
                    override fun accept(gBannerData: List<GoodBannerEntry>) {
                        // When oos_flag is "Y" (any case), every banner page is drawn in the
                        // grayed style with iv_empty shown.
                        if ("Y".equals(entry.oos_flag, ignoreCase = true)) {
                            setGoodIsEmpty(gBannerData, true)
                        }
                        xbanner.setBannerData(R.layout.layout_banner_good_detail, gBannerData)
                    }
                })

        } else {
            // With no images, a single placeholder page is shown, grayed when oos_flag is "Y".
            xbanner.setBannerData(
                R.layout.layout_banner_good_detail,
                emptyGoodList("Y".equals(entry.oos_flag, ignoreCase = true))
            )
        }
        // Stock is requested right away for XSDB users, and for KH users only when their switch
        // entry's find_invonhand_flag is "Y". The ll_search_kc click sends the same request with
        // false. onGoodInventoryRespAuto updates the labels in place, while onGoodInventoryResp
        // opens a dialog.
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.XSDB -> {
                //修改DSR圖標的狀態
                if ("Y".equals(goodItem!!.dsr_flow_price_flag, ignoreCase = true)) {
                    tv_good_gj.visibility = View.GONE
                    tv_good_promo_gj.visibility = View.GONE
                }

                (mPresenter as MallPresenter).requestGoodInventory(
                    UserManager.getInstance().userInfo.account_type,
                    goodItem!!.item_num,
                    warehouseEntry!!.warehouse_num,
                    true,
                    goodItem?.sub_dt_num,
                    goodItem?.act_id,
                    goodItem?.act_price_hash
                )
            }
            UserInfo.UserType.KH -> {
                if ("Y".equals(swicthEntry!!.find_invonhand_flag, ignoreCase = true)) {
                    (mPresenter as MallPresenter).requestGoodInventory(
                        UserManager.getInstance().userInfo.account_type,
                        goodItem!!.item_num,
                        warehouseEntry!!.warehouse_num,
                        true,
                        goodItem?.sub_dt_num,
                        goodItem?.act_id,
                        goodItem?.act_price_hash
                    )
                }
            }
            else -> {}
        }
        val bodyHTML = entry.item_contents
        // An empty description, or one that is just "<p></p>", hides the detail block and tells
        // the top view there is no detail tab.
        if (TextUtils.isEmpty(bodyHTML) || "<p></p>" == bodyHTML) {
            //gone 详情item
            gdt_top_view.setDetail(false)
            ll_container_detail.visibility = View.GONE
        } else {
            // Only the "<p>" removal ignores case. The "</p>" and "<br/>" removals are
            // case-sensitive. Empty style attributes are rewritten so that inline images sit
            // flush.
            val content = bodyHTML!!.replace("<p>", "", true)
                .replace("</p>", "")
                .replace("<br/>", "")
                .replace("style=\"\"", "style=\"vertical-align:top;\" border=\"0\" vspace=\"0\"")

            // RichText renders the cleaned HTML into tv_content. Tapping one of its images opens
            // that single image, and a null list or empty url is ignored.
            RichText.from(content)
                .scaleType(ImageHolder.ScaleType.fit_xy)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .imageClick(object : OnImageClickListener {
                    override fun imageClicked(
                        imageUrls: List<String>?,
                        position: Int
                    ) {
                        if (imageUrls != null) {
                            val url = imageUrls[position]
                            if (!url.isNullOrEmpty()) {
                                RouterUtils.routeToSingleImage(
                                    mContext as Activity,
                                    url
                                )
                            }
                        }
                    }
                })
                .into(tv_content)
            // Detail content starts expanded with the down arrow. ll_good_detail toggles it later.
            gdt_top_view.setDetail(true)
            ll_container_detail.visibility = View.VISIBLE
            tv_content.visibility = View.VISIBLE
            iv_order_detail_arrow.setImageResource(R.mipmap.ic_down_yellow)
        }
        tv_good_name.text = entry.item_name
        tv_good_number.text = "条码：" + entry.piece_bar_code
        // Each conversion rate passes through CalculateUtils.div by "1", with scale 0 for the
        // piece rate and 2 for the case rate, and the two are joined with "*".
        tv_good_spec.text =
            "规格：" + CalculateUtils.div(
                entry.piece_conversion_rate,
                "1",
                0
            ) + "*" + CalculateUtils.div(entry.case_conversion_rate, "1", 2)

        rb_left.text = entry.piece_uom
        rb_right.text = entry.case_uom

        // When piece and case units match there is nothing to switch to, so only the piece radio
        // button stays visible.
        if (entry.piece_uom == entry.case_uom) {
            rb_right.visibility = View.GONE
        } else {
            rb_right.visibility = View.VISIBLE
        }

        // Shows minNum, set above, per piece unit. For example, a minNum of "6" with piece_uom "瓶"
        // builds 每 + 6 + 瓶 + 起订, with the number formatted at scale 2 by CalculateUtils.div.
        tv_min_order_num.text =
            "每" + CalculateUtils.div(
                minNum,
                "1",
                2
            ) + entry.piece_uom + "起订"
        tv_order_num1.text = entry.item_num

        tv_good_number_2.text = "编码：" + entry.item_num

        // With quota_flag "Y", the text is the quota total followed by the piece unit; any other
        // value shows 不限购.
        if ("Y" == entry.quota_flag) {
            tv_good_orderable.text = entry.quota_ttl + entry.piece_uom
        } else {
            tv_good_orderable.text = "不限购"
        }
        //商品关注
        if (entry.exp_info_map == null) {
            // Items without exp_info_map show the focus toggle. Items with it show the brand,
            // production date range and shelf-life block instead.
            checkGoodFocus()
            ll_focus?.visibility = View.VISIBLE
            layout_act.visibility = View.GONE
        } else {
            ll_focus?.visibility = View.GONE
            layout_act.visibility = View.VISIBLE
            //日期信息
            tv_brand_name.text = entry.brand_name ?: entry.brand_num
            // Takes elements 0 and 1 of prod_date_range, with a null range or null ends shown as
            // empty. A range with fewer than two elements would throw on get(1).
            tv_prod_date.text = "${entry.exp_info_map?.prod_date_range?.get(0) ?: ""}~${
                entry.exp_info_map?.prod_date_range?.get(1) ?: ""
            }"

            // A shelf_life_unit of "mo" shows months. Anything else, including null, shows days,
            // and a null day count shows 0.
            if ((entry.shelf_life_unit ?: "") == "mo")
                tv_shelf_days.text = "${entry.shelf_life_days ?: 0}月"
            else
                tv_shelf_days.text = "${entry.shelf_life_days ?: 0}天"
        }

        // Runs after goodItem is set, because setPriceSpecV1 reads it through let and does nothing
        // while it is null.
        setPriceSpecV1()

        // Each of the three optional figures shows only when positive. The enclosing
        // ll_good_sub_detail is hidden when all three end up GONE.
        if (goodItem!!.suggested_price > 0.0) { //建议零售价
            ll_jxlsj.visibility = View.VISIBLE
            tv_jxlsj.text =
                "${CalculateUtils.div(goodItem!!.suggested_price.toString(), "1", 2)}(元/${goodItem!!.piece_uom})"
        } else
            ll_jxlsj.visibility = View.GONE

        if (goodItem!!.item_profit > 0.0) {
            ll_ml.visibility = View.VISIBLE
            tv_ml.text =
                "${CalculateUtils.div(goodItem!!.item_profit.toString(), "1", 2)}(元/${goodItem!!.piece_uom})"
        } else
            ll_ml.visibility = View.GONE

        // The profit rate goes through div2 rather than div, as the flow-price and promotion
        // prices do, and is shown with a (%) suffix.
        if (goodItem!!.item_profit_rate > 0.0) {
            ll_mll.visibility = View.VISIBLE
            tv_mll.text =
                "${CalculateUtils.div2(goodItem!!.item_profit_rate.toString(), "1", 2)}(%)"
        } else
            ll_mll.visibility = View.GONE

        if (ll_jxlsj.visibility == View.GONE
            && ll_ml.visibility == View.GONE
            && ll_mll.visibility == View.GONE
        )
            ll_good_sub_detail.visibility = View.GONE
        else
            ll_good_sub_detail.visibility = View.VISIBLE


        // The promotion section shows only for a non-empty promotion_list, which replaces the
        // adapter's data. With an empty list, the old rows stay in the adapter but the section is
        // hidden.
        if (entry.promotion_list != null && entry.promotion_list.size > 0) {
            ll_prom_container.visibility = View.VISIBLE
            goodDetailPromotionAdapter!!.setNewData(entry.promotion_list)
        } else {
            ll_prom_container.visibility = View.GONE
        }

        nsv_scroll.visibility = View.VISIBLE
    }

    /**
     * Resets the quantity to the smallest allowed order for the checked unit. Pieces use minNum
     * formatted at scale 2, and cases always use "1".
     */
    private fun checkGoodQuantity() {
        if (rb_left.isChecked)
            et_num.setText(CalculateUtils.div(minNum, "1", 2))
        else
            et_num.setText("1")
    }

    /**
     * The first entry of goodItem's uom_price_list, as chosen by setPriceSpecV1. It supplies
     * price_min and price_max for the modify-price dialog, so it is null whenever the list is
     * empty.
     */
    private var uomPrice: UomPriceItem? = null


    /**
     * 设置价格显示
     */
    private fun setPriceSpecV1() {
        // Chooses one of three price layouts. A prom_price_flag of "Y" gives the promotion layout
        // with up to three quantity tiers. A non-empty retail price gives the promotion layout
        // with a struck-through retail price. Otherwise the plain price layout shows
        // prom_price_min. Every path reads only uom_price_list[0], whichever unit radio button is
        // checked.
        goodItem?.let {
            uomPrice = null
            // uomPrice is cleared first, so an item with no uom_price_list doesn't keep the
            // previous item's entry.
            if (it.uom_price_list != null && it.uom_price_list.size != 0) {
                uomPrice = it.uom_price_list[0]
            }

            // Each tier price prefers the uomPrice value and falls back to the item-level field.
            // prom_price_min falls back to prom_unit_price.
            if ("Y" == it.prom_price_flag) { //是促销价
                ll_price_promo.visibility = View.VISIBLE
                ll_price_nomal.visibility = View.GONE
                tv_promo_price1.text =
                    com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2(
                        "¥ ${CalculateUtils.div2(
                            uomPrice?.prom_price_min ?: it.prom_unit_price, "1", 2
                        )}",
                        1.0f, 1, 1.5f, 1.0f
                    )
                tv_promo_num1.text = uomPrice?.prom_price_desc
                // The second tier depends on prom_moq2 of uomPrice only. With it empty, both the
                // tier row and ppv_prom_price_view are hidden. With it set, only
                // ppv_prom_price_view is shown, and the tier texts below are filled in but stay in
                // the hidden ll_ll_price_promo23.
                if (uomPrice?.prom_moq2.isNullOrEmpty()) {
                    ll_ll_price_promo23.visibility = View.GONE
                    ppv_prom_price_view?.visibility = View.GONE
                } else {
                    ll_ll_price_promo23.visibility = View.GONE
                    ppv_prom_price_view?.visibility = View.VISIBLE
                    ppv_prom_price_view?.setData(it)
                    tv_promo_price2.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2(
                        "¥ ${CalculateUtils.div2(
                            uomPrice?.prom_price2 ?: it.prom_unit_price2, "1", 2
                        )}",
                        1.0f, 1, 1.5f, 1.0f
                    )

                    // Builds "/" + moq + uom + "起". For example, a prom_moq2 of "10" with uom "箱"
                    // gives "/10箱起", and a null uom adds nothing.
                    tv_promo_num2.text = "/${
                        uomPrice?.prom_moq2 ?: it.prom_moq2
                    }${uomPrice?.uom ?: ""}起"

                    // The third tier is INVISIBLE rather than GONE when absent, so the row keeps
                    // its space.
                    if (uomPrice?.prom_moq3.isNullOrEmpty()) {
                        ll_price_promo3.visibility = View.INVISIBLE
                    } else {
                        ll_price_promo3.visibility = View.VISIBLE

                        tv_promo_price3.text =
                            com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2(
                                "¥ ${CalculateUtils.div2(
                                    uomPrice?.prom_price3 ?: it.prom_price3, "1", 2
                                )}",
                                1.0f, 1, 1.5f, 1.0f
                            )

                        tv_promo_num3.text = "/${
                            uomPrice?.prom_moq3 ?: it.prom_moq3

                        }${uomPrice?.uom ?: ""}起"
                    }
                }

                // On the promotion path the original price is struck through by PriceHelper only
                // when a retail value exists.
                if (uomPrice?.retail.isNullOrEmpty()) {
                    tv_good_price_yj.visibility = View.GONE
                } else {
                    tv_good_price_yj.visibility = View.VISIBLE
                    PriceHelper.setOldPrice(uomPrice?.retail, tv_good_price_yj)
                }
            } else {
                // No promotion, but a retail price exists: the same promotion-style layout is
                // used, with prom_price_min, or "0" when it is missing, as the main price. The
                // retail price is shown struck through and followed by "/" and the unit.
                if (!uomPrice?.retail.isNullOrEmpty()) {
                    ll_price_promo.visibility = View.VISIBLE
                    ll_price_nomal.visibility = View.GONE

                    ll_ll_price_promo23.visibility = View.GONE
                    ppv_prom_price_view?.visibility = View.GONE

                    tv_promo_price1.text =
                        com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2(
                            "¥ ${CalculateUtils.div2(
                                uomPrice?.prom_price_min ?: "0",
                                "1",
                                2
                            )}",
                            1f, 1, 1.7f, 1f
                        )

                    tv_promo_num1.text = uomPrice?.prom_price_desc

                    //处理划线价格
                    tv_good_price_yj.visibility = View.VISIBLE
                    tv_good_price_yj.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    tv_good_price_yj.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                    tv_good_price_yj.text = "¥ ${CalculateUtils.div2(uomPrice?.retail, "1", 2)}/${
                        uomPrice?.uom
                    }"
                } else {
                    ll_ll_price_promo23.visibility = View.GONE
                    ppv_prom_price_view?.visibility = View.GONE

                    // Neither a promotion nor a retail price: the plain layout shows
                    // prom_price_min, or "0" when it is missing, with its description or an empty
                    // string.
                    ll_price_promo.visibility = View.GONE
                    ll_price_nomal.visibility = View.VISIBLE

                    tv_good_price.text =
                        com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2(
                            "¥ ${CalculateUtils.div2(
                                uomPrice?.prom_price_min ?: "0",
                                "1",
                                2
                            )}",
                            1f, 1, 1.5f, 1f
                        )

                    tv_price_nomal_spec.text = uomPrice?.prom_price_desc ?: ""
                }
            }
        }
    }

    /**
     * ButterKnife binds all of these ids to onClickViews, which dispatches on the view id.
     */
    @OnClick(
        R.id.bt_right,
        R.id.img_esc,
        R.id.img_more,
        R.id.iv_scroll_top,
        R.id.ll_contact_service,
        R.id.ll_focus,
        R.id.ll_good_detail,
        R.id.ll_search_kc,
        R.id.ll_shop_cart,
        R.id.tv_add,
        R.id.tv_good_gj,
        R.id.tv_good_promo_gj,
        R.id.tv_sub
    )
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.iv_scroll_top -> {

                nsv_scroll.smoothScrollTo(0, 0)
            }
            R.id.ll_shop_cart -> {
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_SHOP_CART").navigation(mContext)
            }
            // A custom price needs both bounds from uomPrice. With either bound missing, an error
            // dialog is shown and nothing else happens. allow_below_min is passed on as it is.
            R.id.tv_good_gj, R.id.tv_good_promo_gj -> {
                var price_min = uomPrice?.price_min
                var price_max = uomPrice?.price_max
                if (price_min.isNullOrEmpty() || price_max.isNullOrEmpty()) {
                    showErrrMsg("亲，价格异常，暂时不能改价")
                    return
                }

                dsrModifyPriceDialog()?.setData(
                    price_min,
                    price_max,
                    uomPrice?.allow_below_min
                )?.show()
            }
            // An empty field is reset to "1" without adding. Otherwise pieces step by minNum and
            // cases step by 1, with no upper bound checked here.
            R.id.tv_add -> {
                if (rb_left.isChecked) {
                    val num1 = et_num.text.toString()
                    if (TextUtils.isEmpty(num1)) {
                        et_num.setText("1")
                        return
                    }
                    // For example, with minNum "6" and et_num "12", the field becomes 18,
                    // formatted at scale 2 by CalculateUtils.add.
                    val qr = CalculateUtils.add(num1, minNum, 2)
                    et_num.setText(qr)

                } else { //case 大件最小数量必须1
                    val num1 = et_num.text.toString()
                    if (TextUtils.isEmpty(num1)) {
                        et_num.setText("1")
                        return
                    }
                    val qr = CalculateUtils.add(num1, "1", 2)
                    et_num.setText(qr)
                }
            }
            // Subtracting is refused when the result would be zero or less, so the quantity never
            // drops below one step. For example, with minNum "6", a field of "6" stays 6 and "12"
            // becomes 6.
            R.id.tv_sub -> {
                if (rb_left.isChecked) {
                    val num1 = et_num.text.toString()
                    if (TextUtils.isEmpty(num1)) {
                        return
                    }
                    val qr = CalculateUtils.sub(num1, minNum)
                    var qrNum = 0.0
                    // A result that doesn't parse leaves qrNum at 0, so the check below treats it
                    // as not allowed and the field keeps its text.
                    try {
                        qrNum = qr.toDouble()
                    } catch (e: Exception) {

                    }

                    if (qrNum <= 0) {
                        return
                    }
                    et_num.setText(qr)
                } else {
                    val num1 = et_num.text.toString()
                    if (TextUtils.isEmpty(num1)) {
                        return
                    }
                    val qr = CalculateUtils.sub(num1, "1")
                    var qrNum = 0.0
                    try {
                        qrNum = qr.toDouble()
                    } catch (e: Exception) {

                    }

                    if (qrNum <= 0) {
                        return
                    }
                    et_num.setText(qr)
                }
            }
            // Collapsing the description first jumps back to the banner, so the page doesn't stay
            // scrolled into space that is about to disappear. Expanding only shows it again.
            R.id.ll_good_detail -> {
                if (tv_content.visibility == View.VISIBLE) {
                    scrollToViewTop(xbanner)
                    tv_content.visibility = View.GONE
                    iv_order_detail_arrow.setImageResource(R.mipmap.ic_up_gray)
                } else {
                    tv_content.visibility = View.VISIBLE
                    iv_order_detail_arrow.setImageResource(R.mipmap.ic_down_yellow)
                }
            }
            // A manual inventory query. Every argument is null-tolerant here, unlike the automatic
            // request in onGoodItemResp.
            R.id.ll_search_kc -> {
                //查询库存
                mPresenter?.requestGoodInventory(
                    UserManager.getInstance()?.userInfo?.account_type,
                    goodItem?.item_num,
                    warehouseEntry?.warehouse_num,
                    false,
                    goodItem?.sub_dt_num,
                    goodItem?.act_id,
                    goodItem?.act_price_hash ?: null
                )
            }
            R.id.ll_contact_service -> {
                // Dials the service number of PreferenceManager's homeCurrentDT through the
                // presenter. It does nothing when that entry or its dt_service_call is missing.
                PreferenceManager.getInstance()?.homeCurrentDT?.let {
                    if (!TextUtils.isEmpty(it.dt_service_call)) {
                        (mPresenter as MallPresenter).callPhone(it.dt_service_call)
                    }
                }
            }
            // Opens the spec and quantity dialog for the current item. When oos_flag is "Y", a
            // confirmation dialog comes first and the spec dialog opens only from its positive
            // button.
            R.id.bt_right -> {
                goodItem?.let {
                    if ("Y".equals(goodItem!!.oos_flag, ignoreCase = true)) {
                        DialogHelper.showNomalDialog(mContext,
                            "提示",
                            mContext.getString(R.string.str_message_1),
                            DialogInterface.OnClickListener { dialog, which ->
                                chooseGoodDialog().setData(goodItem)
                                chooseGoodDialog().show()
                            }, null)
                        return
                    }
                    chooseGoodDialog().setData(goodItem)
                    chooseGoodDialog().show()
                }

            }
            R.id.img_esc -> {
                finish()
            }
            // Builds a compact scene string and asks the presenter for a code image of the
            // "pages/detail/detail" path. The reply goes to onWXAcodeResp, which opens the share
            // dialog.
            R.id.img_more -> {
                if (goodItem == null) return

                // uid and item_id must be decimal integer strings, because BigInteger throws
                // otherwise. Each is rewritten in base 36 to shorten the scene: for example, a uid
                // of "1000" becomes "rs" and an item_id of "36" becomes "10".
                var scene =
                    "d=${PreferenceManager.getInstance().homeCurrentDT?.dt_num}&u=${BigInteger(
                        UserManager.getInstance().userInfo.uid
                    ).toString(36)}&i=${BigInteger(goodItem!!.item_id).toString(36)}"

                (mPresenter as MallPresenter).requestWXACode(
                    "pages/detail/detail",
                    scene,
                    ""
                )

            }
            // Toggles focus on the current value of focus_flag. The flag and the icon change only
            // when onFocusGoodSuucess or onUnFocusGoodSuucess is called.
            R.id.ll_focus -> {
                goodItem?.let {
                    if (isFocus()) {
                        mPresenter?.requestUnFocusGood(
                            goodItem?.item_num ?: null,
                            goodItem?.sub_dt_num ?: null
                        )
                    } else
                        mPresenter?.requestFocusGood(
                            goodItem?.item_num ?: null,
                            goodItem?.sub_dt_num ?: null
                        )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Lazily creates the inventory dialog once and returns the same instance afterwards.
     */
    private fun mallShowGoodInventoryDialog(): MallShowGoodInventoryDialog {
        if (mallShowGoodInventoryDialog == null) {
            mallShowGoodInventoryDialog = MallShowGoodInventoryDialog(mContext)
        }
        return mallShowGoodInventoryDialog!!
    }

    /**
     * Shows the dialog for a manual inventory query, passing it the current item along with the
     * full inventory list.
     */
    override fun onGoodInventoryResp(entry: InventoryResponse) {
        mallShowGoodInventoryDialog().setGoodItem(goodItem)
        mallShowGoodInventoryDialog().setData(entry.inventory_list)
        mallShowGoodInventoryDialog().show()
    }

    /**
     * 自动查询库存的结果：更新库存显示、缺货标记和轮播图
     *
     * @param entry
     */
    override fun onGoodInventoryRespAuto(entry: InventoryResponse) {
        // Updates stock labels, oos_flag and the banner in place. XSDB users read the warehouse
        // whose name contains "*", while KH users read only the first entry. A missing entry, or
        // an aq of zero or less, counts as no stock.
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.XSDB -> {
                // If several warehouse names contain "*", the loop keeps the last one.
                var defaultInvenTory: InventoryEntry? = null
                entry.inventory_list?.let {
                    for (entry in it) {
                        if (entry.warehouse_name.contains("*")) {
                            defaultInvenTory = entry
                        }
                    }
                }
                //修改庫存顯示
                if (defaultInvenTory != null) {
                    // The label first shows the raw aq. The blocks below may then replace it with
                    // 缺货 or the tight-stock text.
                    tv_good_kc.text = "库存：${defaultInvenTory!!.aq}"
                    tv_good_kc.setTextColor(Color.parseColor("#333333"))
                    tv_good_promo_kc.text = "库存：${defaultInvenTory!!.aq}"
                    tv_good_promo_kc.setTextColor(Color.parseColor("#333333"))

                    // An aq that doesn't parse as a number ends up in the catch, so the raw 库存
                    // text set above remains and oos_flag is left unchanged.
                    try {
                        // Zero or negative stock marks the item with oos_flag "Y". Both the banner
                        // rebuild below and the bt_right confirmation read that flag.
                        if (defaultInvenTory!!.aq.toDouble() <= 0) {
                            //无库存
                            tv_good_kc.text = "缺货"
                            tv_good_kc.setTextColor(Color.parseColor("#E73433"))
                            tv_good_promo_kc.text = "缺货"
                            tv_good_promo_kc.setTextColor(Color.parseColor("#E73433"))

                            //设置库存
                            goodItem?.oos_flag = "Y"
                        } else {
                            // kcNum is aq minus 10. The range check means 0 < aq < 10: for
                            // example, an aq of "4" gives -6 and shows 库存紧张，剩余：4, while an aq of
                            // "10" gives 0 and hides the tight-stock label.
                            var kcNum =
                                CalculateUtils.sub(defaultInvenTory!!.aq, "10")
                            if (kcNum.toDouble() < 0.0 && kcNum.toDouble() > -10) {
                                //库存紧张
                                tv_good_promo_kc_jz.visibility = View.VISIBLE
                                tv_good_kc.visibility = View.GONE
                                tv_good_promo_kc.visibility = View.GONE
                                tv_good_promo_kc_jz.text =
                                    "库存紧张，剩余：${CalculateUtils.filterZero(
                                        defaultInvenTory!!.aq
                                    )}"

                            } else {
                                tv_good_promo_kc_jz.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    // No warehouse name contains "*", or the list is null, so the item is treated
                    // as having no stock.
                    tv_good_kc.text = "缺货"
                    tv_good_kc.setTextColor(Color.parseColor("#E73433"))
                    tv_good_promo_kc.text = "缺货"
                    tv_good_promo_kc.setTextColor(Color.parseColor("#E73433"))

                    goodItem?.oos_flag = "Y"
                }

                //重新设置图片
                goodItem?.let {
                    // Same banner rebuild as in onGoodItemResp, but now it sees the oos_flag
                    // possibly set above, so pages turn grayed once stock is found to be zero.
                    if (it.item_imgs != null && it.item_imgs.size > 0) {
                        Observable.just(it.item_imgs).concatMap(object : Function<List<String>,
                                Observable<List<GoodBannerEntry>>> {
                            override fun apply(strings: List<String>): Observable<List<GoodBannerEntry>> {
                                return Observable.fromIterable(strings).map(object : Function<String,
                                        GoodBannerEntry> {
                                    override fun apply(s: String): GoodBannerEntry {
                                        return GoodBannerEntry(s)
                                    }
                                })
                                    .toList()
                                    .toObservable()
                            }
                        })
                            .subscribe(object : Consumer<List<GoodBannerEntry>> {
                                override fun accept(gBannerData: List<GoodBannerEntry>) {
                                    if ("Y".equals(it.oos_flag, ignoreCase = true)) {
                                        setGoodIsEmpty(gBannerData, true)
                                    }
                                    xbanner.setBannerData(
                                        R.layout.layout_banner_good_detail,
                                        gBannerData
                                    )
                                }
                            })

                    } else {
                        xbanner.setBannerData(
                            R.layout.layout_banner_good_detail,
                            emptyGoodList("Y".equals(it.oos_flag, ignoreCase = true))
                        )

                    }
                }
            }
            UserInfo.UserType.KH -> {
                // Records whether no stock was found. It only matters for the placeholder banner
                // when the item has no images.
                var isDataEmptyFlag = false
                if (entry.inventory_list != null && entry.inventory_list.size > 0) {
                    // Only the first inventory entry counts for KH users, whatever the other
                    // entries hold.
                    tv_good_kc.text = "库存：" + entry.inventory_list[0].aq
                    tv_good_kc.setTextColor(Color.parseColor("#333333"))
                    tv_good_promo_kc.text =
                        "库存：" + entry.inventory_list[0].aq
                    tv_good_promo_kc.setTextColor(Color.parseColor("#333333"))

                    try {
                        if (entry.inventory_list[0].aq.toDouble() <= 0) {
                            //无库存
                            isDataEmptyFlag = true

                            tv_good_kc.text = "缺货"
                            tv_good_kc.setTextColor(Color.parseColor("#E73433"))
                            tv_good_promo_kc.text = "缺货"
                            tv_good_promo_kc.setTextColor(Color.parseColor("#E73433"))

                            //设置库存
                            goodItem?.oos_flag = "Y"
                        } else {

                            var kcNum =
                                CalculateUtils.sub(
                                    entry.inventory_list[0].aq,
                                    "10"
                                )
                            // Same tight-stock rule as above: shown when 0 < aq < 10, after the
                            // zero-or-less case has already been handled.
                            if (kcNum.toDouble() < 0.0 && kcNum.toDouble() > -10) {
                                //库存紧张
                                tv_good_promo_kc_jz.visibility = View.VISIBLE

                                tv_good_kc.visibility = View.GONE
                                tv_good_promo_kc.visibility = View.GONE
                                tv_good_promo_kc_jz.text =
                                    "库存紧张，剩余：" + CalculateUtils.filterZero(entry.inventory_list[0].aq)
                            } else {
                                tv_good_promo_kc_jz.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    //无库存
                    isDataEmptyFlag = true

                    tv_good_kc.text = "缺货"
                    tv_good_kc.setTextColor(Color.parseColor("#E73433"))
                    tv_good_promo_kc.text = "缺货"
                    tv_good_promo_kc.setTextColor(Color.parseColor("#E73433"))

                    //设置库存
                    goodItem?.oos_flag = "Y"
                }

                //重新设置图片
                goodItem?.let { item ->
                    if (item!!.item_imgs != null && item!!.item_imgs.size > 0) {
                        Observable.just(item.item_imgs).concatMap(object : Function<List<String>,
                                Observable<List<GoodBannerEntry>>> {
                            override fun apply(strings: List<String>): Observable<List<GoodBannerEntry>> {
                                return Observable.fromIterable(strings).map(object : Function<String,
                                        GoodBannerEntry> {
                                    override fun apply(s: String): GoodBannerEntry {
                                        return GoodBannerEntry(s)
                                    }
                                })
                                    .toList()
                                    .toObservable()
                            }
                        })
                            .subscribe(object : Consumer<List<GoodBannerEntry>> {
                                override fun accept(gBannerData: List<GoodBannerEntry>) {
                                    item?.apply {
                                        if ("Y".equals(oos_flag, ignoreCase = true)) {
                                            setGoodIsEmpty(gBannerData, true)
                                        }
                                    }

                                    xbanner.setBannerData(
                                        R.layout.layout_banner_good_detail,
                                        gBannerData
                                    )

                                }
                            })

                    } else {
                        // The placeholder is grayed according to this response, not according to
                        // oos_flag.
                        this.xbanner.setBannerData(
                            R.layout.layout_banner_good_detail,
                            emptyGoodList(isDataEmptyFlag)
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Called when an add-to-cart request finds the item already in the cart. After the user
     * confirms, all the original parameters go back unchanged through requestOnlyAddCart.
     */
    override fun onAddCartShowDuplicateGood(
        gi: SearchGoodItem?,
        duplicateNum: String,
        duplicateUom: String,
        item_num: String,
        quantity: String,
        uom: String,
        warehouse_num: String,
        confirm_oos_flag: String,
        confirm_duplicate_flag: String,
        fprice: String,
        sub_dt_num: String?,
        act_id: String?,
        act_price_hash: String?
    ) {
        // Wrapped in runOnUiThread, so the dialog is created on the main thread whatever thread
        // the presenter calls from.
        runOnUiThread(Runnable {
            DialogHelper.showNomalDialog(mContext,
                "提示",
                "您所订购商品中有${duplicateNum}种商品已经存在购物车，增加数量${duplicateUom}，是否继续？",
                DialogInterface.OnClickListener { _, _ ->
                    (mPresenter as MallPresenter).requestOnlyAddCart(
                        gi,
                        item_num,
                        quantity,
                        uom,
                        warehouse_num,
                        confirm_oos_flag,
                        confirm_duplicate_flag,
                        fprice,
                        sub_dt_num,
                        act_id,
                        act_price_hash
                    )
                }, null)
        })

    }

    /**
     * A positive miss_item_count shows the server's miss_item_msg instead of the fly-to-cart
     * animation. Either way, a cart refresh is posted so the badge can update.
     */
    override fun onAddCardResp(entry: CartAddResponse?) {
        entry?.let {
            // miss_item_count is dereferenced with !! and must parse as a float. A count of "0"
            // plays the animation.
            if (it != null && it.miss_item_count!!.toFloat() > 0) {
                showNomalMsg(it.miss_item_msg)
            } else {
                //加入购物车成功
                startAddAnim()
            }
        }

        //发送异步消息 更新购物车数量
        EventBus.getDefault().post(EventShopCartNeedUpdate())
    }

    /*******************修改价格弹窗******************************************/
    /**
     * 修改价格弹窗
     *
     */

    private var flow_price: String = ""
    /**
     * The confirm listener is attached only once, when the dialog is first created. Reopening the
     * dialog reuses both the instance and the listener.
     */
    private fun dsrModifyPriceDialog(): DSRModifyPriceDialog? {
        if (dsrModifyPriceDialog == null) {
            dsrModifyPriceDialog = DSRModifyPriceDialog(mContext)
            dsrModifyPriceDialog?.setiOnDSRModiftPriceListener(object : DSRModifyPriceDialog.IOnDSRModiftPriceListener {
                override fun onClickConfirm(price: String?) {
                    AppUtils.hideSoftInput(this@ActivityGoodDetailV1)
                    // The cast assumes the dialog never confirms with a null price, because a null
                    // here would throw.
                    flow_price = price as String
                    setFlowPrice()
                    ll_price_custom?.visibility = View.VISIBLE
                }
            })
        }
        return dsrModifyPriceDialog
    }

    /**
     * Formats flow_price at two decimals and adds the checked unit. For example, a flow_price of
     * "12.5" with case_uom "箱" reads as ¥ + the div2 result + /箱. goodItem!! requires an item to
     * have loaded.
     */
    private fun setFlowPrice() {
        if (rb_left.isChecked) {
            tv_price_custom.text =
                com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2(
                    "¥${CalculateUtils.div2(flow_price, "1", 2)}/${goodItem!!.piece_uom}",
                    1.0f, 1, 1.5f, 1.0f
                )
        } else {
            tv_price_custom.text =
                com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2(
                    "¥${CalculateUtils.div2(flow_price, "1", 2)}/${goodItem!!.case_uom}",
                    1.0f, 1, 1.5f, 1.0f
                )
        }
    }
    /*******************修改价格弹窗******************************************/


    /*******************使用角标显示购物车数量******************************************/
    /**
     * 使用角标显示购物车数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventShopCartUpdated) {
        // Sets the badge to the count carried by the event. This requires initData to have created
        // cartBadge.
        cartBadge!!.setBadgeNumber(
            messageEvent.cartNum
        )
    }
    /*******************使用角标显示购物车数量******************************************/


    /**
     * 将滚动视图滚动到指定View的顶部位置
     *
     * @param v
     */
    internal fun scrollToViewTop(v: View?) {
        // Scrolls instantly, without animation, to v's top offset within its parent. A null view
        // throws on the !!.
        nsv_scroll.scrollTo(0, v!!.top)
        Timber.d("start scrollToViewTop()")
        Timber.d("end scrollToViewTop()")
    }

    /**
     * This is a lambda that reads goodItem.focus_flag. A successful focus or unfocus updates that
     * flag, and a later goodItem, for example after a spec change, brings its own focus_flag.
     */
    private var isFocus: () -> Boolean = {
        "Y".equals(goodItem?.focus_flag, ignoreCase = true)
    }

    /**
     * Redraws the focus icon and label from focus_flag through isFocus. The toggle is shown only
     * for items without exp_info_map.
     */
    private fun checkGoodFocus() {
        if (isFocus()) {
            iv_focus.setImageResource(R.mipmap.ic_good_detail_gz_has_n)
            tv_focus.text = "已关注"
        } else {
            iv_focus.setImageResource(R.mipmap.ic_good_detail_gz_un_n)
            tv_focus.text = "关注"
        }
    }


    /**
     * Updates the local flag before redrawing, so the icon changes without reloading the item.
     * EventUserInfoNeedRefresh is then posted.
     */
    override fun onFocusGoodSuucess() {
        goodItem?.focus_flag = "Y"
        checkGoodFocus()
        showNomalMsg("关注成功")
        EventBus.getDefault().post(EventUserInfoNeedRefresh())
    }

    override fun onUnFocusGoodSuucess() {
        goodItem?.focus_flag = "N"
        checkGoodFocus()
        showNomalMsg("已取消关注")
        EventBus.getDefault().post(EventUserInfoNeedRefresh())
    }

    /**
     * The listeners are attached only on first creation. Adds go to requestAddCart, and spec picks
     * go to requestGoodSpecDetailItem, whose reply arrives in onGoodSpecChange.
     */
    private fun chooseGoodDialog(): ChooseGoodDialog {
        if (chooseGoodDialog == null) {
            chooseGoodDialog = ChooseGoodDialog(mContext)
            chooseGoodDialog!!
                .setiOnnChooseGoodDialogListener(object : ChooseGoodDialog.IOnnChooseGoodDialogListener {
                    // An oos_flag of "" is sent as "N", and any other value, null included, is
                    // passed as it is. warehouseEntry!! must already be loaded.
                    override fun onAddCart(
                        goodItem: SearchGoodItem?,
                        quantity: String?,
                        uom: String?,
                        fl_price: String?
                    ) {
                        (mPresenter as MallPresenter).requestAddCart(
                            goodItem,
                            goodItem?.item_num,
                            quantity,
                            uom,
                            warehouseEntry!!.warehouse_num,
                            if ("" == goodItem?.oos_flag) "N" else goodItem?.oos_flag,
                            fl_price,
                            goodItem?.sub_dt_num,
                            goodItem?.act_id,
                            goodItem?.act_price_hash ?: null
                        )
                    }

                    // Only the spec's item_num and sub_dt_num are sent, with an empty id and a
                    // false flag.
                    override fun onChooseGoodSpec(spectItem: SpeciGoodItem?) {
                        (mPresenter as MallPresenter).requestGoodSpecDetailItem(
                            "",
                            spectItem?.item_num,
                            false,
                            spectItem?.sub_dt_num
                        )
                    }
                })
            // Saves the requested uomType first, so that onItemLspListResponse can label the
            // history dialog with the unit that was asked for.
            chooseGoodDialog!!.setShowHistorySalePrice { itemId, uomType, uom ->
                this@ActivityGoodDetailV1.uomType = uomType

                (this@ActivityGoodDetailV1.mPresenter as MallPresenter).requestItemLspList(
                    ItemLspBean.RequestParam(
                        UserManager.getInstance()?.getCurrentCustomerNum(), itemId, uom
                    )
                )
            }
        }
        return chooseGoodDialog!!
    }


    /**
     * Lazily creates the history-sale dialog once and reuses it.
     */
    private fun historySaleInfoDialog(): HistorySaleInfoDialog {
        if (historySaleInfoDialog == null) {
            historySaleInfoDialog = HistorySaleInfoDialog(mContext)
        }
        return historySaleInfoDialog!!
    }

    /**
     * An empty or missing data_list shows an error dialog instead of an empty history dialog.
     */
    override fun onItemLspListResponse(entry: ItemLspBean.ResultResponse?) {
        if (entry == null || entry.data_list == null || entry.data_list.size == 0) {
            showErrrMsg("亲，暂无历史售价！！")
            return
        }

        historySaleInfoDialog().setData(entry.data_list)
        historySaleInfoDialog().setUomType(this.uomType)
        historySaleInfoDialog().show()
    }

    /**
     * Clears the custom price from the previous spec, rebuilds the page for the new item, then
     * refreshes the open spec dialog with it. A null entry leaves the page unchanged but is still
     * passed to the dialog.
     */
    override fun onGoodSpecChange(entry: SearchGoodItem?) {
        flow_price = ""
        onGoodItemResp(entry)
        chooseGoodDialog()!!.setData(entry)
    }

    /**
     * Builds the share card from the code image. It uses the first product image, or "" when there
     * is none, and a single display price.
     */
    override fun onWXAcodeResp(entry: WXAcodeEnrty) {
        var imageUrl =
            if ((goodItem?.item_imgs?.size ?: 0) > 0) goodItem!!.item_imgs[0] else ""

        // Price priority: when spec_price_flag is "Y", net_price is used whatever the promotion
        // flag says. Otherwise prom_price_flag "Y" picks prom_price, and anything else picks
        // retail_price. All are formatted at two decimals.
        var price = if ("Y".equals(goodItem!!.prom_price_flag, ignoreCase = true) &&
            "Y".equals(goodItem!!.spec_price_flag, ignoreCase = true)
        )
            CalculateUtils.div2(goodItem!!.net_price, "1", 2)
        else if ("Y".equals(goodItem!!.spec_price_flag, ignoreCase = true))
            CalculateUtils.div2(goodItem!!.net_price, "1", 2)
        else if ("Y".equals(goodItem!!.prom_price_flag, ignoreCase = true))
            CalculateUtils.div2(goodItem!!.prom_price, "1", 2)
        else
            CalculateUtils.div2(goodItem!!.retail_price, "1", 2)

        goodShareDialog().setShareData(entry, goodItem!!.item_name, price, imageUrl)
        goodShareDialog().show()
    }

    override fun onShareBitmapGenalResp(bitmap: Bitmap) {
    }

    /**
     * Lazily creates the share dialog once. Each share callback makes a new ShareLogic and passes
     * it the generated bitmap.
     */
    private fun goodShareDialog(): GoodShareDialog {
        if (goodShareDialog == null) {
            goodShareDialog = GoodShareDialog(mContext)
            goodShareDialog!!.setiOnGoodShareListener(object : IOnGoodShareListener {
                override fun onShareToWechat(bitmap: Bitmap) {
                    val shareLogic = ShareLogic(mContext)
                    shareLogic.shareToWechatWithImage(bitmap)
                }

                override fun onShareToWeFriend(bitmap: Bitmap) {
                    val shareLogic = ShareLogic(mContext)
                    shareLogic.shareToWechatFriendsWithImage(bitmap)
                }

            })
        }
        return goodShareDialog!!
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /*******************控制动画******************************************/
    /**
     * 控制动画
     */
    private fun startAddAnim() {
        // Flies a copy of the product image toward the cart icon, shrinking it to 20%, then
        // removes it and plays the shop_scale animation on the icon. Runs only after a successful
        // add-to-cart.
        val startLoc = IntArray(2)
        // The target point sits just under the status bar plus a 44dp bar. Only its y value is
        // used, to place the flying view.
        val toLoc = intArrayOf(0, StatusBarUtil.getStatusBarHeight() + getDp(44))
        val carLoc = IntArray(2)
        ll_detail_container.getLocationInWindow(startLoc)
        // A fresh CircleImageView is created on every call, so overlapping adds each fly their own
        // copy. ib always refers to the latest one.
        ib = CircleImageView(this)
        if (goodItem?.item_imgs != null && goodItem?.item_imgs?.size != 0) {
            var url = goodItem?.item_imgs?.get(0) ?: ""
            if (!TextUtils.isEmpty(url)) {
                url = TextParseUtils.getQualityImageUrl(url, 0)
            }
            AppImageLoader.getInstance()
                .displayImageNoTransformWithPlaceHoder(url, ib, R.mipmap.ic_good_default)
        } else {
            ib!!.setImageResource(R.mipmap.ic_good_default)
        }

        iv_cart_bottom.getLocationInWindow(carLoc)
        // The view starts at x 0 and 44dp down within ll_detail_container, because the status-bar
        // height added in toLoc is subtracted again here.
        ib!!.x = toLoc[0].toFloat()
        ib!!.y = toLoc[1].toFloat() - StatusBarUtil.getStatusBarHeight()
        ll_detail_container.addView(ib, ArmsUtils.getScreenWidth(mContext), getDp(360))
        // Combined with the expression in aTransX, this gives translationX = carX - screenWidth /
        // 2 + 18dp. For example, with a width of 1080 px, a carX of 900 and 18dp = 54 px:
        // toCenterTransX = 540 - 108 - 900 = -468, and 468 - (108 - 54) = 414.
        val toCenterTransX =
            ArmsUtils.getScreenWidth(mContext) / 2 - ArmsUtils.getScreenWidth(mContext) * 0.2 / 2.0 - carLoc[0]
        // translationY works out to carY minus the status bar minus 164dp, that is 44dp + 150dp -
        // 30dp, which measures from the top of the scaled image.
        val toCenterTransY = carLoc[1].toFloat() - (StatusBarUtil.getStatusBarHeight() + getDp(44) + getDp(
            150
        ) - getDp(150) * 0.2)
        val aAlpha = ObjectAnimator.ofFloat(ib, "alpha", 0.5f, 0.6f)
        val aTransX = ObjectAnimator.ofFloat(ib, "translationX", -toCenterTransX.toFloat() - (ArmsUtils.getScreenWidth(
            mContext
        ) * 0.2 / 2 - getDp(18)).toFloat())
        val aTransY = ObjectAnimator.ofFloat(
            ib, "translationY", toCenterTransY.toFloat() + 0.0f
        )
        val aScaleX = ObjectAnimator.ofFloat(ib, "scaleX", 1.0f, 0.2f)
        val aScaleY = ObjectAnimator.ofFloat(ib, "scaleY", 1.0f, 0.2f)

        Timber.d("carLocation.get(0).toFloat():${carLoc.get(0).toFloat()}")
        Timber.d("carLocation.get(1).toFloat():${carLoc.get(1).toFloat()}")

        val flyView = ib
        val animSet = AnimatorSet()
        // Each animator lasts 300 ms with an accelerating interpolator.
        animSet.interpolator = AccelerateInterpolator()
        animSet.duration = 300
        animSet.addListener(object : Animator.AnimatorListener {
            // The flying view is captured in flyView, so each animation removes its own copy even
            // when ib has since been replaced.
            override fun onAnimationEnd(animation: Animator) { //动画结束时掉用
                ll_detail_container.removeView(flyView)
                val scaleAnim = AnimationUtils.loadAnimation(
                    mContext,
                    R.anim.shop_scale
                )
                iv_cart_bottom.startAnimation(scaleAnim)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        // Both scale animators start together, and both translations start only after the scales
        // have finished.
        animSet.play(aTransX).with(aTransY).after(aScaleX).after(aScaleY)
        animSet.start()
    }

    /*******************控制动画******************************************/
    override fun showErrrMsg(msg: String?) {
        // Always posts to the UI thread, so presenter callbacks can call it from any thread. The
        // dialog's button does nothing except dismiss.
        runOnUiThread(object : Runnable {
            override fun run() {

                DialogHelper.showErrorDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                    }
                })
            }
        })
    }

    /**
     * Returns prom_moq converted to piece units. It is unchanged when the promotion conversion
     * rate equals the piece rate, and multiplied by that rate with filterZero applied when it
     * equals the case rate; for example, a rate of "12" with a moq of "2" gives 24. In every other
     * case, including a null goodItem or a missing moq, it returns "". Each rate must parse as a
     * float.
     */
    fun getPromMoq1(): String {
        val result = ""
        goodItem?.let {
            if (it.prom_moq.isNullOrEmpty()) {
                return ""
            }

            if ((it.piece_conversion_rate.toFloat() == it.prom_conversion_rate.toFloat())) {
                return it.prom_moq
            } else if (it.case_conversion_rate.toFloat() == it.prom_conversion_rate.toFloat()) {
                return CalculateUtils.filterZero(
                    CalculateUtils.mul(
                        it.prom_conversion_rate,
                        it.prom_moq,
                        2
                    )
                )
            }
        }

        return result
    }

    /**
     * Same conversion as getPromMoq1, applied to prom_moq2.
     */
    fun getPromMoq2(): String {
        val result = ""
        goodItem?.let {
            if (it.prom_moq2.isNullOrEmpty()) {
                return ""
            }

            if ((it.piece_conversion_rate.toFloat() == it.prom_conversion_rate.toFloat())) {
                return it.prom_moq2
            } else if (it.case_conversion_rate.toFloat() == it.prom_conversion_rate.toFloat()) {
                return CalculateUtils.filterZero(
                    CalculateUtils.mul(
                        it.prom_conversion_rate,
                        it.prom_moq2,
                        2
                    )
                )
            }
        }

        return result
    }

    /**
     * Same conversion as getPromMoq1, applied to prom_moq3.
     */
    fun getPromMoq3(): String {
        val result = ""
        goodItem?.let {
            if (it.prom_moq3.isNullOrEmpty()) {
                return ""
            }

            if ((it.piece_conversion_rate.toFloat() == it.prom_conversion_rate.toFloat())) {
                return it.prom_moq3
            } else if (it.case_conversion_rate.toFloat() == it.prom_conversion_rate.toFloat()) {
                return CalculateUtils.filterZero(
                    CalculateUtils.mul(
                        it.prom_conversion_rate,
                        it.prom_moq3,
                        2
                    )
                )
            }
        }

        return result
    }

    /**
     * 促销换算率与散装换算率相同时返回true，与整件换算率相同时返回false
     */

    fun getFixPriceByPieceUom(): Boolean {
        // Also returns true when goodItem is null or when the promotion rate matches neither of
        // the other two rates.
        var result = true

        goodItem?.let {
            if ((it.piece_conversion_rate.toFloat() == it.prom_conversion_rate.toFloat())) {
                return true
            } else if (it.case_conversion_rate.toFloat() == it.prom_conversion_rate.toFloat()) {
                return false
            }
        }

        return result
    }

    /**
     * Releases every Jzvd player when the activity is destroyed, so no banner video keeps running.
     */
    override fun onDestroy() {
        super.onDestroy()

        //释放所有
        Jzvd.releaseAllVideos()
    }

    /**
     * Jzvd's own pause and resume helpers keep the banner video in step with the activity's
     * lifecycle.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }
}
