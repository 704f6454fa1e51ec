/*
 * Shows one promotion's detail screen: header text and image, the goods that qualify, a second
 * list of optional goods for BUYGIFTS promotions, and a gift list for GIFTS promotions. initData
 * wires three RecyclerView adapters and a search box, then asks MallPresenter for the promotion.
 * Results arrive through MallContract.View callbacks, chiefly onPromotionEntryResp, which rebuilds
 * every list. Adding one good runs requestGoodItem, then onGoodItemResp opening a ChooseGoodDialog
 * that is built once, then requestAddCart, with onAddCartShowDuplicateGood and onAddCardResp
 * handling the replies. The share button builds a compact scene string, requests a code image and
 * shows it in a share dialog alongside the promotion picture.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.external.share.ShareLogic
import com.gartarel.zhidingbao.listener.IOnGoodShareListener
import com.gartarel.zhidingbao.listener.IOnPromotionGoodAddListener
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.ItemLspBean
import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.model.entity.WXAcodeEnrty
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.PromotionGiftParentAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.PromotionGoodAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.utils.RouterUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseGoodDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.GoodShareDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.HistorySaleInfoDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.BitmapUtils

import java.math.BigInteger
import java.util.ArrayList

import kotlinx.android.synthetic.main.layout_mall_promotion_detail_v1.*

import org.greenrobot.eventbus.EventBus

class ActivityPromotionDetailV1 : BaseActivity<MallPresenter>(), MallContract.View {
    /**
     * Public Java fields. Apart from q, which doSearch overwrites, nothing in this class assigns
     * them, so whatever they hold when initData runs goes into the first requestPromotionDetail
     * call.
     */
    @JvmField
    var prom_header_num: String? = null
    @JvmField
    var sub_dt_num: String? = null
    @JvmField
    var from_item_num: String? = null
    @JvmField
    var q: String? = null
    /**
     * Fallback promotion picture. On screen it is used only when the response has no
     * promotion_img, but onWXAcodeResp prefers it over promotion_img when building the share
     * bitmap.
     */
    @JvmField
    var imageUrl: String? = null


    /**
     * Latest response from onPromotionEntryResp and null until the first one arrives. The
     * img_more, iv_image and txt_join handlers do nothing while it is null.
     */
    private var promotionEntry: PromotionEntry? = null
    /**
     * promotionGoodAdapter shows the main goods, promotionBuyGiftGoodAdapter the optional goods of
     * a BUYGIFTS promotion, and promotionGiftAdapter the gifts.
     */
    private var promotionGoodAdapter: PromotionGoodAdapter? = null
    private var promotionBuyGiftGoodAdapter: PromotionGoodAdapter? = null
    private var promotionGiftAdapter: PromotionGiftParentAdapter? = null

    /**
     * Good last picked for adding to the cart, set by either the row's iv_cart child click or the
     * adapter's own add-cart callback.
     */
    private var clickAddPromGood: PromotionEntry.PromotionEntryItem? = null
    /**
     * Cart icon view of the row tapped through iv_cart. Only the child-click paths set it.
     */
    private var addCardIndexView: View? = null

    /**
     * Builds the Dagger MallComponent with this activity as its MallContract.View and injects into
     * this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder().appComponent(appComponent).view(this).build().inject(this)

    }

    /**
     * Returns the layout id for the base activity to use. The synthetic view properties below
     * refer to views in this layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_promotion_detail_v1
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatuBarAndFontColor(
                this,
                ContextCompat.getColor(mContext, R.color.public_c_title_bg_second),
                false
        )


        // Read only once, here. The choose dialog's add-cart path uses this snapshot with !!,
        // while the txt_join confirmation reads the current warehouse again at click time.
        warehouseEntry = PreferenceManager.getInstance().currentWareHouseEntry

        // Stays hidden until onPromotionEntryResp makes it visible.
        ll_container.visibility = View.GONE

        val layoutManager = LinearLayoutManager(mContext)
        rl_recycler_goods.layoutManager = layoutManager
        // 设置Adapter

        this.promotionGoodAdapter = PromotionGoodAdapter()
        this.rl_recycler_goods.adapter = this.promotionGoodAdapter

        this.rl_recycler_goods.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // iv_cart starts the single-good add flow: it records the row view and item, then
        // requestGoodItem fetches the full good, whose reply opens the choose dialog in
        // onGoodItemResp. ll_collse flips the row's isExpand and redraws only that position.
        this.promotionGoodAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = this.promotionGoodAdapter?.getItem(position)
            when {
                view.id == R.id.iv_cart ->{
                    addCardIndexView = view

                    clickAddPromGood = item
                    mPresenter.requestGoodItem(item!!.item_id, item!!.item_num, false, item!!.sub_dt_num, item.act_id, item.act_price_hash)
                }


                view.id == R.id.ll_collse -> {
                    item?.isExpand = !item?.isExpand!!
                    this.promotionGoodAdapter?.notifyItemChanged(position)
                }
            }
        }

        // Tapping a row opens the good-detail route with five extras: id, item_num, sub_dt_num,
        // act_id and act_price_hash. Every list on this screen builds the same extras.
        this.promotionGoodAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = this.promotionGoodAdapter?.getItem(position)

            ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                    .withString("id", item!!.item_id)
                    .withString("item_num", item!!.item_num)
                    .withString("sub_dt_num", item!!.sub_dt_num)
                    .withString("act_id", item!!.act_id)
                    .withString("act_price_hash", item!!.act_price_hash)
                    .navigation(mContext)
        }
        // Second add-cart path, raised by the adapter itself. Unlike the iv_cart child click, it
        // does not record addCardIndexView.
        this.promotionGoodAdapter?.setiOnPromotionGoodAddListener(object : IOnPromotionGoodAddListener {
            override fun onClickAddCart(item: PromotionEntry.PromotionEntryItem) {
                clickAddPromGood = item
                mPresenter.requestGoodItem(item.item_id, item.item_num, false, item.sub_dt_num, item.act_id, item.act_price_hash)
            }

            override fun onClickItem(item: PromotionEntry.PromotionEntryItem) {
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                        .withString("id", item.item_id)
                        .withString("item_num", item.item_num)
                        .withString("sub_dt_num", item.sub_dt_num)
                        .withString("act_id", item.act_id)
                        .withString("act_price_hash", item.act_price_hash)
                        .navigation(mContext)
            }

        })


        val layoutGiftManager = LinearLayoutManager(mContext)
        rl_recycler_gifts.layoutManager = layoutGiftManager

        this.promotionGiftAdapter = PromotionGiftParentAdapter()
        rl_recycler_gifts.adapter = this.promotionGiftAdapter


        // For gift rows only item taps lead anywhere, opening the same good-detail route. The
        // add-cart callback has an empty body.
        this.promotionGiftAdapter?.setiOnPromotionGoodAddListener(object : IOnPromotionGoodAddListener {
            override fun onClickAddCart(item: PromotionEntry.PromotionEntryItem) {

            }

            override fun onClickItem(item: PromotionEntry.PromotionEntryItem) {
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                        .withString("id", item.item_id)
                        .withString("item_num", item.item_num)
                        .withString("sub_dt_num", item.sub_dt_num)
                        .withString("act_id", item.act_id)
                        .withString("act_price_hash", item.act_price_hash)
                        .navigation(mContext)
            }

        })

        rl_recycler_gifts.addItemDecoration(object : RecyclerView.ItemDecoration() {})


        // The search key reloads the promotion with the typed text. Returning false for other
        // actions leaves them to the default handling.
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        doSearch(et_search.text.toString())
                        true
                    }
                    else -> false;
                }
            }

        })

        // 倍乘价 -------------------
        val rlRecyclerSubPrice = findViewById<RecyclerView>(R.id.rl_recycler_sub_price)
        // Second list for the optional goods of a BUYGIFTS promotion. It is wired like the main
        // list, so add-cart and navigation behave the same.
        val layoutSubPriceManager = LinearLayoutManager(mContext)
        rlRecyclerSubPrice.layoutManager = layoutSubPriceManager
        // 设置Adapter
        promotionBuyGiftGoodAdapter = PromotionGoodAdapter()
        rlRecyclerSubPrice.adapter = promotionBuyGiftGoodAdapter
        rlRecyclerSubPrice.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        promotionBuyGiftGoodAdapter?.let {
            promotionBuyGiftGoodAdapter?.setOnItemChildClickListener{ adapter, view, position ->
                val item = promotionBuyGiftGoodAdapter?.getItem(position)
                when {
                    view.id == R.id.iv_cart ->{
                        addCardIndexView = view

                        clickAddPromGood = item
                        mPresenter.requestGoodItem(item!!.item_id, item!!.item_num, false, item!!.sub_dt_num, item.act_id, item.act_price_hash)
                    }


                    view.id == R.id.ll_collse -> {
                        item?.isExpand = !item?.isExpand!!
                        promotionBuyGiftGoodAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }

        promotionBuyGiftGoodAdapter?.let {
            promotionBuyGiftGoodAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = promotionBuyGiftGoodAdapter?.getItem(position)
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                        .withString("id", item!!.item_id)
                        .withString("item_num", item!!.item_num)
                        .withString("sub_dt_num", item!!.sub_dt_num)
                        .withString("act_id", item!!.act_id)
                        .withString("act_price_hash", item!!.act_price_hash)
                        .navigation(mContext)
            }
        }

        promotionBuyGiftGoodAdapter?.setiOnPromotionGoodAddListener(object : IOnPromotionGoodAddListener {
            override fun onClickAddCart(item: PromotionEntry.PromotionEntryItem) {
                clickAddPromGood = item
                mPresenter.requestGoodItem(item.item_id, item.item_num, false, item.sub_dt_num, item.act_id, item.act_price_hash)
            }


            override fun onClickItem(item: PromotionEntry.PromotionEntryItem) {
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1")
                        .withString("id", item.item_id)
                        .withString("item_num", item.item_num)
                        .withString("sub_dt_num", item.sub_dt_num)
                        .withString("act_id", item.act_id)
                        .withString("act_price_hash", item.act_price_hash)
                        .navigation(mContext)
            }

        })

        // First load. q may still be null here, and every later load goes through doSearch with
        // the same other three keys.
        mPresenter.requestPromotionDetail(prom_header_num, q, sub_dt_num, from_item_num)

    }

    private fun initWebView() {
    }


    /**
     * Stores the text in q before the request, so q always holds the latest search term. An empty
     * box sends an empty string, not null.
     */
    private fun doSearch(toString: String) {

        q = toString

        mPresenter.requestPromotionDetail(prom_header_num, q, sub_dt_num, from_item_num)


    }

    /**
     * Hands the hosting Activity out through MallContract.View.
     */
    override fun getActivity(): Activity {
        return this
    }

    /**
     * Rebuilds the whole screen from one response. It runs for the first load and again after each
     * search, so every list is replaced here rather than appended to.
     */
    override fun onPromotionEntryResp(entry: PromotionEntry) {
        promotionEntry = entry

        ll_container.visibility = View.VISIBLE


        // Maps promotion_type, ignoring case, to a Chinese label shown before promotion_remark. An
        // unknown type leaves the label empty, so the text starts with the colon. Only GIFTS turns
        // on the gift section.
        var promType = ""
        var showGift = false
        if ("GIFTS".equals(entry.promotion_type, true)) {
            promType = "买赠"
            showGift = true
        } else if ("PRICE".equals(entry.promotion_type, true)) {
            promType = "特价"
        } else if ("CASHPRICE".equals(entry.promotion_type, true)) {
            promType = "满减"
        } else if ("AD".equals(entry.promotion_type, true)) {
            promType = "折上折"
        } else if ("CASHBACK".equals(entry.promotion_type, true)) {
            promType = "返现"
        } else if ("BUYGIFTS".equals(entry.promotion_type, true)) {
            promType = "买减"
        }

        tv_prompt_num.setText("活动号：${entry!!.prom_header_num}")
        tv_prompt_type.setText("${promType}：${entry!!.promotion_remark}")
        tv_prompt_time_start.setText("${entry!!.promotion_start_date}   开始")
        tv_prompt_time_end.setText("${entry!!.promotion_end_date}  结束")

        // Loads promotion_img first. When it is null or empty and imageUrl is set, a second load
        // replaces it with imageUrl. Both loads use the default promotion placeholder.
        AppImageLoader.getInstance().displayImageNoTransformWithPlaceHoder(
                entry!!.promotion_img,
                iv_image,
                R.mipmap.ic_promotion_default
        )
        if (entry!!.promotion_img.isNullOrEmpty() && !imageUrl.isNullOrEmpty()) {
            AppImageLoader.getInstance().displayImageNoTransformWithPlaceHoder(
                    imageUrl,
                    iv_image,
                    R.mipmap.ic_promotion_default
            )
        }


        // Only the main list receives promotion_scene. The optional BUYGIFTS list is never given
        // one.
        this.promotionGoodAdapter?.setPromotionScene(entry!!.promotion_scene)


        // Reset on every response so an earlier BUYGIFTS result cannot leave the optional section
        // showing.
        ll_sub_price.visibility = View.GONE

        if (entry.buyItemList != null && entry.buyItemList.size > 0) {
            // This match is exact and case-sensitive, unlike the label chain above. Items whose
            // must_buy is "Y" go to the main list and all others to the optional list; e.g. flags
            // Y, N and null give one main item and two optional items.
            if ("BUYGIFTS" == entry.promotion_type) {
                val mainPros = ArrayList<PromotionEntry.PromotionEntryItem>()
                val subPros = ArrayList<PromotionEntry.PromotionEntryItem>()
                entry.buyItemList?.forEach {
                    if ("Y" == it.must_buy) {
                        mainPros.add(it)
                    } else {
                        subPros.add(it)
                    }
                }
                promotionGoodAdapter?.setNewData(mainPros)


                promotionBuyGiftGoodAdapter?.setNewData(subPros)

                if (subPros.size > 0) {
                    ll_sub_price?.visibility = View.VISIBLE
                }else{
                    ll_sub_price?.visibility = View.GONE

                }

            } else {
                // Other types put every buy item in the main list. The optional adapter keeps
                // whatever it last held, but its section stays hidden.
                this.promotionGoodAdapter?.setNewData(entry.buyItemList)
            }

            // The join-all button is shown only when there are buy items to add.
            txt_join.visibility = View.VISIBLE
        } else {
            // With no buy items, both lists are given new empty lists rather than null.
            this.promotionGoodAdapter?.setNewData(ArrayList<PromotionEntry.PromotionEntryItem>())
            promotionBuyGiftGoodAdapter?.setNewData(ArrayList<PromotionEntry.PromotionEntryItem>())
            txt_join.visibility = View.GONE
        }



        //  是否展示礼物
        if (showGift)
            // The gift section needs both a GIFTS type and a non-empty getItemList. Otherwise it
            // is hidden, and the gift adapter keeps its previous data.
            if (entry!!.getItemList != null && entry!!.getItemList.size > 0) {
                this.promotionGiftAdapter?.setNewData(entry.getItemList)
                ll_gift.visibility = View.VISIBLE
            } else {
                ll_gift.visibility = View.GONE
            }
        else
            ll_gift.visibility = View.GONE

    }

    /**
     * Bound through ButterKnife to the four view ids listed.
     */
    @OnClick(R.id.img_esc, R.id.img_more, R.id.iv_image, R.id.txt_join)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.img_esc -> finish()
            R.id.img_more -> {
                if (promotionEntry == null) {
                    return
                }

                // The scene packs homeCurrentDT's dt_num, the user uid and the promotion number,
                // the last two parsed as decimal and printed in base 36. E.g. uid "12345" gives
                // u=9ix, and prom_header_num "XXXXX1000" loses its first five characters, leaving
                // 1000, which gives p=rs. A null dtNum is written as the text "null". BigInteger
                // throws NumberFormatException if either string is not a decimal integer.
                val dtNum = PreferenceManager.getInstance().homeCurrentDT?.dt_num
                val userNum = BigInteger(UserManager.getInstance().userInfo.uid)
                val promHeaderNum = BigInteger(promotionEntry!!.prom_header_num.substring(5))

                val scene = "d=${dtNum}&u=${userNum.toString(36)}&p=${promHeaderNum.toString(36)}"


                // The code image comes back in onWXAcodeResp, which fills and shows the share
                // dialog.
                mPresenter.requestWXACode("pages/promotion_detail/promotion_detail", scene, "")
            }

            R.id.iv_image -> {
                if (promotionEntry == null) {
                    return
                }
                // The full-screen image prefers promotion_img and falls back to imageUrl. With
                // neither, the tap does nothing.
                if (false == promotionEntry!!.promotion_img.isNullOrEmpty()) {
                    RouterUtils.routeToSingleImage(this, promotionEntry!!.promotion_img)
                }else if (false == imageUrl.isNullOrEmpty()){
                    RouterUtils.routeToSingleImage(this, imageUrl)
                }
            }

            // Asks for confirmation, then requests that every good of the promotion be added. The
            // reply arrives in onAddPromotionGoodResp.
            R.id.txt_join -> {
                if (promotionEntry != null)
                    DialogHelper.showNomalDialog(
                            mContext,
                            "提示",
                            "亲，您确定要把本活动的全部商品都自动添加到购物车吗？",
                            DialogInterface.OnClickListener { dialog, which ->
                                var warehouseNum = ""
                                val currentWarehouse = PreferenceManager.getInstance().currentWareHouseEntry
                                val user = UserManager.getInstance()
                                // Only XSDB users send the current warehouse number; all other
                                // users send an empty string.
                                if (user.userType === UserInfo.UserType.XSDB) {
                                    warehouseNum = currentWarehouse.warehouse_num
                                }

                                mPresenter.requestAddPromotionGoods(promotionEntry!!.prom_header_num, warehouseNum, promotionEntry?.sub_dt_num)

                            }, null)
            }


        }
    }

    /**
     * Builds the share picture from the returned code entry plus a promotion bitmap, name and
     * dates. The bitmap comes from the cached file of imageUrl, else the cached file of
     * promotion_img, else the default resource. A missing cache file falls straight back to the
     * default rather than trying the next source.
     */
    override fun onWXAcodeResp(entry: WXAcodeEnrty) {
        var goodBitmap: Bitmap? = null

        if (false == imageUrl.isNullOrEmpty()) {

            val cacheFile = AppImageLoader.getInstance().getCacheFile(mContext, imageUrl as String)

            if (cacheFile != null)
                goodBitmap = BitmapUtils.bmpFromFile(cacheFile.absolutePath, 500, 500)
            else
                goodBitmap = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_promotion_default)
        } else if (false == promotionEntry!!.promotion_img.isNullOrEmpty()) {

            val cacheFile = AppImageLoader.getInstance().getCacheFile(mContext, promotionEntry!!.promotion_img)

            if (cacheFile != null)
                goodBitmap = BitmapUtils.bmpFromFile(cacheFile.absolutePath, 500, 500)
            else
                goodBitmap = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_promotion_default)
        } else {
            goodBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_promotion_default)
        }

        // The name falls back from promotion_remark to promotion_activity_num to prom_header_num,
        // skipping any value that is blank after trim.
        val promotionName = if (false == promotionEntry!!.promotion_remark.trim().isEmpty()) {
            promotionEntry!!.promotion_remark
        } else if (false == promotionEntry!!.promotion_activity_num.trim().isEmpty()) {
            promotionEntry!!.promotion_activity_num
        } else {
            promotionEntry!!.prom_header_num
        }

        // setShareData runs before show on the same cached dialog, so each new share replaces the
        // previous share's data.
        goodShareDialog().setShareData(
                entry!!,
                promotionName,
                promotionEntry!!.promotion_start_date,
                promotionEntry!!.promotion_end_date,
                goodBitmap
        )
        goodShareDialog().show()

    }

    private var goodShareDialog: GoodShareDialog? = null

    /**
     * Creates the share dialog once and reuses it. Its listener builds a new ShareLogic for each
     * share and passes the dialog's bitmap to the matching share method.
     */
    private fun goodShareDialog(): GoodShareDialog {
        if (goodShareDialog == null) {
            goodShareDialog = GoodShareDialog(mContext)
            goodShareDialog?.setiOnGoodShareListener(object : IOnGoodShareListener {

                override fun onShareToWechat(bitmap: Bitmap) {
                    val shareLogic = ShareLogic(mContext);
                    shareLogic.shareToWechatWithImage(bitmap)
                }

                override fun onShareToWeFriend(bitmap: Bitmap) {
                    val shareLogic = ShareLogic(mContext);
                    shareLogic.shareToWechatFriendsWithImage(bitmap)
                }
            })
        }

        return goodShareDialog!!
    }

    /**
     * Only posts EventShopCartNeedUpdate; nothing on this screen changes.
     */
    override fun onAddPromotionGoodResp(entry: CartAddResponse) {
        EventBus.getDefault().post(EventShopCartNeedUpdate())
    }


    private fun startAddAnimation() {
        addCardIndexView?.let {
            val scale_animation = AnimationUtils.loadAnimation(mContext, R.anim.shop_scale)
            addCardIndexView?.startAnimation(scale_animation)
        }
    }

    private var chooseGoodDialog: ChooseGoodDialog? = null
    /**
     * Snapshot taken in initData and used by the choose dialog's add-cart call.
     */
    private var warehouseEntry: WarehouseEntry? = null

    /**
     * Creates the single ChooseGoodDialog and wires its callbacks. Later calls return the same
     * instance, which is why setData is called before each show.
     */
    private fun chooseGoodDialog(): ChooseGoodDialog {
        if (chooseGoodDialog == null) {
            chooseGoodDialog = ChooseGoodDialog(mContext)
            chooseGoodDialog?.setiOnnChooseGoodDialogListener(object : ChooseGoodDialog.IOnnChooseGoodDialogListener {
                // An oos_flag of "" is sent as "N". Any other value, null included, is sent
                // unchanged, e.g. "Y" stays "Y".
                override fun onAddCart(goodItem: SearchGoodResponse.SearchGoodItem?, quantity: String?, uom: String?, fl_price: String?) {
                    mPresenter.requestAddCart(
                            goodItem,
                            goodItem?.item_num,
                            quantity,
                            uom,
                            warehouseEntry!!.warehouse_num,
                            if (goodItem?.oos_flag == "") "N" else goodItem?.oos_flag,
                            fl_price,
                            goodItem?.sub_dt_num,
                            goodItem?.act_id,
                            goodItem?.act_price_hash
                    )
                }

                // Picking a spec requests that spec's detail. onGoodSpecChange replaces this
                // dialog's data.
                override fun onChooseGoodSpec(spectItem: SearchGoodResponse.SearchGoodItem.SpeciGoodItem?) {
                    mPresenter.requestGoodSpecDetailItem("", spectItem?.item_num, false, spectItem?.sub_dt_num)
                }

            })
            // uomType is stored before the request because onItemLspListResponse reads it when
            // opening the history dialog.
            chooseGoodDialog?.setShowHistorySalePrice { itemNum, uomType, subDtNum ->
                this.uomType = uomType
                mPresenter.requestItemLspList(ItemLspBean.RequestParam(UserManager.getInstance().currentCustomerNum, itemNum, subDtNum))
            }
        }


        return chooseGoodDialog!!
    }

    /**
     * A null or empty data_list shows the error dialog. Otherwise the cached history dialog
     * receives the list and the saved uomType before it is shown.
     */
    override fun onItemLspListResponse(entry: ItemLspBean.ResultResponse?) {
        if (entry?.data_list == null || entry.data_list.size == 0) {
            showErrrMsg("亲，暂无历史售价！！")
        } else {
            historySaleInfoDialog().setData(entry.data_list)
            historySaleInfoDialog().setUomType(uomType)
            historySaleInfoDialog().show()
        }
    }

    private fun isShouldChooseUom(): Boolean {
        var isChoose = false

        clickAddPromGood?.let {
            if (it.conversion_rate == it.case_conversion_rate)
                isChoose = true
        }

        return isChoose
    }


    /**
     * Replaces the data in the existing choose dialog without showing it again.
     */
    override fun onGoodSpecChange(entry: SearchGoodResponse.SearchGoodItem?) {

        chooseGoodDialog().setData(entry)
    }

    /**
     * An oos_flag of "Y", in any case, first asks for confirmation with str_message_1 and opens
     * the choose dialog only on OK. Any other value opens it directly.
     */
    override fun onGoodItemResp(entry: SearchGoodResponse.SearchGoodItem) {
        if ("Y".equals(entry.oos_flag, true)) {
            DialogHelper.showNomalDialog(
                    mContext,
                    "提示",
                    mContext.getString(R.string.str_message_1),
                    DialogInterface.OnClickListener { dialog, which ->
                        chooseGoodDialog().setData(entry)
                        chooseGoodDialog().show()
                    }, null)
        } else {
            chooseGoodDialog().setData(entry)
            chooseGoodDialog().show()
        }
    }

    private var historySaleInfoDialog: HistorySaleInfoDialog? = null
    /**
     * Created once and reused for every history lookup.
     */
    private fun historySaleInfoDialog(): HistorySaleInfoDialog {
        if (this.historySaleInfoDialog == null) {
            this.historySaleInfoDialog = HistorySaleInfoDialog(mContext)
        }
        return this.historySaleInfoDialog!!
    }

    /**
     * 重复商品
     */
    override fun onAddCartShowDuplicateGood(gi: SearchGoodResponse.SearchGoodItem?, duplicateNum: String?, duplicateUom: String?, item_num: String?, quantity: String?, uom: String?, warehouse_num: String?, confirm_oos_flag: String?, confirm_duplicate_flag: String?, fl_price: String?, sub_dt_num: String?, act_id: String?, act_price_hash: String?) {
        // Runs on the UI thread so it can be called from any thread. On OK, requestOnlyAddCart
        // resubmits with confirm_duplicate_flag forced to "Y" and every other argument unchanged;
        // duplicateNum and duplicateUom only feed the message.
        runOnUiThread(object : Runnable {
            override fun run() {
                // 购物车已有该商品时，确认后再次提交加购
                DialogHelper.showNomalDialog(
                        mContext,
                        "提示",
                        "购物车中已有该商品${duplicateNum}${duplicateUom}，确定继续添加吗？",
                        DialogInterface.OnClickListener { dialog, which ->
                            mPresenter.requestOnlyAddCart(gi, item_num, quantity, uom, warehouse_num, confirm_oos_flag, "Y", fl_price, sub_dt_num, act_id, act_price_hash)
                        }, null)
            }
        })
    }

    /**
     * miss_item_count is parsed as a float: e.g. "2" shows miss_item_msg and "0" does not. The
     * cart-update event is posted in both cases.
     */
    override fun onAddCardResp(entry: CartAddResponse) {
        if (entry.miss_item_count.toFloat() > 0) {
            showNomalMsg(entry.miss_item_msg)
        }
        //加入购物车成功后，发送事件给其他页面
        EventBus.getDefault().post(EventShopCartNeedUpdate())
    }

    private var uomType: Int = 0

    /**
     * Both message methods post to the UI thread and show a dialog whose button listener has an
     * empty body. Errors use showErrorDialog; normal messages use showSingleNomalDialog.
     */
    override fun showErrrMsg(msg: String?) {
        runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showErrorDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                    }
                })
            }

        })


    }

    override fun showNomalMsg(msg: String?) {
        runOnUiThread(object : Runnable {
            override fun run() {
                DialogHelper.showSingleNomalDialog(mContext, "提示", msg, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                    }
                })

            }

        })
    }

    /**
     * Both loading methods only call the base activity.
     */
    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }


}
