/*
 * Keeps three cached values for the cost-application page: a list of recently submitted
 * CustApSubmitBean records, two string flags, and a list of recently used item rows. Each value
 * lives in a private field and is mirrored to PreferenceHelper under its own key. Readers take the
 * field when it is set and otherwise load the stored copy, while each update method writes both at
 * once. The two list updaters move the incoming entry to the front, drop an older entry with the
 * same key, and keep at most 15 entries. The single instance is built through InnerHolder and
 * reached through getInstance.
 */
package com.gartarel.zhidingbao.mvp.ui.utils

import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean
import com.norvezo.moduleresource.utils.PreferenceHelper

/**
 * 费用申请页面 数据 记录
 */
class DSRCostHistory private constructor() {

    /**
     * Null until an update runs in this process; once it is set, the getter stops reading
     * preferences.
     */
    private var historyList : MutableList<CustApSubmitBean>? = null

    fun getCostHistoryData() : MutableList<CustApSubmitBean>? {
        // The stored copy is returned but not assigned to historyList, so each call before the
        // first update loads it from preferences again.
        return historyList?:
        PreferenceHelper.getInstance().getObject("KEY_HISTORY_CUSTOMER_COST_APPLY",MutableList::class.java) as MutableList<CustApSubmitBean>?
    }

    private fun updateCostHistoryData(historyListBean: MutableList<CustApSubmitBean>?) {
        historyList = historyListBean
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_CUSTOMER_COST_APPLY", historyListBean)
    }

    //region 通过提交的数据 更新
    fun updateCostHistoryBySubmitBean(bean: CustApSubmitBean?) {
        val list = getCostHistoryData()
        bean?.run {
            // When a list was stored, that loaded list is edited in place; otherwise a new
            // one-entry list is built.
            val newList: MutableList<CustApSubmitBean> = list?.also {
                // Entries match on the customer_id and orgn_id pair, so a resubmission for the
                // same customer and organization replaces the old record instead of adding a
                // second one.
                val oldBean = list.find { item -> item.customer_id == this.customer_id && item.orgn_id == this.orgn_id }
                if (oldBean == null) {
                    list.add(0, this)
                } else {
                    list.remove(oldBean)
                    list.add(0, this)
                }
            }?: mutableListOf(this)

            // Caps the history at 15: with 16 entries, subList keeps indices 0 to 14 and drops the
            // oldest one at the end.
            if (newList.size > 15) {
                updateCostHistoryData(newList.subList(0, 15))
            } else {
                updateCostHistoryData(newList)
            }
        }

    }
    //endregion


    //region 屏蔽额度
    // true : 隐藏
    private var isHideBalance : String? = null
    /**
     * The existing comment marks true as hidden; the getter falls back to the stored string until
     * updateHideBalance sets the field.
     */
    val hideBalance: String? get() = isHideBalance
        ?: PreferenceHelper.getInstance().getObject("KEY_COST_HIDE_BALANCE", String::class.java)
    fun updateHideBalance(isHideBalance: String?) {
        this.isHideBalance = isHideBalance
        PreferenceHelper.getInstance().setObject("KEY_COST_HIDE_BALANCE", isHideBalance)
    }
    //endregion

    //region 是否启用控价
    // true : 启用
    private var isEnableControl : String? = null
    /**
     * Same pattern as hideBalance, where the existing comment marks true as enabled.
     */
    val enableControl: String? get() = isEnableControl
        ?: PreferenceHelper.getInstance().getObject("KEY_COST_ENABLE_CONTROL", String::class.java)
    fun updateEnableControl(isEnableControl: String?) {
        this.isEnableControl = isEnableControl
        PreferenceHelper.getInstance().setObject("KEY_COST_ENABLE_CONTROL", isEnableControl)
    }

    //endregion

    //region 费用申请 item 的 常用数据
    private var historyCostItemList : MutableList<CustApSubmitBean.ItemListBean>? = null

    fun getHistoryCostItemList() : MutableList<CustApSubmitBean.ItemListBean>? {
        return historyCostItemList?:
        PreferenceHelper.getInstance().getObject("KEY_HISTORY_CUSTOMER_COST_ITEM",MutableList::class.java) as MutableList<CustApSubmitBean.ItemListBean>?
    }

    private fun updateHistoryCostBean(list : MutableList<CustApSubmitBean.ItemListBean>?) {
        historyCostItemList = list
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_CUSTOMER_COST_ITEM", list)
    }


    fun updateHistoryCostBeanByItem(item : CustApSubmitBean.ItemListBean?) {
        item?.run {
            val historyList = getHistoryCostItemList()?:mutableListOf()
            // Rows match only when prom_fund_id, vendor_id and brand_id are all equal.
            val oldBean = historyList.find { it.prom_fund_id == this.prom_fund_id && it.vendor_id == this.vendor_id &&it.brand_id == this.brand_id }
            if (oldBean == null) {
                historyList.add(0, this)
            }else {
                // With a one-entry list the match is already first, so the stored entry is kept
                // and the incoming item is not inserted.
                if (historyList.size > 1) {
                    historyList.remove(oldBean)
                    historyList.add(0, this)
                }
            }

            if (historyList.size > 15) {
                updateHistoryCostBean(historyList.subList(0,15))
            }else {
                updateHistoryCostBean(historyList)
            }
        }

    }
    //endregion



    private object InnerHolder {
        val holder = DSRCostHistory()
    }

    companion object {
        /**
         * Reading InnerHolder.holder here creates the single instance when the companion object is
         * first initialised.
         */
        val getInstance = InnerHolder.holder
    }
}
