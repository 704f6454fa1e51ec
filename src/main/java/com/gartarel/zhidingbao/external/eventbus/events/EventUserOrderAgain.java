/*
 * Marker event without state; the no-argument constructor sets nothing.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 再来一单
 */
public class EventUserOrderAgain {
    public EventUserOrderAgain() {
    }
}
