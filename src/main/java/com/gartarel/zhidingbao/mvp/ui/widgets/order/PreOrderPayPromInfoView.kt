/*
 * Displays up to four thumbnails, plus a count, of the gift goods already picked in a pre-order
 * response, and opens a gift chooser when the goods row is tapped. setOrderResponse stores the
 * response and redraws: defaultCheckedGiftGoods walks every option's item_list and keeps the items
 * whose quantity is above zero, and setGoodImages renders them. A tap passes a JSON-made copy of
 * option_list to a lazily built ChooseGoodGiftDialog. The dialog's choice is forwarded to whatever
 * IPreOrderNewListener is set when the user confirms.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader
import com.gartarel.zhidingbao.listener.IOnChooseOrderGiftListener
import com.gartarel.zhidingbao.listener.IPreOrderNewListener
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse
import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils
import com.google.gson.reflect.TypeToken
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.GsonUtils

class PreOrderPayPromInfoView : LinearLayout {
    /**
     * Assigned in the three-argument constructor, which the other two delegate to, so it is set
     * before initViews or any dialog uses it.
     */
    private lateinit var mContext: Context

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context

        val layoutInflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = layoutInflater.inflate(R.layout.layout_pre_order_prom_info, this, true)
        // With attachToRoot true, inflate returns this view, so binding it connects the @OnClick
        // handler to ll_good_list inside this layout.
        ButterKnife.bind(contentView)

        initViews()
    }

    fun initViews() {
        // Thumbnails start hidden until a response arrives; INVISIBLE keeps their space, so the
        // row's size does not jump when images appear.
        findViewById<ImageView>(R.id.iv_image1).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_image2).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_image3).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_image4).visibility = View.INVISIBLE
    }

    /**
     * The range 0..1 is inclusive, so this returns two empty SearchGoodItem entries.
     */
    private fun testDatas(): List<SearchGoodResponse.SearchGoodItem> {
        val items: MutableList<SearchGoodResponse.SearchGoodItem> = ArrayList()

        for (i in 0..1) items.add(SearchGoodResponse.SearchGoodItem())

        return items
    }

    private var orderNewResponse: PreOrderNewResponse? = null
    /**
     * Each call replaces the stored response and redraws at once; passing null gives an empty
     * checked list, so tv_num shows 0 and all four images are hidden.
     */
    fun setOrderResponse(orderResponse: PreOrderNewResponse?) {
        orderNewResponse = orderResponse

        setData()
    }

    private var iPreOrderNewListener: IPreOrderNewListener? = null
    fun setiPreOrderNewListener(iPreOrderNewListener: IPreOrderNewListener?) {
        this.iPreOrderNewListener = iPreOrderNewListener
    }

    private fun setData() {
        // Recomputed from the current response on every refresh rather than kept from earlier
        // choices.
        checkedGiftItems = defaultCheckedGiftGoods
        setGoodImages(checkedGiftItems)
    }

    /**
     * Null until the first setOrderResponse call.
     */
    private var checkedGiftItems: List<PreOrderNewResponse.PreOrderOptionGoodItem>? = null

    @OnClick(R.id.ll_good_list)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.ll_good_list ->
                if (orderNewResponse?.option_list?.size ?: 0 > 0) {
                    val optionList = orderNewResponse!!.option_list!!
                    // Hand the dialog a copy of the options made through JSON
                    val json = GsonUtils.toJson(optionList)
                    // The TypeToken keeps the generic element type, so Gson rebuilds
                    // PreOrderOptionItem objects; the new objects leave orderNewResponse's own
                    // options untouched.
                    val type =
                        object : TypeToken<List<PreOrderNewResponse.PreOrderOptionItem>>() {}.type
                    val opList = GsonUtils.fromJson<List<PreOrderNewResponse.PreOrderOptionItem>>(
                        json,
                        type
                    )
                    // The same dialog instance is reused, and each tap gives it a fresh copy.
                    preOrderChooseGoodGiftDialog()!!.setData(opList)
                    preOrderChooseGoodGiftDialog()!!.show()
                }
        }
    }

    private var preOrderGoodGiftDialog: PreOrderGoodGiftDialog? = null
    /**
     * Created once on first call and cached in the field above.
     */
    private fun preOrderGoodGiftDialog(): PreOrderGoodGiftDialog {
        if (preOrderGoodGiftDialog == null) {
            preOrderGoodGiftDialog = PreOrderGoodGiftDialog(mContext)
        }
        return preOrderGoodGiftDialog!!
    }

    /**
     * Adds each item's quantity string into a running total through CalculateUtils.add; null or
     * empty input returns "0" without any call.
     */
    private fun getGoodCount(goodItems: List<SearchGoodResponse.SearchGoodItem>?): String {
        var goodCount = "0"
        if (goodItems == null || goodItems.isEmpty()) return goodCount

        for (i in goodItems.indices) {
            goodCount = CalculateUtils.add(goodCount, goodItems[i].quantity, 2)
        }
        goodCount = CalculateUtils.filterZero(goodCount)
        return goodCount
    }

    private var preOrderChooseGoodGiftDialog: ChooseGoodGiftDialog? = null
    /**
     * The listener is attached only when the dialog is created, but it reads iPreOrderNewListener
     * when a gift is chosen, so a listener set later still gets the result, and a null one drops
     * it.
     */
    private fun preOrderChooseGoodGiftDialog(): ChooseGoodGiftDialog? {
        if (preOrderChooseGoodGiftDialog == null) {
            preOrderChooseGoodGiftDialog = ChooseGoodGiftDialog(mContext)
            preOrderChooseGoodGiftDialog!!
                .setListener(object : IOnChooseOrderGiftListener {
                    override fun onChooseGift(gifts: List<PreOrderNewResponse.PreOrderOptionItem>?) {
                        iPreOrderNewListener?.onClickConfirmChangeGiftGood(gifts)
                    }
                })
        }
        return preOrderChooseGoodGiftDialog
    }

    private fun setGoodImages(goodItems: List<PreOrderNewResponse.PreOrderOptionGoodItem>?) {
        if (goodItems == null)
            return

        // Hides all four first, so a shorter list does not leave old images showing; for example,
        // 3 items then 1 item hides image2 and image3.
        findViewById<ImageView>(R.id.iv_image1).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_image2).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_image3).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_image4).visibility = View.INVISIBLE

        val tvNum = findViewById<TextView>(R.id.tv_num)
        // Counts every checked item, not just the ones shown: six items give "6" with only image1
        // to image4 visible.
        tvNum.text = goodItems.size.toString()
        if (goodItems.size > 0) {
            findViewById<ImageView>(R.id.iv_image1).visibility = View.VISIBLE
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(
                TextParseUtils.getQualityImageUrl(
                    goodItems[0].item_img, 2
                ), findViewById(R.id.iv_image1), R.mipmap.ic_good_default
            )
        }
        if (goodItems.size > 1) {
            findViewById<ImageView>(R.id.iv_image2).visibility = View.VISIBLE
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(
                TextParseUtils.getQualityImageUrl(
                    goodItems[1].item_img, 2
                ), findViewById(R.id.iv_image2), R.mipmap.ic_good_default
            )
        }
        if (goodItems.size > 2) {
            findViewById<ImageView>(R.id.iv_image3).visibility = View.VISIBLE
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(
                TextParseUtils.getQualityImageUrl(
                    goodItems[2].item_img, 2
                ), findViewById(R.id.iv_image3), R.mipmap.ic_good_default
            )
        }
        if (goodItems.size > 3) {
            findViewById<ImageView>(R.id.iv_image4).visibility = View.VISIBLE
            AppImageLoader.getInstance().displayImageCenterInsideWithPlaceHolder(
                TextParseUtils.getQualityImageUrl(
                    goodItems[3].item_img, 2
                ), findViewById(R.id.iv_image4), R.mipmap.ic_good_default
            )
        }
    }

    private val defaultCheckedGiftGoods: ArrayList<PreOrderNewResponse.PreOrderOptionGoodItem>
        get() {
            val checkedOpGoodItems = ArrayList<PreOrderNewResponse.PreOrderOptionGoodItem>()
            if (orderNewResponse?.option_list == null) return checkedOpGoodItems

            for (optionItem in orderNewResponse!!.option_list!!) {
                if (optionItem?.item_list == null) continue

                for (opGoodItem in optionItem.item_list) {
                    if (opGoodItem.quantity.toDouble() > 0) checkedOpGoodItems.add(opGoodItem)
                }
            }
            return checkedOpGoodItems
        }

    /**
     * Uses the same quantity-above-zero test as defaultCheckedGiftGoods. It requires
     * orderNewResponse, its option_list and every item_list to be non-null, or a
     * NullPointerException is thrown.
     */
    private fun getCheckedGiftTypes(): Int {
        var count = 0

        for (optionItem in orderNewResponse!!.option_list!!) {
            for (opGoodItem in optionItem.item_list!!) {
                if (opGoodItem.quantity.toDouble() > 0) count++
            }
        }
        return count
    }
}
