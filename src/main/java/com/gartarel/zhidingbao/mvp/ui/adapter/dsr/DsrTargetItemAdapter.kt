/*
 * Binds target entries as rows showing a title, target, achieved value, data value and unit, each
 * hidden when null or empty, plus a switch that reflects the hidden flag. Toggling the switch by
 * hand passes the entry and its bind-time position to the listener set through
 * setOnChildCheckedChangeListener. itemMove reorders the backing list and notifies the move, for
 * drag sorting.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.support.v7.widget.SwitchCompat
import android.widget.CompoundButton
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DsrTargetEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DsrTargetItemAdapter :
        BaseQuickAdapter<DsrTargetEntry, BaseViewHolder>(R.layout.item_dsr_target_third) {

    /**
     * 条目子项选择监听
     */
    private var onChildCheckedChangeListener: (
        (entry: DsrTargetEntry, position: Int) -> Unit
    )? = null

    private var isSaveItem = true

    override fun convert(helper: BaseViewHolder, item: DsrTargetEntry?) {
        // Captured when the row is bound and passed on by the switch callback below.
        val position = helper.layoutPosition
        // 标题
        helper.setText(R.id.iv_label, "${item?.title}：")

        // 目标值
        item?.targ?.let {
            when {
                it.isEmpty() -> helper.setGone(R.id.iv_target, false)
                else -> {
                    // Strips ".00", so a value such as "12.00" shows as "12".
                    helper.setText(R.id.iv_target, it.replace(".00", ""))
                    helper.setGone(R.id.iv_target, true)
                }
            }
        } ?: this.let {
            helper.setGone(R.id.iv_target, false)
        }

        // 达标值
        item?.comp?.let {
            when {
                it.isEmpty() -> helper.setGone(R.id.iv_comp, false)
                else -> {
                    helper.setText(R.id.iv_comp, "/" + it.replace(".00", ""))
                    helper.setGone(R.id.iv_comp, true)
                }
            }
        } ?: this.let {
            helper.setGone(R.id.iv_comp, false)
        }

        // 数据值
        item?.data?.let {
            when {
                it.isEmpty() -> helper.setGone(R.id.iv_data, false)
                else -> {
                    helper.setText(R.id.iv_data, it.replace(".00", ""))
                    helper.setGone(R.id.iv_data, true)
                }
            }
        } ?: this.let {
            helper.setGone(R.id.iv_data, false)
        }

        // 单位
        item?.uom?.let {
            when {
                it.isEmpty() -> helper.setGone(R.id.iv_uom, false)
                else -> {
                    helper.setText(R.id.iv_uom, item.uom)
                    helper.setGone(R.id.iv_uom, true)
                }
            }
        } ?: this.let {
            helper.setGone(R.id.iv_uom, false)
        }

        // 开关
        helper.setChecked(R.id.switch_bind, item?.hidden != "Y")

        // setGone with false hides the view: in a list of 5 rows, the row at position 4 drops its
        // divider.
        if (itemCount == helper.layoutPosition + 1)
            helper.setGone(R.id.v_divide, false)
        else
            helper.setGone(R.id.v_divide, true)

        val view = helper.itemView
        // Set on every bind because holders are reused, so this replaces the previous item's
        // listener. The setChecked call above runs before the replacement and can fire the old
        // listener; the isPressed check ignores such programmatic changes.
        view.findViewById<SwitchCompat>(R.id.switch_bind).setOnCheckedChangeListener { _buttonView, isChecked ->
            // 只响应用户手动切换
            if (!_buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            onChildCheckedChangeListener?.let {
                it(item!!, position)
            }
        }
    }

    fun itemMove(fromPosition: Int, toPosition: Int) {
        // removeAt and then add moves one entry and shifts those in between: moving 0 to 2 turns
        // [A,B,C] into [B,C,A].
        mData.add(toPosition, mData.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
    }

    fun setOnChildCheckedChangeListener(onChildCheckedChangeListener: (entry: DsrTargetEntry, position: Int) -> Unit) {
        this.onChildCheckedChangeListener = onChildCheckedChangeListener
    }

}
