/*
 * Builds a floating analysis menu and reports each user choice to the host through optional
 * callback lambdas stored in nullable fields; a callback that has not been set is skipped.
 * Construction inflates the layout into this view, binds the click handlers, then wires up every
 * child in initViews: a five-column top menu grid, a three-column KPI options grid, a search field
 * and a horizontally scrolling header. The host fills the top menu with setData. It then calls
 * setTabChecked to mark a menu entry and to choose which sub-panel is visible. The sort-column
 * labels change with setSortName, which also runs whenever a condition check box is tapped.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.AnalysisMenuAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.KpiOptionAdapter
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField

class AnalysisMenuFloatView @JvmOverloads constructor(
        //上下文对象
        private val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {

    //changed event listener
    private var menuChangeListener: ((Int) -> Unit)? = null
    /**
     * Receives the header scroll view's horizontal offset l on each scroll.
     */
    private var scrollChangeListener: ((Int) -> Unit)? = null
    var scrollChangeV1Listener: ((Int) -> Unit)? = null
    private var mouthChangeListener: ((Int) -> Unit)? = null
    /**
     * Receives the sort column index, 0 to 3, and that column's arrow ImageView, so the host can
     * change the arrow image.
     */
    private var sortChangeListener: ((Int, View) -> Unit)? = null
    /**
     * Called with the field's text when the keyboard search action fires, or with an empty string
     * when the field is cleared.
     */
    private var searchListener: ((String) -> Unit)? = null

    /**
     * Receives 0 to 3 from the four iv_option check boxes.
     */
    private var tabChangeListener: ((Int) -> Unit)? = null


    /**
     * Receives 0 or 1 from the two iv_condition check boxes.
     */
    private var tabVChangeListener: ((Int) -> Unit)? = null

    /**
     * Receives the position tapped in the KPI options grid.
     */
    private var showChartListener: ((Int) -> Unit)? = null

    private var adapter: KpiOptionAdapter? = null
    /**
     * Position checked in the KPI options grid; it starts at 0, the same entry that optionItems
     * builds with true.
     */
    private var currentIndex = 0
    private var menuAdapter: AnalysisMenuAdapter? = null

    init {
        val view = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_analysis_menu_float, this, true)
        ButterKnife.bind(view)
        initViews()
    }

    /**
     * Because this is a getter and not a stored list, each read builds a new list of five entries,
     * and only the first is passed true.
     */
    private val optionItems: List<CustomerBean.ContentEntry>
        get() {
            val contentEntries = ArrayList<CustomerBean.ContentEntry>()
            contentEntries.add(CustomerBean.ContentEntry("销退趋势", true))
            contentEntries.add(CustomerBean.ContentEntry("品类占比"))
            contentEntries.add(CustomerBean.ContentEntry("品牌占比"))
            contentEntries.add(CustomerBean.ContentEntry("订单满足率"))
            contentEntries.add(CustomerBean.ContentEntry("订货频率"))
            return contentEntries
        }

    private fun initViews() {
        // Five columns, so up to five menu items fit in one row.
        val gridLayoutManager = GridLayoutManager(mContext, 5)
        findViewById<RecyclerView>(R.id.rl_recycler).layoutManager = gridLayoutManager
        menuAdapter = AnalysisMenuAdapter()
        findViewById<RecyclerView>(R.id.rl_recycler).adapter = menuAdapter
        // A tap first marks the item checked in the adapter and then reports its position. Panel
        // visibility is not changed here; it changes only when the host calls setTabChecked.
        menuAdapter!!.setOnItemClickListener { _, _, position ->
            menuAdapter!!.setCheckedItem(position)
            if (menuChangeListener != null) {
                menuChangeListener!!.invoke(position)
            }
        }

        findViewById<RecyclerView>(R.id.recyclerview_options).layoutManager = GridLayoutManager(mContext, 3)
        adapter = KpiOptionAdapter()
        findViewById<RecyclerView>(R.id.recyclerview_options).adapter = adapter
        // The options list is fixed, and with three columns its five entries lay out as three and
        // then two.
        adapter?.setNewData(optionItems)
        adapter?.setCheckedItem(currentIndex)
        // currentIndex is updated before the adapter is told, so the stored index and the checked
        // item stay in step; for example, a tap at position 2 stores 2, checks 2 and sends 2 to
        // showChartListener.
        adapter?.setOnItemChildClickListener { _, _, position ->
            currentIndex = position
            adapter?.setCheckedItem(currentIndex)
            showChartListener?.invoke(currentIndex)
        }

        findViewById<EditTextField>(R.id.et_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is consumed; any other action returns false, so the
                // field handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(findViewById<EditTextField>(R.id.et_search).text.toString())
                    return true
                }
                return false
            }
        })
        // Clearing the field sends an empty keyword, so the host sees the same path as a search
        // for nothing.
        findViewById<EditTextField>(R.id.et_search)?.setOnClearListener(object : EditTextField.OnClearListener {
            override fun onClear() {
                doSearch("")
            }
        })


        // Each scroll forwards the horizontal offset l. The show_line1 divider appears only once
        // the header is scrolled past 5 pixels: l = 6 shows it and l = 5 hides it.
        findViewById<CustomizeScrollView>(R.id.headScrollView)?.setViewListener(object : CustomizeScrollView.OnScrollViewListener {
            override fun onScroll(l: Int, t: Int, oldX: Int, oldY: Int) {
                if (scrollChangeListener != null) {
                    scrollChangeListener!!.invoke(l)
                }
                if (l > 5) {
                    findViewById<View>(R.id.show_line1).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.show_line1).visibility = GONE
                }
            }
        })


    }

    /**
     * Shared by the search action and the clear button; it does nothing when no search listener is
     * set.
     */
    private fun doSearch(keyword: String) {
        if (searchListener != null) {
            searchListener!!.invoke(keyword)
        }
    }

    @OnClick(R.id.btn_sort_01,
            R.id.btn_sort_02,
            R.id.btn_sort_03,
            R.id.btn_sort_04,
            R.id.iv_condition01,
            R.id.iv_condition02,
            R.id.iv_option_01,
            R.id.iv_option_02,
            R.id.iv_option_03,
            R.id.iv_option_04)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.btn_sort_01 -> {
                sortChangeListener?.invoke(0, findViewById<ImageView>(R.id.iv_sort_01))
            }
            R.id.btn_sort_02 -> {
                sortChangeListener?.invoke(1, findViewById<ImageView>(R.id.iv_sort_02))
            }
            R.id.btn_sort_03 -> {
                sortChangeListener?.invoke(2, findViewById<ImageView>(R.id.iv_sort_03))
            }
            com.gartarel.liduoquan.R.id.btn_sort_04 -> {
                sortChangeListener?.invoke(3, findViewById<ImageView>(R.id.iv_sort_04))
            }
            com.gartarel.liduoquan.R.id.iv_condition01 -> {
                // Both boxes are set explicitly, so exactly one of the pair stays checked even if
                // the tap had just unchecked the tapped box. The sort labels are then switched to
                // mode 0.
                findViewById<CheckBox>(R.id.iv_condition01).isChecked = true

                findViewById<CheckBox>(R.id.iv_condition02).isChecked = false
                tabVChangeListener?.invoke(0)
                setSortName(0)
            }
            com.gartarel.liduoquan.R.id.iv_condition02 -> {
                findViewById<CheckBox>(R.id.iv_condition01).isChecked = false

                findViewById<CheckBox>(R.id.iv_condition02).isChecked = true
                tabVChangeListener?.invoke(1)
                setSortName(1)
            }
            // The same single-choice pattern over four boxes: the tapped box is forced checked and
            // the other three are cleared before its index is reported.
            com.gartarel.liduoquan.R.id.iv_option_01 -> {
                findViewById<CheckBox>(R.id.iv_option_01).isChecked = true
                findViewById<CheckBox>(R.id.iv_option_02).isChecked = false
                findViewById<CheckBox>(R.id.iv_option_03).isChecked = false
                findViewById<CheckBox>(R.id.iv_option_04).isChecked = false
                tabChangeListener?.invoke(0)
            }
            com.gartarel.liduoquan.R.id.iv_option_02 -> {
                findViewById<CheckBox>(R.id.iv_option_01).isChecked = false
                findViewById<CheckBox>(R.id.iv_option_02).isChecked = true
                findViewById<CheckBox>(R.id.iv_option_03).isChecked = false
                findViewById<CheckBox>(R.id.iv_option_04).isChecked = false
                tabChangeListener?.invoke(1)
            }
            com.gartarel.liduoquan.R.id.iv_option_03 -> {
                findViewById<CheckBox>(R.id.iv_option_01).isChecked = false
                findViewById<CheckBox>(R.id.iv_option_02).isChecked = false
                findViewById<CheckBox>(R.id.iv_option_03).isChecked = true
                findViewById<CheckBox>(R.id.iv_option_04).isChecked = false
                tabChangeListener?.invoke(2)
            }
            com.gartarel.liduoquan.R.id.iv_option_04 -> {
                findViewById<CheckBox>(R.id.iv_option_01).isChecked = false
                findViewById<CheckBox>(R.id.iv_option_02).isChecked = false
                findViewById<CheckBox>(R.id.iv_option_03).isChecked = false
                findViewById<CheckBox>(R.id.iv_option_04).isChecked = true
                tabChangeListener?.invoke(3)
            }
            else -> {
            }
        }
    }

    /**
     * Relabels sort columns two and three for mode 0 or 1. Mode 1 also hides the fourth sort
     * button and mode 0 shows it again. Any other value leaves the views unchanged.
     */
    fun setSortName(tabVChangeTyp: Int = 0) {
        when (tabVChangeTyp) {
            0 -> {
                findViewById<TextView>(R.id.tv_sort_02).text = "含税销售额"
                findViewById<TextView>(R.id.tv_sort_03).text = "占比"
                findViewById<LinearLayout>(R.id.btn_sort_04).visibility = VISIBLE
            }
            1 -> {
                findViewById<TextView>(R.id.tv_sort_02).text = "最近销售单号"
                findViewById<TextView>(R.id.tv_sort_03).text = "最近销售日期"
                findViewById<LinearLayout>(R.id.btn_sort_04).visibility = GONE
            }
        }
    }

    fun setShowChartListener(l: ((Int) -> Unit)) {
        showChartListener = l
    }

    /**
     * 数据源
     */
    fun setData(list: List<SaleCustomerBean.MenuBean>) {
        // menuAdapter is assigned during construction, so the !! holds for any call made after the
        // view exists; the whole menu list is replaced.
        menuAdapter!!.setNewData(list)
    }

    fun setMenuChangeListener(l: ((Int) -> Unit)) {
        menuChangeListener = l
    }

    /**
     * Takes a nullable lambda, so passing null removes the callback.
     */
    fun setTabChangeListener(l: ((Int) -> Unit)?) {
        tabChangeListener = l
    }

    fun setTabVChangeListener(l: ((Int) -> Unit)?) {
        tabVChangeListener = l
    }

    fun setScrollChangeListener(l: ((Int) -> Unit)) {
        scrollChangeListener = l
    }

    fun setMouthChangeListener(l: ((Int) -> Unit)) {
        mouthChangeListener = l
    }

    fun setMouthData(name: String) {

    }

    fun setMouth() {
    }

    fun setSortChangeListener(l: ((Int, View) -> Unit)) {
        sortChangeListener = l
    }

    fun setSearchListener(l: ((String) -> Unit)) {
        searchListener = l
    }

    /**
     * Marks index in the top menu and shows its panel: 2 shows the options grid, 3 shows
     * layout_menu_view02, 4 shows layout_menu_view03, and any other index hides all three. Every
     * branch sets all three views, so no panel from an earlier choice stays visible.
     */
    fun setTabChecked(index: Int) {
        menuAdapter!!.setCheckedItem(index)
        when (index) {
            2 -> {
                findViewById<LinearLayout>(R.id.layout_menu_view02).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_menu_view03).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recyclerview_options)?.visibility = View.VISIBLE
            }
            3 -> {
                findViewById<LinearLayout>(R.id.layout_menu_view02).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.layout_menu_view03).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recyclerview_options)?.visibility = View.GONE
            }
            4 -> {
                findViewById<LinearLayout>(R.id.layout_menu_view03).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.layout_menu_view02).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recyclerview_options)?.visibility = View.GONE

            }

            else -> {
                findViewById<LinearLayout>(R.id.layout_menu_view02).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_menu_view03).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recyclerview_options)?.visibility = View.GONE
            }
        }
    }

    /**
     * Moves the header scroll view to the absolute position x, y rather than scrolling it by an
     * offset.
     */
    fun scrollToView(x: Int, y: Int) {
        findViewById<CustomizeScrollView>(R.id.headScrollView).scrollTo(x, y)
    }
}
