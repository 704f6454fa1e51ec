/*
 * Keeps two most-recent-first lists for the other-return flow: search keywords and often returned
 * items. Each list is held in a field and saved through PreferenceHelper, and the getters prefer
 * the field and otherwise load the stored list. Passing null to an update method clears that list
 * both in memory and in preferences. A non-null value moves to the front, replacing an equal
 * entry, and the list is cut to 20.
 */
package com.gartarel.zhidingbao.mvp.ui.utils

import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean
import com.norvezo.moduleresource.utils.PreferenceHelper

/**
 * DSR 其它退管理
 */
class DsrOtherReturnManager private constructor() {

    //region 历史搜索关键词
    private var searchKeywordHistory : MutableList<String>? = null

    fun getSearchKeywordHistory() : MutableList<String>? = searchKeywordHistory
        ?:PreferenceHelper.getInstance().getObject("KEY_OTHER_SEARCH_HISTORY",MutableList::class.java) as MutableList<String>?

    fun updateSearchKeywordHistory(keyword : String?) {
        if (keyword == null) {
            searchKeywordHistory = null
            PreferenceHelper.getInstance().setObject("KEY_OTHER_SEARCH_HISTORY", searchKeywordHistory)
            return
        }

        val historyList = getSearchKeywordHistory()?: mutableListOf()
        // Keywords compare by string equality, so "abc" entered twice ends up once, at index 0.
        val hasKey = historyList.find { it ->
            (it == keyword)
        }
        if (hasKey == null) {
            historyList.add(0, keyword)
        }else {
            historyList.remove(hasKey)
            historyList.add(0, keyword)
        }
        searchKeywordHistory = if (historyList.size > 20) {
            historyList.subList(0, 20)
        }else {
            historyList
        }
        PreferenceHelper.getInstance().setObject("KEY_OTHER_SEARCH_HISTORY", searchKeywordHistory)
    }

    //endregion


    //region 常用退货列表
    private var oftenReturnItemList : MutableList<ReturnItemBean>? = null

    fun getOftenReturnItemList() : MutableList<ReturnItemBean>? = oftenReturnItemList
        ?:PreferenceHelper.getInstance().getObject("KEY_OTHER_OFTEN_RETURN_ITEM",MutableList::class.java) as MutableList<ReturnItemBean>?

    fun updateOftenReturnItemList(item : ReturnItemBean?) {
        if (item == null) {
            oftenReturnItemList = null
            PreferenceHelper.getInstance().setObject("KEY_OTHER_OFTEN_RETURN_ITEM", oftenReturnItemList)
            return
        }

        val historyList = getOftenReturnItemList()?: mutableListOf()
        // Items compare by item_id only, so a newer bean with the same id replaces the older one.
        val hasKey = historyList.find { it ->
            (it.item_id == item.item_id)
        }
        if (hasKey == null) {
            historyList.add(0, item)
        }else {
            historyList.remove(hasKey)
            historyList.add(0,item)
        }

        // With 21 entries, subList keeps indices 0 to 19 and drops the oldest.
        oftenReturnItemList = if (historyList.size > 20) {
            historyList.subList(0, 20)
        }else {
            historyList
        }
        PreferenceHelper.getInstance().setObject("KEY_OTHER_OFTEN_RETURN_ITEM", oftenReturnItemList)
    }

    //endregion

    private object InnerHolder {
        val holder = DsrOtherReturnManager()
    }

    companion object {
        val getInstance = InnerHolder.holder
    }
}
