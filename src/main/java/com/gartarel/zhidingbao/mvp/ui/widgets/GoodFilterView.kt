/*
 * A bar of sort and filter buttons that turns taps into listener callbacks and recolours arrow
 * icons. The three sort columns (complex, sale, price) each keep a state field: -1 means never
 * chosen, 0 means up arrow and 1 means down arrow. Tapping the column that was tapped last flips
 * its direction, while tapping a different column reapplies that column's stored direction without
 * flipping it. After each tap, restoreOtherArrow greys the other columns' arrows but keeps the
 * direction each one stores. The host registers a listener with setiOnHomeNewsFilterListener, and
 * until then every callback is skipped.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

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

/**
 * 新闻主页面筛选栏目
 */
class GoodFilterView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(mContext, attrs, defStyleAttr) {

    //综合排序
    private var complexType: Int = -1
    //销量排序
    private var timeType: Int = -1
    //价格排序
    private var priceType: Int = -1
    /**
     * Nullable, and every call on it uses ?., so taps before a listener is set still change icons
     * and state but notify no one.
     */
    private var iOnHomeNewsFilterListener: IOnHomeNewsFilterListener? = null
    /**
     * The container that was tapped last. It is compared by reference with findViewById results to
     * choose between flipping and reapplying. It starts null, so the first tap on any column takes
     * the reapply branch.
     */
    private var checkedView: View? = null

