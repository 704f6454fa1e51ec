/*
 * Callbacks for promotion goods in the cart. One passes only the clicked item; the other also
 * passes the view type, group position and promotion item.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;

public interface IOnCartPromListener {

    void clickPromGoodItem(SearchGoodResponse.SearchGoodItem goodItem);

    void clickPromGoodByView(int viewType, int groupPosition, SearchGoodResponse.SearchGoodItem goodItem, CartPromResponse.CartPromItem promItem);

}
