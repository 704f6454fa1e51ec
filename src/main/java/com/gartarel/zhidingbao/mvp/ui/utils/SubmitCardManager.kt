/*
 * Holds flags and the last pre-order response that screens share while submitting the cart, all
 * through one instance. The holder object is created on the first getInstance call. The values
 * last until clearAll resets every field to its default.
 */
package com.gartarel.zhidingbao.mvp.ui.utils

import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse

class SubmitCardManager private constructor()  {

    private object SubmitCardHolder {
        val holder =
            SubmitCardManager()
    }

    companion object {
        fun getInstance(): SubmitCardManager = SubmitCardHolder.holder
    }

    private var isCardAdd = false
    private var isRequestCartGoodPromoList = false
    private var isRRequestCart = false
    var submitCardResponse: PreOrderNewResponse? = null

    fun setIsRequestCartGoodPromoList(flag: String?) {
        // Only the exact string "Y" turns the flag on; null, "y" or any other value turns it off.
        isRequestCartGoodPromoList = "Y" == flag
    }

    fun isRequestCartGoodPromoList(): Boolean {
        return isRequestCartGoodPromoList
    }

    fun setCardAdd(flag: Boolean?) {
        // Null counts as false.
        isCardAdd = flag ?: false
    }

    fun isCardAdd(): Boolean {
        return isCardAdd
    }

    fun isRRequestCart():Boolean{
        return isRRequestCart
    }
    fun setRRequestCart(isRRequestCart: Boolean){
        this.isRRequestCart = isRRequestCart
    }

    fun clearAll() {
        // Each guard only skips writing a value that is already the default, so the result is the
        // same as resetting unconditionally.
        if (isCardAdd) {
            isCardAdd = false
        }
        if (isRequestCartGoodPromoList) {
            isRequestCartGoodPromoList = false
        }
        if (submitCardResponse != null) {
            submitCardResponse = null
        }
        if (isRRequestCart) {
            isRRequestCart = false
        }
    }
}
