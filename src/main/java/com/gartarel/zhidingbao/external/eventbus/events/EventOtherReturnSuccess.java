/*
 * Empty event class; the no-argument constructor is its only member.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 其他退货成功
 */
public class EventOtherReturnSuccess {

    public EventOtherReturnSuccess() {
    }
}
