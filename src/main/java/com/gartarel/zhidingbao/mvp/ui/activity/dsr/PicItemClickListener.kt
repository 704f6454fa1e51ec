package com.gartarel.zhidingbao.mvp.ui.activity.dsr

/**
 * The store picture click of the add-customer screen, which PicPermissionListener answers.
 */
class PicItemClickListener(val customerAdd: ActivityCustomerAdd)
