/*
 * Data-free event whose class is the whole message to subscribers.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 用户订单列表需要刷新
 */
public class EventUserOrderListNeedUpdate {
    public EventUserOrderListNeedUpdate() {
    }
}
