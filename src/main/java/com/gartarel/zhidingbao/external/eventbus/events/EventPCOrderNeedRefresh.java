/*
 * Payload-free event; subscribers distinguish it from other events by type only.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * PC订单列表需要刷新
 */
public class EventPCOrderNeedRefresh {
    public EventPCOrderNeedRefresh() {
    }
}
