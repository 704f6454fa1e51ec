/*
 * Callback pair: onConfirm passes a nullable search item with text, and onCancel takes no
 * arguments.
 */
package com.gartarel.zhidingbao.listener

import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse

interface IOnAddGoodNumDialogClickListener {

    fun onConfirm(buyItem: SearchGoodResponse.SearchGoodItem?, text: String)

    fun onCancel()
}
