/*
 * Single callback that receives one promotion-conflict item from CartPromResponse.
 */
package com.gartarel.zhidingbao.listener

import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse

interface IOnCartGoodPromConflictChangeListener {

    fun onPromChange(item: CartPromResponse.CartPromConflictItem)
}
