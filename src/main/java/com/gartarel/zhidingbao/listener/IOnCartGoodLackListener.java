/*
 * Callbacks for a cart stock shortfall: each of the four actions receives the same
 * PreOrderNewResponse, so the implementer can act on the current order.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;

public interface IOnCartGoodLackListener {

    void onClickGoodNotEnougnCancel(PreOrderNewResponse option);

    void onClickGoodNotEnougnContinueByYD(PreOrderNewResponse option);

    void onClickGoodNotEnougnContinueByKC(PreOrderNewResponse option);

    void onClickGoodQuotaNotEnougnContine(PreOrderNewResponse option);
}
