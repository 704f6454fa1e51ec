/*
 * Marker event without fields; receiving an instance is the only information conveyed.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 费用添加确认
 */
public class EventCustApCostAddConfirm {
    public EventCustApCostAddConfirm() {
    }
}
