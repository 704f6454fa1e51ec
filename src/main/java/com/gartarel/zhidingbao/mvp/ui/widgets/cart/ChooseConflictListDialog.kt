/*
 * Lets the user check cart promotions that conflict, and blocks any promotion that a checked one
 * excludes. setConflictData seeds each item's checked state and loads the adapter. Every load and
 * every accepted tap then reruns refreshConflicted, which works out isConflicted for all items
 * from the checked ones. The confirm button returns the whole list, checked or not, along with the
 * isConfirm flag given at load time.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.listener.IOnCartGoodPromConflictConfirmListener
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse
import com.gartarel.zhidingbao.mvp.ui.adapter.ChoosePromConflictExclusiveAdapter
import com.norvezo.moduleresource.view.BaseDialog
import kotlinx.android.synthetic.main.dialog_cart_prom_conflict.*

/**
 * 促销冲突选择：勾选一个促销后，与它互斥的促销不可选；确定时提交全部冲突项
 */
class ChooseConflictListDialog(context: Context) : BaseDialog(context) {

    private var mAdapter: ChoosePromConflictExclusiveAdapter? = null
    private var isConfirm = false
    private var iOnCartGoodPromConflictConfirmListener: IOnCartGoodPromConflictConfirmListener? = null

    override fun getView(): Int = R.layout.dialog_cart_prom_conflict

    override fun initViews() {
        this.rl_recycler.layoutManager = LinearLayoutManager(mContext)
        this.rl_recycler.adapter = ChoosePromConflictExclusiveAdapter().apply {
            this@ChooseConflictListDialog.mAdapter = this
        }
        // Taps on a conflicted item are ignored. Any other tap flips isChecked, and then every
        // item is recomputed.
        this.mAdapter?.setOnItemChildClickListener { _, _, position ->
            val item = mAdapter?.data?.get(position) ?: return@setOnItemChildClickListener
            if (!item.isConflicted) {
                item.isChecked = !item.isChecked
                refreshConflicted()
            }
        }
    }

    fun setConflictData(list: List<CartPromResponse.CartPromConflictItem>?, isConfirm: Boolean) {
        this.isConfirm = isConfirm
        list?.forEach { it.isChecked = it.conflict_select == "Y" }
        // If initViews has not run yet, mAdapter is null, nothing is loaded and refreshConflicted
        // returns at once.
        mAdapter?.setNewData(list)
        refreshConflicted()
    }

    /** A promotion is conflicted when a checked one names it among its exclusives. */
    private fun refreshConflicted() {
        val datas = mAdapter?.data ?: return
        datas.forEach { item ->
            item.isConflicted = datas.any { it !== item && it.isChecked && excludes(it, item) }
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun excludes(checked: CartPromResponse.CartPromConflictItem, item: CartPromResponse.CartPromConflictItem): Boolean {
        // An item matches if its number appears in the comma-separated exclusives string or equals
        // the prom_header_num of any entry in exclusive_list. A null source counts as no match.
        return checked.exclusives?.split(",")?.contains(item.prom_header_num) == true
                || checked.exclusive_list?.any { it.prom_header_num == item.prom_header_num } == true
    }

    fun setIOnCartGoodPromConflictConfirmListener(listener: IOnCartGoodPromConflictConfirmListener) {
        this.iOnCartGoodPromConflictConfirmListener = listener
    }

    fun onClick(view: View) {
        dismiss()
        if (view.id == R.id.bt_confirm) {
            iOnCartGoodPromConflictConfirmListener?.onPromChange(mAdapter?.data.orEmpty(), isConfirm)
        }
    }
}
