/*
 * A simpler selection dialog with no search box: setData passes the list straight to
 * CustomerSelectorV1Adapter, and tapping a row child hands its bean to onChildClick and then
 * dismisses. The header text is written in two places: initViews uses whatever title is set at
 * that point, and setTitle writes it again later.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerSelectorAdapter.ItemBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.CustomerSelectorV1Adapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.norvezo.moduleresource.view.BaseDialog
import kotlinx.android.synthetic.main.customer_selector_dialog_v1.*

/**
 * 选择弹框
 */
class CustomerSelectorDialogV1(context: Context) : BaseDialog(context) {

    /**
     * bean: 选中的元素
     */
    var onChildClick: ((bean: ItemBean?) -> Unit)? = null

    // Null until initViews runs; earlier setData calls still store the list but do not reach the
    // adapter.
    private var mAdapter: CustomerSelectorV1Adapter? = null

    /**
     * 标题
     */
    private var title: String? = null

    private var list: List<ItemBean>? = null

    override fun getView(): Int {
        return R.layout.customer_selector_dialog_v1
    }

    override fun initViews() {
        recyclerview.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerview.adapter = CustomerSelectorV1Adapter().also { mAdapter = it }

        // The callback runs only when the bean at the tapped position is non-null, and the dialog
        // closes in every case.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (mAdapter?.data?.get(position) != null) {
                onChildClick?.invoke(mAdapter?.data?.get(position))
            }
            dismiss()
        }
        // With no title yet, the header shows only the fixed prefix.
        iv_title.text = "请选择" + (title ?: "")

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
     * 标题
     *
     * @param title 标题
     */
    fun setTitle(title: String?): CustomerSelectorDialogV1 {
        this.title = title
        // A null or empty title is stored but leaves the current header text unchanged.
        if (title.isNullOrEmpty()) return this
        iv_title.text = "请选择$title"
        return this
    }


    /**
     * 设置数据
     *
     * @param list 数据
     */
    fun setData(list: List<ItemBean>?): CustomerSelectorDialogV1 {
        this.list = list

        // A null or empty list installs the empty view before the adapter gets the data.
        if ((list?.size ?: 0) == 0) {
            context?.let { context ->
                mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit2(context, ""))
            }
        }
        mAdapter?.setNewData(list)
        return this
    }
}
