/*
 * Data-free event whose class is its entire message to subscribers.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 费用添加后更新
 */
public class EventCustApCostAddUpdate {
    public EventCustApCostAddUpdate() {
    }
}
