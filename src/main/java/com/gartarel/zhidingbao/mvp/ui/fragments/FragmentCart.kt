/*
 * Shows the shopping cart in three lists (ordinary goods, goods grouped under promotions, and set
 * goods), each backed by its own adapter, and sends every cart change through the injected
 * MallPresenter. User actions such as check boxes, delete, the edit toggle and checkout call
 * presenter requests. The presenter answers through the MallContract.View callbacks, and most of
 * them end in requestCartGoodPromoList, so onCartGoodPromListResp rebuilds the adapters, totals,
 * select-all boxes and empty state from a fresh CartPromResponse. That response is kept in
 * cartEntry, which later feeds the checkout parameters, the discount panel and the conflict check.
 * Dialogs are built on first use and then reused, and checkout runs preparedCommitCart, then
 * onCartSubmitResp, which screens out quota, stock and zero-quantity cases before routing to the
 * pre-order screen.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartUpdated
import com.gartarel.zhidingbao.external.eventbus.events.EventShopNameNeedUpdate
import com.gartarel.zhidingbao.external.eventbus.events.EventShowCartPhoto
import com.gartarel.zhidingbao.listener.IOnCartGoodLackListener
import com.gartarel.zhidingbao.listener.IOnCartGoodPromConflictConfirmListener
import com.gartarel.zhidingbao.listener.IOnCartPromListListener
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.CartGoodReplaceModel
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse
import com.gartarel.zhidingbao.mvp.model.entity.GoodCartResponse
import com.gartarel.zhidingbao.mvp.model.entity.ImageBean
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMain
import com.gartarel.zhidingbao.mvp.ui.adapter.MallCartNomalGoodAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.MallCartPromoGoodAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.MallCartSetGoodAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.CartImageManager
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.OrderLoadingDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.CartGoodLackDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.CartQuotaLackDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.ChooseConflictListDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.ChooseGoodPromotionDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.ChooseSpecificationDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.ShowPromotionListDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.user.ChooseGoodUnitDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements MallContract.View so the presenter built in setupFragmentComponent can call back into
 * it; mPresenter and mContext are not declared here and are inherited.
 */
class FragmentCart : BaseFragment<MallPresenter>(), MallContract.View {
    /**
     * Read only in onGoodItemResp, where it replaces a null or empty product_num on the response
     * item.
     */
    internal var current_product_num = ""  //商品无product_num时使用的备用num
    private var cartGoodLackDialog: CartGoodLackDialog? = null   //结算商品缺货Dialog
    private var cartQuotaLackDialog: CartQuotaLackDialog? = null  //结转时商品额度不够
    private var chooseConflictListDialog: ChooseConflictListDialog? = null//冲突弹窗
    private var chooseGoodPromotionDialog: ChooseGoodPromotionDialog? = null  //选择商品活动
    private var chooseSpecificationDialog: ChooseSpecificationDialog? = null  //选择规格对话框
    /**
     * Rewritten on every checkout from the order type (1, 2 or 3, otherwise -1) and passed as the
     * book_way extra when onCartSubmitResp navigates to the pre-order screen.
     */
    internal var book_way = 1
    /**
     * Supplies the old item to requestCartChangeGood and the conversion_rate and uom copied in
     * onSwitchGoods; this class never assigns it.
     */
    internal var hintItem: SearchGoodResponse.SearchGoodItem? = null
    /**
     * Checked in onUpdateCartResp: true reloads the whole cart after a quantity change, false only
     * hides the loading indicator.
     */
    internal var isReloadCart = true  //是否需要重新加载购物车
    private var chooseGoodUnitDialog: ChooseGoodUnitDialog? = null  //控制选择商品单位弹窗
    private var isEdit = false    //是否处于编辑状态
    /**
     * Becomes true only after the first non-null cart response; until then onHiddenChanged shows
     * the spinner itself and requestCartGoodPromoList shows none on its plain path.
     */
    private var isInit = false   //是否初始化过
    private var isMark = false
    /**
     * Mirrors the last onHiddenChanged value; it starts false, so onResume reloads only after the
     * fragment has been shown once through onHiddenChanged.
     */
    private var isShow = false
    /**
     * The item whose unit chooseGoodUnitDialog rewrites; while it is null, a unit choice sends no
     * request.
     */
    internal var currentSelectItem: SearchGoodResponse.SearchGoodItem? = null
    internal var mallCartNomalGoodAdapter: MallCartNomalGoodAdapter? = null
    internal var mallCartSetGoodAdapter: MallCartSetGoodAdapter? = null
    /**
     * cart缺货相关信息处理
     */
    private val iOnCartGoodLackListener: IOnCartGoodLackListener = CartGoodLackListener(this)

    /**
     * Created once by requestCartGoodPromoList when promotions are being calculated, and dismissed
     * by every non-null cart response.
     */
    private var promCalculateDialog: AlertDialog? = null  //商品活动计算中
    private var mallCartPromoGoodAdapter: MallCartPromoGoodAdapter? = null
    private var layoutManager1: LinearLayoutManager? = null
    private var layoutManager2: LinearLayoutManager? = null
    /**
     * All four margins are filled by initRecycleItemMargin; the promo list decoration reads
     * itemMarginBottom each time it lays out an item.
     */
    private var itemMarginLeft = 0   //左间距
    private var itemMarginRight = 0    //右间距
    private var itemMarginTop = 0  //上间距
    private var itemMarginBottom = 0  //下间距
    /**
     * Recomputed on every cart response as normal items plus goods inside promotion groups plus
     * sets. For example, 3 normal items, two groups holding 5 goods and 1 set give 9, which is
     * then posted in EventShopCartUpdated.
     */
    private var itemCount = 0 //购物车商品总数
    private var item_list: List<SearchGoodResponse.SearchGoodItem>? = null
    /**
     * The last non-null cart response; while it is null, checkout sends empty amounts and an empty
     * discount list, and the discount panel stays closed.
     */
    private var cartEntry: CartPromResponse? = null
    private var orderLoadingDialog: OrderLoadingDialog? = null  //订单加载loadingDialog
    private var job: Job? = null

