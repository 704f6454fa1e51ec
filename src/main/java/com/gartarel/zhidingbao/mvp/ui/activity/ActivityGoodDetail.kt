/*
 * Shows one product's detail screen and lets the user pick a unit, set a quantity, check stock,
 * override the price and add the product to the cart. initData sets up the views, hides the
 * content and asks MallPresenter for the item. onGoodItemResp then stores it in goodItem and fills
 * the screen, and every price, quantity and cart handler afterwards reads that stored item. The
 * presenter answers through the MallContract.View callbacks below, for inventory, cart adds and
 * duplicate confirmations. The rb_group unit choice (rb_left for piece, otherwise case) decides
 * which unit and conversion rate each price, quantity step and cart request uses.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry
import com.gartarel.zhidingbao.mvp.model.entity.GoodBannerEntry
import com.gartarel.zhidingbao.mvp.model.entity.InventoryResponse
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.adapter.GoodDetailPromotionAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.DSRModifyPriceDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.MallShowGoodInventoryDialog
import com.bumptech.glide.Glide
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.stx.xhb.xbanner.XBanner
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.DMG
import com.norvezo.moduleresource.view.TopView
import io.reactivex.Observable
import kotlinx.android.synthetic.main.layout_mall_good_detail.*
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the MallContract.View for MallPresenter, so the presenter's requests come back through
 * the overridden on…Resp methods.
 */
class ActivityGoodDetail : BaseActivity<MallPresenter>(), MallContract.View {
    /**
     * Stays null until onGoodItemResp accepts an item with a non-empty item_id; the price,
     * quantity and cart code dereference it with !!.
     */
    private var goodItem: SearchGoodResponse.SearchGoodItem? = null
    /**
     * Read once in initData from PreferenceManager; its warehouse_num goes into every inventory
     * and cart request.
     */
    private var warehouseEntry: WarehouseEntry? = null
    /**
     * Its find_invonhand_flag decides whether KH users see and load stock figures.
     */
    private var swicthEntry: DTSwicthEntry? = null

    @kotlin.jvm.JvmField
    @Autowired
    var item_num: String? = null

    @kotlin.jvm.JvmField
    @Autowired
    var id_2: String? = null

    @kotlin.jvm.JvmField
    @Autowired
    var act_id: String? = null

    @kotlin.jvm.JvmField
    @Autowired
    var act_price_hash: String? = null

    /**
     * The piece-mode order step. It falls back to "1" when the item has no min_order_quantity, and
     * both checkGoodQuantity and the +/- buttons use it.
     */
    private var minNum = "1"
    private val maxNum = 9999

    /**
     * Custom price confirmed in the modify-price dialog. It is empty when no price has been set
     * and is sent with every cart request.
     */
    private var flow_price = ""

