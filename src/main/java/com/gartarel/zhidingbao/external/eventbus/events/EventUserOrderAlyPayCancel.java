/*
 * Field-less event; only its class distinguishes it on the bus.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 支付宝取消支付
 */
public class EventUserOrderAlyPayCancel {
    public EventUserOrderAlyPayCancel() {
    }
}
