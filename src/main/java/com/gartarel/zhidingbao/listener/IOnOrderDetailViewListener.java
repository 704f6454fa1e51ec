/*
 * Callbacks from an order detail view: collapsing or expanding the bottom area, calling a number,
 * after-sale and logistics clicks, and adding goods to the cart.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;

import java.util.List;

public interface IOnOrderDetailViewListener {
    void onClickCollseBootom();

    void onClickExpandBottom();

    void onClickAddGoodToCart(OrderDetailEntry.OrderShipItem shipItem);

    /**
     * Overload of the method above; Java picks between them by argument type, a list of
     * SearchGoodItem or a single OrderShipItem.
     */
    void onClickAddGoodToCart(List<SearchGoodResponse.SearchGoodItem> shipItem);

    void onCallPhone(String number);

    void onClickAfterSaleService();

    void onClickLogistInfo();

}
