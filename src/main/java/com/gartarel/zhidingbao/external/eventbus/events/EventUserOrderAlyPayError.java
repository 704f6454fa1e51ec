/*
 * Empty event type; an instance being posted is the entire signal.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 支付宝支付失败
 */
public class EventUserOrderAlyPayError {
    public EventUserOrderAlyPayError() {
    }
}
