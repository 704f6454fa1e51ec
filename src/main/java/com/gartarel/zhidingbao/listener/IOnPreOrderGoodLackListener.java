/*
 * Callback pair for a pre-order stock shortfall: continue with the SubmitCardResponse, or go back
 * to the cart.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.SubmitCardResponse;

public interface IOnPreOrderGoodLackListener {

    void onClickGoodNotEnougnContinue(SubmitCardResponse option);

    void onClickBackCart();
}
