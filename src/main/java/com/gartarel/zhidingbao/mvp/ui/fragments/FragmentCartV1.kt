/*
 * Shows the shopping cart: it asks MallPresenter for a promotion-grouped cart, flattens the reply
 * into header, goods, set and footer rows for CartAdapterV1, and refreshes the bottom bar from the
 * rows that are checked. User actions such as checking, deleting, changing unit, spec or
 * promotion, and submitting all go out through the presenter. Most MallContract.View callbacks end
 * by calling requestCartGoodPromoList again, so each change is followed by a fresh cart from the
 * server. cartEntry keeps the last reply, and the promotion panel, the conflict check and the
 * pre-order parameters are all built from it. A keyword search marks matching rows and steps
 * through them with positionList and scrollerToIndex, while lazy getters create each dialog once
 * and reuse it.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.content.DialogInterface

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.di.component.DaggerMallComponent
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartNeedUpdate
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartUpdated
import com.gartarel.zhidingbao.external.eventbus.events.EventShopNameNeedUpdate
import com.gartarel.zhidingbao.external.eventbus.events.EventShowCartPhoto
import com.gartarel.zhidingbao.external.eventbus.events.EventUserInfoNeedRefresh
import com.gartarel.zhidingbao.listener.IOnCartGoodLackListener
import com.gartarel.zhidingbao.listener.IOnCartGoodPromConflictConfirmListener
import com.gartarel.zhidingbao.listener.IOnCartPromListListener
import com.gartarel.zhidingbao.mvp.contract.MallContract
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse
import com.gartarel.zhidingbao.mvp.model.entity.CartGoodReplaceModel
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse
import com.gartarel.zhidingbao.mvp.model.entity.CartRowItem
import com.gartarel.zhidingbao.mvp.model.entity.GoodCartResponse
import com.gartarel.zhidingbao.mvp.model.entity.ImageBean
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem
import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMain
import com.gartarel.zhidingbao.mvp.ui.adapter.CartAdapterV1
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.OrderLoadingDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.CartGoodLackDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.CartPromManageDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.CartQuotaLackDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.ChooseConflictListDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.ChooseGoodPromotionDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.ChooseSpecificationDialog
import com.gartarel.zhidingbao.mvp.ui.widgets.user.ChooseGoodUnitDialog
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.model.UserInfo
import com.norvezo.moduleresource.statubar.StatusBarUtil
import com.norvezo.moduleresource.utils.CalculateUtils
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.layout_main_cart_v1.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter is injected in setupFragmentComponent, and its results come back through the
 * MallContract.View overrides below.
 */
class FragmentCartV1 : BaseFragment<MallPresenter>(), MallContract.View {
    /**
     * Internal, so other code in the module can reach it. It stays null until initData builds the
     * adapter, which is why it is always called with ?.
     */
    internal var mAdapter: CartAdapterV1? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Toggled by txt_more and reset to false whenever the fragment is shown again. setBottomPrice
     * reads it to choose between the price and checkout bar and the delete bar.
     */
    private var isEdit = false
    /**
     * Set only through newInstance.
     */
    private var isMark = false

    private var chooseSpecificationDialog: ChooseSpecificationDialog? = null
    private var chooseGoodUnitDialog: ChooseGoodUnitDialog? = null
    private var chooseGoodPromotionDialog: ChooseGoodPromotionDialog? = null

    /**
     * The goods row whose unit chooseGoodUnitDialog converts. While it is null, that dialog's
     * callback does nothing.
     */
    internal var currentSelectItem: SearchGoodResponse.SearchGoodItem? = null
    /**
     * The cart item that the spec dialog replaces in onChangeGood. onSwitchGoods also takes its
     * conversion_rate and uom from it.
     */
    internal var hintItem: SearchGoodResponse.SearchGoodItem? = null

    // 记录搜索关键词的坐标
    private var positionList: MutableList<Int>? = null
    // 记录切换到的坐标
    private var scrollerToIndex: Int = 0
    /**
     * Only when this is true does requestCartGoodPromoList fall back to showLoading in the case
     * where no promotion dialog is shown.
     */
    private var isInit = false
    /**
     * The number of goods and set rows in the last cart reply. It is reset on each reply and
     * posted in EventShopCartUpdated.
     */
    private var itemCount: Int = 0
    /**
     * Passed as the "book_way" extra to the pre-order screen. Checkout first sets it to -1, then
     * to 1, 2 or 3 from the resolved order_type.
     */
    internal var book_way: Int = 1
    /**
     * Fallback product number for onGoodItemResp when the returned item has an empty product_num.
     */
    internal var current_product_num = ""

    /**
     * The last non-null cart reply. showPromListView, checkConflictProm and the three list
     * builders used by preparedCommitCart all read it.
     */
    internal var cartEntry: CartPromResponse? = null
    /**
     * A buttonless dialog that is created once and reused. It is dismissed when the cart reply
     * arrives.
     */
    private var promCalculateDialog: AlertDialog? = null

    /**
     * initRecycleItemMargin sets each of these four margins to 10 dp.
     */
    private var itemMarginTop: Int = 0
    private var itemMarginLeft: Int = 0
    private var itemMarginRight: Int = 0
    private var itemMarginBottom: Int = 0

    private var orderLoadingDialog: OrderLoadingDialog? = null

    private var promManageDialog: CartPromManageDialog? = null

    /**
     * When true, a quantity change on a goods or set row reloads the whole cart. When false, the
     * callback only hides the loading indicator.
     */
    internal var isReloadCart = true

    private var cartQuotaLackDialog: CartQuotaLackDialog? = null
    private var cartGoodLackDialog: CartGoodLackDialog? = null
    private var chooseConflictListDialog: ChooseConflictListDialog? = null

