/*
 * One callback that delivers the chosen order gift options, and the list may be null.
 */
package com.gartarel.zhidingbao.listener

import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse

interface IOnChooseOrderGiftListener {

    fun onChooseGift(gifts: List<PreOrderNewResponse.PreOrderOptionItem>?)
}