    override fun getLayoutId(): Int {
        return com.gartarel.zhidingbao.R.layout.layout_main_cart
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMallComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * Builds the views and listeners first and only then sends the first cart request, because the
     * response handler writes straight into the three adapters created here.
     */
    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // The close icon is shown by default and hidden only when the host is ActivityMain; in
        // that case the top bar also gets a top margin equal to the status bar height.
        requireView().findViewById<ImageView>(com.gartarel.zhidingbao.R.id.img_esc).visibility = View.VISIBLE
        if (activity is ActivityMain) {
            requireView().findViewById<ImageView>(com.gartarel.zhidingbao.R.id.img_esc).visibility = View.GONE
            StatusBarUtil.addMarginTopEqualStatusBarHeight(requireView().findViewById(com.gartarel.zhidingbao.R.id.tv_top_bar))
        }

        requireView().findViewById<TextView>(com.gartarel.zhidingbao.R.id.txt_top_title).text = "购物车"
        requireView().findViewById<TextView>(com.gartarel.zhidingbao.R.id.txt_more).text = "编辑"
        //下拉刷新，关闭上拉加载
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(com.gartarel.zhidingbao.R.id.refreshLayout)
        // Pull-to-refresh uses the default isLoad = true path, so it shows either the promotion
        // dialog or the spinner; the response ends the refresh through finishRefresh.
        refreshLayout.setOnRefreshListener { requestCartGoodPromoList() }
        refreshLayout.setEnableLoadMore(false)
        initRecycleItemMargin()
        // The content area stays hidden until a response lets setEmptyView choose between it and
        // the empty layout.
        requireView().findViewById<NestedScrollView>(com.gartarel.zhidingbao.R.id.nsv_content).visibility = View.GONE
        //正常商品展示
        layoutManager1 = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_nomal_goods).layoutManager = layoutManager1!!

        requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_nomal_goods).adapter = MallCartNomalGoodAdapter().also { mallCartNomalGoodAdapter = it }
        // Turning off change animations lets notifyItemChanged after a quantity or check change
        // redraw the row without a cross-fade; the cast assumes the default animator is a
        // SimpleItemAnimator.
        requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_nomal_goods).itemAnimator!!.run {
            (this as SimpleItemAnimator).supportsChangeAnimations = false
        }
        layoutManager2 = LinearLayoutManager(mContext)
        //商品优惠展示布局
        requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_promo_goods).layoutManager = layoutManager2!!
        requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_promo_goods).adapter = MallCartPromoGoodAdapter().also { mallCartPromoGoodAdapter = it }
        requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_promo_goods).itemAnimator!!.run{
            (this as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // The guard keeps a repeated call from stacking another bottom gap under every promotion
        // group.
        if (requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_promo_goods).itemDecorationCount == 0) {
            requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_promo_goods).addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    //分组间距
                    outRect.bottom = itemMarginBottom
                }
            })
        }

        //组合商品
        requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_set_goods).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = MallCartSetGoodAdapter().also { mallCartSetGoodAdapter = it }
            itemAnimator!!.run {
                (this as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }

        //正常商品数量操作回调
        mallCartNomalGoodAdapter!!.setOnItemChildClickListener(NomalGoodChildClickListener(this))

        //活动回调监听
        mallCartPromoGoodAdapter!!.setiOnCartPromListener(PromListener(this))
        //活动操作回调监听，全选活动下商品或跳转活动页面
        mallCartPromoGoodAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Each row is a promotion group, and the clicked child decides between toggling
                // the whole group and opening its detail page.
                val item = mallCartPromoGoodAdapter!!.getItem(position)
                when (view.id) {
                    com.gartarel.zhidingbao.R.id.layout_checked_item_all -> {
                        // Sends every good of the group with the inverted group state, its
                        // position and type 2, so onCartGoodCheckResp redraws only that promotion
                        // row.
                        requestCartGoodChecked(item!!.item_list, "", true, !item.isChecked, position, 2)
                    }
                    com.gartarel.zhidingbao.R.id.ll_prom_group -> {
                        // Opens the promotion detail page, keyed by the group's prom_header_num
                        // and sub_dt_num.
                        ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                                .withString("prom_header_num", item!!.prom_header_num)
                                .withString("sub_dt_num", item.sub_dt_num)
                                .navigation(mContext)
                    }
                }
            }
        })

        //组合商品数量操作回调
        mallCartSetGoodAdapter?.setOnItemChildClickListener(SetGoodChildClickListener(this))

        // The normal list stays hidden until a response with at least one item makes it visible.
        requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_nomal_goods).visibility = View.GONE
        // Keeps the arrow in step with the discount panel: it points down (180°) while the panel
        // is open and returns to 0° when the panel closes.
        requireView().findViewById<ShowPromotionListDialog>(com.gartarel.zhidingbao.R.id.spd_view).setIOnCartPromListListener(object : IOnCartPromListListener {
            override fun onPromListShow() {
                requireView().findViewById<ImageView?>(com.gartarel.zhidingbao.R.id.iv_arrow_prom)?.rotation = 180f
            }

            override fun onPromListHide() {
                requireView().findViewById<ImageView?>(com.gartarel.zhidingbao.R.id.iv_arrow_prom)?.rotation = 0f
            }

        })
        /**
         * 刷新顶部客户名称
         */
        refreshCartName()
        //请求购物车列表
        requestCartGoodPromoList()


    }

    /**
     * Fills the lazily built promotion dialog with the item's promotion choices; the choice the
     * user confirms comes back through onChangeProm in chooseGoodPromotionDialog.
     */
    override fun onItemPromotionListRes(entry: SearchGoodResponse.PromotionResponse, item: SearchGoodResponse.SearchGoodItem?, prom_num: String?) {
        chooseGoodPromotionDialog().setData(entry.promotion_list, item, prom_num)
        chooseGoodPromotionDialog().show()
    }

    /**
     * 购物车批量更新商品选中状态
     */
    internal fun requestCartGoodChecked(goods: List<SearchGoodResponse.SearchGoodItem>?, state: String, isCheckGroup: Boolean, groupStatu: Boolean, position: Int, type: Int) {
        showLoading()
        mPresenter?.requestCartGoodChecked(goods, state, isCheckGroup, groupStatu, position, type)
    }

    override fun onGoodItemResp(entry: SearchGoodResponse.SearchGoodItem?, oldentry: SearchGoodResponse.SearchGoodItem?) {
        // Asks for the switch list under the response item's product_num, or under
        // current_product_num when that is null or empty; the old and new items go along for the
        // answer.
        mPresenter!!.requestGoodSwitchList(if (entry?.product_num.isNullOrEmpty()) current_product_num else entry?.product_num, oldentry, entry)
    }

    /**
     * 初始化recycler间距
     */
    private fun initRecycleItemMargin() {
        // All four margins get the same value, 10.getDp().
        itemMarginTop = 10.getDp()
        itemMarginLeft = 10.getDp()
        itemMarginRight = 10.getDp()
        itemMarginBottom = 10.getDp()
    }

    override fun setData(data: Any?) {

    }


    /**
     * One ButterKnife handler serves every bound id; ids that share a branch behave the same,
     * whichever R class they come from.
     */
    @SuppressLint("RtlHardcoded")
    @OnClick(com.gartarel.zhidingbao.R.id.tv_price, com.gartarel.liduoquan.R.id.txt_more, com.gartarel.liduoquan.R.id.img_esc, com.gartarel.zhidingbao.R.id.bt_delete, com.gartarel.liduoquan.R.id.bt_order_right, com.gartarel.zhidingbao.R.id.layout_checked_all, com.gartarel.zhidingbao.R.id.layout_checked_all_nomal, com.gartarel.zhidingbao.R.id.layout_checked_all_set, com.gartarel.zhidingbao.R.id.ll_prom_list, com.gartarel.liduoquan.R.id.ll_show_prom_list)
    fun onClickViews(v: View) {
        when (v.id) {
            com.gartarel.liduoquan.R.id.img_esc -> {
                activity?.finish()
            }
            // All three ids toggle the discount panel; showPromListView opens it only when the
            // cart has discounts.
            com.gartarel.liduoquan.R.id.ll_show_prom_list, com.gartarel.liduoquan.R.id.tv_price, com.gartarel.zhidingbao.R.id.ll_prom_list -> {
                if (requireView().findViewById<ShowPromotionListDialog>(com.gartarel.zhidingbao.R.id.spd_view).visibility == View.VISIBLE)
                    hidePromListView()
                else
                    showPromListView()
            }
            com.gartarel.liduoquan.R.id.txt_more -> {
                isEdit = !isEdit
                switchCartEdit()
            }
            // Delete merges checked normal goods and checked goods inside promotion groups into
            // one list and keeps checked sets separate. The request is sent only from the dialog's
            // positive button, and onDeleteCartResp reloads the cart.
            com.gartarel.zhidingbao.R.id.bt_delete -> {

                //手动组装参数
                val selectedItems = ArrayList<SearchGoodResponse.SearchGoodItem>()
                selectedItems.addAll(mallCartNomalGoodAdapter!!.getCheckedGoodItmes())
                val chekcedProm = mallCartPromoGoodAdapter!!.getCheckedGoodItmes()
                selectedItems.addAll(chekcedProm)

                val selectedSets = mallCartSetGoodAdapter!!.getCheckedGoodItmes()
                // With nothing checked in any list, only a notice is shown and no dialog opens.
                if (selectedItems.size == 0&&selectedSets.size==0) {
                    showNomalMsg("亲，您还没有选择商品")
                } else {
                    DialogHelper.showNomalDialog(mContext, "提示", "确认要删除选中的商品吗？", DialogInterface.OnClickListener { _, _ ->
                        mPresenter!!.requestDeleteCartGoods(selectedItems, selectedSets)

                    }, null)
                }
            }
            com.gartarel.zhidingbao.R.id.layout_checked_all -> {
                hidePromListView()
                val checkAll = requireView().findViewById<CheckBox>(com.gartarel.zhidingbao.R.id.cb_checked_all)
                // Inverts the box: a checked box sends "0" to clear everything, an unchecked box
                // sends "1" to select everything. No goods are listed and position -2 with type 0
                // marks it as the whole-cart form.
                val statu = if (checkAll.isChecked) "0" else "1"
                requestCartGoodChecked(null, statu, false, false, -2, 0)
                setBottomPrice()
            }
            com.gartarel.zhidingbao.R.id.layout_checked_all_nomal -> {
                val list = mallCartNomalGoodAdapter!!.data
                val checkAll = requireView().findViewById<CheckBox>(com.gartarel.zhidingbao.R.id.cb_checked_all_nomal)
                // The group state sent is the inverse of the normal select-all box.
                requestCartGoodChecked(list, "", true, !checkAll.isChecked, -1, 1)
            }
            com.gartarel.zhidingbao.R.id.layout_checked_all_set -> {
                val list = mallCartSetGoodAdapter!!.data
                val checkAll = requireView().findViewById<CheckBox>(com.gartarel.zhidingbao.R.id.cb_checked_all_set)
                // Sets go through requestCartSetChecked and pass the box's current value as is,
                // unlike the normal-goods branch above.
                requestCartSetChecked(list, "", true, checkAll.isChecked, -1, 3)
            }
            // Checkout stops at once when a conflict dialog is already open or is opened now by
            // checkConflictProm(true).
            com.gartarel.liduoquan.R.id.bt_order_right -> {
                hidePromListView()
                if (!checkConflictProm(true)) {
                    return
                }
                // book_way is reset here so that any order type other than 1, 2 or 3 leaves it at
                // -1.
                book_way = -1
                var order_type = -1
                // order_type comes from the current user's current_dt; a null value or a failed
                // parse is swallowed by the catch and leaves -1.
                UserManager.getInstance().userInfo?.current_dt?.run {
                        try {
                            order_type = UserManager.getInstance().userInfo?.current_dt?.order_type!!.toInt()
                        } catch (e: Exception) {
                        }

                }
                // Falls back to the stored home DT; if that gives no order type either, checkout
                // ends with no message.
                if (order_type == -1) {
                    order_type = PreferenceManager.getInstance().homeCurrentDT?.order_type ?: -1
                    if (order_type == -1) {
                        return
                    }
                }
                when (order_type) {
                    1 ->
                        book_way = 1
                    2 ->
                        book_way = 2
                    3 ->
                        book_way = 3
                }
                var item_quantity_match = ""
                // item_quantity_match becomes "2" only for user type KH with order type 2;
                // otherwise it stays empty, which later makes onCartSubmitResp show the stock-lack
                // dialog.
                if (UserManager.getInstance().userType == UserInfo.UserType.KH && "2" == order_type.toString()) {
                    item_quantity_match = "2"
                }
                preparedCommitCart(item_quantity_match)
            }
        }
    }


    /**
     * 组合商品选中
     */
    internal fun requestCartSetChecked(goods: List<PromSetItem>?, state: String, isCheckGroup: Boolean, groupStatu: Boolean, position: Int, type: Int) {
        showLoading()
        mPresenter?.requestCartSetChecked(goods, state, isCheckGroup, groupStatu, position, type)
    }

    /**
     * On each show, edit mode is left and the cart reloaded; before the first response the spinner
     * is shown here, because requestCartGoodPromoList shows it only once isInit is set. The
     * discount panel is closed on both hide and show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isShow = !hidden
        if (!hidden) {
            isEdit = false
            switchCartEdit()
            if (!isInit) {
                showLoading()
            }
            requestCartGoodPromoList()
        }
        hidePromListView()
    }

    /**
     * Asks only for the cart list, whose reply in onCardListResp posts the count; the shown lists
     * are not refreshed by this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventShopCartNeedUpdate?) {
        mPresenter?.requestCartList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventShopNameNeedUpdate?) {
        refreshCartName()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventShowCartPhoto?) {
        // Reloads without any loading indicator.
        requestCartGoodPromoList(false)
    }


    /**
     * 组装结算参数并请求预下单
     */
    internal fun preparedCommitCart(item_quantity_match: String) {


        val pamras = HashMap<String, Any?>()

        // Only XSDB users send warehouse_num, taken from the current warehouse entry.
        if (UserManager.getInstance().userType == UserInfo.UserType.XSDB) {
            pamras["warehouse_num"] = PreferenceManager.getInstance().getCurrentWareHouseEntry().warehouse_num
        }
        /**
         * 正常商品 /活动商品
         */
            pamras["item_list"] = mallCartNomalGoodAdapter!!.getCheckedGoodItmes()

            pamras["option_list"] = mallCartPromoGoodAdapter!!.getSubmitProm()

            pamras["set_list"] = mallCartSetGoodAdapter!!.getCheckedGoodItmes()

            pamras["item_amount"] = cartEntry?.item_amount ?:""
            pamras["item_amount_new"] = cartEntry?.item_amount_new ?: ""
            pamras["discount_amount"] = cartEntry?.discount_amount ?: ""
            pamras["discount_list"] = cartEntry?.discount_list ?: java.util.ArrayList<CartPromResponse.CartPromDiscountItem>()

            // discount_share_list is added only when the response had one, so the key is otherwise
            // absent rather than empty.
            cartEntry?.discount_share_list?.run {
                pamras["discount_share_list"] = this
            }

        // item_quantity_match is sent only when non-empty.
        if (item_quantity_match.isNotEmpty()) {
            pamras["item_quantity_match"] = item_quantity_match
        }
        mPresenter!!.requestCartPreOrderNew(pamras, item_quantity_match)
    }


    /**
     * A null response is ignored entirely, so the spinner, the promotion dialog and
     * pull-to-refresh are left running. The adapters are filled before the select-all boxes and
     * the bottom bar are updated, because those read adapter state.
     */
    override fun onCartGoodPromListResp(entry: CartPromResponse?) {

        if (null != entry) {

            this@FragmentCart.cartEntry = entry

            // Reset first so the three additions below count only this response.
            this.itemCount = 0
            mallCartNomalGoodAdapter!!.setNewData(entry.item_list)

            if (entry.item_list?.isNotEmpty() == true) {
                requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_nomal_goods).visibility = View.VISIBLE
                this.itemCount += entry.item_list!!.size
            } else {
                requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_nomal_goods).visibility = View.GONE
            }
            mallCartPromoGoodAdapter!!.setNewData(entry.option_list)

            if (entry.option_list?.isNotEmpty() == true) {
                requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_promo_goods).visibility = View.VISIBLE
                // Promotion goods are counted through the adapter after setNewData, not from
                // option_list, which holds groups.
                this.itemCount += mallCartPromoGoodAdapter!!.getGoodItmeNum()
            } else {
                requireView().findViewById<RecyclerView>(com.gartarel.zhidingbao.R.id.rl_recycler_promo_goods).visibility = View.GONE
            }

            // The ordinary-goods section header follows the same null-or-empty rule as its list.
            if (entry.item_list == null || entry.item_list?.size == 0) {
                requireView().findViewById<LinearLayout>(com.gartarel.zhidingbao.R.id.ll_good_nomal).visibility = View.GONE
            } else
                requireView().findViewById<LinearLayout>(com.gartarel.zhidingbao.R.id.ll_good_nomal).visibility = View.VISIBLE

            mallCartSetGoodAdapter?.setNewData(entry.set_list)
            if ((entry.set_list?.size ?: 0) == 0) {
                requireView().findViewById<LinearLayout?>(com.gartarel.zhidingbao.R.id.ll_good_set)?.visibility = View.GONE
            } else {
                // Each set counts as one entry toward itemCount.
                this.itemCount += entry.set_list?.size!!
                requireView().findViewById<LinearLayout?>(com.gartarel.zhidingbao.R.id.ll_good_set)?.visibility = View.VISIBLE
            }
            // Posts the recomputed total so subscribers see the same count as this screen.
            EventBus.getDefault().post(EventShopCartUpdated(this.itemCount))
            /**
             * 处理底部全选选中状态
             */
            requireView().findViewById<CheckBox>(com.gartarel.zhidingbao.R.id.cb_checked_all).isChecked = mallCartNomalGoodAdapter!!.isAllChecked() && mallCartPromoGoodAdapter!!.isAllChecked()&&mallCartSetGoodAdapter!!.isAllChecked()
            requireView().findViewById<CheckBox>(com.gartarel.zhidingbao.R.id.cb_checked_all_nomal).isChecked = mallCartNomalGoodAdapter!!.isAllChecked()
            requireView().findViewById<CheckBox?>(com.gartarel.zhidingbao.R.id.cb_checked_all_set)?.isChecked = mallCartSetGoodAdapter!!.isAllChecked()

            /**
             * 处理底部总金额
             */
            setBottomPrice()

            /**
             * 购物车空态处理
             */
            if ((entry.item_list == null || entry.item_list?.size == 0) && (entry.option_list == null || entry.option_list?.size == 0) && (entry.set_list?.size ?: 0) == 0) {
                setEmptyView(true)
            }else
                setEmptyView(false)


            //合计金额
            requireView().findViewById<TextView?>(com.gartarel.zhidingbao.R.id.tv_price)?.run {
                // Both labels pass the amount through div2 with divisor "1" and scale 2.
                text = "合计：" + CalculateUtils.div2(entry.item_amount_new, "1", 2)
            }
            requireView().findViewById<TextView?>(com.gartarel.zhidingbao.R.id.tv_good_promo_sub)?.run {
                text = "促销减:￥" + CalculateUtils.div2(entry.discount_amount, "1", 2)
            }
            // The discount label and the panel opener are shown only when discount_list has
            // entries.
            if ((entry.discount_list?.size ?: 0) > 0) {
                requireView().findViewById<TextView?>(com.gartarel.zhidingbao.R.id.tv_good_promo_sub)?.visibility = View.VISIBLE
                requireView().findViewById<LinearLayout?>(com.gartarel.zhidingbao.R.id.ll_show_prom_list)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView?>(com.gartarel.zhidingbao.R.id.tv_good_promo_sub)?.visibility = View.GONE
                requireView().findViewById<LinearLayout?>(com.gartarel.zhidingbao.R.id.ll_show_prom_list)?.visibility = View.GONE
            }
            /**
             * 冲突优惠判断
             */
            checkConflictProm(false)

            // Closes the promotion dialog opened by requestCartGoodPromoList, if there is one.
            promCalculateDialog?.dismiss()

            requireView().findViewById<SmartRefreshLayout?>(com.gartarel.zhidingbao.R.id.refreshLayout)?.finishRefresh()

            // After goods are added, the image request items are rebuilt on a background coroutine
            // from the cartEntry just stored. The flag is cleared right away, so the rebuild runs
            // once for each add.
            if (SubmitCardManager.getInstance().isCardAdd()) {
                //整理购物车商品图片参数
                GlobalScope.launch(Dispatchers.Default) {
                    dataHandler()
                }
            }
            SubmitCardManager.getInstance().setCardAdd(false)
            // From here on, reloads show the spinner and onResume may reload.
            isInit = true
        }
    }

    /**
     * Reloads only after the first response and while the fragment is shown; the spinner is shown
     * here because isLoad = false shows none.
     */
    override fun onResume() {
        super.onResume()
        if (isInit && isShow) {
            showLoading()
            requestCartGoodPromoList(false)
        }
    }

    /**
     * Replaces the item images held by CartImageManager, or sets null when the response is null.
     */
    override fun onItemImages(entry: ImageBean.ResponseResult?) {
        CartImageManager.getInstance().itemImages = entry?.item_list
    }

    /**
     * 更新购物车数量相应
     */
    override fun onUpdateCartResp(entry: CartAddResponse, item: SearchGoodResponse.SearchGoodItem, quantity: String, position: Int, type: Int) {
        if (type == 1) {
            item.quantity = quantity
            mallCartNomalGoodAdapter!!.notifyItemChanged(position)
        } else if (type == 2) {
            item.quantity = quantity
            mallCartPromoGoodAdapter!!.notifyItemChanged(position)
        }
        if (isReloadCart)
            requestCartGoodPromoList(isLoad = false)
        else {
            hideLoading()
            isReloadCart = false
        }
        setBottomPrice()
    }

    /**
     * Edit mode swaps the price bar and checkout button for the delete bar. The count adds the
     * checked quantities of the normal, promotion and set adapters through CalculateUtils.add.
     */
    private fun setBottomPrice() {
        if (isEdit) {
            requireView().findViewById<LinearLayout>(com.gartarel.zhidingbao.R.id.ll_price_number).visibility = View.GONE
            requireView().findViewById<Button>(com.gartarel.zhidingbao.R.id.bt_order_right).visibility = View.GONE
            requireView().findViewById<LinearLayout>(com.gartarel.zhidingbao.R.id.ll_delete).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(com.gartarel.zhidingbao.R.id.ll_price_number).visibility = View.VISIBLE
            requireView().findViewById<Button>(com.gartarel.zhidingbao.R.id.bt_order_right).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(com.gartarel.zhidingbao.R.id.ll_delete).visibility = View.GONE
        }
        val goodsNum = CalculateUtils.add(CalculateUtils.add(mallCartNomalGoodAdapter!!.getCheckedGoodNums(), mallCartPromoGoodAdapter!!.getCheckedGoodNums(), 2), mallCartSetGoodAdapter!!.getCheckedGoodNums(), 2)

        // A result that fails to parse counts as 0, which gives the plain "去结算" label; any other
        // value is shown in parentheses exactly as add returned it.
        val numDouble = try {
            goodsNum.toDouble()
        } catch (e: Exception) {
            0.0
        }
        if (numDouble == 0.0) {
            requireView().findViewById<Button>(com.gartarel.zhidingbao.R.id.bt_order_right).text = "去结算"
        } else {
            requireView().findViewById<Button>(com.gartarel.zhidingbao.R.id.bt_order_right).text = "去结算(${goodsNum})"
        }
    }


    /**
     * Both branches call setBottomPrice, because that method swaps the bottom bars for the current
     * isEdit.
     */
    private fun switchCartEdit() {
        if (isEdit) {
            requireView().findViewById<TextView>(com.gartarel.zhidingbao.R.id.txt_more).text = "完成"
            setBottomPrice()
        } else {
            requireView().findViewById<TextView>(com.gartarel.zhidingbao.R.id.txt_more).text = "编辑"
            setBottomPrice()
        }
    }

    /**
     * 请求购物车商品列表
     */
    private fun requestCartGoodPromoList(isLoad: Boolean = true) {
        if (isLoad) {
            if (SubmitCardManager.getInstance().isRequestCartGoodPromoList()) {
                if (promCalculateDialog == null)
                    promCalculateDialog = DialogHelper.showEmptyBtnDialog(mContext, "促销活动加载中，请稍候", null)
                if (promCalculateDialog?.isShowing == false) {
                    promCalculateDialog?.show()
                }
            } else {
                if (isInit)
                    showLoading()
            }
        }
        mPresenter?.requestCartGoodPromoList()
    }

    /**
     * A null message shows an empty text.
     */
    fun showOrderCommitLoading(message: String? = null) {
        orderLoadingDialog()?.setMessage(message ?: "")?.showDialog()
    }


    /**
     * A successful delete reloads the cart silently.
     */
    override fun onDeleteCartResp(entry: CartAddResponse) {
        //成功之后重新加载列表
        requestCartGoodPromoList(isLoad = false)
    }

    override fun onCartGoodCheckResp() {
        requestCartGoodPromoList(isLoad = false)
    }

    /**
     * Checks run in order: quota lack always stops checkout; stock lack stops it only when
     * item_quantity_match is empty; a null buy list means nothing was selected; finally the
     * quantities are summed.
     */
    override fun onCartSubmitResp(entry: PreOrderNewResponse, item_quantity_match: String) {
        if (null != entry.ooq_list && entry.ooq_list.size > 0) {
            //商品额度不足
            cartQuotaLackDialog().setData(entry)
            cartQuotaLackDialog().show()
            return
        }
        // When item_quantity_match is non-empty, stock lack is not shown and checkout carries on
        // to the checks below.
        if (null != entry.oos_list && entry.oos_list.size > 0) {

            //商品库存不足
            if (item_quantity_match.isNullOrEmpty()) {
                cartGoodLackDialog().setData(entry)
                cartGoodLackDialog().show()
                return
            }
        }
        if (entry.buy_item_list == null) {
            DialogHelper.showErrorDialog(mContext, "提示", "亲，您还没有选择商品", null)
            return
        }
        //解决数量全部为0的情况下的跳转
        if (entry.buy_item_list != null && entry.buy_item_list.size > 0) {
            // Quantities are summed as BigDecimal. For example, "2" and "-2" sum to 0 and show the
            // zero-quantity error, while "1" and "-3" sum to -2 and show the other error.
            var total_quantity = BigDecimal.ZERO;
            for (entry in entry.buy_item_list) {
                total_quantity = total_quantity.add(BigDecimal(entry.quantity))
            }

            if (total_quantity.compareTo(BigDecimal.ZERO) == 0) {
                DialogHelper.showErrorDialog(mContext, "提示", "亲，您选择的商品数量不能为零哦！", null)
                return
            } else if (total_quantity.compareTo(BigDecimal.ZERO) == -1) {
                DialogHelper.showErrorDialog(mContext, "提示", "亲，您选择的商品数量不能不对哦！", null)
                return
            }
        }

        // The response is kept in SubmitCardManager; only book_way travels as a route extra.
        SubmitCardManager.getInstance().submitCardResponse = entry

        ARouter.getInstance().build("/app/ACTIVITY_URL_CART_PRE_ORDER_NEW").withInt("book_way", book_way).navigation(mContext)
    }


    /**
     * 购物车无商品时显示空界面
     */
    private fun setEmptyView(canShow: Boolean) {
        if (canShow) {
            requireView().findViewById<RelativeLayout>(com.gartarel.zhidingbao.R.id.rl_empty).visibility = View.VISIBLE
            requireView().findViewById<NestedScrollView>(com.gartarel.zhidingbao.R.id.nsv_content).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(com.gartarel.zhidingbao.R.id.rl_empty).visibility = View.GONE
            requireView().findViewById<NestedScrollView>(com.gartarel.zhidingbao.R.id.nsv_content).visibility = View.VISIBLE
        }
    }


    /**
     * The change callback uses hintItem as the old item, not the dialog's oldItem. The switch
     * callback builds a new item from item_num plus hintItem's unit data and asks the presenter
     * for it.
     */
    private fun chooseSpecificationDialog(): ChooseSpecificationDialog {
        if (chooseSpecificationDialog == null) {
            chooseSpecificationDialog = ChooseSpecificationDialog(mContext)
            chooseSpecificationDialog!!.setiOnChooseSpecificationListener(object : ChooseSpecificationDialog.IOnChooseSpecificationListener {
                override fun onChangeGood(item: SearchGoodResponse.SearchGoodItem.SpeciGoodItem?, oldItem: SearchGoodResponse.SearchGoodItem?) {

                    mPresenter!!.requestCartChangeGood(hintItem, item)
                }


                override fun onSwitchGoods(item_num: String) {
                    val item = SearchGoodResponse.SearchGoodItem()
                    item.item_num = item_num
                    item.conversion_rate = hintItem?.conversion_rate
                    item.uom = hintItem?.uom
                    mPresenter!!.requestGoodItem(item, false, item.sub_dt_num)
                }

            })
        }
        return chooseSpecificationDialog!!
    }

    /**
     * Selected promotions are sent as one comma-joined string of their prom_header_num values,
     * e.g. "P1", "P2" become "P1,P2", with no trailing comma.
     */
    private fun chooseGoodPromotionDialog(): ChooseGoodPromotionDialog {
        if (chooseGoodPromotionDialog == null) {
            chooseGoodPromotionDialog = ChooseGoodPromotionDialog(mContext)
            chooseGoodPromotionDialog!!.setiOnChooseGoodPromotionListener(object : ChooseGoodPromotionDialog.IOnChooseGoodPromotionListener {
                override fun showChangePromError(msg: String?) {
                    showErrrMsg(msg)
                }

                override fun onChangeProm(goodItem: SearchGoodResponse.SearchGoodItem?, oldPromNum: String?, newProm: MutableList<SearchGoodResponse.SearchGoodItem.PromotionItem>?) {
                    val prom_header_num_str = StringBuffer()
                    for (i in newProm!!.indices) {
                        prom_header_num_str.append(newProm[i].prom_header_num)
                        if (i != newProm.size - 1) {
                            prom_header_num_str.append(",")
                        }
                    }
                    mPresenter!!.requestCartChangePromotion(prom_header_num_str.toString(), goodItem?.item_num)
                }

            })
        }
        return chooseGoodPromotionDialog!!
    }

    /**
     * The stock-lack and quota-lack dialogs share iOnCartGoodLackListener, so their outcomes go to
     * the same handlers.
     */
    private fun cartGoodLackDialog(): CartGoodLackDialog {
        if (cartGoodLackDialog == null) {
            cartGoodLackDialog = CartGoodLackDialog(mContext)
            cartGoodLackDialog!!.setiOnCartGoodLackListener(iOnCartGoodLackListener)
        }
        return cartGoodLackDialog!!
    }

    private fun cartQuotaLackDialog(): CartQuotaLackDialog {
        if (cartQuotaLackDialog == null) {
            cartQuotaLackDialog = CartQuotaLackDialog(mContext)
            cartQuotaLackDialog!!.setiOnCartGoodLackListener(iOnCartGoodLackListener)
        }
        return cartQuotaLackDialog!!
    }

    /**
     * The dialog's choices go to requestUpdatePromConflict, and onCartUpdatePromConflictedSuccess
     * reloads the cart.
     */
    private fun chooseConflictListDialog(): ChooseConflictListDialog {
        if (chooseConflictListDialog == null) {
            chooseConflictListDialog = ChooseConflictListDialog(mContext)
            chooseConflictListDialog!!.setIOnCartGoodPromConflictConfirmListener(object : IOnCartGoodPromConflictConfirmListener {
                override fun onPromChange(datas: List<CartPromResponse.CartPromConflictItem>, isConfirm: Boolean) {
                    mPresenter?.requestUpdatePromConflict(datas, isConfirm)
                }

            })
        }
        return chooseConflictListDialog!!
    }

    //商品规格替换响应
    override fun onCartGoodReplaceResp(entry: CartGoodReplaceModel, item: SearchGoodResponse.SearchGoodItem, cartItem: SearchGoodResponse.SearchGoodItem) {
        if (entry.product_items != null) {
            if (entry.product_items!!.size > 0) {
                chooseSpecificationDialog().setData(entry, item, cartItem)
                chooseSpecificationDialog().show()
            } else {
                showNomalMsg("亲，没有规格可以选择！！")
            }
        }
    }


    /**
     * Nothing happens for a null or empty list. flag_update is read from the first item only.
     */
    override fun onUpdateCartToEnougnSuccessResp(oosGoods: List<SearchGoodResponse.SearchGoodItem>?) {
        if ((oosGoods?.size ?: 0) > 0) {

            val flag_update = oosGoods?.get(0)?.flag_update


            val emptyQualityArray = java.util.ArrayList<SearchGoodResponse.SearchGoodItem>()
            // Items whose aq_num is zero according to TextParseUtils.isZero are marked with
            // item_select 1 and collected.
            oosGoods!!.filter { TextParseUtils.isZero(it.aq_num) }.forEach {
                it.item_select = 1
                emptyQualityArray.add(it)
            }
            /**
             * 库存不足处理结果：flag_update为2时重新提交结算
             */
            if (flag_update != null && flag_update == 2) {
                preparedCommitCart("1")
                requestCartGoodPromoList(isLoad = false)
            } else if ((emptyQualityArray?.size ?: 0) > 0) {
                if (flag_update != null && flag_update == 1) {
                    requestCartGoodPromoList(isLoad = false)

                } else {
                    requestCartGoodChecked(emptyQualityArray, "", false, false, -2, 0)
                }
            } else {
                requestCartGoodPromoList(isLoad = false)
            }

        }
    }

    /**
     * A null goods list is the set path: a negative position updates every set and the set
     * select-all box, a real position updates one row. The local changes are interim, because both
     * branches end with a silent reload.
     */
    override fun onCartGoodCheckResp(goods: List<SearchGoodResponse.SearchGoodItem>?, state: String?, position: Int, type: Int) {
        if (goods == null) {
            //再次更新选中商品状态，组合商品
            if (position < 0) {
                requireView().findViewById<CheckBox>(com.gartarel.zhidingbao.R.id.cb_checked_all_set).run {
                    isChecked = "1" == state
                }
                mallCartSetGoodAdapter?.data?.let {
                    for (temp in it) {
                        temp?.item_select = state?.toInt()?:0
                    }
                }
                mallCartSetGoodAdapter?.notifyDataSetChanged()
            } else {
                mallCartSetGoodAdapter?.data?.let {
                    it[position]?.item_select = state?.toInt()?:0
                }
                mallCartSetGoodAdapter?.notifyItemChanged(position)
            }
            requestCartGoodPromoList(isLoad = false)
        } else {
            for (temp in goods) {
                // A null state is written as 0 to every listed good.
                temp.item_select = (state ?: "0").toInt()
            }
            // -2/0 refreshes all three lists and the overall box, -1/1 the normal list and its
            // box, and type 1 or 2 with a real position a single row.
            if (position == -2 && type == 0) {
                requireView().findViewById<CheckBox>(com.gartarel.zhidingbao.R.id.cb_checked_all).run {
                    isChecked = "1" == state
                }
                mallCartSetGoodAdapter?.notifyDataSetChanged()
                mallCartNomalGoodAdapter?.notifyDataSetChanged()
                mallCartPromoGoodAdapter?.notifyDataSetChanged()
            } else if (position == -1 && type == 1) {
                requireView().findViewById<CheckBox>(com.gartarel.zhidingbao.R.id.cb_checked_all_nomal).run {
                    isChecked = "1" == state
                }
                mallCartNomalGoodAdapter?.notifyDataSetChanged()
            } else if (type == 1) {
                mallCartNomalGoodAdapter?.notifyItemChanged(position)
            } else if (type == 2) {
                mallCartPromoGoodAdapter?.notifyItemChanged(position)
            }
            requestCartGoodPromoList(isLoad = false)
        }
    }

    override fun onCartGoodChangedResp() {
        requestCartGoodPromoList(isLoad = false)
    }

    override fun onCartGoodPromChangeResp() {
        requestCartGoodPromoList(isLoad = false)
    }

    override fun onUpdateCartSetResp() {
        requestCartGoodPromoList(isLoad = false)
    }

    override fun showLoading() {
        super.showLoading()
    }

    /**
     * Resubmits checkout with item_quantity_match "2".
     */
    override fun preparedCommitCartC() {
        preparedCommitCart("2")
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showOrderCommitLoading() {
        orderLoadingDialog()?.setMessage("")?.showDialog()
    }

    override fun hideOrderCommitLoading() {
        orderLoadingDialog()?.closeDialog()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    /**
     * Hides the loading indicator before the error dialog opens.
     */
    override fun showErrrMsg(msg: String?) {
        hideLoading()
        DialogHelper.showErrorDialog(mContext, "提示", msg, ShowErrrMsgListener())
    }

    override fun showNomalMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(mContext, "提示", msg, ShowNomalMsgListener())
    }

    override fun onCartUpdatePromConflictedSuccess(isConfirm: Boolean) {
        requestCartGoodPromoList(isLoad = false)
    }

    /**
     * When cart_need_reload_flag is "Y" in any case, closing the error dialog reloads the cart;
     * otherwise a plain error is shown.
     */
    override fun onConmmitCartError(entry: PreOrderNewResponse?) {
        if ("Y".equals(entry?.cart_need_reload_flag, ignoreCase = true)) {
            DialogHelper.showErrorDialog(mContext, "提示", entry?.msg, DialogInterface.OnClickListener { _, _ -> requestCartGoodPromoList(isLoad = false) })
        } else {
            showErrrMsg(entry?.msg)
        }
    }

    /**
     * Only posts the cart count; the lists are untouched.
     */
    override fun onCardListResp(entry: GoodCartResponse?) {
        if (null != entry) {
            EventBus.getDefault().post(EventShopCartUpdated(entry.cart_items_count))
        }
    }

    companion object {
        /**
         * isMark is set only through this factory.
         */
        fun newInstance(isMark: Boolean): FragmentCart {
            val fragment = FragmentCart()
            fragment.isMark = isMark
            return fragment
        }
    }

    /**
     * 此方法用于将购物车中的数据合并到编辑图片传递的数据
     */
    internal suspend fun dataHandler() {
        //1、生成所有的预备图片数据
        val paramItems = java.util.ArrayList<ImageBean.RequestParamItem>()
        cartEntry?.item_list?.forEach {
            paramItems.add(ImageBean.RequestParamItem(it?.item_num, it?.sub_dt_num))
        }
        cartEntry?.option_list?.forEach {
            it?.item_list?.forEach {
                paramItems.add(ImageBean.RequestParamItem(it?.item_num, it?.sub_dt_num))
            }
        }
        CartImageManager.getInstance().paramItems = paramItems

    }

    /**
     * The minimum defaults to "1" unless min_order_quantity is set. When the unit is the case unit
     * (compared ignoring case), it is divided by case_conversion_rate at scale 0, e.g. 24 with a
     * case rate of 12 gives 2.
     */
    internal fun getOrderMinNum(item: SearchGoodResponse.SearchGoodItem): String {
        var num = "1"
        if (!TextUtils.isEmpty(item.min_order_quantity)) {
            num = item.min_order_quantity
        }
        if (item.uom.equals(item.case_uom, ignoreCase = true)) {
            num = CalculateUtils.div4(num, item.case_conversion_rate, 0)
        }
        return num
    }

    /**
     * Returns "1" whatever the set item holds.
     */
    internal fun getOrderSetMinNum(item: PromSetItem): String {
        var num = "1"
        return num
    }

    /**
     * The loading dialog is created and bound to mContext once, then reused for every show and
     * close.
     */
    private fun orderLoadingDialog(): OrderLoadingDialog? {
        if (orderLoadingDialog == null) {
            orderLoadingDialog = OrderLoadingDialog()
            orderLoadingDialog?.createLoadingDialog(mContext)
        }
        return orderLoadingDialog
    }

    /**
     * 选择商品单位弹窗，选择后按所选单位更新购物车
     */
    internal fun chooseGoodUnitDialog(): ChooseGoodUnitDialog {
        if (chooseGoodUnitDialog == null) {
            chooseGoodUnitDialog = ChooseGoodUnitDialog(mContext)
            chooseGoodUnitDialog?.setIOnChooseOfflineGoodUnitListener { s: String, i: Int, type: Int ->
                currentSelectItem?.let {
                    if (s == it.case_uom) {
                        it.conversion_rate = it.case_conversion_rate
                        it.uom = it.case_uom
                    } else {
                        it.conversion_rate = it.piece_conversion_rate
                        it.uom = it.piece_uom
                    }
                    mPresenter?.requestUpdateCart(it, it.quantity, i, type)
                }
            }
        }
        return chooseGoodUnitDialog!!
    }


    /**
     * The panel opens only when discount_list has entries and shows them with item_amount and
     * discount_amount.
     */
    private fun showPromListView() {
        if (cartEntry?.discount_list?.size ?: 0 > 0) {
            requireView().findViewById<ShowPromotionListDialog>(com.gartarel.zhidingbao.R.id.spd_view).showContent(cartEntry?.discount_list, cartEntry?.item_amount, cartEntry?.discount_amount)
        }
    }

    /**
     * Hides the panel only when it is visible.
     */
    private fun hidePromListView() {
        if (requireView().findViewById<ShowPromotionListDialog>(com.gartarel.zhidingbao.R.id.spd_view).visibility == View.VISIBLE)
            requireView().findViewById<ShowPromotionListDialog>(com.gartarel.zhidingbao.R.id.spd_view).hideContent()
    }

    /**
     * 检查是否有冲突优惠  弹窗提示删除  [isConfirm]是否是去结算
     */
    private fun checkConflictProm(isConfirm: Boolean): Boolean {
        if (chooseConflictListDialog().isShowing) {
            return false
        }
        val size = cartEntry?.conflict_list?.size ?: 0
        if (size > 0 && !isHidden) {
            chooseConflictListDialog().setConflictData(cartEntry?.conflict_list, isConfirm)
            chooseConflictListDialog().show()
            return false
        }
        return true
    }

    /** 根据用户类型刷新顶部副标题（客户名称） */
    private fun refreshCartName() {
        UserManager.getInstance().userInfo?.run {
            current_dt?.run {
                val type = UserManager.getInstance().userType
                type?.let { it ->
                    when (it) {
                        UserInfo.UserType.XSDB -> {
                            requireView().findViewById<TextView>(com.gartarel.zhidingbao.R.id.txt_top_title_sub).run {
                                visibility = View.VISIBLE
                                text = customer_name
                            }

                        }
                        UserInfo.UserType.KH -> {
                            requireView().findViewById<TextView>(com.gartarel.zhidingbao.R.id.txt_top_title_sub).run {
                                visibility = View.GONE
                            }
                        }
                        else -> {
                        }

                    }
                }
            }


        }

    }


}
