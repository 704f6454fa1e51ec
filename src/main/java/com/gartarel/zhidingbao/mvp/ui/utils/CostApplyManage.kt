package com.gartarel.zhidingbao.mvp.ui.utils

import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean

class CostApplyManage {
    var submitBean: CustApSubmitBean? = null
        get() {
            if (field == null) {
                field = CustApSubmitBean()
            }
            return field
        }

    fun addCostItem(bean: CustApSubmitBean.ItemListBean) {
        // Creates item_list before the first add.
        submitBean?.takeIf { it.item_list == null }?.let {
            it.item_list = ArrayList()
        }
        submitBean?.item_list?.add(bean)
    }

    private object CostApplyManageHolder{
        val holder = CostApplyManage()
    }
    companion object {
        val instance= CostApplyManageHolder.holder
        @JvmName("instanceForKotlinCallers")
        fun getInstance() = instance
    }

}
