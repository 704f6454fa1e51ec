/*
 * Shows one month of receivable details for a customer. setData fills a nested list and a month
 * label from a SaleCustomerBean.ReceivableDetailBean. The date row opens a month picker, and the
 * picked month goes both to tv_date and to onDateListener. The nested RecyclerView and its
 * ContactDetailAdapter are created once in init and reused on every bind. Picking a month does not
 * reload the rows; only the label changes and the callback fires.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.holder

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.liduoquan.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.ContactDetailAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.DatePickerUtil
import com.gartarel.zhidingbao.mvp.ui.utils.FormatHelper
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomizeScrollView

import java.util.Calendar
import java.util.Date

class CustomerDealingsHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {


    @BindView(R.id.headScrollView_01)
    @JvmField
    var headScrollView_01: CustomizeScrollView? = null

    @BindView(R.id.layout_date)
    @JvmField
    var layout_date: LinearLayout? = null

    @BindView(R.id.show_line1)
    @JvmField
    var show_line1: View? = null

    @BindView(R.id.tv_date)
    @JvmField
    var tv_date: TextView? = null

    @BindView(R.id.rl_list)
    @JvmField
    var rl_list: RecyclerView? = null

    private var mContext: Context? = null

    private var mAdapter: ContactDetailAdapter? = null

    private var offsetX: Int = 0

    /**
     * Gets the picked month as text in FormatHelper.getMouthFormat(), the same text written to
     * tv_date.
     */
    var onDateListener: ((date: String) -> Unit)? = null

    init {
        ButterKnife.bind(this, itemView)
        mContext = itemView.context
        initViews()
    }

    private fun initViews() {
        rl_list?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Also keeps the adapter in mAdapter, so setData can swap its rows later.
        rl_list?.adapter = ContactDetailAdapter().also { mAdapter = it }
    }

    fun setData(data: Any?) {
        data?.run {
            // Items of other types are ignored, so a wrong item leaves the previous rows on
            // screen.
            if (data is SaleCustomerBean.ReceivableDetailBean) {
                // A null or empty data_list clears the previous rows and sets the empty view.
                if (data.data_list?.size ?: 0 == 0) {
                    mAdapter?.setNewData(null)
                    mContext?.let {
                        // The empty view is set only when a context was captured in init.
                        mAdapter?.setEmptyView(ViewUtils.getEmptyViewWithVisit2(it, "暂无往来明细"))
                    }
                } else {
                    mAdapter?.setNewData(data.data_list)
                }
                // The month label is updated even when the list is empty.
                tv_date?.text = data.monthly
            }
        }
    }

    @OnClick(R.id.layout_date)
    fun onClickViews(v: View) {
        if (v.id == R.id.layout_date) {
            val start = Calendar.getInstance()
            // The window runs from six months back to now. For example, opened in August, the
            // earliest month you can pick is February.
            start.add(Calendar.MONTH,-6)
            val end = Calendar.getInstance()
            DatePickerUtil.datePicker(mContext, 2, start, end, object : DatePickerUtil.Callback {
                override fun confirm(data: Date) {
                    // The same formatted month goes to the label and to the listener, so the two
                    // always agree.
                    tv_date?.text = FormatHelper.getMouthFormat().format(data)
                    onDateListener?.invoke(FormatHelper.getMouthFormat().format(data))
                }
            }, DatePickerUtil.getDefaultData(tv_date?.text.toString(), FormatHelper.getMouthFormat()))
        }
    }
}
