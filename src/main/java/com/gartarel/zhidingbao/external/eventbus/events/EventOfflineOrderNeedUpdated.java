/*
 * Stateless event; receiving an instance is all the information it carries.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 离线订单需要更新
 */
public class EventOfflineOrderNeedUpdated {
    public EventOfflineOrderNeedUpdated() {
    }
}
