/*
 * Lists cost items with fund, vendor and brand text and a check box. The items a user checks are
 * collected in selectItemList, which callers read. Checking a box adds the bound item. Unchecking
 * removes the first stored item with the same bc_id, prom_fund_id, brand_id and vendor_id, so a
 * copy with equal ids is removed too.
 */
package com.gartarel.zhidingbao.mvp.ui.adapter.dsr

import android.widget.CompoundButton

import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CommonCostItemAdapter :
    BaseQuickAdapter<CustApSubmitBean.ItemListBean, BaseViewHolder>(R.layout.common_cost_item_adapter) {

    /**
     * Holds the items in the order they were checked. It is filled only by the check box listener.
     */
    val selectItemList: MutableList<CustApSubmitBean.ItemListBean> = mutableListOf()
    override fun convert(helper: BaseViewHolder?, item: CustApSubmitBean.ItemListBean?) {

        // The holder is marked not recyclable, so each row keeps its own views and a check box
        // listener tied to its own item.
        helper?.setIsRecyclable(false)
        helper?.run {

            setText(R.id.tv_prom_fund, "${item?.prom_fund_num}  ${item?.prom_fund_name}")
            // Shows the first character of the fund name, or "费" when the name is null or empty.
            setText(R.id.tv_fund_header, item?.prom_fund_name?.takeIf { it.isNotEmpty() }?.substring(0, 1) ?: "费")

            setText(R.id.tv_vendor_name, item?.vendor_name)
            setText(R.id.tv_brand_name, if (item!=null) item.brand_name else null)

            setOnCheckedChangeListener(R.id.cb_checked, object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    // 选中 item
                    if (isChecked && item != null)
                        // Nothing here checks for an item already in the list, so each checked
                        // event adds another entry.
                        selectItemList.add(item!!)
                    // 取消该 item
                    else if (!isChecked && item != null) {
                        val data = selectItemList.firstOrNull {
                            it.bc_id == item!!.bc_id && it.prom_fund_id == item!!.prom_fund_id && it.brand_id == item!!.brand_id
                                    && it.vendor_id == item!!.vendor_id
                        }
                        if (data != null) {
                            selectItemList.remove(data)
                        }
                    }
                }
            })
        }

    }


}
