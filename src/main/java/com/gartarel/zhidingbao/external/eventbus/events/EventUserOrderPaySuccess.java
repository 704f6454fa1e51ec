/*
 * Payload-free event; nothing is carried beyond the type itself.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 订单支付成功
 */
public class EventUserOrderPaySuccess {
    public EventUserOrderPaySuccess() {
    }
}
