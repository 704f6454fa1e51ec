/*
 * Empty event type; posting an instance is the complete signal.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 退货成功
 */
public class EventReturnSuccess {
    public EventReturnSuccess() {
    }
}
