/*
 * Empty event type; it holds no data, so only its class matters.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 分组项目更新
 */
public class EventGroupItemUpdate {
    public EventGroupItemUpdate() {
    }
}
