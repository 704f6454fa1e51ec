/*
 * Event carrying an order_id string, stored as given by its constructor.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 刷新支付订单
 */
public class EventRefreshPayOrders {
    public String order_id;

    public EventRefreshPayOrders(String order_id) {
        this.order_id = order_id;
    }
}