    /**
     * Builds the Dagger MallComponent with this activity as the view and injects mPresenter, which
     * the other methods use.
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
     * Returns the layout resource that the base activity inflates.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_mall_good_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Sets the status bar to the secondary title colour without dark status-bar text.
        StatusBarUtil.setStatuBarAndFontColor(this, ContextCompat.getColor(mContext, R.color.public_c_title_bg_second), false)

        warehouseEntry = PreferenceManager.getInstance().currentWareHouseEntry
        swicthEntry = PreferenceManager.getInstance().currentDTEntry

        tv_top_bar.setTitle("商品详情")
        tv_top_bar.replaceMoreIcon(R.mipmap.abc_ic_menu_share_mtrl_alpha)
        // The share icon gets an empty click listener, so tapping it does nothing.
        tv_top_bar.showMoreImg(TopView.OnMoreClickListener { })

        val linearLayoutManager = LinearLayoutManager(mContext)
        rl_recycler_promotion.layoutManager = linearLayoutManager
        // The adapter is kept in goodDetailPromotionAdapter so onGoodItemResp can later hand it
        // the promotion list.
        rl_recycler_promotion.adapter = GoodDetailPromotionAdapter().also { goodDetailPromotionAdapter = it }
        // Tapping a promotion opens the promotion detail route, keyed by that entry's
        // prom_header_num.
        goodDetailPromotionAdapter!!.setOnItemClickListener { adapter, view, position ->
            val promotionEntry = goodDetailPromotionAdapter!!.getItem(position)
            ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                    .withString("prom_header_num", promotionEntry!!.prom_header_num)
                    .navigation(mContext)
        }

        // Switching unit clears flow_price and hides the custom price, because the dialog's bounds
        // were scaled by the old unit's conversion rate. It then resets the quantity and redraws
        // the prices for the new unit.
        rb_group.setOnCheckedChangeListener { group, checkedId ->
            flow_price = ""
            ll_price_custom.visibility = View.GONE
            checkGoodQuantity()
            setPriceSpec()
        }

        // The content block and both price-change buttons stay hidden until a valid item arrives;
        // onGoodItemResp shows them.
        ll_container.visibility = View.GONE
        tv_good_gj.visibility = View.GONE
        tv_good_promo_gj.visibility = View.GONE

        initWebView()
        // Only XSDB users get the bt_left stock-query button. KH users instead see the stock
        // label, and only when find_invonhand_flag is "Y", compared without regard to case.
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.XSDB -> {
                bt_left.visibility = View.VISIBLE
            }
            UserInfo.UserType.KH -> {
                bt_left.visibility = View.GONE
                if ("Y".equals(swicthEntry?.find_invonhand_flag, true)) {
                    tv_good_kc.visibility = View.VISIBLE
                } else {
                    tv_good_kc.visibility = View.GONE
                }
            }
            else -> {}
        }
        //获取商品详情
        mPresenter.requestGoodItem(id_2, item_num, false, "", act_id, act_price_hash)
    }

    /**
     * Sets up the image banner, not a web view. Each banner model is a GoodBannerEntry whose
     * xBannerUrl Glide loads into the page's ImageView, and banner taps are ignored.
     */
    private fun initWebView() {
        xbanner.loadImage(XBanner.XBannerAdapter { banner, model, view, position ->
            Glide.with(view.context).load((model as GoodBannerEntry).xBannerUrl).into(view as ImageView)
        })
        xbanner.setOnItemClickListener(XBanner.OnItemClickListener { banner, model, view, position -> })
    }

    /**
     * Lets the contract's callers get this screen as an Activity.
     */
    override fun getActivity(): Activity {
        return this
    }

