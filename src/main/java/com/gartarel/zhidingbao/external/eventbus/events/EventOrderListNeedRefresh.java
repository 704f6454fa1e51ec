/*
 * Marker event with no data; only its class identifies the notification.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 订单列表需要刷新
 */
public class EventOrderListNeedRefresh {
    public EventOrderListNeedRefresh() {
    }
}
