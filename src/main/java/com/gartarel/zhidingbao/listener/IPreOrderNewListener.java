/*
 * Callbacks from the pre-order form: each change to payment type, coupon, refund value, address or
 * gift good reaches the implementer.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;

import java.util.List;

public interface IPreOrderNewListener {

    void onPayTypeChanged(PreOrderNewResponse.PaymentItem item);

    void onCouponAmountChange(String code);

    void onRefundValueChange(String value);

    void onClickChooseAddress();

    /**
     * Overload of onCouponAmountChange that passes the chosen coupon together with the checked
     * list instead of a code string.
     */
    void onCouponAmountChange(CouponEntry couponEntry, List<CouponEntry> couponChecks);

    void onClickConfirmChangeGiftGood(List<PreOrderNewResponse.PreOrderOptionItem> list);
}
