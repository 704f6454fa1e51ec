/*
 * Shows a list of visit plans in a full-width, centered dialog where rows can be checked, and
 * hands the checked ones to confirmCallBack on confirm. initViews builds the adapter and the
 * checkbox toggle, and setData then fills that adapter. setData therefore has an effect only after
 * initViews has run. Cancel and confirm both close the dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import butterknife.ButterKnife
import butterknife.OnClick

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.VisitPlanBean
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.VisitPlaneAdapter
import com.gartarel.zhidingbao.mvp.ui.utils.ViewUtils
import com.norvezo.moduleresource.view.BaseDialog
import kotlinx.android.synthetic.main.cancel_visit_dialog.*

class CancelVisitDialog : BaseDialog {

    // Receives the adapter's selected items on confirm, or null when no adapter exists.
    var confirmCallBack: ((tracks: List<VisitPlanBean>?) -> Unit)? = null

    private var mAdapter: VisitPlaneAdapter? = null

    override fun initViews() {
        ButterKnife.bind(this)
        val dialogWindow = this.getWindow()
        val lp = dialogWindow.getAttributes()
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialogWindow.setAttributes(lp)

        recyclerview.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mAdapter = VisitPlaneAdapter()
        recyclerview.adapter = mAdapter
        // Only clicks on the checkbox child toggle the row. A null isSelect counts as unchecked,
        // so the first click sets it to true.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == com.gartarel.liduoquan.R.id.cb_checked){
                // 切换选中状态，未设置时视为未选中
                mAdapter?.data?.get(position)?.isSelect =  if(mAdapter !=null &&
                        mAdapter?.data?.get(position) != null &&
                        mAdapter?.data?.get(position)?.isSelect != null
                )
                    !(mAdapter?.data?.get(position)?.isSelect!!)
                else
                    true
                // Redraws only that row so its checkbox shows the new flag.
                mAdapter?.notifyItemChanged(position)
            }
        }

    }

    override fun getView(): Int {
        return R.layout.cancel_visit_dialog
    }

    constructor(context: Context) : super(context)


    fun setData(data: List<VisitPlanBean>?): CancelVisitDialog {

        // Null and empty lists both clear the adapter and show an empty view with a no-visit-plans
        // message. Returning this allows calls to be chained.
        if ((data?.size?:0) == 0) {
            mAdapter?.setNewData(null)
            mContext?.let { mAdapter?.emptyView = ViewUtils.getEmptyViewWithVisit2(it, "暂无拜访计划") }
        } else mAdapter?.setNewData(data)
        return this
    }


    @OnClick(R.id.tv_cancel, R.id.tv_confirm)
    fun onClickViews(view: View) {
        when (view.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_confirm -> {
                // The callback runs before dismiss, while the adapter still holds the selection.
                confirmCallBack?.invoke(mAdapter?.getSelectData())
                dismiss()
            }
        }
    }


}
