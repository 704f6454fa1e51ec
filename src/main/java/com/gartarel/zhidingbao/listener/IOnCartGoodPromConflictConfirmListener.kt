/*
 * Single callback that receives a list of promotion-conflict items plus a confirm flag.
 */
package com.gartarel.zhidingbao.listener

import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse

interface IOnCartGoodPromConflictConfirmListener {

    fun onPromChange(datas: List<CartPromResponse.CartPromConflictItem>, isConfirm: Boolean)
}