    /**
     * The discount whose gift detail was last requested. onPromotionEntryResp reads its sets,
     * level and remark.
     */
    private var currentGiftItem: CartPromResponse.CartPromDiscountItem? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_main_cart_v1
    }


    /**
     * Builds the Dagger component from the app component with this fragment as the view, then
     * injects it, which supplies mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMallComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Outside ActivityMain the back button stays visible and finishes the host activity.
        // Inside ActivityMain it is hidden, and the top bar is pushed down by the status bar
        // height.
        img_esc.visibility = View.VISIBLE
        if (activity is ActivityMain) {
            img_esc.visibility = View.GONE
            StatusBarUtil.addMarginTopEqualStatusBarHeight(tv_top_bar)
        }
        txt_top_title.text = "购物车"
        txt_more.text = "编辑"

        // Pull-to-refresh reloads with the default isLoad of true, so an indicator shows.
        // Load-more is turned off because the whole cart comes back in one reply.
        refreshLayout.setOnRefreshListener { requestCartGoodPromoList() }
        refreshLayout.setEnableLoadMore(false)

        // Only the search IME action is handled, and returning true consumes it. Other actions
        // return false so the default handling still runs.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyWord = et_search.getText().toString()

                // The old keyword marks are cleared first, so only rows matching the new keyword
                // stay highlighted.
                resetSearch()
                positionList = ArrayList()
                mAdapter?.data?.forEachIndexed { index, item ->
                    val data = item.data
                    if (data is SearchGoodResponse.SearchGoodItem) {
                        // A goods row matches if its name contains the keyword anywhere, or if the
                        // keyword is exactly 5 characters and the piece bar code ends with it. For
                        // example, "12345" matches the bar code "6900012345", but "2345" has to
                        // appear in the name. An empty keyword matches every row, because indexOf
                        // of an empty string returns 0.
                        if (data.item_name.indexOf(keyWord) > -1 || (data.piece_bar_code.endsWith(keyWord) && keyWord.length == 5)) {
                            data.keyword = keyWord
                            positionList?.add(index)
                        }
                    } else if (data is PromSetItem) {
                        // Set rows use the same rule, with set_name standing in for the name and
                        // set_num for the bar code.
                        if (data.set_name.indexOf(keyWord) > -1 || (data.set_num.endsWith(keyWord) && keyWord.length == 5)) {
                            data.keyword = keyWord
                            positionList?.add(index)
                        }
                    }
                }

                tv_number_info.text = if ((positionList?.size ?: 0) > 0) { ("1/" + positionList!!.size) } else "0/0"

                // With matches, the list jumps to the first one. Previous is dimmed and next takes
                // the highlight colour, since only forward steps are possible.
                if ((positionList?.size ?: 0) > 0) {
                    this.scrollerToIndex = 0
                    this.smoothToScroller()
                    tv_number_info.text = ("1/" + positionList!!.size)
                    btn_previous.setColorFilter(Color.parseColor("#666666"))
                    btn_next.setColorFilter(Color.parseColor("#EF8332"))
                } else {
                    tv_number_info.text = "0/0"
                    btn_next.setColorFilter(Color.parseColor("#666666"))
                    btn_previous.setColorFilter(Color.parseColor("#666666"))
                }

                // A full redraw is needed because keyword marks may have changed on any row.
                mAdapter?.notifyDataSetChanged()
                true
            } else {
                false
            }
        }

        // Typing alone never searches. Emptying the field clears the current search.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (s == null || s.isEmpty()) {
                    resetSearch()
                }
            }

        })

        et_search.setOnClearListener { resetSearch() }

        initRecycleItemMargin()
        // Kept in a field because the scroll listener reads the visible range from it.
        linearLayoutManager = LinearLayoutManager(mContext)
        rl_recycler_cart.layoutManager = linearLayoutManager
        rl_recycler_cart.setSwipeMenuCreator(swipeMenuCreator)
        rl_recycler_cart.setOnItemMenuClickListener(ItemMenuClickListener(this))
        rl_recycler_cart.adapter = CartAdapterV1(mContext).also { mAdapter = it }
        // Images are fetched lazily: once scrolling stops, only the rows in the visible range are
        // requested. onItemImages then writes the URLs back into that same range.
        rl_recycler_cart.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val startPosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
                    val endPosition = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
                    val list = mAdapter?.getItemsByRange(startPosition, endPosition)
                    if (list != null && list.size > 0) {
                        mPresenter?.requestItemImages(list, startPosition, endPosition)
                    }
                }
            }
        })

        mAdapter?.onChildItemClickListener = ChildItemClickListener(this)

        // Rotates the arrow 180 degrees while the discount list is open and back to 0 when it
        // closes.
        spd_view.setIOnCartPromListListener(object : IOnCartPromListListener {
            override fun onPromListShow() {
                iv_arrow_prom?.rotation = 180F
            }

            override fun onPromListHide() {
                iv_arrow_prom?.rotation = 0F
            }

        })

        // The cart name is set first, then the cart itself is requested with a loading indicator.
        refreshCartName()
        // 请求优惠的接口
        requestCartGoodPromoList()
    }

    internal fun getPromManageDialog(): CartPromManageDialog {
        // The confirm callback is attached only once, when the dialog is created. An empty or null
        // selection sends nothing. A sent update comes back in onCartPromotionsUpdateRes, which
        // reloads the cart quietly.
        if (promManageDialog == null) {
            promManageDialog = CartPromManageDialog(mContext)
            promManageDialog?.onConfirmListener = { datas ->
                if ((datas?.size ?: 0) > 0) {
                    mPresenter?.requestCartPromotionsUpdate(datas)
                }
            }
        }
        return promManageDialog!!
    }

    override fun onCartPromotionsUpdateRes(entry: BaseResponse<String>) {
        requestCartGoodPromoList(false)
    }


    private fun resetSearch() {
        // Dims both navigation buttons and blanks the counter. scrollerToIndex is not reset here;
        // btn_close resets it.
        btn_next.setColorFilter(Color.parseColor("#666666"))
        btn_previous.setColorFilter(Color.parseColor("#666666"))
        tv_number_info.text = ""
        // Every row of the current adapter data is cleared, whatever positionList holds.
        if (mAdapter != null) {
            // Every row of the current adapter data is cleared, whatever positionList holds.
            mAdapter?.data?.forEach { row ->
                val data = row.data
                if (data is SearchGoodResponse.SearchGoodItem) {
                    if (!data.keyword.isNullOrEmpty()) {
                        data.keyword = ""
                    }
                } else if (data is PromSetItem) {
                    if (!data.keyword.isNullOrEmpty()) {
                        data.keyword = ""
                    }
                }
            }
            mAdapter?.notifyDataSetChanged()
            // positionList is cleared only when the adapter exists, so navigation stops working
            // until the next search.
            positionList = null
        }
    }

    /**
     * Needs positionList to be non-null and scrollerToIndex to be inside it, or the !! throws. The
     * scroller snaps its target to the top of the list.
     */
    private fun smoothToScroller() {
        val smoothScroller = object : LinearSmoothScroller(mContext) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
        // 获取要置顶的项在显示的Item中的索引
        val targetPosition = positionList?.get(this.scrollerToIndex)!!
        // 设置要置顶的项
        smoothScroller.targetPosition = targetPosition - 1
        rl_recycler_cart?.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * The promotion dialog is created on first use, then given the list and the item's current
     * prom_num.
     */
    override fun onItemPromotionListRes(entry: SearchGoodResponse.PromotionResponse, item: SearchGoodResponse.SearchGoodItem?, prom_num: String?) {
        chooseGoodPromotionDialog().setData(entry.promotion_list, item, prom_num)
        chooseGoodPromotionDialog().show()
    }

    /**
     * Shows loading, then asks the presenter to change the check state. The type codes are 1 for
     * one row, 2 for a group header, 3 for select all, and 4 from the stock-shortage path. The
     * result comes back in onCartGoodCheckResp with the same position and type.
     */
    internal fun requestCartGoodChecked(goods: List<SearchGoodResponse.SearchGoodItem>?, isCheckGroup: Boolean, position: Int, type: Int) {
        showLoading()
        mPresenter?.requestCartGoodCheckedV1(goods, isCheckGroup, position, type)
    }

    override fun onGoodItemResp(entry: SearchGoodResponse.SearchGoodItem?, oldentry: SearchGoodResponse.SearchGoodItem?) {
        // Uses current_product_num when the returned item has no product_num of its own. The
        // presenter then loads the switch list using the old and new items.
        val product_num = if (entry?.product_num.isNullOrEmpty()) current_product_num else entry?.product_num
        mPresenter!!.requestGoodSwitchList(product_num, oldentry, entry)
    }

    private fun initRecycleItemMargin() {
        itemMarginTop = getDp(10)
        itemMarginLeft = getDp(10)
        itemMarginRight = getDp(10)
        itemMarginBottom = getDp(10)
    }


    /**
     * 侧滑删除功能
     */
    private val swipeMenuCreator: SwipeMenuCreator = object : SwipeMenuCreator {
        // Only goods rows and set rows get a swipe menu. Delete is always added first, so on goods
        // rows delete is item 0 and follow is item 1, while set rows have delete alone.
        override fun onCreateMenu(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int) {

            val width = getDp(80)
            val height = ViewGroup.LayoutParams.MATCH_PARENT

            swipeRightMenu.orientation = SwipeMenu.HORIZONTAL

            if (mAdapter?.data?.get(position)?.itemType == CartRowItem.CART_ROW_NORMAL || mAdapter?.data?.get(position)?.itemType == CartRowItem.CART_ROW_SET) {
                val deleteItem = SwipeMenuItem(mContext)
                        .setText("删除")
                        .setBackgroundColor(Color.parseColor("#FF7D00"))
                        .setTextColor(Color.parseColor("#ffffff"))
                        .setWidth(width)
                        .setHeight(height)

                swipeRightMenu.addMenuItem(deleteItem)

                if (mAdapter?.data?.get(position)?.itemType == CartRowItem.CART_ROW_NORMAL) {
                    // 加入关注
                    val verifyItem =
                            SwipeMenuItem(mContext)
                                    .setText("关注")
                                    .setBackgroundColor(Color.parseColor("#CCCCCC"))
                                    .setTextColor(Color.parseColor("#333333")).setWeight(600)
                                    .setWidth(width)
                                    .setHeight(height)
                    swipeRightMenu.addMenuItem(verifyItem)
                }
            }
        }
    }


    @OnClick(R.id.bt_delete, R.id.img_esc, R.id.btn_close, R.id.bt_order_right, R.id.tv_price, R.id.btn_next, R.id.txt_more, R.id.ll_show_prom_list, R.id.btn_previous, R.id.layout_checked_all, R.id.ll_prom_list)
    fun onClickViews(v: android.view.View) {
        when (v.id) {
            R.id.bt_delete -> {
                // When every row is checked, the whole cart is emptied in one request instead of
                // listing the items. The user must confirm first.
                if (mAdapter != null && mAdapter!!.isAllChecked()) { // 清空购物车
                    DialogHelper.showNomalDialog(mContext, "提示", "确认要清空购物车吗？", DialogInterface.OnClickListener { _, _ ->
                        mPresenter?.requestEmptyCartGoods()
                    }, null)
                } else {
                    // The checked goods and sets are read here, before the dialog opens. The
                    // confirm lambda then sends these captured lists.
                    val goods = mAdapter?.checkedGoodItems
                    val sets = mAdapter?.checkedSetItems
                    // With nothing checked, only a message is shown and no request is sent.
                    if ((goods?.size ?: 0) == 0 && (sets?.size ?: 0) == 0) {
                        showNomalMsg("亲，您还没有选择商品")
                        return
                    }

                    DialogHelper.showNomalDialog(mContext, "提示", "确认要删除选中的商品吗？", DialogInterface.OnClickListener { _, _ ->
                        mPresenter!!.requestDeleteCartGoods(goods, sets)
                    }, null)

                }
            }
            R.id.layout_checked_all -> {
                hidePromListView()
                // Sends the checkbox state as read right now. onCartGoodCheckResp with type 3
                // flips the checkbox once the server answers. setBottomPrice runs at once on the
                // current selection.
                val isChecked = cb_checked_all.isChecked
                this.requestCartGoodChecked(null, isChecked, -1, 3)
                setBottomPrice()
            }
            R.id.img_esc -> {
                activity?.finish() }
            R.id.txt_more -> {
                isEdit = !isEdit
                switchCartEdit()
            }
            R.id.bt_order_right -> {
                hidePromListView()

                // Checkout stops while the conflict dialog is open, or whenever unresolved
                // conflicts exist; in that case the dialog is shown with isConfirm true.
                if (!checkConflictProm(true)) {
                    return
                }

                this.book_way = -1

                var order_type = -1
                // order_type comes first from the user's current_dt. A non-numeric value leaves it
                // at -1, and then the saved homeCurrentDT is tried. If that also gives -1,
                // checkout ends with no message.
                UserManager.getInstance().userInfo?.current_dt?.let {
                    // 用户绑定的配送类型/（预定单/立即单）
                    if (it.order_type != null && it.order_type.isNullOrEmpty().not()) {
                        try {
                            order_type = it.order_type.toInt()
                        } catch (e: Exception) {
                            // 无法解析时保持 -1
                        }
                    }
                }
                if (order_type == -1) {
                    order_type = PreferenceManager.getInstance().homeCurrentDT?.order_type ?: -1
                    if (order_type == -1) {
                        return
                    }
                }
                // 默认的下单类型
                if (order_type == 1) {
                    this.book_way = 1
                } else if (order_type == 2) {
                    this.book_way = 2
                } else if (order_type == 3) {
                    this.book_way = 3
                }
                var item_quantity_match = ""

                // Only KH users with order_type 2 send item_quantity_match "2". onCartSubmitResp
                // then skips the out-of-stock dialog because the match value is not empty.
                if (UserManager.getInstance().userType== UserInfo.UserType.KH && "2" == order_type.toString()) {
                    item_quantity_match = "2"
                }
                preparedCommitCart(item_quantity_match)
            }
            R.id.tv_price, R.id.ll_prom_list, R.id.ll_show_prom_list -> {
                // These three views toggle the discount panel. If the gift panel is open,
                // hidePromListView closes both panels.
                if (spd_view.visibility == View.VISIBLE) {
                    hidePromListView()
                } else {
                    showPromListView()
                }
                if (gift_view.visibility == View.VISIBLE) {
                    hidePromListView()
                }
            }
            R.id.btn_close -> {
                // Clears row 0's data to 1 and redraws that row, then resets all search state.
                // Setting the text to "" also fires the TextWatcher, which runs resetSearch.
                layout_location.visibility = View.GONE
                mAdapter?.data?.get(0)?.data = 1
                mAdapter?.notifyItemChanged(0)
                tv_number_info.text = ""
                this.scrollerToIndex = 0
                positionList = null
                btn_next.setColorFilter(Color.parseColor("#666666"))
                btn_previous.setColorFilter(Color.parseColor("#666666"))
                et_search.setText("")
            }
            R.id.btn_next -> {
                if ((positionList?.size ?: 0) == 0) {
                    return
                }
                // Example: with 3 matches, index 2 is the last, so next only dims itself and does
                // not scroll.
                if (scrollerToIndex == positionList!!.size - 1) {
                    btn_next.setColorFilter(Color.parseColor("#666666"))
                    return
                }
                // Moving forward always leaves a match behind, so previous takes the highlight
                // colour. The counter is 1-based, so index 1 of 3 shows "2/3".
                scrollerToIndex++
                if (scrollerToIndex > 0) {
                    btn_previous.setColorFilter(Color.parseColor("#EF8332"))
                }
                tv_number_info.text = ((scrollerToIndex + 1).toString() + "/" + positionList!!.size.toString())
                this.smoothToScroller()
            }
            R.id.btn_previous -> {
                if ((positionList?.size ?: 0) == 0) {
                    return
                }
                // At the first match, previous only dims itself and does not scroll.
                if (scrollerToIndex == 0) {
                    btn_previous.setColorFilter(Color.parseColor("#666666"))
                    return
                }
                scrollerToIndex--
                tv_number_info.text = ((scrollerToIndex + 1).toString() + "/" + positionList!!.size.toString())
                this.smoothToScroller()
            }
        }
    }

    override fun onEmptyCartGoodsRes(entry: BaseResponse<String>) {
        // After the cart is emptied it reloads without an indicator, and the reply shows the empty
        // view.
        requestCartGoodPromoList(false)
    }

    /**
     * Same flow as requestCartGoodChecked, but for set rows. The result comes back in
     * onCartGoodCheckSetResp.
     */
    internal fun requestCartSetChecked(goods: List<PromSetItem>?, isCheckGroup: Boolean, position: Int, type: Int) {
        showLoading()
        mPresenter?.requestCartSetChecked(goods, isCheckGroup, position, type)
    }

    /**
     * For type 1, the first set's item_select flips locally and its row is redrawn. For type 2,
     * position must point at a group header: the header and all given sets flip together, and the
     * header plus that many rows are redrawn. In every case a quiet reload follows, so the server
     * has the final word.
     */
    override fun onCartGoodCheckSetResp(goods: List<PromSetItem>?, position: Int, type: Int) {
        if (type == 1) { // 点击具体商品
            goods?.get(0)?.item_select = if (goods?.get(0)?.item_select == 1) 0 else 1
            mAdapter?.notifyItemChanged(position)
        } else if (type == 2) { // 点击列表标题
            val headerItem = (mAdapter?.data?.get(position)?.data) as CartPromResponse.CartHeaderItem?
            if (headerItem != null) {
                if (headerItem.isChecked) {
                    goods?.forEach {
                        it.item_select = 0
                    }
                } else {
                    goods?.forEach {
                        it.item_select = 1
                    }
                }
                headerItem.isChecked = !headerItem.isChecked
            }
            mAdapter?.notifyItemRangeChanged(position, (goods?.size ?: 0) + 1)
        }

        requestCartGoodPromoList(false)

    }

    /**
     * Same handling as for sets, with one more case: type 3 flips the select-all checkbox. For
     * example, a type 2 click on a header over 4 goods redraws 5 rows from position.
     */
    override fun onCartGoodCheckResp(goods: List<SearchGoodResponse.SearchGoodItem>?, position: Int, type: Int) {
        if (type == 1) { // 点击具体商品
            goods?.get(0)?.item_select = if (goods?.get(0)?.item_select == 1) 0 else 1
            mAdapter?.notifyItemChanged(position)
        } else if (type == 2) { // 点击列表标题
            val headerItem = (mAdapter?.data?.get(position)?.data) as CartPromResponse.CartHeaderItem?
            if (headerItem != null) {
                if (headerItem.isChecked) {
                    goods?.forEach {
                        it.item_select = 0
                    }
                } else {
                    goods?.forEach {
                        it.item_select = 1
                    }
                }
                headerItem.isChecked = !headerItem.isChecked
            }
            mAdapter?.notifyItemRangeChanged(position, (goods?.size ?: 0) + 1)
        } else if (type == 3) { // 点击全选
            cb_checked_all.isChecked = !cb_checked_all.isChecked
        }

        requestCartGoodPromoList(false)

    }

    override fun setData(data: Any?) {

    }

    /**
     * When the fragment is shown again, it leaves edit mode and reloads with an indicator. Hiding
     * or showing, both panels are closed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            isEdit = false
            switchCartEdit()
            requestCartGoodPromoList()
        }

        hidePromListView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventShopCartNeedUpdate) {
        // Fetches only the cart count, which onCardListResp posts. It does not rebuild the rows.
        mPresenter?.requestCartList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventShopNameNeedUpdate) {
        refreshCartName()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventShowCartPhoto) {
        // Calls the presenter directly, so no loading dialog is shown.
        mPresenter?.requestCartGoodPromoList()
    }


    /**
     * Builds the row list in a fixed order: one top header, then regular goods, then sets, then
     * each option group with items. Each group is wrapped in its own header and footer. Example: 2
     * goods, 1 set and one group of 3 give 1 + 4 + 3 + 5 = 13 rows, with itemCount 6.
     */
    override fun onCartGoodPromListResp(entry: CartPromResponse?) {
        if (entry != null) {
            cartEntry = entry

            itemCount = 0

            val rows = mutableListOf<CartRowItem>()

            // Null lists count as empty. When all three are empty, the empty view is shown and the
            // adapter gets an empty list.
            if ((entry.item_list?.size ?: 0) == 0 && (entry.option_list?.size ?: 0) == 0 && (entry.set_list?.size ?: 0) == 0) {
                setEmptyView(true)
            } else {
                setEmptyView(false)
                // 集中进行处理
                rows.add(CartRowItem(CartRowItem.CART_HEADER_VIEW, CartRowItem.RowTypeItem.CART_HEADER_VIEW, ""))

                if ((entry.item_list?.size ?: 0) > 0) {
                    itemCount += entry.item_list?.size ?: 0

                    val allChecked = CartPromResponse.CartHeaderItem()
                    allChecked.promotion_title = "常规商品"
                    // A group header is checked only when every row in the group has item_select
                    // 1. Empty groups never get a header, because of the size check above.
                    allChecked.isChecked = entry.item_list?.count { it.item_select == 1 } == entry.item_list?.size
                    rows.add(CartRowItem(CartRowItem.CART_ROW_HEADER, CartRowItem.RowTypeItem.CART_ROW_HEADER, allChecked))

                    entry.item_list?.forEach {
                        rows.add(CartRowItem(CartRowItem.CART_ROW_NORMAL, CartRowItem.RowTypeItem.CART_ROW_NORMAL, it))
                    }
                    rows.add(CartRowItem(CartRowItem.CART_ROW_FOOTER, CartRowItem.RowTypeItem.CART_ROW_FOOTER, ""))
                }

                if ((entry.set_list?.size ?: 0) > 0) {
                    itemCount += entry.set_list?.size ?: 0

                    val allChecked = CartPromResponse.CartHeaderItem()
                    allChecked.promotion_title = "套餐商品"
                    allChecked.isChecked = entry.set_list?.count { it.item_select == 1 } == entry.set_list?.size
                    rows.add(CartRowItem(CartRowItem.CART_ROW_HEADER, CartRowItem.RowTypeItem.CART_ROW_HEADER, allChecked))

                    entry.set_list?.forEach {
                        rows.add(CartRowItem(CartRowItem.CART_ROW_SET, CartRowItem.RowTypeItem.CART_ROW_SET, it))
                    }
                    rows.add(CartRowItem(CartRowItem.CART_ROW_FOOTER, CartRowItem.RowTypeItem.CART_ROW_FOOTER, ""))
                }

                if ((entry.option_list?.size ?: 0) > 0) {
                    // 以标题或者促销为作为标头
                    entry.option_list?.forEach {
                        if ((it.item_list?.size ?: 0) > 0) {
                            itemCount += it.item_list?.size ?: 0

                            val header = CartPromResponse.CartHeaderItem()
                            // Uses promotion_remark as the title and falls back to prom_header_num
                            // when the remark is empty.
                            header.promotion_title = if (it.promotion_remark.isNullOrEmpty()) it.prom_header_num else it.promotion_remark
                            header.promotion_explain = it.promotion_explain
                            header.prom_header_num = it.prom_header_num
                            header.match_result = it.match_result

                            header.isChecked = it.item_list?.count { it.item_select == 1 } == it.item_list?.size
                            rows.add(CartRowItem(CartRowItem.CART_ROW_HEADER, CartRowItem.RowTypeItem.CART_ROW_HEADER, header))
                            it.item_list?.forEach { item ->
                                rows.add(CartRowItem(CartRowItem.CART_ROW_NORMAL, CartRowItem.RowTypeItem.CART_ROW_NORMAL, item))
                            }
                            rows.add(CartRowItem(CartRowItem.CART_ROW_FOOTER, CartRowItem.RowTypeItem.CART_ROW_FOOTER, ""))
                        }
                    }
                }
            }

            // The adapter must hold the new rows before setBottomPrice, because the checked lists
            // come from the adapter.
            mAdapter?.setNewData(rows)
            setBottomPrice()

            EventBus.getDefault().post(EventShopCartUpdated(this.itemCount))

            // The total shown here is item_amount_new, while the discount panel is fed
            // item_amount.
            tv_price?.text = "合计：" + CalculateUtils.div2(entry.item_amount_new, "1", 2)
            tv_good_promo_sub?.text = "促销减:￥" + CalculateUtils.div2(entry.discount_amount, "1", 2)
            cb_checked_all.isChecked = mAdapter?.isAllChecked() ?: false

            if ((entry.discount_list?.size ?: 0) > 0) {
                tv_good_promo_sub?.visibility = View.VISIBLE
                ll_show_prom_list?.visibility = View.VISIBLE
            } else {
                tv_good_promo_sub?.visibility = View.GONE
                ll_show_prom_list?.visibility = View.GONE
            }

            // 有冲突的优惠，弹窗
            checkConflictProm(false)

            promCalculateDialog?.dismiss()
        }
        // Runs on a null reply too, so the refresh spinner and the loading indicator always end.
        refreshLayout?.finishRefresh()
        hideLoading()
        promCalculateDialog?.dismiss()
    }

    override fun onItemImages(entry: ImageBean.ResponseResult?, startPosition: Int, endPosition: Int) {
        // Image URLs are applied to the same index range that was sent with the request.
        if (entry?.item_list?.size ?: 0 > 0) {
            mAdapter?.setDataImageUrl(entry!!.item_list, startPosition, endPosition)
        }
    }

    override fun onUpdateCartResp(entry: CartAddResponse, item: SearchGoodResponse.SearchGoodItem, quantity: String, position: Int, type: Int) {
        // Stores the new quantity on the row and redraws only that row.
        item.quantity = quantity
        // 一般只有单个的商品数量变化， 不用进行多个商品的刷新
        mAdapter?.notifyItemChanged(position)
        if (isReloadCart) {// 走全量刷新的逻辑
            requestCartGoodPromoList(false) // 购物车数量变化，都需要刷新项目舔加
        } else {
            // 购物车已经刷新过了，需要关闭 loading 框
            hideLoading()
            isReloadCart = false
        }

        setBottomPrice()
    }

    // 根据编辑状态和选中的数量，设置底部栏
    private fun setBottomPrice() {
        if (isEdit) {
            ll_price_number.visibility = View.GONE
            bt_order_right.visibility = View.GONE
            ll_delete.visibility = View.VISIBLE
        } else {
            ll_price_number.visibility = View.VISIBLE
            bt_order_right.visibility = View.VISIBLE
            ll_delete.visibility = View.GONE
        }

        var totalNum = "0"
        mAdapter?.checkedGoodItems?.forEach {
            totalNum = CalculateUtils.add1((it.quantity ?: "0"), totalNum, 0)
        }
        mAdapter?.checkedSetItems?.forEach {
            totalNum = CalculateUtils.add1((it.set_quantity ?: "0"), totalNum, 0)
        }

        if (totalNum == "0") {
            bt_order_right.text = "去结算"
        } else {
            bt_order_right.text = "去结算" + "(" + totalNum + ")"
        }
    }

    private fun switchCartEdit() {
        // The label and the bottom bar both follow isEdit.
        if (isEdit) {
            txt_more.text = "完成"
            setBottomPrice()
        } else {
            txt_more.text = "编辑"
            setBottomPrice()
        }
    }

    /**
     * 请求优惠商品接口
     * @param isLoad 是否显示 loading 弹框,默认进行提示
     */
    private fun requestCartGoodPromoList(isLoad: Boolean = true) {
        if (isLoad) {
            if (SubmitCardManager.getInstance().isRequestCartGoodPromoList()) {
                if (promCalculateDialog == null) {
                    promCalculateDialog = DialogHelper.showEmptyBtnDialog(mContext, "促销活动加载中，请稍候", null)
                }
                if (promCalculateDialog != null && !promCalculateDialog!!.isShowing) {
                    promCalculateDialog!!.show()
                }
            } else if (isInit) {
                showLoading()
            }
        }
        mPresenter?.requestCartGoodPromoList()
    }

    override fun onDeleteCartResp(entry: CartAddResponse) {
        // Both delete callbacks reload with an indicator and ignore the reply content.
        this.requestCartGoodPromoList(true)
    }

    override fun onDeleteCartResp(entry: CartAddResponse, position: Int) {
        this.requestCartGoodPromoList(true)
    }

    override fun onCartGoodCheckResp() {
        // Shows loading first, because the quiet reload below does not.
        showLoading()
        this.requestCartGoodPromoList(false)
    }

    /**
     * With a null list, the cart is reloaded. Otherwise each item takes the state as an Int, with
     * null giving 0, and no reload follows.
     */
    override fun onCartGoodCheckResp(goods: List<SearchGoodResponse.SearchGoodItem>?, state: String?, position: Int, type: Int) {
        if (goods == null) {
            requestCartGoodPromoList(false)
        } else {
            goods.forEach {
                it.item_select = state?.toInt() ?: 0
            }
        }
    }

    override fun onCartGoodChangedResp() {
        this.requestCartGoodPromoList(false)
    }

    override fun onCartGoodPromChangeResp() {
        this.requestCartGoodPromoList(false)
    }

    override fun onUpdateCartSetResp(position: Int) {
        // Same branching as onUpdateCartResp, for set rows.
        mAdapter?.notifyItemChanged(position)
        if (isReloadCart) {// 走全量刷新的逻辑
            requestCartGoodPromoList(false) // 购物车数量变化，都需要刷新项目舔加
        } else {
            // 购物车已经刷新过了，需要关闭 loading 框
            hideLoading()
            isReloadCart = false
        }
    }

    /**
     * The checks run in this order: the limited-quantity list first, then out-of-stock items (only
     * when item_quantity_match is empty), then a null buy list, then the quantity sum. Example:
     * quantities "2" and "-2" add up to 0 and show the zero message. Navigation happens only when
     * the sum is positive, or when the buy list exists but is empty.
     */
    override fun onCartSubmitResp(entry: PreOrderNewResponse, item_quantity_match: String) {
        // 先检测是否有 库存不足的
        if (entry.ooq_list != null && entry.ooq_list.size > 0) { // 还有限量缺货的商品
            cartQuotaLackDialog().setData(entry)
            cartQuotaLackDialog().show()
        } else if (entry.oos_list != null && entry.oos_list.size > 0&& item_quantity_match.isEmpty()) { // 有库存不足的商品
            cartGoodLackDialog().setData(entry)
            cartGoodLackDialog().show()
        } else if(entry.buy_item_list == null){
            DialogHelper.showErrorDialog(mContext, "提示", "亲，您还没有选择商品", null)
        } else if(entry.buy_item_list != null && entry.buy_item_list.size >0) {
            //添加判断购买商品数量是否小于或等于不能为0
            var total_quantity = BigDecimal.ZERO

            entry.buy_item_list.forEach {
                total_quantity = total_quantity.add(it.quantity.toBigDecimal())
            }
            if (total_quantity.compareTo(BigDecimal.ZERO) == 0) {
                DialogHelper.showErrorDialog(mContext, "提示", "亲，您选择的商品数量不能为零哦！", null)
                return
            } else if (total_quantity.compareTo(BigDecimal.ZERO) == -1) {
                DialogHelper.showErrorDialog(mContext, "提示", "亲，您选择的商品数量不能不对哦！", null)
                return
            }
            // The reply is stored on the SubmitCardManager instance, and book_way is passed as an
            // extra to the pre-order route.
            SubmitCardManager.getInstance().submitCardResponse = entry
            ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_CART_PRE_ORDER_NEW")
                    .withInt("book_way", book_way)
                    .navigation(mContext)
        } else {
            SubmitCardManager.getInstance().submitCardResponse = entry
            ARouter.getInstance()
                    .build("/app/ACTIVITY_URL_CART_PRE_ORDER_NEW")
                    .withInt("book_way", book_way)
                    .navigation(mContext)
        }


    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun preparedCommitCartC() {
        // Submits again with item_quantity_match "2".
        preparedCommitCart("2")
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showBalckMaskDialog() {
        super.showBalckMaskDialog()
    }

    override fun showErrrMsg(msg: String?) {
        // Hides the loading indicator before opening the error dialog.
        hideLoading()
        DialogHelper.showErrorDialog(mContext, "提示", msg, ErrrMsgOkListener())
    }


    override fun showNomalMsg(msg: String?) {
        DialogHelper.showSingleNomalDialog(mContext, "提示", msg, NomalMsgOkListener())
    }

    private fun setEmptyView(showEmpty: Boolean) {
        if (showEmpty) {
            rl_empty.visibility = View.VISIBLE
            refreshLayout.visibility = View.GONE
        } else {
            rl_empty.visibility = View.GONE
            refreshLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Created once. onChangeGood asks the presenter to replace hintItem with the chosen spec.
     * onSwitchGoods builds an item from item_num plus hintItem's rate and uom, and the reply comes
     * back through onGoodItemResp.
     */
    private fun chooseSpecificationDialog(): ChooseSpecificationDialog {
        if (chooseSpecificationDialog == null) {
            chooseSpecificationDialog = ChooseSpecificationDialog(mContext)
            chooseSpecificationDialog!!.setiOnChooseSpecificationListener(object : ChooseSpecificationDialog.IOnChooseSpecificationListener {
                override fun onChangeGood(item: SearchGoodResponse.SearchGoodItem.SpeciGoodItem?, oldItem: SearchGoodResponse.SearchGoodItem?) {
                    mPresenter!!.requestCartChangeGood(hintItem, item)
                }

                override fun onSwitchGoods(item_num: String) {
                    val searchGoodItem = SearchGoodResponse.SearchGoodItem()
                    searchGoodItem.item_num = item_num
                    searchGoodItem.conversion_rate = hintItem?.conversion_rate
                    searchGoodItem.uom = hintItem?.uom
                    mPresenter!!.requestGoodItem(searchGoodItem, false, searchGoodItem.sub_dt_num)
                }
            })
        }
        return chooseSpecificationDialog!!
    }

    /**
     * Created once. onChangeProm joins the chosen promotions' prom_header_num values with commas,
     * for example "P1,P2" with no trailing comma. newProm must not be null.
     */
    private fun chooseGoodPromotionDialog(): ChooseGoodPromotionDialog {
        if (chooseGoodPromotionDialog == null) {
            chooseGoodPromotionDialog = ChooseGoodPromotionDialog(mContext)
            chooseGoodPromotionDialog!!.setiOnChooseGoodPromotionListener(object : ChooseGoodPromotionDialog.IOnChooseGoodPromotionListener {
                override fun showChangePromError(msg: String?) {
                    showErrrMsg(msg)
                }

                override fun onChangeProm(goodItem: SearchGoodResponse.SearchGoodItem?, oldPromNum: String?, newProm: List<SearchGoodResponse.SearchGoodItem.PromotionItem>?) {
                    // 切换促销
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
     * 购物车商品提交异常释放提示框
     */
    private val iOnCartGoodLackListener: IOnCartGoodLackListener = FragmentCartV1CartGoodLackListener(this)

    // 库存不足
    private fun cartGoodLackDialog(): CartGoodLackDialog {
        // The limited-quantity dialog below shares the same iOnCartGoodLackListener.
        if (cartGoodLackDialog == null) {
            cartGoodLackDialog = CartGoodLackDialog(mContext)
            cartGoodLackDialog!!.setiOnCartGoodLackListener(iOnCartGoodLackListener)
        }
        return cartGoodLackDialog!!
    }

    // 限购
    private fun cartQuotaLackDialog(): CartQuotaLackDialog {
        if (cartQuotaLackDialog == null) {
            cartQuotaLackDialog = CartQuotaLackDialog(mContext)
            cartQuotaLackDialog!!.setiOnCartGoodLackListener(iOnCartGoodLackListener)
        }
        return cartQuotaLackDialog!!
    }

    /**
     * 有优惠冲突提示
     */
    private fun chooseConflictListDialog(): ChooseConflictListDialog {
        // Created once. The chosen conflict items and the isConfirm flag go to the presenter, and
        // onCartUpdatePromConflictedSuccess then reloads the cart.
        if (chooseConflictListDialog == null) {
            chooseConflictListDialog = ChooseConflictListDialog(mContext)

            chooseConflictListDialog?.setIOnCartGoodPromConflictConfirmListener(object : IOnCartGoodPromConflictConfirmListener {
                override fun onPromChange(datas: List<CartPromResponse.CartPromConflictItem>, isConfirm: Boolean) {
                    mPresenter?.requestUpdatePromConflict(datas, isConfirm)
                }
            })
        }
        return chooseConflictListDialog!!
    }

    override fun onCartGoodReplaceResp(entry: CartGoodReplaceModel, item: SearchGoodResponse.SearchGoodItem, cartItem: SearchGoodResponse.SearchGoodItem) {
        // A null product_items does nothing; an empty list shows a message instead of the dialog.
        if (entry.product_items != null) {
            if (entry.product_items.size > 0) {
                chooseSpecificationDialog().setData(entry, item, cartItem)
                chooseSpecificationDialog().show()
            } else {
                showNomalMsg("亲，没有规格可以选择！！")
            }
        }
    }

    /**
     * The first item's flag_update decides the path. A value of 2 resubmits with "1" and reloads.
     * Otherwise, items whose aq_num is zero are marked selected and sent as type 4 with
     * isCheckGroup false, unless the flag is 1. A null or empty list does nothing.
     */
    override fun onUpdateCartToEnougnSuccessResp(oosGoods: List<SearchGoodResponse.SearchGoodItem>?) {
        if ((oosGoods?.size ?: 0) > 0) {
            val flag_update = oosGoods?.get(0)?.flag_update

            val emptyQualityArray = ArrayList<SearchGoodResponse.SearchGoodItem>()
            for (item in oosGoods!!) {
                if (TextParseUtils.isZero(item.aq_num)) {
                    item.item_select = 1
                    emptyQualityArray.add(item)
                }
            }

            if (flag_update != null && flag_update == 2) { // 提交合格的订单
                preparedCommitCart("1")
                requestCartGoodPromoList(false) // 刷新一次购物车信息
            } else if (emptyQualityArray.size > 0 && (flag_update == null || flag_update != 1)) {
                requestCartGoodChecked(emptyQualityArray, false, -2, 4)
            } else {
                requestCartGoodPromoList(false) // 刷新一次购物车信息
            }
        }
    }

    override fun onCardListResp(entry: GoodCartResponse?) {
        entry?.let {
            // Posts only the count; the rows are not rebuilt.
            EventBus.getDefault().post(EventShopCartUpdated(it.cart_items_count))
        }
    }

    override fun onCartUpdatePromConflictedSuccess(isConfirm: Boolean) {
        requestCartGoodPromoList(false)
    }

    /**
     *  购物车名称刷新
     */
    private fun refreshCartName() {
        // XSDB users see the current customer name under the title, and KH users have it hidden.
        // Other user types, and a null current_dt, leave the title as it is.
        val homeCurrentDT = UserManager.getInstance().userInfo?.current_dt

        if (homeCurrentDT != null) {
            when (UserManager.getInstance().userType) {
                UserInfo.UserType.XSDB -> {
                    txt_top_title_sub.visibility = View.VISIBLE
                    txt_top_title_sub.text = homeCurrentDT.customer_name
                }
                UserInfo.UserType.KH -> {
                    txt_top_title_sub.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    private fun showPromListView() {
        // Opens only when the last reply has discounts. Tapping a gift entry stores it in
        // currentGiftItem and requests its promotion detail.
        if (cartEntry != null && (cartEntry?.discount_list?.size ?: 0) > 0) {
            spd_view.showContent(cartEntry?.discount_list, cartEntry?.item_amount, cartEntry?.discount_amount)

            spd_view.setShowGiftListener { item ->
                if (item != null) {
                    currentGiftItem = item
                    mPresenter?.requestPromotionDetail(item.prom_header_num, "", item.sub_dt_num, item.item_nums)
                }
            }
        }
    }

    override fun onPromotionEntryResp(entry: PromotionEntry?) {
        if (entry != null) {
            // Fills the gift panel from the detail reply plus the sets, level and remark of the
            // stored discount.
            gift_view.showContent(entry.getItemList, this.currentGiftItem?.get_item_sets,this.currentGiftItem?.get_item_level,this.currentGiftItem?.promotion_remark)
        }
    }

    private fun hidePromListView() {
        if (spd_view.visibility == View.VISIBLE) {
            spd_view.hideContent()
        }
        if (gift_view.visibility == View.VISIBLE) {
            gift_view.hideContent()
        }
    }

    /**
     * Returns false when the conflict dialog is already open. It also returns false, after showing
     * the dialog, when conflicts exist and the fragment is visible. A hidden fragment with
     * conflicts returns true.
     */
    private fun checkConflictProm(isConfirm: Boolean): Boolean {
        if (chooseConflictListDialog().isShowing) {
            return false
        }
        val conflicSize = cartEntry?.conflict_list?.size ?: 0

        if (conflicSize > 0 && isHidden.not()) {
            chooseConflictListDialog().setConflictData(cartEntry?.conflict_list, isConfirm)
            chooseConflictListDialog().show()
            return false
        }
        return true
    }

    private fun getItemList(): List<SearchGoodResponse.SearchGoodItem> {
        // Only regular goods rows with item_select 1 are sent.
        val datas = ArrayList<SearchGoodResponse.SearchGoodItem>()
        cartEntry?.let { cart ->
            cart.item_list?.filter { it.item_select == 1 }?.forEach { item ->
                datas.add(item)
            }
        }
        return datas
    }

    /**
     * Makes one CartPromItem for each option group that has at least one selected row. It copies
     * the group's promotion fields and keeps only the selected rows; groups with a null list or no
     * selection are skipped.
     */
    private fun getPromItemList(): List<CartPromResponse.CartPromItem> {
        val promEntry = ArrayList<CartPromResponse.CartPromItem>()
        if (cartEntry?.option_list != null && cartEntry?.option_list?.size ?: 0 > 0) {
            val promData = cartEntry?.option_list
            promData?.forEach { content ->
                val count = content.item_list?.count { it.item_select == 1 }
                if (count != null) {
                    if (count > 0) {
                        val entry = CartPromResponse.CartPromItem()
                        entry.prom_header_num = content.prom_header_num
                        entry.promotion_type = content.promotion_type
                        entry.match_result = content.match_result
                        entry.discount_amount = content.discount_amount
                        entry.get_item_sets = content.get_item_sets
                        entry.get_item_level = content.get_item_level
                        entry.sub_dt_num = content.sub_dt_num

                        val child = ArrayList<SearchGoodResponse.SearchGoodItem>()
                        content.item_list?.filter { it.item_select == 1 }?.forEach {
                            child.add(it)
                        }
                        entry.item_list = child

                        promEntry.add(entry)
                    }
                }
            }
        }
        return promEntry
    }

    /**
     * Only set rows with item_select 1 are sent.
     */
    private fun setItemList(): List<PromSetItem> {
        val datas = ArrayList<PromSetItem>()
        cartEntry?.let { cart ->
            cart.set_list?.filter { it.item_select == 1 }?.forEach { item ->
                datas.add(item)
            }
        }
        return datas
    }

    /**
     * Only XSDB users add the warehouse number. Missing amounts are sent as "" and a missing
     * discount list as an empty list. discount_share_list and item_quantity_match are added only
     * when present, and the same match value is handed to the presenter for onCartSubmitResp.
     */
    internal fun preparedCommitCart(item_quantity_match: String?) {
        val pamras = HashMap<String, Any?>()
        if (UserManager.getInstance().userType == UserInfo.UserType.XSDB) {
            val warehouseEntry = PreferenceManager.getInstance().currentWareHouseEntry
            val warehouse_num = warehouseEntry.warehouse_num
            pamras["warehouse_num"] = warehouse_num
        }
        pamras["item_list"] = getItemList()
        pamras["option_list"] = getPromItemList()
        pamras["set_list"] = setItemList()

        pamras["item_amount"] = cartEntry?.item_amount ?: ""
        pamras["item_amount_new"] = cartEntry?.item_amount_new ?: ""
        pamras["discount_amount"] = cartEntry?.discount_amount ?: ""
        pamras["discount_list"] = cartEntry?.discount_list ?: arrayListOf<CartPromResponse.CartPromDiscountItem>()
        cartEntry?.discount_share_list?.let {
            pamras["discount_share_list"] = it
        }

        if (!item_quantity_match.isNullOrEmpty()) {
            pamras["item_quantity_match"] = item_quantity_match
        }
        mPresenter!!.requestCartPreOrderNew(pamras, item_quantity_match)
    }

    /**
     * Starts at "1" or at min_order_quantity. When the row's uom equals case_uom, ignoring case,
     * the value is divided by case_conversion_rate with scale 0. Example: a minimum of 24 with a
     * rate of 12 gives "2".
     */
    internal fun getOrderMinNum(item: SearchGoodResponse.SearchGoodItem): String {
        var mNum = "1"
        // 有最小起订量
        if (item.min_order_quantity.isNullOrEmpty().not()) {
            mNum = item.min_order_quantity!!
        }

        // 最小起订量是零售的话，进行零售和散装的转换
        if (item.uom.equals(item.case_uom, true)) {
            mNum = CalculateUtils.div4(mNum, item.case_conversion_rate, 0)
        }
        return mNum
    }

    internal fun getOrderSetMinNum(item: PromSetItem): String {
        // 套餐类的起订量固定为 1
        return "1"
    }

    /**
     * Created, and its dialog built, only on the first call.
     */
    private fun orderLoadingDialog(): OrderLoadingDialog? {
        if (orderLoadingDialog == null) {
            orderLoadingDialog = OrderLoadingDialog()
            orderLoadingDialog?.createLoadingDialog(mContext)
        }
        return orderLoadingDialog
    }


    internal fun chooseGoodUnitDialog(): ChooseGoodUnitDialog {
        if (chooseGoodUnitDialog == null) {
            chooseGoodUnitDialog = ChooseGoodUnitDialog(mContext)
            // Converts the quantity only when the unit really changes: piece to case divides by
            // case_conversion_rate, and case to piece multiplies. Example: 24 pieces at rate 12
            // become 2 cases. The rate and uom are then set, and the update is sent even when the
            // unit is the same; the reply comes back in onUpdateCartResp.
            chooseGoodUnitDialog?.setIOnChooseOfflineGoodUnitListener { newUint, position, type ->
                currentSelectItem?.let { item ->
                    if (newUint != item.uom) {
                        if (newUint == item.case_uom) {
                            item.quantity = CalculateUtils.div(item.quantity, item.case_conversion_rate, 0)
                        } else {
                            item.quantity = CalculateUtils.mul(item.quantity, item.case_conversion_rate, 0)
                        }
                    }

                    if (newUint == item.case_uom) {
                        item.conversion_rate = item.case_conversion_rate
                        item.uom = item.case_uom
                    } else {
                        item.conversion_rate = item.piece_conversion_rate
                        item.uom = item.piece_uom
                    }
                    mPresenter?.requestUpdateCart(item, item.quantity, position, type)
                }
            }
        }
        return chooseGoodUnitDialog!!
    }

    override fun showOrderCommitLoading() {
        orderLoadingDialog()?.let {
            it.setMessage("")?.showDialog()
        }
    }

    /**
     * Same as the override above, but a message can be passed; null becomes "".
     */
    fun showOrderCommitLoading(message: String? = null) {
        orderLoadingDialog()?.let {
            it.setMessage(message ?: "")?.showDialog()
        }
    }

    override fun hideOrderCommitLoading() {
        orderLoadingDialog()?.let {
            it.closeDialog()
        }
    }

    override fun onConmmitCartError(entry: PreOrderNewResponse?) {
        // When the reply asks for a cart reload ("Y", ignoring case), the error dialog's OK
        // reloads quietly. Otherwise a plain error is shown, with a null message if entry is null.
        if (entry != null && "Y".equals(entry.cart_need_reload_flag, true)) {
            DialogHelper.showErrorDialog(mContext, "提示", entry.msg, {
                dialog, which ->
                requestCartGoodPromoList(false)
            })
        } else {
            this.showErrrMsg(entry?.msg)
        }
    }

    override fun onFocusGoodSuucess() {
        showNomalMsg("关注成功")
        // Also asks that user info be refreshed.
        EventBus.getDefault().post(EventUserInfoNeedRefresh())
    }

    companion object {
        /**
         * The only place isMark is set.
         */
        fun newInstance(isMark: Boolean): FragmentCartV1 {
            val fragment = FragmentCartV1()
            fragment.isMark = isMark
            return fragment
        }
    }
}
