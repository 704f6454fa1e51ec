/*
 * Shows a list of strings in a dialog, optionally narrowed by a search box, and reports the tapped
 * string with its index in the full list. Typing runs doSearch, which switches the adapter between
 * optionItems and the filtered searchItems copy. The click handler reads the search text to tell
 * which of those two lists a position refers to, so adapter data and search text must stay in
 * step. The dialog dismisses itself after each choice.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.dp
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.SimpleChooseAdapter
import com.norvezo.moduleresource.view.BaseDialog
import kotlinx.android.synthetic.main.selector_single_dialog.*

class SelectorSingleDialog(context: Context) : BaseDialog(context) {

    interface OnChooseListener {
        fun onChoose(value: String, position: Int)
    }

    private var adapter: SimpleChooseAdapter? = null
    private var title: String? = null
    private var optionItems: List<String>? = null
    // Holds the filtered subset shown while the search text is non-empty; it is cleared and
    // refilled on each search, and click positions index it in that state.
    private var searchItems = ArrayList<String>()
    private var onChooseListener: OnChooseListener? = null

    override fun getView(): Int = R.layout.selector_single_dialog

    override fun initViews() {
        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayout.VERTICAL, false)
        adapter = SimpleChooseAdapter()
        recyclerview.adapter = adapter
        // With empty search text the position indexes optionItems directly; otherwise it indexes
        // searchItems and is mapped back through positionInoptions, so a duplicated string reports
        // its first occurrence.
        adapter?.setOnItemChildClickListener { _, _, position ->
            var searchText = et_search.text.toString()
            if (searchText.isEmpty()) {
                optionItems?.apply {
                    val value = get(position)
                    if (null != value) {
                        onChooseListener?.onChoose(value, position)
                    }
                }
            } else {
                val value = searchItems[position]
                onChooseListener?.onChoose(value, positionInoptions(value))
            }
            this@SelectorSingleDialog.dismiss()
        }

        setCanceledOnTouchOutside(true)
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                doSearch(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun doSearch(text: String) {
        // Does nothing while the option list is null or empty, so the adapter keeps whatever it
        // last showed.
        if ((optionItems?.size ?: 0) > 0) {
            if (text.isEmpty()) {
                adapter?.setNewData(optionItems)
            } else {
                searchItems.clear()
                val result = mutableListOf<String>().apply {
                    // This is a case-sensitive substring match: for options Apple, Pineapple and
                    // Pear with text "apple", only Pineapple is kept.
                    optionItems?.filter { it -> it == text || it.contains(text) }?.apply {
                        addAll(this)
                    }
                }
                searchItems.addAll(result)
                adapter?.setNewData(searchItems)
            }
        }
    }

    fun setOnChooseListener(l: OnChooseListener?): SelectorSingleDialog {
        onChooseListener = l
        return this
    }


    fun getTitle(): String? {
        return title
    }

    fun setTitle(value: String): SelectorSingleDialog {
        title = value
        iv_title.text = value
        return this
    }

    fun getOptionItems(): List<String>? {
        return optionItems
    }

    fun setOptionItems(value: List<String>?): SelectorSingleDialog {
        optionItems = value
        adapter?.setNewData(optionItems)
        // Re-applies the current search text, so a list set while a query is typed is shown
        // filtered.
        doSearch(et_search.text.toString())
        return this
    }

    fun setSearchAble(canSearch: Boolean): SelectorSingleDialog {
        if (canSearch) {
            ll_search.visibility = View.VISIBLE
        } else {
            ll_search.visibility = View.GONE
        }

        recyclerview?.minimumHeight = 220.dp

        return this
    }

    // Scans for the first entry equal to text and returns its index; it returns 0 for a match at
    // the start, for no match and for a null or empty list.
    fun positionInoptions(text: String): Int {
        if ((optionItems?.size ?: 0) > 0) {
            var i = 0
            optionItems?.forEach {
                if (text == it) {
                    return i
                }
                i++
            }
        }
        return 0
    }

}
