/*
 * Event with no fields; an instance being posted is the entire signal.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 通知页面需要刷新
 */
public class EventFrgItemUpdate {
    public EventFrgItemUpdate() {
    }
}
