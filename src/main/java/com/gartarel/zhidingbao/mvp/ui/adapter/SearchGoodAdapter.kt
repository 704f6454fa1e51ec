/*
 * Shows search-result goods in a RecyclerView, using one of four row types picked by the mutable
 * type field, which getItemViewType reports for every position. setNewData replaces the backing
 * list and addData extends it; both redraw all rows. onCreateViewHolder inflates the layout for
 * the current type, and onBindViewHolder fills it with image, name, barcode, first unit price,
 * first promotion and production-date range. Type-2 cell and image sizes are computed once from
 * the screen width in init. Row taps and cart taps go to an optional IOnSearchGoodListener, which
 * is read only when a tap happens.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.getDp
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.TextUtils

class SearchGoodAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Selects the layout for all rows at once and should hold one of the GOOD_TYPE_ values. Any
     * other value leaves onCreateViewHolder with a null holder, and its !! then throws.
     */
    var type = 1

    /**
     * Optional receiver for row and cart taps. The click lambdas read this field at tap time, so a
     * listener set after binding still reaches rows that are already on screen.
     */
    private var iOnSearchGoodListener: IOnSearchGoodListener? = null

    /**
     * Backing list. setNewData stores the caller's list itself, so a later addData appends into
     * that same list. It may be null, and getItemCount then reports 0.
     */
    private var datas: MutableList<SearchGoodResponse.SearchGoodItem>? = ArrayList()

    /**
     * Type-2 cell width, derived in init.
     */
    private val width: Int
    /**
     * Type-2 cell height, kept in the fixed 922:516 proportion to width.
     */
    private val height: Int
    /**
     * Square side of the type-2 image, 25dp less than the cell width.
     */
    private val imageHeight: Int
    private val imageWidth: Int

    /**
     * Callbacks raised from bound rows. Both receive the bound item, and onClickAddCart also
     * receives the tapped cart ImageView.
     */
    interface IOnSearchGoodListener {
        fun onClickAddCart(item: SearchGoodResponse.SearchGoodItem?, cartView: View)
        fun onClickShowGoodDetail(item: SearchGoodResponse.SearchGoodItem?)
    }

    /**
     * Values accepted by type. The default of 1 matches GOOD_TYPE_1.
     */
    companion object {
        const val GOOD_TYPE_1 = 1
        const val GOOD_TYPE_2 = 2
        const val GOOD_TYPE_3 = 3
        const val GOOD_TYPE_4 = 4
    }

    /**
     * Uses integer math throughout. For example, if the screen is 1080px and getDp(4) returned 12,
     * width = (1080-12)/2 = 534 and height = 534*922/516 = 954 (truncated). Two cells plus the 4dp
     * gap then span the screen exactly.
     */
    init {
        val screenWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance())
        width = (screenWidth - getDp(4)) / 2
        height = width * 922 / 516
        imageHeight = width - getDp(25)
        imageWidth = imageHeight
    }

    /**
     * Replaces the list (null is allowed) and refreshes every row.
     */
    fun setNewData(datas: MutableList<SearchGoodResponse.SearchGoodItem>?) {
        this.datas = datas
        notifyDataSetChanged()
    }

    /**
     * Creates a list first when none is stored, so appending after setNewData(null) still works.
     * Every row is refreshed, not only the new ones.
     */
    fun addData(datas: Collection<SearchGoodResponse.SearchGoodItem>) {
        if (this.datas == null) {
            this.datas = ArrayList()
        }
        this.datas!!.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy, so outside changes show up at the next refresh.
     */
    fun getData(): MutableList<SearchGoodResponse.SearchGoodItem>? {
        return datas
    }

    /**
     * Returns the same type for every position, so all rows share one layout until type changes.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    /**
     * Switches on the type field rather than the viewType argument. The two agree because
     * getItemViewType returns type. GOOD_TYPE_4 inflates the type-1 layout into a ViewHolderType4.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when (type) {
            GOOD_TYPE_1 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_search_good_type1, null)
                holder = ViewHolderType1(view)
            }
            GOOD_TYPE_2 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_search_good_type2, null)
                holder = ViewHolderType2(view)
            }
            GOOD_TYPE_3 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_search_good_type3, null)
                holder = ViewHolderType3(view)
            }
            GOOD_TYPE_4 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_search_good_type1, null)
                holder = ViewHolderType4(view)
            }
        }
        return holder!!
    }

    /**
     * datas!! cannot meet null here, because getItemCount reports 0 for a null list and no bind is
     * requested. Each branch fills the views of its holder class, and listeners are set again on
     * every bind so their lambdas capture this position's item rather than one from a recycled
     * row.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = datas!![position]
        if (viewHolder is ViewHolderType1) {
            AppImageLoader.getInstance()
                .displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(item.item_img, 1),
                    viewHolder.iv_image, R.mipmap.ic_good_default)
            viewHolder.tv_good_name!!.setText(item.item_name)
            viewHolder.tv_good_number!!.setText("条码：" + item.piece_bar_code)
            // setFlags replaces the whole flag set, so after the second call the paint holds
            // anti-aliasing plus strike-through, which draws tv_price2 crossed out.
            viewHolder.tv_price2!!.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            viewHolder.tv_price2!!.paint.setFlags(Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)

            // A fresh promotion adapter is made on each bind, so a recycled row never keeps the
            // promotions of its previous item.
            val promotionAdapter = CartPromotionAdapter()
            // This layout manager refuses vertical scrolling, so the nested promotion list never
            // scrolls inside the row.
            val layoutManager = object : LinearLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            viewHolder.rl_recycler!!.layoutManager = layoutManager
            viewHolder.rl_recycler!!.adapter = promotionAdapter
            viewHolder.rl_recycler!!.addItemDecoration(object : RecyclerView.ItemDecoration() {})

            // Only the first promotion is shown, both as the tv_cu label and as the single entry
            // of the nested list. With none, ll_cuxiao turns INVISIBLE, which keeps its space so
            // row heights stay equal.
            if (item.promotion_list != null && item.promotion_list.size > 0) {
                viewHolder.tv_cu!!.text = item.promotion_list[0].promotion_group_name
                viewHolder.ll_cuxiao!!.visibility = View.VISIBLE
                val promotion_list = arrayListOf(item.promotion_list[0])
                promotionAdapter.setNewData(promotion_list)
            } else {
                viewHolder.ll_cuxiao!!.visibility = View.INVISIBLE
            }

            viewHolder.tv_price2!!.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            viewHolder.tv_price2!!.paint.setFlags(Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)
            // Uses the first unit price entry. A null or empty list or a null price falls back to "0".
            viewHolder.tv_price!!.text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item.uom_price_list?.firstOrNull()?.price?:"0","1",2),1f,1,1.5f,1f)
            // The strike-through retail price is hidden when the first unit has no retail value.
            // The text below is still set, using the "0" fallback.
            viewHolder.tv_price2!!.visibility = if(item.uom_price_list?.firstOrNull()?.retail.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            viewHolder.tv_price2!!.text = "¥" + CalculateUtils.div2(item.uom_price_list?.firstOrNull()?.retail?:"0","1",2)

            // With no exp_info_map the date line is removed. Otherwise it joins the two range ends
            // with "~". A null range gives empty text on both sides, and a range like [a, b] shows
            // "a~b".
            if (item.exp_info_map == null) {
                if (viewHolder.tv_good_expire != null)
                    viewHolder.tv_good_expire!!.visibility = View.GONE
            } else {
                if (viewHolder.tv_good_expire != null)
                    viewHolder.tv_good_expire!!.visibility = View.VISIBLE
                if (viewHolder.tv_good_expire != null)
                    viewHolder.tv_good_expire!!.text = "生产日期：" + (item.exp_info_map.prod_date_range?.get(0)?:"") + "~" +(item.exp_info_map.prod_date_range?.get(1)?:"")
            }

            // Tapping anywhere on the row opens the goods detail through the listener. With no
            // listener set, the tap does nothing.
            viewHolder.rl_container!!.setOnClickListener {
                if (iOnSearchGoodListener != null) {
                    iOnSearchGoodListener!!.onClickShowGoodDetail(item)
                }
            }
            // touches on the promotion list are handed to the item container
            viewHolder.rl_recycler!!.setOnTouchListener { _, event -> viewHolder.rl_container!!.onTouchEvent(event) }
            // Passes the cart ImageView along with the item, so the listener gets both the goods
            // and the view that was tapped.
            viewHolder.iv_cart!!.setOnClickListener {
                if (iOnSearchGoodListener != null) {
                    iOnSearchGoodListener!!.onClickAddCart(item, viewHolder.iv_cart!!)
                }
            }
        } else if (viewHolder is ViewHolderType2) {
            AppImageLoader.getInstance()
                .displayImageCenterInsideWithPlaceHolder(TextParseUtils.getQualityImageUrl(item.item_img, 2),
                    viewHolder.iv_image, R.mipmap.ic_good_default)
            viewHolder.tv_good_name!!.setText(item.item_name)
            viewHolder.tv_good_number!!.setText("条码：" + item.piece_bar_code)

            // As in the type-1 branch, the paint ends with anti-aliasing plus strike-through.
            viewHolder.tv_price2!!.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            viewHolder.tv_price2!!.paint.setFlags(Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)

            val promotionAdapter = CartPromotionAdapter()
            // Unlike type 1, this layout manager is a plain LinearLayoutManager with vertical
            // scrolling left enabled.
            val layoutManager = LinearLayoutManager(mContext)
            viewHolder.rl_recycler!!.layoutManager = layoutManager
            viewHolder.rl_recycler!!.adapter = promotionAdapter
            viewHolder.rl_recycler!!.addItemDecoration(object : RecyclerView.ItemDecoration() {})

            // Same first-promotion rule as type 1: no promotions leaves ll_cuxiao INVISIBLE while
            // keeping its space.
            if (item.promotion_list != null && item.promotion_list.size > 0) {
                viewHolder.tv_cu!!.text = item.promotion_list[0].promotion_group_name
                viewHolder.ll_cuxiao!!.visibility = View.VISIBLE
                val promotion_list = arrayListOf(item.promotion_list[0])
                promotionAdapter.setNewData(promotion_list)
            } else {
                viewHolder.ll_cuxiao!!.visibility = View.INVISIBLE
            }

            viewHolder.tv_price2!!.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            viewHolder.tv_price2!!.paint.setFlags(Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)
            viewHolder.tv_price!!.text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item.uom_price_list?.firstOrNull()?.price?:"0","1",2),1f,1,1.5f,1f)
            viewHolder.tv_price2!!.visibility = if(item.uom_price_list?.firstOrNull()?.retail.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            viewHolder.tv_price2!!.text = "¥" + CalculateUtils.div2(item.uom_price_list?.firstOrNull()?.retail?:"0","1",2)
            // The cast requires iv_image to sit in a LinearLayout. Width and height both come from
            // imageWidth and imageHeight, so the image stays square.
            val params = viewHolder.iv_image?.layoutParams as LinearLayout.LayoutParams
            params.width = imageWidth
            params.height = imageHeight

            viewHolder.iv_image?.layoutParams = params

            // Applies the cell size from init. The new params take effect when assigned back to
            // ll_container after the expiry block.
            val containerParams = viewHolder.ll_container!!.layoutParams as LinearLayout.LayoutParams
            containerParams.width = width
            containerParams.height = height
            // Odd positions get the 4dp gap that init subtracted from the screen width. For
            // example, position 3 gets getDp(4) and position 0 gets 0, so a pair of cells plus the
            // gap fills the width.
            if (position % 2 != 0) {//奇数，左边距4dp
                containerParams.leftMargin = getDp(4)
            } else {//偶数，左边距为0
                containerParams.leftMargin = 0
            }

            if(item.exp_info_map == null){
                if (viewHolder.tv_good_expire != null)
                    viewHolder.tv_good_expire!!.visibility = View.GONE
            }else{
                if (viewHolder.tv_good_expire != null)
                    viewHolder.tv_good_expire!!.visibility = View.VISIBLE
                if (viewHolder.tv_good_expire != null)
                    viewHolder.tv_good_expire!!.text = "生产日期:" + (item.exp_info_map.prod_date_range?.get(0)?:"") + "~" +(item.exp_info_map.prod_date_range?.get(1)?:"")
            }

            // Reassigning layoutParams makes the view apply the changed width, height and margin.
            viewHolder.ll_container!!.layoutParams = containerParams

            // The whole cell opens the detail. The nested promotion list forwards its touches to
            // this cell below.
            viewHolder.ll_container!!.setOnClickListener {
                if (iOnSearchGoodListener != null) {
                    iOnSearchGoodListener!!.onClickShowGoodDetail(item)
                }
            }
            // touches on the promotion list are handed to the item container
            viewHolder.rl_recycler!!.setOnTouchListener { _, event -> viewHolder.ll_container!!.onTouchEvent(event) }
            viewHolder.iv_cart!!.setOnClickListener {
                if (iOnSearchGoodListener != null) {
                    iOnSearchGoodListener!!.onClickAddCart(item, viewHolder.iv_cart!!)
                }
            }
        } else if (viewHolder is ViewHolderType3) {
            // This compact layout has no image. It shows the barcode suffix field and the case
            // conversion rate after a "1*" prefix.
            viewHolder.tv_bar_code!!.text = item.piece_bar_code_suffix5
            viewHolder.tv_conversation!!.text = "1*" + CalculateUtils.div(item.case_conversion_rate,"1",2)
            viewHolder.tv_good_name!!.text = item.item_name

            val promotionAdapter = CartPromotionAdapter()
            val layoutManager = LinearLayoutManager(mContext)
            viewHolder.rl_recycler!!.layoutManager = layoutManager
            viewHolder.rl_recycler!!.adapter = promotionAdapter
            viewHolder.rl_recycler!!.addItemDecoration(object : RecyclerView.ItemDecoration() {})

            viewHolder.tv_price22!!.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            viewHolder.tv_price22!!.paint.setFlags(Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)
            // Unlike types 1 and 2, this passes the first unit price to div2 with no "0" fallback.
            viewHolder.tv_price!!.text = TextUtils.genalSpanableString2("¥" + CalculateUtils.div2(item.uom_price_list?.firstOrNull()?.price,"1",2),1f,1,1.5f,1f)
            // This row's strike-through retail view is tv_price22, hidden when the first unit has
            // no retail value.
            viewHolder.tv_price22!!.visibility = if(item.uom_price_list?.firstOrNull()?.retail.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            viewHolder.tv_price22!!.text = "¥" + CalculateUtils.div2(item.uom_price_list?.firstOrNull()?.retail?:"0","1",2)

            // Only the first promotion is shown. With none, ll_cuxiao is GONE, so the row
            // collapses instead of keeping the empty space as types 1 and 2 do.
            if (item.promotion_list != null && item.promotion_list.size > 0) {
                viewHolder.tv_cu!!.text = item.promotion_list[0].promotion_group_name
                viewHolder.ll_cuxiao!!.visibility = View.VISIBLE
                val promotion_list = arrayListOf(item.promotion_list[0])
                promotionAdapter.setNewData(promotion_list)
            } else {
                viewHolder.ll_cuxiao!!.visibility = View.GONE
            }

            // Same date-range rule as the other rows: a missing map removes the line, and a
            // missing range leaves empty text around "~".
            if(item.exp_info_map == null){
                if (viewHolder.tv_good_expire != null)
                    viewHolder.tv_good_expire!!.visibility = View.GONE
            }else{
                if (viewHolder.tv_good_expire != null)
                    viewHolder.tv_good_expire!!.visibility = View.VISIBLE
                if (viewHolder.tv_good_expire != null)
                    viewHolder.tv_good_expire!!.text = "生产日期:" + (item.exp_info_map.prod_date_range?.get(0)?:"") + "~" +(item.exp_info_map.prod_date_range?.get(1)?:"")
            }

            viewHolder.rl_container!!.setOnClickListener {
                if (iOnSearchGoodListener != null) {
                    iOnSearchGoodListener!!.onClickShowGoodDetail(item)
                }
            }
            // touches on the promotion list are handed to the item container
            viewHolder.rl_recycler!!.setOnTouchListener { _, event -> viewHolder.rl_container!!.onTouchEvent(event) }
            viewHolder.iv_cart!!.setOnClickListener {
                if (iOnSearchGoodListener != null) {
                    iOnSearchGoodListener!!.onClickAddCart(item, viewHolder.iv_cart!!)
                }
            }
        }
    }

    /**
     * A null list counts as empty, which also keeps onBindViewHolder from running against null.
     */
    override fun getItemCount(): Int {
        return if(datas == null) 0 else datas!!.size
    }

    /**
     * Accepts null, which stops tap callbacks; taps are then ignored.
     */
    fun setiOnSearchGoodListener(iOnSearchGoodListener: IOnSearchGoodListener?) {
        this.iOnSearchGoodListener = iOnSearchGoodListener
    }

    /**
     * A spec_price_flag of "Y", in any case, returns net_price unchanged. Otherwise it takes the
     * first non-empty of prom_price3, prom_price2 and prom_price, and passes it to mul1 with
     * prom_conversion_rate, or "1" when that is null. For example, with flag "N", an empty
     * prom_price3 and a prom_price2 of "5.00", it returns mul1("5.00", rate or "1", 2).
     */
    private fun getMinPromPrice(item: SearchGoodResponse.SearchGoodItem): String {
        return if ("Y".equals(item.spec_price_flag, true)) {
            item.net_price
        } else {
            when {
                !item.prom_price3.isNullOrEmpty() -> CalculateUtils.mul1(item.prom_price3,item.prom_conversion_rate?:"1",2)
                !item.prom_price2.isNullOrEmpty() -> CalculateUtils.mul1(item.prom_price2,item.prom_conversion_rate?:"1",2)
                else -> CalculateUtils.mul1(item.prom_price,item.prom_conversion_rate?:"1",2)
            }
        }
    }


    inner class ViewHolderType1(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        @JvmField
        @BindView(R.id.iv_image)
        var iv_image: ImageView? = null
        @JvmField
        @BindView(R.id.tv_good_name)
        var tv_good_name: TextView? = null
        @JvmField
        @BindView(R.id.tv_good_expire)
        var tv_good_expire: TextView? = null
        @JvmField
        @BindView(R.id.tv_good_number)
        var tv_good_number: TextView? = null
        @JvmField
        @BindView(R.id.tv_price)
        var tv_price: TextView? = null
        @JvmField
        @BindView(R.id.tv_price2)
        var tv_price2: TextView? = null
        @JvmField
        @BindView(R.id.rl_container)
        var rl_container: RelativeLayout? = null
        @JvmField
        @BindView(R.id.rl_recycler)
        var rl_recycler: RecyclerView? = null
        @JvmField
        @BindView(R.id.iv_cart)
        var iv_cart: ImageView? = null
        @JvmField
        @BindView(R.id.tv_cu)
        var tv_cu: TextView? = null
        @JvmField
        @BindView(R.id.ll_cuxiao)
        var ll_cuxiao: LinearLayout? = null

        /**
         * Must run after the field initializers, which set each view to null, so that the bound
         * views are not overwritten.
         */
        init {
            ButterKnife.bind(this, this.itemView)
        }
    }

    /**
     * Mirrors type 1 but binds an ll_container LinearLayout as the row root, which type-2 binding
     * resizes per cell.
     */
    inner class ViewHolderType2(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        @JvmField
        @BindView(R.id.iv_image)
        var iv_image: ImageView? = null
        @JvmField
        @BindView(R.id.tv_good_name)
        var tv_good_name: TextView? = null
        @JvmField
        @BindView(R.id.tv_good_expire)
        var tv_good_expire: TextView? = null
        @JvmField
        @BindView(R.id.tv_good_number)
        var tv_good_number: TextView? = null
        @JvmField
        @BindView(R.id.tv_price)
        var tv_price: TextView? = null
        @JvmField
        @BindView(R.id.tv_price2)
        var tv_price2: TextView? = null
        @JvmField
        @BindView(R.id.ll_container)
        var ll_container: LinearLayout? = null
        @JvmField
        @BindView(R.id.rl_recycler)
        var rl_recycler: RecyclerView? = null
        @JvmField
        @BindView(R.id.iv_cart)
        var iv_cart: ImageView? = null
        @JvmField
        @BindView(R.id.tv_cu)
        var tv_cu: TextView? = null
        @JvmField
        @BindView(R.id.ll_cuxiao)
        var ll_cuxiao: LinearLayout? = null

        init {
            ButterKnife.bind(this, this.itemView)
        }
    }

    /**
     * Binds the compact row. It has no image or barcode number view, and uses tv_bar_code,
     * tv_conversation and tv_price22 instead.
     */
    inner class ViewHolderType3(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        @JvmField
        @BindView(R.id.tv_conversation)
        var tv_conversation: TextView? = null
        @JvmField
        @BindView(R.id.tv_bar_code)
        var tv_bar_code: TextView? = null
        @JvmField
        @BindView(R.id.tv_good_name)
        var tv_good_name: TextView? = null
        @JvmField
        @BindView(R.id.tv_good_expire)
        var tv_good_expire: TextView? = null
        @JvmField
        @BindView(R.id.tv_price)
        var tv_price: TextView? = null
        @JvmField
        @BindView(R.id.tv_price22)
        var tv_price22: TextView? = null
        @JvmField
        @BindView(R.id.rl_container)
        var rl_container: RelativeLayout? = null
        @JvmField
        @BindView(R.id.rl_recycler)
        var rl_recycler: RecyclerView? = null
        @JvmField
        @BindView(R.id.iv_cart)
        var iv_cart: ImageView? = null
        @JvmField
        @BindView(R.id.tv_cu)
        var tv_cu: TextView? = null
        @JvmField
        @BindView(R.id.ll_cuxiao)
        var ll_cuxiao: LinearLayout? = null

        init {
            ButterKnife.bind(this, this.itemView)
        }
    }

    /**
     * Declares no bound views, so bind finds nothing to assign. It holds the type-1 layout created
     * for GOOD_TYPE_4.
     */
    inner class ViewHolderType4(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        init {
            ButterKnife.bind(this, this.itemView)
        }
    }
}