    /**
     * An item without item_id is dropped silently, so the screen stays on its hidden content and
     * goodItem keeps its old value.
     */
    override fun onGoodItemResp(entry: SearchGoodResponse.SearchGoodItem) {
        if (TextUtils.isEmpty(entry.item_id)) {
            return
        }
        this.goodItem = entry
        // Stores the minimum order quantity before checkGoodQuantity runs, so the first quantity
        // shown in piece mode is that minimum.
        minNum = if (TextUtils.isEmpty(this.goodItem!!.min_order_quantity)) "1" else this.goodItem!!.min_order_quantity
        checkGoodQuantity()

        //获取商品库存
        when (UserManager.getInstance().userType) {
            UserInfo.UserType.XSDB -> {
                // XSDB users may change the price only when the item's dsr_flow_price_flag is "Y".
                if (("Y".equals(this.goodItem!!.dsr_flow_price_flag, true))) {
                    tv_good_gj.visibility = View.VISIBLE
                    tv_good_promo_gj.visibility = View.VISIBLE
                }
            }
            UserInfo.UserType.KH -> {
                if ("Y".equals(this.swicthEntry!!.find_invonhand_flag, true)) {
                    // Fetches stock automatically for KH users. It makes the same call as the
                    // bt_left button except for its boolean argument, which is true here and false
                    // there.
                    mPresenter.requestGoodInventory(
                            UserManager.getInstance().userInfo.account_type,
                            this.goodItem!!.item_num,
                            this.warehouseEntry!!.warehouse_num,
                            true,
                            "",
                            "",
                            ""
                    )
                }
            }
            else -> {}
        }

        ll_container.visibility = View.VISIBLE

        //轮播
        if (entry.item_imgs != null && entry.item_imgs.size > 0) {
            // Wraps each image URL in a GoodBannerEntry. With no scheduler given, RxJava runs this
            // chain at once on the calling thread. A null or empty image list hides the banner.
            Observable.just(entry.item_imgs)
                    .concatMap { imgs -> Observable.just(imgs.map { GoodBannerEntry(it) }) }
                    .subscribe { gBannerData -> xbanner.setBannerData(gBannerData) }
        } else {
            xbanner.visibility = View.GONE
        }
        //详情
        wv_content.loadDataWithBaseURL(null, entry.item_contents, "text/html", "utf-8", null)
        // The HTML is loaded even when empty, but the detail section is only expanded and the
        // arrow only turned down when there is content.
        if (!TextUtils.isEmpty(entry.item_contents)) {
            wv_content.visibility = View.VISIBLE
            iv_order_detail_arrow.setImageResource(R.mipmap.ic_down_yellow)
        }

        //名称
        tv_good_name.text = entry.item_name
        //条码
        tv_good_number.text = "条码：" + entry.piece_bar_code
        //规格
        tv_good_spec.text = "规格：" + CalculateUtils.div(entry.piece_conversion_rate, "1", 0) + "*" + CalculateUtils.div(entry.case_conversion_rate, "1", 0)
        // The radio buttons are labelled with the piece and case units. When both units are the
        // same, the case option is hidden.
        rb_left.text = entry.piece_uom
        rb_right.text = entry.case_uom
        if (entry.piece_uom == entry.case_uom) {
            rb_right.visibility = View.GONE
        }
        // For example, min_order_quantity "6" and piece_uom "瓶" produce a label reading
        // "(每6…瓶起订)", with 6 scaled to two places by CalculateUtils.div.
        tv_min_order_num.text = "(每" + CalculateUtils.div(minNum, "1", 2) + entry.piece_uom + "起订)"

        tv_order_num1.text = entry.item_num
        // When quota_flag is "Y", the screen shows the purchase limit quota_ttl in piece units;
        // otherwise it shows "不限购".
        if ("Y" == entry.quota_flag) {
            tv_good_orderable.text = entry.quota_ttl + entry.piece_uom
        } else {
            tv_good_orderable.text = "不限购"
        }

        setPriceSpec()

        //经销零售价
        if (this.goodItem!!.suggested_price > 0) {
            ll_jxlsj.visibility = View.VISIBLE
            tv_jxlsj.text = CalculateUtils.div(this.goodItem!!.suggested_price.toString(), "1", 2) + "(元/" + this.goodItem!!.piece_uom + ")"
        } else {
            ll_jxlsj.visibility = View.GONE
        }
        //毛利
        if (this.goodItem!!.item_profit > 0) {
            ll_ml.visibility = View.VISIBLE
            tv_ml.text = CalculateUtils.div(this.goodItem!!.item_profit.toString(), "1", 2) + "(元/" + this.goodItem!!.piece_uom + ")"
        } else {
            ll_ml.visibility = View.GONE
        }
        //毛利率
        if (this.goodItem!!.item_profit_rate > 0) {
            ll_mll.visibility = View.VISIBLE
            tv_mll.text = CalculateUtils.div2(this.goodItem!!.item_profit_rate.toString(), "1", 2) + "(%)"
        } else {
            ll_mll.visibility = View.GONE
        }
        //活动
        if (entry.promotion_list != null && entry.promotion_list.size > 0) {
            ll_prom_container.visibility = View.VISIBLE
            goodDetailPromotionAdapter!!.setNewData(entry.promotion_list)
        } else {
            ll_prom_container.visibility = View.GONE
        }
    }


    /**
     * Resets the quantity box for the current unit. Piece mode starts at minNum and case mode at
     * one case, matching the steps the +/- buttons use.
     */
    private fun checkGoodQuantity() {
        if (rb_left.isChecked) {
            et_num.setText(CalculateUtils.div(minNum, "1", 2))
        } else {
            et_num.setText("1")
        }
    }

