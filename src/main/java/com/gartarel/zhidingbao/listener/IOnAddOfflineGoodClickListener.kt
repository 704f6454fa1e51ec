/*
 * onConfirm is overloaded for GoodItemOffline and OrderGoodOffline, both nullable, each with text
 * and a position. onCancel takes no arguments.
 */
package com.gartarel.zhidingbao.listener

import com.gartarel.zhidingbao.mvp.model.entity.GoodItemOffline
import com.gartarel.zhidingbao.mvp.model.entity.OrderGoodOffline

interface IOnAddOfflineGoodClickListener {

    fun onConfirm(buyItem: GoodItemOffline?, text: String, position: Int)

    fun onConfirm(buyItem: OrderGoodOffline?, text: String, position: Int)

    fun onCancel()
}
