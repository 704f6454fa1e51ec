/*
 * Stateless event; it carries nothing beyond its own type.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 备注需要刷新
 */
public class EventRemarkNeedRefresh {
    public EventRemarkNeedRefresh() {
    }
}
