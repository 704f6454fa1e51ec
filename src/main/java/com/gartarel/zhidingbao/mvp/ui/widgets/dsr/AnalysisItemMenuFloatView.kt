/*
 * A floating header view that inflates its layout into itself and turns user actions into calls on
 * lambdas set by the owning screen. It holds a four-column menu grid, a three-column option grid,
 * two search boxes, two horizontally scrolling header rows with sort buttons, and text fields for
 * a date and monthly and daily totals. Each listener field stays null until its setter is called,
 * and events that arrive before then are dropped. currentIndex is shared state, written both by
 * option-grid clicks and by setTabChecked, while the owner pushes data back in through setData,
 * setDailyData, setMouthInfo, setDailyInfo and the scrollTo methods.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.AnalysisMenuAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.KpiOptionAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper

import kotlinx.android.synthetic.main.layout_analysis_item_menu_float.view.*

import java.text.ParseException
import java.util.Calendar

class AnalysisItemMenuFloatView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {
    /**
     * Created in initViews during construction, so the !! in setData holds for any call made after
     * the constructor returns.
     */
    private var menuAdapter: AnalysisMenuAdapter? = null

    //菜单点击事件
    private var menuChangeListener: ((Int) -> Unit)? = null
    //监听主ScrollView的滚动
    private var scrollChangeListener: ((l: Int) -> Unit)? = null
    //监听第二个ScrollView的滚动
    private var scrollDChangeListener: ((l: Int) -> Unit)? = null
    //月切换点击事件
    private var mouthChangeListener: ((Int) -> Unit)? = null
    //排序条件切换
    private var sortChangeListener: ((Int,view: View) -> Unit)? = null
    //搜索事件
    private var searchListener: ((String, Int) -> Unit)? = null

    private var tabChangeListener: ((Int) -> Unit)? = null
    /**
     * Receives sort clicks from the second header row (btn_sort_d01..d04), kept apart from
     * sortChangeListener so the owner can tell the two rows apart.
     */
    private var sortDChangeListener: ((Int,view: View) -> Unit)? = null

    private var adapter: KpiOptionAdapter? = null
    /**
     * Starts at 0, so the first option is checked when the grid is first filled.
     */
    private var currentIndex = 0


    /**
     * The getter builds a new list on every access; only the first entry is constructed with the
     * extra true argument.
     */
    private val optionItems: List<CustomerBean.ContentEntry>
        get() {
            val items = ArrayList<CustomerBean.ContentEntry>()
            items.add(CustomerBean.ContentEntry("销退趋势",true))
            items.add(CustomerBean.ContentEntry("订单满足率"))
            items.add(CustomerBean.ContentEntry("订货频率"))
            return items
        }

    init {
        val inflate = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true the layout's children are added to this LinearLayout, and the
        // synthetic view properties resolve against it.
        val view = inflate.inflate(R.layout.layout_analysis_item_menu_float, this, true)
        // When attaching, inflate returns the root, which is this view, so ButterKnife binds this
        // class and wires the @OnClick handler onClickViews.
        ButterKnife.bind(view)
        initViews()
    }

    /**
     * 初始化
     */
    private fun initViews() {
        rl_recycler!!.layoutManager = GridLayoutManager(mContext, 4)
        menuAdapter = AnalysisMenuAdapter()

        rl_recycler!!.adapter = menuAdapter
        // Marks the tapped menu item as checked before telling the owner, so the grid's highlight
        // and the owner's state change together.
        menuAdapter!!.setOnItemClickListener { _, _, position ->
            menuAdapter!!.setCheckedItem(position)
            menuChangeListener?.invoke(position)
        }

        recyclerview_options.layoutManager = GridLayoutManager(mContext, 3)
        adapter = KpiOptionAdapter()
        recyclerview_options.adapter = adapter
        adapter?.setNewData(optionItems)
        adapter?.setCheckedItem(currentIndex)
        // Reacts to clicks on child views inside an option item; it records the position,
        // re-checks it in the grid and forwards it.
        adapter?.setOnItemChildClickListener { _, _, position ->
            currentIndex = position
            this@AnalysisItemMenuFloatView.adapter?.setCheckedItem(position)
            tabChangeListener?.invoke(position)
        }

        // The first search box reports type 0. Returning true consumes only the search action; any
        // other IME action falls through to the default handling.
        et_search!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //执行搜索相关的逻辑
                doSearch(et_search!!.text.toString(), 0)
                true
            } else false
        }
        // Clearing the box sends an empty keyword with the same type, so the owner can reset that
        // list's filter.
        et_search?.setOnClearListener {
            doSearch("", 0)
        }

        // The second search box reports type 1, so one searchListener can serve both lists.
        et_search_01!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //执行搜索相关的逻辑
                doSearch(et_search_01!!.text.toString(), 1)
                true
            } else false
        }
        et_search_01?.setOnClearListener {
            doSearch("", 1)
        }

        // Forwards the horizontal offset l so the owner can keep other rows in step. The divider
        // shows only past 5 px: l = 6 shows it, while l = 5 hides it.
        headScrollView?.setViewListener(object : CustomizeScrollView.OnScrollViewListener {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                scrollChangeListener?.invoke(l)
                if (l > 5) {
                    show_line1.visibility = View.VISIBLE
                } else {
                    show_line1.visibility = View.GONE
                }
            }
        })

        // Does the same for the second header row, using scrollDChangeListener and show_line2.
        headScrollView01?.setViewListener(object : CustomizeScrollView.OnScrollViewListener {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                scrollDChangeListener?.invoke(l)
                if (l > 5) {
                    show_line2.visibility = View.VISIBLE
                } else {
                    show_line2.visibility = View.GONE
                }
            }
        })

        // Seeds the date label so that getDailyData has a parsable value before the owner calls
        // setDailyData.
        tv_date_str_01.text = DatePickerUtil.getCurrentDateStr()

    }

    /**
     * Selects a menu tab and shows the panel for it: type 1 shows the option grid, 2 shows
     * layout_menu_view02, 3 shows layout_menu_view03, and any other value hides all three. The
     * type is also stored in currentIndex.
     */
    fun setTabChecked(type: Int = 0){
        currentIndex = type
        menuAdapter?.setCheckedItem(type)
        when(type){
            1->{
                layout_menu_view02.visibility = View.GONE
                layout_menu_view03.visibility = View.GONE
                recyclerview_options?.visibility = View.VISIBLE
            }
            2->{
                layout_menu_view02.visibility = View.VISIBLE
                layout_menu_view03.visibility = View.GONE
                recyclerview_options?.visibility = View.GONE
            }
            3->{
                layout_menu_view03.visibility = View.VISIBLE
                layout_menu_view02.visibility = View.GONE
                recyclerview_options?.visibility = View.GONE
            }
            else->{
                layout_menu_view03.visibility = View.GONE
                layout_menu_view02.visibility = View.GONE
                recyclerview_options?.visibility = View.GONE
            }
        }
    }

    /**
     * Both search boxes and both clear actions come through here, so the search callback is
     * invoked in one place.
     */
    private fun doSearch(keyword: String, type: Int) {
        searchListener?.invoke(keyword, type)
    }


    @OnClick(
        R.id.btn_date_selector_01, R.id.btn_sort_01, R.id.btn_sort_02,
        R.id.btn_sort_03, R.id.btn_sort_04,R.id.btn_sort_d01,R.id.btn_sort_d02,
        R.id.btn_sort_d03,R.id.btn_sort_d04
    )
    /**
     * The date button always sends 1. Each sort button sends its column index 0–3 together with
     * its own arrow icon, so the owner can update that icon.
     */
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_date_selector_01 -> //日期切换
            {
                mouthChangeListener?.invoke(1)
            }
            R.id.btn_sort_01 -> sortChangeListener?.invoke(0,iv_sort_01)
            R.id.btn_sort_02 -> sortChangeListener?.invoke(1,iv_sort_02)
            R.id.btn_sort_03 -> sortChangeListener?.invoke(2,iv_sort_03)
            R.id.btn_sort_04 -> sortChangeListener?.invoke(3,iv_sort_04)
            R.id.btn_sort_d01 -> sortDChangeListener?.invoke(0,iv_sort_d01)
            R.id.btn_sort_d02 -> sortDChangeListener?.invoke(1,iv_sort_d02)
            R.id.btn_sort_d03 -> sortDChangeListener?.invoke(2,iv_sort_d03)
            R.id.btn_sort_d04 -> sortDChangeListener?.invoke(3,iv_sort_d04)
        }
    }

    /**
     * tab_集合的选中和取消
     */
    fun setTabChangeListener(tabChangeListener: (Int) -> Unit) {
        this.tabChangeListener = tabChangeListener
    }

    fun setSortDChangeListener(sortDChangeListener: (Int,view: View) -> Unit) {
        this.sortDChangeListener = sortDChangeListener
    }


    /**
     * Replaces the whole menu list; the checked position is not reset here.
     */
    fun setData(data: List<SaleCustomerBean.MenuBean>) {
        menuAdapter!!.setNewData(data)
    }

    /**
     * 菜单点击事件
     */
    fun setMenuChangeListener(menuChangeListener: (Int) -> Unit) {
        this.menuChangeListener = menuChangeListener
    }


    /**
     * 顶部菜单滑动监听
     */
    fun setScrollChangeListener(scrollChangeListener: (Int) -> Unit) {
        this.scrollChangeListener = scrollChangeListener
    }



    fun setScrollDChangeListener(scrollDChangeListener: (Int) -> Unit) {
        this.scrollDChangeListener = scrollDChangeListener
    }

    /**
     * 月份切换事件
     */
    fun setMouthChangeListener(mouthChangeListener: (Int) -> Unit) {
        this.mouthChangeListener = mouthChangeListener
    }

    /**
     * 设置日期
     */
    fun setDailyData(s: String) {
        tv_date_str_01.text = s
    }

    /**
     * 获取日期
     */
    @Throws(ParseException::class)
    fun getDailyData(): Calendar {
        // Parses the label with FormatHelper's day format. An empty label gives a calendar set to
        // the current time, and text that does not match the format throws ParseException to the
        // caller.
        val dateStr = tv_date_str_01.text.toString()
        val calendar = Calendar.getInstance()
        if (!dateStr.isNullOrEmpty()) {
            calendar.time = FormatHelper.getDayFormat().parse(dateStr)
        }
        return calendar
    }

    /**
     * 设置月信息
     */
    fun setMouthInfo(ta_ti: String, count: String, piece_uom: String, customerNum: String) {

        // Blank inputs show placeholders, and values are trimmed. The unit is appended only to a
        // non-blank count: " 12 " with "pcs" becomes "12pcs", while a blank count shows "0.00"
        // with no unit.
        tv_ta_ti.text = if (ta_ti.trim().isEmpty()) "0.00" else ta_ti.trim()
        tv_piece_quantity.text = if (count.trim().isEmpty()) "0.00" else count.trim().toString() + piece_uom
        tv_store_count.text = if (customerNum.trim().isEmpty()) "0" else customerNum.trim()
    }

    /**
     * 设置日信息
     */
    fun setDailyInfo(ta_ti: String, count: String, piece_uom: String, customerNum: String) {
        // Uses the same rules as setMouthInfo but writes to the daily (_01) fields.
        tv_ta_ti_01.text = if (ta_ti.trim().isEmpty()) "0.00" else ta_ti.trim()
        tv_piece_quantity_01.text = if (count.trim().isEmpty()) "0.00" else count.trim().toString() + piece_uom
        tv_store_count_01.text = if (customerNum.trim().isEmpty()) "0" else customerNum.trim()
    }

    /**
     * 设置排序规则
     */
    fun setSortChangeListener(sortChangeListener: (Int, View) -> Unit) {
        this.sortChangeListener = sortChangeListener
    }

    /**搜索事件*/
    fun setSearchListener(searchListener: ((String, Int) -> Unit)) {
        this.searchListener = searchListener
    }

    /**
     * Lets the owner mirror a scroll position from another view onto the first header row.
     */
    fun scrollToView(l: Int, t: Int){
        headScrollView.scrollTo(l,t)
    }


    /**
     * Does the same for the second header row.
     */
    fun scrollToDView(l: Int, t: Int){
        headScrollView01.scrollTo(l,t)
    }
}
