package com.gartarel.zhidingbao.mvp.ui.fragments

/**
 * Orders found by a search: date range, customer name and keyword, shown like the order tabs.
 */
class FragmentOrderResult : FragmentOrderItem() {

    private var trans_date_begin = ""
    private var trans_date_end = ""
    private var customer_name: String? = null
    private var q: String? = null

    fun searchData(trans_date_begin: String, trans_date_end: String, customer_name: String?, q: String?) {
        this.trans_date_begin = trans_date_begin
        this.trans_date_end = trans_date_end
        this.customer_name = customer_name
        this.q = q
        if (mPresenter != null) refresh()
    }

    override fun requestPage(isLoadMore: Boolean) {
        mPresenter?.requestOrderlistV1(isLoadMore, pageNum, pageSize, "", trans_date_begin, trans_date_end, customer_name, cursorId, q)
    }
}
