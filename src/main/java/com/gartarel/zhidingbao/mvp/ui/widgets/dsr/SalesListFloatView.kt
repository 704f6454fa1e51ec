/*
 * A header widget with a grid of menu tabs and a search box. It reports tab taps through
 * menuChangeListener and searches through searchListener. Selecting a tab, whether by tap or by
 * setTabChecked, goes through setCheck, which marks the adapter item and shows or hides the search
 * row with a hint for that tab. Only a tap calls menuChangeListener; setTabChecked changes the
 * view alone. setData replaces the menu items and sets one grid column per item.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.AnalysisMenuAdapter
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField

/**
 *  菜单切换与搜索布局
 */
class SalesListFloatView @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {


    /**
     * The layout is inflated before initView, which looks up rl_recycler and et_search.
     */
    init {
        val li = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        li.inflate(R.layout.sales_list_float_view, this, true).apply {
            ButterKnife.bind(this)
        }
        initView()
    }

    /**
     * This is assigned once in initView and then used by the item click handler, setData and
     * setCheck.
     */
    private var mAdapter: AnalysisMenuAdapter? = null

    private fun initView() {
        // Three columns is only the starting span. setData replaces the layout manager with one
        // sized to the list.
        findViewById<RecyclerView>(R.id.rl_recycler).layoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.rl_recycler).adapter = AnalysisMenuAdapter().also {
            mAdapter = it
        }
        // The tab is marked and the search row updated before menuChangeListener receives the
        // position.
        mAdapter?.setOnItemClickListener { _, _, position ->
            setCheck(position)
            menuChangeListener?.invoke(position)
        }
        // Only an editor action id of 3 sends the current text to searchListener and consumes the
        // event. Other actions return false and fall through.
        findViewById<EditTextField>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == 3) {
                searchListener?.invoke(findViewById<EditTextField>(R.id.et_search).text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Clearing the field reports an empty string as the search.
        findViewById<EditTextField>(R.id.et_search).setOnClearListener(object : EditTextField.OnClearListener {
            override fun onClear() {
                searchListener?.invoke("")
            }
        })
    }

    var menuChangeListener: ((menu: Int) -> Unit)? = null
    var searchListener: ((search: String) -> Unit)? = null


    fun setData(data: List<SaleCustomerBean.MenuBean>) {
        // The span count equals the item count, so four menus give four columns in a single row.
        findViewById<RecyclerView>(R.id.rl_recycler).layoutManager = GridLayoutManager(mContext, data.size)
        mAdapter?.setNewData(data)
    }

    fun setTabChecked(position: Int) {
        setCheck(position)
    }

    /**
     * Positions 0 and 2 show the search row, each with its own hint. Position 1 and any other
     * value hide it. Hiding leaves the last hint on the field.
     */
    private fun setCheck(position: Int) {
        mAdapter?.setCheckedItem(position)
        when (position) {
            0 -> {
                findViewById<EditTextField>(R.id.et_search).hint = "输入客户名称搜索"
                findViewById<LinearLayout>(R.id.layout_search).visibility = View.VISIBLE
            }
            1 -> {
                findViewById<LinearLayout>(R.id.layout_search).visibility = View.GONE
            }
            2 -> {
                findViewById<EditTextField>(R.id.et_search).hint = "输入商品名称/条码后5位搜索"
                findViewById<LinearLayout>(R.id.layout_search).visibility = View.VISIBLE
            }
            else -> {
                findViewById<LinearLayout>(R.id.layout_search).visibility = View.GONE
            }
        }
    }
}
