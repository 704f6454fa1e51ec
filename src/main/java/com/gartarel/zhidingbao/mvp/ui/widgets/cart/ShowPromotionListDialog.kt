/*
 * A vertical panel that stays hidden until showContent is called. It lists a cart's discounts
 * under the goods total and the discount total. Showing and hiding both report to the
 * IOnCartPromListListener, and tapping the cover view hides the panel. Tapping a row passes that
 * row's item to the gift callback.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IOnCartPromListListener
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.ShowCartPromListAdapter
import kotlinx.android.synthetic.main.layout_cart_show_prom_list.view.*

/**
 * 购物车优惠明细：商品金额、优惠金额和每条优惠；点一条优惠可看它的赠品
 */
class ShowPromotionListDialog @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {

    private val promAdapter = ShowCartPromListAdapter()
    private var iOnCartPromListListener: IOnCartPromListListener? = null
    private var showGiftListener: ((CartPromResponse.CartPromDiscountItem?) -> Unit)? = null

    init {
        orientation = VERTICAL
        // The layout is inflated into this view with attachToRoot. This must happen before
        // rl_recycler and v_cover are used, because the synthetic accessors find them among this
        // view's children.
        LayoutInflater.from(mContext).inflate(R.layout.layout_cart_show_prom_list, this, true)
        visibility = View.GONE
        rl_recycler.layoutManager = LinearLayoutManager(mContext)
        rl_recycler.adapter = promAdapter
        // getItem can return null, so the callback takes a nullable item.
        promAdapter.setOnItemClickListener { _, _, position -> showGiftListener?.invoke(promAdapter.getItem(position)) }
        v_cover.setOnClickListener { hideContent() }
    }

    fun setIOnCartPromListListener(listener: IOnCartPromListListener) {
        this.iOnCartPromListListener = listener
    }

    fun setShowGiftListener(listener: (CartPromResponse.CartPromDiscountItem?) -> Unit) {
        this.showGiftListener = listener
    }

    fun showContent(datas: List<CartPromResponse.CartPromDiscountItem>?, item_amount: String?, discount_amount: String?) {
        // Null amounts print as 0: an item_amount of "12.50" with a null discount shows ¥12.50 and
        // -¥0.
        tv_good_amount.text = "商品金额：¥${item_amount ?: "0"}"
        tv_discount_amount.text = "优惠金额：-¥${discount_amount ?: "0"}"
        promAdapter.setNewData(datas)
        visibility = View.VISIBLE
        iOnCartPromListListener?.onPromListShow()
    }

    fun hideContent() {
        visibility = View.GONE
        iOnCartPromListListener?.onPromListHide()
    }
}
