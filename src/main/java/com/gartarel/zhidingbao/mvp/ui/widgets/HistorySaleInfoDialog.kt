/*
 * Shows past sale records in a vertical RecyclerView inside a dialog. Tapping an item child opens
 * the sale order detail screen through ARouter. initViews creates the adapter, and setUomType and
 * setData reach it through the nullable field, so calls made before the adapter exists change
 * nothing. setData shows an empty view for null or empty input and the records otherwise.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets

import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.ItemLspBean
import com.gartarel.zhidingbao.mvp.ui.adapter.HistorySaleInfoAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.norvezo.moduleresource.view.BaseDialog

class HistorySaleInfoDialog : BaseDialog {

    private var adapter: HistorySaleInfoAdapter? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, themeResId: Int) : super(context, themeResId)
    constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)

    override fun getView(): Int {
        return R.layout.dialog_history_sale_info
    }

    override fun initViews() {
        findViewById<RecyclerView>(R.id.ls_recyclerview).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = HistorySaleInfoAdapter()
        findViewById<RecyclerView>(R.id.ls_recyclerview).adapter = adapter
        // Looks up the order_num at the tapped position. If the lookup yields null, the tap does
        // nothing. Otherwise the detail route opens with options hidden and titleType 1.
        adapter?.setOnItemChildClickListener { _, _, position ->
            val orderNum = adapter?.data?.get(position)?.order_num
            if (orderNum != null) {
                ARouter.getInstance()
                        .build("/app/AC_SALE_ORDER_DETAIL")
                        .withString("order_num", orderNum)
                        .withBoolean("isHideOptions", true)
                        .withInt("titleType", 1)
                        .navigation(mContext)
            }


        }
    }

    @OnClick(R.id.iv_close, R.id.tv_none_close)
    fun onClickViews(v: View) {
        dismiss()
    }

    /**
     * Defaults to type 0 when called without an argument.
     */
    fun setUomType(type: Int = 0) {
        adapter?.uomType = type
    }

    /**
     * A non-null value must be a List, or the cast throws ClassCastException. The element cast to
     * ItemLspBean is unchecked, so wrong element types only fail when the adapter reads them.
     */
    fun setData(data: Any?) {
        if (data == null) {
            adapter?.setNewData(null)
            // mContext!! throws if the base dialog has no context. In that case the empty view is
            // never set.
            mContext!!.also { adapter?.emptyView = ViewUtils.getEmptyViewWithVisit(it) }
        }
        if (data != null) {
            if ((data as List<*>).isEmpty()) {
                adapter?.setNewData(null)
                mContext!!.also { adapter?.emptyView = ViewUtils.getEmptyViewWithVisit(it) }
            } else {
                adapter?.setNewData(data as List<ItemLspBean>)
            }
        }
    }

}
