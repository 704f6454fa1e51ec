/*
 * Reuses the paged refund list with its own layout and a keyword. q starts empty, and the search
 * button stores the trimmed text in q and calls refresh, so the list restarts at page 1 with the
 * new keyword.
 */
package com.gartarel.zhidingbao.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.gartarel.zhidingbao.R
import kotlinx.android.synthetic.main.layout_return_good_search.*

/**
 * 退货单搜索: refund.list with the typed keyword.
 */
class ActivityReturnGoodSearch : ActivityReturnGood() {

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.layout_return_good_search

    override fun initData(savedInstanceState: Bundle?) {
        // Set before super.initData, whose first refresh sends it.
        q = ""
        super.initData(savedInstanceState)
    }

    fun onClickViews(v: View) {
        when (v.id) {
            R.id.img_esc -> finish()
            R.id.iv_del -> et_search.setText("")
            R.id.tv_search -> {
                q = et_search.text.toString().trim()
                refresh()
            }
        }
    }
}
