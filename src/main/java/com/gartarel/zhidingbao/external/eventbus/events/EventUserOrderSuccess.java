/*
 * Marker event with no fields; its type alone identifies it.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 下单成功
 */
public class EventUserOrderSuccess {
    public EventUserOrderSuccess() {
    }
}
