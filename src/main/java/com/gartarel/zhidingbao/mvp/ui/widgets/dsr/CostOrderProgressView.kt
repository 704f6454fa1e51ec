/*
 * Shows a row of order-status steps above a progress bar and highlights the step that matches a
 * given status. The constructors inflate the layout into this view, bind it and call initViews.
 * initViews gives the grid one column per step and passes the step list to a StepAdapter.
 * setSelectItem can replace the steps, then sets the adapter's selected index and the bar's
 * progress, and forces a redraw.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.StepAdapter

import kotlinx.android.synthetic.main.layout_cost_order_progress.view.*

class CostOrderProgressView : LinearLayout {
    private lateinit var mContext: Context
    // Default step labels; the grid's column count is kept equal to this list's size.
    private var stepList: List<String> = listOf("新建", "提交", "审批中", "通过", "记账", "支付中", "完成")
    private var mAdapter: StepAdapter? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.mContext = context
        var innerView = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_cost_order_progress, this, true)
        ButterKnife.bind(innerView)
        initViews()
    }

    private fun initViews() {
        // Init RecyclerView
        val layoutManager = GridLayoutManager(mContext, stepList.size)
        recyclerview?.layoutManager = layoutManager
        recyclerview?.adapter = StepAdapter().also { mAdapter = it }
        mAdapter?.setNewData(stepList)
    }

    public fun setSelectItem(status: String, stepList: List<String>?=null) {
        // A null or empty list keeps the current steps; only a non-empty list replaces them and
        // resets the span count to match.
        if ((stepList?.size ?: 0) > 0) {
            this.stepList = stepList!!
            (recyclerview?.layoutManager as? GridLayoutManager)?.spanCount = this.stepList.size
            mAdapter?.setNewData(this.stepList)
        }
        // lastIndexOf picks the later position when a label repeats, and gives -1 when the status
        // is absent, in which case the selection falls back to step 0.
        val index = this.stepList.lastIndexOf(status)
        var count = 0
        if (index > -1) {
            count = index
        }
        mAdapter?.selectIndex = count
        // Progress moves ten units per step, for example a status at index 3 gives 30.
        progress.progress = index * 10
        mAdapter?.notifyDataSetChanged()
    }
}