    /**
     * Chooses between the promotional layout (shown when prom_price_flag or spec_price_flag is
     * "Y") and the plain price layout. It expects goodItem to be set already, since every branch
     * dereferences it.
     */
    private fun setPriceSpec() {
        if ("Y".equals(this.goodItem!!.prom_price_flag, true)
                || "Y".equals(this.goodItem!!.spec_price_flag, true)
        ) {
            ll_price_promo.visibility = View.VISIBLE
            ll_price_nomal.visibility = View.GONE
            // In piece mode, each of the three tier rows is shown only when its own price string
            // is non-empty. Each row shows the tier price and that tier's minimum quantity in
            // piece units.
            if (rb_left.isChecked) {
                //单品
                if (!TextUtils.isEmpty(this.goodItem!!.prom_price)) {
                    ll_price_promo1.visibility = View.VISIBLE
                    tv_promo_price1.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.div2(this.goodItem!!.prom_price, "1", 2), 1f, 1, 1.2f, 1.0f)
                    tv_promo_num1.text = "/" + this.goodItem!!.prom_moq + this.goodItem!!.piece_uom + "起"
                } else {
                    ll_price_promo1.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(this.goodItem!!.prom_price2)) {
                    ll_price_promo2.visibility = View.VISIBLE
                    tv_promo_price2.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.div2(this.goodItem!!.prom_price2, "1", 2), 1f, 1, 1.2f, 1.0f)
                    tv_promo_num2.text = "/" + this.goodItem!!.prom_moq2 + this.goodItem!!.piece_uom + "起"
                } else {
                    ll_price_promo2.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(this.goodItem!!.prom_price3)) {
                    ll_price_promo3.visibility = View.VISIBLE
                    tv_promo_price3.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.div2(this.goodItem!!.prom_price3, "1", 2), 1f, 1, 1.2f, 1.0f)
                    tv_promo_num3.text = "/" + this.goodItem!!.prom_moq3 + this.goodItem!!.piece_uom + "起"
                } else {
                    ll_price_promo3.visibility = View.GONE
                }
                // The special-price row shows net_price per piece only when spec_price_flag is
                // "Y".
                if ("Y".equals(this.goodItem!!.spec_price_flag, true)) {
                    ll_price_promo_tj.visibility = View.VISIBLE
                    tv_promo_price4.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.div2(this.goodItem!!.net_price, "1", 2) + " / " + this.goodItem!!.piece_uom, 1f, 1, 1.2f, 1.0f)
                } else {
                    ll_price_promo_tj.visibility = View.GONE
                }
                // The second assignment replaces the first, leaving strike-through with
                // anti-aliasing on the retail price.
                tv_good_price_yj.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线（删除线）
                tv_good_price_yj.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //删除线并抗锯齿
                tv_good_price_yj.text = "¥ " + CalculateUtils.div2(this.goodItem!!.retail_price, "1", 2) + "/" + this.goodItem!!.piece_uom
            } else {
                //箱
                ll_price_promo1.visibility = View.GONE
                ll_price_promo2.visibility = View.GONE
                ll_price_promo3.visibility = View.GONE
                // isShow stops the lower tiers from being drawn once a higher tier can be bought
                // with a single case. Tier 3 is checked first, then tier 2, then tier 1.
                var isShow: Boolean
                // Number of pieces in one case, parsed from case_conversion_rate at scale 0; each
                // tier's minimum is compared against it.
                var specNum = TextParseUtils.stringConvertIneger(CalculateUtils.div(this.goodItem!!.case_conversion_rate, "1", 0)) //一箱多少
                val caseMoq3 = TextParseUtils.stringConvertIneger(this.goodItem!!.prom_moq3) //3级促销起订量
                val caseMoq2 = TextParseUtils.stringConvertIneger(this.goodItem!!.prom_moq2) //2级促销起订量
                val caseMoq = TextParseUtils.stringConvertIneger(this.goodItem!!.prom_moq) //1级促销起订量
                isShow = false
                if (!TextUtils.isEmpty(this.goodItem!!.prom_moq3)) {
                    // When one case already covers the tier-3 minimum, the row shows tier-3 price
                    // × case_conversion_rate as a per-case price, starting from one case.
                    if (specNum >= caseMoq3) {
                        //一箱的数量满足3级起订量
                        ll_price_promo3.visibility = View.VISIBLE
                        isShow = true
                        tv_promo_price3.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.mul1(this.goodItem!!.prom_price3, this.goodItem!!.case_conversion_rate, 2), 1f, 1, 1.2f, 1.0f)
                        tv_promo_num3.text = "/" + 1 + this.goodItem!!.case_uom + "起"
                    } else {
                        //3级促销 +1 购买
                        ll_price_promo3.visibility = View.VISIBLE
                        // Cases to buy are the minimum divided by the case size, as div returns it
                        // at scale 0, plus one when that many cases fall short of the minimum.
                        // For example, if div returns 2 for minimum 30 and
                        // case size 12, the label reads 3 cases.
                        val buyCase = TextParseUtils.stringConvertIneger(CalculateUtils.div(this.goodItem!!.prom_moq3, this.goodItem!!.case_conversion_rate, 0)).let { if (it * specNum >= caseMoq3) it else it + 1 }      //显示箱
                        // The per-case price is the tier price times (1 × case_conversion_rate);
                        // the case count is shown separately in tv_promo_num3.
                        tv_promo_price3.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.mul1(this.goodItem!!.prom_price3, CalculateUtils.mul(1.toString(), this.goodItem!!.case_conversion_rate, 2), 2), 1f, 1, 1.2f, 1.0f)
                        // Only a one-case tier stops the lower tiers. When more cases are needed,
                        // tier 2 is still evaluated and can show beside it. For example, with 12
                        // per case, prom_moq3 30 and prom_moq2 10, tier 3 shows 3 cases and tier 2
                        // shows 1 case, while tier 1 stays hidden.
                        if (buyCase == 1) {
                            isShow = true
                        }
                        tv_promo_num3.text = "/" + buyCase + this.goodItem!!.case_uom + "起"
                    }
                }
                if (!isShow) {
                    //没满足3级阶梯
                    if (!TextUtils.isEmpty(this.goodItem!!.prom_moq2)) {
                        // Same rule as tier 3: if 12 pieces per case meet prom_moq2 10, the row
                        // shows prom_price2 × 12 from one case.
                        if (specNum >= caseMoq2) {
                            //一箱的数量满足2级起订量
                            isShow = true
                            ll_price_promo2.visibility = View.VISIBLE
                            tv_promo_price2.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.mul1(this.goodItem!!.prom_price2, this.goodItem!!.case_conversion_rate, 2), 1f, 1, 1.2f, 1.0f)
                            tv_promo_num2.text = "/" + 1 + this.goodItem!!.case_uom + "起"
                        } else {
                            //2级促销 +1 购买
                            ll_price_promo2.visibility = View.VISIBLE
                            // Same case-count rounding as tier 3, here against prom_moq2.
                            val buyCase = TextParseUtils.stringConvertIneger(CalculateUtils.div(this.goodItem!!.prom_moq2, this.goodItem!!.case_conversion_rate, 0)).let { if (it * specNum >= caseMoq2) it else it + 1 }      //显示箱
                            tv_promo_price2.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.mul1(this.goodItem!!.prom_price2, CalculateUtils.mul(1.toString(), this.goodItem!!.case_conversion_rate, 2), 2), 1f, 1, 1.2f, 1.0f)
                            if (buyCase == 1) {
                                isShow = true
                            }
                            tv_promo_num2.text = "/" + buyCase + this.goodItem!!.case_uom + "起"
                        }
                    }
                }
                if (!isShow) {
                    //没满足2级阶梯
                    if (!TextUtils.isEmpty(this.goodItem!!.prom_moq)) {
                        // Tier 1 is the last tier checked, so it does not set isShow.
                        if (specNum >= caseMoq) {
                            //一箱的数量满足1级起订量
                            ll_price_promo1.visibility = View.VISIBLE
                            tv_promo_price1.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.mul1(this.goodItem!!.prom_price, this.goodItem!!.case_conversion_rate, 2), 1f, 1, 1.2f, 1.0f)
                            tv_promo_num1.text = "/" + 1 + this.goodItem!!.case_uom + "起"
                        } else {
                            //1级促销 +1 购买
                            ll_price_promo1.visibility = View.VISIBLE
                            val buyCase = TextParseUtils.stringConvertIneger(CalculateUtils.div(this.goodItem!!.prom_moq, this.goodItem!!.case_conversion_rate, 0)).let { if (it * specNum >= caseMoq) it else it + 1 }      //显示箱
                            tv_promo_price1.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.mul1(this.goodItem!!.prom_price, CalculateUtils.mul(1.toString(), this.goodItem!!.case_conversion_rate, 2), 2), 1f, 1, 1.2f, 1.0f)
                            tv_promo_num1.text = "/" + buyCase + this.goodItem!!.case_uom + "起"
                        }
                    }
                }
                //特价
                if ("Y".equals(this.goodItem!!.spec_price_flag, true)) {
                    ll_price_promo_tj.visibility = View.VISIBLE
                    tv_promo_price4.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.mul1(this.goodItem!!.net_price, CalculateUtils.mul(1.toString(), this.goodItem!!.case_conversion_rate, 2), 2) + " / " + this.goodItem!!.case_uom, 1f, 1, 1.2f, 1.0f)
                } else {
                    ll_price_promo_tj.visibility = View.GONE
                }
                tv_good_price_yj.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线（删除线）
                tv_good_price_yj.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //删除线并抗锯齿
                // The struck-out original price is the retail price for a whole case, for example
                // 2.5 × 12 = 30.00 per case.
                tv_good_price_yj.text = "¥ " + CalculateUtils.mul1(this.goodItem!!.retail_price, this.goodItem!!.case_conversion_rate, 2) + "/" + this.goodItem!!.case_uom
            }
        } else {
            // Without any promotion flag, only the retail price shows: per piece in piece mode, or
            // retail_price × case_conversion_rate per case.
            ll_price_promo.visibility = View.GONE
            ll_price_nomal.visibility = View.VISIBLE
            if (rb_left.isChecked) {
                //单品
                tv_good_price.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.div2(this.goodItem!!.retail_price, "1", 2) + "/" + this.goodItem!!.piece_uom, 1f, 1, 1.5f, 1.0f)
            } else {
                //箱
                tv_good_price.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥ " + CalculateUtils.mul1(this.goodItem!!.retail_price, this.goodItem!!.case_conversion_rate, 2) + "/" + this.goodItem!!.case_uom, 1f, 1, 1.5f, 1.0f)
            }
        }
    }


    /**
     * One handler for all the bound clicks, dispatched by view id. The stock query, add-to-cart
     * and price-change branches dereference goodItem with !!.
     */
    @OnClick(R.id.ll_good_detail, R.id.tv_add, R.id.tv_sub, R.id.bt_left, R.id.bt_right, R.id.tv_good_gj, R.id.tv_good_promo_gj)
    fun onClickViews(v: View) {
        when (v.id) {
            // Asks for the stock list with the boolean set to false, unlike the automatic KH
            // request in onGoodItemResp.
            R.id.bt_left -> {
                //查询商品库存
                mPresenter.requestGoodInventory(
                        UserManager.getInstance().userInfo.account_type,
                        this.goodItem!!.item_num,
                        this.warehouseEntry!!.warehouse_num,
                        false,
                        "",
                        "",
                        ""
                )
            }
            R.id.bt_right -> {
                //添加购物车
                val quantity = et_num.text.toString()
                if (TextUtils.isEmpty(quantity)) {
                    DMG.show("请输入商品数量")
                    return
                }
                // For an item flagged oos_flag "Y", the cart request is sent only after the user
                // confirms the dialog, and with "Y" in the argument where the other branch passes
                // "N". The unit follows the radio choice at the moment of confirmation.
                if ("Y".equals(this.goodItem!!.oos_flag, true)) {
                    DialogHelper.showNomalDialog(mContext, "提示", "商品库存不足，是否继续添加?",
                            DialogInterface.OnClickListener { dialog, which ->
                                val uom = if (rb_left.isChecked) {
                                    this.goodItem!!.piece_uom
                                } else {
                                    this.goodItem!!.case_uom
                                }
                                mPresenter.requestAddCart(
                                        this.goodItem,
                                        this.goodItem!!.item_num,
                                        quantity,
                                        uom,
                                        this.warehouseEntry!!.warehouse_num,
                                        "Y",
                                        this.flow_price,
                                        this.goodItem?.sub_dt_num,
                                        this.goodItem?.act_id,
                                        this.goodItem?.act_price_hash
                                )
                            }, null)
                } else {
                    val uom = if (rb_left.isChecked) {
                        this.goodItem!!.piece_uom
                    } else {
                        this.goodItem!!.case_uom
                    }
                    mPresenter.requestAddCart(
                            this.goodItem,
                            this.goodItem!!.item_num,
                            quantity,
                            uom,
                            this.warehouseEntry!!.warehouse_num,
                            "N",
                            this.flow_price,
                            this.goodItem?.sub_dt_num,
                            this.goodItem?.act_id,
                            this.goodItem?.act_price_hash
                    )
                }
            }
            R.id.ll_good_detail -> {
                // Toggles the HTML detail section and flips the arrow icon to match.
                if (wv_content.visibility == View.VISIBLE) {
                    wv_content.visibility = View.GONE
                    iv_order_detail_arrow.setImageResource(R.mipmap.ic_up_gray)
                } else {
                    wv_content.visibility = View.VISIBLE
                    iv_order_detail_arrow.setImageResource(R.mipmap.ic_down_yellow)
                }
            }
            // Plus steps by minNum in piece mode and by one case otherwise, for example 6 + 6 =
            // 12. An empty box becomes "1" without adding anything.
            R.id.tv_add -> {
                if (rb_left.isChecked) {
                    val quantity = et_num.text.toString()
                    if (TextUtils.isEmpty(quantity)) {
                        et_num.setText("1")
                        return
                    }
                    val newQuantity = CalculateUtils.add(quantity, minNum, 2)
                    et_num.setText(newQuantity)
                } else {
                    val quantity = et_num.text.toString()
                    if (TextUtils.isEmpty(quantity)) {
                        et_num.setText("1")
                        return
                    }
                    val newQuantity = CalculateUtils.add(quantity, "1", 2)
                    et_num.setText(newQuantity)
                }
            }
            // The modify-price bounds are net_price_min and net_price_max scaled to the chosen
            // unit. For example, with net_price_min 2 and 12 per case, case mode gives a minimum
            // of 24. The dialog is created once and reused.
            R.id.tv_good_gj, R.id.tv_good_promo_gj -> {
                //改价
                val minPrice: String
                val maxPrice: String
                if (rb_left.isChecked) {
                    minPrice = CalculateUtils.mul(this.goodItem!!.net_price_min, this.goodItem!!.piece_conversion_rate, 2)
                    maxPrice = CalculateUtils.mul(this.goodItem!!.net_price_max, this.goodItem!!.piece_conversion_rate, 2)
                } else {
                    minPrice = CalculateUtils.mul(this.goodItem!!.net_price_min, this.goodItem!!.case_conversion_rate, 2)
                    maxPrice = CalculateUtils.mul(this.goodItem!!.net_price_max, this.goodItem!!.case_conversion_rate, 2)
                }
                dsrModifyPriceDialog().setData(minPrice, maxPrice, "")
                dsrModifyPriceDialog().show()
            }
            // Minus subtracts the same step as plus but ignores any result that is not positive.
            // For example, 6 − 6 = 0 leaves the box unchanged, so the quantity never falls below
            // one step.
            R.id.tv_sub -> {
                if (rb_left.isChecked) {
                    val quantity = et_num.text.toString()
                    if (TextUtils.isEmpty(quantity)) {
                        return
                    }
                    val newQuantity = CalculateUtils.sub(quantity, minNum)
                    var newInt = 0.0
                    // A result that cannot be parsed leaves newInt at 0, so the box is left
                    // unchanged.
                    try {
                        newInt = newQuantity.toDouble()
                    } catch (e: Exception) {
                    }

                    if (newInt <= 0) {
                        return
                    }
                    et_num.setText(newQuantity)
                } else {
                    val quantity = et_num.text.toString()
                    if (TextUtils.isEmpty(quantity)) {
                        return
                    }
                    val newQuantity = CalculateUtils.sub(quantity, "1")
                    var newInt = 0.0
                    try {
                        newInt = newQuantity.toDouble()
                    } catch (e: Exception) {
                    }

                    if (newInt <= 0) {
                        return
                    }
                    et_num.setText(newQuantity)
                }
            }
        }
    }

    /**
     * Created on first use by mallShowGoodInventoryDialog() and reused on later stock queries.
     */
    private var mallShowGoodInventoryDialog: MallShowGoodInventoryDialog? = null

    private fun mallShowGoodInventoryDialog(): MallShowGoodInventoryDialog {
        if (mallShowGoodInventoryDialog == null) {
            mallShowGoodInventoryDialog = MallShowGoodInventoryDialog(mContext)
        }
        return mallShowGoodInventoryDialog!!
    }

    /**
     * Fills the stock dialog with the returned inventory list and shows it.
     */
    override fun onGoodInventoryResp(entry: InventoryResponse) {
        mallShowGoodInventoryDialog().setData(entry.inventory_list)
        mallShowGoodInventoryDialog().show()
    }

    /**
     * Updates the stock labels in both the plain and promotional layouts, using the first
     * inventory entry's aq.
     */
    override fun onGoodInventoryRespAuto(entry: InventoryResponse) {
        //如果有商品库存
        if (entry.inventory_list != null && entry.inventory_list.size > 0) {
            tv_good_kc.text = "库存：" + entry.inventory_list[0].aq
            tv_good_kc.setTextColor(Color.parseColor("#999999"))
            tv_good_promo_kc.text = "库存：" + entry.inventory_list[0].aq
            tv_good_promo_kc.setTextColor(Color.parseColor("#999999"))

            // When aq − 10 ≤ 0 (for example aq "8" gives −2), the "about to run out" label is
            // shown. A value that cannot be parsed is ignored and leaves that label as it was.
            try {
                //如果库存不超过10的话，显示即将无货
                val result = CalculateUtils.sub(entry.inventory_list[0].aq, "10")
                if (result.toDouble() <= 0) {
                    tv_good_promo_kc_jz.visibility = View.VISIBLE
                }
            } catch (e: Exception) {

            }
        } else {
            //如果没有商品库存
            tv_good_kc.text = "缺货"
            tv_good_kc.setTextColor(Color.parseColor("#E73433"))
            tv_good_promo_kc.text = "缺货"
            tv_good_promo_kc.setTextColor(Color.parseColor("#E73433"))
        }
    }

    /**
     * Called when the cart already holds this item. It resends the same request with the
     * duplicate-confirmation argument set to "Y", and only after the user accepts.
     */
    override fun onAddCartShowDuplicateGood(gi: SearchGoodResponse.SearchGoodItem?, duplicateNum: String?, duplicateUom: String?, item_num: String?, quantity: String?, uom: String?, warehouse_num: String?, confirm_oos_flag: String?, confirm_duplicate_flag: String?, fprice: String?, sub_dt_num: String?, act_id: String?, act_price_hash: String?) {
        // Posts the dialog to the main thread, so whichever thread the presenter calls from, the
        // dialog is built on the UI thread.
        runOnUiThread {
            //购物车中已有该商品，确认后重新添加
            DialogHelper.showNomalDialog(mContext, "提示", "购物车中已有" + duplicateNum + duplicateUom + "该商品，是否继续添加?",
                    DialogInterface.OnClickListener { dialog, which ->
                        mPresenter.requestOnlyAddCart(gi, item_num, quantity, uom, warehouse_num, confirm_oos_flag, "Y", fprice, sub_dt_num, act_id, act_price_hash)
                    }, null)
        }
    }

    /**
     * After a successful add, posts EventShopCartNeedUpdate so any EventBus subscribers can reload
     * the cart.
     */
    override fun onAddCardResp(entry: CartAddResponse) {
        DMG.show("添加购物车成功")
        EventBus.getDefault().post(EventShopCartNeedUpdate())
    }

    /**
     * Created lazily with its confirm listener attached once; see dsrModifyPriceDialog().
     */
    private var dsrModifyPriceDialog: DSRModifyPriceDialog? = null

    private fun dsrModifyPriceDialog(): DSRModifyPriceDialog {
        if (dsrModifyPriceDialog == null) {
            dsrModifyPriceDialog = DSRModifyPriceDialog(mContext)
            dsrModifyPriceDialog!!.setiOnDSRModiftPriceListener(object : DSRModifyPriceDialog.IOnDSRModiftPriceListener {
                // On confirm, the keyboard is hidden and the entered price is stored in flow_price
                // for the next cart request, then shown in the custom-price row.
                override fun onClickConfirm(price: String?) {
                    AppUtils.hideSoftInput(this@ActivityGoodDetail)
                    this@ActivityGoodDetail.flow_price = price!!
                    setFlowPrice()
                    ll_price_custom.visibility = View.VISIBLE
                }
            })
        }
        return dsrModifyPriceDialog!!
    }

    /**
     * Shows flow_price in the currently selected unit. The rb_group listener hides this row on a
     * unit change, so the label never keeps the old unit.
     */
    private fun setFlowPrice() {
        if (rb_left.isChecked) {
            tv_price_custom.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(this.flow_price, "1", 2) + "/" + this.goodItem!!.piece_uom, 1f, 1, 1.5f, 1.0f)
        } else {
            tv_price_custom.text = com.norvezo.moduleresource.utils.TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(this.flow_price, "1", 2) + "/" + this.goodItem!!.case_uom, 1f, 1, 1.5f, 1.0f)
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }


    /**
     * Set in initData through also, and used for promotion clicks and for setNewData in
     * onGoodItemResp.
     */
    private var goodDetailPromotionAdapter: GoodDetailPromotionAdapter? = null
}
