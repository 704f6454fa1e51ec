/*
 * Event with no state; its type alone is what subscribers match on.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 取消成功
 */
public class EventCustApCancelSuccess {
    public EventCustApCancelSuccess() {
    }
}