    init {
        // Inflating with this as root and attachToRoot true makes the layout's views children of
        // this LinearLayout, so the later findViewById calls on this find them.
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_filter_view, this, true)
        // inflate returns the root here, which is this, so ButterKnife wires the @OnClick handler
        // below to the inflated ids. It must run after inflation, when those ids exist.
        ButterKnife.bind(view)
        initViews()
    }

    /**
     * Empty hook, called once from init after binding.
     */
    fun initViews() {

    }

    /**
     * A single handler for the four buttons, dispatched on view.id.
     */
    @OnClick(R.id.ll_price_sort, R.id.ll_sale_sort,
            R.id.ll_complex_sort, R.id.ll_filter_sort)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.ll_sale_sort -> {
                // Trace for sale: the first tap finds checkedView null and goes to else, where -1
                // becomes 0 with a yellow up arrow and onFilterSaleUp. A second tap matches, so 0
                // becomes 1 with a yellow down arrow and onFilterSaleDown. A third tap turns 1
                // back into 0 and calls onFilterSaleUp.
                if (checkedView == findViewById<LinearLayout>(R.id.ll_sale_sort)) {
                    when (timeType) {
                        -1 -> {
                            iOnHomeNewsFilterListener?.onFilterSaleUp()
                            timeType = 0
                            findViewById<ImageView>(R.id.iv_arrow_sales)!!.setImageResource(R.mipmap.ic_up_yellow)
                        }
                        0 -> {
                            //升序
                            iOnHomeNewsFilterListener?.onFilterSaleDown()
                            timeType = 1
                            findViewById<ImageView>(R.id.iv_arrow_sales)!!.setImageResource(R.mipmap.ic_down_yellow)
                        }
                        1 -> {
                            //降序
                            iOnHomeNewsFilterListener?.onFilterSaleUp()
                            timeType = 0
                            findViewById<ImageView>(R.id.iv_arrow_sales)!!.setImageResource(R.mipmap.ic_up_yellow)
                        }
                    }
                } else {

                    // Coming from another column, the stored direction is kept. For example, if
                    // sale was left at 1, then price was tapped, then sale again, the result is a
                    // yellow down arrow and onFilterSaleDown, and timeType stays 1.
                    when (timeType) {
                        -1 -> {
                            timeType = 0
                            findViewById<ImageView>(R.id.iv_arrow_sales)!!.setImageResource(R.mipmap.ic_up_yellow)
                            iOnHomeNewsFilterListener?.onFilterSaleUp()
                        }
                        0 -> {
                            //升序
                            findViewById<ImageView>(R.id.iv_arrow_sales)!!.setImageResource(R.mipmap.ic_up_yellow)
                            iOnHomeNewsFilterListener?.onFilterSaleUp()
                        }
                        1 -> {
                            //降序
                            findViewById<ImageView>(R.id.iv_arrow_sales)!!.setImageResource(R.mipmap.ic_down_yellow)
                            iOnHomeNewsFilterListener?.onFilterSaleDown()
                        }
                    }
                }
                // Set only after the state logic, so the comparison above always sees the previous
                // tap.
                checkedView = findViewById<LinearLayout>(R.id.ll_sale_sort)


            }
            // Same scheme as sale, using priceType, iv_arrow_price and the price callbacks.
            R.id.ll_price_sort -> {
                if (checkedView == findViewById<LinearLayout>(R.id.ll_price_sort)) {
                    when (priceType) {
                        -1 -> {
                            iOnHomeNewsFilterListener?.onFilterPriceUp()
                            priceType = 0
                            findViewById<ImageView>(R.id.iv_arrow_price)!!.setImageResource(R.mipmap.ic_up_yellow)

                        }
                        0 -> {
                            iOnHomeNewsFilterListener?.onFilterPriceDown()
                            priceType = 1
                            //升序
                            findViewById<ImageView>(R.id.iv_arrow_price)!!.setImageResource(R.mipmap.ic_down_yellow)
                        }
                        1 -> {
                            //降序
                            iOnHomeNewsFilterListener?.onFilterPriceUp()
                            priceType = 0
                            findViewById<ImageView>(R.id.iv_arrow_price)!!.setImageResource(R.mipmap.ic_up_yellow)
                        }
                    }
                } else {

                    when (priceType) {
                        -1 -> {
                            priceType = 0
                            findViewById<ImageView>(R.id.iv_arrow_price)!!.setImageResource(R.mipmap.ic_up_yellow)
                            iOnHomeNewsFilterListener?.onFilterPriceUp()
                        }
                        0 -> {
                            //升序
                            findViewById<ImageView>(R.id.iv_arrow_price)!!.setImageResource(R.mipmap.ic_up_yellow)
                            iOnHomeNewsFilterListener?.onFilterPriceUp()
                        }
                        1 -> {
                            //降序
                            findViewById<ImageView>(R.id.iv_arrow_price)!!.setImageResource(R.mipmap.ic_down_yellow)
                            iOnHomeNewsFilterListener?.onFilterPriceDown()
                        }
                    }
                }
                checkedView = findViewById<LinearLayout>(R.id.ll_price_sort)


            }
            // Same scheme again with complexType and iv_arrow_complex. In the flip and reapply
            // cases, the icon is set before the callback fires.
            R.id.ll_complex_sort -> {
                if (checkedView == findViewById<LinearLayout>(R.id.ll_complex_sort)) {
                    when (complexType) {
                        -1 -> {
                            complexType = 0
                            findViewById<ImageView>(R.id.iv_arrow_complex)!!.setImageResource(R.mipmap.ic_up_yellow)
                            iOnHomeNewsFilterListener?.onFilterComplexUp()

                        }
                        0 -> {
                            complexType = 1
                            //升序
                            findViewById<ImageView>(R.id.iv_arrow_complex)!!.setImageResource(R.mipmap.ic_down_yellow)
                            iOnHomeNewsFilterListener?.onFilterComplexDown()
                        }
                        1 -> {
                            //降序
                            iOnHomeNewsFilterListener?.onFilterComplexUp()
                            complexType = 0
                            findViewById<ImageView>(R.id.iv_arrow_complex)!!.setImageResource(R.mipmap.ic_up_yellow)
                        }
                    }
                } else {

                    when (complexType) {
                        -1 -> {
                            complexType = 0
                            findViewById<ImageView>(R.id.iv_arrow_complex)!!.setImageResource(R.mipmap.ic_up_yellow)
                            iOnHomeNewsFilterListener?.onFilterComplexUp()
                        }
                        0 -> {
                            //升序
                            findViewById<ImageView>(R.id.iv_arrow_complex)!!.setImageResource(R.mipmap.ic_up_yellow)
                            iOnHomeNewsFilterListener?.onFilterComplexUp()
                        }
                        1 -> {
                            //降序
                            findViewById<ImageView>(R.id.iv_arrow_complex)!!.setImageResource(R.mipmap.ic_down_yellow)
                            iOnHomeNewsFilterListener?.onFilterComplexDown()
                        }
                    }
                }
                checkedView = findViewById<LinearLayout>(R.id.ll_complex_sort)

            }
            // The filter button keeps no direction state. It always calls onFilterMany and shows a
            // yellow down arrow.
            R.id.ll_filter_sort -> {
                //设置多重筛选界面
                iOnHomeNewsFilterListener?.onFilterMany()
                findViewById<ImageView>(R.id.iv_arrow_filter)!!.setImageResource(R.mipmap.ic_down_yellow)
                // Because checkedView now points at the filter container, the next tap on any sort
                // column takes its reapply branch instead of flipping.
                checkedView = findViewById<LinearLayout>(R.id.ll_filter_sort)

            }

        }
        // Runs after the branch, so the tapped column's yellow icon has already been set and is
        // not touched here.
        restoreOtherArrow(view)

    }

    /**
     * Replaces any earlier listener, and passing null stops all callbacks.
     */
    fun setiOnHomeNewsFilterListener(iOnHomeNewsFilterListener: IOnHomeNewsFilterListener?) {
        this.iOnHomeNewsFilterListener = iOnHomeNewsFilterListener
    }

    /**
     * Greys the two sort columns that were not tapped and resets the filter arrow to grey up.
     * There is no branch for ll_filter_sort, so a filter tap leaves the sort arrows as they were,
     * including a yellow one on the column used last.
     */
    private fun restoreOtherArrow(view: View) {
        when (view.id) {
            R.id.ll_sale_sort -> {
                // Maps the stored state to a grey icon: 1 gives grey down, while -1 or 0 gives
                // grey up. For example, tapping sale while complexType is 1 shows ic_down_gray on
                // the complex arrow.
                when (complexType) {
                    -1 -> {
                        findViewById<ImageView>(R.id.iv_arrow_complex)!!.setImageResource(R.mipmap.ic_up_gray)
                    }
                    0 -> {
                        findViewById<ImageView>(R.id.iv_arrow_complex)!!.setImageResource(R.mipmap.ic_up_gray)
                    }
                    1 -> {
                        findViewById<ImageView>(R.id.iv_arrow_complex)!!.setImageResource(R.mipmap.ic_down_gray)
                    }
                }

                when (priceType) {
                    -1 -> {
                        findViewById<ImageView>(R.id.iv_arrow_price)!!.setImageResource(R.mipmap.ic_up_gray)
                    }
                    0 -> {
                        findViewById<ImageView>(R.id.iv_arrow_price)!!.setImageResource(R.mipmap.ic_up_gray)
                    }
                    1 -> {
                        findViewById<ImageView>(R.id.iv_arrow_price)!!.setImageResource(R.mipmap.ic_down_gray)
                    }
                }

                // The filter arrow is always set to grey up, because the filter has no stored
                // direction.
                findViewById<ImageView>(R.id.iv_arrow_filter)!!.setImageResource(R.mipmap.ic_up_gray)
            }
            // Price was tapped, so the complex and sales arrows are greyed.
            R.id.ll_price_sort -> {
                when (complexType) {
                    -1 -> {
                        findViewById<ImageView>(R.id.iv_arrow_complex)!!.setImageResource(R.mipmap.ic_up_gray)
                    }
                    0 -> {
                        findViewById<ImageView>(R.id.iv_arrow_complex)!!.setImageResource(R.mipmap.ic_up_gray)
                    }
                    1 -> {
                        findViewById<ImageView>(R.id.iv_arrow_complex)!!.setImageResource(R.mipmap.ic_down_gray)
                    }
                }

                when (timeType) {
                    -1 -> {
                        findViewById<ImageView>(R.id.iv_arrow_sales)!!.setImageResource(R.mipmap.ic_up_gray)
                    }
                    0 -> {
                        findViewById<ImageView>(R.id.iv_arrow_sales)!!.setImageResource(R.mipmap.ic_up_gray)
                    }
                    1 -> {
                        findViewById<ImageView>(R.id.iv_arrow_sales)!!.setImageResource(R.mipmap.ic_down_gray)
                    }
                }

                findViewById<ImageView>(R.id.iv_arrow_filter)!!.setImageResource(R.mipmap.ic_up_gray)
            }
            // Complex was tapped, so the sales and price arrows are greyed.
            R.id.ll_complex_sort -> {
                when (timeType) {
                    -1 -> {
                        findViewById<ImageView>(R.id.iv_arrow_sales)!!.setImageResource(R.mipmap.ic_up_gray)
                    }
                    0 -> {
                        findViewById<ImageView>(R.id.iv_arrow_sales)!!.setImageResource(R.mipmap.ic_up_gray)
                    }
                    1 -> {
                        findViewById<ImageView>(R.id.iv_arrow_sales)!!.setImageResource(R.mipmap.ic_down_gray)
                    }
                }

                when (priceType) {
                    -1 -> {
                        findViewById<ImageView>(R.id.iv_arrow_price)!!.setImageResource(R.mipmap.ic_up_gray)
                    }
                    0 -> {
                        findViewById<ImageView>(R.id.iv_arrow_price)!!.setImageResource(R.mipmap.ic_up_gray)
                    }
                    1 -> {
                        findViewById<ImageView>(R.id.iv_arrow_price)!!.setImageResource(R.mipmap.ic_down_gray)
                    }
                }

                findViewById<ImageView>(R.id.iv_arrow_filter)!!.setImageResource(R.mipmap.ic_up_gray)
            }

        }
    }

    /**
     * Which of these methods fires depends on the tapped column and its state field: Up for a
     * resulting state of 0, Down for 1, and onFilterMany for the filter button.
     */
    interface IOnHomeNewsFilterListener {
        fun onFilterComplexUp()
        fun onFilterComplexDown()
        fun onFilterSaleUp()
        fun onFilterSaleDown()
        fun onFilterPriceUp()
        fun onFilterPriceDown()
        fun onFilterMany()
    }

    /**
     * Resets only the filter arrow to grey up. It leaves checkedView and all sort states
     * unchanged.
     */
    fun onFilterDissmiss() {
        findViewById<ImageView>(R.id.iv_arrow_filter)!!.setImageResource(R.mipmap.ic_up_gray)
    }

    /**
     * Sets the text and then makes the label visible. A null couponText shows the label empty, and
     * nothing in this class hides it again.
     */
    fun showCouponLable(couponText: String?) {
        findViewById<TextView>(R.id.tv_coupon_desc)!!.text = couponText
        findViewById<TextView>(R.id.tv_coupon_desc)!!.visibility = View.VISIBLE
    }
}
