/*
 * A dialog that lists ItemBean rows in a vertical RecyclerView and narrows them as the user types
 * into et_search, matching the text inside each row's num or name. Callers chain setTitle,
 * setCtrlFlag and setData, then call show. setData keeps the full list as the source for every
 * filter pass and reapplies whatever search text is present. Tapping a row child hands its bean to
 * onChildClick and closes the dialog. show clears the search box only when the title has changed
 * since the last show, so reopening for the same title keeps the current filter.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerSelectorAdapter
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerSelectorAdapter.ItemBean
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.norvezo.moduleresource.view.BaseDialog
import kotlinx.android.synthetic.main.customer_selector_dialog.*

/**
 * 选择弹框，支持按编码或名称搜索
 */
class CustomerSelectorDialog(context: Context) : BaseDialog(context) {

    /**
     * bean: 选中的元素
     */
    var onChildClick: ((bean: ItemBean?) -> Unit)? = null

    // Created in initViews; until then every call through it is skipped by the safe calls, so
    // setCtrlFlag has no effect before that point.
    private var mAdapter: CustomerSelectorAdapter? = null

    /**
     * 标题
     */
    private var title: String? = null

    /**
     * 上次显示时的标题
     */
    private var oldTitle: String? = null

    // Unfiltered source list; doSearch always filters from this and never writes back, so clearing
    // the search restores every row.
    private var list: List<ItemBean>? = null

    override fun getView(): Int {
        return R.layout.customer_selector_dialog
    }

    override fun initViews() {
        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerview.adapter = CustomerSelectorAdapter().also { mAdapter = it }

        // The callback only fires when the row's bean is non-null, but the dialog is dismissed
        // either way.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (mAdapter?.data?.get(position) != null) {
                onChildClick?.invoke(mAdapter?.data?.get(position))
            }
            dismiss()
        }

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

    @OnClick(R.id.iv_close)
    fun onClickViews(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    /**
     * 模糊搜索
     *
     * @param content 搜索内容
     */
    private fun doSearch(content: String?) {
        // With no data set yet, typing changes nothing.
        val items = list ?: return
        if (content.isNullOrEmpty()) {
            mAdapter?.setNewData(items)
            return
        }

        val newList = ArrayList<ItemBean>()
        for (page in items) {
            // This is a case-sensitive substring test; for example, "12" matches num "A123"
            // because indexOf returns 1, while a null num or name counts as -1 and never matches.
            if ((page.num?.indexOf(content) ?: -1) > -1 || (page.name?.indexOf(content) ?: -1) > -1) {
                newList.add(page)
            }
        }

        mAdapter?.setNewData(newList)
    }

    /**
     * 标题
     *
     * @param title 标题
     */
    fun setTitle(title: String?): CustomerSelectorDialog {
        this.title = title
        // A null or empty title is still stored for show's comparison, but it leaves the header
        // and hint text as they were.
        if (title.isNullOrEmpty()) return this
        iv_title.text = "请选择$title"
        et_search.hint = "$title" + "编码或名称"
        return this
    }

    fun setCtrlFlag(bc_ctrl_flag: String?): CustomerSelectorDialog {
        // A null flag is passed on as an empty string.
        mAdapter?.bc_ctrl_flag = bc_ctrl_flag ?: ""
        return this
    }

    /**
     * 设置数据
     *
     * @param list 数据
     */
    fun setData(list: List<ItemBean>?): CustomerSelectorDialog {
        this.list = list

        // The empty view is installed only for a null or empty list.
        if ((list?.size ?: 0) == 0) {
            context?.let { context ->
                mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit2(context, ""))
            }
        }
        mAdapter?.setNewData(list)
        // Reapplies the current search text, so a non-empty query replaces the full list set just
        // above with its filtered subset.
        doSearch(et_search?.text?.toString())
        return this
    }

    override fun show() {
        // Clearing the text fires onTextChanged, which runs doSearch with an empty string and
        // restores the full list.
        if (oldTitle != title) {
            et_search.setText("")
            oldTitle = title
        }
        super.show()
    }
}
